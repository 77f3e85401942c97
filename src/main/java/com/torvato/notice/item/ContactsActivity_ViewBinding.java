/*
 * Looks up ContactsActivity's view fields by id, either under a given root view or under the
 * window's decor view, and clears them again on unbind. Utils.findRequiredViewAsType fails when an
 * id is missing or the view has a different type, so the inflated layout must contain every id
 * listed here.
 */
package com.torvato.notice.item;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.util.customView.LetterIndexView;
import com.quavazo.main.R;

public class ContactsActivity_ViewBinding implements Unbinder {
    private ContactsActivity target;

    public ContactsActivity_ViewBinding(ContactsActivity target) {
        // Searches the whole window decor view, so this constructor only finds the views once the
        // activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public ContactsActivity_ViewBinding(ContactsActivity target, View source) {
        this.target = target;

        target.lv_contacts = Utils.findRequiredViewAsType(source, R.id.lv_contacts, "field 'lv_contacts'", ListView.class);
        target.letter_index_view = Utils.findRequiredViewAsType(source, R.id.letter, "field 'letter_index_view'", LetterIndexView.class);
        target.btn_ok_contact = Utils.findRequiredViewAsType(source, R.id.btn_ok_contact, "field 'btn_ok_contact'", Button.class);
        target.sreach_contact = Utils.findRequiredViewAsType(source, R.id.sreach_contact, "field 'sreach_contact'", SearchView.class);
        target.lv_zd_contacts = Utils.findRequiredViewAsType(source, R.id.lv_zd_contacts, "field 'lv_zd_contacts'", ListView.class);
        // The argument order fixes the indices ContactsActivity reads from tvlist: index 0 is
        // tv_oa_show_menu and index 4 is show_letter_in_center, so reordering these calls shifts
        // every index the activity uses.
        target.tvlist = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.tv_oa_show_menu, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.txtfiretitle, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.rl_zt_info, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tx_share_1, "field 'tvlist'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.show_letter_in_center, "field 'tvlist'", TextView.class));
    }

    @Override
    public void unbind() {
        ContactsActivity target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_contacts = null;
        target.letter_index_view = null;
        target.btn_ok_contact = null;
        target.sreach_contact = null;
        target.lv_zd_contacts = null;
        target.tvlist = null;
    }
}
