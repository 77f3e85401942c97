/*
 * Binds four views of NewDutyActivity's layout to its fields by resource id, and clears them again
 * on unbind.
 */
package com.torvato.beijing.detail;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class NewDutyActivity_ViewBinding implements Unbinder {
  private NewDutyActivity target;

  public NewDutyActivity_ViewBinding(NewDutyActivity target) {
    // Looks views up in the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public NewDutyActivity_ViewBinding(NewDutyActivity target, View source) {
    this.target = target;

    // Finds the view by id and casts it to the field's type; it fails, using the quoted field name
    // in its message, if the view is missing or of the wrong type.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.search_duty = Utils.findRequiredViewAsType(source, R.id.search_duty, "field 'search_duty'", SearchView.class);
    target.lv_duty = Utils.findRequiredViewAsType(source, R.id.lv_duty, "field 'lv_duty'", RefreshListView.class);
  }

  @Override
  public void unbind() {
    NewDutyActivity target = this.target;
    // A second unbind throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this object's references to the views.
    target.ll_back = null;
    target.tv_title = null;
    target.search_duty = null;
    target.lv_duty = null;
  }
}
