/*
 * Lists inspection records for either a device (argument "rfid") or a checkpoint (argument "cp").
 * When a device is given, hazard records are loaded through GetCFS_F_fdPresenter. Otherwise task
 * records are loaded through GetTaskInfoPresenter. Both result types go through one adapter, which
 * shows hazard records whenever that list is set and task records otherwise. Only hazard rows
 * react to taps; they open AddEquipDangerActivity with a type label that depends on whether a
 * device was given.
 */
package com.torvato.patrol_new.equip_inspect.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvato.patrol.entity.TaskInfo;
import com.torvato.patrol.presenter.GetTaskInfoPresenter;
import com.torvato.patrol.view.IGetTaskInfoView;
import com.torvato.patrol_new.entity.CFS_F_checkpoint;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.torvato.patrol_new.entity.CFS_RFID_SB;
import com.torvato.patrol_new.equip_inspect.activity.AddEquipDangerActivity;
import com.torvato.patrol_new.presenter.GetCFS_F_fdPresenter;
import com.torvato.patrol_new.view.IGetCFS_F_fdView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 巡查记录
 */
public class CheckRecordFragment extends MyBaseFragment implements IGetCFS_F_fdView, IGetTaskInfoView {
    /**
     * Bound by CheckRecordFragment_ViewBinding; shared by both loading paths for visibility.
     */
    ListView lv_checkrecord;
    ProgressBar pb_loading;
    private List<CFS_F_fd> flist;
    /**
     * Assigned through setTaskInfoList.
     */
    private List<TaskInfo> tlist;
    private CheckRecordAdapter adapter;
    /**
     * Non-null means device mode, which selects the hazard-record path in initData and in the
     * click handler.
     */
    private CFS_RFID_SB sb;
    private GetCFS_F_fdPresenter presenter;
    /**
     * Needed in checkpoint mode, because getTaskInfoParams reads its uid; in device mode it also
     * overrides the device code in getParams_2.
     */
    private CFS_F_checkpoint cp;
    private GetTaskInfoPresenter tPresenter;

    @Override
    protected void initNew() {
        presenter=new GetCFS_F_fdPresenter(this);
        tPresenter=new GetTaskInfoPresenter(this);
        Bundle bundle=getArguments();
        sb= (CFS_RFID_SB) bundle.getSerializable("rfid");
        cp= (CFS_F_checkpoint) bundle.getSerializable("cp");
    }

    @Override
    protected void initData() {
        // The mode depends only on the presence of "rfid". Without it, the task path runs and
        // relies on cp being set.
        if (sb != null) {
            presenter.showData();
        } else
            tPresenter.showData();
    }

    @Override
    protected void initView() {
        // Both showData callbacks write into this adapter, so it must exist before either load
        // returns.
        adapter=new CheckRecordAdapter();
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_equipcheckrecord;
    }

    @Override
    public void showProgress() {
        pb_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pb_loading.setVisibility(View.GONE);
    }

    @Override
    public void showData(List<CFS_F_fd> list) {
        // Hazard results arrive here; the adapter serves fData from now on, because getCount and
        // getView check it first.
        lv_checkrecord.setVisibility(View.VISIBLE);
        adapter.setfData(list);
        lv_checkrecord.setAdapter(adapter);
        lv_checkrecord.setOnItemClickListener((adapterView, view, i, l) -> {
            CFS_F_fd fd=list.get(i);
            // The extra "type" tells the next screen what the record belongs to: the first label
            // is used when a device was given, the second otherwise.
            if (sb != null) {
                startActivity(new Intent(getActivity(), AddEquipDangerActivity.class).putExtra("fd", fd)
                .putExtra("type","消防设施"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                startActivity(new Intent(getActivity(), AddEquipDangerActivity.class).putExtra("fd", fd)
                        .putExtra("type","巡查点"));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    public void setError(String error) {
        // Errors from the hazard load are shown to the user; setTaskInfoError leaves task-load
        // errors silent.
        ComApplicaUtil.show(error);
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> map = new HashMap<>();
        String code = "";
        // code stays "" when no device was given.
        if (sb != null)
            code = sb.getSbcode();
        // The checkpoint code wins whenever cp is present. With cp carrying code A and a device
        // carrying code B, uid is A; with only the device, uid is B; with neither, uid is "".
        map.put("uid", cp != null ? cp.getCk_code() : code);
        // Only page 0 is ever requested, so this list shows just the first page of results.
        map.put("curPage", 0);
        return map;
    }

    @Override
    public void setTaskInfoError(String error) {

    }

    @Override
    public void showTaskInfoProgress() {
        // Unlike showProgress, the task path also hides the list while loading.
        lv_checkrecord.setVisibility(View.GONE);
        pb_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTaskInfoProgress() {
        lv_checkrecord.setVisibility(View.VISIBLE);
        pb_loading.setVisibility(View.GONE);
    }

    @Override
    public Map<String, String> getTaskInfoParams() {
        Map<String,String>map=new HashMap<>();
        // Throws if cp is null, so the task path depends on the "cp" argument being present.
        map.put("ck_uid",cp.getUid());
        return map;
    }

    @Override
    public void showTaskInfoData(List<TaskInfo> list) {
        adapter.settData(list);
        lv_checkrecord.setVisibility(View.VISIBLE);
        lv_checkrecord.setAdapter(adapter);
    }

    @Override
    public List<TaskInfo> getTaskInfoList() {
        // A new empty list is returned on every call, so the fragment never hands accumulated task
        // records back to the presenter.
        return new ArrayList<>();
    }

    @Override
    public void setTaskInfoList(List<TaskInfo> list) {
        tlist=list;
    }

    /**
     * Holds at most one active data set: fData takes priority over tData wherever both are
     * checked.
     */
    private class CheckRecordAdapter extends BaseAdapter {

        private List<CFS_F_fd> fData;
        private List<TaskInfo> tData;
        void settData(List<TaskInfo> tData) {
            this.tData = tData;
        }

        void setfData(List<CFS_F_fd> fData) {
            this.fData = fData;
        }

        @Override
        public int getCount() {
            // If neither list has been set, tData.size() is reached with tData null, so a list
            // must be supplied before the adapter is attached.
            if (fData != null)
                return fData.size();
            return tData.size();
        }

        @Override
        public Object getItem(int i) {
            if (fData != null)
                return fData.get(i);
            return tData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Standard view recycling: the holder is created once per inflated row and then reused
            // through the tag.
            if (view == null) {
                holder = new ViewHolder();
                // Inflated with a null parent, so the layout's own root layout parameters are not
                // applied.
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_checkpoint, null);
                holder.tv_addr = view.findViewById(R.id.tv_addr);
                holder.tv_name = view.findViewById(R.id.tv_name);
                view.setTag(holder);
            } else
                holder = (ViewHolder) view.getTag();
            // The row reuses the checkpoint item layout: tv_addr shows the person and tv_name
            // shows the date or time, for either record type.
            if (fData != null) {
                CFS_F_fd fd = fData.get(i);
                holder.tv_addr.setText(fd.getFd_cj_person());
                holder.tv_name.setText(fd.getFd_cj_date());
            } else {
                TaskInfo info=tData.get(i);
                holder.tv_addr.setText(info.getTf_ck_person());
                holder.tv_name.setText(info.getTf_ck_time());
            }
            return view;
        }

        class ViewHolder {
            TextView tv_name, tv_addr;
        }
    }
}
