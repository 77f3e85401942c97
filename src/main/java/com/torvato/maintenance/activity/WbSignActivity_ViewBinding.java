/*
 * Binds the view fields of WbSignActivity to their views by layout id and clears them again in
 * unbind. Each lookup requires the view to exist with the named type, so a layout without one of
 * these ids fails during binding. The titles and dates lists keep the order given, so index 0 is
 * tv_title and tv_date1.
 */
package com.torvato.maintenance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class WbSignActivity_ViewBinding implements Unbinder {
  private WbSignActivity target;

  @UiThread
  public WbSignActivity_ViewBinding(WbSignActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WbSignActivity_ViewBinding(WbSignActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.rl_sign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rl_sign'", RelativeLayout.class);
    target.lv_sign = Utils.findRequiredViewAsType(source, R.id.lv_sign, "field 'lv_sign'", ListView.class);
    target.iv_sign1 = Utils.findRequiredViewAsType(source, R.id.iv_sign1, "field 'iv_sign1'", ImageView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    // Order matters: WbSignActivity sets the text of index 0 and hides index 1.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'titles'", TextView.class));
    target.dates = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'dates'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'dates'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    WbSignActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.rl_sign = null;
    target.lv_sign = null;
    target.iv_sign1 = null;
    target.btn_update = null;
    target.titles = null;
    target.dates = null;
  }
}
