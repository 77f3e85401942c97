/*
 * Binds the home-info screen's views from a layout into the activity's fields by resource id. This
 * is the ButterKnife view-binding contract: the constructor looks up every view and stores it on
 * the target, and unbind() clears those fields. The constructor runs first and unbind() runs
 * later, at most once. A required view that is missing from the layout fails the lookup, and the
 * quoted field name in each call is what the failure reports.
 */
package com.torvato.jiance.fire.item;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvato.jiance.fct.FctImageView;
import com.quavazo.main.R;

public class HomeInfoActivity_ViewBinding implements Unbinder {
  private HomeInfoActivity target;

  /**
   * For activities, the window's decor view is the lookup root, so the ids can sit anywhere in the
   * activity's content.
   */
  public HomeInfoActivity_ViewBinding(HomeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Keeps the target so that unbind() can find it again, then fills each field directly; the
   * fields cannot be private for this to compile.
   */
  public HomeInfoActivity_ViewBinding(HomeInfoActivity target, View source) {
    this.target = target;

    // Each lookup both finds the view and casts it to the given class, so a view whose id matches
    // but whose type differs also fails here.
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    target.et_editor = Utils.findRequiredViewAsType(source, R.id.et_editor, "field 'et_editor'", EditText.class);
    target.previewPic = Utils.findRequiredViewAsType(source, R.id.previewPic, "field 'previewPic'", FctImageView.class);
    target.tv_miaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tv_miaoshu'", TextView.class);
    target.ll_person = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'll_person'", LinearLayout.class);
    target.tv_wb = Utils.findRequiredViewAsType(source, R.id.tv_wb, "field 'tv_wb'", TextView.class);
    // The order of the arguments fixes the list indices the activity uses, so textView1 is index 0
    // and txt_send_other is index 15; reordering or inserting ids shifts every later index.
    target.tvlist = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.textView1, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.txt_back, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.txt_hjkgj_jqbh, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.txt_hjkgj_jqgs, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.txt_hjkgj_jjsj, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.txt_hjkgj_bjsj, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.txt_hjkgj_sszx, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.txt_hjkgj_zzbh, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.txt_hjkgj_zzmc, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.txt_hjkgj_yhmc, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.txt_hjkgj_yhdz, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.txt_hjkgj_tcqh, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.txt_miaosu, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.txt_send, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.txt_send_true, "field 'tvlist'", TextView.class), Utils.findRequiredViewAsType(source, R.id.txt_send_other, "field 'tvlist'", TextView.class));
    // Indices run from 0 for imageView1 to 3 for imageView_camera, in argument order.
    target.ivlist = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'ivlist'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'ivlist'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.imageView_share, "field 'ivlist'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.imageView_camera, "field 'ivlist'", ImageView.class));
    // Two layouts in order: index 0 is ll_msu and index 1 is ll_msu_edit.
    target.lilist = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.ll_msu, "field 'lilist'", LinearLayout.class), Utils.findRequiredViewAsType(source, R.id.ll_msu_edit, "field 'lilist'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    HomeInfoActivity target = this.target;
    // The target is nulled below, so a second unbind() call reaches this check and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed view hierarchy be collected even if the
    // activity object outlives it.
    target.tv_person = null;
    target.et_editor = null;
    target.previewPic = null;
    target.tv_miaoshu = null;
    target.ll_person = null;
    target.tv_wb = null;
    target.tvlist = null;
    target.ivlist = null;
    target.lilist = null;
  }
}
