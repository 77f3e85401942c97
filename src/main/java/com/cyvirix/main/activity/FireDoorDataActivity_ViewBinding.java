/*
 * Connects FireDoorDataActivity's toolbar, fragment container and title text to views found by id,
 * either in the activity's decor view or in a given root. unbind sets those fields back to null.
 */
package com.cyvirix.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class FireDoorDataActivity_ViewBinding implements Unbinder {
  private FireDoorDataActivity target;

  @UiThread
  public FireDoorDataActivity_ViewBinding(FireDoorDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FireDoorDataActivity_ViewBinding(FireDoorDataActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FireDoorDataActivity target = this.target;
    // A second unbind throws, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fl = null;
    target.tv_title = null;
  }
}
