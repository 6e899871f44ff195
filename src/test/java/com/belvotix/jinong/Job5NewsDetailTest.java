/*
 * Drives the news detail screen under Robolectric against the stub server, and checks both what
 * the screen shows and what the server's store records after each action. Each test logs in by
 * phone and opens the article through openArticle. It then acts through the base class's click,
 * the home feed test's tap and the local comment helper, and reads back with shown, text and the
 * store's tables. comment must run its three steps in order: the opener readies the reply box, the
 * text goes into edit_replay, then tv_send submits it, with click settling after each tap. group
 * and frame give access to the comment list's first row and to one more layout pass.
 */
package com.belvotix.jinong;

import android.app.Activity;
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

import stubserver.Fail;
import stubserver.Store;

import static com.belvotix.jinong.Job4HomeFeedTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Seed article 1: 张大叔's "今年小麦长势好", two pictures, liked by 李村长 and 农技小王. */
public class Job5NewsDetailTest extends JobTestBase {

    /** A reader opens an article from a feed row, views its pictures, and comments: the comment shows, the count goes up. */
    @Test
    public void readsArticleAndComments() throws Exception {
        // This number is not in the seed data, so loggedIn creates a fresh reader, whom later
        // asserts expect to be shown as 用户0052.
        loggedIn("13800000052");
        NewsDetailActivity detail = openArticle(1);
        assertTrue(shown(detail).contains("#定制服务记录#  今年小麦长势好"));
        assertTrue(shown(detail).contains("张大叔"));
        // 36 holds only because openArticle ran once in this test; a second open here would be
        // recorded too and raise it.
        assertEquals(36, Store.num(server.store.get("articles", 1), "browse"));  // the open is recorded
        // a picture's row has no height until Glide has loaded it: tap the view the grid's adapter makes
        GridView pictures = view(detail, R.id.grid_news_images);
        // Index 1 is the second of the article's two pictures, which is why the viewer that follow
        // opens must read 2/2.
        tap(this, pictures.getAdapter().getView(1, null, pictures).findViewById(R.id.iv_show_pic));
        assertTrue(shown(follow(detail)).contains("2/2"));

        // The comments table starts empty in the seed, so the count reads 0 before the first send.
        assertEquals("0", text(detail, R.id.tv_news_commend_num));
        comment(detail, R.id.ll_comment_click, "麦子长得真好");
        assertTrue(shown(detail).contains(app.getString(R.string.str_publish_success)));
        assertTrue(shown(detail).contains("麦子长得真好"));
        // The count moves from 0 to 1 only after the send is answered, which click waits for
        // through settle.
        assertEquals("1", text(detail, R.id.tv_news_commend_num));
    }

    /**
     * The first comment is level 1, and the reply made from tv_reply_btn is level 2 and carries
     * the first comment's id as commentPid. With three replies the list folds them behind a
     * see-all row, and the newest reply appears only in the reply sheet.
     */
    @Test
    public void repliesLandUnderTheirCommentAndAllShowInTheReplySheet() {
        loggedIn("13800000052");
        NewsDetailActivity detail = openArticle(1);
        comment(detail, R.id.ll_comment_click, "第一条评论");
        // tv_reply_btn belongs to the first comment shown, so this reply attaches to the comment
        // posted just before.
        comment(detail, R.id.tv_reply_btn, "回复第一条");
        assertEquals(server.store.first("comments", c -> Store.eq(c, "level", 1)).get("id"),
                server.store.first("comments", c -> Store.eq(c, "level", 2)).get("commentPid"));
        assertTrue(shown(detail).contains("用户0052: 回复第一条"));

        ExpandableListView list = view(detail, R.id.expandable_comment);
        // Position 0 is the comment's group row and position 1 the reply just made, so the reply
        // sent from here carries the @ form in its shown line.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));  // reply to the reply
        ((EditText) view(detail, R.id.edit_replay)).setText("接着回复");
        click(detail, R.id.tv_send);
        assertTrue(shown(detail).contains("用户0052@用户0052  接着回复"));
        comment(detail, R.id.tv_reply_btn, "回复第三条");
        // Three replies make the list show a see-all row with the total, so the newest reply's
        // text must be absent from the screen.
        assertTrue(shown(detail).contains("查看全部3条回复"));
        assertFalse(shown(detail).contains("回复第三条"));
        // Position 3 is the row after the group and the two replies that stay shown, the see-all
        // row; tapping it opens the reply sheet, and settle waits for its load.
        list.performItemClick(list.getChildAt(3), 3, list.getItemIdAtPosition(3));
        settle();
        ((RecyclerView) view(detail, R.id.recy_replay_comment_list)).scrollToPosition(2);
        frame();
        assertTrue(shown(detail).contains("回复第三条"));
    }

    /**
     * The single character padded with spaces must be refused with the rule toast, and no comment
     * row may reach the store.
     */
    @Test
    public void shortCommentIsNotSent() {
        loggedIn("13800000052");
        NewsDetailActivity detail = openArticle(1);
        comment(detail, R.id.ll_comment_click, " 好 ");
        assertEquals(app.getString(R.string.str_publish_comment_rule), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.table("comments").size());
    }

