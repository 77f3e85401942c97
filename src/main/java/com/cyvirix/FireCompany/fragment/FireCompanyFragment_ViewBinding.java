/*
 * Looks up the two views of FireCompanyFragment in its inflated layout and stores them in the
 * fragment's fields; unbind clears them again.
 */
package com.cyvirix.FireCompany.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.quavazo.main.R;

public class FireCompanyFragment_ViewBinding implements Unbinder {
  private FireCompanyFragment target;

  public FireCompanyFragment_ViewBinding(FireCompanyFragment target, View source) {
    this.target = target;

    // Both views are required, so a missing id or wrong type fails here with the field named.
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", XRefreshView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FireCompanyFragment target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fresh = null;
    target.rv = null;
  }
}
