/*
 * Binds PatrolActivity's frame, action button and three text views by resource id into its fields,
 * and clears them on unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one accepts any root view.
 */
package com.torvato.patrol.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class PatrolActivity_ViewBinding implements Unbinder {
  private PatrolActivity target;

  public PatrolActivity_ViewBinding(PatrolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatrolActivity_ViewBinding(PatrolActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.frame_patrol = Utils.findRequiredViewAsType(source, R.id.frame_patrol, "field 'frame_patrol'", FrameLayout.class);
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.ibn_action, "field 'btn_action'", ImageButton.class);
    // List order sets the indices the activity reads: back control, title, then share text.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    PatrolActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame_patrol = null;
    target.btn_action = null;
    target.tvlist = null;
  }
}
