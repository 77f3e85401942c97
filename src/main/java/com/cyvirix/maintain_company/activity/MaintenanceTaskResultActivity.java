/*
 * Shows how far the maintenance work of the task passed in the intent has got, and uploads that
 * task. initData groups the detail records by system and then by type, and counts a detail as done
 * when its maintenance date is set. It marks each type and each system complete or incomplete, and
 * feeds these rows to the list adapter. The update button asks for confirmation and then starts
 * the presenter. The presenter pulls JSON from getOperateParams, which uses the completion flag
 * computed in initData. On success the local task and detail tables are cleared and RESULT_OK is
 * returned.
 */
package com.cyvirix.maintain_company.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ListView;

import com.cyvirix.db.CFS_WB_Maintenance_DetailsManager;
import com.cyvirix.db.CFS_WB_Maintenance_TaskDBManager;
import com.cyvirix.maintain_company.adapter.MaintenanceTaskResultAdapter;
import com.cyvirix.maintain_company.entity.CFS_WB_Maintenance_Task;
import com.cyvirix.maintain_company.entity.CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details;
import com.cyvirix.maintain_company.presenter.OperateCFS_WB_MaintenanceTaskPresenter;
import com.cyvirix.maintain_company.view.IOperateCFS_WB_MaintenanceTaskView;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.base.MaintenanceBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaintenanceTaskResultActivity extends MaintenanceBaseActivity implements IOperateCFS_WB_MaintenanceTaskView {

    ListView lv;
    Toolbar toolbar;
    Button btn_update;

    private MaintenanceTaskResultAdapter adapter;

    /**
     * Rows for the adapter, one per system group. Each map holds "content" (the system name),
     * "progress" as done/total types, "result" as the string "true" or "false", and "list" with
     * one map per type carrying the same first three keys.
     */
    private List<Map<String, Object>> mData = new ArrayList<>();

    private CFS_WB_Maintenance_TaskDBManager tdb;
    private CFS_WB_Maintenance_DetailsManager db;
    private CFS_WB_Maintenance_Task task;
    private OperateCFS_WB_MaintenanceTaskPresenter presenter;

    private dialogUtil2 dialog;

    /**
     * Stays true only while every system group computed in initData is complete. It is never
     * reset, and getOperateParams reads it, so initData must run before an upload.
     */
    private boolean flag = true;

    @Override
    protected void initNew() {
        presenter = new OperateCFS_WB_MaintenanceTaskPresenter(this);
        tdb = new CFS_WB_Maintenance_TaskDBManager(this);
        db = new CFS_WB_Maintenance_DetailsManager(this);
        task = (CFS_WB_Maintenance_Task) getIntent().getSerializableExtra("task");
    }

    @Override
    protected void initData() {
        // The system and type groupings are queried without a task id. The details under each type
        // are filtered by the lower-cased id of the intent's task.
        List<String> list_s = db.queryGroupBySystem();
        db.queryB();

        for(String sTem : list_s){ //系统循环
            List<String> list_t = db.queryGroupByType(sTem);
            Map<String, Object> map_system = new HashMap<>();
            map_system.put("content",sTem);
            List<Map<String, Object>> list_d = new ArrayList<>();
            int t = 0 ;
            for(String tTem : list_t){ //类型循环
                Map<String, Object> map_type = new HashMap<>();
                map_type.put("content",tTem);
                List<CFS_WB_Maintenance_Details> list_o = db.queryByType(
                        task.getTask_Id().toLowerCase(),tTem);
                // A detail counts as done when its maintenance date is neither null nor empty;
                // e.g. 5 details with 3 dated give progress "3/5" and result "false".
                int i = 0;
                for(CFS_WB_Maintenance_Details oTem : list_o) {
                    if(!(oTem.getMaintenance_Date()==null||oTem.getMaintenance_Date().equals(""))){
                        i++ ;
                    }
                }
                map_type.put("progress",i+"/"+list_o.size());
                // A type with no details gives "0/0" and counts as complete, since 0 equals the
                // size.
                if(i == list_o.size()){
                    map_type.put("result","true");
                    t++;
                }else {
                    map_type.put("result","false");
                }
                list_d.add(map_type);
            }//类型循环结束
            // Same rule one level up: a system with 2 types of which 1 is complete gets "1/2", is
            // marked "false" and clears flag. A system with no types gets "0/0" and stays
            // complete.
            map_system.put("progress",t+"/"+list_t.size());
            if(t == list_t.size()){
                map_system.put("result","true");
            }else {
                map_system.put("result","false");
                flag = false;
            }

            map_system.put("list",list_d);
            mData.add(map_system);
        }//系统循环结束

        adapter = new MaintenanceTaskResultAdapter(this,mData);

        lv.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        toolbar.setTitle("任务进度");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener((view) -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        btn_update.setOnClickListener((view) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("是否上传维保任务信息?");
            builder.setPositiveButton("是", (dialog, which) -> {
                // The presenter runs the upload and calls back into this view for the progress
                // dialog, the JSON body and the result.
                presenter.operate();
            });
            builder.setNegativeButton("否", (dialog, which) -> {
                dialog.dismiss();
            });
            builder.create().show();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance_task_result;
    }

    @Override
    public void showOperateProgress() {
        // Each call makes a new dialog, and hideOperateProgress dismisses the one stored last, so
        // a hide must follow a show.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载");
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
    public void showOperateResult(String data) {
        // Only the exact string "true" counts as success; then the local task and detail tables
        // are cleared and RESULT_OK goes back to the caller. Any other value keeps the local data
        // so the user can retry.
        if(data.equals("true")){
            ComApplicaUtil.show("信息上传成功");
            tdb.delete();
            db.delete();
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }else{
            ComApplicaUtil.show("上传失败,请重试");
        }
    }

    @Override
    public String getOperateParams() {
        // Complete state is "2" when every system was complete in initData, else "1".
        if(flag) task.setComplete_State("2");
        else task.setComplete_State("1");
        // Attaches all details of the task, looked up with the same lower-cased id used in
        // initData, before Gson serializes the whole task.
        task.setList(db.queryByTask_id(task.getTask_Id().toLowerCase()));

        return new Gson().toJson(task);
    }
}
