/*
 * Adapter that renders the home grid's label list as text-plus-icon cells. getView reuses recycled
 * cells through a ViewHolder kept as the view tag, hides both views for filler entries, and
 * otherwise sets the label text and the icon chosen by getDrawable, which maps each known label to
 * a drawable resource by exact string match.
 */
package com.torvato.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;

import java.util.List;

@SuppressLint("InflateParams")
public class MainItemAdapter extends BaseAdapter {

    private Context context;

    /**
     * The caller's list is kept as given, so positions here match MainFragment's names list one to
     * one.
     */
    private List<String> names;

    public MainItemAdapter(Context context, List<String> names) {
        super();
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        // The count includes filler entries, so MainFragment's padded list always fills whole rows
        // of three.
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new cell is inflated only when no recycled view is offered; its child views are looked
        // up once and cached in the holder, so later reuse skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_authority, null);
            holder.tv_auth = (TextView) convertView.findViewById(R.id.tv_auth);
            holder.iv_auth = (ImageView) convertView.findViewById(R.id.iv_auth);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Filler entries keep their slot in the grid but hide both views, so rows keep their
        // three-column shape.
        if (names.get(position).equals("空白")) {
            holder.tv_auth.setVisibility(View.GONE);
            holder.iv_auth.setVisibility(View.GONE);
        } else {
            // Visibility is set back explicitly because a recycled cell may have been hidden for a
            // filler entry earlier.
            holder.tv_auth.setVisibility(View.VISIBLE);
            holder.iv_auth.setVisibility(View.VISIBLE);
            holder.tv_auth.setText(names.get(position));
            holder.iv_auth.setImageResource(
                    getDrawable(names.get(position)));
        }

        return convertView;
    }

    /**
     * Caches one cell's label and icon views; each inflated cell carries its own instance in its
     * tag.
     */
    class ViewHolder {
        TextView tv_auth;
        ImageView iv_auth;
    }

    /**
     * Returns the icon resource for a label; any label not listed here keeps the initial 0.
     */
    private int getDrawable(String s) {
        int drawable = 0;

        switch (s) {
            //消防监测
            case "真实火警":
                drawable = R.drawable.auth_realfire;
                break;
            case "火警监测":
                drawable = R.drawable.auth_fire;
                break;
            case "水情监测":
                drawable = R.drawable.auth_water;
                break;
            case "电气监测":
                drawable = R.drawable.auth_ele;
                break;
            case "告警监测":
                drawable = R.drawable.auth_gaojing;
                break;
            case "当前状态":
                drawable = R.drawable.auth_status;
                break;
            case "故障维修":
                drawable = R.drawable.auth_fault;
                break;
            case "视频查岗":
                drawable = R.drawable.auth_video;
                break;
            case "消防设施":
                drawable = R.drawable.auth_rfid;
                break;
            case "消防巡查":
                drawable = R.drawable.auth_xungeng;
                break;
            //消防装备
            case "消防装备":
                drawable = R.drawable.icon_fire_equip;
                break;
            case "巡更记录":
                drawable = R.drawable.xungengjilu;
                break;
            //消防报表
            case "统计报表":
                drawable = R.drawable.auth_form;
                break;
            //消防通知
            case "消防通知":
                drawable = R.drawable.auth_notice;
                break;
            //消防动态
            case "消防动态":
                drawable = R.drawable.auth_dongtai;
                break;
            //消防常识
            case "消防常识":
                drawable = R.drawable.auth_changshi;
                break;

            //关于CFS-系统展示
            case "系统展示":
                drawable = R.drawable.auth_show;
                break;
            case "产品展示":
                drawable = R.drawable.auth_product;
                break;
            case "消防商城":
                drawable = R.drawable.auth_shop;
                break;
            case "关于CFS":
                drawable = R.drawable.auth_about;
                break;
            case "综合信息":
                drawable = R.drawable.auth_info;
                break;
            case "移动办公":
                drawable = R.drawable.auth_office;
                break;
            case "设备巡检":
                drawable = R.drawable.auth_eq;
                break;
            case "个人设置":
                drawable = R.drawable.auth_setting;
                break;

            //统计汇总
            case "统计汇总":
                String userAccount = Cfs119Class.getInstance().getUi_userAccount();
                drawable = R.drawable.auth_collect;
                if (userAccount.equals("demo_user_c")) {
                    drawable = R.drawable.auth_collect;
                } else {
                    drawable = R.drawable.auth_collect;
                }
                break;

            case "实时监测":
                drawable = R.drawable.auth_monitor;
                break;
            case "趋势分析":
                drawable = R.drawable.auth_trend;
                break;
            // Both labels fall through to the same case and share one icon.
            case "历史记录":
            case "误报记录":
                drawable = R.drawable.auth_wubao;
                break;
            case "小微场所":
                drawable = R.drawable.auth_xiaowei;
                break;

            case "警务巡查":
                drawable = R.drawable.police;
                break;
            case "在线监测":
                drawable = R.drawable.zxjc_icon;
                break;
            case "隐患处置":
                drawable = R.drawable.wb_task_icon;
                break;
            case "维保月检":
                drawable = R.drawable.icon_maintenance;
                break;
            case "故障日报":
                drawable = R.drawable.auth_fd;
                break;
            case "任务单":
                drawable = R.drawable.dm_task_list;
                break;

            case "户籍化":
                drawable = R.drawable.building;
                break;
            case "签到记录":
                drawable = R.drawable.auth_sign;
                break;
            case "大数据分析":
                drawable = R.drawable.auth_bigdata;
                break;
            // Tapping this entry in MainFragment starts the external app by URL scheme instead of
            // opening a details screen.
            case "CFS消防云":
                drawable = R.drawable.startup_homepage_logo;
                break;
            //智慧用电
            case "智慧用电":
                drawable = R.drawable.icon_electric;
                break;

            case "用户统计":
                drawable = R.drawable.login_statistics;
                break;
            case "巡检轨迹":
                drawable = R.drawable.fire_car;
                break;
            // Unlisted labels leave drawable at 0, and that 0 is what setImageResource receives.
            default:
                break;
        }
        return drawable;
    }
}
