/*
 * Binds WordFileActivity's grid, add button and three title-bar text views by resource id,
 * searching the decor view when only the activity is given. Each lookup fails if its view is
 * missing or has another type. unbind nulls the fields and forgets the target, so a second call
 * throws IllegalStateException.
 */
package com.torvato.notice.item;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class WordFileActivity_ViewBinding implements Unbinder {
    private WordFileActivity target;

    public WordFileActivity_ViewBinding(WordFileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WordFileActivity_ViewBinding(WordFileActivity target, View source) {
        this.target = target;

        target.gv_wordfile = Utils.findRequiredViewAsType(source, R.id.gv_wordfile,
                "field 'gv_wordfile'", GridView.class);
        target.btn_addfile = Utils.findRequiredViewAsType(source, R.id.btn_addfile,
                "field 'btn_addfile'", Button.class);
        // tvlist's indices follow this order: 0 back button, 1 title, 2 the action that initView
        // hides. Reordering these lookups would change which view each index controls.
        target.tvlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'",
                        TextView.class),
                Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'",
                        TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'",
                        TextView.class));
    }

    @Override
    public void unbind() {
        WordFileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gv_wordfile = null;
        target.btn_addfile = null;
        target.tvlist = null;
    }
}
