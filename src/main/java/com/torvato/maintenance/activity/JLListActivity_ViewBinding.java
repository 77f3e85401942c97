/*
 * Attaches the JLListActivity layout's views to the activity's fields and clears them again, under
 * ButterKnife's Unbinder contract. The constructor looks up each view by id under a root view and
 * casts it to the field's type. A missing id or a wrong type therefore fails at construction, not
 * later inside the activity. Grouped ids are gathered into lists in the order they are written.
 * unbind() may run once per binding: it drops the target reference first and then nulls every
 * field the constructor set.
 */
package com.torvato.maintenance.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class JLListActivity_ViewBinding implements Unbinder {
  private JLListActivity target;

  /**
   * The one-argument form searches from the window's decor view, so the activity's content view
   * must already be set when this runs.
   */
  public JLListActivity_ViewBinding(JLListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JLListActivity_ViewBinding(JLListActivity target, View source) {
    this.target = target;

    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tab_jllist = Utils.findRequiredViewAsType(source, R.id.tab_jllist, "field 'tab_jllist'", TabLayout.class);
    target.vp_jllist = Utils.findRequiredViewAsType(source, R.id.vp_jllist, "field 'vp_jllist'", ViewPager.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.edt_bz = Utils.findRequiredViewAsType(source, R.id.edt_bz, "field 'edt_bz'", EditText.class);
    target.btn_sign = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'btn_sign'", Button.class);
    target.tv_push = Utils.findRequiredViewAsType(source, R.id.tv_push, "field 'tv_push'", TextView.class);
    // titles keeps id order: txt_title at index 0 and txt_title2 at index 1, which is how callers
    // index it.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_title2, "field 'titles'", TextView.class));
    // cblist and tvlist also keep id order, so cb1 and tv1 sit at index 0 and cb3 and tv3 at index
    // 2.
    target.cblist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cblist'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cblist'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cblist'", CheckBox.class));
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    JLListActivity target = this.target;
    // A second call to unbind() throws here, because the first call already set this.target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_qr_code = null;
    target.ll_back = null;
    target.tab_jllist = null;
    target.vp_jllist = null;
    target.btn_update = null;
    target.edt_bz = null;
    target.btn_sign = null;
    target.tv_push = null;
    target.titles = null;
    target.cblist = null;
    target.tvlist = null;
  }
}
