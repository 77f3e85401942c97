/*
 * Assigns UnitInspectRecordActivity's toolbar, list, calendar, title and refresh container from
 * the layout by id; findRequiredViewAsType fails if a view is absent or of another type. The
 * one-argument constructor searches the window's decor view. unbind nulls those fields and clears
 * its target, so a second call throws IllegalStateException.
 */
package com.cyvirix.bdh_2019.record.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.util.CalendarView.CalendarView;
import com.quavazo.main.R;

public class UnitInspectRecordActivity_ViewBinding implements Unbinder {
  private UnitInspectRecordActivity target;

  public UnitInspectRecordActivity_ViewBinding(UnitInspectRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnitInspectRecordActivity_ViewBinding(UnitInspectRecordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The list field is bound from the rv id and the calendar field from the calendar id, so the
    // ids do not match the field names.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'mCalendarView'", CalendarView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
  }

  @Override
  public void unbind() {
    UnitInspectRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.mCalendarView = null;
    target.tv_title = null;
    target.fresh = null;
  }
}
