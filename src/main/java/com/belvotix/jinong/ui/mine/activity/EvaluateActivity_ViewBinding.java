/*
 * Connects EvaluateActivity's twelve view fields to views found by id and routes the submit
 * button's clicks to onClick through a debouncing listener. The button view is kept separately so
 * unbind can remove that listener after clearing the fields; unbind may run only once, and a
 * second call throws.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * Holds the submit button apart from the activity field so its click listener can still be
   * removed after the fields are nulled.
   */
  private View buInputEvaluateView;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_photo, "field 'ivShopPhoto'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'ivCommodity'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.editFeedbackInput = Utils.findRequiredViewAsType(source, R.id.edit_feedback_input, "field 'editFeedbackInput'", EditText.class);
    // Found as a plain View first so the same reference can both receive the listener and be cast
    // to Button; the description names both the field and the method for the error raised when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.bu_input_evaluate, "field 'buInputEvaluate' and method 'onClick'");
    target.buInputEvaluate = Utils.castView(view, R.id.bu_input_evaluate, "field 'buInputEvaluate'", Button.class);
    buInputEvaluateView = view;
    // Debouncing ignores taps that arrive right after an accepted one, which keeps a quick double
    // tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivShopPhoto = null;
    target.tvShopName = null;
    target.ivCommodity = null;
    target.tvMoney = null;
    target.llMoney = null;
    target.tvTitle = null;
    target.tvPosition = null;
    target.tvNumber = null;
    target.editFeedbackInput = null;
    target.buInputEvaluate = null;
    target.ratingBar = null;

    // Detaching the listener stops a late click from calling onClick on an activity whose fields
    // are now null.
    buInputEvaluateView.setOnClickListener(null);
    buInputEvaluateView = null;
  }
}
