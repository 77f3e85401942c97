/*
 * Looks up the search view, the list view and three title text views inside a root view and
 * assigns them to the matching RerecordingActivity fields. It fails if any required view is
 * missing or has another type. The one-argument constructor uses the activity window's decor view
 * as the root, and unbind sets those fields back to null.
 */
package com.torvato.beidaihe.UnitEntry;

import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class RerecordingActivity_ViewBinding implements Unbinder {
  private RerecordingActivity target;

  public RerecordingActivity_ViewBinding(RerecordingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RerecordingActivity_ViewBinding(RerecordingActivity target, View source) {
    this.target = target;

    target.search_rerecording = Utils.findRequiredViewAsType(source, R.id.search_rerecording, "field 'search_rerecording'", SearchView.class);
    target.lv_companyName = Utils.findRequiredViewAsType(source, R.id.lv_companyName, "field 'lv_companyName'", ListView.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    RerecordingActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_rerecording = null;
    target.lv_companyName = null;
    target.titles = null;
  }
}
