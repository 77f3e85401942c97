/*
 * Binds views from an InspectRecordActivity layout into the activity's fields, and clears those
 * fields again when unbound. The constructor looks up each id under a root view and stores the
 * typed view in the matching field. Some ids are grouped into ordered lists. unbind nulls the same
 * set of fields. Each binding instance belongs to one activity and can be unbound only once.
 */
package com.torvato.patrol_new.inspect_record.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import com.github.mikephil.charting.charts.PieChart;
import com.quavazo.main.R;

public class InspectRecordActivity_ViewBinding implements Unbinder {
  private InspectRecordActivity target;

  @UiThread
  public InspectRecordActivity_ViewBinding(InspectRecordActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectRecordActivity_ViewBinding(InspectRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted description names the field in that error. Removing or retyping one of these
    // views in the layout therefore fails binding at once; the field is never left null.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rl_date = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rl_date'", RelativeLayout.class);
    target.lv_statistics = Utils.findRequiredViewAsType(source, R.id.lv_statistics, "field 'lv_statistics'", ListView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'pieChart'", PieChart.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // List order follows argument order, so index 0 is rbn_day and index 3 is rbn_year. The
    // ivlist, tvlist and titles lists follow the same rule, for example titles.get(1) is
    // tv_title2. Activity code that indexes these lists depends on this order.
    target.rbns = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rbn_day, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn_week, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn_mouth, "field 'rbns'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rbn_year, "field 'rbns'", RadioButton.class));
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivlist'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivlist'", ImageView.class));
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_notok, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvlist'", TextView.class));
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'titles'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectRecordActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here rather than nulling
    // fields of an activity that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.tv_date = null;
    target.rl_date = null;
    target.lv_statistics = null;
    target.pieChart = null;
    target.ll_back = null;
    target.tv_desc = null;
    target.rbns = null;
    target.ivlist = null;
    target.tvlist = null;
    target.titles = null;
  }
}
