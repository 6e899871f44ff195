/*
 * Caches child views by id in a SparseArray kept in the parent view's tag, so repeated lookups on
 * a reused row hit the cache instead of calling findViewById again.
 */
package com.belvotix.jinong.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * 在 convertView 的 tag 里缓存子控件, 避免重复 findViewById
 */
public class ViewHolderUtil {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // The tag must be unused or already hold this cache; any other tag object fails the cast.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        // A null lookup result is stored, so a missing id is searched again on each call.
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
