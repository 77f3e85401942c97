/*
 * Binds OverTimeActivity's annotated view fields to the views found under a given root, and clears
 * them again on unbind.
 */
package com.torvato.mession.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class OverTimeActivity_ViewBinding implements Unbinder {
  private OverTimeActivity target;

  /**
   * Uses the window's decor view as the root.
   */
  public OverTimeActivity_ViewBinding(OverTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires its view, and the string names the field in the error if the id is
   * missing; titles gets tv_title first and then tv_desc.
   */
  public OverTimeActivity_ViewBinding(OverTimeActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.gv_image = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gv_image'", GridView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'titles'", TextView.class));
  }

  /**
   * Calling unbind a second time throws, because target is cleared after the first call.
   */
  @Override
  public void unbind() {
    OverTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.gv_image = null;
    target.btn_update = null;
    target.titles = null;
  }
}
