/*
 * Supplies rows to an AdapterView for either equipment records (CFS_RFID_SB) or checkpoints
 * (CFS_F_checkpoint), and both kinds share the item_task row layout. Callers pass a type string to
 * the constructor, then supply a list through one of the setters. getCount and getItem read clist
 * whenever it is set and fall back to slist, while getView picks its branch by comparing type with
 * 消防设施. Equipment rows get a category icon from getDrawable and a status icon, and checkpoint rows
 * use one fixed icon.
 */
package com.torvato.patrol_new.nfc_connection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.patrol_new.entity.CFS_F_checkpoint;
import com.torvato.patrol_new.entity.CFS_RFID_SB;
import com.quavazo.main.R;

import java.util.List;

public class EquipListAdapter extends BaseAdapter {

    private Context context;

    /**
     * Equipment records. getView reads them whenever type is 消防设施, while getCount and getItem read
     * them only when clist is null.
     */
    private List<CFS_RFID_SB> slist;

    private List<CFS_F_checkpoint> clist;

    /**
     * Fixed at construction. It decides which list getView indexes, whichever list has been set.
     */
    private String type;

    public EquipListAdapter(Context context,String type){
        this.context = context;
        this.type = type;
    }

    public void setSlist(List<CFS_RFID_SB> slist) {
        this.slist = slist;
    }

    public void setClist(List<CFS_F_checkpoint> clist) {
        this.clist = clist;
    }

    /**
     * clist takes priority whenever it is non-null, and slist is used only when clist is null.
     */
    @Override
    public int getCount() {
        if(clist!=null){
            return clist.size();
        }else{
            return slist.size();
        }

    }

    @Override
    public Object getItem(int i) {
        if(clist!=null){
            return clist.get(i);
        }else{
            return slist.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A recycled row carries its ViewHolder in its tag, so the five findViewById lookups run
        // only when a row is first inflated.
        if(view==null){
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_task,null);

            holder.iv_arrow = view.findViewById(R.id.iv_arrow);
            holder.iv_icon = view.findViewById(R.id.iv_icon);
            holder.iv_status = view.findViewById(R.id.iv_status);
            holder.tv_date = view.findViewById(R.id.tv_date);
            holder.tv_name = view.findViewById(R.id.tv_name);

            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        // The arrow is shown for both kinds of row.
        holder.iv_arrow.setVisibility(View.VISIBLE);

        if (type.equals("消防设施")){
            CFS_RFID_SB cfs_rfid_sb = slist.get(i);
            holder.iv_icon.setImageResource(getDrawable(cfs_rfid_sb.getSbtype()));
            holder.tv_name.setText(cfs_rfid_sb.getSbname());
            // The building name and address are joined with no separator. For example, building A1
            // and address 3F give 位置:A13F.
            String str = "位置:"+cfs_rfid_sb.getBuild_name()+cfs_rfid_sb.getSbaddr();
            holder.tv_date.setText(str);
            // The status icon appears only for a non-null, non-empty status. A status of 0 gives
            // qualifiedicon, and any other value, such as 1, gives high_icon. Otherwise the icon
            // is hidden, so a recycled row does not keep its old one.
            if ((cfs_rfid_sb.getSbstatus()!=null)&&(!"".equals(cfs_rfid_sb.getSbstatus()))){
                holder.iv_status.setVisibility(View.VISIBLE);
                if (cfs_rfid_sb.getSbstatus().equals("0")){
                    holder.iv_status.setImageResource(R.drawable.qualifiedicon);
                }else {
                    holder.iv_status.setImageResource(R.drawable.high_icon);
                }
            }else {
                holder.iv_status.setVisibility(View.GONE);
            }
        }else {
            // Checkpoint rows show the type name with a fixed icon, and their location joins
            // address, floor and seat with no separators.
            CFS_F_checkpoint cfs_f_checkpoint = clist.get(i);
            holder.iv_icon.setImageResource(R.drawable.firespot_task);
            holder.tv_name.setText(cfs_f_checkpoint.getCk_type_name());
            String str = "位置:"+cfs_f_checkpoint.getCk_address()+cfs_f_checkpoint.getCk_floor()+cfs_f_checkpoint.getCk_seat();
            holder.tv_date.setText(str);
        }

        return view;
    }

    class ViewHolder{
        ImageView iv_icon;
        TextView tv_name;
        ImageView iv_arrow;
        TextView tv_date;
        ImageView iv_status;
    }

    /**
     * Maps a facility category name to an icon by exact string match. Several categories share an
     * icon: the three spray and mist systems all use zidong, and both hydrant entries use
     * xiaohuoshuan. Any name that does not match falls back to logo_1.
     */
    public int getDrawable(String name){
        int img_source;
        switch (name){
            case "自动喷水灭火系统":
                img_source = R.drawable.zidong;
                break;
            case "消火栓系统":
                img_source = R.drawable.xiaohuoshuan;
                break;
            case "建筑防火分隔":
                img_source = R.drawable.fanghuomen;
                break;
            case "气体灭火系统":
                img_source = R.drawable.qiti;
                break;
            case "水喷雾灭火系统":
                img_source = R.drawable.zidong;
                break;
            case "泡沫灭火系统":
                img_source = R.drawable.paomo;
                break;
            case "细水雾灭火系统":
                img_source = R.drawable.zidong;
                break;
            case "干粉灭火系统":
                img_source = R.drawable.ganfen;
                break;
            case "防烟与排烟设施":
                img_source = R.drawable.fangyan;
                break;
            case "火灾自动报警系统":
                img_source = R.drawable.huozaibaojing;
                break;
            case "消防给水设施":
                img_source = R.drawable.xiaohuoshuan;
                break;
            case "消防供配电设施":
                img_source = R.drawable.xiaofangliandong;
                break;
            case "安全疏散设施":
                img_source = R.drawable.dianti;
                break;
            case "消防通信设施":
                img_source = R.drawable.guangbo;
                break;
            default:
                img_source = R.drawable.logo_1;
        }
        return img_source;
    }
}
