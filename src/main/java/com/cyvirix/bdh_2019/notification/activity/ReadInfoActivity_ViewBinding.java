/*
 * Binds toolbar, fresh and rv of ReadInfoActivity from the given root view and nulls them on
 * unbind; the RecyclerView comes from R.id.rv_read_info. The single-argument constructor searches
 * the activity window's decor view, and a second unbind throws IllegalStateException.
 */
package com.cyvirix.bdh_2019.notification.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.quavazo.main.R;

public class ReadInfoActivity_ViewBinding implements Unbinder {
  private ReadInfoActivity target;

  public ReadInfoActivity_ViewBinding(ReadInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReadInfoActivity_ViewBinding(ReadInfoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_read_info, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReadInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail fast.
    this.target = null;

    target.toolbar = null;
    target.fresh = null;
    target.rv = null;
  }
}
