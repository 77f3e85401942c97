/*
 * ButterKnife binding for SocialUnitFragment: the constructor looks up views by id under a root
 * view and stores them in five list fields on the fragment, and unbind() clears those fields
 * again. The position of each view within its list is fixed by the order of the lookups, not by
 * the id numbers, so fragment code that indexes these lists depends on that order. The options,
 * iv_options and tv_options lists use the same order, so one index selects the matching layout,
 * icon and label. The target field both holds the fragment and marks whether unbind() has already
 * run.
 */
package com.torvato.beidaihe.UnitEntry.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

/**
 * Implements ButterKnife's Unbinder, so the caller keeps this object after binding and calls
 * unbind() once when the views go away.
 */
public class SocialUnitFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled in; it is non-null from construction until unbind(), and
   * null afterwards.
   */
  private SocialUnitFragment target;

  /**
   * source is the root view that is searched. Each findRequiredViewAsType call fails with an
   * exception when the id is absent or the view has another type, and the quoted field name goes
   * into that error message, so a layout lacking any listed id fails here at bind time.
   */
  public SocialUnitFragment_ViewBinding(SocialUnitFragment target, View source) {
    this.target = target;

    // Twenty-five inputs, indexed in the order listed: index 0 is edt_1, index 4 is edt_9, index 5
    // is edt_13, and the last, index 24, is edt_7, which comes after edt_34 and not between edt_6
    // and edt_9.
    target.edtlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.edt_1, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_2, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_5, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_6, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_9, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_13, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_14, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_15, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_16, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_17, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_18, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_22, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_23, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_24, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_25, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_26, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_27, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_28, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_29, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_30, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_31, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_32, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_33, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_34, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_7, "field 'edtlist'", EditText.class));
    // Five labels: index 0 is tv_4, index 2 is tv_8, index 4 is tv_21.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_20, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_21, "field 'tvlist'", TextView.class));
    // Fourteen option layouts in seven pairs, with the _1 view before the _2 view; pair k sits at
    // indexes 2k and 2k+1. For example, ll_10_1 and ll_10_2 are indexes 2 and 3.
    target.options = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_3_1, "field 'options'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_3_2, "field 'options'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_10_1, "field 'options'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_10_2, "field 'options'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_11_1, "field 'options'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_11_2, "field 'options'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_12_1, "field 'options'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_12_2, "field 'options'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_16_1, "field 'options'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_16_2, "field 'options'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_17_1, "field 'options'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_17_2, "field 'options'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_19_1, "field 'options'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_19_2, "field 'options'", LinearLayout.class));
    // Same order as options, so iv_options.get(i) is the icon that matches options.get(i); index 2
    // is iv_10_1.
    target.iv_options = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_3_1, "field 'iv_options'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_3_2, "field 'iv_options'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_10_1, "field 'iv_options'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_10_2, "field 'iv_options'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_11_1, "field 'iv_options'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_11_2, "field 'iv_options'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_12_1, "field 'iv_options'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_12_2, "field 'iv_options'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_16_1, "field 'iv_options'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_16_2, "field 'iv_options'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_17_1, "field 'iv_options'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_17_2, "field 'iv_options'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_19_1, "field 'iv_options'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_19_2, "field 'iv_options'", ImageView.class));
    // Same order again: index 2 gives ll_10_1, iv_10_1 and tv_10_1 across the three lists, which
    // lets one index update all three views of an option together.
    target.tv_options = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_3_1, "field 'tv_options'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_3_2, "field 'tv_options'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_10_1, "field 'tv_options'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_10_2, "field 'tv_options'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_11_1, "field 'tv_options'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_11_2, "field 'tv_options'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_12_1, "field 'tv_options'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_12_2, "field 'tv_options'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_16_1, "field 'tv_options'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_16_2, "field 'tv_options'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_17_1, "field 'tv_options'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_17_2, "field 'tv_options'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_19_1, "field 'tv_options'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_19_2, "field 'tv_options'", TextView.class));
  }

  /**
   * Drops every view reference this binding wrote into the fragment; it is allowed only once per
   * binding.
   */
  @Override
  public void unbind() {
    SocialUnitFragment target = this.target;
    // A second call finds target already null and throws, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the check above.
    this.target = null;

    // Sets each list to null so the fragment no longer refers to the bound views; fragment code
    // that reads these lists after this point sees null.
    target.edtlist = null;
    target.tvlist = null;
    target.options = null;
    target.iv_options = null;
    target.tv_options = null;
  }
}
