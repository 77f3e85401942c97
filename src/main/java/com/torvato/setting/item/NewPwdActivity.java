/*
 * Screen for changing the signed-in user's password. Setup puts a back icon and a title in the
 * header, hides the third header view, and attaches one shared text watcher to all three password
 * fields. Pressing OK toggles the soft keyboard and runs changePwd, a validation chain that calls
 * uploadPwd only if every check passes. uploadPwd sends the account, the stored password and the
 * new password through service_setting on a background thread. On a "success" reply it writes the
 * new password back into the shared Cfs119Class instance and closes the screen.
 */
package com.torvato.setting.item;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.datahandling.request.method.service_setting;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.List;

/**
 * @类得名称：NewPwdActivity
 * @类的功能描述:   修改密码
 **/
public class NewPwdActivity extends MyBaseActivity implements View.OnClickListener, TextWatcher {

    @BindView(R.id.btn_ok_changepwd)
    Button btn_ok_changepwd;
    /**
     * Code uses these by position: index 0 is the back button, 1 the title, 2 the share view that
     * gets hidden; the order follows the ids listed here.
     */
    @BindViews({R.id.tv_oa_show_menu, R.id.txtfiretitle, R.id.tx_share_1})
    List<TextView> tvlist;
    /**
     * Index 0 is checked against the stored password, index 1 holds the new password and index 2
     * its repeat; changePwd relies on this order.
     */
    @BindViews({R.id.edt_opwd_changepwd, R.id.edt_npwd_changepwd, R.id.edt_angainpwd_changepwd})
    List<EditText> edtlist;
    /**
     * Shared object holding the server address, the account and the current password; both the
     * validation and the upload read from it.
     */
    private Cfs119Class app;

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
    }

    @Override
    protected void initView() {
        btn_ok_changepwd.setOnClickListener(this);
        tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tvlist.get(1).setText("修改密码");
        tvlist.get(2).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        tvlist.get(0).setOnClickListener(this);
        // All three fields share this activity as watcher, so typing in any one runs onTextChanged
        // and clears the errors on all three.
        edtlist.get(0).addTextChangedListener(this);
        edtlist.get(1).addTextChangedListener(this);
        edtlist.get(2).addTextChangedListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_pwd;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_oa_show_menu:
                finish();
                break;
            case R.id.btn_ok_changepwd:
                // The keyboard is toggled before validating so that any error marker set by
                // changePwd is not hidden behind the keyboard.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                changePwd();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, which sets an error on one field and
     * focuses it. Empty fields are caught first, then a wrong old password, then a mismatch
     * between new and repeat, then a new password equal to the old. Example: correct old "a", new
     * "b", repeat "c" fails on the mismatch, with the error on the repeat field.
     */
    private void changePwd() {
        if (edtlist.get(0).getText().toString().equals("")) {
            edtlist.get(0).setError("请输入原始密码!");
            edtlist.get(0).requestFocus();
        } else if (edtlist.get(1).getText().toString().equals("")) {
            edtlist.get(1).setError("请输入新密码!");
            edtlist.get(1).requestFocus();
        } else if (edtlist.get(2).getText().toString().equals("")) {
            edtlist.get(2).setError("请再次输入新密码!");
            edtlist.get(2).requestFocus();
        } else if (!edtlist.get(0).getText().toString().equals(app.getUi_userPwd())) {
            edtlist.get(0).setError("原始密码输入错误!");
            edtlist.get(0).requestFocus();
        } else if (!edtlist.get(1).getText().toString().equals(edtlist.get(2).getText().toString())) {
            edtlist.get(2).setError("两次密码输入不一致!");
            edtlist.get(2).requestFocus();
        } else if (edtlist.get(0).getText().toString().equals(edtlist.get(1).getText().toString())) {
            edtlist.get(1).setError("新密码不可与旧密码一致!");
            edtlist.get(1).requestFocus();
        } else
            uploadPwd();
    }

    /**
     * @方法名称：uploadPwd
     * @方法功能：上传密码
     **/
    private void uploadPwd() {
        // The request runs in doInBackground off the UI thread; onPostExecute runs back on the UI
        // thread, where it can show toasts and finish.
        AsyncTask<String, Integer, String> pushPwd = new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... strings) {
                service_setting setting = new service_setting(app.getComm_ip());
                // The new password is read from field 1 when the task runs, and the current
                // password comes from app.
                String result = setting.UptUser(app.getUi_userAccount(), app.getUi_userPwd(), edtlist.get(1).getText().toString());
                Log.i("结果是", "" + result);
                return result;
            }

            @Override
            protected void onPostExecute(String results) {
                // Only the exact reply "success" counts; any other reply shows the network-failure
                // message and keeps the screen open.
                if (results.equals("success")) {
                    ComApplicaUtil.show("修改成功");
                    // Storing the new password keeps the old-password check in changePwd correct
                    // on a later change.
                    app.setUi_userPwd(edtlist.get(1).getText().toString());
                    finish();
                } else
                    ComApplicaUtil.show("修改失败,请检查网络连接!");
            }
        };
        // The argument is ignored because doInBackground reads everything it needs from fields.
        pushPwd.execute("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clears every field's error, since the callback does not say which field changed.
        edtlist.get(0).setError(null);
        edtlist.get(1).setError(null);
        edtlist.get(2).setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
