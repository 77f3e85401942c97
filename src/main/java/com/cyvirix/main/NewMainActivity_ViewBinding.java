/*
 * Looks up the main screen's views and stores them in the fields of a NewMainActivity, then clears
 * those fields again on unbind. The constructor finds each view by id under a root view, checks
 * its type and assigns it, so every listed id must exist in the layout. The bottom bar is held as
 * three five-element lists built in the same id order: rl_1 to rl_5, then home, alarm, tj, setting
 * and fx for the images and texts. Position i in each list therefore belongs to the same tab. The
 * target field is shared by both methods and marks whether the bindings are still live.
 */
package com.cyvirix.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class NewMainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so it doubles as the "already unbound" flag.
   */
  private NewMainActivity target;

  /**
   * Searches the whole window from its decor view, so the activity's content view must already be
   * set or the required lookups fail.
   */
  public NewMainActivity_ViewBinding(NewMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewMainActivity_ViewBinding(NewMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.frame_main = Utils.findRequiredViewAsType(source, R.id.frame_main, "field 'frame_main'", FrameLayout.class);
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    // The argument order fixes the list index: rl_1 is index 0 and rl_5 is index 4, matching index
    // 0 (home) to 4 (fx) in the two lists below.
    target.rl_buttom_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_buttom_list'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl_buttom_list'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl_buttom_list'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_4, "field 'rl_buttom_list'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_5, "field 'rl_buttom_list'", RelativeLayout.class));
    target.iv_buttom_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_buttom_list'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_alarm, "field 'iv_buttom_list'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_tj, "field 'iv_buttom_list'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_buttom_list'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_fx, "field 'iv_buttom_list'", ImageView.class));
    target.tv_buttom_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_buttom_list'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_alarm, "field 'tv_buttom_list'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tv_buttom_list'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tv_buttom_list'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_fx, "field 'tv_buttom_list'", TextView.class));
  }

  @Override
  public void unbind() {
    NewMainActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.tv_title = null;
    target.frame_main = null;
    target.iv_qr = null;
    target.iv_logo = null;
    target.rl_buttom_list = null;
    target.iv_buttom_list = null;
    target.tv_buttom_list = null;
  }
}
