/*
 * Binds the views LoginStatisticsFragment needs from its inflated layout and clears them again on
 * unbind.
 */
package com.torvato.login_statistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class LoginStatisticsFragment_ViewBinding implements Unbinder {
  private LoginStatisticsFragment target;

  public LoginStatisticsFragment_ViewBinding(LoginStatisticsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or of another type, instead of
    // leaving a null field.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.lv_login_statistics = Utils.findRequiredViewAsType(source, R.id.lv_login_statistics, "field 'lv_login_statistics'", ListView.class);
    // The argument order sets the titles indexes: tv_top_title first, tv_top_title_right second.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_top_title_right, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    LoginStatisticsFragment target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw rather than silently
    // succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.lv_login_statistics = null;
    target.titles = null;
  }
}
