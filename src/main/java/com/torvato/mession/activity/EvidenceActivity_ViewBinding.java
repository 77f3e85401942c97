/*
 * Binds EvidenceActivity's view fields by looking up required views by id, defaulting to the
 * window's decor view as the source. titles lists tv_title then tv_2, so titles.get(0) is the page
 * title. unbind nulls every bound field and throws if called a second time.
 */
package com.torvato.mession.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class EvidenceActivity_ViewBinding implements Unbinder {
  private EvidenceActivity target;

  public EvidenceActivity_ViewBinding(EvidenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvidenceActivity_ViewBinding(EvidenceActivity target, View source) {
    this.target = target;

    // Each lookup throws at construction if its view is missing or of another type, so the fields
    // are set once this constructor returns.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.gv_image = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gv_image'", GridView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    target.btn_update_1 = Utils.findRequiredViewAsType(source, R.id.btn_update_1, "field 'btn_update_1'", Button.class);
    target.titles = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'titles'", TextView.class));
  }

  @Override
  public void unbind() {
    EvidenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.gv_image = null;
    target.btn_update = null;
    target.btn_update_1 = null;
    target.titles = null;
  }
}
