/*
 * Shows the found items of one task as a list whose rows expand to show their details. The task
 * comes from the fragment arguments, and its uid is handed out as the "t_uid" request parameter.
 * The fragment acts as the view for the presenter it creates, which drives the progress, data and
 * error callbacks. When a list arrives, one expand flag is made per item in mapList, kept in the
 * same order as mData. Both the outer adapter and the nested detail adapter read these shared
 * fields by position.
 */
package com.torvato.patrol_new.equip_inspect.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.torvato.patrol_new.entity.CFS_F_task;
import com.torvato.patrol_new.presenter.GetCFS_F_fdPresenter;
import com.torvato.patrol_new.view.IGetCFS_F_fdView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class EquipFDFragment extends MyBaseFragment implements IGetCFS_F_fdView{

    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    @BindView(R.id.lv_fd)
    ListView lv_fd;
    private Cfs119Class app;
    private GetCFS_F_fdPresenter presenter;
    private CFS_F_task task;
    private List<CFS_F_fd> mData;
    private EquipFdListAdapter adapter;
    /**
     * Holds one map per item in mData, at the same index, under the key "listview" with the value
     * "hide" or "show"; getView and the click handler both index it by row position.
     */
    private List<Map<String,Object>> mapList = new ArrayList<>();

    @Override
    protected void initView() {
    }

    /**
     * Must run before getParams_2, which reads task; a fragment created without a "task" argument
     * leaves task null and getParams_2 then throws.
     */
    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        presenter = new GetCFS_F_fdPresenter(this);
        task = (CFS_F_task) getArguments().getSerializable("task");
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    public void showProgress() {
        // The list is hidden here and hideProgress does not show it again; only showData makes it
        // visible.
        pb_loading.setVisibility(View.VISIBLE);
        lv_fd.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        pb_loading.setVisibility(View.GONE);
    }

    @Override
    public void showData(List<CFS_F_fd> list) {
        lv_fd.setVisibility(View.VISIBLE);
        this.mData = list;
        // Adds one "hide" flag per item, so every row starts collapsed and flag i belongs to mData
        // item i; with three items, mapList gets three maps that all say "hide".
        for(int i=0;i<mData.size();i++){
            Map<String,Object> map = new HashMap<String,Object>();
            map.put("listview","hide");
            mapList.add(map);
        }
        adapter = new EquipFdListAdapter();
        adapter.setMaps(mapList);
        lv_fd.setAdapter(adapter);
        // Flips the tapped row's flag and redraws the list; tapping row 1 while it says "hide"
        // stores "show", and the rebind in getView then makes that row's nested list visible.
        lv_fd.setOnItemClickListener((parent,view,position,id) ->{
            if (mapList.get(position).get("listview").toString().equals("hide")) {
                mapList.get(position).put("listview", "show");
            } else {
                mapList.get(position).put("listview", "hide");
            }
            adapter.notifyDataSetChanged();

        });

    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> params = new HashMap<>();
        // The request carries only the task uid under "t_uid".
        params.put("t_uid",task.getUid());
        return params;

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_equipfd;
    }

    /**
     * Takes its row count and row data from the fragment's mData and each row's expanded state
     * from maps; setMaps must be called before the first getView, or maps.get fails.
     */
    private class EquipFdListAdapter extends BaseAdapter {
        private List<Map<String, Object>> maps;
        class ViewHolder {
            TextView tv_name;
            TextView tv_person;
            TextView tv_date;
            TextView textView39;
            TextView textView33;
            TextView textView41;
            ListView lv_infos;
            TextView tv_status;
            ImageView iv_status;
            ImageView imageView7;
        }
        public EquipFdListAdapter() {

        }
        public void setMaps(List<Map<String,Object>> maps) {
            this.maps = maps;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A fresh row inflates the layout and caches its views in a holder stored as the tag;
            // a recycled row reuses that holder, so every field below is set again on each bind to
            // clear values left over from another position.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_patrol_danger, null);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_person =  (TextView) convertView.findViewById(R.id.tv_person);
                holder.tv_date =  (TextView) convertView.findViewById(R.id.tv_date);
                holder.textView39 =  (TextView) convertView.findViewById(R.id.textView39);
                holder.textView33 =  (TextView) convertView.findViewById(R.id.textView33);
                holder.textView41 =  (TextView) convertView.findViewById(R.id.textView41);
                holder.tv_status =  (TextView) convertView.findViewById(R.id.tv_status);
                holder.iv_status =  (ImageView) convertView.findViewById(R.id.iv_status);
                holder.imageView7 =  (ImageView) convertView.findViewById(R.id.imageView7);
                holder.lv_infos = (ListView)convertView.findViewById(R.id.lv_infos);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            CFS_F_fd fd = mData.get(position);
            Map map = maps.get(position);
            holder.tv_name.setText(fd.getCk_name());
            holder.textView39.setText("发现人员:");
            holder.tv_person.setText(fd.getFd_cj_person());
            holder.textView41.setText("发现时间:");
            holder.tv_date.setText(fd.getFd_cj_date());
            //隐藏状态信息
            holder.tv_status.setVisibility(View.GONE);
            holder.iv_status.setVisibility(View.GONE);
            holder.imageView7.setVisibility(View.GONE);
            // Only the exact value "hide" collapses a row; any other flag value shows the nested
            // list.
            if(map.get("listview").toString().equals("hide")){
                holder.lv_infos.setVisibility(View.GONE);
            }else{
                holder.lv_infos.setVisibility(View.VISIBLE);
            }
            // A new detail adapter is built on every bind over this item's detail list; the list
            // must not be null, because getCount calls size on it.
            FdInfoAdapter adapter = new FdInfoAdapter(fd.getFlist());

            holder.lv_infos.setAdapter(adapter);
            return convertView;
        }

        /**
         * Lists the details of one found item, putting each detail's content in the name view and
         * its level in the address view of the checkpoint row layout.
         */
        class FdInfoAdapter extends BaseAdapter {
            List<CFS_F_fd.CFS_F_fdinfo> infos;
            class ViewHolder{
                TextView tv_name;
                TextView tv_addr;
            }

            public FdInfoAdapter(List<CFS_F_fd.CFS_F_fdinfo> infos) {
                this.infos = infos;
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
                // Uses the same inflate-or-reuse holder pattern as the outer adapter, with its own
                // two-view holder.
                if(convertView == null) {
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_checkpoint, null);
                    holder.tv_addr = (TextView) convertView.findViewById(R.id.tv_addr);
                    holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                    convertView.setTag(holder);
                }else{
                    holder = (ViewHolder)convertView.getTag();
                }
                CFS_F_fd.CFS_F_fdinfo info = infos.get(position);
                holder.tv_name.setText(info.getCfd_content());
                holder.tv_addr.setText(info.getCfd_level());

                return convertView;
            }
        }

    }

}
