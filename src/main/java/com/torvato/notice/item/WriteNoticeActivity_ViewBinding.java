/*
 * Binds WriteNoticeActivity's annotated view fields by id from a view tree, failing on any missing
 * or mistyped view, and clears them again on unbind.
 */
package com.torvato.notice.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.record.AudioRecordButton;
import com.quavazo.main.R;

public class WriteNoticeActivity_ViewBinding implements Unbinder {
  private WriteNoticeActivity target;

  @UiThread
  public WriteNoticeActivity_ViewBinding(WriteNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteNoticeActivity_ViewBinding(WriteNoticeActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is absent or the view is not
    // of the given class.
    target.edt_notice_content = Utils.findRequiredViewAsType(source, R.id.edt_notice_content, "field 'edt_notice_content'", EditText.class);
    target.btn_sendnotice = Utils.findRequiredViewAsType(source, R.id.btn_sendnotice, "field 'btn_sendnotice'", Button.class);
    target.gv_contacts = Utils.findRequiredViewAsType(source, R.id.gv_contacts, "field 'gv_contacts'", GridView.class);
    target.iv_yuyin_notice = Utils.findRequiredViewAsType(source, R.id.iv_yuyin_notice, "field 'iv_yuyin_notice'", AudioRecordButton.class);
    target.voice_notice = Utils.findRequiredViewAsType(source, R.id.voice_notice, "field 'voice_notice'", RelativeLayout.class);
    target.gv_file = Utils.findRequiredViewAsType(source, R.id.gv_file, "field 'gv_file'", GridView.class);
    // Entries keep the annotation's id order, which the activity's tvlist.get(n) and ivlist.get(n)
    // calls depend on.
    target.tvlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.textView12, "field 'tvlist'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvlist'", TextView.class));
    target.ivlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_addpic_notice, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_addcontacts_notice, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivlist'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_voicecannel, "field 'ivlist'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws; nulling target first makes unbind one-shot, and nulling the fields
    // drops the view references.
    WriteNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_notice_content = null;
    target.btn_sendnotice = null;
    target.gv_contacts = null;
    target.iv_yuyin_notice = null;
    target.voice_notice = null;
    target.gv_file = null;
    target.tvlist = null;
    target.ivlist = null;
  }
}
