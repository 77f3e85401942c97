/*
 * Looks up each view field of PersonalFragment in the inflated layout by id.
 * findRequiredViewAsType throws if a view is missing or of the wrong type, so the layout must
 * contain all twelve ids.
 */
package com.cyvirix.main.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class PersonalFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind and used as the marker that the bindings are cleared.
     */
    private PersonalFragment target;

    public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
        this.target = target;
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
        // The field tv_address is bound to the layout id tv_addr, so renaming either one must keep
        // this mapping.
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_address'", TextView.class);
        target.cl_unit = Utils.findRequiredViewAsType(source, R.id.cl_unit, "field 'cl_unit'", ConstraintLayout.class);
        target.cl_push = Utils.findRequiredViewAsType(source, R.id.cl_push, "field 'cl_push'", ConstraintLayout.class);
        target.cl_password = Utils.findRequiredViewAsType(source, R.id.cl_password, "field 'cl_password'", ConstraintLayout.class);
        target.cl_share = Utils.findRequiredViewAsType(source, R.id.cl_share, "field 'cl_share'", ConstraintLayout.class);
        target.btn_quit = Utils.findRequiredViewAsType(source, R.id.btn_quit, "field 'btn_quit'", Button.class);
        target.cl_userinfo = Utils.findRequiredViewAsType(source, R.id.cl_userinfo, "field 'cl_userinfo'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        PersonalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeat call finds null and throws instead of
        // clearing twice.
        this.target = null;

        target.iv_head = null;
        target.tv_name = null;
        target.tv_level = null;
        target.tv_mobile = null;
        target.tv_email = null;
        target.tv_address = null;
        target.cl_unit = null;
        target.cl_push = null;
        target.cl_password = null;
        target.cl_share = null;
        target.btn_quit = null;
        target.cl_userinfo = null;
    }
}
