/*
 * Records one equipment stock-in or stock-out for a fire station and sends it through
 * UpdateStationPresenter. The station and the direction arrive in the intent, and every
 * equipment's pending count (num) is reset to "0". The list adapter's plus and minus buttons then
 * change those counts. On submit, the click handler builds an inventory record with one detail
 * line per equipment whose count is above zero and changes each such stock figure (fnum) in place.
 * It serialises both to JSON and calls presenter.update(). On error the saved stock figures are
 * put back, and on success the changed station is handed back to the caller.
 */
package com.torvato.beidaihe.MiniFireStation.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.beidaihe.MiniFireStation.presenter.UpdateStationPresenter;
import com.torvato.beidaihe.MiniFireStation.view.IUpdateStationView;
import com.torvato.beidaihe.entity.CFS_Firestation;
import com.torvato.beidaihe.entity.CFS_Firestation_Inventory;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*" 提交出/入库"*/
public class Inventory_activity extends MyBaseActivity implements IUpdateStationView  {
    @BindView(R.id.edt_content)
    EditText edt_content;
    @BindView(R.id.lv_equip)
    ListView lv_equip;
    @BindView(R.id.btn_update)
    Button btn_update;
    private dialogUtil2 dialog;
    private String type;
    private CFS_Firestation station;
    private List<CFS_Firestation.CFS_Firestation_equip> elist;
    private UpdateStationPresenter presenter;
    private CFS_Firestation_Inventory inventory;
    /**
     * format gives the readable inventory time; mat gives a compact timestamp string that becomes
     * the inventory uid.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat mat = new SimpleDateFormat("yyyyMMddHHmmssSS");
    private Gson gson = new Gson();
    /**
     * Filled at submit time and kept here so getUpdateStationParams can return them.
     */
    private String inventoryJson,equipJson;
    /**
     * Stock figures of every equipment as they were before the latest submit, in elist order, so
     * setUpdateStationError can undo the in-place changes index by index.
     */
    private List<String> fnumBackup = new ArrayList<>();
    @BindViews({R.id.tv_oa_show_menu,R.id.txtfiretitle,R.id.tx_share_1})
    List<TextView> titles;

