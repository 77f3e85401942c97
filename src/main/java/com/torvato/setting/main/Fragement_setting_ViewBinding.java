package com.torvato.setting.main;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class Fragement_setting_ViewBinding implements Unbinder {
  private Fragement_setting target;

  public Fragement_setting_ViewBinding(Fragement_setting target, View source) {
    this.target = target;

    target.tv_oa_show_menu = Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tv_oa_show_menu'", TextView.class);
    target.txtfiretitle = Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'txtfiretitle'", TextView.class);
    target.lv_setting = Utils.findRequiredViewAsType(source, R.id.lv_setting, "field 'lv_setting'", ListView.class);
  }

  @Override
  public void unbind() {
    Fragement_setting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_oa_show_menu = null;
    target.txtfiretitle = null;
    target.lv_setting = null;
  }
}
