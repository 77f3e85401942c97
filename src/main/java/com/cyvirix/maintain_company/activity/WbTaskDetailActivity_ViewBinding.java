/*
 * Binds the views of the task detail screen into the fields of a WbTaskDetailActivity and later
 * clears them. The one-argument constructor uses the window's decor view as the search root and
 * hands off to the two-argument one, which looks up each view by id and casts it to its field's
 * type. unbind() is the reverse: it may run once per binding, and it nulls every field that the
 * constructor set.
 */
package com.cyvirix.maintain_company.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class WbTaskDetailActivity_ViewBinding implements Unbinder {
  private WbTaskDetailActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set before this
   * runs.
   */
  public WbTaskDetailActivity_ViewBinding(WbTaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails at once if the id is missing or the view has another type, and the quoted
   * text names the field in the error.
   */
  public WbTaskDetailActivity_ViewBinding(WbTaskDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tv_task_date = Utils.findRequiredViewAsType(source, R.id.tv_task_date, "field 'tv_task_date'", TextView.class);
    target.tv_task_person = Utils.findRequiredViewAsType(source, R.id.tv_task_person, "field 'tv_task_person'", TextView.class);
    target.edt_remarks = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'edt_remarks'", EditText.class);
    target.gv_photo = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gv_photo'", GridView.class);
    target.textView43 = Utils.findRequiredViewAsType(source, R.id.textView43, "field 'textView43'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RelativeLayout.class);
    target.tv_task_no = Utils.findRequiredViewAsType(source, R.id.tv_task_no, "field 'tv_task_no'", TextView.class);
    target.tv_firechief = Utils.findRequiredViewAsType(source, R.id.tv_firechief, "field 'tv_firechief'", TextView.class);
    target.tv_chief_tel = Utils.findRequiredViewAsType(source, R.id.tv_chief_tel, "field 'tv_chief_tel'", TextView.class);
    target.tv_person_tel = Utils.findRequiredViewAsType(source, R.id.tv_person_tel, "field 'tv_person_tel'", TextView.class);
    target.ll_buttom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'll_buttom'", LinearLayout.class);
    target.ll_photo = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    // The list keeps this order: btn_left, btn_right, then btn_sign. Code that indexes btnlist
    // relies on it.
    target.btnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnlist'", Button.class), Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnlist'", Button.class), Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'btnlist'", Button.class));
  }

  @Override
  public void unbind() {
    WbTaskDetailActivity target = this.target;
    // A second unbind call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.lv = null;
    target.tv_task_date = null;
    target.tv_task_person = null;
    target.edt_remarks = null;
    target.gv_photo = null;
    target.textView43 = null;
    target.ll_title = null;
    target.bg = null;
    target.tv_task_no = null;
    target.tv_firechief = null;
    target.tv_chief_tel = null;
    target.tv_person_tel = null;
    target.ll_buttom = null;
    target.ll_photo = null;
    target.btnlist = null;
  }
}
