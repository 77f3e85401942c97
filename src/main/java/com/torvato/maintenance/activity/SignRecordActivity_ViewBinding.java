/*
 * Attaches SignRecordActivity's list, back button, name label and two title views by id, casting
 * each to its field's type. A missing id or a wrong type fails at construction. titles keeps
 * txt_title at index 0 and txt_title2 at index 1. unbind() clears the target reference first and
 * then nulls each bound field, so a second call throws.
 */
package com.torvato.maintenance.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class SignRecordActivity_ViewBinding implements Unbinder {
  private SignRecordActivity target;

  public SignRecordActivity_ViewBinding(SignRecordActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SignRecordActivity_ViewBinding(SignRecordActivity target, View source) {
    this.target = target;

    target.lv_inspect = Utils.findRequiredViewAsType(source, R.id.lv_inspect, "field 'lv_inspect'", ListView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_title2, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    SignRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_inspect = null;
    target.ll_back = null;
    target.tv_name = null;
    target.titles = null;
  }
}
