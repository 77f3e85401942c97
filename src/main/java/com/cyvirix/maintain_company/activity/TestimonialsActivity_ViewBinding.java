/*
 * Fills the evaluation screen's nine view fields by looking each one up by id in a root view.
 * These are the toolbar, title and description text, photo grid, rating bar, anonymity icon, label
 * and row, and the message box. unbind sets all nine back to null.
 */
package com.cyvirix.maintain_company.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.quavazo.main.R;

public class TestimonialsActivity_ViewBinding implements Unbinder {
  private TestimonialsActivity target;

  public TestimonialsActivity_ViewBinding(TestimonialsActivity target) {
    // Without a root, views are searched in the window's decor view, so the layout must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TestimonialsActivity_ViewBinding(TestimonialsActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class fails binding
    // here rather than leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.iv_can_see = Utils.findRequiredViewAsType(source, R.id.iv_can_see, "field 'iv_can_see'", ImageView.class);
    target.tv_cansee = Utils.findRequiredViewAsType(source, R.id.tv_cansee, "field 'tv_cansee'", TextView.class);
    target.edt_message = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edt_message'", EditText.class);
    target.rl_cansee = Utils.findRequiredViewAsType(source, R.id.rl_cansee, "field 'rl_cansee'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TestimonialsActivity target = this.target;
    // target is cleared first, so calling unbind again throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.gv = null;
    target.rating = null;
    target.tv_desc = null;
    target.iv_can_see = null;
    target.tv_cansee = null;
    target.edt_message = null;
    target.rl_cansee = null;
  }
}
