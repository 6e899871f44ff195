/*
 * Drives the market flow: from the home tabs into one category's list, a product's detail and its
 * reviews, checking the text each screen shows. The row helper measures and lays out a
 * RecyclerView so that a holder exists at a position, and the other tests below reuse it to click
 * list rows.
 */
package com.belvotix.jinong;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class Job10MarketTest extends JobTestBase {

    /** Home → 市场 tab → category 水果 → its product → detail → reviews. */
    @Test
    public void browseMarketCategoryToProductAndItsReviews() throws Exception {
        loggedIn("13800000010");
        Activity main = open(MainActivity.class);
        TabLayout tabs = view(main, R.id.tab_layout_home_index);
        // Tab index 3 is selected, and settle lets the market content load before its text is
        // read.
        tabs.getTabAt(3).select();
        settle();
        String market = shown(main);
        assertTrue(market, market.contains("水果") && market.contains("有机小白菜") && market.contains("100积分+10.0元"));

        android.widget.GridView types = view(main, R.id.rec_market_type);
        // Item 1 of the type grid is clicked with no view; the list that follows must show only
        // that category's products.
        types.performItemClick(null, 1, 0);
        Activity list = follow(main);
        assertTrue(shown(list).contains("红富士苹果"));
        assertFalse(shown(list).contains("有机小白菜"));

        row(view(list, R.id.rec_market_list), 0).performClick();
        Activity detail = follow(list);
        String shown = shown(detail);
        assertTrue(shown, shown.contains("红富士苹果") && shown.contains("100积分+10.0元/箱") && shown.contains("5斤装"));

        click(detail, R.id.tv_shop_comment);
        Activity comments = follow(detail);
        // The product has no reviews, so the empty-state view must be visible.
        assertEquals(View.VISIBLE, view(comments, R.id.cl_no_data).getVisibility());
    }

    /** The row's view, with the list laid out as on the screen. */
    static View row(RecyclerView list, int position) {
        // Exactly 1080 wide and at most 4000 high; without measure and layout no holders are bound
        // and the lookup below returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // A position that does not fit in that height has no holder, so this line then throws a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
