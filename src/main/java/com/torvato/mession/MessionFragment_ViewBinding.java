/*
 * Wires MessionFragment's view fields to their layout views by ID, after the parent class binds
 * its own fields. Each lookup is required, so a missing or wrongly typed view fails at bind time
 * with the field name in the message. unbind nulls the same fields and refuses a second call.
 */
package com.torvato.mession;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.util.base.DateSelectFragment_ViewBinding;
import com.util.customView.RefreshListView;
import com.quavazo.main.R;

public class MessionFragment_ViewBinding extends DateSelectFragment_ViewBinding {
  private MessionFragment target;

  public MessionFragment_ViewBinding(MessionFragment target, View source) {
    // The parent binding runs first, so DateSelectFragment's fields are bound before this
    // fragment's.
    super(target, source);

    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.fresh_mession = Utils.findRequiredViewAsType(source, R.id.fresh_mession, "field 'fresh_mession'", SwipeRefreshLayout.class);
    target.rlv_mession = Utils.findRequiredViewAsType(source, R.id.rlv_mession, "field 'rlv_mession'", RefreshListView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    target.fbtn_task = Utils.findRequiredViewAsType(source, R.id.fbtn_task, "field 'fbtn_task'", FloatingActionButton.class);
    // The order here sets the titles indices: tv_title becomes index 0 and tv_title_right becomes
    // index 1, which is what MessionFragment relies on.
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    MessionFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.fresh_mession = null;
    target.rlv_mession = null;
    target.iv_qr_code = null;
    target.ll_date = null;
    target.fbtn_task = null;
    target.titles = null;

    // The parent's fields are released only after this class's own fields are cleared.
    super.unbind();
  }
}
