/*
 * Tests the profile area: editing nickname, identity and hometown, logging out, sending feedback,
 * and the browse history. find and tap locate views by their shown text rather than by id and
 * click the first ancestor with a click listener. An empty text matches an EditText, which is how
 * the nickname input is reached. Each test logs in with the same phone first, then checks results
 * in the stub store or on a screen opened again.
 */
package com.belvotix.jinong;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvotix.jinong.manager.LoginManager;
import com.belvotix.jinong.ui.mine.activity.BrowseRecordActivity;
import com.belvotix.jinong.ui.mine.activity.FeedBackActivity;
import com.belvotix.jinong.ui.mine.activity.SettingActivity;
import com.belvotix.jinong.ui.mine.activity.UserInfoActivity;
import com.belvotix.jinong.ui.mine.login.LoginActivity;
import com.belvotix.jinong.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Job14ProfileTest extends JobTestBase {
    /**
     * Its last four digits appear in the default nickname that the Mine tab shows.
     */
    private static final String PHONE = "13912340014";

    /** The view that shows this text (or its nearest clickable parent), or null. */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        // For an empty text, an EditText matches whatever it holds; a TextView showing nothing
        // already matched on the line above.
        if (root instanceof EditText && text.isEmpty()) return root;
        if (root instanceof ViewGroup) {
            // Depth-first in child order; the first match wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void tap(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    @Test
    public void editsMyProfileFromTheMineTab() {
        loggedIn(PHONE);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tv_bottom_mine);
        // The default nickname shows before any edit.
        assertTrue(shown(main).contains("用户0014"));
        click(main, R.id.cl_info);
        UserInfoActivity info = (UserInfoActivity) follow(main);
        View screen = info.getWindow().getDecorView();

        click(info, R.id.cl_user_nickname);
        ((EditText) find(screen, "")).setText("老李");
        tap(screen, "确定");
        click(info, R.id.cl_user_identity);
        // The started intent is captured before follow so that the result can be delivered back by
        // hand below.
        Intent choose = shadowOf(info).peekNextStartedActivityForResult().intent;
        Activity identities = follow(info);
        tap(identities.getWindow().getDecorView(), "合作社");
        // The identity screen's result code and intent are handed to info through receiveResult.
        shadowOf(info).receiveResult(choose, shadowOf(identities).getResultCode(), shadowOf(identities).getResultIntent());
        click(info, R.id.cl_user_hometown);
        // Regions are picked in the latest popup window, one level per tap.
        View regions = shadowOf(app).getLatestPopupWindow().getContentView();
        tap(regions, "山东省");
        tap(regions, "济南市");
        tap(regions, "历城区");
        regions.findViewById(R.id.tv_confirm).performClick();
        // Save is found by its string resource text.
        tap(screen, app.getString(R.string.str_save));
        // Saving closes the info screen; opening it again reads all three values back.
        assertTrue(info.isFinishing());

        UserInfoActivity again = open(UserInfoActivity.class);
        assertEquals("老李", ((TextView) view(again, R.id.tv_user_nickname)).getText().toString());
        assertEquals("合作社", ((TextView) view(again, R.id.tv_user_identity)).getText().toString());
        assertEquals("山东省济南市历城区", ((TextView) view(again, R.id.tv_user_hometown)).getText().toString());
    }

    @Test
    public void loggingOutClearsTheTokenAndMineThenOffersLogin() {
        loggedIn(PHONE);
        // The token is read under the key tokon before logout, so the store can be checked for it
        // afterwards.
        String token = (String) SpUtils.get(app, "tokon", "");
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.tv_un_login);
        // The logout prompt is confirmed by its text.
        tap(settings.getWindow().getDecorView(), "确定");
        assertFalse(LoginManager.isLogin(app));
        // Logout also drops the token in the store, so no user resolves from it.
        assertNull(server.store.userByToken(token));
        // After logout the main activity is started.
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        MainActivity main = open(MainActivity.class);
        click(main, R.id.tv_bottom_mine);
        click(main, R.id.tv_to_login);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackIsKeptButAnEmptyOneIsNotSent() {
        loggedIn(PHONE);
        FeedBackActivity feedback = open(FeedBackActivity.class);
        ((EditText) view(feedback, R.id.edit_feedback_input)).setText("  ");
        click(feedback, R.id.tv_commit);
        assertEquals(app.getString(R.string.str_please_input_feedback), ShadowToast.getTextOfLatestToast());
        // The blank feedback wrote nothing.
        assertTrue(server.store.table("feedbacks").isEmpty());
        ((EditText) view(feedback, R.id.edit_feedback_input)).setText("希望增加天气预报");
        click(feedback, R.id.tv_commit);
        assertEquals("希望增加天气预报", Store.str(server.store.table("feedbacks").get(0), "content"));
        // A successful send closes the feedback screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void historyListsEachViewedArticleOnceNewestFirst() {
        JsonObject user = loggedIn(PHONE);
        int[] ids = new int[2];
        String[] titles = {"春耕", "秋收"};
        for (int i = 0; i < 2; i++) {
            JsonObject article = new JsonObject();
            article.addProperty("title", titles[i]);
            // Both articles get category 3, and each id is read from the row the store returns.
            article.addProperty("categoryId", 3);
            ids[i] = Store.num(server.store.insert("articles", article), "id");
        }
        // 秋收 is viewed once, then 春耕 twice, so 春耕 is the latest view and has two records.
        for (int id : new int[]{ids[1], ids[0], ids[0]}) {
            JsonObject seen = new JsonObject();
            seen.addProperty("userId", Store.num(user, "id"));
            seen.addProperty("articleId", id);
            seen.addProperty("createTime", Store.now());
            server.store.insert("articleBrowses", seen);
        }
        BrowseRecordActivity history = open(BrowseRecordActivity.class);
        String shown = shown(history);
        // 春耕 must come before 秋收 and appear only once, which checks newest-first order and one row
        // per article.
        assertTrue(shown, shown.indexOf("#最新#  春耕") < shown.indexOf("#最新#  秋收") && shown.indexOf("春耕") == shown.lastIndexOf("春耕"));
        tap(history.getWindow().getDecorView(), "#最新#  春耕");
        // Tapping the row starts the article screen with the article id passed as the string extra
        // id.
        assertEquals(String.valueOf(ids[0]), shadowOf(history).getNextStartedActivity().getStringExtra("id"));
    }
}
