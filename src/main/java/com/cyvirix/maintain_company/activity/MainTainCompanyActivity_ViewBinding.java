/*
 * Wires the views of MainTainCompanyActivity's layout into its fields and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one accepts any root view. Each lookup goes through Utils.findRequiredViewAsType,
 * which throws an exception naming the field when an id is missing or has another view type. So
 * binding either sets every field or stops with an exception.
 */
package com.cyvirix.maintain_company.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class MainTainCompanyActivity_ViewBinding implements Unbinder {
  private MainTainCompanyActivity target;

  public MainTainCompanyActivity_ViewBinding(MainTainCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainTainCompanyActivity_ViewBinding(MainTainCompanyActivity target, View source) {
    this.target = target;

    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.vp_chart = Utils.findRequiredViewAsType(source, R.id.vp_chart, "field 'vp_chart'", ViewPager.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    // The field name differs from its id: iv_qr_code is looked up under R.id.iv_qr.
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr_code'", ImageView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    // titles becomes a one-element list holding only the tv_title view.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class));
    // The argument order fixes the list indices: iv_left is at index 0 and iv_right at index 1.
    target.iv_chart_icons =
        Utils.listOf(Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_chart_icons'",
        ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_chart_icons'", ImageView.class));
  }

  @Override
  public void unbind() {
    MainTainCompanyActivity target = this.target;
    // target is nulled just below, so a second unbind() reaches this check and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv = null;
    target.vp_chart = null;
    target.lv = null;
    target.ll_bg = null;
    target.iv_qr_code = null;
    target.iv_logo = null;
    target.ll_back = null;
    target.titles = null;
    target.iv_chart_icons = null;
  }
}
