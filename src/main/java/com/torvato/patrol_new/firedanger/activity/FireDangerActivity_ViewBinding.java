/*
 * Binds FireDangerActivity's views by id: three single views and four two-element lists in a fixed
 * order. Index 0 of each list belongs to the status filter header (rl_1, tv_1, iv_1) and index 1
 * to the contact filter header (rl_3, tv_3, iv_3). The activity's get(0) and get(1) calls depend
 * on this order. The one-argument constructor looks the views up in the window's decor view, so
 * the layout must already be set. unbind nulls every bound field and throws IllegalStateException
 * when called again.
 */
package com.torvato.patrol_new.firedanger.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class FireDangerActivity_ViewBinding implements Unbinder {
  private FireDangerActivity target;

  public FireDangerActivity_ViewBinding(FireDangerActivity target) {
    // Delegates to the two-argument constructor with the decor view as root, so every id is
    // searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public FireDangerActivity_ViewBinding(FireDangerActivity target, View source) {
    this.target = target;

    // Required lookups throw when an id is missing from the layout or the view has another type.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.fresh_hd = Utils.findRequiredViewAsType(source, R.id.fresh_hd, "field 'fresh_hd'", SwipeRefreshLayout.class);
    target.rlv_hd = Utils.findRequiredViewAsType(source, R.id.rlv_hd, "field 'rlv_hd'", RefreshListView.class);
    // titles[0] is tv_title and titles[1] is tv_second_title; the activity sets the first and
    // hides the second.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'titles'", TextView.class));
    // rl_1 comes first and rl_3 second, matching the ids that showPopWindow switches on.
    target.rlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rlist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rlist'", RelativeLayout.class));
    target.title_tv_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'title_tv_list'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'title_tv_list'", TextView.class));
    target.title_iv_list = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'title_iv_list'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'title_iv_list'", ImageView.class));
  }

  @Override
  public void unbind() {
    FireDangerActivity target = this.target;
    // target is nulled just after this check, so only the first unbind passes and later calls
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.fresh_hd = null;
    target.rlv_hd = null;
    target.titles = null;
    target.rlist = null;
    target.title_tv_list = null;
    target.title_iv_list = null;
  }
}
