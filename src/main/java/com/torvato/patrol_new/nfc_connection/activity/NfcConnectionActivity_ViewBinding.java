/*
 * Fills the activity's annotated view fields from a view tree and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the source. Each lookup throws, naming
 * the field, if the id is absent or the view has another type.
 */
package com.torvato.patrol_new.nfc_connection.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class NfcConnectionActivity_ViewBinding implements Unbinder {
  private NfcConnectionActivity target;

  public NfcConnectionActivity_ViewBinding(NfcConnectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NfcConnectionActivity_ViewBinding(NfcConnectionActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    // The three rows are gathered in the same order as the @BindViews id list, which keeps the
    // indices the activity's listeners use.
    target.rlist = Utils.listOf(
            Utils.findRequiredViewAsType(source, R.id.rl_cp, "field 'rlist'", RelativeLayout.class),
            Utils.findRequiredViewAsType(source, R.id.rl_rfid, "field 'rlist'", RelativeLayout.class),
            Utils.findRequiredViewAsType(source, R.id.rl_operate, "field 'rlist'", RelativeLayout.class));
  }

  @Override
  public void unbind() {
    NfcConnectionActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_back = null;
    target.rlist = null;
  }
}
