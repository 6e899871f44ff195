/*
 * Links SuzerainSetPsActivity's title bar, hint text and six digit boxes to views looked up by id,
 * and clears those fields on unbind. The one-argument constructor searches the window's decor
 * view. Each lookup fails at bind time if the id is missing or the view has another type, and its
 * message names the field. initView dereferences all of these fields at once, so binding must
 * already have set them when it runs.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;

public class SuzerainSetPsActivity_ViewBinding implements Unbinder {
  private SuzerainSetPsActivity target;

  public SuzerainSetPsActivity_ViewBinding(SuzerainSetPsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuzerainSetPsActivity_ViewBinding(SuzerainSetPsActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvPsHint = Utils.findRequiredViewAsType(source, R.id.tv_ps_hint, "field 'tvPsHint'", TextView.class);
    target.edInput1 = Utils.findRequiredViewAsType(source, R.id.ed_input1, "field 'edInput1'", EditText.class);
    target.edInput2 = Utils.findRequiredViewAsType(source, R.id.ed_input2, "field 'edInput2'", EditText.class);
    target.edInput3 = Utils.findRequiredViewAsType(source, R.id.ed_input3, "field 'edInput3'", EditText.class);
    target.edInput4 = Utils.findRequiredViewAsType(source, R.id.ed_input4, "field 'edInput4'", EditText.class);
    target.edInput5 = Utils.findRequiredViewAsType(source, R.id.ed_input5, "field 'edInput5'", EditText.class);
    target.edInput6 = Utils.findRequiredViewAsType(source, R.id.ed_input6, "field 'edInput6'", EditText.class);
  }

  @Override
  public void unbind() {
    SuzerainSetPsActivity target = this.target;
    // Calling unbind twice throws because target is nulled on the first call. After unbinding, any
    // later listener callback that reads these view fields sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvPsHint = null;
    target.edInput1 = null;
    target.edInput2 = null;
    target.edInput3 = null;
    target.edInput4 = null;
    target.edInput5 = null;
    target.edInput6 = null;
  }
}
