/*
 * Exercises the coupon screens, the monthly limit on mailing requests, and tracking and receipt
 * confirmation for a shipped request. owner() turns a logged-in user into an owner by writing
 * owner flags onto the user row, gives coupons through CouponRoutes and can add an address in use.
 * It returns the first coupon so tests can open that coupon's detail. The voucher screen's pages
 * are reached through their fragment tags, and clicked() lets a tap be chained into follow().
 */
package com.belvotix.jinong;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotix.jinong.ui.mine.suzerain.CardVoucherActivity;
import com.belvotix.jinong.ui.mine.suzerain.CardVoucherDetailActivity;
import com.belvotix.jinong.ui.mine.suzerain.SuzerainPostActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.CouponRoutes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 19: an owner's coupons, the request to mail the goods of some, and the post records. */
public class Job19CouponsTest extends JobTestBase {

    /** An owner (made by paying for an owner package) holding rice coupons, with an address in use. */
    private JsonObject owner(int riceCoupons, boolean address) {
        JsonObject owner = loggedIn("13900000011");
        // The owner id and flags are written onto the user row directly, so the centre sees an
        // identified, signed owner.
        owner.addProperty("ownerId", 7);
        owner.addProperty("ownerIdentified", true);
        owner.addProperty("ownerSigned", true);
        JsonObject first = null;
        for (int i = 0; i < riceCoupons; i++) {
            // Each call gives this owner one coupon; the first is kept as the return value.
            JsonObject c = CouponRoutes.give(server.store, owner, 1);
            if (first == null) first = c;
        }
        if (address) {
            JsonObject a = new JsonObject();
            a.addProperty("userId", owner.get("id").getAsInt());
            a.addProperty("recipient", "张三");
            a.addProperty("phone", "13900000011");
            a.addProperty("completeAddr", "黑龙江省五常市幸福村1号");
            // An isUse of 1 marks this address as the one in use, which the mailing page fills in.
            a.addProperty("isUse", 1);
            server.store.insert("addresses", a);
        }
        // This is null when riceCoupons is 0.
        return first;
    }

    private static RecyclerView tab(Activity vouchers, int position) {
        // Pager fragments are tagged "f" plus their item id, which equals the position for a
        // default adapter, so tabs 0 and 1 are found without touching the pager.
        return ((FragmentActivity) vouchers).getSupportFragmentManager().findFragmentByTag("f" + position)
                .requireView().findViewById(R.id.recyclerView_news_list);
    }

    private static void tap(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
    }

    private Activity detail(JsonObject coupon) {
        Bundle b = new Bundle();
        b.putString("couponsCode", coupon.get("couponsCode").getAsString());
        return open(CardVoucherDetailActivity.class, b);
    }

    @Test
    public void mailRiceFromMyCouponsThenSeeItInPostRecords() {
        owner(2, true);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.tv_bottom_mine);
        click(main, R.id.cl_card_voucher);
        Activity vouchers = follow(main);
        // Both coupons given by owner(2, true) are listed on the first tab.
        assertEquals(2, tab(vouchers, 0).getAdapter().getItemCount());
        tap(tab(vouchers, 0), 0);
        Activity detail = follow(vouchers);
        assertTrue(((ImageView) view(detail, R.id.img_qr)).getDrawable() instanceof BitmapDrawable);
        click(detail, R.id.btn_apply_send);
        Activity place = follow(detail);
        assertTrue(shown(place).contains("张三/13900000011"));
        // Of the two coupons, one is being used, which leaves one.
        assertTrue(shown(place).contains("还有1张可用"));
        click(place, R.id.btn_submit_post);
        assertTrue(place.isFinishing());

        vouchers = open(CardVoucherActivity.class);
        // After the request, one coupon stays on the first tab and the mailed one moves to the
        // second.
        assertEquals(1, tab(vouchers, 0).getAdapter().getItemCount());
        assertEquals(1, tab(vouchers, 1).getAdapter().getItemCount());

