/*
 * Binds MessionShiftActivity's back control, transfer list and two lists of text views, and
 * releases them again on unbind.
 */
package com.torvato.mession.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class MessionShiftActivity_ViewBinding implements Unbinder {
  private MessionShiftActivity target;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set.
   */
  @UiThread
  public MessionShiftActivity_ViewBinding(MessionShiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if an id is missing from the layout or belongs to a view of a different
   * type.
   */
  @UiThread
  public MessionShiftActivity_ViewBinding(MessionShiftActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.lv_shift = Utils.findRequiredViewAsType(source, R.id.lv_shift, "field 'lv_shift'", ListView.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.add, "field 'titles'", TextView.class));
    // This order sets the activity's indices: tv_code at 0, tv_date at 1 and tv_content at 2.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvlist'", TextView.class));
  }

  /**
   * this.target is set to null before the fields are cleared, so any second call fails the check
   * with IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessionShiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.lv_shift = null;
    target.titles = null;
    target.tvlist = null;
  }
}
