/*
 * Tests of logging in with WeChat and of binding WeChat to a wallet. Before each test,
 * weChatInstalled puts a package named com.tencent.mm in the package manager. requestSentToWeChat
 * checks that the next started activity belongs to that package. weChatAnswers builds
 * WXEntryActivity and gives it an auth answer carrying a chosen code. The tests rely on the same
 * code giving the same account: the first login with account-1 goes to phone binding, and the
 * second goes straight to MainActivity. A binding answer while logged in writes WeChat fields on
 * the user and keeps the token.
 */
package com.belvotix.jinong;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.EditText;

import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.manager.LoginManager;
import com.belvotix.jinong.ui.mine.login.BindPhoneNumberActivity;
import com.belvotix.jinong.ui.mine.login.LoginActivity;
import com.belvotix.jinong.ui.mine.suzerain.SuzerainWalletActivity;
import com.belvotix.jinong.utils.SpUtils;
import com.belvotix.jinong.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Job3WeChatLoginTest extends JobTestBase {
    private static final String PHONE = "13912340003";

    /** The WeChat app is a sign-in service, not rebuilt: only its package is present, so the SDK sends requests to it. */
    @Before
    public void weChatInstalled() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("0a0b")};
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /** WeChat hands the SDK's auth answer to WXEntryActivity. */
    private WXEntryActivity weChatAnswers(String code) {
        // A fresh entry screen is built for each answer; onResp is called on it directly, and
        // settle lets the server's reply be handled.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        entry.onResp(resp);
        settle();
        return entry;
    }

    private void weChatLoginTapped(MainActivity main) {
        click(main, R.id.view_bottom_center);
        LoginActivity login = (LoginActivity) follow(main);
        click(login, R.id.ll_we_chat_login);
        // The login screen closes once the request to WeChat is sent.
        assertTrue(login.isFinishing());
        requestSentToWeChat();
    }

    private void requestSentToWeChat() {
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void firstWeChatLoginBindsAPhoneAndTheNextLogsInAtOnce() {
        agreed();
        MainActivity main = open(MainActivity.class);
        weChatLoginTapped(main);
        // For an account with no phone yet, the entry screen opens BindPhoneNumberActivity.
        BindPhoneNumberActivity bind = (BindPhoneNumberActivity) follow(weChatAnswers("account-1"));
        ((EditText) view(bind, R.id.edit_phone)).setText(PHONE);
        click(bind, R.id.tv_send_again);
        ((EditText) view(bind, R.id.edit_code)).setText(server.store.lastCode(PHONE));
        // The agreement must be ticked before submit goes through.
        click(bind, R.id.iv_check_agree);
        click(bind, R.id.tv_submit);
        JsonObject user = server.store.userByToken((String) SpUtils.get(app, "tokon", ""));
        assertEquals(PHONE, Store.str(user, "phone"));
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());

        // exit() is called before the second login with the same account-1 code.
        MyApplication.getInstance().exit();
        weChatLoginTapped(main);
        WXEntryActivity entry = weChatAnswers("account-1");
        assertEquals(MainActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        // The new token finds the very record made at binding, so no second user exists.
        assertEquals(user, server.store.userByToken((String) SpUtils.get(app, "tokon", "")));
    }

    @Test
    public void aWalletBindingAnswerBindsWeChatAndLogsNothingIn() {
        JsonObject user = loggedIn(PHONE);
        String token = (String) SpUtils.get(app, "tokon", "");
        // Setting ownerId lets the user open the wallet screen directly.
        user.addProperty("ownerId", 1);
        click(open(SuzerainWalletActivity.class), R.id.rl_bind_vx);
        requestSentToWeChat();
        WXEntryActivity entry = weChatAnswers("account-2");
        settle();
        assertEquals("绑定微信成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Store.str(user, "wxOpenid").startsWith("o"));
        assertTrue(Store.str(user, "wxNickName").startsWith("微信用户"));
        // The token is unchanged: a binding answer logs no one in.
        assertEquals(token, SpUtils.get(app, "tokon", ""));
        assertTrue(entry.isFinishing());
        // The entry screen closes after binding and opens nothing.
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    /** A second answer from WeChat is handed to the entry screen already open, without failing it. */
    @Test
    public void aSecondWeChatAnswerReachesTheOpenEntryScreen() {
        agreed();
        // newIntent brings a second intent to the same instance after setup.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().newIntent(new Intent()).get();
        settle();
        assertFalse(entry.isFinishing());
    }
}
