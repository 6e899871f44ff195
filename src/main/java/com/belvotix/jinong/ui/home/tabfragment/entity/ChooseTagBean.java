/*
 * Pairs a tag string with a check flag, both settable, so a tag list can record which entries are
 * chosen.
 */
package com.belvotix.jinong.ui.home.tabfragment.entity;

public class ChooseTagBean {
    private String tag;
    private boolean check;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
