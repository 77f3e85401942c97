package com.cyvirix.setting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvirix.setting.presenter.OperateBaseInfoPresenter;
import com.cyvirix.setting.view.IOperateBaseInfoView;
import com.google.gson.Gson;
import com.torvato.jiance.entity.UserBaseInfo;
import com.torvato.jiance.presenter.GetUserBaseInfoPresenter;
import com.torvato.jiance.view.IGetUserBaseInfoView;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.List;

/**
 * Shows the signed-in unit's base info; 修改 turns the rows into fields and 保存 sends them back.
 */
public class OperateUnitInfoActivity extends MyBaseActivity implements IGetUserBaseInfoView, IOperateBaseInfoView {

    LinearLayout ll_back;
    Button btn_upate;
    TextView tv_3d_title;
    TextView tv_3d_value;
    List<TextView> titles;
    List<TextView> tvlist;
    List<EditText> edtlist;

    private Cfs119Class app = Cfs119Class.getInstance();
    private GetUserBaseInfoPresenter presenter;
    private OperateBaseInfoPresenter oPresenter;
    private dialogUtil2 dialog;
    private UserBaseInfo info;
    private boolean editing = false;

    /**
     * Rows of tvlist that have a field in edtlist, in edtlist order: name, address, area,
     * build area, device count, legal person, legal tel, fire chief, chief tel.
     */
    private static final int[] EDIT_ROWS = {0, 3, 4, 5, 6, 8, 10, 9, 11};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operate_unit_info;
    }

    @Override
    protected void initNew() {
        presenter = new GetUserBaseInfoPresenter(this);
        oPresenter = new OperateBaseInfoPresenter(this);
    }

    @Override
    protected void initView() {
        showEdit(false);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        btn_upate.setOnClickListener(v -> {
            if (info == null) {
                return;
            }
            if (editing) {
                oPresenter.operate();
            } else {
                showEdit(true);
            }
        });
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    private void showEdit(boolean edit) {
        editing = edit;
        for (int i = 0; i < edtlist.size(); i++) {
            edtlist.get(i).setVisibility(edit ? View.VISIBLE : View.GONE);
            tvlist.get(EDIT_ROWS[i]).setVisibility(edit ? View.GONE : View.VISIBLE);
        }
        btn_upate.setText(edit ? "保存" : "修改");
    }

    @Override
    public void showUserBaseInfoProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在加载");
    }

    @Override
    public void hideUserBaseInfoProgress() {
        dialog.dismiss();
    }

    @Override
    public void setUserBaseInfoError(String msg) {
        ComApplicaUtil.show("无法取得单位信息,请重试");
    }

    @Override
    public String getUserBaseInfoParams() {
        return app.getCi_companyCode();
    }

    @Override
    public void showUserBaseInfoData(UserBaseInfo userBaseInfo) {
        info = userBaseInfo;
        String[] values = {info.getShortName(), info.getCenterName(), info.getLocation(), info.getAddress(),
                info.getArea(), info.getBuild_area(), info.getDeviceCount(), info.getFireProofingLevel(),
                info.getLegalPerson(), info.getFireChief(), info.getLegalPersonTel(), info.getChiefTel()};
        for (int i = 0; i < values.length; i++) {
            tvlist.get(i).setText(values[i]);
        }
        for (int i = 0; i < edtlist.size(); i++) {
            edtlist.get(i).setText(values[EDIT_ROWS[i]]);
        }
        if (info.getThreeD() == null || "".equals(info.getThreeD())) {
            tv_3d_value.setText("未配置");
        } else {
            tv_3d_value.setText(info.getThreeD());
        }
        showEdit(false);
    }

    @Override
    public void showOperateProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在上传..");
    }

    @Override
    public void setOperateError(String error) {
        ComApplicaUtil.show("修改失败,请检查网络连接!");
    }

    @Override
    public void hideOperateProgress() {
        dialog.dismiss();
    }

    @Override
    public void operateSuccess(String result) {
        if ("true".equals(result)) {
            ComApplicaUtil.show("修改成功");
            presenter.showData();
        } else {
            ComApplicaUtil.show("修改失败");
        }
    }

    @Override
    public String getJson() {
        info.setShortName(edtlist.get(0).getText().toString());
        info.setAddress(edtlist.get(1).getText().toString());
        info.setArea(edtlist.get(2).getText().toString());
        info.setBuild_area(edtlist.get(3).getText().toString());
        info.setDeviceCount(edtlist.get(4).getText().toString());
        info.setLegalPerson(edtlist.get(5).getText().toString());
        info.setLegalPersonTel(edtlist.get(6).getText().toString());
        info.setFireChief(edtlist.get(7).getText().toString());
        info.setChiefTel(edtlist.get(8).getText().toString());
        if (info.getUserautoid() == null) {
            info.setUserautoid(app.getCi_companyCode());
        }
        return new Gson().toJson(info);
    }
}
