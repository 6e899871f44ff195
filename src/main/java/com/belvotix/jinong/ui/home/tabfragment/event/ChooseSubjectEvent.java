package com.belvotix.jinong.ui.home.tabfragment.event;

import android.text.TextUtils;

/**
 * Event carrying a chosen subject's labels, label name and category id, with the id kept as text,
 * and the chooser's fromType: 1 from the publish screen, 2 from a home tab.
 */
public class ChooseSubjectEvent {

    private String labels;
    private String labelName;
    private String categoryId;
    private int fromType;

    public ChooseSubjectEvent(String labels, String labelName, String categoryId, int fromType) {
        this.labels = labels;
        this.labelName = labelName;
        this.categoryId = categoryId;
        this.fromType = fromType;
    }

    public int getFromType() {
        return fromType;
    }

    public int getCategoryId() {
        // Null or empty text gives -1. Otherwise the text must be numeric, e.g. "12" gives 12;
        // anything else throws NumberFormatException.
        return (!TextUtils.isEmpty(categoryId)) ? Integer.valueOf(categoryId) : -1;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }
}