    @Override
    protected void initNew() {
        dialog = new dialogUtil2(this );
        type = getIntent().getStringExtra("type");
        // station must be in the intent; if it is absent, getElist throws NullPointerException.
        station = (CFS_Firestation) getIntent().getSerializableExtra("station");
        elist = station.getElist();
        // Pending counts start at zero so only quantities chosen on this screen are submitted. num
        // is the quantity to move, while fnum is the stock on hand.
        for (CFS_Firestation.CFS_Firestation_equip e : elist) {
            e.setNum("0");
        }
        presenter = new UpdateStationPresenter(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        lv_equip.setAdapter(new InventoryAdapter());
        titles.get(0).setBackgroundResource(R.drawable.back_arrow);
        titles.get(1).setText("设备"+type);
        titles.get(2).setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        titles.get(0).setOnClickListener((View v)->{
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        btn_update.setOnClickListener(v->{
            // An empty description only shows a toast; nothing is built or sent.
            if (edt_content.getText().length()==0) {
                ComApplicaUtil.show("请输入设备入/出库说明");
            }else {
                inventory = new CFS_Firestation_Inventory();
                inventory.setInventory_content(edt_content.getText().toString());
                inventory.setInventory_type(type);
                inventory.setInventory_time(format.format(new Date(System.currentTimeMillis())));
                inventory.setInventory_firestation_uid(station.getUid());
                // The same uid is copied into each detail line below as its cfi_inventoryUid.
                inventory.setUid(mat.format(new Date(System.currentTimeMillis())));
                List<CFS_Firestation_Inventory.CFS_Firestation_Inventoryinfo> list = new ArrayList<>();
                // The backup is rebuilt on every submit and covers all equipment, not only the
                // changed ones, so its indices line up with elist.
                fnumBackup.clear();
                for (CFS_Firestation.CFS_Firestation_equip equip : elist) {
                    fnumBackup.add(equip.getFnum());
                    // The adapter only ever writes integer strings into num; any other text would
                    // make parseInt throw NumberFormatException.
                    int anInt = Integer.parseInt(equip.getNum());
                    if (anInt>0) {
                        CFS_Firestation_Inventory.CFS_Firestation_Inventoryinfo info = inventory.new CFS_Firestation_Inventoryinfo();
                        info.setCfi_inventoryUid(inventory.getUid());
                        info.setCfi_equipNum(""+anInt);
                        info.setCfi_equipType(equip.getFtype());
                        list.add(info);
                        //修改fnum
                        int anInt1 = Integer.parseInt(equip.getFnum());
                        if (type.equals("入库")) {
                            equip.setFnum(""+(anInt1+anInt));
                        }else {
                            equip.setFnum(""+(anInt1-anInt));
                        }

                    }
                }
                inventory.setList(list);

                inventoryJson = gson.toJson(inventory);
                // elist is serialised after the stock changes, so the request carries the new
                // stock figures alongside the inventory record.
                equipJson = gson.toJson(elist);
                // Both JSON fields are set before this call, because getUpdateStationParams
                // returns whatever they hold at the time it is asked.
                presenter.update();
            }
        });
    }

    @Override
    public void showUpdateStationProgress() {
        dialog.show("正在上传..");
    }

    @Override
    public void hideUpdateStationProgress() {
        dialog.dismiss();
    }

    @Override
    public void setUpdateStationError(String msg) {
        // Only stock figures are restored; the pending counts stay as they were, so a retry sends
        // the same quantities against the restored stock.
        for (int i = 0; i < fnumBackup.size(); i++) {
            elist.get(i).setFnum(fnumBackup.get(i));
        }
        ComApplicaUtil.show(msg);
    }

    @Override
    public void updateSuccess() {
        ComApplicaUtil.show("上传成功");
        Intent intent = new Intent();
        // The station carries the updated stock figures back to the activity that started this
        // one, together with RESULT_OK.
        intent.putExtra("station",station);
        this.setResult(Activity.RESULT_OK,intent);
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public Map<String, Object> getUpdateStationParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("operate","update");
        map.put("equipJson",equipJson);
        map.put("inventoryJson",inventoryJson);
        return map;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_activity;
    }

    class InventoryAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return elist.size();
        }

        @Override
        public Object getItem(int position) {
            return elist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled through the tag, so a reused view keeps its holder and only its
            // contents and listeners are replaced.
            ViewHolder holder = null;
            if (convertView==null) {
                holder=new ViewHolder();
                convertView= LayoutInflater.from(Inventory_activity.this).inflate(R.layout.item_entrytype2,null);
                holder.tv_name=convertView.findViewById(R.id.tv_name3);
                holder.tv_num=convertView.findViewById(R.id.tv_num);
                holder.iv_minus=convertView.findViewById(R.id.iv_minus);
                holder.iv_add=convertView.findViewById(R.id.iv_add);
                convertView.setTag(holder);
            }else {
                holder=(ViewHolder)convertView.getTag();
            }
            CFS_Firestation.CFS_Firestation_equip equip = elist.get(position);
            // For example, type "A", stock "10" and spec "pcs" give "A 库存(10pcs)".
            holder.tv_name.setText(equip.getFtype() + " 库存("  + equip.getFnum()+equip.getFspec()+ ")");
            holder.tv_num.setText(equip.getNum());
            ViewHolder finalHolder = holder;
            // The listeners are set again on every bind and capture this position's equip, so a
            // recycled row acts on the equipment it currently shows.
            holder.iv_add.setOnClickListener(v->{
                // The current count is read back from the text view, which always mirrors
                // equip.getNum() after a bind or a click.
                int anInt = Integer.parseInt(finalHolder.tv_num.getText().toString());
                int anInt1 = Integer.parseInt(equip.getFnum());
                // For 出库 the count may only grow while it is below stock, for example with stock 3
                // a count of 3 stays 3. Other types have no upper limit.
                if (type.equals("出库")) {
                    if (anInt<anInt1) {
                        anInt++;
                        equip.setNum(""+anInt);
                        finalHolder.tv_num.setText(""+anInt);
                    }
                }else {
                    anInt++;
                    equip.setNum(""+anInt);
                    finalHolder.tv_num.setText(""+anInt);
                }
            });
            holder.iv_minus.setOnClickListener(v->{
                int anInt = Integer.parseInt(finalHolder.tv_num.getText().toString());
                // The count stops at zero and never goes negative.
                if (anInt>0) {
                    anInt--;
                    finalHolder.tv_num.setText(""+anInt);
                    equip.setNum(""+anInt);
                }
            });

            return convertView;
        }
        class ViewHolder{
            TextView tv_name,tv_num;
            ImageView iv_minus,iv_add;
        }
    }
}
