/*
 * One test walks withdrawing from the wallet. With no WeChat bound, the withdraw page leads to
 * binding and moves nothing. After a package named com.tencent.mm is installed and WXEntryActivity
 * receives an auth answer, the user record gains a WeChat nickname. The withdrawal then goes
 * through, writes a bill naming that nickname, and unbinding clears wxOpenid. The wallet is
 * reopened after binding so it reads the new state.
 */
package com.belvotix.jinong;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.belvotix.jinong.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Job22WithdrawTest extends WalletTestBase {

    @Test
    public void withdrawingAsksToBindWeChatFirstAndGoesThroughOnceBound() {
        JsonObject me = owner(loggedIn(ME), 10000, "123456");
        Activity wallet = openWallet(me);
        assertTrue(shown(wallet).contains("未绑定"));
        click(wallet, R.id.tv_withdraw);
        Activity withdraw = follow(wallet);
        enter(withdraw, R.id.ed_input_with, "10");
        click(withdraw, R.id.btn_withdraw);
        click(withdraw, R.id.tv_to_bind);
        // Choosing to bind closes the withdraw page, and the balance stays 10000.
        assertTrue(withdraw.isFinishing());
        assertEquals(10000, balance(me));

        // WeChat is on the phone: the wallet asks it to authorise, and WeChat answers WXEntryActivity
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        click(wallet, R.id.rl_bind_vx);
        assertTrue(wallet.isFinishing());
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wx-auth-code";
        // onResp gets the auth code the way WeChat's reply would bring it to the entry screen, and
        // settle lets the server's answer be handled.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(answer);
        settle();
        String nickName = Store.str(me, "wxNickName");
        assertTrue(nickName.startsWith("微信用户"));

        wallet = openWallet(me);
        assertTrue(shown(wallet).contains("已绑定"));
        click(wallet, R.id.rl_bind_vx);
        // The bound page opened here stays open until its unbind button is tapped at the end.
        Activity bound = follow(wallet);
        assertTrue(shown(bound).contains(nickName));
        click(wallet, R.id.tv_withdraw);
        withdraw = follow(wallet);
        assertTrue(shown(withdraw).contains(nickName));
        enter(withdraw, R.id.ed_input_with, "10");
        click(withdraw, R.id.btn_withdraw);
        assertTrue(shown(withdraw).contains("提现申请已提交"));
        // Withdrawing 10 takes 1000 cents: 10000 − 1000 = 9000.
        assertEquals(9000, balance(me));
        JsonObject bill = server.store.first("walletBills", b -> Store.eq(b, "userId", me));
        assertEquals(7, Store.num(bill, "dealReason"));
        // The withdraw account on the bill is the bound WeChat nickname.
        assertEquals(nickName, Store.str(bill, "withdrawAccount"));
        click(bound, R.id.btn_unbind);
        assertTrue(bound.isFinishing());
        assertEquals("", Store.str(me, "wxOpenid"));
    }
}
