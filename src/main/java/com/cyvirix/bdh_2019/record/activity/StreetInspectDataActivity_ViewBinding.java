/*
 * Connects StreetInspectDataActivity to its layout by looking up the list, toolbar and title views
 * by id and assigning them to the activity's fields; findRequiredViewAsType fails if a view is
 * absent or of another type. The one-argument constructor searches the window's decor view. unbind
 * clears the fields and can succeed only once; a second call throws IllegalStateException.
 */
package com.cyvirix.bdh_2019.record.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class StreetInspectDataActivity_ViewBinding implements Unbinder {
  private StreetInspectDataActivity target;

  public StreetInspectDataActivity_ViewBinding(StreetInspectDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StreetInspectDataActivity_ViewBinding(StreetInspectDataActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    StreetInspectDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.toolbar = null;
    target.tv_title = null;
  }
}
