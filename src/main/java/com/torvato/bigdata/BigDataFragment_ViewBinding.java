package com.torvato.bigdata;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class BigDataFragment_ViewBinding implements Unbinder {
  private BigDataFragment target;

  public BigDataFragment_ViewBinding(BigDataFragment target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tab_big_data = Utils.findRequiredViewAsType(source, R.id.tab_big_data, "field 'tab_big_data'", TabLayout.class);
    target.vp_big_data = Utils.findRequiredViewAsType(source, R.id.vp_big_data, "field 'vp_big_data'", ViewPager.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_top_title_right, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    BigDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.tab_big_data = null;
    target.vp_big_data = null;
    target.titles = null;
  }
}
