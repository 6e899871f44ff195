/*
 * Follows a lottery prize from the draw page to its delivery address, using a prize record
 * inserted straight into the stub server's store in place of a real draw. The first test walks
 * from the home popup to the event list, the lottery WebView and its JavaScript bridge, the prize
 * records and the prize detail. It then fills the address form and checks both the store and the
 * detail text. The second test opens the detail directly and proves that a blank address is
 * refused before anything reaches the server. Both tests use addressForm, which returns the form
 * so the caller can check whether it closed.
 */
package com.belvotix.jinong;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belvotix.jinong.ui.mine.activity.PrizeDetailActivity;
import com.belvotix.jinong.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Job16PrizeTest extends JobTestBase {

    /** What the lottery H5 page records for a draw: the seed's rice prize, to be audited, no delivery address yet. */
    private JsonObject wonRice(JsonObject user) {
        JsonObject rec = new JsonObject();
        rec.addProperty("userId", Store.num(user, "id"));
        rec.addProperty("prizeId", 1);
        rec.addProperty("status", 0);
        // "1" is the placeholder that the second test expects to survive a refused submission.
        rec.addProperty("address", "1");
        rec.addProperty("createTime", Store.now());
        return server.store.insert("prizeRecords", rec);
    }

    /**
     * Opens the address form from a prize detail, fills its three fields and submits; the caller
     * reads the toast and isFinishing to tell success from refusal.
     */
    private Activity addressForm(Activity detail, String name, String phone, String address) {
        click(detail, R.id.tv_add_address);
        Activity form = follow(detail);
        this.<EditText>view(form, R.id.edit_delivery_name).setText(name);
        this.<EditText>view(form, R.id.edit_delivery_number).setText(phone);
        this.<EditText>view(form, R.id.edit_delivery_address).setText(address);
        click(form, R.id.tv_commit);
        return form;
    }

    /** Sign-in popup, lottery event, the H5 page with the token, its prize record, and a delivery address that shows in the detail. */
    @Test
    public void lotteryPrizeGetsADeliveryAddress() throws Exception {
        JsonObject user = loggedIn("13800000017");
        JsonObject rec = wonRice(user);
        Activity main = open(MainActivity.class);
        click(main, R.id.tv_get_integral);
        click(main, R.id.tv_to_lucky_draw);
        Activity events = follow(main);
        this.<RecyclerView>view(events, R.id.recy_event_list).getChildAt(0).performClick();
        Activity lottery = follow(events);
        WebView page = view(lottery, R.id.webView_prize);
        // The page must carry the saved login token as its query string, read under the stored key
        // as it stands.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("jiugongge.html?token=" + SpUtils.get(app, "tokon", "")));

        // The bridge is called by reflection, as the page's script would call it, because no
        // script runs in the test.
        Object bridge = shadowOf(page).getJavascriptInterface("MyJSInterface");
        Method toPrizeRecord = bridge.getClass().getMethod("toPrizeRecord");
        // setAccessible lets the call go through even when the bridge's class is not public.
        toPrizeRecord.setAccessible(true);
        toPrizeRecord.invoke(bridge);
        Activity records = follow(lottery);
        assertTrue(shown(records).contains("有机大米 5kg"));
        click(records, R.id.tv_prize_detail);
        Activity detail = follow(records);
        assertTrue(shown(detail).contains("待审核"));

        Activity form = addressForm(detail, "张三", "13800000017", "农业路1号");
        // A form that finishes is the sign that the server accepted the address.
        assertTrue(form.isFinishing());
        assertEquals("农业路1号", Store.str(rec, "address"));
        assertTrue(shown(detail).contains("张三 / 13800000017\n农业路1号"));
    }

    @Test
    public void addressWithAnEmptyFieldIsNotSent() {
        JsonObject rec = wonRice(loggedIn("13800000018"));
        Bundle extras = new Bundle();
        extras.putString("id", Store.str(rec, "id"));
        // An address of a single space counts as empty, so the form must refuse it.
        Activity form = addressForm(open(PrizeDetailActivity.class, extras), "张三", "13800000018", " ");
        assertEquals("请输入收货地址", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // The placeholder from wonRice is untouched, so nothing was sent.
        assertEquals("1", Store.str(rec, "address"));
    }
}
