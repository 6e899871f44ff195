/*
 * Covers publishing from the main screen's centre button: openEditor picks a category, addPicture
 * uploads pictures, the subject chooser sets a label, and publish taps the title bar's action.
 * Each test checks the store, either for the new article's user, label and uploaded image URLs, or
 * for no new article at all. After publishing, the newest tab is refreshed by calling the refresh
 * layout's listener through reflection, and its first row must be the new post. A centre-button
 * tap with consent but no login must start LoginActivity instead of the editor.
 */
package com.belvotix.jinong;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotix.jinong.ui.mine.login.LoginActivity;
import com.belvotix.jinong.ui.publish.activity.PublishNewsActivity;
import com.belvotix.jinong.widget.MyGridView;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import stubserver.Store;

import static com.belvotix.jinong.Job4HomeFeedTest.list;
import static com.belvotix.jinong.Job4HomeFeedTest.row;
import static com.belvotix.jinong.Job4HomeFeedTest.tab;
import static com.belvotix.jinong.Job4HomeFeedTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Job9PublishTest extends JobTestBase {

    /** From MainActivity's centre button: pick a category, write, add two pictures, pick a subject, publish.
     *  The category's home tab, opened first, keeps its own subject. */
    @Test
    public void publishesPostThatLeadsItsCategoryFeed() throws Exception {
        // This number is not seeded, so a fresh user is made, whose name the feed must later show
        // as 用户0009.
        JsonObject user = loggedIn("13800000009");
        MainActivity main = open(MainActivity.class);
        // Tab 5 is opened before publishing so that after it its subject label can be checked to
        // still read the default text.
        Fragment village = tab(this, main, 5);
        PublishNewsActivity editor = openEditor(main, "村里的那些事");
        assertTrue(shown(editor).contains("村里的那些事"));
        addPicture(editor, 1);
        addPicture(editor, 2);
        ((EditText) view(editor, R.id.edit_publish_content)).setText("今天收玉米");
        click(editor, R.id.tv_choose_subject);
        Activity chooser = follow(editor);
        // Row 1 of the tag list is the subject that must show as 乡村新闻 and be stored as label id 4.
        row(view(chooser, R.id.recyclerView_tag), 1, 0).performClick();
        clickText(chooser, "确定");
        assertEquals("乡村新闻", text(view(editor, R.id.tv_choose_subject)));
        publish(editor);
        assertEquals(app.getString(R.string.str_choose_subject), text(village.getView().findViewById(R.id.tv_choose_subject)));

        assertTrue(shown(editor).contains(app.getString(R.string.str_publish_success)));
        JsonObject post = server.store.first("articles", a -> Store.eq(a, "content", "今天收玉米"));
        assertEquals(user.get("id"), post.get("userId"));
        // labelIds is stored as a string, so the single chosen label reads "4".
        assertEquals("4", post.get("labelIds").getAsString());
        String[] images = post.get("images").getAsString().split(",");
        assertEquals(2, images.length);
        // Each of the two image URLs, split on commas, must point at the stub server's files path
        // where the upload landed.
        for (String image : images) assertTrue(image, image.startsWith(server.baseUrl() + "files/"));

        Fragment newest = tab(this, main, 2);
        SmartRefreshLayout layout = newest.getView().findViewById(R.id.smart_refresh_layout);
        // SmartRefreshLayout keeps its listener in the private field mRefreshListener, so it is
        // read through reflection and called with the layout itself.
        Field refresh = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        refresh.setAccessible(true);
        ((OnRefreshListener) refresh.get(layout)).onRefresh(layout);  // what pulling down does
        settle();
        RecyclerView feed = list(newest);
        // The post has a category and content but no title, so its title line is only the category
        // tag and its separator.
        assertEquals("#村里的那些事#  ", text(row(feed, 0, R.id.tv_news_title)));
        assertEquals("今天收玉米", text(row(feed, 0, R.id.tv_news_content)));
        assertEquals("用户0009", text(row(feed, 0, R.id.tv_user_name)));
    }

    @Test
    public void emptyTextIsNotSent() {
        loggedIn("13800000009");
        // Articles are counted first so the check does not depend on the seed's size.
        int articles = server.store.table("articles").size();
        PublishNewsActivity editor = openEditor(open(MainActivity.class), "关注村民");
        ((EditText) view(editor, R.id.edit_publish_content)).setText("   ");
        publish(editor);
        assertEquals(app.getString(R.string.str_please_input_publish_content), ShadowToast.getTextOfLatestToast());
        assertEquals(articles, server.store.table("articles").size());
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        // Consent is stored but no token, so the centre button must start LoginActivity.
        agreed();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.view_bottom_center);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private PublishNewsActivity openEditor(MainActivity main, String category) {
        click(main, R.id.view_bottom_center);
        RecyclerView types = view(main, R.id.recyclerView_publish_type);
        // The publish-type list gets no layout pass of its own here; measuring and laying it out
        // in a 1000 by 2000 box creates its rows so they can be matched by name.
        types.measure(0, 0);
        types.layout(0, 0, 1000, 2000);
        for (int i = 0; i < types.getChildCount(); i++) {
            TextView name = types.getChildAt(i).findViewById(R.id.tv_publish_type);
            // Every row whose name matches is clicked, and follow then opens the editor that the
            // click started.
            if (name.getText().toString().equals(category)) types.getChildAt(i).performClick();
        }
        return (PublishNewsActivity) follow(main);
    }

    /** A picture in the device's picture folder, then the add-picture tap; waits for the upload. */
    private void addPicture(PublishNewsActivity editor, int count) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Each call writes a new 40 by 30 PNG into the public pictures folder, named by count so
        // earlier pictures are kept.
        File file = new File(dir, "photo" + count + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Dating the file count seconds ahead makes each new picture newer than the ones written
        // before it.
        file.setLastModified(System.currentTimeMillis() + count * 1000L);
        click(editor, R.id.tv_add_pic);
        MyGridView grid = view(editor, R.id.grid_publish_pic);
        // Up to 100 settle rounds wait for the grid to reach count items; the assert then fails if
        // the upload never arrived.
        for (int i = 0; i < 100 && grid.getAdapter().getCount() < count; i++) settle();
        assertEquals(count, grid.getAdapter().getCount());
    }

    private void publish(Activity editor) {
        ((ViewGroup) view(editor, R.id.title_bar)).getChildAt(2).performClick();
        settle();
    }
}
