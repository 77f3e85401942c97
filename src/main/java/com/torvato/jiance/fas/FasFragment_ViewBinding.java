/*
 * Looks up the tab strip, the pager and three header text views by id in the fragment's view and
 * stores them in its fields. unbind clears them, and a second call throws IllegalStateException.
 */
package com.torvato.jiance.fas;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class FasFragment_ViewBinding implements Unbinder {
  private FasFragment target;

  public FasFragment_ViewBinding(FasFragment target, View source) {
    this.target = target;

    target.tab_fas = Utils.findRequiredViewAsType(source, R.id.tab_fas, "field 'tab_fas'", TabLayout.class);
    target.vp_fas = Utils.findRequiredViewAsType(source, R.id.vp_fas, "field 'vp_fas'", ViewPager.class);
    // Callers index this list by position: 0 is the back view, 1 the title and 2 the share view.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    FasFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_fas = null;
    target.vp_fas = null;
    target.titles = null;
  }
}
