/*
 * Binds AlarmDetailsActivity's view fields and lists to views in a given tree, and sends clicks on
 * ten views to the activity's single onclick method. Each clicked view is also kept in a private
 * field here, because several of them reach the activity only through a list, and unbind needs
 * them to remove the listeners. unbind clears the activity's fields, detaches every listener and
 * refuses a second call.
 */
package com.torvato.jiance.fire.item;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvato.jiance.fct.AlarmMapImageView;
import com.util.customView.swipemenulistview.SwipeMenuListView;
import com.quavazo.main.R;

public class AlarmDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as used up.
   */
  private AlarmDetailsActivity target;

  /**
   * Kept only so unbind can call setOnClickListener(null) on this view; the other *View fields
   * below serve the same purpose.
   */
  private View ivMapAlarmdetailsView;

  private View ivBtnSendView;

  private View tvOaShowMenuView;

  private View txShare1View;

  private View ivPhoneAlarmdetailsView;

  private View ivCameraAlarmdetailsView;

  private View tvAdsAlarmdetailsView;

  private View ivBtnAlarmdetailsView;

  private View llPhotoSendView;

  private View llVideoSendView;

  public AlarmDetailsActivity_ViewBinding(AlarmDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmDetailsActivity_ViewBinding(final AlarmDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error message for a missing view
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.iv_map_alarmdetails, "field 'iv_map_alarmdetails' and method 'onclick'");
    // castView also checks that the found view is an AlarmMapImageView before storing it.
    target.iv_map_alarmdetails = Utils.castView(view, R.id.iv_map_alarmdetails, "field 'iv_map_alarmdetails'", AlarmMapImageView.class);
    ivMapAlarmdetailsView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks; the clicked view is
    // passed on as p0 so onclick can tell the ten sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mlistview = Utils.findRequiredViewAsType(source, R.id.list_alarmdetails, "field 'mlistview'", SwipeMenuListView.class);
    target.rb_alarmdetails = Utils.findRequiredViewAsType(source, R.id.rb_alarmdetails, "field 'rb_alarmdetails'", RatingBar.class);
    target.edt_explain = Utils.findRequiredViewAsType(source, R.id.edt_explain_alarmdetails, "field 'edt_explain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_send, "field 'iv_btn_send' and method 'onclick'");
    target.iv_btn_send = Utils.castView(view, R.id.iv_btn_send, "field 'iv_btn_send'", Button.class);
    ivBtnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These views get only a listener here, yet each is bound again into tvlist, ivlist or llist
    // below, so the same view instance is both clickable and in a list.
    view = Utils.findRequiredView(source, R.id.tv_oa_show_menu, "method 'onclick'");
    tvOaShowMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_share_1, "method 'onclick'");
    txShare1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_alarmdetails, "method 'onclick'");
    ivPhoneAlarmdetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera_alarmdetails, "method 'onclick'");
    ivCameraAlarmdetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ads_alarmdetails, "method 'onclick'");
    tvAdsAlarmdetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_alarmdetails, "method 'onclick'");
    ivBtnAlarmdetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo_send, "method 'onclick'");
    llPhotoSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_send, "method 'onclick'");
    llVideoSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // List order fixes the indices: 0 tv_unit_alarmdetails, 1 tv_date_alarmdetails, 2
    // tv_unitname_alarmdetails, 3 tv_ads_alarmdetails, 4 tv_plan_alarmdetails, 5 tv_oa_show_menu,
    // 6 txtfiretitle, 7 tx_share_1.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_unit_alarmdetails, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_date_alarmdetails, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_unitname_alarmdetails, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_ads_alarmdetails, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_plan_alarmdetails, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class));
    // Indices 0 to 5 follow this order; for example, index 2 is iv_camera_alarmdetails, the same
    // view that got a click listener above.
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_alarmtype_alarmdetails, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_location_alarmdetails, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_camera_alarmdetails, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_call_alarmdetails, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_phone_alarmdetails, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_btn_alarmdetails, "field 'ivlist'", ImageView.class));
    // Index 2, ll_send, is the only view in this list without a click listener.
    target.llist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ll_photo_send, "field 'llist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_video_send, "field 'llist'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llist'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    AlarmDetailsActivity target = this.target;
    // Reading into a local and clearing this.target first makes a second unbind throw instead of
    // running the nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; the listener removal below
    // is still needed because each anonymous listener captures the activity.
    target.iv_map_alarmdetails = null;
    target.mlistview = null;
    target.rb_alarmdetails = null;
    target.edt_explain = null;
    target.iv_btn_send = null;
    target.tvlist = null;
    target.ivlist = null;
    target.llist = null;

    // Removing the listener means a view that outlives this binding no longer holds the activity
    // through its listener, and later clicks no longer reach onclick.
    ivMapAlarmdetailsView.setOnClickListener(null);
    ivMapAlarmdetailsView = null;
    ivBtnSendView.setOnClickListener(null);
    ivBtnSendView = null;
    tvOaShowMenuView.setOnClickListener(null);
    tvOaShowMenuView = null;
    txShare1View.setOnClickListener(null);
    txShare1View = null;
    ivPhoneAlarmdetailsView.setOnClickListener(null);
    ivPhoneAlarmdetailsView = null;
    ivCameraAlarmdetailsView.setOnClickListener(null);
    ivCameraAlarmdetailsView = null;
    tvAdsAlarmdetailsView.setOnClickListener(null);
    tvAdsAlarmdetailsView = null;
    ivBtnAlarmdetailsView.setOnClickListener(null);
    ivBtnAlarmdetailsView = null;
    llPhotoSendView.setOnClickListener(null);
    llPhotoSendView = null;
    llVideoSendView.setOnClickListener(null);
    llVideoSendView = null;
  }
}
