/*
 * Looks up six views of the home fragment's layout by id, stores them in the fragment's fields,
 * and sends clicks on five views to the fragment's single onViewClicked method. The constructor
 * finds each view in the source view and throws if a view is missing or has the wrong type. Each
 * clickable view is also kept in a field of this class, so unbind can remove its listener. unbind
 * clears the fragment's fields and then those listeners, and it may run only once.
 */
package com.belvotix.jinong.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belvotix.jinong.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it stays set until unbind, and null means the bindings were
     * already cleared.
     */
    private HomeFragment target;

    /**
     * Each of these five view fields holds a clickable view only so that unbind can detach its
     * listener later.
     */
    private View tvHomeSearchView;

    private View ivHomeMessageView;

    private View ivHomeTabMoreView;

    private View ivSuspensionRefreshView;

    private View ivCalendarView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the source view; the text names both the
        // field and the method, so the error shows what needed the view.
        view = Utils.findRequiredView(source, R.id.tv_home_search, "field 'tvHomeSearch' and method 'onViewClicked'");
        // castView throws if the view found is not a TextView, so a layout change to another
        // widget type fails here rather than later.
        target.tvHomeSearch = Utils.castView(view, R.id.tv_home_search, "field 'tvHomeSearch'", TextView.class);
        tvHomeSearchView = view;
        // The clicked view is passed on so that onViewClicked can tell the five views apart by id,
        // and the debouncing listener filters out rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_message, "field 'ivHomeMessage' and method 'onViewClicked'");
        target.ivHomeMessage = Utils.castView(view, R.id.iv_home_message, "field 'ivHomeMessage'", ImageView.class);
        ivHomeMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // ivUnder, the tab layout and the pager have no click handler, so they are bound by type
        // in one call and are not kept for unbind.
        target.ivUnder = Utils.findRequiredViewAsType(source, R.id.iv_under, "field 'ivUnder'", ImageView.class);
        target.tabLayoutHomeIndex = Utils.findRequiredViewAsType(source, R.id.tab_layout_home_index, "field 'tabLayoutHomeIndex'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_home_tab_more, "field 'ivHomeTabMore' and method 'onViewClicked'");
        target.ivHomeTabMore = Utils.castView(view, R.id.iv_home_tab_more, "field 'ivHomeTabMore'", ImageView.class);
        ivHomeTabMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.viewpagerHomeIndex = Utils.findRequiredViewAsType(source, R.id.viewpager_home_index, "field 'viewpagerHomeIndex'", ViewPager2.class);
        // This view has no fragment field. It is kept only in ivSuspensionRefreshView so its listener
        // can be removed.
        view = Utils.findRequiredView(source, R.id.iv_suspension_refresh, "method 'onViewClicked'");
        ivSuspensionRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Like the refresh button, the calendar view only routes clicks and gets no fragment
        // field.
        view = Utils.findRequiredView(source, R.id.iv_calendar, "method 'onViewClicked'");
        ivCalendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // The target is copied to a local first so that its fields can still be cleared after
        // this.target is set to null; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHomeSearch = null;
        target.ivHomeMessage = null;
        target.ivUnder = null;
        target.tabLayoutHomeIndex = null;
        target.ivHomeTabMore = null;
        target.viewpagerHomeIndex = null;

        // The constructor set all five view fields, so none is null on the first unbind.
        tvHomeSearchView.setOnClickListener(null);
        tvHomeSearchView = null;
        ivHomeMessageView.setOnClickListener(null);
        ivHomeMessageView = null;
        ivHomeTabMoreView.setOnClickListener(null);
        ivHomeTabMoreView = null;
        ivSuspensionRefreshView.setOnClickListener(null);
        ivSuspensionRefreshView = null;
        ivCalendarView.setOnClickListener(null);
        ivCalendarView = null;
    }
}
