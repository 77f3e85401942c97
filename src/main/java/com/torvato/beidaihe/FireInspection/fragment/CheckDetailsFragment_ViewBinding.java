/*
 * Links the five views of CheckDetailsFragment's layout to its package-private fields and clears
 * them again on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which fails if the
 * id is missing or the view has the wrong type.
 */
package com.torvato.beidaihe.FireInspection.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class CheckDetailsFragment_ViewBinding implements Unbinder {
  private CheckDetailsFragment target;

  public CheckDetailsFragment_ViewBinding(CheckDetailsFragment target, View source) {
    this.target = target;

    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    target.lv_unit = Utils.findRequiredViewAsType(source, R.id.lv_unit, "field 'lv_unit'", ListView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.rl_btn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rl_btn'", RelativeLayout.class);
    target.btn_location = Utils.findRequiredViewAsType(source, R.id.btn_location, "field 'btn_location'", Button.class);
  }

  @Override
  public void unbind() {
    CheckDetailsFragment target = this.target;
    // A second unbind throws, because the target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references that the fragment holds.
    target.pb_loading = null;
    target.lv_unit = null;
    target.btn_update = null;
    target.rl_btn = null;
    target.btn_location = null;
  }
}
