/*
 * A horizontal bar inflated from a layout, holding home, mine and center items. A tab click sets
 * the selected state and text colors of both tabs, then notifies an optional listener. The center
 * item changes no selection and only notifies. Home is selected in the constructor, before a
 * listener can be set, so that first selection fires no callback.
 */
package com.belvotix.jinong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvotix.jinong.R;

/**
 * 底部导航栏: 首页、中间发帖、我的
 */
public class BottomBar extends LinearLayout implements View.OnClickListener {

    private TextView tvHome;
    private TextView tvMine;
    private OnBottomBarClick onBottomBarClick;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Inflation must come before the findViewById calls below, which read the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_bottom_bar, this, true);
        tvHome = findViewById(R.id.tv_bottom_home);
        tvMine = findViewById(R.id.tv_bottom_mine);
        tvHome.setOnClickListener(this);
        tvMine.setOnClickListener(this);
        findViewById(R.id.view_bottom_center).setOnClickListener(this);
        setSelectTab(true);
    }

    public void setOnBottombarOnclick(OnBottomBarClick onBottomBarClick) {
        this.onBottomBarClick = onBottomBarClick;
    }

    /**
     * Public so callers can switch tabs in code; the listener fires every time, even when home is
     * already selected.
     */
    public void selectHomePage() {
        setSelectTab(true);
        if (onBottomBarClick != null) {
            onBottomBarClick.onHomeClick();
        }
    }

    public void selectMinePage() {
        setSelectTab(false);
        if (onBottomBarClick != null) {
            onBottomBarClick.onMineClick();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_bottom_home) {
            selectHomePage();
        } else if (id == R.id.tv_bottom_mine) {
            selectMinePage();
        } else if (onBottomBarClick != null) {
            onBottomBarClick.onCenterClick();
        }
    }

    private void setSelectTab(boolean home) {
        tvHome.setSelected(home);
        tvMine.setSelected(!home);
        // The selected tab gets the first color and the other tab the second, so exactly one tab
        // is highlighted.
        tvHome.setTextColor(getResources().getColor(home ? R.color.text_F59A23 : R.color.text_999999));
        tvMine.setTextColor(getResources().getColor(home ? R.color.text_999999 : R.color.text_F59A23));
    }

    public interface OnBottomBarClick {
        void onHomeClick();

        void onMineClick();

        void onCenterClick();
    }
}
