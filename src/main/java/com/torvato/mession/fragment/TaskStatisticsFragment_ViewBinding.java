/*
 * Builds on the date-selector base binding. The super constructor binds the base fragment's views,
 * then this constructor binds the back button, tab layout, pager and the two title views. unbind
 * clears this class's fields first and then calls super.unbind to clear the base fields, so parent
 * bindings outlive child ones during teardown.
 */
package com.torvato.mession.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.util.base.DateSelectFragment_ViewBinding;
import com.quavazo.main.R;

public class TaskStatisticsFragment_ViewBinding extends DateSelectFragment_ViewBinding {
  private TaskStatisticsFragment target;

  @UiThread
  public TaskStatisticsFragment_ViewBinding(TaskStatisticsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tab_task_statistics = Utils.findRequiredViewAsType(source, R.id.tab_task_statistics, "field 'tab_task_statistics'", TabLayout.class);
    target.vp_task_statistics = Utils.findRequiredViewAsType(source, R.id.vp_task_statistics, "field 'vp_task_statistics'", ViewPager.class);
    // Index 0 is the title that initView fills, and index 1 is the view with the raw numeric id,
    // which initView hides.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_acticle, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, 2131298503, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    TaskStatisticsFragment target = this.target;
    // A second unbind throws IllegalStateException before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.tab_task_statistics = null;
    target.vp_task_statistics = null;
    target.titles = null;

    super.unbind();
  }
}
