package com.cyvirix.report_froms.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class ReportFromActivity_ViewBinding implements Unbinder {
  private ReportFromActivity target;

  public ReportFromActivity_ViewBinding(ReportFromActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportFromActivity_ViewBinding(ReportFromActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rl_date = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rl_date'", RelativeLayout.class);
    target.lv_zhidui_title = Utils.findRequiredViewAsType(source, R.id.lv_zhidui_title, "field 'lv_zhidui_title'", ListView.class);
    target.lv_zhidui_value = Utils.findRequiredViewAsType(source, R.id.lv_zhidui_value, "field 'lv_zhidui_value'", ListView.class);
    target.tv_from_title = Utils.findRequiredViewAsType(source, R.id.tv_from_title, "field 'tv_from_title'", TextView.class);
    target.ll_title_unit = Utils.findRequiredViewAsType(source, R.id.ll_title_unit, "field 'll_title_unit'", LinearLayout.class);
    target.ll_from_title = Utils.findRequiredViewAsType(source, R.id.ll_from_title, "field 'll_from_title'", LinearLayout.class);
    target.ll_title_zongdui = Utils.findRequiredViewAsType(source, R.id.ll_title_zongdui, "field 'll_title_zongdui'", LinearLayout.class);
    target.ll_title_zhidui = Utils.findRequiredViewAsType(source, R.id.ll_title_zhidui, "field 'll_title_zhidui'", LinearLayout.class);
    target.tv_xh_title = Utils.findRequiredViewAsType(source, R.id.tv_xh_title, "field 'tv_xh_title'", TextView.class);
    target.tv_name_title = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tv_name_title'", TextView.class);
    target.tv_desc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tv_desc1'", TextView.class);
    target.tv_desc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tv_desc2'", TextView.class);
    target.tv_desc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc3, "field 'tv_desc3'", TextView.class);
    target.tv_desc4 = Utils.findRequiredViewAsType(source, R.id.tv_desc4, "field 'tv_desc4'", TextView.class);
    target.tv_desc5 = Utils.findRequiredViewAsType(source, R.id.tv_desc5, "field 'tv_desc5'", TextView.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'titles'", TextView.class));
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivlist'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivlist'", ImageView.class));
    target.rbns = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rbn_day, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn_week, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn_mouth, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn_year, "field 'rbns'", RadioButton.class));
  }

  @Override
  public void unbind() {
    ReportFromActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.rg = null;
    target.tv_date = null;
    target.rl_date = null;
    target.lv_zhidui_title = null;
    target.lv_zhidui_value = null;
    target.tv_from_title = null;
    target.ll_title_unit = null;
    target.ll_from_title = null;
    target.ll_title_zongdui = null;
    target.ll_title_zhidui = null;
    target.tv_xh_title = null;
    target.tv_name_title = null;
    target.tv_desc1 = null;
    target.tv_desc2 = null;
    target.tv_desc3 = null;
    target.tv_desc4 = null;
    target.tv_desc5 = null;
    target.titles = null;
    target.ivlist = null;
    target.rbns = null;
  }
}
