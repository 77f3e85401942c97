/*
 * Shows, as a list, the maintenance detail rows of one type within a task. initNew opens the
 * details and task databases and reads type, task id and user account from the arguments. initView
 * loads the rows for that task and type, looks up the task record, and hands both to
 * WB_TASK_Inspect_Adapter together with the Handler and the background layout. Any message sent to
 * the Handler makes the adapter redraw its rows.
 */
package com.cyvirix.maintain_company.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cyvirix.db.CFS_WB_Maintenance_DetailsManager;
import com.cyvirix.db.CFS_WB_Maintenance_TaskDBManager;
import com.cyvirix.maintain_company.adapter.WB_TASK_Inspect_Adapter;
import com.cyvirix.maintain_company.entity.CFS_WB_Maintenance_Task;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.List;

import butterknife.BindView;

public class MaintenanceTaskTypeFragment extends MyBaseFragment {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    private String type;
    private WB_TASK_Inspect_Adapter adapter;
    private List<CFS_WB_Maintenance_Task.CFS_WB_Maintenance_Details> mData;
    private CFS_WB_Maintenance_DetailsManager db;
    private String task_id;
    /**
     * Ignores the message content; every message just calls notifyDataSetChanged, which needs
     * adapter to have been created in initView.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adapter.notifyDataSetChanged();
        }
    };
    private CFS_WB_Maintenance_TaskDBManager tdb;
    private String userAccount;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_maintenance_task_type;
    }

    @Override
    protected void initNew() {
        db = new CFS_WB_Maintenance_DetailsManager(getActivity());
        tdb = new CFS_WB_Maintenance_TaskDBManager(getActivity());
        type = getArguments().getString("type");
        task_id = getArguments().getString("task_id");
        userAccount = getArguments().getString("userAccount");
    }

    @Override
    protected void initView() {
        // The task id is lowercased for the details query but passed as given to the task lookup
        // below; a null task_id would throw here.
        mData = db.queryByType(task_id.toLowerCase(), type);
        CFS_WB_Maintenance_Task en = tdb.query(task_id);

        adapter = new WB_TASK_Inspect_Adapter(getActivity(), mData, handler, ll_bg, userAccount, en);
        lv.setAdapter(adapter);
    }


    @Override
    protected void initData() {

    }

}