    /** A second tap on a comment's like takes it back: one like per user. */
    @Test
    public void commentLikeCountsOncePerUser() {
        loggedIn("13800000052");
        NewsDetailActivity detail = openArticle(1);
        comment(detail, R.id.ll_comment_click, "点赞这条评论");
        // group is looked up afresh after each settle instead of being kept, so each check reads
        // the row the list shows after the answer.
        group(detail).findViewById(R.id.iv_agree).performClick();
        settle();
        assertEquals("1", ((TextView) group(detail).findViewById(R.id.tv_agree_num)).getText().toString());
        group(detail).findViewById(R.id.iv_agree).performClick();
        settle();
        // The second tap must delete the thumb row rather than add another, leaving the table
        // empty and the shown count back at 0.
        assertEquals(0, server.store.table("commentThumbs").size());
        assertEquals("0", ((TextView) group(detail).findViewById(R.id.tv_agree_num)).getText().toString());
    }

    /**
     * The reader's like turns the seeded two likes into 3, both in the count and in the avatar
     * row, and the button label switches to the liked text.
     */
    @Test
    public void likeAddsTheReaderToTheLikers() throws Exception {
        loggedIn("13800000052");
        NewsDetailActivity detail = openArticle(1);
        tap(this, view(detail, R.id.ll_agree_click));
        assertEquals("3", text(detail, R.id.tv_news_agree_num));
        assertEquals(app.getString(R.string.str_al_agree), text(detail, R.id.tv_bottom_agree));
        RecyclerView avatars = view(detail, R.id.recyclerView_agree);
        assertEquals(3, avatars.getAdapter().getItemCount());
        tap(this, avatars.findViewHolderForAdapterPosition(0).itemView);
        Activity likers = follow(detail);
        // startsWith pins the order: the reader who liked last comes first, right after the back
        // arrow and the title.
        assertTrue(shown(likers).startsWith("‹\n" + app.getString(R.string.str_agree_list) + "\n用户0052\n"));
        assertTrue(shown(likers).contains("李村长"));
    }

    /**
     * The same article is opened as two users: one the store already has following the author sees
     * the followed label, another sees follow, and that user's tap adds a follow row.
     */
    @Test
    public void authorFollowStateFollowsTheServer() throws Exception {
        loggedIn("13900000002");  // 李村长 follows 张大叔
        assertEquals(app.getString(R.string.str_al_attention), text(openArticle(1), R.id.tv_attention));

        loggedIn("13800000052");
        NewsDetailActivity detail = openArticle(1);
        assertEquals(app.getString(R.string.str_attention), text(detail, R.id.tv_attention));
        tap(this, view(detail, R.id.tv_attention));
        assertEquals(app.getString(R.string.str_al_attention), text(detail, R.id.tv_attention));
        // The author is user 1, who has two seeded followers, so the new follow makes 3.
        assertEquals(3, server.store.count("follows", f -> Store.eq(f, "followUserId", 1)));
    }

    /**
     * The share sheet's link icon copies the link, shows the copy toast and must raise the
     * article's stored share count to 4.
     */
    @Test
    public void shareIconOpensTheShareSheet() {
        loggedIn("13800000052");
        NewsDetailActivity detail = openArticle(1);
        click(detail, R.id.iv_share);
        click(detail, R.id.iv_link);
        assertEquals(app.getString(R.string.str_copy_success), ShadowToast.getTextOfLatestToast());
        assertEquals(4, Store.num(server.store.get("articles", 1), "share"));
    }

    /** As a feed row opens it. */
    /** While the article has not loaded, share, follow and the author's photo do nothing. */
    @Test
    public void beforeTheArticleLoadsShareFollowAndTheAuthorDoNothing() {
        JsonObject me = loggedIn("13800000052");
        // Every detail request fails, so the screen never receives the article and each tap below
        // meets an unloaded screen.
        server.route("article/articleDetails", req -> {
            throw new Fail("服务器繁忙");
        });
        NewsDetailActivity detail = openArticle(1);
        // click spaces taps a second apart, so none of the four is lost to the app's guard against
        // quick repeat taps.
        for (int id : new int[]{R.id.iv_share, R.id.tv_bottom_share, R.id.tv_attention, R.id.iv_user_photo}) click(detail, id);
        assertNull(shadowOf(detail).getNextStartedActivity());
        // No follow row for this reader may exist, since the follow tap came before any article
        // was loaded.
        assertEquals(0, server.store.count("follows", f -> Store.eq(f, "userId", me)));
    }

    /**
     * The detail screen is given newsType 0 and the article id as a string, not an int.
     */
    private NewsDetailActivity openArticle(int id) {
        Bundle extras = new Bundle();
        extras.putInt("newsType", 0);
        extras.putString("id", String.valueOf(id));
        return open(NewsDetailActivity.class, extras);
    }

    private void comment(NewsDetailActivity detail, int opener, String content) {
        click(detail, opener);
        ((EditText) view(detail, R.id.edit_replay)).setText(content);
        click(detail, R.id.tv_send);
    }

    /**
     * getChildAt(0) is the first laid-out row, which is the first comment's group row only while
     * the list is at its top.
     */
    private View group(NewsDetailActivity detail) {
        return ((ExpandableListView) view(detail, R.id.expandable_comment)).getChildAt(0);
    }

    /** Lets the next frame lay out what the last answer filled in. */
    private void frame() {
        // Advancing the main looper by 20 ms runs posted layout work without waiting on the server
        // the way settle does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * view fails the test with the resource name if the id is not on the screen, so a null never
     * reaches the cast.
     */
    private String text(Activity screen, int id) {
        return ((TextView) view(screen, id)).getText().toString();
    }
}
