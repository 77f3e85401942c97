/*
 * Butter Knife binding for SelectStatisticsModeFragment. The constructor finds the back layout,
 * the two title TextViews and the three buttons in source and assigns them to the fragment,
 * failing if any is missing. unbind nulls all three fields and may run only once.
 */
package com.torvato.beidaihe.Statistics;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class SelectStatisticsModeFragment_ViewBinding implements Unbinder {
  private SelectStatisticsModeFragment target;

  public SelectStatisticsModeFragment_ViewBinding(SelectStatisticsModeFragment target,
      View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'titles'", TextView.class));
    // List order btn_1, btn_2, btn_3 decides which mode each btnlist index starts in the fragment.
    target.btnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btnlist'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'btnlist'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_3, "field 'btnlist'", Button.class));
  }

  @Override
  public void unbind() {
    SelectStatisticsModeFragment target = this.target;
    // Throws on a repeated unbind, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.titles = null;
    target.btnlist = null;
  }
}
