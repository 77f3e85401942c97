/*
 * Binds the fragment's refresh layout, list view and three header text views from the inflated
 * layout, and clears them on unbind.
 */
package com.torvato.jiance.minDev;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class MinDevFragment_ViewBinding implements Unbinder {
  private MinDevFragment target;

  @UiThread
  public MinDevFragment_ViewBinding(MinDevFragment target, View source) {
    this.target = target;

    target.refresh_mindev = Utils.findRequiredViewAsType(source, R.id.refresh_mindev, "field 'refresh_mindev'", SwipeRefreshLayout.class);
    target.rlv_mindev = Utils.findRequiredViewAsType(source, R.id.rlv_mindev, "field 'rlv_mindev'", RefreshListView.class);
    // This order sets the indices MinDevFragment uses: 0 is the back view, 1 the title and 2 the
    // view it hides. A missing id makes findRequiredViewAsType throw.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    MinDevFragment target = this.target;
    // Calling unbind twice throws, since the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_mindev = null;
    target.rlv_mindev = null;
    target.tvlist = null;
  }
}
