/*
 * Injects the main screen's views into FireDivision_NewActivity's fields and releases them on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Each required lookup casts the view to its field's type and throws if
 * the id is absent, so the layout must contain every listed id. unbind nulls the same fields and
 * may run only once per binding.
 */
package com.torvato.beijing.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.github.mikephil.charting.charts.PieChart;
import com.quavazo.main.R;

public class FireDivision_NewActivity_ViewBinding implements Unbinder {
  private FireDivision_NewActivity target;

  @UiThread
  public FireDivision_NewActivity_ViewBinding(FireDivision_NewActivity target) {
    // Searching from the decor view finds ids anywhere in the activity's window. This must run
    // after the content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FireDivision_NewActivity_ViewBinding(FireDivision_NewActivity target, View source) {
    this.target = target;

    // Each call carries the field name so that a missing or wrongly typed view reports which field
    // failed.
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.search_main = Utils.findRequiredViewAsType(source, R.id.search_main, "field 'search_main'", RelativeLayout.class);
    target.tv_favorite = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tv_favorite'", TextView.class);
    target.iv_favorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'iv_favorite'", ImageView.class);
    target.iv_menu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
    target.scroll_zd = Utils.findRequiredViewAsType(source, R.id.scroll_zd, "field 'scroll_zd'", ScrollView.class);
    // The map is a Baidu MapView and the two charts are MPAndroidChart PieCharts, so the layout
    // must declare those exact classes for the casts to succeed.
    target.map_main = Utils.findRequiredViewAsType(source, R.id.map_main, "field 'map_main'", MapView.class);
    target.tv_fire_num = Utils.findRequiredViewAsType(source, R.id.tv_fire_num, "field 'tv_fire_num'", TextView.class);
    target.tv_sb_num = Utils.findRequiredViewAsType(source, R.id.tv_sb_num, "field 'tv_sb_num'", TextView.class);
    target.rl_zongd = Utils.findRequiredViewAsType(source, R.id.rl_zongd, "field 'rl_zongd'", LinearLayout.class);
    target.lv_zongdui = Utils.findRequiredViewAsType(source, R.id.lv_zongdui, "field 'lv_zongdui'", ListView.class);
    target.rl_zd = Utils.findRequiredViewAsType(source, R.id.rl_zd, "field 'rl_zd'", RelativeLayout.class);
    target.fresh_top5 = Utils.findRequiredViewAsType(source, R.id.fresh_top5, "field 'fresh_top5'", SwipeRefreshLayout.class);
    target.lv_fire_top5 = Utils.findRequiredViewAsType(source, R.id.lv_fire_top5, "field 'lv_fire_top5'", ListView.class);
    target.chagang_num = Utils.findRequiredViewAsType(source, R.id.chagang_num, "field 'chagang_num'", TextView.class);
    target.sb_num = Utils.findRequiredViewAsType(source, R.id.sb_num, "field 'sb_num'", TextView.class);
    target.pie_left = Utils.findRequiredViewAsType(source, R.id.pie_left, "field 'pie_left'", PieChart.class);
    target.pie_right = Utils.findRequiredViewAsType(source, R.id.pie_right, "field 'pie_right'", PieChart.class);
    target.ll_zd_title = Utils.findRequiredViewAsType(source, R.id.ll_zd_title, "field 'll_zd_title'", LinearLayout.class);
    // The drawer layout is bound like the other views; it presumably hosts the left menu fragment,
    // which casts its activity to FireDivision_NewActivity.
    target.id_drawerLayout = Utils.findRequiredViewAsType(source, R.id.id_drawerLayout, "field 'id_drawerLayout'", DrawerLayout.class);
    // The list keeps the id order, so btnlist index 0 is btn_zg and index 3 is btn_lx, and code
    // indexing it depends on that order.
    target.btnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btn_zg, "field 'btnlist'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_lg, "field 'btnlist'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_zx, "field 'btnlist'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_lx, "field 'btnlist'", Button.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FireDivision_NewActivity target = this.target;
    // target is cleared first, so a repeated unbind throws here instead of nulling an already
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every injected field drops the activity's references to its view tree once the
    // bindings are released.
    target.tv_account = null;
    target.tv_title = null;
    target.search_main = null;
    target.tv_favorite = null;
    target.iv_favorite = null;
    target.iv_menu = null;
    target.scroll_zd = null;
    target.map_main = null;
    target.tv_fire_num = null;
    target.tv_sb_num = null;
    target.rl_zongd = null;
    target.lv_zongdui = null;
    target.rl_zd = null;
    target.fresh_top5 = null;
    target.lv_fire_top5 = null;
    target.chagang_num = null;
    target.sb_num = null;
    target.pie_left = null;
    target.pie_right = null;
    target.ll_zd_title = null;
    target.id_drawerLayout = null;
    target.btnlist = null;
  }
}
