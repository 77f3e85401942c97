/*
 * Binds the activity's views: the constructors look up the swipe list and the back, title and
 * details text views in the given root, or the window's decor view, and store them in the
 * activity's fields. unbind clears those fields and the target, and a second call throws.
 */
package com.torvato.office.item.office;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.pulltorefreshswipemenulistview.library.PullToRefreshSwipeMenuListView;
import com.quavazo.main.R;

/**
 * 远程控制
 */

public class TelecontrolActivity_ViewBinding implements Unbinder {
  private TelecontrolActivity target;

  public TelecontrolActivity_ViewBinding(TelecontrolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TelecontrolActivity_ViewBinding(TelecontrolActivity target, View source) {
    this.target = target;

    target.swmlistview = Utils.findRequiredViewAsType(source, R.id.swmlistview, "field 'swmlistview'", PullToRefreshSwipeMenuListView.class);
    // This order fixes the tvlist indices the activity uses: 0 back, 1 title, 2 details.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvlist'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.txt_top, "field 'tvlist'", TextView.class));
  }

  @Override
  public void unbind() {
    TelecontrolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swmlistview = null;
    target.tvlist = null;
  }
}
