/*
 * Binds the activity's views by resource id. It looks them up in the window's decor view unless a
 * source view is given, and stores them into the activity's fields. Each lookup is required, so a
 * missing id or wrong view type fails at bind time rather than later. The order of the ids inside
 * each list fixes the indexes that TrendsDetailActivity uses for titles and tvlist. unbind nulls
 * every bound field and can run only once per binding.
 */
package com.torvato.beidaihe.Trends.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class TrendsDetailActivity_ViewBinding implements Unbinder {
private TrendsDetailActivity target;

@UiThread
public TrendsDetailActivity_ViewBinding(TrendsDetailActivity target) {
this(target, target.getWindow().getDecorView());
}

@UiThread
public TrendsDetailActivity_ViewBinding(TrendsDetailActivity target, View source) {
this.target = target;

target.gv_photo = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gv_photo'", GridView.class);
target.btn_sh_ok = Utils.findRequiredViewAsType(source, R.id.btn_sh_ok, "field 'btn_sh_ok'", Button.class);
// List order must match the indexes used in TrendsDetailActivity: back arrow, page title, then the
// view it hides.
target.titles = Utils.listOf(
Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'titles'", TextView.class),
Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'titles'", TextView.class),
Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'titles'", TextView.class));
// Five views, in the order title, author, upload date, content, review date; index 4 is the one
// hidden in list mode.
target.tvlist = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_sh_date, "field 'tvlist'", TextView.class));
}

@Override
@CallSuper
public void unbind() {
TrendsDetailActivity target = this.target;
// A second unbind finds target already null and throws instead of silently doing nothing.
if (target == null) throw new IllegalStateException("Bindings already cleared.");
this.target = null;

target.gv_photo = null;
target.btn_sh_ok = null;
target.titles = null;
target.tvlist = null;
}
}
