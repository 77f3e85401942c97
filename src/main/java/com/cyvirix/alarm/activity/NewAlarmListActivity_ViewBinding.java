/*
 * Binds the toolbar, refresh container, list and calendar views of NewAlarmListActivity by
 * resource id, and clears them on unbind. All lookups happen in the constructor, so these fields
 * can be used only after binding, and a missing or wrongly typed view fails there.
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

public class NewAlarmListActivity_ViewBinding implements Unbinder {
    private NewAlarmListActivity target;

    public NewAlarmListActivity_ViewBinding(NewAlarmListActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public NewAlarmListActivity_ViewBinding(NewAlarmListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
        // The field name and the id differ here: recyclerView is bound from R.id.rv.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'mCalendarView'", CalendarView.class);
    }

    @Override
    public void unbind() {
        NewAlarmListActivity target = this.target;
        // this.target is cleared first, so a repeated unbind throws; afterwards all five view
        // fields on the activity are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.fresh = null;
        target.recyclerView = null;
        target.mCalendarLayout = null;
        target.mCalendarView = null;
    }
}
