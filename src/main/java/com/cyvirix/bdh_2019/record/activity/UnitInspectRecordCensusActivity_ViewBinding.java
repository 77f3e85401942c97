/*
 * Connects the activity's annotated view fields to the views with the matching ids, and clears
 * them again on unbind. The constructor looks up each id under the source view and casts the view
 * to the field's type. unbind works once; a second call throws.
 */
package com.cyvirix.bdh_2019.record.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.util.CalendarView.CalendarView;
import com.quavazo.main.R;

public class UnitInspectRecordCensusActivity_ViewBinding implements Unbinder {
  private UnitInspectRecordCensusActivity target;

  public UnitInspectRecordCensusActivity_ViewBinding(UnitInspectRecordCensusActivity target) {
    // Uses the window's decor view as the root, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public UnitInspectRecordCensusActivity_ViewBinding(UnitInspectRecordCensusActivity target,
      View source) {
    this.target = target;

    // A "required" lookup fails with an error naming the field when the id is missing or the view
    // has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'mCalendarView'", CalendarView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
  }

  @Override
  public void unbind() {
    UnitInspectRecordCensusActivity target = this.target;
    // target is set to null on the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.mCalendarView = null;
    target.tv_title = null;
    target.fresh = null;
    target.iv_search = null;
  }
}
