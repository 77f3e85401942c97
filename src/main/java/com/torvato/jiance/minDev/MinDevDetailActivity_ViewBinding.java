/*
 * Binds the detail activity's seven text views into tvlist in a fixed order and clears them on
 * unbind.
 */
package com.torvato.jiance.minDev;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class MinDevDetailActivity_ViewBinding implements Unbinder {
  private MinDevDetailActivity target;

  @UiThread
  public MinDevDetailActivity_ViewBinding(MinDevDetailActivity target) {
    // Uses the window's decor view as the root to search for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinDevDetailActivity_ViewBinding(MinDevDetailActivity target, View source) {
    this.target = target;

    // This list order defines the indices MinDevDetailActivity reads: the back view first, then
    // the six detail fields. A missing id makes findRequiredViewAsType throw.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbname, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbcode, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_alarm, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_recivetime, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_donetime, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbaddresss, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    MinDevDetailActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvlist = null;
  }
}
