package com.belvotix.jinong;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvotix.jinong.ui.home.activity.NewsDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Job5NewsDetailTest extends JobTestBase {

    /** A reader opens a post from a feed row, comments on it, and the comment shows with the count raised. */
    @Test
    public void readsArticleAndComments() {
        JsonObject author = server.store.newUser("13800000051");
        loggedIn("13800000052");
        NewsDetailActivity detail = openArticle(post(author));
        assertTrue(shown(detail).contains("玉米丰收了"));
        assertTrue(shown(detail).contains("用户0051"));
        // the picture row has no height until its image is loaded: tap the view the grid's adapter makes
        GridView pictures = view(detail, R.id.grid_news_images);
        pictures.getAdapter().getView(0, null, pictures).findViewById(R.id.iv_show_pic).performClick();
        assertTrue(shown(follow(detail)).contains("1/1"));
        assertEquals("0", text(detail, R.id.tv_news_commend_num));

        comment(detail, R.id.ll_comment_click, "这玉米真不错");
        assertTrue(shown(detail).contains(app.getString(R.string.str_publish_success)));
        assertTrue(shown(detail).contains("这玉米真不错"));
        assertEquals("1", text(detail, R.id.tv_news_commend_num));
    }

    @Test
    public void replyLandsUnderItsComment() {
        JsonObject author = server.store.newUser("13800000051");
        loggedIn("13800000052");
        NewsDetailActivity detail = openArticle(post(author));
        comment(detail, R.id.ll_comment_click, "第一条评论");
        comment(detail, R.id.tv_reply_btn, "回复第一条");
        JsonObject reply = server.store.first("comments", c -> c.get("level").getAsInt() == 2);
        assertEquals(server.store.first("comments", c -> c.get("level").getAsInt() == 1).get("id"), reply.get("commentPid"));
        assertTrue(shown(detail).contains("用户0052: 回复第一条"));

        comment(detail, R.id.tv_reply_btn, "回复第二条");
        comment(detail, R.id.tv_reply_btn, "回复第三条");
        assertTrue(shown(detail).contains("查看全部3条回复"));
        assertFalse(shown(detail).contains("回复第三条"));
        ExpandableListView list = view(detail, R.id.expandable_comment);
        list.performItemClick(list.getChildAt(3), 3, list.getItemIdAtPosition(3));
        settle();
        frame();
        RecyclerView replies = view(detail, R.id.recy_replay_comment_list);
        replies.scrollToPosition(2);
        frame();
        assertTrue(shown(detail).contains("回复第三条"));
    }

    @Test
    public void shortCommentIsNotSent() {
        loggedIn("13800000052");
        NewsDetailActivity detail = openArticle(post(server.store.newUser("13800000051")));
        comment(detail, R.id.ll_comment_click, " 好 ");
        assertEquals(app.getString(R.string.str_publish_comment_rule), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.table("comments").size());
    }

    /** A second tap on a comment's like takes it back: one like per user. */
    @Test
    public void commentLikeCountsOncePerUser() {
        loggedIn("13800000052");
        NewsDetailActivity detail = openArticle(post(server.store.newUser("13800000051")));
        comment(detail, R.id.ll_comment_click, "点赞这条评论");
        View like = group(detail).findViewById(R.id.iv_agree);
        like.performClick();
        settle();
        assertEquals("1", ((TextView) group(detail).findViewById(R.id.tv_agree_num)).getText().toString());
        group(detail).findViewById(R.id.iv_agree).performClick();
        settle();
        assertEquals(0, server.store.table("commentThumbs").size());
        assertEquals("0", ((TextView) group(detail).findViewById(R.id.tv_agree_num)).getText().toString());
    }

    @Test
    public void shareIconOpensShareSheet() {
        loggedIn("13800000052");
        NewsDetailActivity detail = openArticle(post(server.store.newUser("13800000051")));
        click(detail, R.id.iv_share);
        click(detail, R.id.iv_link);
        assertEquals(app.getString(R.string.str_copy_success), ShadowToast.getTextOfLatestToast());
    }

    private JsonObject post(JsonObject author) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", author.get("id").getAsInt());
        row.addProperty("categoryId", 6);
        row.addProperty("categoryName", "村里的那些事");
        row.addProperty("title", "");
        row.addProperty("content", "玉米丰收了");
        row.addProperty("images", server.baseUrl() + "files/corn.png");
        row.addProperty("createTime", "2024-09-01 10:00:00");
        return server.store.insert("articles", row);
    }

    private NewsDetailActivity openArticle(JsonObject article) {
        Bundle extras = new Bundle();
        extras.putInt("newsType", 0);
        extras.putString("id", article.get("id").getAsString());
        return open(NewsDetailActivity.class, extras);
    }

    private void comment(NewsDetailActivity detail, int opener, String content) {
        click(detail, opener);
        ((EditText) view(detail, R.id.edit_replay)).setText(content);
        click(detail, R.id.tv_send);
    }

    private View group(NewsDetailActivity detail) {
        ExpandableListView list = view(detail, R.id.expandable_comment);
        return list.getChildAt(0);
    }

    /** Lets the next frame lay out what the last answer filled in (lists, grids). */
    private void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private String text(NewsDetailActivity detail, int id) {
        return ((TextView) view(detail, id)).getText().toString();
    }
}
