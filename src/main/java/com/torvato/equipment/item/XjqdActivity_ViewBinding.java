/*
 * Attaches the views of an XjqdActivity layout to the activity's fields and later clears them. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Each grouped field gets a fixed-order list, so index 0 and index 1
 * match the two ids passed for it. unbind may run only once, and it leaves every bound field of
 * the activity null.
 */
package com.torvato.equipment.item;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class XjqdActivity_ViewBinding implements Unbinder {
  private XjqdActivity target;

  public XjqdActivity_ViewBinding(XjqdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XjqdActivity_ViewBinding(XjqdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.xjqd_RadioGroup = Utils.findRequiredViewAsType(source, R.id.xjqd_RadioGroup, "field 'xjqd_RadioGroup'", RadioGroup.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    // Lists keep argument order: here index 0 is tv_Updatelocal and index 1 is tv_unit_name, and
    // the three lists below follow the same pattern.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_Updatelocal, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvlist'", TextView.class));
    target.edtlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.edt_reason_xjqd, "field 'edtlist'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.edt_method_xjqd, "field 'edtlist'", EditText.class));
    target.rbnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rbn_fixing, "field 'rbnlist'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn_complate, "field 'rbnlist'", RadioButton.class));
    target.llist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_reason_xjqd, "field 'llist'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.ll_method_xjqd, "field 'llist'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    XjqdActivity target = this.target;
    // A second call finds the reference already cleared and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xjqd_RadioGroup = null;
    target.iv_arrow = null;
    target.tvlist = null;
    target.edtlist = null;
    target.rbnlist = null;
    target.llist = null;
  }
}
