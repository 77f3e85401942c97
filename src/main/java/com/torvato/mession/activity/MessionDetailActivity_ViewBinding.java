/*
 * Finds the views of MessionDetailActivity's layout, stores them in the activity's fields, and
 * clears those fields again on unbind. The constructor fills six single fields and four ordered
 * lists. unbind empties the same fields and drops the activity reference, so each binding object
 * supports one bind followed by one unbind.
 */
package com.torvato.mession.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.mylistview.MyListView;
import com.quavazo.main.R;

public class MessionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set during construction and set to null by unbind; null means the bindings are already
   * cleared.
   */
  private MessionDetailActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every lookup fails.
   */
  @UiThread
  public MessionDetailActivity_ViewBinding(MessionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source or the view there is not of the stated
   * class. A layout change that drops or retypes any of these ids therefore fails here. The quoted
   * field name only labels that error.
   */
  @UiThread
  public MessionDetailActivity_ViewBinding(MessionDetailActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.lv_fd = Utils.findRequiredViewAsType(source, R.id.lv_fd, "field 'lv_fd'", MyListView.class);
    target.ll_buttom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'll_buttom'", LinearLayout.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.tv_firedanger = Utils.findRequiredViewAsType(source, R.id.tv_firedanger, "field 'tv_firedanger'", TextView.class);
    target.ll_task_plan_date = Utils.findRequiredViewAsType(source, R.id.ll_task_plan_date, "field 'll_task_plan_date'", LinearLayout.class);
    // List order fixes the indices the activity reads: index 0 is the title view and index 1 is
    // the add view.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.add, "field 'titles'", TextView.class));
    // Seven task text views in this order, so tvlist index 2 is tv_task_content; inserting an id
    // in the middle shifts every later index.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_task_code, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_task_date, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_task_content, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_task_plan_date, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_task_person, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_task_state, "field 'tvlist'", TextView.class));
    target.lilist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_fankui, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_zhuandan, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_zhixing, "field 'lilist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_laiyuan, "field 'lilist'", LinearLayout.class));
    target.btnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'btnlist'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_shift, "field 'btnlist'", Button.class));
  }

  /**
   * A second call throws IllegalStateException because the first call already set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.lv_fd = null;
    target.ll_buttom = null;
    target.iv_qr_code = null;
    target.tv_firedanger = null;
    target.ll_task_plan_date = null;
    target.titles = null;
    target.tvlist = null;
    target.lilist = null;
    target.btnlist = null;
  }
}
