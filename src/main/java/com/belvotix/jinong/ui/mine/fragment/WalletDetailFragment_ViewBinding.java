/*
 * Binds WalletDetailFragment's single RecyclerView field from the root view, throwing if it is
 * missing. unbind clears that field once and throws on any second call.
 */
package com.belvotix.jinong.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvotix.jinong.R;

public class WalletDetailFragment_ViewBinding implements Unbinder {
  private WalletDetailFragment target;

  public WalletDetailFragment_ViewBinding(WalletDetailFragment target, View source) {
    this.target = target;

    target.recBill = Utils.findRequiredViewAsType(source, R.id.rec_bill, "field 'recBill'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WalletDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recBill = null;
  }
}
