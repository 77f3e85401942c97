/*
 * Looks up the fragment's views by id and assigns them to its package-private fields, then clears
 * them all on unbind. Every lookup is required, so a layout missing any of these ids fails when
 * the binding is built rather than later.
 */
package com.util.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class DateSelectFragment_ViewBinding implements Unbinder {
  private DateSelectFragment target;

  public DateSelectFragment_ViewBinding(DateSelectFragment target, View source) {
    this.target = target;

    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rl_date = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rl_date'", RelativeLayout.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    // List order sets the indexes the fragment uses: 0 day, 1 week, 2 month, 3 year; in ivlist, 0
    // is the left arrow and 1 the right.
    target.rbns = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rbn_day, "field 'rbns'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rbn_week, "field 'rbns'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rbn_mouth, "field 'rbns'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rbn_year, "field 'rbns'", RadioButton.class));
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivlist'", ImageView.class));
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.title01, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.title02, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    DateSelectFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.tv_date = null;
    target.rl_date = null;
    target.ll_back = null;
    target.rbns = null;
    target.ivlist = null;
    target.titles = null;
  }
}
