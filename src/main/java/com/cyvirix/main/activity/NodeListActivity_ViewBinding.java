/*
 * Assigns NodeListActivity's fourteen single view fields and its four-element tvlist by looking up
 * ids under a root view, and nulls every one of them in unbind. The one-argument constructor uses
 * the activity window's decor view as the root. Each lookup requires a view of the stated type,
 * and the quoted field name is the text used if the lookup fails. After unbind, the activity's
 * fields are null, which is why hideProgress checks fresh_node before using it.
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

public class NodeListActivity_ViewBinding implements Unbinder {
	private NodeListActivity target;

	@UiThread
	public NodeListActivity_ViewBinding(NodeListActivity target) {
		// The window's decor view is the top of the activity's view tree, so every id in the
		// layout can be found under it.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public NodeListActivity_ViewBinding(NodeListActivity target, View source) {
		this.target = target;

		target.fresh_node = Utils.findRequiredViewAsType(source, R.id.fresh_node, "field 'fresh_node'", SwipeRefreshLayout.class);
		target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
		target.lv_node = Utils.findRequiredViewAsType(source, R.id.lv_node, "field 'lv_node'", ListView.class);
		target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
		target.tv_add_notificatiom = Utils.findRequiredViewAsType(source, R.id.tv_add_notificatiom, "field 'tv_add_notificatiom'", TextView.class);
		target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
		target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
		// The id tv_statedate fills the field tv_startDate. The two names differ, and the quoted
		// text uses the field name.
		target.tv_startDate = Utils.findRequiredViewAsType(source, R.id.tv_statedate, "field 'tv_startDate'", TextView.class);
		target.tv_enddate = Utils.findRequiredViewAsType(source, R.id.tv_enddate, "field 'tv_enddate'", TextView.class);
		target.tv_alarm_date = Utils.findRequiredViewAsType(source, R.id.tv_alarm_date, "field 'tv_alarm_date'", TextView.class);
		target.ll_dev_num = Utils.findRequiredViewAsType(source, R.id.ll_dev_num, "field 'll_dev_num'", LinearLayout.class);
		target.tv_dev_num = Utils.findRequiredViewAsType(source, R.id.tv_dev_num, "field 'tv_dev_num'", TextView.class);
		// The argument order fixes the indices that initView relies on: 0 is the unit name, 1 the
		// address, 2 the contact and 3 the telephone view.
		target.tvlist = Utils.listOf(
				Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvlist'", TextView.class),
				Utils.findRequiredViewAsType(source, R.id.tv_address_value, "field 'tvlist'", TextView.class),
				Utils.findRequiredViewAsType(source, R.id.tv_contact_value, "field 'tvlist'", TextView.class),
				Utils.findRequiredViewAsType(source, R.id.tv_tel_value, "field 'tvlist'", TextView.class));
	}

	@Override
	@CallSuper
	public void unbind() {
		NodeListActivity target = this.target;
		// Unbinding twice throws, because the target reference is already gone after the first
		// call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Every field assigned in the constructor is cleared here, so the activity keeps no
		// references to views after unbinding.
		target.fresh_node = null;
		target.iv_back = null;
		target.tv_title = null;
		target.tv_action = null;
		target.lv_node = null;
		target.ll_top = null;
		target.tv_add_notificatiom = null;
		target.ll_bg = null;
		target.ll_date = null;
		target.tv_startDate = null;
		target.tv_enddate = null;
		target.tv_alarm_date = null;
		target.ll_dev_num = null;
		target.tv_dev_num = null;
		target.tvlist = null;
	}
}
