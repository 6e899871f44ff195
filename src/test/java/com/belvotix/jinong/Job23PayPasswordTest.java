/*
 * Pay password tests that use the wallet settings screen returned by settings. Setting a password,
 * resetting it after an SMS code and changing it with the old one are each checked on the
 * payPassword field of the user's store record. A wrong code is checked by its toast and by no
 * activity starting. A wrong old password is checked by the change page still asking for it.
 */
package com.belvotix.jinong;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Job23PayPasswordTest extends WalletTestBase {

    private Activity settings(JsonObject me) {
        Activity wallet = openWallet(me);
        click(wallet, R.id.tv_wallet_setting);
        return follow(wallet);
    }

    @Test
    public void anOwnerSetsThePayPasswordAndResetsItWithAnSmsCode() {
        // An empty password makes settings show 未设置.
        JsonObject me = owner(loggedIn(ME), 0, "");
        Activity settings = settings(me);
        assertTrue(shown(settings).contains("未设置"));
        click(settings, R.id.rl_set_ps);
        Activity set = follow(settings);
        typePassword(set, "123456");
        assertTrue(set.isFinishing());
        assertEquals("123456", Store.str(me, "payPassword"));

        click(settings, R.id.rl_find_ps);
        Activity find = follow(settings);
        assertTrue(shown(find).contains(ME));
        click(find, R.id.tv_send_code);
        // lastCode reads the code the stub server sent to ME. Entering it alone opens the reset
        // page, with no submit tap.
        enter(find, R.id.ed_verify_code, server.store.lastCode(ME));
        Activity reset = follow(find);
        typePassword(reset, "654321");
        assertEquals("654321", Store.str(me, "payPassword"));
    }

    @Test
    public void aWrongCodeOrOldPasswordDoesNotLetThePasswordChange() {
        JsonObject me = owner(loggedIn(ME), 0, "123456");
        Activity settings = settings(me);
        click(settings, R.id.rl_find_ps);
        Activity find = follow(settings);
        click(find, R.id.tv_send_code);
        String code = server.store.lastCode(ME);
        // The code typed is sure to differ from the one sent: 0000, or 1111 when 0000 was sent.
        enter(find, R.id.ed_verify_code, code.equals("0000") ? "1111" : "0000");
        assertEquals("验证码错误", toast());
        assertNull(shadowOf(find).getNextStartedActivity());

        click(settings, R.id.rl_change_ps);
        Activity change = follow(settings);
        // A wrong old password keeps the page on its first step.
        typePassword(change, "111111");
        assertTrue(shown(change).contains("请输入原支付密码"));
        typePassword(change, "123456");
        assertTrue(shown(change).contains("请输入新的支付密码"));
        typePassword(change, "654321");
        assertEquals("654321", Store.str(me, "payPassword"));
    }
}
