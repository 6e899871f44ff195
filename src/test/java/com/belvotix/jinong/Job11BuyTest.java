/*
 * Exercises buying against the stub store: paying from the balance with the pay password, a wrong
 * password and sold-out stock, points orders limited by the user's points, and typed quantities
 * capped by a spec's stock. payer seeds a logged-in user with a balance, a pay password and one
 * address. chooseAddress moves from the choose screen to the order screen and picks that address.
 * typePass taps digit keys in the latest dialog. Assertions read the store's users and tables
 * directly to check what was charged and what was ordered.
 */
package com.belvotix.jinong;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvotix.jinong.ui.home.shop.ChooseShopActivity;
import com.belvotix.jinong.ui.home.shop.ShopActivity;
import com.belvotix.jinong.ui.mine.activity.PaymentSucceActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Job11BuyTest extends JobTestBase {

    /** Shop → 认养一头黑猪 → buy → address → balance with the pay password → paid. */
    @Test
    public void buyFromTheShopPayingFromTheBalance() {
        JsonObject user = payer();
        Activity shop = open(ShopActivity.class);
        // Row 1 of the shop list is opened; row lays the list out first so the row view exists to
        // be clicked.
        Job10MarketTest.row(view(shop, R.id.shop_recyclerview), 1).performClick();
        Activity detail = follow(shop);
        click(detail, R.id.tv_buy);
        Activity order = chooseAddress(follow(detail));
        assertTrue(shown(order).contains("李四/13900000000"));
        click(order, R.id.cl_balance_pay);
        click(order, R.id.tv_confirm_pay);
        typePass("123456");
        // Payment success is judged by the next started activity being the payment-success screen.
        assertEquals(PaymentSucceActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        // The seeded 150000 drops to 30000, so the order cost 120000 in the store's balance units.
        assertEquals(30000, Store.num(user, "balance"));
        // Status and recipient are joined into one string, so a single assertEquals checks both on
        // the only order.
        assertEquals("待发货李四", Store.str(server.store.table("orders").get(0), "status") + Store.str(server.store.table("orders").get(0), "recipient"));
    }

    /** 高山萝卜 is sold out (8 of 8): a wrong pay password, then the right one, and neither orders nor pays. */
    @Test
    public void wrongPayPasswordOrSoldOutNeitherOrdersNorPays() {
        JsonObject user = payer();
        // Product 6 with type 2 is opened straight on the choose screen, skipping the shop list.
        Activity order = chooseAddress(open(ChooseShopActivity.class, product("6", 2)));
        click(order, R.id.cl_balance_pay);
        click(order, R.id.tv_confirm_pay);
        typePass("654321");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // After the wrong password the confirm button is tapped again, so a new password dialog
        // becomes the latest one.
        click(order, R.id.tv_confirm_pay);
        typePass("123456");
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // Neither failure charged the seeded 150000 or wrote an order row.
        assertEquals(150000, Store.num(user, "balance"));
        assertTrue(server.store.table("orders").isEmpty());
    }

    /** 农家土豆 costs 50 points a bag: with 120 points 3 bags are refused, 2 bought; then 红富士苹果 (100 points) can't be chosen. */
    @Test
    public void pointsOrderIsRefusedBeyondTheUsersPoints() {
        JsonObject user = loggedIn("13800000011");
        // With 120 points, 3 bags at 50 need 150 and are refused, while 2 need 100 and leave the
        // 20 asserted below.
        user.addProperty("integral", 120);
        Activity choose = open(ChooseShopActivity.class, product("5", 2));
        assertEquals("积分不足", pointsOrder(choose, "3"));
        assertTrue(server.store.table("orders").isEmpty());
        pointsOrder(choose, "2");
        assertEquals(20, Store.num(user, "integral"));
        assertEquals("待发货", Store.str(server.store.table("orders").get(0), "status"));

        // Product 4 needs 100 points, more than the 20 left, so the warning shows and confirm is
        // not clickable.
        choose = open(ChooseShopActivity.class, product("4", 2));
        assertEquals(View.VISIBLE, view(choose, R.id.tv_not_enough_integral).getVisibility());
        assertFalse(view(choose, R.id.tv_confirm).isClickable());
    }

    /** A typed quantity stays within the chosen spec's stock: 高山萝卜 is sold out (8 of 8), so 2 settles
     *  on 0 instead of crashing the screen; 有机小白菜's 60 under the 90-left spec drops to 50 when the
     *  50-left spec is chosen. */
    @Test
    public void aTypedQuantityStaysWithinTheChosenSpecsStock() {
        loggedIn("13800000011");
        EditText soldOut = view(open(ChooseShopActivity.class, product("6", 2)), R.id.edit_shop_num);
        soldOut.setText("2");
        // With no stock left the typed 2 is replaced by 0.
        assertEquals("0", soldOut.getText().toString());
        Activity choose = open(ChooseShopActivity.class, product("3", 2));
        EditText num = view(choose, R.id.edit_shop_num);
        num.setText("60");
        // Choosing spec row 1 after typing checks the typed quantity again against that spec's
        // stock.
        Job10MarketTest.row(view(choose, R.id.recyclerView_specification), 1).performClick();
        assertEquals("50", num.getText().toString());
    }

    /**
     * Types the count, confirms, fills the recipient name on the order screen and tries to pay,
     * then returns the latest toast; it picks no address and no pay method.
     */
    private String pointsOrder(Activity choose, String count) {
        ((EditText) view(choose, R.id.edit_shop_num)).setText(count);
        click(choose, R.id.tv_confirm);
        Activity order = follow(choose);
        ((EditText) view(order, R.id.edit_recipients)).setText("王五");
        click(order, R.id.tv_confirm_pay);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Builds the productId and productType extras these tests open the choose screen with.
     */
    private static Bundle product(String id, int type) {
        Bundle b = new Bundle();
        b.putString("productId", id);
        b.putInt("productType", type);
        return b;
    }

    private JsonObject payer() {
        JsonObject user = loggedIn("13800000011");
        user.addProperty("balance", 150000);
        user.addProperty("payPassword", "123456");
        // userId is set on the inserted address row, which ties the address to this payer.
        server.store.insert("addresses", JsonParser.parseString("{addrId:1,recipient:'李四',phone:'13900000000',completeAddr:'港沟街道1号'}")
                .getAsJsonObject()).addProperty("userId", Store.num(user, "id"));
        return user;
    }

    /**
     * Confirms on the choose screen, opens address choice from the order screen and picks row 0,
     * then settles so the order screen shows that address; returns the order screen.
     */
    private Activity chooseAddress(Activity choose) {
        click(choose, R.id.tv_confirm);
        Activity order = follow(choose);
        click(order, R.id.cl_choose_address);
        Activity addresses = follow(order);
        Job10MarketTest.row(view(addresses, R.id.recyclerView_news_list), 0).performClick();
        settle();
        return order;
    }

    void typePass(String digits) {
        // Only the most recently shown dialog is searched, so the pay password dialog must be the
        // latest one opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each digit is found by its text anywhere in the dialog's decor view and clicked, one
        // click per character.
        for (char d : digits.toCharArray()) key((ViewGroup) dialog.getWindow().getDecorView(), String.valueOf(d));
        settle();
    }

    /**
     * Depth-first search that clicks the first TextView whose text equals the key; returns false
     * when nothing in the group matches.
     */
    private static boolean key(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            // A match returns performClick's result, even false, which ends the scan of this
            // group; the parent then keeps scanning its other children.
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
            if (v instanceof ViewGroup && key((ViewGroup) v, text)) return true;
        }
        return false;
    }
}
