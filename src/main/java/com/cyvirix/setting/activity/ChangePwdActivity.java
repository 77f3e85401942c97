/*
 * Screen for changing the logged-in user's password. The old, new and confirm fields are checked
 * locally against the password held in the shared Cfs119Class object. The new password is then
 * sent to the server on a background task, and on a "success" reply it is written back to that
 * object and to the local login database. The companion binding class fills the view fields, which
 * must be set before the listeners are attached. Typing in any field clears the error marks on all
 * three.
 */
package com.cyvirix.setting.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.torvato.datahandling.request.method.service_setting;
import com.torvato.db.CFS_loginDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MaintenanceBaseActivity;
import com.quavazo.main.R;

import java.util.List;

public class ChangePwdActivity extends MaintenanceBaseActivity implements TextWatcher {

    Button btn_update;

    Toolbar toolbar;


    /**
     * Index 0 is the old password, 1 the new one, 2 the confirmation, in the order the binding
     * builds the list.
     */
    List<EditText> edtlist;

    private Cfs119Class app = Cfs119Class.getInstance();
    private CFS_loginDBManager db;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {
        // db is used only after a successful server update, to save the new password locally.
        db = new CFS_loginDBManager(this);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitle("修改密码");
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        btn_update.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  //收软键盘
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            changePwd();
        });

        // The activity is the watcher for all three fields, so an edit in any one of them reaches
        // onTextChanged.
        edtlist.get(0).addTextChangedListener(this);
        edtlist.get(1).addTextChangedListener(this);
        edtlist.get(2).addTextChangedListener(this);


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clears the error on every field, not just the one being edited, because this callback
        // does not compare s against the fields.
        edtlist.get(0).setError(null);
        edtlist.get(1).setError(null);
        edtlist.get(2).setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Checks run in a fixed order and stop at the first failure, marking and focusing one field:
     * the three blank checks, then the old password against app's stored value, then new against
     * confirm, then new equal to old. Example: with the old password correct, new "abc" and
     * confirm "abd", the check stops at the mismatch and marks the confirm field. Only input that
     * passes all six checks reaches uploadPwd.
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
        } else {
            uploadPwd();
        }

    }

    private void uploadPwd() {
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                // Authenticates with the account and the password still stored in app, which is
                // the old password at this point, and sends the text of the new-password field.
                String result = new service_setting(app.getComm_ip()).UptUser(app.getUi_userAccount(), app.getUi_userPwd(), edtlist.get(1).getText().toString());
                Log.i("结果是", result + "");
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                // Only the exact reply "success" counts as success; any other string takes the
                // failure branch.
                if (result.equals("success")) {
                    ComApplicaUtil.show("修改成功");
                    // app is updated before db.update(app) so the saved record holds the new
                    // password; the fields are cleared only after their text has been read.
                    app.setUi_userPwd(edtlist.get(1).getText().toString());
                    db.update(app);
                    edtlist.get(0).setText("");
                    edtlist.get(1).setText("");
                    edtlist.get(2).setText("");
                } else {
                    ComApplicaUtil.show("修改失败,请检查网络连接!");
                }
            }
        }.execute("");
    }
}
