/*
 * Draws a pie chart and a matching legend list of per-subsystem alarm or fault counts, taken from
 * the "infos" list passed in the fragment arguments. The "type" argument picks whether alarm or
 * fault counts are read everywhere. initNew sums the counts into num and turns each entry into a
 * map with name, id, count, rounded percent and color. It builds the chart from these maps, adding
 * a grey placeholder slice when the percents total zero. initView writes num into the chart's
 * centre text, so it needs initNew to have run first. initData attaches the legend adapter and the
 * click handlers that open the alarm list for the chosen subsystem.
 */
package com.cyvirix.main.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.ListView;

import com.cyvirix.alarm.activity.NewAlarmListActivity;
import com.cyvirix.main.adapter.LegendAdapter;
import com.cyvirix.main.entity.UserBaseInfo;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.util.ChartUtil;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlarmChartFragment extends MyBaseFragment {
    ListView lv;
    PieChart pie;
    private List<UserBaseInfo> infos;
    private String content,type;
    /**
     * One map per infos entry, in the same order, with keys name, id, num, precent and color; both
     * the chart builder and the legend adapter read these keys.
     */
    private List<Map<String, Object>> mData = new ArrayList<Map<String,Object>>();

    private LegendAdapter adapter;
    /**
     * Total alarm or fault count across all entries; it is summed once in initNew and shown in the
     * chart centre.
     */
    private int num=0;
    /**
     * Slice colors are picked by index, one per entry of infos, and repeat from the first after
     * the 11th entry.
     */
    private int Colors[]=
    		{
    		R.color.hd_red,R.color.orange,R.color.hd_yellow
    		,R.color.yellow,R.color.dark_yellow,
    		R.color.clickblue,R.color.cell_bg,R.color.notice_name,
    		R.color.dubandaiban,R.color.dark_yellow,R.color.black
    		};

	@Override
	protected void initNew() {
		// A null "infos" or "type" argument fails in the loop below.
		infos=(List<UserBaseInfo>)getArguments().getSerializable("infos");
		type=getArguments().getString("type");
		for (UserBaseInfo info : infos) {
			if(type.equals("报警")){
				num+=info.getAlarm_num();
			}else{
				num+=info.getFault_num();
			}
		}
		// Sum of all percents. When infos is empty it stays zero, because the equal-split branch
		// gives each entry a positive share.
		float total=0;
		for (int i = 0; i < infos.size(); i++) {
			float precent=0;
			if(type.equals("报警")){
				Map<String, Object> map=new HashMap<String, Object>();
				map.put("name", infos.get(i).getSysshortname());
				map.put("id", infos.get(i).getSubsystype());
				if(num>0){
					// Rounds to two decimals through ×10000, round, ÷100; 3 of 7 gives 4285.7,
					// rounded to 4286, giving 42.86.
					precent=Math.round((float)infos.get(i).getAlarm_num()/(float)num*100*100)/(float)100;
				}else{
					// With a zero total, every slice gets an equal share instead of dividing by
					// zero; 4 entries give 25 each.
					precent=(float)100/infos.size();
				}
				total+=precent;
				map.put("num",infos.get(i).getAlarm_num());
				map.put("precent",precent);
				// The index wraps modulo the 11 colors, so the 12th entry reuses the first color.
				map.put("color",getResources().getColor(Colors[i % Colors.length]));
				mData.add(map);
			}else{
				Map<String, Object> map=new HashMap<String, Object>();
				map.put("name", infos.get(i).getSysshortname());
				map.put("id", infos.get(i).getSubsystype());
				if(num>0){
					precent=Math.round((float)infos.get(i).getFault_num()/(float)num*100*100)/(float)100;
				}else{
					precent=(float)100/infos.size();
				}
				total+=precent;
				map.put("num",infos.get(i).getFault_num());
				map.put("precent",precent);
				map.put("color",getResources().getColor(Colors[i % Colors.length]));
				mData.add(map);
			}
		}
		// A single grey 100% slice makes the chart draw a full ring when there is nothing to show.
		if(total==0){
			Map<String, Object> map=new HashMap<String, Object>();
			map.put("name", "");
			map.put("id", "");
			map.put("num",0);
			map.put("precent",(float)100);
			map.put("color",getResources().getColor(R.color.tpi_unchecked));
			mData.add(map);
		}

		// mData is turned into chart data here, while the placeholder is still in it.
		ChartUtil.getPieChartData(mData, pie);
		if (total==0) {
			// Drops the placeholder before initData builds the legend from mData, so the list has
			// no blank row and positions match infos.
			mData.remove(mData.size()-1);
		}
	}

	@Override
	protected void initData() {
		adapter=new LegendAdapter(getActivity(), mData,Colors);
		lv.setAdapter(adapter);
		pie.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

			@Override
			public void onValueSelected(Entry e, Highlight h) {
				// Expects each chart entry to carry its mData map as data, and looks up the
				// matching subsystem by that map's id.
				String id=((Map<String, Object>)e.getData()).get("id").toString();
				UserBaseInfo info=null;
				// If ids repeat, the last matching entry wins.
				for (UserBaseInfo u_info : infos) {
					if (u_info.getSubsystype().equals(id)) {
						info=u_info;
					}
				}
				if (info == null) {
					return;
				}
				String alarm_type="";
				if(type.equals("报警")){
					alarm_type="alarm";
				}else {
					alarm_type="fault";
				}
				startActivity(new Intent(getActivity(), NewAlarmListActivity.class).putExtra("info",info).putExtra("alarm_type",alarm_type).putExtra("type","私营企业"));
				getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
			}

			@Override
			public void onNothingSelected() {
				
			}
		});
		lv.setOnItemClickListener((parent, view, position, id) -> {
			String alarm_type="";
			if(type.equals("报警")){
				alarm_type="alarm";
			}else {
				alarm_type="fault";
			}
			// The position indexes infos directly; this works because mData rows follow infos
			// order and the placeholder was removed.
			startActivity(new Intent(getActivity(), NewAlarmListActivity.class).putExtra("info",infos.get(position)).putExtra("alarm_type",alarm_type).putExtra("type","私营企业"));
			getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
		});
	}

	@Override
	protected void initView() {
		// Centre text is two lines: a label, then the count from initNew.
		if(type.equals("报警")){
			content = "今日告警\n"+num+"条";
		}else{
			content = "今日故障\n"+num+"条";
		}
		pie.getDescription().setEnabled(false);
		pie.setUsePercentValues(true);
		pie.setDrawSliceText(false);
		pie.setHoleRadius(60f);
		pie.setDrawCenterText(true);
		pie.setNoDataText("无数据");
		pie.setRotationAngle(0);
		pie.setRotationEnabled(false);
		pie.setUsePercentValues(true);
		pie.setDrawHoleEnabled(true);
		pie.setHoleColor(getResources().getColor(R.color.transparent));
		pie.setCenterText(content);
		pie.setCenterTextColor(getResources().getColor(R.color.white));
		pie.setNoDataText("今日无"+type+"信息");
		pie.setCenterTextSize(17f);
		pie.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
		Legend l = pie.getLegend();
		// The chart's built-in legend is off; the ListView with LegendAdapter lists the slices
		// instead.
		l.setEnabled(false);
	}

	@Override
	protected int getlayoutId() {
		return R.layout.fragment_alarm_chart;
	}
}
