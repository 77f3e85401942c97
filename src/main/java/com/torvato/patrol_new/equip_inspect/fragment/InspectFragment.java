/*
 * Lists the items of one task that still have no result. The task arrives as the "task" argument.
 * Each item whose tf_result is null or empty becomes a row map holding the item under "info" and
 * one lookup: its RFID device under "rfid" when the task's P_uid equals "巡检", otherwise its
 * checkpoint under "cp". initNew reads the task and opens both database managers, initView creates
 * the adapter, and initData builds the rows and attaches the adapter, so initData needs the other
 * two to have run first. An OK result for request code 1 swaps in the returned task and rebuilds
 * the same rows.
 */
package com.torvato.patrol_new.equip_inspect.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.torvato.db.patrol.CFS_RFID_SBDBManager;
import com.torvato.db.patrol.CFS_checkpointDBManager;
import com.torvato.patrol_new.entity.CFS_F_checkpoint;
import com.torvato.patrol_new.entity.CFS_F_task;
import com.torvato.patrol_new.entity.CFS_RFID_SB;
import com.torvato.patrol_new.equip_inspect.adapter.EquipInspectAdapter;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class InspectFragment extends MyBaseFragment {
    @BindView(R.id.lv_equip)
    ListView lv_equip;
    private EquipInspectAdapter adapter;
    private CFS_F_task task;
    private List<CFS_F_task.CFS_F_taskinfo> infos ;
    private CFS_RFID_SBDBManager sdb;
    private CFS_checkpointDBManager cdb;
    private List<CFS_F_checkpoint> clist;
    private List<CFS_RFID_SB> slist;
    /**
     * Rows for the adapter; each map has "info" plus exactly one of "rfid" or "cp", matching the
     * task type.
     */
    private List<Map<String, Object>> mData;



    @Override
    protected void initNew() {
        task = (CFS_F_task) getArguments().getSerializable("task");
        infos = task.getTlist();
        sdb = new CFS_RFID_SBDBManager(getActivity());
        cdb = new CFS_checkpointDBManager(getActivity());
    }

    @Override
    protected void initData() {
        mData = new ArrayList<>();
        // P_uid must be non-null, because equals is called on it; any value other than "巡检" takes
        // the checkpoint branch.
        if(task.getP_uid().equals("巡检")) {
            slist = sdb.query();
            for (CFS_F_task.CFS_F_taskinfo info : infos) {
                // An empty-string result counts the same as a missing one, so both kinds of item
                // are listed here.
                if (info.getTf_result() == null || "".equals(info.getTf_result())) {
                    Map<String, Object> map = new HashMap<>();
                    CFS_RFID_SB sb = null;
                    // The item's Ck_uid is used as the RFID device id in this branch.
                    sb = sdb.queryById(info.getCk_uid());
                    map.put("info", info);
                    map.put("rfid", sb);
                    mData.add(map);
                }
            }
        }
        else {
            for (CFS_F_task.CFS_F_taskinfo info : infos) {
                if (info.getTf_result() == null || "".equals(info.getTf_result())) {
                    Map<String, Object> map = new HashMap<>();
                    // In this branch the same Ck_uid is treated as a checkpoint code instead.
                    CFS_F_checkpoint checkpoint = cdb.queryByCode(info.getCk_uid());
                    map.put("info", info);
                    map.put("cp", checkpoint);
                    mData.add(map);
                }
            }
        }
        // The adapter made in initView is filled first and then attached, so the list draws the
        // new rows at once.
        adapter.setmData(mData);
        lv_equip.setAdapter(adapter);
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_inspect;
    }

    @Override
    protected void initView() {
        adapter = new EquipInspectAdapter(getActivity());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode!=Activity.RESULT_OK){
            return;
        }
        switch (requestCode){
            case 1:
                // The returned task replaces the argument task, so the rows reflect items updated
                // on the other screen.
                task = (CFS_F_task) data.getSerializableExtra("task");
                infos = task.getTlist();
                mData = new ArrayList<>();
                for (CFS_F_task.CFS_F_taskinfo info : infos) {
                    if (info.getTf_result() == null || "".equals(info.getTf_result())) {
                        Map<String, Object> map = new HashMap<>();
                        // The type is checked per item, but the choice is the same for every item
                        // of one task.
                        if(task.getP_uid().equals("巡检")){
                            map.put("rfid",sdb.queryById(info.getCk_uid()));
                        }else {
                            map.put("cp", cdb.queryByCode(info.getCk_uid()));
                        }
                        map.put("info", info);
                        mData.add(map);
                    }
                }
                adapter.setmData(mData);
                // The adapter is already attached from initData, so notifying it is enough to
                // redraw.
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
