package com.belvotix.jinong;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvotix.jinong.ui.mine.suzerain.SuzerainWalletActivity;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The wallet tests' fixtures: owners with a balance and a pay password, and typing as a user types. */
abstract class WalletTestBase extends JobTestBase {
    static final String ME = "13800000001", PAYEE = "13800000002";

    /** Makes the user an owner (what a paid owner package does) with this balance (fen) and pay password. */
    JsonObject owner(JsonObject user, int balance, String payPassword) {
        user.addProperty("ownerId", Store.num(user, "id"));
        user.addProperty("balance", balance);
        user.addProperty("payPassword", payPassword);
        return user;
    }

    int balance(JsonObject user) {
        return Store.num(user, "balance");
    }

    /** The wallet, opened as MineFragment opens it. */
    Activity openWallet(JsonObject user) {
        Bundle extras = new Bundle();
        extras.putInt("suzerainId", Store.num(user, "ownerId"));
        return open(SuzerainWalletActivity.class, extras);
    }

    void enter(Activity activity, int id, String text) {
        ((EditText) view(activity, id)).setText(text);
        settle();
    }

    /** Taps the digits on the pay-password dialog's pad. */
    void pay(String password) {
        for (char digit : password.toCharArray()) key(ShadowDialog.getLatestDialog().getWindow().getDecorView(), String.valueOf(digit));
        settle();
    }

    private static boolean key(View view, String digit) {
        if (view instanceof TextView && digit.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (key(((ViewGroup) view).getChildAt(i), digit)) return true;
        }
        return false;
    }

    /** Types a 6-digit password into SuzerainSetPsActivity's six boxes. */
    void typePassword(Activity setPs, String password) {
        int[] boxes = {R.id.ed_input1, R.id.ed_input2, R.id.ed_input3, R.id.ed_input4, R.id.ed_input5, R.id.ed_input6};
        for (int i = 0; i < 6; i++) ((EditText) view(setPs, boxes[i])).setText(password.substring(i, i + 1));
        settle();
    }

    View row(Activity activity, int list, int position) {
        RecyclerView rec = view(activity, list);
        rec.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rec.layout(0, 0, 1080, 1920);
        return rec.getLayoutManager().findViewByPosition(position);
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
