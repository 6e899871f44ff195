package com.belvotix.jinong;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotix.jinong.ui.home.shop.ShopCommentActivity;
import com.belvotix.jinong.ui.mine.activity.Myorder;
import com.belvotix.jinong.ui.mine.adapter.MyorderAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class Job12OrdersTest extends JobTestBase {

    /** Mine → 我的订单: each order under its state's tab; receipt confirmed and reviewed in the detail; the review is listed. */
    @Test
    public void confirmReceiptAndReviewMoveTheOrderOn() throws Exception {
        JsonObject user = loggedIn("13800000012");
        JsonObject shipped = order(user, "A1", "待收货"), unpaid = order(user, "A2", "待付款");
        Activity orders = myOrders();
        assertEquals(2, tab(orders, 0).getItemCount());
        assertEquals("A2", tab(orders, 1).getData().get(0).getOrderId());
        assertEquals("A1", tab(orders, 3).getData().get(0).getOrderId());
        assertEquals(0, tab(orders, 4).getItemCount());

        // to pay: WeChat pay is asked for, and nothing pays it
        Job10MarketTest.row(tab(orders, 1).getRecyclerView(), 0).findViewById(R.id.bu_or).performClick();
        settle();
        assertTrue(unpaid.has("outTradeNo"));
        assertEquals("待付款", Store.str(unpaid, "status"));

        Job10MarketTest.row(tab(orders, 3).getRecyclerView(), 0).performClick();
        Activity detail = follow(orders);
        assertTrue(shown(detail).contains("确认收货"));
        click(detail, R.id.bu_or);
        assertEquals("待评价", Store.str(shipped, "status"));
        click(detail, R.id.bu_or);
        Activity evaluate = follow(detail);
        ((EditText) view(evaluate, R.id.edit_feedback_input)).setText("菜很新鲜");
        click(evaluate, R.id.bu_input_evaluate);
        view(evaluate, R.id.iv_delete);
        assertEquals("已完成", Store.str(shipped, "status"));

        orders = open(Myorder.class);
        assertEquals(0, tab(orders, 3).getItemCount());
        assertEquals(0, tab(orders, 4).getItemCount());
        Bundle product = new Bundle();
        product.putString("productId", "3");
        assertTrue(shown(open(ShopCommentActivity.class, product)).contains("菜很新鲜"));
    }

    @Test
    public void leavingTheReviewAsksFirst() throws Exception {
        order(loggedIn("13800000012"), "A3", "待评价");
        Activity orders = myOrders();
        Job10MarketTest.row(tab(orders, 4).getRecyclerView(), 0).findViewById(R.id.bu_or).performClick();
        Activity evaluate = follow(orders);
        ((ViewGroup) view(evaluate, R.id.title_bar)).getChildAt(0).performClick();
        click(evaluate, R.id.tv_continue_eval);
        assertFalse(evaluate.isFinishing());
        ((ViewGroup) view(evaluate, R.id.title_bar)).getChildAt(0).performClick();
        click(evaluate, R.id.tv_give_up);
        assertTrue(evaluate.isFinishing());
    }

    private Activity myOrders() throws InterruptedException {
        Activity main = open(MainActivity.class);
        click(main, R.id.tv_bottom_mine);
        Thread.sleep(1000); // past the app's fast-click guard
        click(main, R.id.cl_order);
        return follow(main);
    }

    private static MyorderAdapter tab(Activity orders, int position) {
        for (Fragment f : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("posion") == position) {
                return (MyorderAdapter) ((RecyclerView) f.getView().findViewById(R.id.recyclerView_news_list)).getAdapter();
            }
        }
        throw new AssertionError("no tab " + position);
    }

    /** An order of 有机小白菜 in this state (shipped ones as the merchant ships them). */
    private JsonObject order(JsonObject user, String orderId, String status) {
        JsonObject o = JsonParser.parseString("{productId:'3',specId:'301',title:'有机小白菜',picture:'',cateName:'叶菜',specName:'5斤装',"
                + "specPrice:19.9,count:1,integral:0,payAmount:19.9,totalAmount:19.9,isPost:true,recipient:'李四',recPhone:'13900000000',"
                + "completeAddr:'港沟街道1号',createTime:'2024-01-01 10:00:00',payTime:'',deliveryTime:'2024-01-02 09:00:00',finishTime:'',deliveryCode:'SF1001'}").getAsJsonObject();
        o.addProperty("userId", Store.num(user, "id"));
        o.addProperty("orderId", orderId);
        o.addProperty("status", status);
        return server.store.insert("orders", o);
    }
}
