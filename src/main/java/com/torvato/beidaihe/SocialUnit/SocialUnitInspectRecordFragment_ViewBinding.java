/*
 * Connects SocialUnitInspectRecordFragment's lv_record list and fresh_record swipe-refresh layout
 * to the views found by id under the given root view, and releases both on unbind. Each lookup
 * throws if its view is missing or has the wrong type.
 */
package com.torvato.beidaihe.SocialUnit;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class SocialUnitInspectRecordFragment_ViewBinding implements Unbinder {
  private SocialUnitInspectRecordFragment target;

  public SocialUnitInspectRecordFragment_ViewBinding(SocialUnitInspectRecordFragment target,
      View source) {
    this.target = target;

    target.lv_record = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lv_record'", ListView.class);
    target.fresh_record = Utils.findRequiredViewAsType(source, R.id.fresh_record, "field 'fresh_record'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SocialUnitInspectRecordFragment target = this.target;
    // A second unbind call fails here, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_record = null;
    target.fresh_record = null;
  }
}
