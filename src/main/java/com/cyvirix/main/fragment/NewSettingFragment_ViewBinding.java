/*
 * Binds NewSettingFragment's button, label and two view lists from its layout and nulls them on
 * unbind. Construction throws if any id is missing under source. A second unbind throws because
 * target is already null.
 */
package com.cyvirix.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class NewSettingFragment_ViewBinding implements Unbinder {
  private NewSettingFragment target;

  @UiThread
  public NewSettingFragment_ViewBinding(NewSettingFragment target, View source) {
    this.target = target;

    target.btn_quit = Utils.findRequiredViewAsType(source, R.id.btn_quit, "field 'btn_quit'", Button.class);
    target.tv_mode2 = Utils.findRequiredViewAsType(source, R.id.tv_mode2, "field 'tv_mode2'", TextView.class);
    // Utils.listOf keeps argument order, which the fragment's index-based access relies on: tvlist
    // index 0 is the user name and index 1 the phone number.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvlist'", TextView.class));
    // Five rows in a fixed order. Index 2, rl_unit_info, is the only row whose visibility the
    // fragment changes, so moving it would change which row gets hidden or relabelled.
    target.rllist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rllist'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rllist'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_unit_info, "field 'rllist'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rllist'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_push, "field 'rllist'", RelativeLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_quit = null;
    target.tv_mode2 = null;
    target.tvlist = null;
    target.rllist = null;
  }
}
