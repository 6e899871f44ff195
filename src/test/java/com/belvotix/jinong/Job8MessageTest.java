/*
 * Checks the unread markers on the main screen's message icon and on each message row as messages
 * are read. Opening a message starts a web page for it and records a read row; each marker updates
 * only when its screen resumes through returnTo. The main marker goes from visible to gone only
 * after both unread messages are read.
 */
package com.belvotix.jinong;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Store;

import static com.belvotix.jinong.Job4HomeFeedTest.row;
import static com.belvotix.jinong.Job4HomeFeedTest.tap;
import static com.belvotix.jinong.Job4HomeFeedTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Job8MessageTest extends JobTestBase {


    @Test
    public void readMessagesNoLongerCountAsUnread() throws Exception {
        JsonObject me = loggedIn("13800000001");
        MainActivity main = open(MainActivity.class);
        assertEquals(View.VISIBLE, view(main, R.id.iv_under).getVisibility());
        tap(this, view(main, R.id.iv_home_message));
        Activity messages = follow(main);
        RecyclerView list = view(messages, R.id.recyclerView_message);
        assertEquals("积分兑换上线", text(row(list, 0, R.id.tv_message_title)));
        assertEquals(View.VISIBLE, row(list, 0, R.id.iv_under).getVisibility());

        tap(this, row(list, 0, 0));
        Intent page = shadowOf(messages).getNextStartedActivity();
        // The message opens as a web page whose url carries message id 2, the id of the first row.
        assertTrue(page.getStringExtra("url").endsWith("message.html?id=2"));
        assertEquals(1, server.store.count("messageReads", r -> Store.eq(r, "userId", me) && Store.eq(r, "messageId", 2)));
        returnTo(messages);
        assertEquals(View.INVISIBLE, row(list, 0, R.id.iv_under).getVisibility());
        // One message is still unread, so the main marker stays visible.
        returnTo(main);
        assertEquals(View.VISIBLE, view(main, R.id.iv_under).getVisibility());

        // The message list is still open under the main screen, so its second row can be tapped
        // directly.
        tap(this, row(list, 1, 0));
        returnTo(main);
        // With the second message read too, the main marker must be gone rather than just
        // invisible.
        assertEquals(View.GONE, view(main, R.id.iv_under).getVisibility());
    }
}
