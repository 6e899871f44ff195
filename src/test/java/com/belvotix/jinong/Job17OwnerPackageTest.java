/*
 * Buys the owner package through the checkout screens and checks the money, the owner row and the
 * records the stub server keeps. checkout gives a user a pay password and a balance, walks from
 * the landing page to the order and ticks the agreement. payWithPassword then types digits on the
 * password dialog and settles the resulting call. The tests cover a balance purchase with an
 * inviter's code, the spread package, two refused payments that must leave every table unchanged,
 * and a WeChat order that is created but never paid. Balances are in fen, so 100000 shows as
 * 1000.00 and the 999.00 price is 99900.
 */
package com.belvotix.jinong;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvotix.jinong.ui.mine.suzerain.CommitOrderActivity;
import com.belvotix.jinong.ui.mine.suzerain.SuzerainActivity;
import com.belvotix.jinong.ui.mine.suzerain.SuzerainPaySucessActivity;
import com.belvotix.jinong.ui.mine.suzerain.SuzerainRecordActivity;
import com.belvotix.jinong.ui.mine.suzerain.VipActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Job17OwnerPackageTest extends JobTestBase {

    /** A logged-in user with a pay password and this balance (fen), on the checkout reached from the owner landing page. */
    private Activity checkout(JsonObject user, int balance) {
        // These are set on the stored user row, so the server checks this password and spends this
        // balance.
        user.addProperty("payPassword", "123456");
        user.addProperty("balance", balance);
        Activity landing = open(SuzerainActivity.class);
        assertTrue(shown(landing).contains("成为庄主可享"));
        click(landing, R.id.btn_be_suzerain);
        Activity order = follow(landing);
        assertTrue(order instanceof CommitOrderActivity);
        assertTrue(shown(order).contains("庄主年卡\n999.00元"));
        // The agreement is ticked here, so callers can go straight to paying.
        click(order, R.id.img_suzerain_agree);
        return order;
    }

    /**
     * Taps each digit on the most recent dialog, then settles so the pay request and its reply are
     * processed before the caller asserts.
     */
    private void payWithPassword(String password) {
        View pad = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (char digit : password.toCharArray()) key(pad, String.valueOf(digit)).performClick();
        settle();
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given text; returns
     * null when no view in the tree matches.
     */
    private static View key(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = key(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void buyPackageWithBalanceMakesTheUserAnOwner() {
        JsonObject inviter = new JsonObject();
        // The inviter needs both a user row and an owner row whose number the buyer can type as an
        // invite code.
        inviter.addProperty("userId", Store.num(server.store.newUser("13900000016"), "id"));
        inviter.addProperty("ownerNum", "JN000001");
        server.store.insert("owners", inviter);
        JsonObject user = loggedIn("13900000017");
        Activity order = checkout(user, 100000);
        assertTrue(shown(order).contains("(当前余额:1000.00)"));
        ((EditText) view(order, R.id.ed_invite_code)).setText("JN000009");
        // Settling lets the lookup for the typed code finish before its toast is read.
        settle();
        assertEquals("未找到该庄主", ShadowToast.getTextOfLatestToast());
        ((EditText) view(order, R.id.ed_invite_code)).setText("JN000001");
        settle();
        assertTrue(shown(order).contains("好友名称:用户0016"));
        click(order, R.id.btn_pay);
        payWithPassword("123456");

        Activity success = follow(order);
        assertTrue(success instanceof SuzerainPaySucessActivity);
        // 100000 minus the 99900 price leaves 100 fen.
        assertEquals(100, Store.num(user, "balance"));
        assertEquals(1, server.store.count("walletBills", b -> Store.eq(b, "userId", user) && Store.num(b, "dealAmount") == 99900));
        assertEquals(View.VISIBLE, view(success, R.id.btn_to_verify).getVisibility());

        click(success, R.id.tv_see_detail);
        Activity vip = follow(success);
        assertTrue(vip instanceof VipActivity);
        String centre = shown(vip);
        // The inviter's owner row was inserted first, so the buyer's row points at id 1.
        assertEquals(1, Store.num(server.store.get("owners", Store.num(user, "ownerId")), "invitedOwnerId"));
        // The buyer's owner row is the second one, hence the next member code; the message
        // argument prints the whole page when a part is missing.
        assertTrue(centre, centre.contains("会员码:JN000002") && centre.contains("有效期:") && centre.contains("未实名") && centre.contains("2张"));
        click(vip, R.id.btn_record);
        Activity history = follow(vip);
        assertTrue(history instanceof SuzerainRecordActivity);
        String record = shown(history);
        assertTrue(record, record.contains("庄主年卡\n") && record.contains("999.0\n") && record.contains("余额支付"));
    }

    /** The spread package's checkout pays from the balance with the pay password too. */
    @Test
    public void theSpreadPackageIsPaidFromTheBalance() {
        JsonObject user = loggedIn("13900000017");
        Activity order = checkout(user, 100000);
        click(order, R.id.tv_buy_spread);
        Activity spread = follow(order);
        click(spread, R.id.img_suzerain_agree);
        click(spread, R.id.btn_pay);
        payWithPassword("123456");
        assertTrue(follow(spread) instanceof VipActivity);
        assertTrue(Store.num(user, "ownerId") != 0);
    }

    @Test
    public void balanceShortOfThePriceOrAWrongPasswordChangesNothing() {
        JsonObject user = loggedIn("13900000017");
        // 500 fen is far short of 99900, so the first payment is refused on the balance alone.
        Activity order = checkout(user, 500);
        click(order, R.id.btn_pay);
        payWithPassword("123456");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        click(order, R.id.btn_pay);
        // The balance refusal leaves the user on the order, so a second tap opens the dialog again
        // to try a wrong password.
        payWithPassword("654321");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("密码"));

        assertNull(shadowOf(order).getNextStartedActivity());
        assertEquals(500, Store.num(user, "balance"));
        assertEquals(0, Store.num(user, "ownerId"));
        // Neither attempt may leave an order or a bill in any table.
        assertEquals(0, server.store.table("ownerOrders").size() + server.store.table("walletBills").size());
    }

    @Test
    public void unpaidWeChatOrderStaysUnpaid() {
        JsonObject user = loggedIn("13900000017");
        Activity order = checkout(user, 0);
        // Choosing WeChat creates an order on the server, but no payment completes in the test.
        click(order, R.id.rl_vx_pay);
        click(order, R.id.btn_pay);
        JsonObject wxOrder = server.store.first("ownerOrders", o -> Store.eq(o, "userId", user));
        assertEquals("微信支付", Store.str(wxOrder, "payTypeName"));
        assertEquals(0, Store.num(wxOrder, "status"));
        assertEquals(0, Store.num(user, "ownerId"));

        Activity history = open(SuzerainRecordActivity.class);
        // The unpaid order does not show on the record page, which falls back to its empty view.
        assertEquals(View.VISIBLE, view(history, R.id.cl_no_data).getVisibility());
    }
}
