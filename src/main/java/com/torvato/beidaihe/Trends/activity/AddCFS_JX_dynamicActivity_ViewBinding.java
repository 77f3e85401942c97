/*
 * Connects the activity's annotated view fields and click handlers to a root view, and releases
 * them again. The constructor finds each required view by ID, casts it to the field's type, and
 * sets debouncing click listeners on the title, add button and back view, each of which forwards
 * to onClick. Those three views are kept in fields so that unbind can remove their listeners, and
 * unbind also nulls the target's fields.
 */
package com.torvato.beidaihe.Trends.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class AddCFS_JX_dynamicActivity_ViewBinding implements Unbinder {
  private AddCFS_JX_dynamicActivity target;

  private View view2131298990;

  private View view2131296401;

  private View view2131298830;

  @UiThread
  public AddCFS_JX_dynamicActivity_ViewBinding(AddCFS_JX_dynamicActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCFS_JX_dynamicActivity_ViewBinding(final AddCFS_JX_dynamicActivity target,
      View source) {
    this.target = target;

    View view;
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    // tv_title is both the tv_t field and a click source; its click opens the title popup.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_t' and method 'onClick'");
    target.tv_t = Utils.castView(view, R.id.tv_title, "field 'tv_t'", TextView.class);
    view2131298990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_photo = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onClick'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gv_photo = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gv_photo'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_oa_show_menu, "method 'onClick'");
    view2131298830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List order matters: initView uses index 0 as the back arrow, index 1 as the title text and
    // index 2 as the hidden share view.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'titles'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCFS_JX_dynamicActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_content = null;
    target.tv_t = null;
    target.rl_photo = null;
    target.btn_add = null;
    target.gv_photo = null;
    target.titles = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view2131298990.setOnClickListener(null);
    view2131298990 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131298830.setOnClickListener(null);
    view2131298830 = null;
  }
}