        click(main, R.id.cl_vip);
        Activity vip = follow(main);
        click(vip, R.id.rl_post_record);
        Activity posts = follow(vip);
        String list = shown(posts);
        assertTrue(list, list.contains("五常大米提货券") && list.contains("x1张") && list.contains("未发货"));
        tap(view(posts, R.id.rec_post), 0);
        Activity record = follow(posts);
        assertTrue(shown(record).contains("待发货"));
    }

    @Test
    public void oneRequestTakesTheChosenCouponsUpToTheMonthlyLimit() {
        JsonObject first = owner(3, true);
        // Opens the first coupon's detail, taps apply and follows on to the mailing page.
        Activity place = follow(clicked(detail(first), R.id.btn_apply_send));
        click(place, R.id.rl_more_card);
        Activity canUse = follow(place);
        RecyclerView rows = view(canUse, R.id.rec_can_user);
        // Of the two remaining coupons the picker offers only one row, which brings the request to
        // the limit of two.
        assertEquals(1, rows.getAdapter().getItemCount());
        tap(rows, 0);
        click(canUse, R.id.btn_sure_choose);
        // Robolectric does not deliver activity results between activities, so the picker's result
        // is handed to the mailing page by hand.
        shadowOf(place).receiveResult(canUse.getIntent(), shadowOf(canUse).getResultCode(), shadowOf(canUse).getResultIntent());
        settle();
        // The request holds two coupons, giving 20 jin in all.
        assertTrue(shown(place).contains("使用2张  共20斤"));
        click(place, R.id.btn_submit_post);

        JsonObject request = server.store.table("mailApplies").get(0);
        assertEquals(2, request.get("useNum").getAsInt());
        // Both chosen coupons carry the request's applyNumber.
        assertEquals(2, server.store.count("coupons", c -> c.get("applyNumber").getAsString().equals(request.get("applyNumber").getAsString())));
        JsonObject third = server.store.table("coupons").get(2);
        // The third coupon stays unused (state 0), but the month's limit is now spent.
        assertEquals(0, third.get("couponsState").getAsInt());
        Activity limited = detail(third);
        // That coupon's detail hides the apply button and shows the limit hint instead.
        assertEquals(View.GONE, view(limited, R.id.btn_apply_send).getVisibility());
        assertEquals(View.VISIBLE, view(limited, R.id.tv_hint_max).getVisibility());
    }

    @Test
    public void submitWithoutAnAddressAsksForOne() {
        Activity place = follow(clicked(detail(owner(1, false)), R.id.btn_apply_send));
        click(place, R.id.btn_submit_post);
        assertEquals(place.getString(R.string.str_please_add_address), ShadowToast.getTextOfLatestToast());
        // No request reaches the server without an address.
        assertTrue(server.store.table("mailApplies").isEmpty());
    }

    @Test
    public void shippedRequestShowsTrackingAndIsConfirmedOnce() {
        // One coupon with an address, submitted straight away, gives the single request read
        // below.
        click(follow(clicked(detail(owner(1, true)), R.id.btn_apply_send)), R.id.btn_submit_post);
        JsonObject request = server.store.table("mailApplies").get(0);
        request.addProperty("applyState", 1);   // shipped by the back office, reported by the carrier
        request.addProperty("deliveryTime", "2024-05-02 10:00:00");
        JsonObject step = new JsonObject();
        step.addProperty("applyId", request.get("id").getAsInt());
        step.addProperty("time", "2024-05-02 10:00:00");
        step.addProperty("status", "运输中");
        step.addProperty("context", "快件已发出");
        // The tracking step is tied to the request by its id.
        server.store.insert("mailTracks", step);

        Activity posts = open(SuzerainPostActivity.class);
        tap(view(posts, R.id.rec_post), 0);
        Activity record = follow(posts);
        assertTrue(shown(record).contains("快件已发出"));
        click(record, R.id.lin_see_logistics);
        assertEquals(2, ((RecyclerView) view(follow(record), R.id.rec_log)).getAdapter().getItemCount());
        // Receipt is confirmed twice: the first attempt is accepted, and the second is refused as
        // already done.
        click(record, R.id.btn_confirm_get);
        click(record, R.id.tv_to_apply);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        click(record, R.id.btn_confirm_get);
        click(record, R.id.tv_to_apply);
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps the view and hands back the same activity, so a tap can be nested inside follow(...).
     */
    private Activity clicked(Activity activity, int id) {
        click(activity, id);
        return activity;
    }
}
