/*
 * Binds XFDanweiItemActivity's view fields to layout views by id and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * the given view.
 */
package com.torvato.form_1.item;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class XFDanweiItemActivity_ViewBinding implements Unbinder {
  private XFDanweiItemActivity target;

  public XFDanweiItemActivity_ViewBinding(XFDanweiItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XFDanweiItemActivity_ViewBinding(XFDanweiItemActivity target, View source) {
    this.target = target;

    target.swipe_formdetails = Utils.findRequiredViewAsType(source, R.id.swipe_formdetails, "field 'swipe_formdetails'", SwipeRefreshLayout.class);
    target.lv_formdetails = Utils.findRequiredViewAsType(source, R.id.lv_formdetails, "field 'lv_formdetails'", RefreshListView.class);
    // Order matters: the activity uses index 0 as the back button, 1 as the title and 2 as the
    // share button.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    XFDanweiItemActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_formdetails = null;
    target.lv_formdetails = null;
    target.tvlist = null;
  }
}
