/*
 * Binds the views of InspectCountActivity by id into its fields and clears them again in unbind.
 * findRequiredViewAsType fails when a view is missing or has another type. The titles list keeps
 * the order custom_title, then custom_tv_right.
 */
package com.torvato.patrol_new.inspect_count.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class InspectCountActivity_ViewBinding implements Unbinder {
  private InspectCountActivity target;

  public InspectCountActivity_ViewBinding(InspectCountActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public InspectCountActivity_ViewBinding(InspectCountActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.lv_count = Utils.findRequiredViewAsType(source, R.id.lv_count, "field 'lv_count'", ListView.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.custom_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.custom_tv_right, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    InspectCountActivity target = this.target;
    // unbind works only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.lv_count = null;
    target.titles = null;
  }
}
