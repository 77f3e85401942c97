/*
 * Binds views from a fragment layout into the fragment's fields by resource id, and clears those
 * fields again. The constructor finds each required view under the given root and casts it to the
 * widget type the field expects. It also groups the numbered edit boxes, option rows, option icons
 * and option labels into ordered lists. unbind nulls every bound field once and rejects any later
 * call, so fields are valid only between construction and unbind.
 */
package com.torvato.beidaihe.UnitEntry.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class UnitBuildInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private UnitBuildInfoFragment target;

  public UnitBuildInfoFragment_ViewBinding(UnitBuildInfoFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails, naming the quoted field, if the id is absent
    // under source or the view is of another type.
    target.lv_build = Utils.findRequiredViewAsType(source, R.id.lv_build, "field 'lv_build'", ListView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.btn_update_image = Utils.findRequiredViewAsType(source, R.id.btn_update_image, "field 'btn_update_image'", Button.class);
    // List order follows the ids, so index 0 is edt_1 and index 2 is edt_3.
    target.edtlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.edt_1, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_2, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_3, "field 'edtlist'", EditText.class));
    // options, iv_options and tv_options use the same four id suffixes in the same order, so one
    // index picks a matching row, icon and label (index 2 gives ll_5_1, iv_5_1 and tv_5_1).
    target.options = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_4_1, "field 'options'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_4_2, "field 'options'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_5_1, "field 'options'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_5_2, "field 'options'", LinearLayout.class));
    target.iv_options = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_4_1, "field 'iv_options'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_4_2, "field 'iv_options'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_5_1, "field 'iv_options'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_5_2, "field 'iv_options'", ImageView.class));
    target.tv_options = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_4_1, "field 'tv_options'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_4_2, "field 'tv_options'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_5_1, "field 'tv_options'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_5_2, "field 'tv_options'", TextView.class));
  }

  @Override
  public void unbind() {
    UnitBuildInfoFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the bindings count as released even if a later step
    // fails.
    this.target = null;

    target.lv_build = null;
    target.btn_update = null;
    target.btn_update_image = null;
    target.edtlist = null;
    target.options = null;
    target.iv_options = null;
    target.tv_options = null;
  }
}
