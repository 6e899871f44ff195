/*
 * Exercises search: the keyword goes into edit_search, tv_search runs it, and results land in two
 * lists, articles on the first page and users on the second. The tests also check that an accepted
 * search is saved to the store's search history and can be cleared, that a blank keyword is
 * refused before any history is written, and that a reused result row drops the pin badge of the
 * article it showed before.
 */
package com.belvotix.jinong;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotix.jinong.ui.home.search.SearchActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static com.belvotix.jinong.Job4HomeFeedTest.row;
import static com.belvotix.jinong.Job4HomeFeedTest.tap;
import static com.belvotix.jinong.Job4HomeFeedTest.text;
import static org.junit.Assert.assertEquals;

public class Job7SearchTest extends JobTestBase {

    @Test
    public void searchArticlesAndUsersThenClearTheHistory() throws Exception {
        JsonObject me = loggedIn("13800000001");
        MainActivity main = open(MainActivity.class);
        tap(this, view(main, R.id.tv_home_search));
        Activity search = follow(main);
        ((EditText) view(search, R.id.edit_search)).setText("村");
        click(search, R.id.tv_search);
        RecyclerView articles = view(search, R.id.recyclerView_search);
        // The keyword 村 matches five seeded articles, the first of which must be the one asserted
        // next.
        assertEquals(5, articles.getAdapter().getItemCount());
        assertEquals("#村里的那些事#  渔村的开海节", text(row(articles, 0, R.id.tv_news_title)));
        // Both pages use the id recyclerView_search, so view would return the article list; the
        // user list is taken from the fragment tagged f1, the tag a ViewPager2 adapter gives its
        // second page.
        RecyclerView users = ((FragmentActivity) search).getSupportFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.recyclerView_search);
        assertEquals(2, users.getAdapter().getItemCount());
        assertEquals("李村长", text(row(users, 0, R.id.tv_user_name)));

        // A fresh search screen must list the keyword just searched at the top of its history;
        // clearing it must empty the list and delete this user's rows in the store.
        Activity again = open(SearchActivity.class);
        RecyclerView history = view(again, R.id.recy_search_history);
        assertEquals("村", text(row(history, 0, R.id.tv_history)));
        click(again, R.id.tv_clear);
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(0, server.store.count("searchHistory", h -> Store.eq(h, "userId", me)));
    }

    @Test
    public void aRowReusedForAnUnpinnedArticleShowsNoPinBadge() {
        loggedIn("13800000001");
        Activity search = open(SearchActivity.class);
        ((EditText) view(search, R.id.edit_search)).setText("小麦");
        click(search, R.id.tv_search);
        RecyclerView articles = view(search, R.id.recyclerView_search);
        assertEquals(View.VISIBLE, row(articles, 0, R.id.iv_stick).getVisibility());  // 今年小麦长势好 is pinned
        ((EditText) view(search, R.id.edit_search)).setText("开海");
        click(search, R.id.tv_search);
        assertEquals("#村里的那些事#  渔村的开海节", text(row(articles, 0, R.id.tv_news_title)));
        assertEquals(View.GONE, row(articles, 0, R.id.iv_stick).getVisibility());
    }

    @Test
    public void aBlankKeywordDoesNotSearch() {
        loggedIn("13800000001");
        Activity search = open(SearchActivity.class);
        ((EditText) view(search, R.id.edit_search)).setText("  ");
        click(search, R.id.tv_search);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.table("searchHistory").size());
    }
}
