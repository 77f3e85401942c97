/*
 * Binds the back control, the pager and the two header text views of MessionFdDetailActivity, and
 * clears them again on unbind.
 */
package com.torvato.mession.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class MessionFdDetailActivity_ViewBinding implements Unbinder {
  private MessionFdDetailActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  @UiThread
  public MessionFdDetailActivity_ViewBinding(MessionFdDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessionFdDetailActivity_ViewBinding(MessionFdDetailActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.vp_fd = Utils.findRequiredViewAsType(source, R.id.vp_fd, "field 'vp_fd'", ViewPager.class);
    // Index 0 is the title view and index 1 is the add view, which is the order the activity
    // relies on.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.add, "field 'titles'", TextView.class));
  }

  /**
   * Throws IllegalStateException if called again after target has been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessionFdDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.vp_fd = null;
    target.titles = null;
  }
}
