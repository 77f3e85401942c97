/*
 * Fills the fragment's annotated view fields from the inflated layout and clears them again. For
 * each id, the constructor calls findRequiredViewAsType on source, which fails if the id is
 * missing or has another type, and assigns the result straight into the fragment's package-visible
 * field. The seven text views are gathered into one list in fixed order. unbind sets every bound
 * field to null, so the fragment no longer holds the views. Each binding can be unbound once.
 */
package com.torvato.mession.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.MyGridView;
import com.util.mylistview.MyListView;
import com.quavazo.main.R;

public class CFS_F_fdFragment_ViewBinding implements Unbinder {
  private CFS_F_fdFragment target;

  @UiThread
  public CFS_F_fdFragment_ViewBinding(CFS_F_fdFragment target, View source) {
    this.target = target;

    target.lv_fdinfo = Utils.findRequiredViewAsType(source, R.id.lv_fdinfo, "field 'lv_fdinfo'", MyListView.class);
    target.gv_fd_photos = Utils.findRequiredViewAsType(source, R.id.gv_fd_photos, "field 'gv_fd_photos'", MyGridView.class);
    target.ll_zg_title = Utils.findRequiredViewAsType(source, R.id.ll_zg_title, "field 'll_zg_title'", LinearLayout.class);
    target.ll_zg_content = Utils.findRequiredViewAsType(source, R.id.ll_zg_content, "field 'll_zg_content'", LinearLayout.class);
    target.tv_zg_content = Utils.findRequiredViewAsType(source, R.id.tv_zg_content, "field 'tv_zg_content'", TextView.class);
    // The index order of this list is what initView depends on: tv_area at 0 through tv_person at
    // 6. The "field 'tvlist'" text only labels error messages.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvlist'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CFS_F_fdFragment target = this.target;
    // A second unbind throws IllegalStateException. target is cleared first, so the binding itself
    // drops its reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_fdinfo = null;
    target.gv_fd_photos = null;
    target.ll_zg_title = null;
    target.ll_zg_content = null;
    target.tv_zg_content = null;
    target.tvlist = null;
  }
}
