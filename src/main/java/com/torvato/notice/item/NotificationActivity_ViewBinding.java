/*
 * Binds NotificationActivity's view fields by resource id and clears them again. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches any given
 * root. Each lookup fails if its view is absent or has the wrong type. unbind nulls the fields and
 * the target, so a second call throws IllegalStateException.
 */
package com.torvato.notice.item;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class NotificationActivity_ViewBinding implements Unbinder {
    private NotificationActivity target;

    public NotificationActivity_ViewBinding(NotificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
        this.target = target;

        target.edt_notification = Utils.findRequiredViewAsType(source, R.id.edt_notification,
                "field 'edt_notification'", EditText.class);
        target.btn_reply = Utils.findRequiredViewAsType(source, R.id.btn_reply,
                "field 'btn_reply'", Button.class);
        target.iv_camera1 = Utils.findRequiredViewAsType(source, R.id.iv_camera1,
                "field 'iv_camera1'", ImageView.class);
        // The order of these four lookups fixes tvlist's indices, which the activity reads as 0
        // back, 1 title, 2 hidden action and 3 photo hint. Reordering them would change which view
        // each index controls.
        target.tvlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'",
                        TextView.class),
                Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'",
                        TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'",
                        TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvlist'",
                        TextView.class));
    }

    @Override
    public void unbind() {
        NotificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edt_notification = null;
        target.btn_reply = null;
        target.iv_camera1 = null;
        target.tvlist = null;
    }
}
