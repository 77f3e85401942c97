/*
 * Shows a fire station's past stock-in and stock-out records, and each row can be expanded to show
 * its equipment lines. The station from the intent supplies f_uid for
 * GetCFS_FireStationInventoryPresenter, which initData asks for data. showData wraps each record
 * in a map holding it under "inventory", with a "listview" flag that starts as "hide". Tapping a
 * row flips that flag and refreshes the adapter. The adapter's getView then shows or hides a
 * nested list built from that record's detail lines.
 */
package com.torvato.beidaihe.MiniFireStation.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.beidaihe.MiniFireStation.presenter.GetCFS_FireStationInventoryPresenter;
import com.torvato.beidaihe.MiniFireStation.view.IGetCFS_FireStationInventoryView;
import com.torvato.beidaihe.entity.CFS_Firestation;
import com.torvato.beidaihe.entity.CFS_Firestation_Inventory;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.mylistview.MyListView;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory_list_Activity extends MyBaseActivity implements IGetCFS_FireStationInventoryView  {
    @BindView(R.id.lv_inventory)
    ListView lv_inventory;
    private CFS_Firestation station;
    private dialogUtil2 dialog;
    private GetCFS_FireStationInventoryPresenter presenter;
    /**
     * Row state shared by the click listener and the adapter: each map holds the record under
     * "inventory" and "hide" or "show" under "listview".
     */
    private List<Map<String,Object>> list = new ArrayList<>();
    private InventoryAdapter adapter;
    @BindViews({R.id.tv_oa_show_menu,R.id.txtfiretitle,R.id.tx_share_1})
    List<TextView> titles;
    @Override
    protected void initNew() {
        station = (CFS_Firestation) getIntent().getSerializableExtra("station");
        dialog = new dialogUtil2(Inventory_list_Activity.this );
        presenter = new GetCFS_FireStationInventoryPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        titles.get(0).setBackground(getResources().getDrawable(R.drawable.back_arrow));
        titles.get(1).setText("出入库清单");
        titles.get(2).setVisibility(View.GONE);
        // The adapter is created here but attached to the list only in showData, so showData
        // relies on initView having run first.
        adapter=new InventoryAdapter();
    }

    @Override
    protected void initListener() {
        lv_inventory.setOnItemClickListener((parent, view, position, id) -> {
            Map<String, Object> map = list.get(position);
            // Every map made in showData carries this key; a map without it would make toString
            // throw NullPointerException. Any value other than "hide" becomes "hide".
            if (map.get("listview").toString().equals("hide")) {
                map.put("listview","show");
            }else {
                map.put("listview","hide");
            }
            // The same list object is passed again, so this only re-points mData before the
            // redraw.
            adapter.setmData(list);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void showProgress() {
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public Map<String, Object> getParmas() {
        Map<String, Object> params = new HashMap<>();
        // The station uid is the only request parameter, sent as f_uid.
        params.put("f_uid",station.getUid());
        return params;
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showData(List<CFS_Firestation_Inventory> list1) {
        // Each call appends to the rows already held rather than replacing them, and every new row
        // starts collapsed.
        for (CFS_Firestation_Inventory  inventory: list1){
            Map<String, Object> map = new HashMap<>();
            map.put("inventory",inventory);
            map.put("listview","hide");
            list.add(map);
        }
        adapter.setmData(list);
        lv_inventory.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_list_;
    }

    class InventoryAdapter extends BaseAdapter{
        private List<Map<String,Object>> mData;
        public void setmData(List<Map<String,Object>> mData) {
            this.mData = mData;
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
            ViewHolder holder =null;
            if (convertView==null){
                holder = new ViewHolder();
                convertView = LayoutInflater.from(Inventory_list_Activity.this).inflate(R.layout.item_inventory,null);
                holder.tv_content = convertView.findViewById(R.id.tv_content);
                holder.tv_time = convertView.findViewById(R.id.tv_time);
                holder.tv_type=convertView.findViewById(R.id.tv_type);
                holder.lv_infos= convertView.findViewById(R.id.lv_infos);
                convertView.setTag(holder);
            }else {
                holder =(ViewHolder) convertView.getTag();
            }
            Map<String, Object> map = mData.get(position);
            String show = map.get("listview").toString();
            CFS_Firestation_Inventory inventory = (CFS_Firestation_Inventory)map.get("inventory");
            // The flag drives only the nested list's visibility; type, time and content are shown
            // for every row.
            if (show.equals("hide")) {
                holder.lv_infos.setVisibility(View.GONE);
            }else {
                holder.lv_infos.setVisibility(View.VISIBLE);
            }
            holder.tv_type.setText(inventory.getInventory_type());
            holder.tv_time.setText(inventory.getInventory_time());
            holder.tv_content.setText(inventory.getInventory_content());
            // A fresh nested adapter is made on every bind, so a recycled row never shows another
            // record's detail lines.
            InventoryInfoAdapter infoAdapter = new InventoryInfoAdapter();
            infoAdapter.setInfos(inventory.getList());
            holder.lv_infos.setAdapter(infoAdapter);

            return  convertView;
        }

        class ViewHolder{
            TextView tv_content,tv_time,tv_type;
            MyListView lv_infos;
        }
        /**
         * Lists one record's detail lines as equipment type and quantity. setInfos must be called
         * before the list asks for a count, since a null list makes getCount throw
         * NullPointerException.
         */
        class InventoryInfoAdapter extends BaseAdapter{
            private List<CFS_Firestation_Inventory.CFS_Firestation_Inventoryinfo>  infos;
            public void setInfos(List<CFS_Firestation_Inventory.CFS_Firestation_Inventoryinfo> infos) {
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
                ViewHolder holder = null;
                if (convertView==null) {
                    holder = new ViewHolder();
                    convertView=LayoutInflater.from(Inventory_list_Activity.this).inflate(R.layout.item_inventory_info,null);
                    holder.tv_type = convertView.findViewById(R.id.tv_type);
                    holder.tv_num =convertView.findViewById(R.id.tv_num) ;
                    convertView.setTag(holder);
                }else {
                    holder = (ViewHolder)convertView.getTag();
                }
                CFS_Firestation_Inventory.CFS_Firestation_Inventoryinfo info = infos.get(position);
                holder.tv_type.setText(info.getCfi_equipType());
                holder.tv_num.setText(info.getCfi_equipNum());
                return convertView;
            }
            class ViewHolder{
                TextView tv_type,tv_num;
            }
        }
    }
}
