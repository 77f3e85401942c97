/*
 * Street-linking screen: a presenter loads the user's streets into a list, and tapping one offers
 * to add or remove a linked user. Three presenters call back into this activity through its view
 * interfaces. To add, the user list is fetched first and picking a user sets userAccount and
 * operate to "add". To remove, operate is set to "delete" directly. getStreet returns the current
 * street, operate and userAccount, and each is set before oPresenter.operate() runs. After each
 * operation result the street list is reloaded.
 */
package com.cyvirix.setting.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.cyvirix.FireCompany.entity.StreetInfo;
import com.cyvirix.FireCompany.entity.UserInfo;
import com.cyvirix.FireCompany.presenter.GetUserInfoPresenter;
import com.cyvirix.FireCompany.presenter.GetUserStreetPresenter;
import com.cyvirix.FireCompany.presenter.OperateUserStreetPresenter;
import com.cyvirix.FireCompany.view.IGetUserInfoView;
import com.cyvirix.FireCompany.view.IGetUserStreetView;
import com.cyvirix.FireCompany.view.IOperateUserStreetView;
import com.cyvirix.setting.adapter.UserStreetAdapter;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationConnectActivity extends MyBaseActivity implements IGetUserStreetView, IOperateUserStreetView, IGetUserInfoView {

    /**
     * Index 0 means add and index 1 means remove; the dialog handler branches on which, so this
     * order matters.
     */
    private String[] modes = new String[]{"添加关注人", "移除关注人"};
    Toolbar toolbar;

    RecyclerView rv;
    private GetUserStreetPresenter uPresenter;
    private OperateUserStreetPresenter oPresenter;
    private GetUserInfoPresenter presenter;
    private UserStreetAdapter adapter;
    private String street;
    private String operate;
    /**
     * Starts empty. A remove request carries the account last picked for an add, or "" if there
     * was none.
     */
    private String userAccount = "";
    /**
     * Shared by both progress pairs: each show creates a new dialog, and the matching hide
     * dismisses the most recent one.
     */
    private dialogUtil2 dialog;

    @Override
    protected void initNew() {
        uPresenter = new GetUserStreetPresenter(this);
        oPresenter = new OperateUserStreetPresenter(this);
        presenter = new GetUserInfoPresenter(this);
    }

    @Override
    protected void initData() {
        uPresenter.showData();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitle("辖区管理");
        toolbar.setNavigationIcon(R.drawable.back_arrow);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void showStreetData(List<StreetInfo> list) {
        adapter = new UserStreetAdapter(this, list);
        rv.setAdapter(adapter);
        // street is captured at tap time and stays set while the user picks a person in the second
        // dialog.
        adapter.setOnItemClickListener(position -> {
            street = ((StreetInfo) adapter.getObject(position)).getStreet();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请选择:");
            // -1 means no item is pre-selected; any which other than 0 is treated as remove.
            builder.setSingleChoiceItems(modes, -1, (dialog, which) -> {
                if (which == 0) {
                    dialog.dismiss();
                    presenter.showData();
                } else {
                    operate = "delete";
                    oPresenter.operate();
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
            builder.create().show();
        });
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void setStreetError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showOperateProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在上传");
    }

    @Override
    public void hideOperateProgress() {
        dialog.dismiss();
    }

    @Override
    public void setOperateError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showOperateResult(String msg) {
        // Reads the operate field, so the message matches the operation started last.
        if (operate.equals("add")) {
            ComApplicaUtil.show("街道关联成功");
        } else {
            ComApplicaUtil.show("关注人已移除");
        }
        // Reloads the streets so the list shows the change.
        uPresenter.showData();
    }

    @Override
    public Map<String, String> getStreet() {
        Map<String, String> map = new HashMap<>();
        map.put("street", street);
        map.put("operate", operate);
        map.put("userAccount", userAccount);
        return map;
    }

    @Override
    public void showUserInfoProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在加载");
    }

    @Override
    public void hideUserInfoProgress() {
        dialog.dismiss();
    }

    @Override
    public void showData(List<UserInfo> list) {
        // Builds labels such as name(account); position i in users matches position i in list, so
        // which indexes both.
        String[] users = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            users[i] = list.get(i).getUserName() + "(" + list.get(i).getUserAccount() + ")";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择关注人");
        builder.setSingleChoiceItems(users, -1, (dialog, which) -> {
            userAccount = list.get(which).getUserAccount();
            operate = "add";
            oPresenter.operate();
            dialog.dismiss();
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_connect;
    }
}
