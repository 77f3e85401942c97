/*
 * Shows a single image screen; tapping the image asks whether to go to the home page. On "是", it
 * opens the home activity that matches the logged-in user's level, clears the activities above it,
 * and finishes this screen. On "否", it only closes the dialog. The iv field is filled by the
 * generated view binding, and initListener reads it.
 */
package com.cyvirix.maintenance.home.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import butterknife.BindView;

import com.torvato.main.entity.Cfs119Class;
import com.util.base.MyBaseActivity;
import com.util.sp.ShareData;
import com.quavazo.main.R;

public class MaintenanceImageActivity extends MyBaseActivity{
    @BindView(R.id.iv)
    ImageView iv;

    /**
     * Shared user holder; only the user level is read from it, when the dialog is confirmed.
     */
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance_image;
    }

    @Override
    protected void initNew() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        iv.setOnClickListener(v->{
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);//Builder类对话框
            dialog.setTitle("是否跳转至首页?");
            dialog.setPositiveButton("是", (dialog1, which) -> {
                Intent intent = new Intent();
                // Level "01" opens PersonMaintenanceActivity and every other level opens
                // MaintenanceManagerActivity; the level must be non-null for equals to be called
                // on it.
                if(app.getUi_userLevel().equals("01")){
                    intent.setClass(this, PersonMaintenanceActivity.class);
                }else{
                    intent.setClass(this, MaintenanceManagerActivity.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // Sets the shared string 异常退出 to 否 before leaving.
                ShareData.setShareStringData("异常退出", "否");
                startActivity(intent);
                // Finishing after startActivity removes this image screen from the back stack.
                finish();
            });
            dialog.setNegativeButton("否", (dialog12, which) -> dialog12.dismiss());
            dialog.create().show();//将创建好的对话框显示在界面上
        });
    }
}
