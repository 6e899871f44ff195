// Stand-in for XPopup: popup callback; onBackPressed returns true when it handled the back key.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
