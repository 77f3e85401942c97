/*
 * Connects TrueFireActivity's title, back button, intensity text, update button and four text
 * fields to the layout's views by resource id through ButterKnife, and clears them in unbind. The
 * one-argument constructor searches from the window's decor view.
 */
package com.cyvirix.alarm.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class TrueFireActivity_ViewBinding implements Unbinder {
  private TrueFireActivity target;

  public TrueFireActivity_ViewBinding(TrueFireActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrueFireActivity_ViewBinding(TrueFireActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes findRequiredViewAsType throw an exception that names
    // the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_fire_intensity = Utils.findRequiredViewAsType(source, R.id.tv_fire_intensity, "field 'tv_fire_intensity'", TextView.class);
    target.btn_update = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btn_update'", Button.class);
    // The four text fields are gathered into edtlist in a fixed order (location, object, area,
    // trapped number), and getJson relies on that order by index.
    target.edtlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.edt_fire_location, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_fire_object, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_fire_area, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_fire_trepped_number, "field 'edtlist'", EditText.class));
  }

  @Override
  public void unbind() {
    TrueFireActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind throws instead of nulling the
    // fields a second time.
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.tv_fire_intensity = null;
    target.btn_update = null;
    target.edtlist = null;
  }
}
