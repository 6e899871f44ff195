/*
 * Tests of redeeming on CardVoucherApplyActivity, reached once through the Mine tab and otherwise
 * opened directly. coupon gives a fresh owner a coupon of the given kind through CouponRoutes.give
 * and returns the store record. The tests read that record after the screen acts and change it in
 * place to act for another counter. search types text into one field and taps one button. The same
 * helper serves the code searches and the amount and phone entries, whose button is tv_to_apply.
 */
package com.belvotix.jinong;

import android.app.Activity;
import android.widget.EditText;

import com.belvotix.jinong.ui.mine.suzerain.CardVoucherApplyActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.CouponRoutes;

import static org.junit.Assert.*;

/** Job 20: staff (the phones MineFragment lets in) redeem an owner's coupon or a promotion voucher by its code. */
public class Job20RedeemTest extends JobTestBase {

    private JsonObject coupon(int kind) {
        // The owner is a separate user from the logged-in staff phone and gets ownerId 7.
        JsonObject owner = server.store.newUser("13900000011");
        owner.addProperty("ownerId", 7);
        return CouponRoutes.give(server.store, owner, kind);
    }

    private void search(Activity page, int input, int button, String code) {
        ((EditText) view(page, input)).setText(code);
        click(page, button);
    }

    @Test
    public void staffRedeemsACouponByItsCode() {
        JsonObject coupon = coupon(3);
        loggedIn("13800000001");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tv_bottom_mine);
        click(main, R.id.cl_card_voucher_apply);
        Activity apply = follow(main);
        // The coupon's own couponsCode is searched, so the screen finds the record that was just
        // given.
        search(apply, R.id.ed_input_code, R.id.btn_search, coupon.get("couponsCode").getAsString());
        assertTrue(shown(apply).contains("农机服务体验券"));
        click(apply, R.id.lin_search_card);
        click(apply, R.id.tv_to_apply);
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
        // Redeeming moves couponsState on the store record from 0 to 1.
        assertEquals(1, coupon.get("couponsState").getAsInt());
    }

    @Test
    public void anUnknownCodeFindsNothingAndAUsedCouponIsNotUsedAgain() {
        JsonObject coupon = coupon(3);
        loggedIn("13800000001");
        Activity apply = open(CardVoucherApplyActivity.class);
        // A code that matches no coupon brings the toast 暂无查询数据 and nothing to apply.
        search(apply, R.id.ed_input_code, R.id.btn_search, "000000000000");
        assertEquals("暂无查询数据", ShadowToast.getTextOfLatestToast());

        search(apply, R.id.ed_input_code, R.id.btn_search, coupon.get("couponsCode").getAsString());
        // The state changes after the search but before applying, so the refusal comes from the
        // server's check at apply time.
        coupon.addProperty("couponsState", 1);   // redeemed meanwhile at another counter
        click(apply, R.id.lin_search_card);
        click(apply, R.id.tv_to_apply);
        assertEquals("卡券已使用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDiscountCouponIsUsedInPartsWithinItsBalance() {
        JsonObject coupon = coupon(2);
        loggedIn("13800000001");
        Activity apply = open(CardVoucherApplyActivity.class);
        search(apply, R.id.ed_input_code, R.id.btn_search, coupon.get("couponsCode").getAsString());
        click(apply, R.id.lin_search_card);
        // The balance starts at 20000 cents (16420 + 3580 = 20000), so 200.01 is one cent over it
        // and is refused.
        search(apply, R.id.ed_apply_count, R.id.tv_to_apply, "200.01");
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        search(apply, R.id.ed_apply_count, R.id.tv_to_apply, "35.8");  // 35.8 * 100 is 3579.9999…
        // 20000 − 3580 = 16420. The amount counts as 3580 cents, not the 3579 that cutting off the
        // floating product would give.
        assertEquals(16420, coupon.get("discountLimit").getAsInt());
        assertTrue(shown(apply).contains("可用余额:164.20"));
        // Part of the balance remains, so the coupon stays unused (state 0).
        assertEquals(0, coupon.get("couponsState").getAsInt());
    }

    @Test
    public void aPromotionVoucherIsRedeemedForAPhoneOnce() {
        loggedIn("13800000001");
        Activity apply = open(CardVoucherApplyActivity.class);
        // The second input and button pair searches promotion vouchers instead of owner coupons.
        search(apply, R.id.ed_input_code_two, R.id.btn_search_two, "880001");
        assertTrue(shown(apply).contains("推广员王芳"));
        click(apply, R.id.lin_spread_search_card);
        search(apply, R.id.ed_apply_phone, R.id.tv_to_apply, "13900000022");
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
        JsonObject voucher = server.store.get("popularizes", 1);
        // Redeeming sets the voucher's state to 1 and stores the phone typed on it.
        assertEquals(1, voucher.get("state").getAsInt());
        assertEquals("13900000022", voucher.get("phone").getAsString());
    }
}
