/*
 * Binds UserInspectRecordActivity's refresh list, back button, name label and two title views from
 * its layout into the activity's fields. unbind nulls those same four fields again. A binding
 * belongs to one activity and can be unbound once; a second call throws because the target has
 * already been cleared.
 */
package com.torvato.patrol_new.inspect_record.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class UserInspectRecordActivity_ViewBinding implements Unbinder {
  private UserInspectRecordActivity target;

  @UiThread
  public UserInspectRecordActivity_ViewBinding(UserInspectRecordActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInspectRecordActivity_ViewBinding(UserInspectRecordActivity target, View source) {
    this.target = target;

    target.rlv_inspect = Utils.findRequiredViewAsType(source, R.id.rlv_inspect, "field 'rlv_inspect'", RefreshListView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Index 0 is tv_title and index 1 is tv_title2. The activity's initView relies on this order:
    // it sets the text of the first and hides the second.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'titles'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInspectRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_inspect = null;
    target.ll_back = null;
    target.tv_name = null;
    target.titles = null;
  }
}
