/*
 * Binds ReceivingAddressActivity's view fields from its decor view and routes bu_add's click
 * through DebouncingOnClickListener to target.onClick(). unbind() nulls every bound field, removes
 * that click listener and clears the target, and a second call throws IllegalStateException.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class ReceivingAddressActivity_ViewBinding implements Unbinder {
  private ReceivingAddressActivity target;

  /**
   * Kept only so that unbind() can remove the listener from bu_add after the target's fields have
   * been cleared.
   */
  private View buAddView;

  @UiThread
  public ReceivingAddressActivity_ViewBinding(ReceivingAddressActivity target) {
    // Searches the window's decor view, so every bound id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivingAddressActivity_ViewBinding(final ReceivingAddressActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerViewNewsList = Utils.findRequiredViewAsType(source, R.id.recyclerView_news_list, "field 'recyclerViewNewsList'", RecyclerView.class);
    target.imageView8 = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'imageView8'", ImageView.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    // Looked up once as a plain View and then cast, so the same instance serves both the buAdd
    // field and the click listener.
    View view = Utils.findRequiredView(source, R.id.bu_add, "field 'buAdd' and method 'onClick'");
    target.buAdd = Utils.castView(view, R.id.bu_add, "field 'buAdd'", Button.class);
    buAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.clNoData = Utils.findRequiredViewAsType(source, R.id.cl_no_data, "field 'clNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReceivingAddressActivity target = this.target;
    // Clearing target first is what marks the bindings as released, so calling unbind twice fails
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerViewNewsList = null;
    target.imageView8 = null;
    target.textView13 = null;
    target.buAdd = null;
    target.clNoData = null;

    // The listener is removed through the kept view, because target.buAdd was nulled just above.
    buAddView.setOnClickListener(null);
    buAddView = null;
  }
}
