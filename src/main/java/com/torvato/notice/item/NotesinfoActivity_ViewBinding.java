/*
 * Assigns NotesinfoActivity's view fields by looking each id up under a root view, and nulls them
 * all on unbind. The order of the tvlist arguments defines the indices NotesinfoActivity uses,
 * from 0 for tv_oa_show_menu through 9 for rl_zt_info. Every lookup is required, so a layout
 * missing any id, or holding one with a different view type, fails at construction.
 */
package com.torvato.notice.item;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.CircleImageView;
import com.util.mylistview.MyListView;
import com.quavazo.main.R;

public class NotesinfoActivity_ViewBinding implements Unbinder {
    private NotesinfoActivity target;

    public NotesinfoActivity_ViewBinding(NotesinfoActivity target) {
        // Uses the window decor view as the root, which only finds these views after the
        // activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public NotesinfoActivity_ViewBinding(NotesinfoActivity target, View source) {
        this.target = target;

        target.iv_head_noteinfo = Utils.findRequiredViewAsType(source, R.id.iv_head_noteinfo, "field 'iv_head_noteinfo'", CircleImageView.class);
        target.btn_read_noteinfo = Utils.findRequiredViewAsType(source, R.id.btn_read_noteinfo, "field 'btn_read_noteinfo'", Button.class);
        target.voice_notice = Utils.findRequiredViewAsType(source, R.id.voice_notice, "field 'voice_notice'", RelativeLayout.class);
        target.lv_noteinfo = Utils.findRequiredViewAsType(source, R.id.lv_noteinfo, "field 'lv_noteinfo'", MyListView.class);
        target.gv_noteinfo = Utils.findRequiredViewAsType(source, R.id.gv_noteinfo, "field 'gv_noteinfo'", GridView.class);
        target.pb_noteinfo = Utils.findRequiredViewAsType(source, R.id.pb_noteinfo, "field 'pb_noteinfo'", ProgressBar.class);
        // Adding or moving an entry shifts every tvlist index the activity reads, such as 8 for
        // the replies header and 9 for the forward control.
        target.tvlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_name_noteinfo, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_date_noteinfo, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_title_noteinfo, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_content_noteinfo, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_huifu, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.rl_zt_info, "field 'tvlist'", TextView.class));
        // A one-element list; the activity only uses index 0, as the voice play icon.
        target.ivlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivlist'", ImageView.class));
    }

    @Override
    public void unbind() {
        NotesinfoActivity target = this.target;
        // target is cleared before the fields are nulled, so a second unbind throws rather than
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_head_noteinfo = null;
        target.btn_read_noteinfo = null;
        target.voice_notice = null;
        target.lv_noteinfo = null;
        target.gv_noteinfo = null;
        target.pb_noteinfo = null;
        target.tvlist = null;
        target.ivlist = null;
    }
}
