/*
 * Fills SocialUnitBuildInfoActivity's view fields from its layout and clears them on unbind. Each
 * view is found by id under a root view and cast to the field's type, and a missing or mismatched
 * view makes the lookup throw. Grouped views go into lists in the order given, and the activity
 * relies on those indexes.
 */
package com.torvato.beidaihe.UnitEntry;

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

public class SocialUnitBuildInfoActivity_ViewBinding implements Unbinder {
  private SocialUnitBuildInfoActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must be set first.
   */
  public SocialUnitBuildInfoActivity_ViewBinding(SocialUnitBuildInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SocialUnitBuildInfoActivity_ViewBinding(SocialUnitBuildInfoActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.lv_build = Utils.findRequiredViewAsType(source, R.id.lv_build, "field 'lv_build'", ListView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.btn_over = Utils.findRequiredViewAsType(source, R.id.btn_over, "field 'btn_over'", Button.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'titles'", TextView.class));
    // The order edt_1, edt_2, edt_3 maps to name, floor and area in the activity's update check.
    target.edtlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.edt_1, "field 'edtlist'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.edt_2, "field 'edtlist'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.edt_3, "field 'edtlist'", EditText.class));
    // Index order matters: 0 and 1 are the alarm yes/no rows, 2 and 3 the extinguishing rows. The
    // image and text lists below keep the same order.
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
    SocialUnitBuildInfoActivity target = this.target;
    // Guards against a second unbind. After this, every bound field of the activity is null and
    // must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.lv_build = null;
    target.btn_update = null;
    target.btn_over = null;
    target.titles = null;
    target.edtlist = null;
    target.options = null;
    target.iv_options = null;
    target.tv_options = null;
  }
}
