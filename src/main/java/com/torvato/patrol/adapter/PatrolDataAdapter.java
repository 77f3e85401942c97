/*
 * Shows patrol tasks, one row each, with the task name, time span, patrol person and an optional
 * route row. Which name and time fields are shown depends on whether the record has both a start
 * and an end patrol time. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.torvato.patrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.patrol.entity.PatrolData;
import com.quavazo.main.R;

import java.util.List;

public class PatrolDataAdapter extends BaseAdapter {

    private Context context;
    private List<PatrolData> mData;

    public PatrolDataAdapter(Context context) {
        this.context = context;
    }

    public void setmData(List<PatrolData> mData) {
        this.mData = mData;
    }


    @Override
    public int getCount() {
        // Equals mData.size(); an empty list gives 0.
        return mData.size()>0?mData.size():0;
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;

        if (convertView == null){
            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_patroldata,null);
            viewHolder.tv_patrol_name = (TextView) convertView.findViewById(R.id.tv_patrol_name);
            viewHolder.tv_patrol_time = (TextView) convertView.findViewById(R.id.tv_patrol_time);
            viewHolder.tv_person_patrol = (TextView) convertView.findViewById(R.id.tv_person_patrol);
            viewHolder.tv_route = (TextView) convertView.findViewById(R.id.tv_route);
            viewHolder.rl_route = (RelativeLayout) convertView.findViewById(R.id.rl_route);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PatrolData patrolData = mData.get(i);
        // A record counts as a patrol task only when both t_ck_ktime and t_ck_jtime are non-null
        // and non-empty. Then the name gets the hazard and missed-check counts appended: name "A",
        // fdnum 2 and taskinfonum 1 give "A (隐患2条 漏查1条)".
        if(patrolData.getT_ck_ktime() != null && !"".equals(patrolData.getT_ck_ktime()) &&
                (patrolData.getT_ck_jtime() != null && !"".equals(patrolData.getT_ck_jtime()))){ //巡查时间

            viewHolder.tv_patrol_name.setText(patrolData.getP_name()+" (隐患"+patrolData.getFdnum()+"条 漏查"+patrolData.getTaskinfonum()+"条)"); //任务名称+隐患记录

            viewHolder.tv_patrol_time.setText(patrolData.getT_ck_ktime()+"至"+patrolData.getT_ck_jtime()); //任务时间

        }else { //非巡查任务
            viewHolder.tv_patrol_name.setText(patrolData.getP_name()); //任务名称

            // Otherwise the planned times are shown; a null value appears as the text "null"
            // through string concatenation.
            viewHolder.tv_patrol_time.setText(patrolData.getT_ck_dtime()+"至"+patrolData.getT_ck_enddtime()); //任务时间

        }

        viewHolder.tv_person_patrol.setText(patrolData.getT_ck_person()); //巡查人

        // The route row is shown or hidden on every bind so that a recycled row never keeps
        // another task's route.
        if(patrolData.getRoute() != null && !"".equals(patrolData.getRoute())){//巡查路线
            viewHolder.rl_route.setVisibility(View.VISIBLE);
            viewHolder.tv_route.setText(patrolData.getRoute());
        }else {
            viewHolder.rl_route.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder{
        TextView tv_patrol_name; //巡查任务名称
        TextView tv_patrol_time; // 巡查时间
        TextView tv_person_patrol; //巡查人
        TextView tv_route; //巡查路线
        RelativeLayout rl_route; //巡查路线栏
    }
}
