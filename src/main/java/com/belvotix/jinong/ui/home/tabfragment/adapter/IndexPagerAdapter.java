/*
 * Feeds ViewPager2 from a caller-supplied list of Fragment instances. createFragment returns the
 * instance at a position, and getItemCount reports the list size, which is 0 before setFragments.
 * Titles are only stored here.
 */
package com.belvotix.jinong.ui.home.tabfragment.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 的 Fragment 适配器, 标题交给 TabLayout
 */
public class IndexPagerAdapter extends FragmentStateAdapter {

    private String[] titles;
    private List<Fragment> fragments;

    public IndexPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    /**
     * Call this before the pager asks for pages; this class sends no change notification when the
     * list is replaced.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than building a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 pages, so attaching before setFragments shows nothing instead of
        // failing.
        return fragments == null ? 0 : fragments.size();
    }
}
