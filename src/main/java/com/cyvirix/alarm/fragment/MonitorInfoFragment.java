/*
 * Displays the details of one monitor point passed in the arguments. Nothing is loaded, since
 * initData is empty and all the work happens in initView. The monitor type code decides how the
 * type name is shown and which of the six title and value rows are visible.
 */
package com.cyvirix.alarm.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.cyvirix.alarm.entity.MonitorInfo;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.List;

public class MonitorInfoFragment extends MyBaseFragment {
    @BindView(R.id.tv_net_state)
    TextView tv_net_state;
    @BindView(R.id.btn_quite)
    Button btn_quite;
    @BindViews({R.id.tv_alarm_time, R.id.tv_code, R.id.tv_old_code, R.id.tv_dev, R.id.tv_local,R.id.tv_state})
    List<TextView> tvlist;
    @BindViews({R.id.tv_title1,R.id.tv_title2,R.id.tv_title3,R.id.tv_title4,R.id.tv_title5,R.id.tv_title6})
    List<TextView> titles;
    /**
     * Paired with titles by index: titles.get(i) labels nodetvlist.get(i).
     */
    @BindViews({R.id.tv_potency,R.id.tv_signal,R.id.tv_voltage,R.id.tv_sensubility,R.id.tv_sign,R.id.tv_tmp})
    List<TextView> nodetvlist;

    private MonitorInfo info;
    @Override
    protected int getlayoutId() {
        return R.layout.fragment_monitor_info;
    }

    @Override
    protected void initNew() {
        info=(MonitorInfo) getArguments().getSerializable("info");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
       // The btn_quite button is always hidden on this screen.
       btn_quite.setVisibility(View.GONE);
       if(info.getMonitortype()!=null){
           // For type "37" only the text before the first space is shown. Example: a name "X Y"
           // shows as "X", and a name with no space shows in full.
           if(info.getMonitortype().equals("37")){
              String str [] = info.getMonitortypename().split(" ");
               tvlist.get(0).setText(str[0]);
               tvlist.get(2).setText(str[0]);
           } else {
               tvlist.get(0).setText(info.getMonitortypename());
               tvlist.get(2).setText(info.getMonitortypename());
           }
       } else {
           tvlist.get(0).setText(info.getMonitortypename());
           tvlist.get(2).setText(info.getMonitortypename());
       }
       // The tvlist indexes follow the binding order: 1 takes the monitor id, 3 the short name, 4
       // the monitor name and 5 the state.
       tvlist.get(1).setText(info.getMonitorid());
       tvlist.get(3).setText(info.getShortname());
       tvlist.get(4).setText(info.getMonitorname());
       tvlist.get(5).setText(info.getState());
       tv_net_state.setText(info.getNet_state());
        if(info.getMonitortype()!=null){
            // Types "27" and "28" show all six rows, "37" shows only the first, and any other or
            // missing type hides every row.
            if((info.getMonitortype().equals("27")||info.getMonitortype().equals("28"))||info.getMonitortype().equals("37")){
                if(info.getMonitortype().equals("27")||info.getMonitortype().equals("28")) {
                    for (TextView tv:titles) {
                        tv.setVisibility(View.VISIBLE);
                    }
                    for (TextView tv :nodetvlist) {
                        tv.setVisibility(View.VISIBLE);
                    }
                    // Only the first title differs between the two types; the other five keep
                    // their layout text.
                    if(info.getMonitortype().equals("27")){
                        titles.get(0).setText("烟雾浓度");
                    } else {
                        titles.get(0).setText("燃气浓度");
                    }
                } else {
                    // Indexes 1 to 4 are hidden, while index 5 of both lists keeps the visibility
                    // the layout gave it.
                    titles.get(0).setVisibility(View.VISIBLE);
                    titles.get(1).setVisibility(View.GONE);
                    titles.get(2).setVisibility(View.GONE);
                    titles.get(3).setVisibility(View.GONE);
                    titles.get(4).setVisibility(View.GONE);
                    nodetvlist.get(0).setVisibility(View.VISIBLE);
                    nodetvlist.get(1).setVisibility(View.GONE);
                    nodetvlist.get(2).setVisibility(View.GONE);
                    nodetvlist.get(3).setVisibility(View.GONE);
                    nodetvlist.get(4).setVisibility(View.GONE);
                    titles.get(0).setText("当前状态:");
                }
            } else {
                for (TextView tv:titles) {
                    tv.setVisibility(View.GONE);
                }
                for (TextView tv :nodetvlist) {
                    tv.setVisibility(View.GONE);
                }
            }
        } else {
            for (TextView tv:titles) {
                tv.setVisibility(View.GONE);
            }
            for (TextView tv :nodetvlist) {
                tv.setVisibility(View.GONE);
            }
        }
    }
}
