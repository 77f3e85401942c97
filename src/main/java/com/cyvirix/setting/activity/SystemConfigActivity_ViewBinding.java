/*
 * Looks up the views of a SystemConfigActivity screen and stores them in the activity's fields,
 * then clears them again on unbind. A binding is built from either the window's decor view or a
 * given root view, and its unbind may succeed only once.
 */
package com.cyvirix.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class SystemConfigActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private SystemConfigActivity target;

  public SystemConfigActivity_ViewBinding(SystemConfigActivity target) {
    // Uses the decor view so that any id in the activity's whole window hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SystemConfigActivity_ViewBinding(SystemConfigActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // naming the field in the message, so a missing or retyped view in the layout fails here
    // rather than later as a null field.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    target.rl_sys = Utils.findRequiredViewAsType(source, R.id.rl_sys, "field 'rl_sys'", RelativeLayout.class);
    target.rl_cache = Utils.findRequiredViewAsType(source, R.id.rl_cache, "field 'rl_cache'", RelativeLayout.class);
    target.rl_ys = Utils.findRequiredViewAsType(source, R.id.rl_ys, "field 'rl_ys'", RelativeLayout.class);
    target.tv_soft_version = Utils.findRequiredViewAsType(source, R.id.tv_soft_version, "field 'tv_soft_version'", TextView.class);
    target.iv_new_version = Utils.findRequiredViewAsType(source, R.id.iv_new_version, "field 'iv_new_version'", ImageView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.rl_quit = Utils.findRequiredViewAsType(source, R.id.rl_quit, "field 'rl_quit'", RelativeLayout.class);
    target.switch_push = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'switch_push'", Switch.class);
  }

  @Override
  public void unbind() {
    // Copying target and nulling the field before clearing the views makes a second unbind throw
    // instead of silently repeating.
    SystemConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference keeps the activity from holding the view tree after unbinding; every
    // field bound in the constructor is cleared here.
    target.ll_back = null;
    target.tv_title = null;
    target.tv_version = null;
    target.tv_cache = null;
    target.rl_share = null;
    target.rl_sys = null;
    target.rl_cache = null;
    target.rl_ys = null;
    target.tv_soft_version = null;
    target.iv_new_version = null;
    target.iv_code = null;
    target.tv_download = null;
    target.rl_quit = null;
    target.switch_push = null;
  }
}
