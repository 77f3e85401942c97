/*
 * Binds the fragment's annotated view fields from the inflated layout and clears them again on
 * unbind. The constructor looks up each id in source and casts it. unbind nulls every field the
 * constructor set and can run only once.
 */
package com.torvato.collection;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  @UiThread
  public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, naming
    // the field in the message.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.vp_collection = Utils.findRequiredViewAsType(source, R.id.vp_collection, "field 'vp_collection'", ViewPager.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    // List order follows the id order, so the fragment's get(0) and get(1) map to tv_title1 and
    // tv_title2.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'titles'", TextView.class));
    target.rlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rl_online, "field 'rlist'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.rl_his, "field 'rlist'", RelativeLayout.class));
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_his, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    CollectionFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.vp_collection = null;
    target.ll_bg = null;
    target.titles = null;
    target.rlist = null;
    target.tvlist = null;
  }
}
