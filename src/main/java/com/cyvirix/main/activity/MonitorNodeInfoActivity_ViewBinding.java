/*
 * Fills the view fields of MonitorNodeInfoActivity by looking up each id under a root view, and
 * clears them again in unbind. The one-argument constructor uses the activity window's decor view
 * as that root. A lookup that finds no view with the id, or a view of another type, fails at bind
 * time, and the quoted field name appears in that failure message.
 */
package com.cyvirix.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class MonitorNodeInfoActivity_ViewBinding implements Unbinder {
	private MonitorNodeInfoActivity target;

	@UiThread
	public MonitorNodeInfoActivity_ViewBinding(MonitorNodeInfoActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MonitorNodeInfoActivity_ViewBinding(MonitorNodeInfoActivity target, View source) {
		this.target = target;

		target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
		target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SwipeRefreshLayout.class);
		target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
		// The order here defines the list indices, so titles.get(0) is tv_title and titles.get(1)
		// is tv_action, matching how initView uses them.
		target.titles = Utils.listOf(
				Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class),
				Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'titles'", TextView.class));
	}

	@Override
	@CallSuper
	public void unbind() {
		MonitorNodeInfoActivity target = this.target;
		// A second unbind throws instead of silently nulling fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Dropping the reference first makes any later unbind call hit the guard above.
		this.target = null;

		target.iv_back = null;
		target.fresh = null;
		target.lv = null;
		target.titles = null;
	}
}
