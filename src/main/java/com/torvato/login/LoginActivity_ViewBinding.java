/*
 * Connects LoginActivity's layout views to its fields, sends clicks on six views to its
 * onClick(View), and undoes both in unbind. The constructor looks up every view by id under the
 * source view, which is the window's decor view when only the activity is passed. A required view
 * that is missing, or that has the wrong type, makes the Butterknife Utils lookup throw, so the
 * layout must contain every id used here. The six clickable views are kept in private fields only
 * so that unbind can detach their listeners later. unbind works once, and a second call throws.
 */
package com.torvato.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Holds the settings button only so unbind can remove its click listener; the other view fields
   * below do the same for their views.
   */
  private View viewBtnSet;

  private View viewDeleteAccountEdit;

  private View viewDeletePwdEdit;

  private View viewEdtUserId;

  private View viewEdtPassword;

  private View viewListIndicator;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.btnlogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnlogin'", Button.class);
    target.image_logo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'image_logo'", ImageView.class);
    target.loginList = Utils.findRequiredViewAsType(source, R.id.login_account_List, "field 'loginList'", ListView.class);
    // btn_set is both a field and a click source, so it is found once as a plain View, then cast
    // for the field, and that same object gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_set, "field 'btn_set' and method 'onClick'");
    target.btn_set = Utils.castView(view, R.id.btn_set, "field 'btn_set'", Button.class);
    viewBtnSet = view;
    // The debouncing listener drops a click that follows another one too quickly, and then passes
    // the clicked view to the single onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_account_edit, "method 'onClick'");
    viewDeleteAccountEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_pwd_edit, "method 'onClick'");
    viewDeletePwdEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_userID, "method 'onClick'");
    viewEdtUserId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_password, "method 'onClick'");
    viewEdtPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ListIndicator, "method 'onClick'");
    viewListIndicator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three ids that were given click listeners above are looked up again as ImageButtons; the
    // list order is delete-account, delete-password, list-indicator, as written here.
    target.ibnlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.delete_account_edit, "field 'ibnlist'", ImageButton.class), 
        Utils.findRequiredViewAsType(source, R.id.delete_pwd_edit, "field 'ibnlist'", ImageButton.class), 
        Utils.findRequiredViewAsType(source, R.id.ListIndicator, "field 'ibnlist'", ImageButton.class));
    target.edtlist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.edt_userID, "field 'edtlist'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtlist'", EditText.class));
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails here
    // instead of touching the null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnlogin = null;
    target.image_logo = null;
    target.loginList = null;
    target.btn_set = null;
    target.ibnlist = null;
    target.edtlist = null;

    // Removing each listener drops the anonymous listener's reference to the activity from views
    // that may outlive it.
    viewBtnSet.setOnClickListener(null);
    viewBtnSet = null;
    viewDeleteAccountEdit.setOnClickListener(null);
    viewDeleteAccountEdit = null;
    viewDeletePwdEdit.setOnClickListener(null);
    viewDeletePwdEdit = null;
    viewEdtUserId.setOnClickListener(null);
    viewEdtUserId = null;
    viewEdtPassword.setOnClickListener(null);
    viewEdtPassword = null;
    viewListIndicator.setOnClickListener(null);
    viewListIndicator = null;
  }
}
