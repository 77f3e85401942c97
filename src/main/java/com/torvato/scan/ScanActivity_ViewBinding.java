/*
 * Connects ScanActivity's annotated fields to views in its layout by id, and clears them again on
 * unbind. The single-argument constructor searches the window's decor view. The other constructor
 * searches any given root. Each lookup is required, so a missing id or a view of the wrong type
 * fails while binding rather than later in initView. unbind nulls the fields and works only once
 * per binding.
 */
package com.torvato.scan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.MyGridView;
import com.quavazo.main.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  public ScanActivity_ViewBinding(ScanActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field in its message, if the id is absent or the
    // view is not the given class.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.edt_fd = Utils.findRequiredViewAsType(source, R.id.edt_fd, "field 'edt_fd'", EditText.class);
    target.edt_fd_content = Utils.findRequiredViewAsType(source, R.id.edt_fd_content, "field 'edt_fd_content'", EditText.class);
    target.gv_photo = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gv_photo'", MyGridView.class);
    target.rl_level = Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'rl_level'", RelativeLayout.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.btn_wb = Utils.findRequiredViewAsType(source, R.id.btn_wb, "field 'btn_wb'", Button.class);
    // List order is what initView relies on: textView38 is index 0 and tvTitle is index 1.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.textView38, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // A second unbind on the same binding throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding is marked as spent even though the
    // activity's view references are released afterwards.
    this.target = null;

    target.ll_back = null;
    target.iv_qr_code = null;
    target.btn_update = null;
    target.edt_fd = null;
    target.edt_fd_content = null;
    target.gv_photo = null;
    target.rl_level = null;
    target.tv_level = null;
    target.btn_wb = null;
    target.titles = null;
  }
}
