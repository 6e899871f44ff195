/*
 * Tests the my-orders screens against order rows seeded in the stub store: orders sorted into
 * status tabs, a payment request that leaves an order unpaid, confirming receipt and reviewing
 * from the detail screen, and paging with load more. tab finds a tab's adapter through the posion
 * argument of its fragment. order inserts an order for one fixed product with the id and status
 * given.
 */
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
import com.belvotix.jinong.ui.mine.entity.OrderListBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import stubserver.Store;

import static com.belvotix.jinong.Job4HomeFeedTest.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class Job12OrdersTest extends JobTestBase {

    /** Mine → 我的订单: each order under its state's tab; receipt confirmed and reviewed in the detail; the review is listed. */
    @Test
    public void confirmReceiptAndReviewMoveTheOrderOn() throws Exception {
        JsonObject user = loggedIn("13800000012");
        JsonObject shipped = order(user, "A1", "待收货"), unpaid = order(user, "A2", "待付款");
        Activity main = open(MainActivity.class);
        click(main, R.id.tv_bottom_mine);
        Thread.sleep(1000); // past the app's fast-click guard
        click(main, R.id.cl_order);
        Activity orders = follow(main);
        // Tab 0 lists both orders, tab 1 holds the unpaid one, tab 3 the shipped one, and tab 4
        // none.
        assertEquals(2, tab(orders, 0).getItemCount());
        assertEquals("A2", tab(orders, 1).getData().get(0).getOrderId());
        assertEquals("A1", tab(orders, 3).getData().get(0).getOrderId());
        assertEquals(0, tab(orders, 4).getItemCount());

        // WeChat pay is asked for; nothing pays it
        Job10MarketTest.row(tab(orders, 1).getRecyclerView(), 0).findViewById(R.id.bu_or).performClick();
        settle();
        // The request left an outTradeNo on the order row, which shows the server was called,
        // while the status did not change.
        assertTrue(unpaid.has("outTradeNo"));
        assertEquals("待付款", Store.str(unpaid, "status"));

        Job10MarketTest.row(tab(orders, 3).getRecyclerView(), 0).performClick();
        Activity detail = follow(orders);
        assertTrue(shown(detail).contains("确认收货"));
        // The same bu_or button is clicked twice: first it confirms receipt, then, on the changed
        // order, it opens the review screen.
        click(detail, R.id.bu_or);
        assertEquals("待评价", Store.str(shipped, "status"));
        click(detail, R.id.bu_or);
        Activity evaluate = follow(detail);
        ((ViewGroup) view(evaluate, R.id.title_bar)).getChildAt(0).performClick(); // back asks: give up the review?
        // Choosing to continue in the give-up popup only closes it, so the review screen is not
        // finishing.
        click(evaluate, R.id.tv_continue_eval);
        assertFalse(evaluate.isFinishing());
        ((EditText) view(evaluate, R.id.edit_feedback_input)).setText("菜很新鲜");
        click(evaluate, R.id.bu_input_evaluate);
        view(evaluate, R.id.iv_delete); // PopSubmitSucc
        // Submitting the review moves the order to the finished state in the store.
        assertEquals("已完成", Store.str(shipped, "status"));

        // A fresh orders screen no longer lists the finished order under tab 3 or tab 4.
        orders = open(Myorder.class);
        assertEquals(0, tab(orders, 3).getItemCount());
        assertEquals(0, tab(orders, 4).getItemCount());
        Bundle product = new Bundle();
        product.putString("productId", "3");
        // The review text then appears in product 3's comment list.
        assertTrue(shown(open(ShopCommentActivity.class, product)).contains("菜很新鲜"));
    }

    /** 22 orders to receive: after loading more shows page 2, confirming one from the list shows page 1 of those left, each once. */
    @Test
    public void confirmingFromTheListAfterMoreListsEachOrderOnce() {
        JsonObject user = loggedIn("13800000112");
        // 22 orders, two more than the 20 the first page holds.
        for (int i = 0; i < 22; i++) order(user, "B" + i, "待收货");
        Activity orders = open(Myorder.class);
        MyorderAdapter toReceive = tab(orders, 3);
        assertEquals(20, toReceive.getItemCount());
        // After the pull the adapter holds both pages: 20 + 2 = 22 rows.
        pull(this, (SmartRefreshLayout) toReceive.getRecyclerView().getParent(), true);
        assertEquals(22, toReceive.getItemCount());
        // Confirming the first row reloads the tab from page 1: 21 orders are left, so 20 show,
        // each a different order.
        Job10MarketTest.row(toReceive.getRecyclerView(), 0).findViewById(R.id.bu_or).performClick();
        settle();
        Set<String> ids = new HashSet<>();
        for (OrderListBean.DataBean.RecordsBean o : toReceive.getData()) ids.add(o.getOrderId());
        assertEquals(20, toReceive.getItemCount());  // page 1 again
        assertEquals(20, ids.size());
        // B21, the last inserted, is not on the reloaded first page, and no order appears twice.
        assertFalse(ids.contains("B21"));
    }

    /**
     * Matches the fragment whose arguments hold this position under the key posion; throws when no
     * attached fragment has it.
     */
    private static MyorderAdapter tab(Activity orders, int position) {
        for (Fragment f : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("posion") == position) {
                // Reads the adapter from the fragment's list view, so the fragment's view must
                // already exist.
                return (MyorderAdapter) ((RecyclerView) f.getView().findViewById(R.id.recyclerView_news_list)).getAdapter();
            }
        }
        throw new AssertionError("no tab " + position);
    }

    /** An order of 有机小白菜 in this state (as the merchant ships it). */
    private JsonObject order(JsonObject user, String orderId, String status) {
        // Every order is for product 3, spec 301, amount 19.9 and count 1; callers add the owner,
        // id and status.
        JsonObject o = JsonParser.parseString("{productId:'3',specId:'301',title:'有机小白菜',payAmount:19.9,count:1}").getAsJsonObject();
        o.addProperty("userId", Store.num(user, "id"));
        o.addProperty("orderId", orderId);
        o.addProperty("status", status);
        // The inserted object is returned, so the tests can later read the status the app wrote to
        // it.
        return server.store.insert("orders", o);
    }
}
