/*
 * Connects RfidDetailsActivity's fields to views in its layout by id, and sends clicks on the
 * photo and on the back control to the activity's onClick. tvlist and tlist are built as lists,
 * and their positions are the indexes the activity uses, so reordering the entries changes which
 * view each index reaches. unbind reverses all of this: it clears the fields, removes both click
 * listeners, and refuses to run a second time.
 */
package com.torvato.show.rfid;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class RfidDetailsActivity_ViewBinding implements Unbinder {
  private RfidDetailsActivity target;

  private View view2131297250;

  private View view2131298830;

  /**
   * Searches from the window's decor view, so every id must be present in the activity's content.
   */
  public RfidDetailsActivity_ViewBinding(RfidDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RfidDetailsActivity_ViewBinding(final RfidDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when its id is absent or has the wrong type, so a layout change
    // without a matching field change stops the binding.
    target.iv_type_detail = Utils.findRequiredViewAsType(source, R.id.iv_type_detail, "field 'iv_type_detail'", ImageView.class);
    target.ll_rfidimage = Utils.findRequiredViewAsType(source, R.id.ll_rfidimage, "field 'll_rfidimage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_rfidinfo, "field 'iv_rfidinfo' and method 'onClick'");
    target.iv_rfidinfo = Utils.castView(view, R.id.iv_rfidinfo, "field 'iv_rfidinfo'", ImageView.class);
    // Kept so that unbind can remove this listener.
    view2131297250 = view;
    // The debouncing listener drops clicks that come too quickly after one another and passes the
    // rest to onClick, where the view id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_hide = Utils.findRequiredViewAsType(source, R.id.rl_hide, "field 'rl_hide'", RelativeLayout.class);
    target.rl_sbms = Utils.findRequiredViewAsType(source, R.id.rl_sbms, "field 'rl_sbms'", RelativeLayout.class);
    // The field henxian is bound to the id hengxian.
    target.henxian = Utils.findRequiredView(source, R.id.hengxian, "field 'henxian'");
    target.btn_write = Utils.findRequiredViewAsType(source, R.id.btn_write, "field 'btn_write'", Button.class);
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_oa_show_menu, "method 'onClick'");
    view2131298830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Positions 0 to 9 are detail value views, 10 is the back control (also the click target bound
    // above), 11 is the title and 12 is the status icon.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_sbname_detail, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbcode_detail, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_type_detail, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ads_detail, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_unitname_detail, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sccj_detail, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_date_detail, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_contact_detail, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_monitored_detail, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_describe_detail, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class));
    // Positions 0 to 3 are the labels that inspection mode renames, and position 4 is the sbnum
    // view.
    target.tlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_person_type, "field 'tlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView13, "field 'tlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView15, "field 'tlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_15, "field 'tlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_sbnum_detail, "field 'tlist'", TextView.class));
  }

  @Override
  public void unbind() {
    RfidDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_type_detail = null;
    target.ll_rfidimage = null;
    target.iv_rfidinfo = null;
    target.rl_hide = null;
    target.rl_sbms = null;
    target.henxian = null;
    target.btn_write = null;
    target.rl_1 = null;
    target.tvlist = null;
    target.tlist = null;

    // The stored views let both click listeners be detached, which drops their references to the
    // activity.
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131298830.setOnClickListener(null);
    view2131298830 = null;
  }
}
