/*
 * Form screen for registering a maintenance person, optionally with an app login. Submitting
 * validates the fields, and when the login switch is on it checks the account name with the server
 * before any insert. The check's answer is remembered in checkedAccount and flag, so a later tap
 * with the same name either inserts or refuses without asking again. getParams_2 builds the insert
 * parameters, and a "true" reply sets RESULT_OK and clears the form for another entry.
 */
package com.cyvirix.maintenance.person.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.maintenance.person.presenter.CheckUserAccountPresenter;
import com.cyvirix.maintenance.person.presenter.InsertMaintenancePersonPresenter;
import com.cyvirix.maintenance.person.view.ICheckUserAccountView;
import com.cyvirix.maintenance.person.view.IInsertMaintenancePersonView;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.UUIDutil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;

public class AddMaintenancePersonActivity extends MyBaseActivity implements IInsertMaintenancePersonView, ICheckUserAccountView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.switch_app)
    Switch switch_app;
    @BindView(R.id.ll_app)
    LinearLayout ll_app;
    @BindView(R.id.btn_update)
    Button btn_update;

    @BindViews({R.id.edt_person_name, R.id.edt_people_id, R.id.edt_phone, R.id.edt_remarks})
    List<EditText> edtlist;

    @BindViews({R.id.edt_userAccount, R.id.edt_userPwd, R.id.edt_pwd_confirm})
    List<EditText> edt_user_list;

    @BindViews({R.id.iv_pwd, R.id.iv_pwd_confirm})
    List<ImageView> ivlist;
    private dialogUtil2 dialog;
    private InsertMaintenancePersonPresenter presenter;
    private CheckUserAccountPresenter cPresenter;
    /**
     * Account name for the next availability check; set just before each cPresenter.showData call
     * and read back by getUserAccount.
     */
    private String userAccount;
    /**
     * Account whose check result flag describes; null until the first check answers, so until then
     * a submit with login on starts a check instead of inserting.
     */
    private String checkedAccount;
    /**
     * False only after the server answers "false" for checkedAccount; true at start, after a free
     * answer, or when login is switched off.
     */
    private boolean flag = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_maintenance_person;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {
        dialog = new dialogUtil2(this);
        presenter = new InsertMaintenancePersonPresenter(this);
        cPresenter = new CheckUserAccountPresenter(this);
    }


    @Override
    protected void initView() {
        // Switching on shows the login fields; switching off hides them and clears the taken mark
        // left by an earlier check.
        switch_app.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                switch_app.setText("是");
                ll_app.setVisibility(View.VISIBLE);
            } else {
                flag = true;
                switch_app.setText("否");
                ll_app.setVisibility(View.GONE);
            }
        });
        // Starts the form with app login on; the listener fires only if this actually changes the
        // switch state.
        switch_app.setChecked(true);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        // Toggles visibility by exact input type: plain text becomes masked and masked becomes
        // plain, swapping the eye icon. Any other type value, such as one with extra flags,
        // matches neither case and nothing happens. The cursor is put back at the end because
        // changing the input type can move it.
        ivlist.get(0).setOnClickListener(view -> {
            int type = edt_user_list.get(1).getInputType();
            switch (type) {
                case EditorInfo.TYPE_CLASS_TEXT:
                    ivlist.get(0).setImageResource(R.drawable.can_see);
                    edt_user_list.get(1).setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                    edt_user_list.get(1).setSelection(edt_user_list.get(1).getText().length());
                    break;
                case EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD:
                    ivlist.get(0).setImageResource(R.drawable.can_see_dark);
                    edt_user_list.get(1).setInputType(EditorInfo.TYPE_CLASS_TEXT);
                    edt_user_list.get(1).setSelection(edt_user_list.get(1).getText().length());
                    break;
            }
        });
        // Same toggle for the confirmation field, driven by the second eye icon.
        ivlist.get(1).setOnClickListener(view -> {
            int type = edt_user_list.get(2).getInputType();
            switch (type) {
                case EditorInfo.TYPE_CLASS_TEXT:
                    ivlist.get(1).setImageResource(R.drawable.can_see);
                    edt_user_list.get(2).setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                    edt_user_list.get(2).setSelection(edt_user_list.get(2).getText().length());
                    break;
                case EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD:
                    ivlist.get(1).setImageResource(R.drawable.can_see_dark);
                    edt_user_list.get(2).setInputType(EditorInfo.TYPE_CLASS_TEXT);
                    edt_user_list.get(2).setSelection(edt_user_list.get(2).getText().length());
                    break;
            }
        });

        // Name and phone are required first, then, with app login on, account, password and a
        // matching confirmation; the first failing field gets focus. ID number and remarks may
        // stay empty.
        btn_update.setOnClickListener(view -> {
            if (edtlist.get(0).getText().length() == 0) {
                ComApplicaUtil.show("请输入维保人员姓名");
                edtlist.get(0).requestFocus();
            } else if (edtlist.get(2).getText().length() == 0) {
                ComApplicaUtil.show("请输入维保人员电话");
                edtlist.get(2).requestFocus();
            } else {
                if (switch_app.isChecked()) {
                    if (edt_user_list.get(0).getText().length() == 0) {
                        ComApplicaUtil.show("请输入维保人员APP用户名");
                        edt_user_list.get(0).requestFocus();
                    } else if (edt_user_list.get(1).getText().length() == 0) {
                        ComApplicaUtil.show("请输入维保人员APP密码");
                        edt_user_list.get(1).requestFocus();
                    } else if (!edt_user_list.get(1).getText().toString().equals(edt_user_list.get(2).getText().toString())) {
                        ComApplicaUtil.show("两次密码输入不一致");
                        edt_user_list.get(2).requestFocus();
                    } else {
                        String account = edt_user_list.get(0).getText().toString();
                        // Example: the user enters "abc" and the check answers "false"; a tap then
                        // finds checkedAccount equal to "abc" and flag false, so it shows the
                        // taken message. If the name is edited to "abd", the next tap only starts
                        // a new check, and a further tap is needed to insert.
                        if (!account.equals(checkedAccount)) {
                            userAccount = account;
                            cPresenter.showData();
                        } else if (flag) {
                            presenter.insert();
                        } else {
                            ComApplicaUtil.show("此账号已注册");
                            edt_user_list.get(0).requestFocus();
                        }
                    }
                } else {
                    // Without app login no account check applies, so the insert goes straight out.
                    presenter.insert();
                }
            }
        });

        // Leaving the account field with text starts a check, so a later submit with the same name
        // can skip it; an empty field sends nothing.
        edt_user_list.get(0).setOnFocusChangeListener((view, b) -> {
            if (!b) {
                if (edt_user_list.get(0).getText().length() > 0) {
                    userAccount = edt_user_list.get(0).getText().toString();
                    cPresenter.showData();
                }
            }
        });
    }

    @Override
    public void showProgress() {
        dialog.show("正在上传");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void showResult(String result) {
        // Only the exact string "true" counts as success; anything else shows the upload failure
        // toast. On success the screen stays open with cleared fields and RESULT_OK set for the
        // caller.
        if (result.equals("true")) {
            setResult(RESULT_OK);
            switch_app.setChecked(true);
            for (EditText text : edt_user_list) {
                text.setText("");
            }
            for (EditText text : edtlist) {
                text.setText("");
            }
        } else {
            ComApplicaUtil.show("信息上传失败,请重试");
        }
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public Map<String, String> getParams_2() {
        // The outer map holds the logged-in user's account plus one "json" entry with the person
        // serialized by Gson, e.g.
        // {"person_id":"<uuid>","person_name":"A","people_id":"","phone":"1","remarks":""}, keys
        // in no fixed order. person_id takes a new UUIDutil value on every call.
        Map<String, String> params = new HashMap<>();
        params.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        Map<String, Object> map = new HashMap<>();
        map.put("person_id", UUIDutil.getUUID());
        map.put("person_name", edtlist.get(0).getText().toString());
        map.put("people_id", edtlist.get(1).getText().toString());
        map.put("phone", edtlist.get(2).getText().toString());
        map.put("remarks", edtlist.get(3).getText().toString());
        // Login name and password are added only when the switch is on and the field is non-empty;
        // the confirmation field is never sent.
        if (switch_app.isChecked() && edt_user_list.get(0).getText().length() > 0) {
            map.put("login_name", edt_user_list.get(0).getText().toString());
        }
        if (switch_app.isChecked() && edt_user_list.get(1).getText().length() > 0) {
            map.put("password", edt_user_list.get(1).getText().toString());
        }
        params.put("json", new Gson().toJson(map));
        return params;
    }

    @Override
    public Map<String, String> getUserAccount() {
        // Query for the account check; carries whatever userAccount was last set before the check
        // started.
        Map<String, String> map = new HashMap<>();
        map.put("userAccount", userAccount);
        return map;
    }

    @Override
    public void showCheckResult(String result) {
        // The answer is tied to the current userAccount: "false" means taken and blocks inserting
        // that name, and any other reply marks it free.
        checkedAccount = userAccount;
        if (result.equals("false")) {
            flag = false;
            ComApplicaUtil.show("此账号已注册!");
        } else {
            flag = true;
            ComApplicaUtil.show("此账号可以使用");
        }
    }
}
