/*
 * Binds the fragment's annotated fields by looking up each required view by id in the source view
 * and casting it to the declared type. The two title lists are built from two lookups each. unbind
 * nulls every field and clears the target, so a second unbind throws IllegalStateException.
 */
package com.torvato.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class BeiDaiHeFragment_ViewBinding implements Unbinder {
  private BeiDaiHeFragment target;

  public BeiDaiHeFragment_ViewBinding(BeiDaiHeFragment target, View source) {
    this.target = target;

    target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    target.lv_main = Utils.findRequiredViewAsType(source, R.id.lv_main, "field 'lv_main'", ListView.class);
    target.fl_danger = Utils.findRequiredViewAsType(source, R.id.fl_danger, "field 'fl_danger'", FrameLayout.class);
    target.iv_dangernum = Utils.findRequiredViewAsType(source, R.id.iv_dangernum, "field 'iv_dangernum'", ImageView.class);
    target.tv_dangernum = Utils.findRequiredViewAsType(source, R.id.tv_dangernum, "field 'tv_dangernum'", TextView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    // The list order follows the id order, so index 0 is tv_title_mode1 and index 1 is
    // tv_title_mode2.
    target.titlelist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title_mode1, "field 'titlelist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_title_mode2, "field 'titlelist'", TextView.class));
    target.ivTitleList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_title1, "field 'ivTitleList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_title2, "field 'ivTitleList'", ImageView.class));
  }

  @Override
  public void unbind() {
    BeiDaiHeFragment target = this.target;
    // The target reference is cleared before the fields are nulled, so a repeated call fails at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_setting = null;
    target.lv_main = null;
    target.fl_danger = null;
    target.iv_dangernum = null;
    target.tv_dangernum = null;
    target.iv_search = null;
    target.titlelist = null;
    target.ivTitleList = null;
  }
}
