// Stand-in for XPopup: popup shown in the middle of the screen (placed by BasePopupView).
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
