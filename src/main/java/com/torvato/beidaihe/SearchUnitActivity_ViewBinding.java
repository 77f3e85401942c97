/*
 * Binds the search box, result list, back layout and two title views of a SearchUnitActivity, and
 * clears them on unbind. The activity's listeners assume these fields are set.
 */
package com.torvato.beidaihe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class SearchUnitActivity_ViewBinding implements Unbinder {
  private SearchUnitActivity target;

  public SearchUnitActivity_ViewBinding(SearchUnitActivity target) {
    // The lookup starts from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SearchUnitActivity_ViewBinding(SearchUnitActivity target, View source) {
    this.target = target;

    target.search_rerecording = Utils.findRequiredViewAsType(source, R.id.search_rerecording, "field 'search_rerecording'", SearchView.class);
    target.lv_companyName = Utils.findRequiredViewAsType(source, R.id.lv_companyName, "field 'lv_companyName'", ListView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    // titles holds exactly two views: index 0 is R.id.tx_img and index 1 is R.id.txt_title, the
    // order that SearchUnitActivity's get(0) relies on.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tx_img, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    SearchUnitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.search_rerecording = null;
    target.lv_companyName = null;
    target.ll_back = null;
    target.titles = null;
  }
}
