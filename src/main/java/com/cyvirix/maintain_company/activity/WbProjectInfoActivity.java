/*
 * Shows the details of one project taken from the serializable "project" extra, without fetching
 * anything, and opens the contract or facility screen for the same project. initView writes
 * eighteen values into tv1 through tv18 in order, adding unit suffixes to the area, floor count
 * and height. initListener wires the two buttons to WbContractActivity and
 * WbProjectFacilitiesActivity and passes the project under the "project" key that both of those
 * screens read.
 */
package com.cyvirix.maintain_company.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import com.cyvirix.maintain_company.entity.WbProject;
import com.util.base.MaintenanceBaseActivity;
import com.quavazo.main.R;

import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

/**
 *项目详情
 */
public class WbProjectInfoActivity extends MaintenanceBaseActivity{
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindViews({R.id.tv1,R.id.tv2,R.id.tv3,R.id.tv4,R.id.tv5,R.id.tv6,R.id.tv7,R.id.tv8,R.id.tv9,R.id.tv10
    ,R.id.tv11,R.id.tv12,R.id.tv13,R.id.tv14,R.id.tv15,R.id.tv16,R.id.tv17,R.id.tv18})
    List<TextView> tvlist;

    @BindViews({R.id.btn_ht,R.id.btn_sb})
    List<Button> btnlist;

    private WbProject project;


    @Override
    protected void initNew() {
        project = (WbProject) getIntent().getSerializableExtra("project");

    }

    /**
     * Left empty because every shown value is already in the extra.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitle("项目详情");
        toolbar.setNavigationIcon(R.drawable.back);

        tvlist.get(0).setText(project.getProject_Name());
        tvlist.get(1).setText(project.getProject_Address());
        tvlist.get(2).setText(project.getShortname());
        // String concatenation turns the value into text, so an area of 1200 gives "1200㎡" and a
        // null value shows as "null㎡".
        tvlist.get(3).setText(project.getBUILD_AREA()+"㎡");
        tvlist.get(4).setText(project.getBUILD_FLOORS()+"层");
        tvlist.get(5).setText(project.getBUILD_HEIGHT()+"m");
        tvlist.get(6).setText(project.getFirechief());
        tvlist.get(7).setText(project.getChieftel());
        tvlist.get(8).setText(project.getDesign_Unit());
        tvlist.get(9).setText(project.getConstruction_Unit());
        tvlist.get(10).setText(project.getDebug_Unit());
        //0:未验收,1:已验收,2:未备案,3:已备案
        if (project.getAcceptance_Record()!=null) {
            // A null record, or a code outside 0 to 3, leaves tv12 with the text the layout gave
            // it.
            switch (project.getAcceptance_Record()) {
                case "0":
                    tvlist.get(11).setText("未验收");
                    break;
                case "1":
                    tvlist.get(11).setText("已验收");
                    break;
                case "2":
                    tvlist.get(11).setText("未备案");
                    break;
                case "3":
                    tvlist.get(11).setText("已备案");
                    break;
            }
        }
        tvlist.get(12).setText(project.getAcceptance_Date());
        tvlist.get(13).setText(project.getAcceptance_Num());
        tvlist.get(14).setText(project.getWb_qx());
        tvlist.get(15).setText(project.getPerson_name());
        tvlist.get(16).setText(project.getEntrustment_unit());
        tvlist.get(17).setText(project.getUPLOAD_NAME());

    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        // btnlist.get(1) is btn_sb, which opens the facilities screen.
        btnlist.get(1).setOnClickListener(v->{
            startActivity(new Intent(this, WbProjectFacilitiesActivity.class).putExtra("project",project));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        // btnlist.get(0) is btn_ht, which opens the contract screen.
        btnlist.get(0).setOnClickListener(v->{
            startActivity(new Intent(this, WbContractActivity.class).putExtra("project",project));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wb_project_info;
    }
}
