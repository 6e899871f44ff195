// Stand-in for NewbieGuide: one guide page, drawn from a layout.
package com.app.hubert.guide.model;

public class GuidePage {
    private int layoutResId;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int layoutResId) {
        this.layoutResId = layoutResId;
        return this;
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}
