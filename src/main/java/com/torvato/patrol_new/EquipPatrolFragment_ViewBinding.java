/*
 * Butterknife-style binder that looks up seven required child views of EquipPatrolFragment by id
 * and assigns them to the fragment's fields. unbind nulls those same fields and drops the target
 * reference. That makes a second unbind an error rather than a silent no-op.
 */
package com.torvato.patrol_new;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class EquipPatrolFragment_ViewBinding implements Unbinder {
  private EquipPatrolFragment target;

  /**
   * Each lookup is required, so a layout missing any of these ids, or holding one of a different
   * widget type, fails here. The quoted field name goes into that failure message.
   */
  public EquipPatrolFragment_ViewBinding(EquipPatrolFragment target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.gv_option = Utils.findRequiredViewAsType(source, R.id.gv_option, "field 'gv_option'", GridView.class);
    target.lv_mession = Utils.findRequiredViewAsType(source, R.id.lv_mession, "field 'lv_mession'", ListView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.rl_offline = Utils.findRequiredViewAsType(source, R.id.rl_offline, "field 'rl_offline'", RelativeLayout.class);
    target.tv_tasknum = Utils.findRequiredViewAsType(source, R.id.tv_tasknum, "field 'tv_tasknum'", TextView.class);
    target.tv_dev = Utils.findRequiredViewAsType(source, R.id.tv_dev, "field 'tv_dev'", TextView.class);
  }

  @Override
  public void unbind() {
    EquipPatrolFragment target = this.target;
    // The target is cleared below, so a null here means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields marks this binder as used up, even if a later step
    // throws.
    this.target = null;

    target.ll_back = null;
    target.gv_option = null;
    target.lv_mession = null;
    target.iv_qr_code = null;
    target.rl_offline = null;
    target.tv_tasknum = null;
    target.tv_dev = null;
  }
}
