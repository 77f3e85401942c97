/*
 * Binds AddDangerActivity's views: it looks up each required view by id under a root view and
 * assigns it to the activity's fields, and unbind clears them again.
 */
package com.torvato.patrol.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class AddDangerActivity_ViewBinding implements Unbinder {
    private AddDangerActivity target;

    /**
     * Uses the activity's decor view as the root, so every id must be in the activity's content.
     */
    public AddDangerActivity_ViewBinding(AddDangerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddDangerActivity_ViewBinding(AddDangerActivity target, View source) {
        this.target = target;

        target.edt_dangermsg = Utils.findRequiredViewAsType(source, R.id.edt_dangermsg, "field 'edt_dangermsg'", EditText.class);
        target.gv_pic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gv_pic'", GridView.class);
        target.btn_action = Utils.findRequiredViewAsType(source, R.id.ibn_action, "field 'btn_action'", ImageButton.class);
        // Order is significant: the activity uses index 0 as the back control, 1 as the title, 2
        // as the hidden share view and 3 as the label that view mode hides.
        target.tvlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvlist'", TextView.class));
        // Index 0 opens the template dialog, and index 1 opens the photo window.
        target.btnlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.btn_dangermoban, "field 'btnlist'", Button.class),
                Utils.findRequiredViewAsType(source, R.id.btn_image, "field 'btnlist'", Button.class));
    }

    @Override
    public void unbind() {
        AddDangerActivity target = this.target;
        // The target is cleared after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edt_dangermsg = null;
        target.gv_pic = null;
        target.btn_action = null;
        target.tvlist = null;
        target.btnlist = null;
    }
}
