/*
 * Binds PunishActivity's back row, update button, two title labels and four edit boxes by resource
 * id, and nulls them again in unbind. A missing id or wrong widget type fails during binding. List
 * order matches the listed ids, which is the order PunishActivity relies on.
 */
package com.torvato.beidaihe.WorkStatistics;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class PunishActivity_ViewBinding implements Unbinder {
  private PunishActivity target;

  public PunishActivity_ViewBinding(PunishActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PunishActivity_ViewBinding(PunishActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    // Index 0 is tv_ and index 1 is tv_filter, the order initView relies on.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'titles'", TextView.class));
    // edt_1 to edt_4 become indices 0 to 3, which the upload and the JSON keys depend on.
    target.edtlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.edt_1, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_2, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_3, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_4, "field 'edtlist'", EditText.class));
  }

  @Override
  public void unbind() {
    PunishActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.btn_update = null;
    target.titles = null;
    target.edtlist = null;
  }
}
