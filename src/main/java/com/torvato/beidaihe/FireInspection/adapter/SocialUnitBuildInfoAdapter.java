/*
 * Binds a list of BuildInfo records to rows that each switch between a read-only display and an
 * inline edit form, chosen by the record's update flag string. setmData must be called before the
 * list asks for rows, because getCount reads the list directly. Clicks inside a row write choices
 * straight into the shared BuildInfo object. The save, image and cancel buttons hand that same
 * object to the supplied Handler with message codes 0, 3 and 1, so the screen that owns the
 * Handler does the saving and redrawing.
 */
package com.torvato.beidaihe.FireInspection.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.beidaihe.UnitEntry.entity.BuildInfo;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.ImageActivity;
import com.quavazo.main.R;

import java.util.List;

public class SocialUnitBuildInfoAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference: the click listeners below change these BuildInfo objects in place, so the
     * caller's list sees every edit.
     */
    private List<BuildInfo> mData;
    /**
     * Receives every button message; this adapter only sends and never handles them itself.
     */
    private Handler handler;

    public SocialUnitBuildInfoAdapter(Context context, Handler handler){
        this.context = context;
        this.handler = handler;
    }

    /**
     * Replaces the list without calling notifyDataSetChanged, so the caller must trigger a redraw;
     * a null list makes getCount throw on the next layout pass.
     */
    public void setmData(List<BuildInfo> mData) {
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
        // The row id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row's ViewHolder when there is one; otherwise it inflates
        // item_inspect_build_info once and caches all child views in a new holder stored as the
        // view's tag.
        ViewHolder viewHolder = null;
        if(convertView != null){
            viewHolder = (ViewHolder) convertView.getTag();
        }else{
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the root layout parameters declared in the XML are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_inspect_build_info,null);
            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            viewHolder.tv_floor = convertView.findViewById(R.id.tv_floor);
            viewHolder.tv_area = convertView.findViewById(R.id.tv_area);
            viewHolder.tv_alarm_dev = convertView.findViewById(R.id.tv_alarm_dev);
            viewHolder.tv_outfire_dev = convertView.findViewById(R.id.tv_outfire_dev);
            viewHolder.tv_image = convertView.findViewById(R.id.tv_image);
            viewHolder.edt_name = convertView.findViewById(R.id.edt_name);
            viewHolder.edt_floor = convertView.findViewById(R.id.edt_floor);
            viewHolder.edt_area = convertView.findViewById(R.id.edt_area);
            viewHolder.rl_option_alarm = convertView.findViewById(R.id.rl_option_alarm);
            viewHolder.rl_option_outfire = convertView.findViewById(R.id.rl_option_outfire);
            viewHolder.ll_4_1 = convertView.findViewById(R.id.ll_4_1);
            viewHolder.ll_4_2 = convertView.findViewById(R.id.ll_4_2);
            viewHolder.ll_5_1 = convertView.findViewById(R.id.ll_5_1);
            viewHolder.ll_5_2 = convertView.findViewById(R.id.ll_5_2);
            viewHolder.iv_4_1 = convertView.findViewById(R.id.iv_4_1);
            viewHolder.iv_4_2 = convertView.findViewById(R.id.iv_4_2);
            viewHolder.iv_5_1 = convertView.findViewById(R.id.iv_5_1);
            viewHolder.iv_5_2 = convertView.findViewById(R.id.iv_5_2);
            viewHolder.tv_4_1 = convertView.findViewById(R.id.tv_4_1);
            viewHolder.tv_4_2 = convertView.findViewById(R.id.tv_4_2);
            viewHolder.tv_5_1 = convertView.findViewById(R.id.tv_5_1);
            viewHolder.tv_5_2 = convertView.findViewById(R.id.tv_5_2);
            viewHolder.tv_desc = convertView.findViewById(R.id.tv_desc);
            viewHolder.btn_update = convertView.findViewById(R.id.btn_update);
            viewHolder.btn_quxiao = convertView.findViewById(R.id.btn_quxiao);
            viewHolder.btn_image = convertView.findViewById(R.id.btn_image);
            convertView.setTag(viewHolder);
        }
        // Every view below is rebound on each call, because a recycled row still shows the
        // previous record's text, colours, visibility and listeners.
        final BuildInfo info = mData.get(position);
        viewHolder.tv_name.setText(info.getBuild_name());
        // Floor and area are strings. Units are appended only for display, e.g. floor "5" shows as
        // "5层", while the edit boxes get the raw value.
        viewHolder.tv_floor.setText(info.getBuild_floor()+"层");
        viewHolder.tv_area.setText(info.getBuild_area()+"平米");
        viewHolder.tv_alarm_dev.setText(info.getAlarm_dev());
        viewHolder.tv_outfire_dev.setText(info.getOutfire_dev());
        viewHolder.edt_name.setText(info.getBuild_name());
        viewHolder.edt_floor.setText(info.getBuild_floor());
        viewHolder.edt_area.setText(info.getBuild_area());
        // getAlarm_dev must not be null here. "是" highlights the first choice with a blue
        // background, a visible tick and white text. Any other value, including an empty one,
        // highlights the second choice.
        if(info.getAlarm_dev().equals("是")){
            viewHolder.ll_4_1.setBackgroundResource(R.drawable.inspect_item_bg_blue);
            viewHolder.iv_4_1.setVisibility(View.VISIBLE);
            viewHolder.tv_4_1.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.ll_4_2.setBackgroundResource(R.drawable.inspect_item_bg_white);
            viewHolder.iv_4_2.setVisibility(View.GONE);
            viewHolder.tv_4_2.setTextColor(context.getResources().getColor(R.color.alarm_online));
        }else{
            viewHolder.ll_4_1.setBackgroundResource(R.drawable.inspect_item_bg_white);
            viewHolder.iv_4_1.setVisibility(View.GONE);
            viewHolder.tv_4_1.setTextColor(context.getResources().getColor(R.color.alarm_online));
            viewHolder.ll_4_2.setBackgroundResource(R.drawable.inspect_item_bg_blue);
            viewHolder.iv_4_2.setVisibility(View.GONE);
            viewHolder.tv_4_2.setTextColor(context.getResources().getColor(R.color.white));
        }
        // Same two-choice rendering as above, driven by the outfire_dev value and drawn on the
        // 5_1/5_2 pair.
        if(info.getOutfire_dev().equals("是")){
            viewHolder.ll_5_1.setBackgroundResource(R.drawable.inspect_item_bg_blue);
            viewHolder.iv_5_1.setVisibility(View.VISIBLE);
            viewHolder.tv_5_1.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.ll_5_2.setBackgroundResource(R.drawable.inspect_item_bg_white);
            viewHolder.iv_5_2.setVisibility(View.GONE);
            viewHolder.tv_5_2.setTextColor(context.getResources().getColor(R.color.alarm_online));
        }else{
            viewHolder.ll_5_1.setBackgroundResource(R.drawable.inspect_item_bg_white);
            viewHolder.iv_5_1.setVisibility(View.GONE);
            viewHolder.tv_5_1.setTextColor(context.getResources().getColor(R.color.alarm_online));
            viewHolder.ll_5_2.setBackgroundResource(R.drawable.inspect_item_bg_blue);
            viewHolder.iv_5_2.setVisibility(View.GONE);
            viewHolder.tv_5_2.setTextColor(context.getResources().getColor(R.color.white));
        }
        // The flag is compared with the string "true", and a null flag would throw. "true" hides
        // the labels and shows the edit boxes, both choice groups and the three buttons; any other
        // value, "false" included, shows the read-only labels.
        if(info.getUpdate_flag().equals("true")){
            viewHolder.tv_desc.setVisibility(View.GONE);
            viewHolder.tv_name.setVisibility(View.GONE);
            viewHolder.tv_floor.setVisibility(View.GONE);
            viewHolder.tv_area.setVisibility(View.GONE);
            viewHolder.tv_alarm_dev.setVisibility(View.GONE);
            viewHolder.tv_outfire_dev.setVisibility(View.GONE);
            viewHolder.edt_name.setVisibility(View.VISIBLE);
            viewHolder.edt_floor.setVisibility(View.VISIBLE);
            viewHolder.edt_area.setVisibility(View.VISIBLE);
            viewHolder.rl_option_alarm.setVisibility(View.VISIBLE);
            viewHolder.rl_option_outfire.setVisibility(View.VISIBLE);
            viewHolder.btn_update.setVisibility(View.VISIBLE);
            viewHolder.btn_quxiao.setVisibility(View.VISIBLE);
            viewHolder.btn_image.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_desc.setVisibility(View.VISIBLE);
            viewHolder.tv_name.setVisibility(View.VISIBLE);
            viewHolder.tv_floor.setVisibility(View.VISIBLE);
            viewHolder.tv_area.setVisibility(View.VISIBLE);
            viewHolder.tv_alarm_dev.setVisibility(View.VISIBLE);
            viewHolder.tv_outfire_dev.setVisibility(View.VISIBLE);
            viewHolder.edt_name.setVisibility(View.GONE);
            viewHolder.edt_floor.setVisibility(View.GONE);
            viewHolder.edt_area.setVisibility(View.GONE);
            viewHolder.rl_option_alarm.setVisibility(View.GONE);
            viewHolder.rl_option_outfire.setVisibility(View.GONE);
            viewHolder.btn_update.setVisibility(View.GONE);
            viewHolder.btn_quxiao.setVisibility(View.GONE);
            viewHolder.btn_image.setVisibility(View.GONE);
        }
        if(info.getBuild_image()!=null && !"".equals(info.getBuild_image())){
            viewHolder.tv_image.setVisibility(View.VISIBLE);
            viewHolder.tv_image.setOnClickListener(v -> {
                String image_path = "http://"+Cfs119Class.getInstance().getComm_ip()+"/"+info.getBuild_image();
                context.startActivity(new Intent(context, ImageActivity.class).putExtra("image",image_path));
            });
        }else{
            viewHolder.tv_image.setVisibility(View.GONE);
        }
        // Lambdas need an effectively final reference. This holder belongs to this row's view, so
        // the clicks read the edit boxes of the row that was tapped.
        final ViewHolder finalViewHolder = viewHolder;
        // Copies the three edit boxes into the record before sending code 0, so the handler
        // receives the edited values. The two choice values were already written by the choice
        // clicks.
        viewHolder.btn_update.setOnClickListener(v -> {
            info.setBuild_name(finalViewHolder.edt_name.getText().toString());
            info.setBuild_area(finalViewHolder.edt_area.getText().toString());
            info.setBuild_floor(finalViewHolder.edt_floor.getText().toString());
            Message message = new Message();
            message.obj = info;
            message.what = 0;
            handler.sendMessage(message);
        });
        // Code 3 carries the record unchanged; what happens next is up to the handler.
        viewHolder.btn_image.setOnClickListener(v -> {
            Message message = new Message();
            message.obj = info;
            message.what = 3;
            handler.sendMessage(message);
        });
        // Clears the edit flag before sending code 1, so the row renders read-only the next time
        // it is bound. Typed text is not copied back, but any choice clicked while editing is
        // already stored in the record.
        viewHolder.btn_quxiao.setOnClickListener(v -> {
            info.setUpdate_flag("false");
            Message message = new Message();
            message.obj = info;
            message.what = 1;
            handler.sendMessage(message);
        });
        // Each choice click repaints its pair directly and stores "是" or "否" in the record without
        // sending a message. The handler sees the change only when the save button sends the
        // record.
        viewHolder.ll_4_1.setOnClickListener(v -> {
            finalViewHolder.ll_4_1.setBackgroundResource(R.drawable.inspect_item_bg_blue);
            finalViewHolder.iv_4_1.setVisibility(View.VISIBLE);
            finalViewHolder.tv_4_1.setTextColor(context.getResources().getColor(R.color.white));
            finalViewHolder.ll_4_2.setBackgroundResource(R.drawable.inspect_item_bg_white);
            finalViewHolder.iv_4_2.setVisibility(View.GONE);
            finalViewHolder.tv_4_2.setTextColor(context.getResources().getColor(R.color.alarm_online));
            info.setAlarm_dev("是");
        });
        viewHolder.ll_4_2.setOnClickListener(v -> {
            finalViewHolder.ll_4_1.setBackgroundResource(R.drawable.inspect_item_bg_white);
            finalViewHolder.iv_4_1.setVisibility(View.GONE);
            finalViewHolder.tv_4_1.setTextColor(context.getResources().getColor(R.color.alarm_online));
            finalViewHolder.ll_4_2.setBackgroundResource(R.drawable.inspect_item_bg_blue);
            finalViewHolder.iv_4_2.setVisibility(View.GONE);
            finalViewHolder.tv_4_2.setTextColor(context.getResources().getColor(R.color.white));
            info.setAlarm_dev("否");
        });
        viewHolder.ll_5_1.setOnClickListener(v -> {
            finalViewHolder.ll_5_1.setBackgroundResource(R.drawable.inspect_item_bg_blue);
            finalViewHolder.iv_5_1.setVisibility(View.VISIBLE);
            finalViewHolder.tv_5_1.setTextColor(context.getResources().getColor(R.color.white));
            finalViewHolder.ll_5_2.setBackgroundResource(R.drawable.inspect_item_bg_white);
            finalViewHolder.iv_5_2.setVisibility(View.GONE);
            finalViewHolder.tv_5_2.setTextColor(context.getResources().getColor(R.color.alarm_online));
            info.setOutfire_dev("是");
        });
        viewHolder.ll_5_2.setOnClickListener(v -> {
            finalViewHolder.ll_5_1.setBackgroundResource(R.drawable.inspect_item_bg_white);
            finalViewHolder.iv_5_1.setVisibility(View.GONE);
            finalViewHolder.tv_5_1.setTextColor(context.getResources().getColor(R.color.alarm_online));
            finalViewHolder.ll_5_2.setBackgroundResource(R.drawable.inspect_item_bg_blue);
            finalViewHolder.iv_5_2.setVisibility(View.GONE);
            finalViewHolder.tv_5_2.setTextColor(context.getResources().getColor(R.color.white));
            info.setOutfire_dev("否");
        });
        return convertView;
    }

    /**
     * One holder per inflated row, kept in the view's tag so that findViewById runs only when a
     * row is first created.
     */
    class ViewHolder{
        TextView tv_name,tv_floor,tv_area,tv_alarm_dev,tv_outfire_dev,tv_image,tv_desc;
        EditText edt_name,edt_floor,edt_area;
        LinearLayout ll_4_1,ll_4_2,ll_5_1,ll_5_2;
        ImageView iv_4_1,iv_4_2,iv_5_1,iv_5_2;
        TextView tv_4_1,tv_4_2,tv_5_1,tv_5_2;
        RelativeLayout rl_option_alarm,rl_option_outfire;
        Button btn_update,btn_quxiao,btn_image;
    }
}
