// Stand-in for XPopup: popup shown below the view given to XPopup.Builder.atView (placed by BasePopupView).
package com.lxj.xpopup.core;

import android.content.Context;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }
}
