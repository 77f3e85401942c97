/*
 * Binds the detail activity's map, its three header views and its seven detail text views by id.
 * The one-argument constructor searches from the window's decor view. unbind nulls every field and
 * throws IllegalStateException if the bindings were already cleared.
 */
package com.torvato.jiance.fas;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quavazo.main.R;

public class Fas_AlarmInfo_DetailActivity_ViewBinding implements Unbinder {
  private Fas_AlarmInfo_DetailActivity target;

  public Fas_AlarmInfo_DetailActivity_ViewBinding(Fas_AlarmInfo_DetailActivity target) {
    // Uses the activity's full window view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public Fas_AlarmInfo_DetailActivity_ViewBinding(Fas_AlarmInfo_DetailActivity target,
      View source) {
    this.target = target;

    target.map_fas = Utils.findRequiredViewAsType(source, R.id.map_fas, "field 'map_fas'", MapView.class);
    // The header order matches the other screens: 0 is the back view, 1 the title and 2 the share
    // view.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'titles'", TextView.class));
    // The order fixes the indices the activity relies on: 0 is the name, 1 the address, 2 the
    // alarm type, 3 the alarm time, 4 the receive time, and 5 and 6 the two dialable contacts.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txt_org_name, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_addr, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_info_type, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_alarm_time, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_res_time, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_contact_1, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_contact_2, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    Fas_AlarmInfo_DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map_fas = null;
    target.titles = null;
    target.tvlist = null;
  }
}
