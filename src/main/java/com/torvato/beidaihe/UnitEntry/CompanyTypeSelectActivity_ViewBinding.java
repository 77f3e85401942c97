/*
 * Fills CompanyTypeSelectActivity's bound fields by looking up views in a root view, and clears
 * them again on unbind.
 */
package com.torvato.beidaihe.UnitEntry;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class CompanyTypeSelectActivity_ViewBinding implements Unbinder {
  private CompanyTypeSelectActivity target;

  public CompanyTypeSelectActivity_ViewBinding(CompanyTypeSelectActivity target) {
    // With no root given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyTypeSelectActivity_ViewBinding(CompanyTypeSelectActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    // Utils.listOf keeps argument order, which sets the indexes the activity relies on: titles[0]
    // is text_title and btnlist[1] is btn_jxcs. Each required lookup throws if the id is missing
    // or has another type.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.text_person, "field 'titles'", TextView.class));
    target.btnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btn_zddw, "field 'btnlist'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.btn_jxcs, "field 'btnlist'", Button.class));
  }

  @Override
  public void unbind() {
    CompanyTypeSelectActivity target = this.target;
    // unbind works only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.titles = null;
    target.btnlist = null;
  }
}
