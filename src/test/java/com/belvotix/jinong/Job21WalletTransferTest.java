/*
 * Wallet transfer tests built on WalletTestBase, whose owner sets a user's balance in cents and
 * pay password and whose balance reads it back. The first test walks from the Mine tab to the
 * wallet, the transfer page and the bill list. The others open SuzerainGiveToActivity directly,
 * and one picks the payee through the friend picker. Amounts are typed as yuan and checked in
 * cents, so 12.34 moves 1234. Each refusal is checked by its toast and by balances and bills left
 * as they were.
 */
package com.belvotix.jinong;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.belvotix.jinong.ui.mine.suzerain.SuzerainFriendActivity;
import com.belvotix.jinong.ui.mine.suzerain.SuzerainGiveToActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Job21WalletTransferTest extends WalletTestBase {

    @Test
    public void anOwnerSeesTheBalanceAndTransfersToAPayeeFoundByPhone() {
        // 10000 cents shows as 100.00 on the wallet screen.
        JsonObject me = owner(loggedIn(ME), 10000, "123456");
        JsonObject payee = owner(server.store.newUser(PAYEE), 0, "");
        Activity main = open(MainActivity.class);
        click(main, R.id.tv_bottom_mine);
        click(main, R.id.cl_wallet);
        Activity wallet = follow(main);
        assertTrue(shown(wallet).contains("100.00"));

        click(wallet, R.id.tv_giveto);
        Activity giveTo = follow(wallet);
        enter(giveTo, R.id.ed_input_name, PAYEE);
        // Two seconds of main-looper time pass after typing, so work posted with a delay, such as
        // the payee search, gets to run before its first result row is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        row(giveTo, R.id.rec_search, 0).performClick();
        enter(giveTo, R.id.ed_input_money, "12.34");
        click(giveTo, R.id.btn_give);
        pay("123456");
        view(giveTo, R.id.tv_back_wallet);
        // 10000 − 1234 = 8766 cents stay with the payer.
        assertEquals(10000 - 1234, balance(me));
        assertEquals(1234, balance(payee));
        // Exactly one bill of dealType 1 is written for the payee.
        assertEquals(1, server.store.count("walletBills", b -> Store.eq(b, "userId", payee) && Store.num(b, "dealType") == 1));

        click(wallet, R.id.rl_wallet_detail);
        Activity bills = follow(wallet);
        // The payer's bill names the payee and shows the amount with a minus sign. After the row
        // is clicked, the detail shows the payee's phone with the middle digits hidden.
        assertTrue(shown(bills).contains("转赠给用户0002") && shown(bills).contains("-12.34"));
        row(bills, R.id.rec_bill, 0).performClick();
        settle();
        assertTrue(shown(bills).contains("138****0002"));
    }

    @Test
    public void aTransferOverTheBalanceOrWithAWrongPasswordChangesNothing() {
        JsonObject me = owner(loggedIn(ME), 10000, "123456");
        JsonObject friend = owner(server.store.newUser(PAYEE), 0, "");
        // A follows row from me to the friend makes the friend the first row of the friend picker.
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", Store.num(me, "id"));
        follow.addProperty("followUserId", Store.num(friend, "id"));
        server.store.insert("follows", follow);
        Activity giveTo = open(SuzerainGiveToActivity.class);
        click(giveTo, R.id.tv_friend);
        Intent pick = shadowOf(giveTo).getNextStartedActivity();
        // The picker is built from the intent that tv_friend queued. Its result is then handed
        // back to giveTo by hand with receiveResult, because Robolectric does not pass results
        // between activities on its own.
        Activity friends = Robolectric.buildActivity(SuzerainFriendActivity.class, pick).setup().get();
        settle();
        row(friends, R.id.rec_friend, 0).performClick();
        click(friends, R.id.btn_friend_sure);
        shadowOf(giveTo).receiveResult(pick, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());

        // Three decimal places are refused before the password dialog opens, which the null latest
        // dialog confirms.
        enter(giveTo, R.id.ed_input_money, "12.345");
        click(giveTo, R.id.btn_give);
        assertEquals("请输入正确的金额", toast());
        assertNull(ShadowDialog.getLatestDialog());
        // 100.01 is one cent over the 100.00 balance. It gets past the amount check and is refused
        // after the password.
        enter(giveTo, R.id.ed_input_money, "100.01");
        click(giveTo, R.id.btn_give);
        pay("123456");
        assertEquals("余额不足", toast());
        enter(giveTo, R.id.ed_input_money, "1");
        click(giveTo, R.id.btn_give);
        pay("654321");
        assertEquals("支付密码错误", toast());
        // None of the three attempts moves money or writes a bill.
        assertEquals(10000, balance(me));
        assertEquals(0, balance(friend));
        assertEquals(0, server.store.table("walletBills").size());
    }

    /** Editing the name after a payee was picked drops the payee, so the transfer asks for one again. */
    @Test
    public void editingTheNameAfterPickingAPayeeAsksForAPayeeAgain() {
        owner(loggedIn(ME), 10000, "123456");
        JsonObject payee = owner(server.store.newUser(PAYEE), 0, "");
        Activity giveTo = open(SuzerainGiveToActivity.class);
        enter(giveTo, R.id.ed_input_name, PAYEE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        row(giveTo, R.id.rec_search, 0).performClick();
        // Typing another phone into the name field after the pick drops the picked payee.
        enter(giveTo, R.id.ed_input_name, "13800000003");
        enter(giveTo, R.id.ed_input_money, "1");
        click(giveTo, R.id.btn_give);
        assertEquals("请选择收款人", toast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, balance(payee));
    }
}
