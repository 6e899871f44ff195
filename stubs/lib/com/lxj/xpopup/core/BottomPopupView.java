// Stand-in for XPopup: popup shown at the bottom of the screen (placed by BasePopupView).
package com.lxj.xpopup.core;

import android.content.Context;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }
}
