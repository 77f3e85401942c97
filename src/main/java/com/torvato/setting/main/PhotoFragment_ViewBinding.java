package com.torvato.setting.main;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class PhotoFragment_ViewBinding implements Unbinder {
  private PhotoFragment target;

  public PhotoFragment_ViewBinding(PhotoFragment target, View source) {
    this.target = target;

    target.gv_photo_list = Utils.findRequiredViewAsType(source, R.id.gv_photo_list, "field 'gv_photo_list'", GridView.class);
    target.tv_photo_empty = Utils.findRequiredViewAsType(source, R.id.tv_photo_empty, "field 'tv_photo_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_photo_list = null;
    target.tv_photo_empty = null;
  }
}
