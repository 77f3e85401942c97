/*
 * Looks up the fragment's map view and four text views by id when constructed, filling tvlist in
 * the index order the fragment relies on. unbind nulls those fields once and clears its own
 * target, so a second call throws IllegalStateException.
 */
package com.torvato.beidaihe.InspectionTrack;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.quavazo.main.R;

public class InspectionTrackFragment_ViewBinding implements Unbinder {
  private InspectionTrackFragment target;

  public InspectionTrackFragment_ViewBinding(InspectionTrackFragment target, View source) {
    this.target = target;

    target.map_it = Utils.findRequiredViewAsType(source, R.id.map_it, "field 'map_it'", MapView.class);
    // Any of these ids missing from the layout makes findRequiredViewAsType throw, so the list
    // always holds four views.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    InspectionTrackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map_it = null;
    target.tvlist = null;
  }
}
