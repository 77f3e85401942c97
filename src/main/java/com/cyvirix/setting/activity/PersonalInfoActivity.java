package com.cyvirix.setting.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvirix.setting.entity.UserInfo;
import com.cyvirix.setting.presenter.GetUserInfoPresenter;
import com.cyvirix.setting.presenter.OperateUserInfoPresenter;
import com.cyvirix.setting.view.IGetUserInfoView;
import com.cyvirix.setting.view.IOperateUserInfoView;
import com.google.gson.Gson;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the signed-in user's profile in editable fields and saves them with 保存.
 */
public class PersonalInfoActivity extends MyBaseActivity implements IGetUserInfoView, IOperateUserInfoView {

    ImageView iv_head;
    TextView tv_enddate;
    Button btn_update;
    Toolbar toolbar;
    SwipeRefreshLayout fresh;
    List<EditText> edtlist;

    private Cfs119Class app = Cfs119Class.getInstance();
    private GetUserInfoPresenter presenter;
    private OperateUserInfoPresenter oPresenter;
    private dialogUtil2 dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initNew() {
        presenter = new GetUserInfoPresenter(this);
        oPresenter = new OperateUserInfoPresenter(this);
    }

    @Override
    protected void initView() {
        toolbar.setTitle("个人信息");
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        fresh.setOnRefreshListener(() -> presenter.showData());
        btn_update.setOnClickListener(v -> oPresenter.operate());
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    public void showData(UserInfo userInfo) {
        fresh.setRefreshing(false);
        edtlist.get(0).setText(userInfo.getUserName());
        edtlist.get(1).setText(userInfo.getUserMobile());
        edtlist.get(2).setText(userInfo.getUserEmail());
        edtlist.get(3).setText(userInfo.getUserAddress());
        tv_enddate.setText(userInfo.getUserEffDate());
        if (userInfo.getUserPhoto() != null && !"".equals(userInfo.getUserPhoto())) {
            Glide.with(this).load("http://" + app.getComm_ip() + userInfo.getUserPhoto()).into(iv_head);
        }
    }

    @Override
    public void showProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在上传..");
    }

    @Override
    public void setError() {
        ComApplicaUtil.show("修改失败,请检查网络连接!");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setResult(String result) {
        if ("true".equals(result)) {
            ComApplicaUtil.show("修改成功");
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else {
            ComApplicaUtil.show("修改失败");
        }
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, String> user = new HashMap<>();
        user.put("userAccount", app.getUi_userAccount());
        user.put("userName", edtlist.get(0).getText().toString());
        user.put("userMobile", edtlist.get(1).getText().toString());
        user.put("userEmail", edtlist.get(2).getText().toString());
        user.put("userAddress", edtlist.get(3).getText().toString());
        Map<String, Object> map = new HashMap<>();
        map.put("json", new Gson().toJson(user));
        return map;
    }
}
