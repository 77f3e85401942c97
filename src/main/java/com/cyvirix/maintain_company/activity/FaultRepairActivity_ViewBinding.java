/*
 * A ButterKnife-style binder that looks up FaultRepairActivity's views by id and assigns them to
 * its package-private view fields, and clears those fields again on unbind.
 */
package com.cyvirix.maintain_company.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class FaultRepairActivity_ViewBinding implements Unbinder {
  private FaultRepairActivity target;

  public FaultRepairActivity_ViewBinding(FaultRepairActivity target) {
    // Without an explicit root view, lookups start from the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FaultRepairActivity_ViewBinding(FaultRepairActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_node = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'tv_node'", EditText.class);
    target.iv_qr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.rv_mode = Utils.findRequiredViewAsType(source, R.id.rv_mode, "field 'rv_mode'", RecyclerView.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    // The list order fixes the indexes the activity uses: 0 is center_title and 1 is right_title.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.center_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.right_title, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    FaultRepairActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.tv_node = null;
    target.iv_qr = null;
    target.btn_update = null;
    target.rv_mode = null;
    target.edt_content = null;
    target.rv_photo = null;
    target.titles = null;
  }
}
