/*
 * Binds AgcisActivity's ll_back and titles fields to views found in a given view tree, and nulls
 * them on unbind. Every lookup is required, so a missing or wrongly typed view makes binding fail
 * rather than leave a field null.
 */
package com.torvato.jiance.fire.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class AgcisActivity_ViewBinding implements Unbinder {
  private AgcisActivity target;

  public AgcisActivity_ViewBinding(AgcisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgcisActivity_ViewBinding(AgcisActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    // Order is fixed: index 0 is tv_title and index 1 is the view with the numeric id.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, 2131298503, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    AgcisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.titles = null;
  }
}
