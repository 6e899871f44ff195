/*
 * Drives the daily sign-in and reading tasks through the real screens against the stub server,
 * then checks both what the screens show and what the server's store holds. Each test logs in its
 * own phone number, so its points start at zero. The first test signs in from the home popup and
 * follows the task centre into the points detail. The second reads one article and checks the task
 * centre's progress. The third signs in twice on one day and proves that the second attempt
 * changes neither the balance nor the record count.
 */
package com.belvotix.jinong;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvotix.jinong.ui.home.activity.NewsDetailActivity;
import com.belvotix.jinong.ui.mine.activity.IntegralConversionActivity;
import com.belvotix.jinong.ui.mine.activity.TaskCenterActivity;
import com.belvotix.jinong.ui.mine.fragment.IntegralExpendFragment;
import com.belvotix.jinong.ui.mine.fragment.IntegralIncomeFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Job15SignInTest extends JobTestBase {

    /** Sign-in from the day's popup; the task centre shows the points and the detail's income tab (not the expense tab) lists it. */
    @Test
    public void signInFromThePopupShowsInTaskCentreAndIncomeTab() {
        JsonObject user = loggedIn("13800000015");
        Activity main = open(MainActivity.class);
        click(main, R.id.tv_get_integral);
        // The popup's own text confirms the grant before the server's balance is read.
        assertTrue(shown(main).contains("恭喜您获得5积分"));
        // Store.num reads the live user row, so this 5 is what the server credited, not what the
        // screen says.
        assertEquals(5, Store.num(user, "integral"));

        click(main, R.id.iv_calendar);
        Activity tasks = follow(main);
        assertEquals(TaskCenterActivity.class, tasks.getClass());
        // One sign-in worth 5 points, for a user who started at 0.
        assertEquals("5", this.<TextView>view(tasks, R.id.tv_current_integral).getText().toString());
        // After signing in, the task centre's button shows the signed-in string instead of an
        // action.
        assertEquals(tasks.getString(R.string.str_al_sign_in), this.<TextView>view(tasks, R.id.tv_get_integral).getText().toString());
        assertTrue(shown(tasks).contains("完成1/1，共5积分"));
        // The exchange link has no id of its own here, so it is taken as the third child of the
        // title bar.
        TextView exchange = (TextView) ((ViewGroup) view(tasks, R.id.title_bar)).getChildAt(2);
        assertEquals("积分兑换", exchange.getText().toString());
        exchange.performClick();
        // Robolectric does not launch started activities; the intent left on the task centre is
        // enough to prove where the tap leads.
        assertEquals(IntegralConversionActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());

        click(tasks, R.id.tv_integral_detail);
        FragmentActivity detail = (FragmentActivity) follow(tasks);
        // Only the income and expense tabs are checked; any other fragment in the manager passes
        // through the loop untouched.
        for (Fragment tab : detail.getSupportFragmentManager().getFragments()) {
            View list = tab.getView().findViewById(R.id.smartRefreshLayout);
            if (tab instanceof IntegralIncomeFragment) {
                assertEquals(View.VISIBLE, list.getVisibility());
                assertEquals("每日签到", ((TextView) list.findViewById(R.id.tv_detail_content)).getText().toString());
                assertEquals("+5", ((TextView) list.findViewById(R.id.tv_detail_num)).getText().toString());
            }
            if (tab instanceof IntegralExpendFragment) {
                assertEquals(View.GONE, list.getVisibility());
                assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.cl_no_data).getVisibility());
            }
        }
        // Counts every fragment the manager holds, not only the two tabs checked above.
        assertEquals(4, detail.getSupportFragmentManager().getFragments().size());
    }

    /** Reading an article counts towards 阅读文章 (5 a day, 10 points in all): the task centre shows it done once and its 2 points. */
    @Test
    public void readingAnArticleCountsInTheTaskCentre() {
        loggedIn("13800000017");
        Bundle extras = new Bundle();
        extras.putString("id", "1");
        // Opening the article and closing it again is all the reading the task needs.
        close(open(NewsDetailActivity.class, extras));
        Activity tasks = open(TaskCenterActivity.class);
        // 10 points over 5 reads gives 2 points per read, so one read shows 完成1/5 and the balance
        // below reads 2.
        assertTrue(shown(tasks).contains("阅读文章\n阅读首页文章\n完成1/5，共10积分"));
        assertEquals("2", this.<TextView>view(tasks, R.id.tv_current_integral).getText().toString());
    }

    /** Signed in at the task centre; the popup of the next start tries again the same day and adds nothing. */
    @Test
    public void secondSignInTheSameDayAddsNothing() {
        JsonObject user = loggedIn("13800000016");
        Activity tasks = open(TaskCenterActivity.class);
        click(tasks, R.id.tv_get_integral);
        assertEquals("签到成功，获得5积分", ShadowToast.getTextOfLatestToast());

        // Opening the home screen again brings up the day's popup, whose button tries the sign-in
        // a second time.
        Activity main = open(MainActivity.class);
        click(main, R.id.tv_get_integral);
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(5, Store.num(user, "integral"));
        // Exactly one points record for this user proves the repeat wrote nothing to the server.
        assertEquals(1, server.store.count("integralRecords", r -> Store.eq(r, "userId", user)));
        // The success panel stays hidden because the second attempt was refused.
        assertEquals(View.GONE, view(main, R.id.cl_sign_in_success).getVisibility());
    }
}
