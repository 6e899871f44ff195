package com.belvotix.jinong;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belvotix.jinong.ui.mine.activity.ReceivingAddressActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Job13AddressTest extends JobTestBase {

    /** Mine → 收货地址 → add (refused without a name or with a bad phone) → set as default → delete. */
    @Test
    public void addSetDefaultAndDeleteAnAddress() throws Exception {
        JsonObject user = loggedIn("13800000013");
        Activity main = open(MainActivity.class);
        click(main, R.id.tv_bottom_mine);
        Thread.sleep(1000); // past the app's fast-click guard
        click(main, R.id.cl_receive_address);
        Activity list = follow(main);
        click(list, R.id.bu_add);
        Activity add = follow(list);

        type(add, R.id.edit_detailed_address, "港沟村8号");
        type(add, R.id.edit_delivery_number, "13900000000");
        click(add, R.id.bu_preservation);
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edit_delivery_name, "李四");
        type(add, R.id.edit_delivery_number, "1390000");
        click(add, R.id.bu_preservation);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.table("addresses").isEmpty());

        type(add, R.id.edit_delivery_number, "13900000000");
        click(add, R.id.rl_change_region);
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        for (int level = 0; level < 3; level++) {
            Job10MarketTest.row(picker.findViewById(R.id.lv_content), 0).performClick();
            settle();
        }
        picker.findViewById(R.id.tv_confirm).performClick();
        settle();
        click(add, R.id.bu_preservation);
        assertTrue(add.isFinishing());

        list = open(ReceivingAddressActivity.class);
        RecyclerView rows = view(list, R.id.recyclerView_news_list);
        assertTrue(shown(list).contains("山东省济南市历城区港沟村8号"));
        Job10MarketTest.row(rows, 0).findViewById(R.id.iv_state).performClick();
        settle();
        assertTrue(shown(list).contains("已设置默认"));
        assertEquals(1, Store.num(server.store.table("addresses").get(0), "isUse"));
        Job10MarketTest.row(rows, 0).findViewById(R.id.iv_delete).performClick();
        settle();
        assertEquals(View.VISIBLE, view(list, R.id.cl_no_data).getVisibility());
        assertEquals(0, server.store.count("addresses", a -> Store.eq(a, "userId", user)));
    }

    /** From an order to ship (修改地址): the picked address becomes the order's; a shipped order keeps its own. */
    @Test
    public void anOrderTakesThePickedAddressUntilShipped() {
        JsonObject user = loggedIn("13800000013"), address = new JsonObject(), order = new JsonObject();
        address.addProperty("userId", Store.num(user, "id"));
        address.addProperty("recipient", "王五");
        address.addProperty("phone", "13700000000");
        address.addProperty("completeAddr", "河南省郑州市中牟县1号");
        server.store.insert("addresses", address).add("addrId", address.get("id"));
        order.addProperty("userId", Store.num(user, "id"));
        order.addProperty("orderId", "B1");
        order.addProperty("status", "待收货");
        order.addProperty("recipient", "李四");
        server.store.insert("orders", order);
        Bundle pick = new Bundle();
        pick.putInt("addresstype", 1);
        pick.putString("orderId", "B1");

        Activity list = open(ReceivingAddressActivity.class, pick);
        Job10MarketTest.row(view(list, R.id.recyclerView_news_list), 0).performClick();
        settle();
        assertFalse(list.isFinishing());
        assertEquals("李四", Store.str(order, "recipient"));

        order.addProperty("status", "待发货");
        Job10MarketTest.row(view(list, R.id.recyclerView_news_list), 0).performClick();
        settle();
        assertTrue(list.isFinishing());
        assertEquals("王五", Store.str(order, "recipient"));
        assertEquals("河南省郑州市中牟县1号", Store.str(order, "completeAddr"));
    }

    private void type(Activity activity, int id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }
}
