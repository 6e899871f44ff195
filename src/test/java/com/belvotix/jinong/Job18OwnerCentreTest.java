/*
 * Checks the owner centre: inviting friends, reminders, an after-sales refund, the
 * customer-service call, renewal for an ended owner, and the identification and contract steps.
 * owner() makes owners without the UI by posting the balance purchase straight to the stub server
 * with a login token, so each test starts from an owner row already in the store. The contract
 * flow mimics the WebView by fetching its URLs with a plain GET, which changes the signing state
 * on the server. It then returns to the member centre to see the new state. pause() spaces out
 * taps that the app would otherwise drop as too fast.
 */
package com.belvotix.jinong;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvotix.jinong.ui.mine.suzerain.CommitOrderActivity;
import com.belvotix.jinong.ui.mine.suzerain.SuzerainActivity;
import com.belvotix.jinong.ui.mine.suzerain.SuzerainAfterServiceActivity;
import com.belvotix.jinong.ui.mine.suzerain.SuzerainIdentifyActivity;
import com.belvotix.jinong.ui.mine.suzerain.SuzerainInviteActivity;
import com.belvotix.jinong.ui.mine.suzerain.VipActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Job18OwnerCentreTest extends JobTestBase {

    /** Fixture: this phone's user buys package 1 from the balance on the server, invited by an owner id (0 = none). */
    private JsonObject owner(String phone, int invitedOwnerId) throws IOException {
        JsonObject user = server.store.newUser(phone);
        user.addProperty("payPassword", "123456");
        // 99900 fen is exactly the package price, so the purchase succeeds and leaves nothing
        // over.
        user.addProperty("balance", 99900);
        // An invitedOwnerId of 0 means no inviter.
        String body = "{\"packageId\":1,\"invitedOwnerId\":" + invitedOwnerId + "}";
        Request request = new Request.Builder().url(server.baseUrl() + "ownerOrder/ownerBalancePay").header("token", server.store.login(user))
                .post(RequestBody.create(body, MediaType.get("application/json"))).build();
        // Try-with-resources closes the response once its body has been read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"success\":true"));
        }
        return user;
    }

    /** AppUtils.isFastClick lets through only taps a second apart. */
    private static void pause() {
        try {
            // The pause runs slightly over the one-second window, so timing jitter cannot make the
            // next tap count as fast.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the page as the app's WebView does: a plain GET of its address. */
    private static String openPage(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    private String nextUrl(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The latest toast is used as the failure message, so a refused tap shows why no page
        // opened.
        assertNotNull(ShadowToast.getTextOfLatestToast(), next);
        return next.getStringExtra("url");
    }

    @Test
    public void ownerCentreInvitesFriendsAndTakesAnAfterSalesRequest() throws IOException {
        JsonObject me = owner("13900000018", 0);
        // The friend's purchase names the first owner's id as inviter, which the centre counts as
        // one invitation.
        JsonObject friend = owner("13900000019", Store.num(me, "ownerId"));
        // Logging in as the first owner makes the screens show that owner's side.
        loggedIn("13900000018");
        Activity main = open(MainActivity.class);
        click(main, R.id.tv_bottom_mine);
        // Without this pause, the bottom-tab tap just before would make the member-centre tap
        // count as fast.
        pause();
        click(main, R.id.cl_vip);
        Activity vip = follow(main);
        assertTrue(shown(vip).contains("已邀请1人"));

        click(vip, R.id.rl_invite);
        Activity invite = follow(vip);
        assertTrue(invite instanceof SuzerainInviteActivity);
        assertTrue(shown(invite).contains("JN000001"));
        assertNotNull(((ImageView) view(invite, R.id.img_qr)).getDrawable());
        RecyclerView friends = view(invite, R.id.rec_invite);
        assertTrue(shown(invite).contains("用户0019\n否"));
        pause();
        friends.getChildAt(0).findViewById(R.id.item_btn_remind).performClick();
        settle();
        assertEquals("短信提醒成功", ShadowToast.getTextOfLatestToast());
        // The reminder is recorded on the friend's owner row, not on the inviter's.
        assertEquals(1, Store.num(server.store.get("owners", Store.num(friend, "ownerId")), "reminded"));

        click(vip, R.id.tv_require_after);
        Activity after = follow(vip);
        assertTrue(after instanceof SuzerainAfterServiceActivity);
        ((EditText) view(after, R.id.ed_req_reason)).setText("不想要了");
        click(after, R.id.btn_apply_refund);
        JsonObject refund = server.store.first("ownerRefunds", r -> Store.eq(r, "ownerId", Store.num(me, "ownerId")));
        assertEquals("不想要了", Store.str(refund, "refundCause"));
        // The refund asks for the full 99900 paid by owner().
        assertEquals(99900, Store.num(refund, "refundAmount"));
        assertTrue(after.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(vip, R.id.tv_call_service);
        click(vip, R.id.bu_to_phone);
        assertEquals("tel:4000000000", shadowOf(vip).getNextStartedActivity().getDataString());

        click(main, R.id.cl_wallet);
        Activity wallet = follow(main);
        click(wallet, R.id.rl_wallet_detail);
        Activity bills = follow(wallet);
        // The first bill row opens the refund's details, which show the pending state and the
        // reason typed above.
        Job10MarketTest.row(view(bills, R.id.rec_bill), 0).performClick();
        settle();
        assertTrue(shown(bills).contains("待审核") && shown(bills).contains("不想要了"));
    }

    /** An owner whose end time has passed is sent from the owner page to buy again, not to the member centre. */
    @Test
    public void anEndedOwnerIsSentToRenew() throws IOException {
        JsonObject me = owner("13900000018", 0);
        // An end time in the past marks this owner as ended, even though the purchase has just
        // succeeded.
        server.store.get("owners", Store.num(me, "ownerId")).addProperty("ownerEndTime", "2020.01.01");
        loggedIn("13900000018");
        Activity landing = open(SuzerainActivity.class);
        click(landing, R.id.btn_be_suzerain);
        assertTrue(follow(landing) instanceof CommitOrderActivity);
    }

    @Test
    public void identifyAndContractFollowTheSigningStates() throws IOException {
        owner("13900000018", 0);
        loggedIn("13900000018");
        Activity main = open(MainActivity.class);
        click(main, R.id.tv_bottom_mine);
        assertTrue(shown(main).contains("请先完成实名认证"));
        click(main, R.id.tv_to_apply);
        Activity identify = follow(main);
        assertTrue(identify instanceof SuzerainIdentifyActivity);
        assertTrue(shown(identify).contains("13900000018"));
        click(identify, R.id.btn_identify);
        // The identification URL is kept and opened only later, so the centre can first be seen
        // before identification.
        String verifyPage = nextUrl(identify);

        Activity landing = open(SuzerainActivity.class);
        click(landing, R.id.btn_be_suzerain);
        Activity vip = follow(landing);
        assertTrue(vip instanceof VipActivity);
        assertTrue(shown(vip).contains("未实名") && shown(vip).contains("未生成"));
        pause();
        click(vip, R.id.rl_contract);
        // The contract is refused until identification is done.
        assertEquals("请先实名认证", ShadowToast.getTextOfLatestToast());

        // Fetching the page completes identification on the server, as finishing it in the WebView
        // would.
        assertTrue(openPage(verifyPage).contains("实名认证已完成"));
        returnTo(vip);
        assertTrue(shown(vip).contains("已实名") && shown(vip).contains("未签署"));
        pause();
        click(vip, R.id.rl_contract);
        // Once the owner is identified, fetching the contract URL signs the contract.
        assertTrue(openPage(nextUrl(vip)).contains("合同已签署"));
        returnTo(vip);
        assertTrue(shown(vip).contains("已签署"));
        pause();
        click(vip, R.id.rl_contract);
        // Once the contract is signed, the same tap opens a contract address instead of a signing
        // page.
        assertTrue(nextUrl(vip).contains("fdd/contract"));
    }
}
