/*
 * ButterKnife binding for SocialUnitInspectDetailActivity. It fills the view fields and the
 * two-item titles list, then nulls them on unbind.
 */
package com.torvato.beidaihe.SocialUnit;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class SocialUnitInspectDetailActivity_ViewBinding implements Unbinder {
  private SocialUnitInspectDetailActivity target;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  @UiThread
  public SocialUnitInspectDetailActivity_ViewBinding(SocialUnitInspectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialUnitInspectDetailActivity_ViewBinding(SocialUnitInspectDetailActivity target,
      View source) {
    this.target = target;

    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.gv_photo = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gv_photo'", GridView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", ListView.class);
    // The list order here (tv_title, then tv_tips) is the index order the activity relies on.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    SocialUnitInspectDetailActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_person = null;
    target.tv_date = null;
    target.gv_photo = null;
    target.ll_back = null;
    target.lv_content = null;
    target.titles = null;
  }
}
