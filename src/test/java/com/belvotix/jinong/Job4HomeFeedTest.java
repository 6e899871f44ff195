/*
 * Home feed tests on MainActivity's HomeFragment, whose pager tabs are child fragments found by
 * the tags "f" plus the position. The static helpers take the test as a parameter and are shared
 * by the tests: tab selects a tab and returns its fragment, list, row and text read a feed's rows,
 * tap clicks after a one-second sleep, and pull starts a refresh or a load of more. The tests
 * check row counts against the store's seeded articles and the like and follow rows written to the
 * store. They also check the city and subject filters, the end of paging, failed pages, a turned
 * screen and the ranking board.
 */
package com.belvotix.jinong;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belvotix.jinong.ui.home.HomeFragment;
import com.belvotix.jinong.ui.home.tabfragment.TabAttentionFragment;
import com.belvotix.jinong.ui.home.tabfragment.TabVillageThingFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import stubserver.Fail;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Job4HomeFeedTest extends JobTestBase {

    /** The tab fragment at this position of the home screen, after the user taps its tab. */
    static Fragment tab(JobTestBase test, MainActivity main, int position) {
        ((TabLayout) test.view(main, R.id.tab_layout_home_index)).getTabAt(position).select();
        test.settle();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, which by
        // default is the position. The result is null until that page has been made.
        return home.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    static RecyclerView list(Fragment feed) {
        return feed.getView().findViewById(R.id.recyclerView_news);
    }

    static View row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only rows
        // on screen can be read this way.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 returns the whole row instead of a view inside it.
        return id == 0 ? item : item.findViewById(id);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** A user's tap: the app ignores one that comes less than a second after the last. */
    static void tap(JobTestBase test, View view) throws InterruptedException {
        // The sleep is real time, so each tap counts as a new tap.
        Thread.sleep(1000);
        view.performClick();
        test.settle();
    }

    @Test
    public void pickACategoryThenLikeAndFollowFromItsFeed() throws Exception {
        JsonObject me = loggedIn("13800000001");
        MainActivity main = open(MainActivity.class);
        tap(this, view(main, R.id.iv_home_tab_more));
        tap(this, row(view(main, R.id.recy_choose_tag), 5, 0));
        // Picking row 5 in the category chooser moves the pager to item 5.
        assertEquals(5, ((ViewPager2) view(main, R.id.viewpager_home_index)).getCurrentItem());
        Fragment village = tab(this, main, 5);
        // the category's articles in the default province, newest first
        assertEquals(5, list(village).getAdapter().getItemCount());
        assertEquals("#村里的那些事#  渔村的开海节", text(row(list(village), 0, R.id.tv_news_title)));

        tap(this, row(list(village), 0, R.id.ll_agree_click));
        assertEquals("1", text(row(list(village), 0, R.id.tv_news_agree_num)));
        // A like is a row in articleLikes for article 13, and the second tap removes that row
        // again.
        assertEquals(1, server.store.count("articleLikes", l -> Store.eq(l, "articleId", 13)));
        tap(this, row(list(village), 0, R.id.ll_agree_click));
        assertEquals("0", text(row(list(village), 0, R.id.tv_news_agree_num)));
        assertEquals(0, server.store.count("articleLikes", l -> Store.eq(l, "articleId", 13)));

        tap(this, row(list(village), 0, R.id.tv_attention));
        assertEquals("已关注", text(row(list(village), 0, R.id.tv_attention)));
        // Following writes a follows row from me to user 3, and the button reads 已关注.
        assertEquals(1, server.store.count("follows", f -> Store.eq(f, "userId", me) && Store.eq(f, "followUserId", 3)));
    }

    @Test
    public void theCategoryTypePicksTheFeed() {
        agreed();
        List<JsonObject> categories = server.store.table("articleCategories");
        // Category 5 moves to the front and the old first category moves to position 1. The
        // fragment class at each position thus follows the category's type, not the position.
        categories.add(0, categories.remove(5));
        MainActivity main = open(MainActivity.class);
        assertTrue(tab(this, main, 0) instanceof TabVillageThingFragment);
        assertTrue(tab(this, main, 1) instanceof TabAttentionFragment);
    }

    @Test
    public void moreLoadsTheNextPageUntilAnEmptyOneAndTheCityPickerFilters() throws Exception {
        loggedIn("13800000001");
        MainActivity main = open(MainActivity.class);
        Fragment newest = tab(this, main, 2);
        SmartRefreshLayout layout = newest.getView().findViewById(R.id.smart_refresh_layout);
        // A page holds 10 rows. The second page adds 3 (13 in all), and a third, empty page leaves
        // 13.
        assertEquals(10, list(newest).getAdapter().getItemCount());
        pull(this, layout, true);
        assertEquals(13, list(newest).getAdapter().getItemCount());
        pull(this, layout, true);
        assertEquals(13, list(newest).getAdapter().getItemCount());
        assertFalse(layout.autoLoadMore());  // no more data
        pull(this, layout, false);
        // A refresh starts again at page 1, and more then loads page 2 again.
        assertEquals(10, list(newest).getAdapter().getItemCount());
        pull(this, layout, true);
        assertEquals(13, list(newest).getAdapter().getItemCount());

        tap(this, newest.getView().findViewById(R.id.tv_choose_city));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker's columns are siblings under the parent of its first ListView. Column 1 is
        // the city list.
        ViewGroup columns = (ViewGroup) firstList(picker.getWindow().getDecorView()).getParent();
        ((ListView) columns.getChildAt(1)).performItemClick(null, 2, 2);  // 唐山市 (after 全部, 石家庄市)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("唐山市", text(newest.getView().findViewById(R.id.tv_choose_city)));
        // Only 3 articles are from 唐山市.
        assertEquals(3, list(newest).getAdapter().getItemCount());
    }

    /** A new city choice starts the feed again at page 1, so more loads once more after the last page. */
    @Test
    public void aNewCityChoiceLoadsMoreAgainAfterTheLastPage() throws Exception {
        loggedIn("13800000001");
        MainActivity main = open(MainActivity.class);
        Fragment newest = tab(this, main, 2);
        SmartRefreshLayout layout = newest.getView().findViewById(R.id.smart_refresh_layout);
        pull(this, layout, true);
        pull(this, layout, true);
        assertFalse(layout.autoLoadMore());  // no more data
        tap(this, newest.getView().findViewById(R.id.tv_choose_city));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup columns = (ViewGroup) firstList(picker.getWindow().getDecorView()).getParent();
        ((ListView) columns.getChildAt(1)).performItemClick(null, 0, 0);  // 全部: all of 河北省, 12 articles
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Page 1 of the new choice shows 10 of the 12. The load of more that follows adds the
        // other 2, which shows the end-of-data state was cleared.
        assertEquals(10, list(newest).getAdapter().getItemCount());
        pull(this, layout, true);
        assertEquals(12, list(newest).getAdapter().getItemCount());
    }

    /** A later page that fails leaves the rows already shown in each feed that pages by category or place. */
    @Test
    public void aFailedLaterPageKeepsTheLoadedRows() throws Exception {
        loggedIn("13800000001");
        MainActivity main = open(MainActivity.class);
        // These are the positions of feeds loaded through newestArticle or
        // articleListByCategoryId.
        int[] feeds = {2, 4, 5, 6};
        int[] rows = new int[feeds.length];
        // Row counts are taken before the routes start failing.
        for (int i = 0; i < feeds.length; i++) rows[i] = list(tab(this, main, feeds[i])).getAdapter().getItemCount();
        for (String path : new String[]{"article/newestArticle", "article/articleListByCategoryId"}) {
            // From here on, each request to the two paths throws Fail with 服务器繁忙.
            server.route(path, req -> {
                throw new Fail("服务器繁忙");
            });
        }
        for (int i = 0; i < feeds.length; i++) {
            Fragment feed = tab(this, main, feeds[i]);
            pull(this, feed.getView().findViewById(R.id.smart_refresh_layout), true);
            assertEquals(View.VISIBLE, list(feed).getVisibility());
            // Each list keeps its earlier row count after the failed page.
            assertEquals(rows[i], list(feed).getAdapter().getItemCount());
        }
    }

    /** A turned screen's tabs are made again by Android, and each still shows its own category. */
    @Test
    public void aTurnedScreenKeepsEachTabsCategory() throws Exception {
        loggedIn("13800000001");
        MainActivity main = turn(open(MainActivity.class));
        Fragment village = tab(this, main, 5);
        // After the turn, position 5 still shows the village category's 5 articles.
        assertEquals(5, list(village).getAdapter().getItemCount());
        assertEquals("#村里的那些事#  渔村的开海节", text(row(list(village), 0, R.id.tv_news_title)));
    }

    /** A user's pull down (refresh) or up (more), held until the layout has settled back. */
    static void pull(JobTestBase test, SmartRefreshLayout layout, boolean up) {
        // The assert makes sure the layout actually started the refresh or the load.
        assertTrue(up ? layout.autoLoadMore() : layout.autoRefresh());
        // Three one-second idles of the main looper, each followed by settle, let the request
        // finish and the layout move back.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            test.settle();
        }
    }

    private static ListView firstList(View view) {
        // Depth-first search that returns the first ListView in the view tree. It stops at the
        // first one found and returns null if there is none.
        ListView found = view instanceof ListView ? (ListView) view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) found = firstList(((ViewGroup) view).getChildAt(i));
        return found;
    }

    @Test
    public void aChosenSubjectFiltersTheFeedAndAnEmptyChoiceClearsIt() throws Exception {
        loggedIn("13800000001");
        MainActivity main = open(MainActivity.class);
        Fragment record = tab(this, main, 4);
        // The feed shows 3 articles before any subject is chosen.
        assertEquals(3, list(record).getAdapter().getItemCount());
        tap(this, record.getView().findViewById(R.id.tv_choose_subject));
        Activity chooser = follow(main);
        RecyclerView labels = view(chooser, R.id.recyclerView_tag);
        assertEquals("养殖记录", text(row(labels, 1, R.id.tv_tag)));
        // Choosing 养殖记录 leaves a single article in the feed.
        tap(this, row(labels, 1, 0));
        clickText(chooser, "确定");
        assertEquals("养殖记录", text(record.getView().findViewById(R.id.tv_choose_subject)));
        assertEquals(1, list(record).getAdapter().getItemCount());
        assertEquals("#定制服务记录#  新鸡舍完工了", text(row(list(record), 0, R.id.tv_news_title)));

        tap(this, record.getView().findViewById(R.id.tv_choose_subject));
        chooser = follow(main);
        tap(this, row(view(chooser, R.id.recyclerView_tag), 1, 0));  // checked, so this unchecks it
        clickText(chooser, "确定");
        // With nothing chosen, the placeholder 选择主题 returns along with all 3 articles.
        assertEquals("选择主题", text(record.getView().findViewById(R.id.tv_choose_subject)));
        assertEquals(3, list(record).getAdapter().getItemCount());
    }

    @Test
    public void theRankingOpensOnTheBoardPicked() throws Exception {
        loggedIn("13800000001");
        MainActivity main = open(MainActivity.class);
        // ll_look_more on the tab at position 1 opens the ranking screen.
        tap(this, tab(this, main, 1).getView().findViewById(R.id.ll_look_more));
        Activity ranking = follow(main);
        RecyclerView board = view(ranking, R.id.recy_ranking_list);
        assertEquals("东里村公开今年的村务账目", text(row(board, 0, R.id.tv_ranking_list_title)));
        assertEquals("80", text(row(board, 0, R.id.tv_ranking_list_browse_num)));
        // tv_share_list switches boards, so the top row changes.
        click(ranking, R.id.tv_share_list);
        assertEquals("返乡青年办起合作社", text(row(board, 0, R.id.tv_ranking_list_title)));
    }
}
