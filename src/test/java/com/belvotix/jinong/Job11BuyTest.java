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

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Job11BuyTest extends JobTestBase {

    /** Shop → 认养一头黑猪 → buy → address → balance with the pay password → paid. */
    @Test
    public void buyFromTheShopPayingFromTheBalance() {
        JsonObject user = payer();
        Activity shop = open(ShopActivity.class);
        Job10MarketTest.row(view(shop, R.id.shop_recyclerview), 1).performClick();
        Activity detail = follow(shop);
        click(detail, R.id.tv_buy);
        Activity order = chooseAddress(follow(detail));
        assertTrue(shown(order).contains("李四/13900000000"));
        click(order, R.id.cl_balance_pay);
        click(order, R.id.tv_confirm_pay);
        typePass("123456");
        assertEquals(PaymentSucceActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        assertEquals(30000, Store.num(user, "balance"));
        assertEquals("待发货", Store.str(server.store.table("orders").get(0), "status"));
    }

    @Test
    public void wrongPayPasswordNeitherOrdersNorPays() {
        JsonObject user = payer();
        Bundle pig = new Bundle();
        pig.putString("productId", "2");
        pig.putInt("productType", 1);
        Activity order = chooseAddress(open(ChooseShopActivity.class, pig));
        click(order, R.id.cl_balance_pay);
        click(order, R.id.tv_confirm_pay);
        typePass("654321");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(150000, Store.num(user, "balance"));
        assertTrue(server.store.table("orders").isEmpty());
    }

    /** 农家土豆 costs 50 points a bag: 3 bags are refused with 120 points, 2 are bought. */
    @Test
    public void pointsOrderIsRefusedBeyondTheUsersPoints() {
        JsonObject user = loggedIn("13800000011");
        user.addProperty("integral", 120);
        Bundle potato = new Bundle();
        potato.putString("productId", "5");
        potato.putInt("productType", 2);
        Activity choose = open(ChooseShopActivity.class, potato);
        ((EditText) view(choose, R.id.edit_shop_num)).setText("3");
        click(choose, R.id.tv_confirm);
        Activity order = follow(choose);
        ((EditText) view(order, R.id.edit_recipients)).setText("王五");
        click(order, R.id.tv_confirm_pay);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.table("orders").isEmpty());

        ((EditText) view(choose, R.id.edit_shop_num)).setText("2");
        click(choose, R.id.tv_confirm);
        order = follow(choose);
        ((EditText) view(order, R.id.edit_recipients)).setText("王五");
        click(order, R.id.tv_confirm_pay);
        assertEquals(PaymentSucceActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        assertEquals(20, Store.num(user, "integral"));

        Bundle apple = new Bundle();
        apple.putString("productId", "4");
        apple.putInt("productType", 2);
        choose = open(ChooseShopActivity.class, apple);
        assertEquals(View.VISIBLE, view(choose, R.id.tv_not_enough_integral).getVisibility());
        assertTrue(!view(choose, R.id.tv_confirm).isClickable());
    }

    private JsonObject payer() {
        JsonObject user = loggedIn("13800000011");
        user.addProperty("balance", 150000);
        user.addProperty("payPassword", "123456");
        JsonObject address = new JsonObject();
        address.addProperty("userId", Store.num(user, "id"));
        address.addProperty("recipient", "李四");
        address.addProperty("phone", "13900000000");
        address.addProperty("completeAddr", "山东省济南市历城区港沟街道1号");
        server.store.insert("addresses", address).add("addrId", address.get("id"));
        return user;
    }

    /** On the order form: pick the first receiving address. */
    private Activity chooseAddress(Activity choose) {
        click(choose, R.id.tv_confirm);
        Activity order = follow(choose);
        click(order, R.id.cl_choose_address);
        Activity addresses = follow(order);
        Job10MarketTest.row(view(addresses, R.id.recyclerView_news_list), 0).performClick();
        settle();
        return order;
    }

    /** Types the digits on the pay password pad. */
    void typePass(String digits) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (char d : digits.toCharArray()) key((ViewGroup) dialog.getWindow().getDecorView(), String.valueOf(d));
        settle();
    }

    private static boolean key(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
            if (v instanceof ViewGroup && key((ViewGroup) v, text)) return true;
        }
        return false;
    }
}
