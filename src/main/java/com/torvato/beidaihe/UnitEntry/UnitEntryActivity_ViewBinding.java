/*
 * Butter Knife view binding for UnitEntryActivity. The constructor finds each required view by id
 * under the given root, which by default is the window's decor view, and assigns it to the
 * activity's fields. A missing view or one of the wrong type raises an exception that names the
 * field. unbind clears those fields.
 */
package com.torvato.beidaihe.UnitEntry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class UnitEntryActivity_ViewBinding implements Unbinder {
	private UnitEntryActivity target;

	@UiThread
	public UnitEntryActivity_ViewBinding(UnitEntryActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UnitEntryActivity_ViewBinding(UnitEntryActivity target, View source) {
		this.target = target;

		target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
		target.lv_mode = Utils.findRequiredViewAsType(source, R.id.lv_mode, "field 'lv_mode'", ListView.class);
		target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
		target.btn_location = Utils.findRequiredViewAsType(source, R.id.btn_location, "field 'btn_location'", Button.class);
		// The three TextViews are stored in this order, which is the index order UnitEntryActivity
		// uses for tvlist.
		target.tvlist = Utils.listOf(
				Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class),
				Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class),
				Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class));
	}

	@Override
	@CallSuper
	public void unbind() {
		UnitEntryActivity target = this.target;
		// target is cleared on the first call, so a second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.btn_add = null;
		target.lv_mode = null;
		target.rl_all = null;
		target.btn_location = null;
		target.tvlist = null;
	}
}
