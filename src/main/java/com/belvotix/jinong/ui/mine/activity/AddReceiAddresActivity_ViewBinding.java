/*
 * Binds the views of AddReceiAddresActivity to its fields and sends taps on the region row and on
 * the save button to the same onClick handler. unbind clears the fields and removes both
 * listeners. The one-argument constructor looks views up under the window's decor view, so the
 * content view must be set before binding.
 */
package com.belvotix.jinong.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class AddReceiAddresActivity_ViewBinding implements Unbinder {
  private AddReceiAddresActivity target;

  /**
   * Both clickable views are kept apart from the target's fields so unbind can still reach them
   * after the target reference is cleared.
   */
  private View rlChangeRegionView;

  private View buPreservationView;

  public AddReceiAddresActivity_ViewBinding(AddReceiAddresActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddReceiAddresActivity_ViewBinding(final AddReceiAddresActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing or the view type
    // differs, so a layout mismatch stops binding at once.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.editDeliveryName = Utils.findRequiredViewAsType(source, R.id.edit_delivery_name, "field 'editDeliveryName'", EditText.class);
    target.editDeliveryNumber = Utils.findRequiredViewAsType(source, R.id.edit_delivery_number, "field 'editDeliveryNumber'", EditText.class);
    target.editRegion = Utils.findRequiredViewAsType(source, R.id.edit_region, "field 'editRegion'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    // The tapped view is forwarded because onClick switches on its id to decide between opening the
    // region popup and saving.
    view = Utils.findRequiredView(source, R.id.rl_change_region, "field 'rlChangeRegion' and method 'onClick'");
    target.rlChangeRegion = Utils.castView(view, R.id.rl_change_region, "field 'rlChangeRegion'", RelativeLayout.class);
    rlChangeRegionView = view;
    // The debouncing listener collapses rapid repeated taps into a single onClick, so one fast
    // double tap does not open two popups or send two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editDetailedAddress = Utils.findRequiredViewAsType(source, R.id.edit_detailed_address, "field 'editDetailedAddress'", EditText.class);
    // Same pattern as the region row: one lookup fills the buPreservation field and becomes the
    // click target kept in buPreservationView.
    view = Utils.findRequiredView(source, R.id.bu_preservation, "field 'buPreservation' and method 'onClick'");
    target.buPreservation = Utils.castView(view, R.id.bu_preservation, "field 'buPreservation'", Button.class);
    buPreservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddReceiAddresActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editDeliveryName = null;
    target.editDeliveryNumber = null;
    target.editRegion = null;
    target.ivNext = null;
    target.rlChangeRegion = null;
    target.editDetailedAddress = null;
    target.buPreservation = null;

    // Removing the listeners ends their hold on the activity through the captured target.
    rlChangeRegionView.setOnClickListener(null);
    rlChangeRegionView = null;
    buPreservationView.setOnClickListener(null);
    buPreservationView = null;
  }
}
