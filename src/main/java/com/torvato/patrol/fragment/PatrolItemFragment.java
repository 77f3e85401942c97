/*
 * Shows one tab of a patrol task, picked by the "msg" argument: unchecked points, checked points,
 * the requirements text, or dangers found. Task infos come from the serialized lists passed as
 * arguments or, when those are absent, from local database queries keyed by task id, status and
 * the current user account. Each TaskInfo is paired by index with the CheckPoint found by its
 * ck_uid. Dangers appear through DangerAdapter; a tap opens AddDangerActivity and a long press
 * offers deletion. onActivityResult and the public handler re-query the database so the shown rows
 * match edits made elsewhere.
 */
package com.torvato.patrol.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvato.db.CFS_F_fdDBManager;
import com.torvato.db.CFS_TaskInfoDBManager;
import com.torvato.db.CFS_checkpointDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.activity.AddDangerActivity;
import com.torvato.patrol.entity.CheckPoint;
import com.torvato.patrol.entity.FireDanger;
import com.torvato.patrol.entity.TaskInfo;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class PatrolItemFragment extends MyBaseFragment {
    @BindView(R.id.lv_taskinfo)
    ListView lv_taskinfo;
    @BindView(R.id.sv_req)
    ScrollView sv_req;
    private List<TaskInfo> infos;
    private TaskInfoAdapter adapter;
    private DangerAdapter dangerAdapter;
    private CFS_TaskInfoDBManager db;
    private CFS_checkpointDBManager cdb;
    private CFS_F_fdDBManager fdb;
    private List<CheckPoint> cps;
    /**
     * id is the task id used in every query, type is the tab label from "msg", and status is sent
     * to AddDangerActivity as "type".
     */
    private String id, type, status;
    private Cfs119Class app;
    /**
     * When not null, these passed lists are shown instead of database rows. A non-null list3 also
     * switches the danger rows to the view-only label.
     */
    private ArrayList<TaskInfo> list1, list2;
    private ArrayList<FireDanger> list3;
    private List<FireDanger> dangers;

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        fdb = new CFS_F_fdDBManager(getActivity());
        db = new CFS_TaskInfoDBManager(getActivity());
        cdb = new CFS_checkpointDBManager(getActivity());
        // Arguments must be set before the fragment is created. Keys that are missing leave the
        // matching field null, which later selects the database path.
        id = getArguments().getString("id");
        type = getArguments().getString("msg");
        list1 = (ArrayList<TaskInfo>) getArguments().getSerializable("list1");
        list2 = (ArrayList<TaskInfo>) getArguments().getSerializable("list2");
        list3 = (ArrayList<FireDanger>) getArguments().getSerializable("list3");
    }

    @Override
    protected void initData() {

    }

    /**
     * Message 0 reloads the checked rows (status "1") and re-attaches the adapter, whatever tab
     * this fragment shows. Any other what value is ignored. The handler runs on the Looper of the
     * thread that created the fragment.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                infos = db.queryByStatus(id, "1", app.getUi_userAccount());
                cps = new ArrayList<>();
                // cps is filled in the same order as infos, so TaskInfoAdapter can pair the two
                // lists by position.
                for (TaskInfo info : infos) {
                    CheckPoint point = cdb.queryByUid(app.getUi_userAccount(), info.getCk_uid());
                    cps.add(point);
                }
                adapter.setInfos(infos);
                adapter.setCps(cps);
                lv_taskinfo.setAdapter(adapter);
                lv_taskinfo.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void initView() {
        adapter = new TaskInfoAdapter();
        // Maps the tab label to a case number. An unknown label gives -1, which falls to the
        // default branch and touches no view.
        int abc = -1;
        switch (type) {
            case "未检查点":
                abc = 0;
                break;
            case "已检查点":
                abc = 1;
                break;
            case "检查要求":
                abc = 2;
                break;
            case "发现隐患":
                abc = 3;
                break;
            default:
                abc = -1;
                break;
        }
        switch (abc) {
            case 0:
                cps = new ArrayList<>();
                // A passed list1 takes priority. The status "0" database query runs only when no
                // list was passed.
                if (list1 == null) {
                    infos = db.queryByStatus(id, "0", app.getUi_userAccount());
                    for (TaskInfo info : infos) {
                        CheckPoint point = cdb.queryByUid(app.getUi_userAccount(), info.getCk_uid());
                        cps.add(point);
                    }
                    adapter.setInfos(infos);
                } else {
                    for (TaskInfo info : list1) {
                        CheckPoint point = cdb.queryByUid(app.getUi_userAccount(), info.getCk_uid());
                        cps.add(point);
                    }
                    adapter.setInfos(list1);
                }
                adapter.setCps(cps);
                lv_taskinfo.setAdapter(adapter);
                lv_taskinfo.setVisibility(View.VISIBLE);
                break;
            case 1:
                cps = new ArrayList<>();
                // Same as the unchecked tab, but with list2 and status "1".
                if (list2 == null) {
                    infos = db.queryByStatus(id, "1", app.getUi_userAccount());
                    for (TaskInfo info : infos) {
                        CheckPoint point = cdb.queryByUid(app.getUi_userAccount(), info.getCk_uid());
                        cps.add(point);
                    }
                    adapter.setInfos(infos);
                } else {
                    for (TaskInfo info : list2) {
                        CheckPoint point = cdb.queryByUid(app.getUi_userAccount(), info.getCk_uid());
                        cps.add(point);
                    }
                    adapter.setInfos(list2);
                }
                adapter.setCps(cps);
                lv_taskinfo.setAdapter(adapter);
                lv_taskinfo.setVisibility(View.VISIBLE);
                break;
            case 2:
                // The requirements tab only makes the scroll view visible. The list gets no
                // adapter.
                sv_req.setVisibility(View.VISIBLE);
                break;
            case 3:
                dangerAdapter = new DangerAdapter();
                // Dangers loaded from the database are marked "编辑", while passed dangers are
                // marked "查看". status carries this mark to AddDangerActivity and DangerAdapter
                // shows the same mark.
                if (list3 == null) {
                    dangers = fdb.queryByt_uid(id, app.getUi_userAccount());
                    status = "编辑";
                } else {
                    dangers = list3;
                    status = "查看";
                }
                // With no dangers, the list gets no adapter and no listeners, and its visibility
                // stays as the layout set it.
                if (dangers != null && dangers.size() > 0) {
                    dangerAdapter.setDangers(dangers);
                    lv_taskinfo.setAdapter(dangerAdapter);
                    lv_taskinfo.setOnItemClickListener((parent, view, position, id) -> {
                        FireDanger danger = dangers.get(position);
                        // Request code 4 makes onActivityResult reload the dangers from the
                        // database when the editor returns RESULT_OK.
                        startActivityForResult(new Intent(getActivity(), AddDangerActivity.class).
                                putExtra("danger", danger).
                                putExtra("type", status), 4);
                        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    });
                    lv_taskinfo.setOnItemLongClickListener((parent, view, position, id1) -> {
                        FireDanger danger = dangers.get(position);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("删除该隐患?");
                        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                        // Deletes the row from the local database first. It then removes the same
                        // object from the list the adapter holds and notifies the adapter, so the
                        // row disappears without a new query.
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            fdb.deleteById(danger.getUid(), app.getUi_userAccount());
                            dangers.remove(danger);
                            dangerAdapter.setDangers(dangers);
                            dangerAdapter.notifyDataSetChanged();
                        });
                        builder.create().show();
                        // Returning true consumes the long press, so a tap is not also reported
                        // for it.
                        return true;
                    });
                    lv_taskinfo.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }

    }

    /**
     * setInfos and setCps must both be called before the list asks for rows. cps must be at least
     * as long as infos, since row i reads cps.get(i).
     */
    private class TaskInfoAdapter extends BaseAdapter {
        private List<TaskInfo> infos;
        private List<CheckPoint> cps;

        void setInfos(List<TaskInfo> infos) {
            this.infos = infos;
        }

        void setCps(List<CheckPoint> cps) {
            this.cps = cps;
        }

        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public Object getItem(int position) {
            return infos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_taskinfo, null);
                holder.tv_num = convertView.findViewById(R.id.tv_num);
                holder.tv_name = convertView.findViewById(R.id.tv_name);
                holder.tv_addr = convertView.findViewById(R.id.tv_addr);
                holder.tv_status = convertView.findViewById(R.id.tv_status);
                // Saves the layout's own text colors so the unchecked state can restore them on a
                // recycled row that was last colored for another state.
                holder.statusColors = holder.tv_status.getTextColors();
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final TaskInfo info = infos.get(position);
            final CheckPoint cp = cps.get(position);
            holder.tv_num.setText(info.getRownum());
            // An empty tf_result means not checked, "已查" means checked and "跳查" means skipped. Any
            // other value sets neither text nor color.
            switch (info.getTf_result()) {
                case "":
                    holder.tv_status.setText("未检查");
                    holder.tv_status.setTextColor(holder.statusColors);
                    break;
                case "已查":
                    holder.tv_status.setText("已检查");
                    holder.tv_status.setTextColor(getActivity().getResources().getColor(R.color.colortext));
                    break;
                case "跳查":
                    holder.tv_status.setText("跳查");
                    holder.tv_status.setTextColor(getActivity().getResources().getColor(R.color.red));
                    break;
            }
            holder.tv_name.setText(cp.getCk_type_name());
            // The address is the floor followed directly by the seat, with no separator.
            holder.tv_addr.setText(cp.getCk_floor() + cp.getCk_seat());
            return convertView;
        }

        class ViewHolder {
            TextView tv_num, tv_name, tv_addr, tv_status;
            ColorStateList statusColors;
        }
    }

    /**
     * Only RESULT_OK leads to a reload. Request code 1 reloads the list that matches this tab's
     * label, where "检查要求" maps to nothing. Request code 4 comes from the danger editor started
     * here and reloads the task's dangers.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    int abc1 = -1;
                    switch (type) {
                        case "未检查点":
                            abc1 = 0;
                            break;
                        case "已检查点":
                            abc1 = 1;
                            break;
                        case "发现隐患":
                            abc1 = 2;
                    }
                    switch (abc1) {
                        case 0:
                            infos = db.queryByStatus(id, "0", app.getUi_userAccount());
                            cps = new ArrayList<>();
                            for (TaskInfo info : infos) {
                                CheckPoint point = cdb.queryByUid(app.getUi_userAccount(), info.getCk_uid());
                                cps.add(point);
                            }
                            adapter.setInfos(infos);
                            adapter.setCps(cps);
                            adapter.notifyDataSetChanged();
                            break;
                        case 1:
                            infos = db.queryByStatus(id, "1", app.getUi_userAccount());
                            cps = new ArrayList<>();
                            for (TaskInfo info : infos) {
                                CheckPoint point = cdb.queryByUid(app.getUi_userAccount(), info.getCk_uid());
                                cps.add(point);
                            }
                            adapter.setInfos(infos);
                            adapter.setCps(cps);
                            adapter.notifyDataSetChanged();
                            break;
                        case 2:
                            // A null id skips the query. dangerAdapter exists at this point
                            // because only the "发现隐患" tab reaches this case, and its initView
                            // branch created the adapter.
                            if (id != null) {
                                dangers = fdb.queryByt_uid(id, app.getUi_userAccount());
                                dangerAdapter.setDangers(dangers);
                                lv_taskinfo.setAdapter(dangerAdapter);
                            }
                            break;
                        default:
                            break;
                    }
            }
            if (requestCode == 4) {
                if (id != null) {
                    dangers = fdb.queryByt_uid(id, app.getUi_userAccount());
                    dangerAdapter.setDangers(dangers);
                    // Re-attaches the adapter so the list rebinds to the newly queried list
                    // object.
                    lv_taskinfo.setAdapter(dangerAdapter);
                }
            }
        }
    }

    /**
     * Each row shows the danger level in brackets before its content, plus the same "查看" or "编辑"
     * mark that was passed to AddDangerActivity.
     */
    private class DangerAdapter extends BaseAdapter {
        private List<FireDanger> dangers;

        void setDangers(List<FireDanger> dangers) {
            this.dangers = dangers;
        }

        @Override
        public int getCount() {
            return dangers.size();
        }

        @Override
        public Object getItem(int position) {
            return dangers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_checkpoint, null);
                holder.tv_name = convertView.findViewById(R.id.tv_name);
                holder.tv_addr = convertView.findViewById(R.id.tv_addr);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            FireDanger danger = dangers.get(position);
            String level = danger.getFd_level();
            // An empty or null level shows as "待定". For example, level "" with content "X" gives
            // "[待定]X".
            if ("".equals(level) || level == null) {
                level = "待定";
            }
            holder.tv_name.setText("[" + level + "]" + danger.getFd_content());
            // Uses the same list3 test that set status, so the row label and the editor mode
            // agree.
            if (list3 != null) {
                holder.tv_addr.setText("[查看]");
            }else {
                holder.tv_addr.setText("[编辑]");
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_name, tv_addr;
        }
    }

    @Override
    protected int getlayoutId() {
        return R.layout.patrolitem_fragment;
    }
}
