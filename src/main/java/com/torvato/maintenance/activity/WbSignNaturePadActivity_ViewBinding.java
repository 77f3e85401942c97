/*
 * Binds WbSignNaturePadActivity's fields to its layout views and clears them in unbind. Every
 * lookup requires the view with its declared type, so a missing id fails during binding rather
 * than later.
 */
package com.torvato.maintenance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.quavazo.main.R;

public class WbSignNaturePadActivity_ViewBinding implements Unbinder {
  private WbSignNaturePadActivity target;

  @UiThread
  public WbSignNaturePadActivity_ViewBinding(WbSignNaturePadActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WbSignNaturePadActivity_ViewBinding(WbSignNaturePadActivity target,
      View source) {
    this.target = target;

    // Id ll_back fills the field ll_bck.
    target.ll_bck = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_bck'", LinearLayout.class);
    target.mSignaturePad = Utils.findRequiredViewAsType(source, R.id.pad_zy, "field 'mSignaturePad'", SignaturePad.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.btn_clear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btn_clear'", Button.class);
    target.titles = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'titles'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    WbSignNaturePadActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bck = null;
    target.mSignaturePad = null;
    target.btn_save = null;
    target.btn_clear = null;
    target.titles = null;
  }
}
