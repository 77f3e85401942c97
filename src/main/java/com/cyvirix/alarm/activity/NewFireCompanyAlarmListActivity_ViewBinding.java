/*
 * Connects NewFireCompanyAlarmListActivity's view fields to the views in its layout by resource id
 * through ButterKnife, and clears them again in unbind. The one-argument constructor uses the
 * window's decor view as the root to search.
 */
package com.cyvirix.alarm.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.util.CalendarView.CalendarLayout;
import com.util.CalendarView.CalendarView;
import com.quavazo.main.R;

public class NewFireCompanyAlarmListActivity_ViewBinding implements Unbinder {
  private NewFireCompanyAlarmListActivity target;

  public NewFireCompanyAlarmListActivity_ViewBinding(NewFireCompanyAlarmListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewFireCompanyAlarmListActivity_ViewBinding(NewFireCompanyAlarmListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view is of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'mCalendarView'", CalendarView.class);
  }

  @Override
  public void unbind() {
    NewFireCompanyAlarmListActivity target = this.target;
    // The target is dropped before the fields are cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fresh = null;
    target.recyclerView = null;
    target.mCalendarLayout = null;
    target.mCalendarView = null;
  }
}
