/*
 * Looks up the views of a social unit detail layout inside a root view and stores them in fields
 * of a SocialUnitDetailFragment, either singly or as ordered lists; unbind later clears them. The
 * constructor does every lookup at once from the source view it is given, so that view must
 * already contain every id used here. Each list's index is fixed by the order of its arguments, so
 * reordering arguments changes which view an index returns. The two methods are meant to run in
 * that order, once each: construct when binding, and unbind when the views go away.
 */
package com.torvato.beidaihe.FireInspection.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

/**
 * Implements Butter Knife's Unbinder, so whoever holds this object can drop all the view
 * references with one unbind call.
 */
public class SocialUnitDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; it is set to null by unbind, and that null is how a
   * second unbind is detected.
   */
  private SocialUnitDetailFragment target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which throws when an id is absent from source
   * or its view has a different type, so binding stops at the first missing view. The fields are
   * assigned directly from this class, so they cannot be private in the fragment.
   */
  public SocialUnitDetailFragment_ViewBinding(SocialUnitDetailFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the lookup fails.
    target.btn_operate = Utils.findRequiredViewAsType(source, R.id.btn_operate, "field 'btn_operate'", Button.class);
    // The field btn_cannel is bound to the view with id btn_quxiao; the two names differ, so trace
    // this button in the layout by its id.
    target.btn_cannel = Utils.findRequiredViewAsType(source, R.id.btn_quxiao, "field 'btn_cannel'", Button.class);
    // Holds 34 text views in id order: index i is tv_(i+1), so tvlist.get(0) is tv_1 and
    // tvlist.get(33) is tv_34.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_10, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_11, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_12, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_13, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_14, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_15, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_16, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_17, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_18, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_19, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_20, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_21, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_22, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_23, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_24, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_25, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_26, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_27, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_28, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_29, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_30, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_31, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_32, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_33, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_34, "field 'tvlist'", TextView.class));
    // Holds 25 edit texts whose index does not follow the id number, because several numbers are
    // absent and edt_7 is added last. Counting through the arguments, index 2 is edt_5, index 5 is
    // edt_13, index 11 is edt_22, index 23 is edt_34 and index 24 is edt_7.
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
    // options, iv_options and tv_options each hold 14 views in the same order. There are seven
    // groups (3, 10, 11, 12, 16, 17, 19), each with a _1 and a _2 view, so index 2g is group g's
    // _1 view and index 2g+1 is its _2 view. For example, index 4 is ll_11_1 here and iv_11_1 and
    // tv_11_1 in the next two lists; keep all three lists in step when adding an option.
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
    // Uses the same index layout as options, so iv_options.get(k) belongs with options.get(k).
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
    // Uses the same index layout again; tv_options.get(13) is tv_19_2, matching ll_19_2 and
    // iv_19_2.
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
   * Clears the stored fragment before touching its fields, so a second call finds null and throws
   * IllegalStateException instead of running twice.
   */
  @Override
  public void unbind() {
    // The local copy lets the field be cleared at once while the fragment's fields below are still
    // reached through it.
    SocialUnitDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, the lists included, so the fragment no longer refers
    // to these views; any fragment code that reads them afterwards gets null.
    target.btn_operate = null;
    target.btn_cannel = null;
    target.tvlist = null;
    target.edtlist = null;
    target.options = null;
    target.iv_options = null;
    target.tv_options = null;
  }
}
