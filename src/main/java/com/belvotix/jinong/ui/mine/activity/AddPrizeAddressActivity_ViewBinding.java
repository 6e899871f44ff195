/*
 * Binds the views of AddPrizeAddressActivity to its fields and routes taps on the commit view to
 * onViewClicked. unbind clears those fields and the listener again. The one-argument constructor
 * looks views up under the window's decor view, so the activity's content must already be set when
 * it runs.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class AddPrizeAddressActivity_ViewBinding implements Unbinder {
  private AddPrizeAddressActivity target;

  private View tvCommitView;

  public AddPrizeAddressActivity_ViewBinding(AddPrizeAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPrizeAddressActivity_ViewBinding(final AddPrizeAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is absent or the view
    // has another type, so a layout mismatch fails at bind time rather than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // One lookup fills both the field and the click target. It is kept in tvCommitView so unbind()
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // DebouncingOnClickListener folds rapid repeated taps into one call, which keeps a double tap
    // from sending the address twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.editDeliveryName = Utils.findRequiredViewAsType(source, R.id.edit_delivery_name, "field 'editDeliveryName'", EditText.class);
    target.editDeliveryNumber = Utils.findRequiredViewAsType(source, R.id.edit_delivery_number, "field 'editDeliveryNumber'", EditText.class);
    target.editDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.edit_delivery_address, "field 'editDeliveryAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    AddPrizeAddressActivity target = this.target;
    // The target is cleared first, so a binding can be released only once and a second call fails
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCommit = null;
    target.editDeliveryName = null;
    target.editDeliveryNumber = null;
    target.editDeliveryAddress = null;

    // Detaching the listener drops its reference to the activity held through target.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
