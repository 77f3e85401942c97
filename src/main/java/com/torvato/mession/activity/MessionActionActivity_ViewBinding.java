/*
 * Binds MessionActionActivity's view fields by id, defaulting to the decor view as the source.
 * titles holds tv_title then tv_2, and tvlist holds tv_code, tv_date and tv_content in that order,
 * which fixes the indexes initView uses. unbind clears the fields and rejects a second call.
 */
package com.torvato.mession.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class MessionActionActivity_ViewBinding implements Unbinder {
  private MessionActionActivity target;

  public MessionActionActivity_ViewBinding(MessionActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessionActionActivity_ViewBinding(MessionActionActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.lv_action = Utils.findRequiredViewAsType(source, R.id.lv_action, "field 'lv_action'", ListView.class);
    target.titles = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'titles'", TextView.class));
    // Each required lookup throws if the view is missing or has the wrong type, so the lists never
    // contain null entries.
    target.tvlist = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    MessionActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail with IllegalStateException
    // instead of running again.
    this.target = null;

    target.ll_back = null;
    target.lv_action = null;
    target.titles = null;
    target.tvlist = null;
  }
}
