/*
 * Checks following and fans across the following tab, the suggested-users list, a user's home page
 * and the follows and fans lists, each time against the store's follows table. Rows are reached
 * through the home feed test's row, tap and text helpers, each started screen is opened with
 * follow, and returnTo resumes a screen so it reloads what another screen changed. fans counts the
 * follows rows that point at the given user, the number each tap is expected to move.
 */
package com.belvotix.jinong;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotix.jinong.ui.mine.activity.AttentionAndFansActivity;
import com.belvotix.jinong.ui.mine.activity.MyHomePageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Store;

import static com.belvotix.jinong.Job4HomeFeedTest.row;
import static com.belvotix.jinong.Job4HomeFeedTest.tap;
import static com.belvotix.jinong.Job4HomeFeedTest.tab;
import static com.belvotix.jinong.Job4HomeFeedTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class Job6FollowTest extends JobTestBase {

    private int fans(int userId) {
        return server.store.count("follows", f -> Store.eq(f, "followUserId", userId));
    }

    @Test
    public void followSomeoneSuggestedThenStopOnTheirPage() throws Exception {
        // This user follows nobody at the start, so tab 0 shows its empty state along with the
        // suggested-users link.
        loggedIn("13800000001");
        MainActivity main = open(MainActivity.class);
        Fragment following = tab(this, main, 0);
        assertEquals(View.VISIBLE, following.getView().findViewById(R.id.cl_no_data).getVisibility());  // follows nobody
        assertTrue(following.getView().findViewById(R.id.tv_maybe_interest).isShown());
        tap(this, following.getView().findViewById(R.id.tv_maybe_interest));
        Activity choose = follow(main);
        RecyclerView users = view(choose, R.id.recyclerView_user_list);
        // The first suggested user is user 3, with four articles and no fans before the tap.
        assertEquals("农技小王", text(row(users, 0, R.id.tv_user_name)));
        assertEquals("发布4篇文章,0个粉丝", text(row(users, 0, R.id.tv_user_address)));

        // One tap both writes the follow row and redraws the row: the label becomes 已关注 and the
        // summary's fan count goes from 0 to 1.
        tap(this, row(users, 0, R.id.tv_attention));
        assertEquals(1, fans(3));
        assertEquals("已关注", text(row(users, 0, R.id.tv_attention)));
        assertEquals("发布4篇文章,1个粉丝", text(row(users, 0, R.id.tv_user_address)));

        tap(this, row(users, 0, R.id.iv_user_photo));
        Activity page = follow(choose);
        assertEquals("农技小王", text(view(page, R.id.tv_user_name)));
        assertEquals("已关注", text(view(page, R.id.tv_attention)));
        // Unfollowing on the page deletes the row, and the suggestions row stays stale until
        // returnTo resumes that screen so it shows 0 fans again.
        tap(this, view(page, R.id.tv_attention));
        assertEquals("关注", text(view(page, R.id.tv_attention)));
        assertEquals(0, fans(3));
        returnTo(choose);
        assertEquals("发布4篇文章,0个粉丝", text(row(users, 0, R.id.tv_user_address)));
    }

    @Test
    public void myFollowsShowTheirArticlesAndMyFansCanBeFollowedBack() throws Exception {
        // This is user 1 in the store.
        JsonObject me = loggedIn("13900000001");  // 张大叔: follows 乡村新闻, followed by 李村长 and 农技小王
        MainActivity main = open(MainActivity.class);
        Fragment following = tab(this, main, 0);
        RecyclerView articles = following.getView().findViewById(R.id.recyclerView_news);
        // The following tab lists the followed account's articles, this one at the top.
        assertEquals("#关注村民#种粮大户的一年", text(row(articles, 0, R.id.tv_news_title)));
        tap(this, following.getView().findViewById(R.id.tv_my_attention));
        Activity follows = follow(main);
        RecyclerView users = view(follows, R.id.recyclerView_user_list);
        assertEquals("乡村新闻", text(row(users, 0, R.id.tv_user_name)));
        // Unfollowing the only followed account empties the list, and its empty view must show at
        // once without a reload.
        tap(this, row(users, 0, R.id.tv_attention));  // 取消关注
        assertEquals(View.VISIBLE, view(follows, R.id.cl_no_data).getVisibility());

        // type 2 opens the list of this user's fans.
        Bundle fans = new Bundle();
        fans.putInt("type", 2);
        Activity fansList = open(AttentionAndFansActivity.class, fans);
        users = view(fansList, R.id.recyclerView_user_list);
        assertEquals("农技小王", text(row(users, 0, R.id.tv_user_name)));
        // A fan not followed back shows 已关注; the tap follows them back and the label becomes 互相关注.
        assertEquals("已关注", text(row(users, 0, R.id.tv_attention)));
        tap(this, row(users, 0, R.id.tv_attention));
        assertEquals("互相关注", text(row(users, 0, R.id.tv_attention)));
        // One follow was removed and one added above, so this user ends with exactly one follows
        // row.
        assertEquals(1, server.store.count("follows", f -> Store.eq(f, "userId", me)));
    }

    @Test
    public void onMyOwnPageIDeleteAPost() throws Exception {
        loggedIn("13900000001");
        Bundle mine = new Bundle();
        mine.putInt("userId", 1);
        Activity page = open(MyHomePageActivity.class, mine);
        assertEquals("3", text(view(page, R.id.tv_publish_num)));
        RecyclerView posts = view(page, R.id.recyclerView_news);
        assertEquals("#关注村民#  老伴做的豆腐上集卖了", text(row(posts, 0, R.id.tv_news_title)));
        tap(this, row(posts, 0, R.id.iv_delete_news_phone));
        // The confirm button is found by its text among this screen's visible views.
        clickText(page, "确定");
        assertEquals("2", text(view(page, R.id.tv_publish_num)));
        assertEquals(null, server.store.get("articles", 10));
        assertEquals("#定制服务记录#  新鸡舍完工了", text(row(posts, 0, R.id.tv_news_title)));
    }
}
