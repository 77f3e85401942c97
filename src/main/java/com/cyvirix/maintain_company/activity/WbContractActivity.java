/*
 * Shows one contract of a maintenance project. The project arrives as the serializable "project"
 * extra, and getParams_2 puts its ID into a map under "project_id". showData fills twelve labels,
 * and an image when a file name is present, from the first contract in the list it receives. A
 * modal dialogUtil2 with the text "正在加载" covers loading, and errors go to ComApplicaUtil.error.
 */
package com.cyvirix.maintain_company.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyvirix.maintain_company.entity.WbContract;
import com.cyvirix.maintain_company.entity.WbProject;
import com.cyvirix.maintain_company.presenter.GetWbContractPresenter;
import com.cyvirix.maintain_company.view.IGetWbContractView;
import com.util.ComApplicaUtil;
import com.util.base.MaintenanceBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;

/**
 *合同信息
 */
public class WbContractActivity extends MaintenanceBaseActivity implements IGetWbContractView{
    @BindViews({R.id.tv1,R.id.tv2,R.id.tv3,R.id.tv4,R.id.tv5,R.id.tv6,R.id.tv7,R.id.tv8,R.id.tv9,R.id.tv10,R.id.tv11,R.id.tv12})
    List<TextView> tvlist;
    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private GetWbContractPresenter presenter;

    private dialogUtil2 dialog;

    private WbProject project;

    @Override
    protected void initNew() {
        // This key matches the one WbProjectInfoActivity uses when it starts this screen.
        project = (WbProject) getIntent().getSerializableExtra("project");

        presenter = new GetWbContractPresenter( this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        toolbar.setTitle("合同信息");
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wb_contract;
    }


    @Override
    public void showProgress() {
        // A new dialog is made and stored on each call, so hideProgress dismisses only the one
        // stored most recently.
        dialog=new dialogUtil2(this);
        dialog.show("正在加载");
    }

    @Override
    public void hideProgress() {
        // showProgress must have run first, because dialog is null until it does.
        dialog.dismiss();

    }

    @Override
    public void showData(List<WbContract> list) {
        // Only the first entry is shown, and an empty list throws IndexOutOfBoundsException here.
        WbContract contract = list.get(0);

        // Index i targets tv(i+1) because tvlist follows the @BindViews order; for example, index
        // 0 is tv1 and shows the contract number.
        tvlist.get(0).setText(contract.getContract_Num());
        tvlist.get(1).setText(contract.getContract_Name());
        tvlist.get(2).setText(contract.getContract_state());
        tvlist.get(3).setText(contract.getSign_Date());
        tvlist.get(4).setText(contract.getStart_Date());
        tvlist.get(5).setText(contract.getEnd_Date());
        tvlist.get(6).setText(contract.getAudit_Name());
        tvlist.get(7).setText(contract.getAudit_Date());
        tvlist.get(8).setText(contract.getPerson_Name());
        tvlist.get(9).setText(contract.getShortName());
        tvlist.get(10).setText(contract.getFireChief());
        tvlist.get(11).setText(contract.getRemarks());

        // Loading is skipped for a null or empty file name, which leaves the image view as the
        // layout set it. A failed load shows the zhanwei drawable.
        if(contract.getFileName()!=null&&!"".equals(contract.getFileName())){
            Glide.with(this)
                    .load(contract.getFileName())
                    .apply(new RequestOptions()
                            .error(R.drawable.zhanwei))
                    .into(iv);
        }


    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.error(error);
    }

    @Override
    public Map<String, String> getParams_2() {
        Map<String,String> map=new HashMap<>();
        // project comes from initNew, so this line throws NullPointerException if the intent had
        // no "project" extra.
        map.put("project_id",project.getID());
        return map;
    }
}
