/*
 * Binds TestAccountActivity's back arrow and six role rows, and sends a click on any row to the
 * activity's single onClick, which tells the rows apart by id. Each row is looked up twice: once
 * as a plain View that gets the listener and is kept in a private field, and again as a
 * RelativeLayout for the activity's rllist. The back arrow gets no listener here, because the
 * activity subscribes to it with RxView. unbind clears the activity's fields, detaches the six
 * listeners, and throws if it is called again.
 */
package com.torvato.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavazo.main.R;

public class TestAccountActivity_ViewBinding implements Unbinder {
  private TestAccountActivity target;

  private View viewRole1;

  private View viewRole2;

  private View viewRole3;

  private View viewRole4;

  private View viewRole5;

  private View viewRole6;

  public TestAccountActivity_ViewBinding(TestAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestAccountActivity_ViewBinding(final TestAccountActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is only assigned to a field; its clicks are handled by the activity's own
    // RxView subscription.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Only the method is named in the error text, because this view is used for its listener and
    // not stored in an activity field.
    view = Utils.findRequiredView(source, R.id.rlv_role1, "method 'onClick'");
    viewRole1 = view;
    // The debouncing listener drops a click that comes too soon after another, which stops one
    // burst of taps from starting several logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlv_role2, "method 'onClick'");
    viewRole2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlv_role3, "method 'onClick'");
    viewRole3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlv_role4, "method 'onClick'");
    viewRole4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlv_role5, "method 'onClick'");
    viewRole5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlv_role6, "method 'onClick'");
    viewRole6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rllist keeps rows 1 to 6 at indexes 0 to 5, the same order as the account and password
    // arrays that onClick uses.
    target.rllist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rlv_role1, "field 'rllist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rlv_role2, "field 'rllist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rlv_role3, "field 'rllist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rlv_role4, "field 'rllist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rlv_role5, "field 'rllist'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rlv_role6, "field 'rllist'", RelativeLayout.class));
  }

  @Override
  public void unbind() {
    TestAccountActivity target = this.target;
    // Fails on a second call, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rllist = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // listener objects after unbinding.
    viewRole1.setOnClickListener(null);
    viewRole1 = null;
    viewRole2.setOnClickListener(null);
    viewRole2 = null;
    viewRole3.setOnClickListener(null);
    viewRole3 = null;
    viewRole4.setOnClickListener(null);
    viewRole4 = null;
    viewRole5.setOnClickListener(null);
    viewRole5 = null;
    viewRole6.setOnClickListener(null);
    viewRole6 = null;
  }
}
