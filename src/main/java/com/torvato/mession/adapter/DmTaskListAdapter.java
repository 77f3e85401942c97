/*
 * Shows one task record per row of an Android list, filling code, unit, description, progress,
 * creation time and a fifth time field from DM_TASK_LIST objects. The mode string given at
 * construction chooses how the progress line and fifth row are built: in "隐患处置" mode from the
 * executors and execution state values, in "任务单" mode from the execution state and executor name.
 * Rows are recycled through a ViewHolder kept in each view's tag, so every field that can vary is
 * set again on each getView call.
 */
package com.torvato.mession.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.mession.entity.DM_TASK_LIST;
import com.quavazo.main.R;

import java.util.List;

public class DmTaskListAdapter extends BaseAdapter {
    private List<DM_TASK_LIST> mData;
    private Context context;
    /**
     * Mode that selects the row layout. Only "隐患处置" and "任务单" produce a progress text. It is
     * assigned only in the constructor, so every row of one adapter is drawn in the same mode.
     */
    private String clickStr;

    /**
     * The mode string passed here decides, for the adapter's whole life, how the progress line and
     * fifth row of each row are drawn.
     */
    public DmTaskListAdapter(Context context, String str) {
        this.context=context;
        this.clickStr = str;
    }

    /**
     * Keeps the given list itself as the backing data. getCount, getItem and getView all read it,
     * so it must be set before the adapter is attached to a list view.
     */
    public void setmData(List<DM_TASK_LIST> mData){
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
        // The row position doubles as the id, so ids shift whenever the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // A new row is inflated and its views looked up once. The holder is stored as the view tag
        // so that a recycled row skips the lookups.
        if (convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_dm_task_list,null);
            holder.tv_code=(TextView)convertView.findViewById(R.id.tv_code);
            holder.tv_title1=(TextView)convertView.findViewById(R.id.tv_title_1);
            holder.tv_title2=(TextView)convertView.findViewById(R.id.tv_title_2);
            holder.tv_title3=(TextView)convertView.findViewById(R.id.tv_title_3);
            holder.tv_title4=(TextView)convertView.findViewById(R.id.tv_title_4);
            holder.tv_title5=(TextView)convertView.findViewById(R.id.tv_title_5);
            holder.tv_value1=(TextView)convertView.findViewById(R.id.tv_value_1);
            holder.tv_value2=(TextView)convertView.findViewById(R.id.tv_value_2);
            holder.tv_value3=(TextView)convertView.findViewById(R.id.tv_value_3);
            holder.tv_value4=(TextView)convertView.findViewById(R.id.tv_value_4);
            holder.tv_value5=(TextView)convertView.findViewById(R.id.tv_value_5);
            holder.iv_end = (ImageView) convertView.findViewById(R.id.iv_end);
            convertView.setTag(holder);
        }else {
            // A recycled row reuses the holder built when its view was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        DM_TASK_LIST item=mData.get(position);
        //公用部分
        holder.tv_code.setText(item.getCode());
        holder.tv_title1.setText("任务单位:");
        holder.tv_value1.setText(item.getOffice_name());
        holder.tv_title2.setText("任务说明:");
        holder.tv_value2.setText(item.getContent());
        holder.tv_title3.setText("任务进度:");
        // The progress line depends on the mode. Hazard mode combines executors with execution
        // state. Task-list mode combines execution state with the executor name.
        switch (clickStr) {
            case "隐患处置": {
                StringBuilder sb=new StringBuilder();
                switch (item.getExecutors()){
                    case "0":{
                        // In every executor branch, state "2" replaces the whole text with
                        // "隐患已整改". For executors "0", state "0" gives "待联网单位处理", state "1" gives
                        // "联网单位处理中", and any other state gives "联网单位处理".
                        if (!item.getExecution_state().equals("2"))
                        {
                            if (item.getExecution_state().equals("0"))
                            {
                                sb.append("待");
                            }
                            sb.append("联网单位处理");
                            if (item.getExecution_state().equals("1"))
                            {
                                sb.append("中");
                            }
                        }
                        else
                        {
                            sb.append("隐患已整改");
                        }
                        holder. tv_value3.setText(sb.toString());
                    }
                    break;
                    case "1":{
                        // Examples for executors "1": state "4" gives "社区,街道已督办". State "3" with
                        // overtype null or "0" gives "待社区,街道督办(正常上报)". Any overtype other than "0"
                        // appends "(超时上报)" instead, whatever the state.
                        if (!item.getExecution_state().equals("2"))
                        {
                            if (!item.getExecution_state().equals("4"))
                                sb.append("待");
                            sb.append("社区,街道");
                            if (item.getExecution_state().equals("4"))
                                sb.append("已");
                            sb.append("督办");
                            if(item.getOvertype()!=null&&!"0".equals(item.getOvertype()))
                            {
                                sb.append("(超时上报)");
                            }
                            else {
                                if (item.getExecution_state().equals("3"))
                                    sb.append("(正常上报)");
                            }
                        }
                        else
                        {
                            sb.append("隐患已整改");
                        }
                        holder.tv_value3.setText(sb.toString());
                    }
                    break;
                    // 防火参谋核实
                    case "2":{
                        if (!item.getExecution_state().equals("2")){
                            sb.append("防火参谋核实");
                            // As with executors "1", the overtime suffix wins. "(正常上报)" appears
                            // only for state "3" when overtype is null or "0".
                            if (item.getOvertype()!=null&&!"0".equals(item.getOvertype())) {
                                sb.append("(超时上报)");
                            } else {
                                if (item.getExecution_state().equals("3"))
                                    sb.append("(正常上报)");
                            }
                        } else{
                            sb.append("隐患已整改");
                        }
                        holder.tv_value3.setText(sb.toString());
                    }
                    break;
                }
            }
            break;
            case "任务单": {
                // The label is followed by the executor name in brackets. For example, state "1"
                // with name N gives "处理中(N)". States other than "0" to "3" leave it empty.
                switch (item.getExecution_state()) {
                    case "0": {
                        holder.tv_value3.setText("待接单(" + item.getExecutors_name() + ")");
                    }
                    break;
                    case "1": {
                        holder.tv_value3.setText("处理中(" + item.getExecutors_name() + ")");
                    }
                    break;
                    case "2": {
                        holder.tv_value3.setText("已完成(" + item.getExecutors_name() + ")");
                    }
                    break;
                    case "3": {
                        holder.tv_value3.setText("已上报(" + item.getExecutors_name() + ")");
                    }
                    break;
                    default:
                        holder.tv_value3.setText("");
                        break;
                }
            }
        }
        holder.tv_title4.setText("创建时间:");
        holder.tv_value4.setText(item.getCreate_date());
        // Only hazard mode fills the fifth row. State "2" shows the real completion time and any
        // other state shows the planned deadline.
        if (clickStr.equals("隐患处置")) {
            if (item.getExecution_state().equals("2"))
            {
                holder.tv_title5.setText("整改时间");
                holder.tv_value5.setText(item.getComplete_time_real());
            }
            else
            {
                holder.tv_title5.setText("整改期限:");
                holder.tv_value5.setText(item.getComplete_time_plan());
            }
        }
        else
        {
            // Recycled rows keep this hidden state. That holds together because every row of one
            // adapter is drawn in the same mode.
            holder.tv_title5.setVisibility(View.GONE);
            holder.tv_value5.setVisibility(View.GONE);
        }
        // Both branches set visibility, so a recycled row from a finished task does not keep the
        // marker. The marker shows for state "2" in either mode.
        if (item.getExecution_state().equals("2")){
            holder.iv_end.setVisibility(View.VISIBLE);
        } else{
            holder.iv_end.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the views of one inflated row. It is stored in that row's tag and reused with it.
     */
    class ViewHolder{
        TextView tv_code;
        TextView tv_title1;
        TextView tv_title2;
        TextView tv_title3;
        TextView tv_title4;
        TextView tv_title5;
        TextView tv_value1;
        TextView tv_value2;
        TextView tv_value3;
        TextView tv_value4;
        TextView tv_value5;
        ImageView iv_end;
    }
}
