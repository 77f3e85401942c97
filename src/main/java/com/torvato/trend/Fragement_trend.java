/*
 * Shows a line chart of daily counts fetched from a web service, splitting the records into the
 * year of the first record and all other years. onCreateView wires the views and starts
 * getDataTask. The task picks a report type from the user's company level, fetches and parses the
 * daily list into Ltjdcs off the UI thread, and then calls chooseOne on the UI thread to draw the
 * chart. The four tab buttons change the shared type field and redraw from the same Ltjdcs without
 * a new request. onClick also handles a custom date-range query that fills a list adapter,
 * screenshot sharing, date pickers and closing the activity.
 */
package com.torvato.trend;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.solbevex.common.refushList.PullDownView;
import com.torvato.datahandling.analyse.analyseXml;
import com.torvato.datahandling.request.method.service_xxhz;
import com.torvato.form_1.adapter.XFCxtjListAdapter;
import com.torvato.form_1.entity.CFSTMPTJDailyClass;
import com.torvato.form_1.entity.CFSTMPTJDailyDateTimeClass;
import com.torvato.jiance.entity.CFS_FAtDailyNew30ByZnjj_ssxxClass;
import com.torvato.main.entity.Cfs119Class;
import com.util.ChartUtil;
import com.util.ComApplicaUtil;
import com.util.CustomXValueFormatter;
import com.util.share.ScreenShot;
import com.util.share.ShareUtil;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragement_trend extends Fragment implements View.OnClickListener,PullDownView.OnPullDownListener,AdapterView.OnItemClickListener {
	private Cfs119Class app;

	private View rootView;
	Activity activity;
	private ListView mListView;
	private PullDownView mPullDownView;
	private String province;//省
	private int typeId = 103;
	public int curPage = 1;//当前页
	public int zou = 1;//周
	public int yue = 1;//月
	public int nian = 1;//年
	public int pageSize = 10;
	private ProgressDialog pd;
	private String rptype;
	private String firecompany;
	private String companyname;
	private ArrayList<HashMap<String, String>> listData;
	private TextView rl_zt_info;
	private RelativeLayout relativeLayout1;
	private TextView tx_share_1;
	/**title*/
	public TextView txtfiretitle;
	private TextView txt_title;
	private TextView tv_show_menu;
	public Button btn_oa_home_rb;
	public Button btn_oa_home_zb;
	public Button btn_oa_home_yb;
	public Button btn_oa_home_jb;
	private XFCxtjListAdapter adapter;

	private LinearLayout layoutViewContent;

	private TextView tv_bgtime;
	private TextView tv_endtime;
	private RelativeLayout linearLayout1;
	public Button btn_qd;
	public Button btn_qx;
	public Button ttn_bgtime;
	private TextView tv_bgtime1;
	private TextView tv_endtime1;
	private List<CFSTMPTJDailyClass> Ltjdcs;
	private List<CFSTMPTJDailyDateTimeClass> Ltjddtcs;
	private List<CFS_FAtDailyNew30ByZnjj_ssxxClass> Lcfsfatdnzscs;
	private List<CFS_FAtDailyNew30ByZnjj_ssxxClass> zs;
	/**
	 * Selects the metric chooseOne plots: "1" is fire, "2" is vFalse plus vFalse_tmp, "3" is fault
	 * plus fault_tmp, and "4" is oorc, stop and both _tmp fields summed. getDataTask only fetches
	 * while this is "1".
	 */
	private String type = "1";

	/**
	 * DatePicker months are zero-based, hence the +1, and no zero padding is added, so month index
	 * 2 and day 5 are written as the year followed by "-3-5".
	 */
	DatePickerDialog.OnDateSetListener dateListener =new DatePickerDialog.OnDateSetListener(){
		@Override
		public void onDateSet(DatePicker dp,int year, int month, int dayOfMonth) {
			tv_bgtime.setText(year+"-"+(month+1)+"-"+dayOfMonth);
		}
	};
	/**
	 * Same formatting as dateListener, but writes to tv_endtime.
	 */
	DatePickerDialog.OnDateSetListener endListener =new DatePickerDialog.OnDateSetListener(){
		@Override
		public void onDateSet(DatePicker dp,int year, int month, int dayOfMonth) {
			tv_endtime.setText(year+"-"+(month+1)+"-"+dayOfMonth);
		}
	};
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is reused if onCreateView runs again, but the three init calls still
		// run every time, so each call starts another fetch.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_trend, null);
		}
		// initNew must come before initData, because the task's onPreExecute shows pd and
		// doInBackground reads app.
		initNew();
		initView();
		initData();
		return rootView;
	}

	private void initNew() {
		app = Cfs119Class.getInstance();
		// A single dialog is shared by getDataTask and onDestroy.
		pd = new ProgressDialog(activity);
		
	}
	private void initView() {
		//初始化上方的标题
		txtfiretitle = (TextView) rootView.findViewById(R.id.txtfiretitle);
		txtfiretitle.setText("趋势分析");
		relativeLayout1 = (RelativeLayout) rootView.findViewById(R.id.relativeLayout1);
		rl_zt_info = (TextView) rootView.findViewById(R.id.rl_zt_info);
		// Tapping rl_zt_info toggles relativeLayout1 in onClick.
		rl_zt_info.setOnClickListener(this);
		rl_zt_info.setVisibility(View.VISIBLE);
		rl_zt_info.setBackgroundResource(R.drawable.icon_more_normal);
		tx_share_1 = (TextView) rootView.findViewById(R.id.tx_share_1);
		tx_share_1.setOnClickListener(this);

		btn_oa_home_rb =(Button) rootView.findViewById(R.id.btn_oa_home_rb);
		btn_oa_home_zb =(Button) rootView.findViewById(R.id.btn_oa_home_zb);
		btn_oa_home_yb =(Button) rootView.findViewById(R.id.btn_oa_home_yb);
		btn_oa_home_jb =(Button) rootView.findViewById(R.id.btn_oa_home_jb);
		btn_oa_home_rb.setOnClickListener(this);
		btn_oa_home_zb.setOnClickListener(this);
		btn_oa_home_yb.setOnClickListener(this);
		btn_oa_home_jb.setOnClickListener(this);
		
		tv_show_menu = (TextView) rootView.findViewById(R.id.tv_oa_show_menu);
		tv_show_menu.setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
		tv_show_menu.setOnClickListener(this);
		//趋势
		
		layoutViewContent = (LinearLayout) rootView.findViewById(R.id.barview_content);


	}
	private void initData() {
		// Runs asynchronously; the chart is drawn only once onPostExecute calls chooseOne.
		new getDataTask().execute();
	}

	//获取检测数据
	public class getDataTask extends AsyncTask<String, Integer, String> {
		/**
		 * Maps the company level to rptype and firecompany: "总队" and "运维单位" both use "zd" with an
		 * empty firecompany, while "支队" and "防火监督" pass app.getLocation(). The returned string is
		 * ignored, and the data travels through the Ltjdcs field instead.
		 */
		@Override
		protected String doInBackground(String... paramss) {
			if(type.equals("1")){
				String wddw_level = app.getCi_companyTypeLevel();
				switch (wddw_level) {
				case "总队":
					rptype = "zd";
					firecompany = "";
					companyname = "";
					break;
				case "运维单位":
					rptype = "zd";
					firecompany = "";
					companyname = "";
					break;
				case "支队":
					rptype = "zhidui";
					firecompany = app.getLocation();
					companyname = "";
					break;
				case "防火监督":
					rptype = "fhjd";
					firecompany = app.getLocation();
					companyname = "";
					break;
				default:
					break;
				}
				// "fhjd" uses its own service call and every other rptype uses GetCFSTMPTJDailyQS.
				// Both pass empty begin and end strings and share the same parser.
				if(rptype.equals("fhjd")){
					String tjs = new service_xxhz(app.getComm_ip()).GetCFSTMPTJDailyQSfhjd(app.getUi_userAccount(), app.getUi_userPwd(), type, "", "", firecompany);
					analyseXml analyse = new analyseXml();
					try {
						if(type.equals("1")){
							Ltjdcs = analyse.read_CFSTMPTJDailyNewQS_XML(tjs);//获取日数据
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					String tjs = new service_xxhz(app.getComm_ip()).GetCFSTMPTJDailyQS(app.getUi_userAccount(), app.getUi_userPwd(), type, "", "", firecompany);
					analyseXml analyse = new analyseXml();
					try {
						if(type.equals("1")){
							Ltjdcs = analyse.read_CFSTMPTJDailyNewQS_XML(tjs);//获取日数据
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}	

			}
			return "";
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage(activity.getString(R.string.pd_show));
			pd.show();
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Dismisses the dialog only if it is still showing, then draws on the UI thread.
			if (pd.isShowing()) {
				pd.dismiss();
			}

			//刷新界面
			chooseOne();
		}
	}
	/**
	 * Walks Ltjdcs in order. Records sharing the first record's four-character year go into ys1
	 * and the rest go into ys2, both keyed by month+day: a date part that splits into a year, "04"
	 * and "05" gets the key "0405". Only ys1 keys become x positions, so an other-year day with no
	 * same-year match is not plotted.
	 */
	private void chooseOne() {
		// Null until a fetch has parsed successfully; the previous chart then stays on screen.
		if (Ltjdcs == null) {
			return;
		}
		// Holds two arrays, one per series, each as long as k1.
		List<double[]> values = new ArrayList<double[]>();
		//与第一条同年的数据
		Map<String,Integer> ys1 = new HashMap<String,Integer>();
		//其余年份的数据
		Map<String,Integer> ys2 = new HashMap<String,Integer>();

		// X-axis order follows the order of same-year records. If a key repeats it is added twice,
		// but the map keeps only the last value, so both positions show that value.
		List<String> k1 = new ArrayList<String>();

		// Day-of-month label for each x position, read by CustomXValueFormatter.
		List<String> mainLable = new ArrayList<String>();
		
		// end is the first record's year, bg is its date label, first is the last same-year date,
		// bg2 is the first other-year date and first2 is the last other-year date. Any that are
		// never set stay empty in the legend.
		String end = "";
		String bg2 = "";
		String bg = "";
		String first2 = "";
		String first = "";
		for (int i = 0; i < Ltjdcs.size(); i++) {
			CFSTMPTJDailyClass ts = Ltjdcs.get(i);
			if(i==0){
				// BeginDatetime must hold a date with two dashes before any space, starting with a
				// four-digit year, or the split indexes and substring throw.
				mainLable.add(ts.getBeginDatetime().split(" ")[0].split("-")[2]);
				end = ts.getBeginDatetime().substring(0,4);
				String mmdd  = ts.getBeginDatetime().split(" ")[0].split("-")[1]+ts.getBeginDatetime().split(" ")[0].split("-")[2];
				bg = end+"年"+ts.getBeginDatetime().split(" ")[0].split("-")[1]+"月"+ts.getBeginDatetime().split(" ")[0].split("-")[2]+"日";
				// For an unrecognised type, the key is still added to k1 but no value is stored,
				// so that day plots as 0.
				switch (type) {
				case "1":
					ys1.put(mmdd, ts.getFire());
					break;
				case "2":
					ys1.put(mmdd, ts.getvFalse()+ts.getvFalse_tmp());
					break;
				case "3":
					ys1.put(mmdd, ts.getFault()+ts.getFault_tmp());
					break;
				case "4":
					ys1.put(mmdd, ts.getOorc()+ts.getOorc_tmp()+ts.getStop()+ts.getStop_tmp());
					break;
				default:
					break;
				}
				k1.add(mmdd);
			}else{
				if(end.equals(ts.getBeginDatetime().substring(0,4))){
					mainLable.add(ts.getBeginDatetime().split(" ")[0].split("-")[2]);
					String mmdd  = ts.getBeginDatetime().split(" ")[0].split("-")[1]+ts.getBeginDatetime().split(" ")[0].split("-")[2];
					switch (type) {
					case "1":
						ys1.put(mmdd, ts.getFire());
						break;
					case "2":
						ys1.put(mmdd, ts.getvFalse()+ts.getvFalse_tmp());
						break;
					case "3":
						ys1.put(mmdd, ts.getFault()+ts.getFault_tmp());
						break;
					case "4":
						ys1.put(mmdd, ts.getOorc()+ts.getOorc_tmp()+ts.getStop()+ts.getStop_tmp());
						break;
					default:
						break;
					}
					k1.add(mmdd);
					// Only later same-year records update this, so with a single same-year record
					// it stays empty.
					first = ts.getBeginDatetime().substring(0,4)+"年"+ts.getBeginDatetime().split(" ")[0].split("-")[1]+"月"+ts.getBeginDatetime().split(" ")[0].split("-")[2]+"日";
				}else{
					// Set only once, from the first other-year record encountered.
					if("".equals(bg2)){
						bg2 = ts.getBeginDatetime().substring(0,4)+"年"+ts.getBeginDatetime().split(" ")[0].split("-")[1]+"月"+ts.getBeginDatetime().split(" ")[0].split("-")[2]+"日";
					}
					String mmdd  = ts.getBeginDatetime().split(" ")[0].split("-")[1]+ts.getBeginDatetime().split(" ")[0].split("-")[2];
					
					switch (type) {
					case "1":
						ys2.put(mmdd, ts.getFire());
						break;
					case "2":
						ys2.put(mmdd, ts.getvFalse()+ts.getvFalse_tmp());
						break;
					case "3":
						ys2.put(mmdd, ts.getFault()+ts.getFault_tmp());
						break;
					case "4":
						ys2.put(mmdd, ts.getOorc()+ts.getOorc_tmp()+ts.getStop()+ts.getStop_tmp());
						break;
					default:
						break;
					}
					
					first2 = ts.getBeginDatetime().substring(0,4)+"年"+ts.getBeginDatetime().split(" ")[0].split("-")[1]+"月"+ts.getBeginDatetime().split(" ")[0].split("-")[2]+"日";
				}
			}
		}
		
		int count = 0;
		double[] bcounts1 = new double[k1.size()];
		double[] bcounts2 = new double[k1.size()];
		// Aligns both series on k1, using 0.0 wherever a map has no value. For k1 ["0405","0406"],
		// ys1 {"0405":3,"0406":1} and ys2 {"0406":2}, this gives bcounts1 [3,1] and bcounts2
		// [0,2].
		for (int i = 0; i < k1.size(); i++) {
			String s = k1.get(i);
			Object object1 = ys1.get(s);
			Object object2 = ys2.get(s);
			if(object1!=null){
				Integer integer = (Integer) object1;
				if(count<integer){
					count = integer;
				}
				bcounts1[i] = integer;	
				if(object2!=null){
					Integer integer2 = (Integer) object2;
					if(count<integer2){
						count = integer2;
					}
					bcounts2[i] = integer2;
				}else{
					bcounts2[i] = 0.0;
				}
				
			}else{
				bcounts1[i] = 0.0;	
				if(object2!=null){
					Integer integer = (Integer) object2;
					if(count<integer){
						count = integer;
					}
					bcounts2[i] = integer;
				}else{
					bcounts2[i] = 0.0;
				}
			}
		}
		values.add(bcounts1);
		values.add(bcounts2);
		
		//两段数据的起止日期
		String[] titles = new String[2];
		// Legend label for each series in the form start至end; indexes 0 and 1 match values and
		// colors.
		titles[0] = bg +"至" +first;
		titles[1] = bg2 +"至" +first2;
		// Removing the old chart first means that repeated tab clicks replace the chart instead of
		// stacking charts.
		layoutViewContent.removeAllViews();
		LineChart chart = new LineChart(activity);
		ChartUtil.initLineChart(chart, "");
		//次数从0起，x轴为日
		chart.getAxisLeft().setAxisMinValue(0);
		chart.getAxisRight().setAxisMinValue(0);
		chart.getXAxis().setValueFormatter(new CustomXValueFormatter(mainLable));
		// Color resource ids, resolved through getColor for each series: index 0 is the same-year
		// line and index 1 is the other years.
		int[] colors = {R.color.chart_line, R.color.orange};
		LineData data = new LineData();
		for (int i = 0; i < values.size(); i++) {
			List<Entry> entries = new ArrayList<Entry>();
			for (int j = 0; j < values.get(i).length; j++) {
				// The x value is the array index j, so positions 0 to k1.size()-1 line up with the
				// mainLable entries.
				entries.add(new Entry(j, (float) values.get(i)[j]));
			}
			LineDataSet dataSet = new LineDataSet(entries, titles[i]);
			dataSet.setColor(activity.getResources().getColor(colors[i]));
			dataSet.setCircleColor(activity.getResources().getColor(colors[i]));
			data.addDataSet(dataSet);
		}
		chart.setData(data);
		layoutViewContent.addView(chart, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	}


	@Override
	public void onClick(View v) {
	
		// The current date is used as the starting date in every picker opened below.
		Calendar c = Calendar.getInstance();
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_qd://自定点击确定
			// A label still containing the "请选择" placeholder means no date was picked, so a
			// message is shown and no query is sent.
			if(tv_bgtime.getText().toString().contains("请选择")){
				ComApplicaUtil.show("请选择开始日期");
				break;
			}
			if(tv_endtime.getText().toString().contains("请选择")){
				ComApplicaUtil.show("请选择结束日期");
				break;
			}
			// Sends "5" with the two picked date strings. The parsed result overwrites Ltjdcs, so
			// later tab clicks chart this list instead of the fetched one.
			String tjzdcs = new service_xxhz(app.getComm_ip()).GetCFSTMPTJDailyNewByZdnew(app.getUi_userAccount(),
					app.getUi_userPwd(), "5" ,tv_bgtime.getText().toString(), tv_endtime.getText().toString() , "");//接口
			analyseXml analyse = new analyseXml();
			try {

				Ltjdcs = analyse.read_CFSTMPTJDailyNewByZdYUE_XML(tjzdcs);//读取月数据
				// An empty result shows "报表未生成" and stops, leaving the picked dates and the panel
				// unchanged. Otherwise the header shows the first record's begin and end times.
				if(Ltjdcs.size()>0){
					TextView bgsj_tv = (TextView)rootView.findViewById(R.id.item_scroll_totalsum1);
					setTitle("趋势分析");
					bgsj_tv.setText(Ltjdcs.get(0).getBeginDatetime()+"至"+Ltjdcs.get(0).getEndDateTime());
				}else{
					ComApplicaUtil.show("报表未生成");
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Each record becomes a map of strings in the layout XFCxtjListAdapter reads; type_id
			// carries rptype and type carries the current metric.
			listData = new ArrayList<HashMap<String, String>>();
			for (int i = 0; i < Ltjdcs.size(); i++) {
				HashMap<String, String> tjs = new HashMap<String, String>();
				CFSTMPTJDailyClass tjc = Ltjdcs.get(i);
				tjs.put("dwmc", tjc.getLOCATION());// 单位名称
				tjs.put("fire", tjc.getFire()+"");// 火警
				tjs.put("firetmp", tjc.getFire_tmp()+"");// 临时
				tjs.put("fault", tjc.getFault()+"");// 故障
				tjs.put("faulttmp", tjc.getFault_tmp()+"");// 临时
				tjs.put("false", tjc.getvFalse()+"");// 误报
				tjs.put("falsetmp", tjc.getvFalse_tmp()+"");// 临时
				tjs.put("oorc", tjc.getOorc()+"");// 离线
				tjs.put("oorctmp", tjc.getOorc_tmp()+"");// 临时
				tjs.put("stop", tjc.getStop()+"");// 停用
				tjs.put("stoptmp", tjc.getStop_tmp()+"");// 临时
				tjs.put("BeginDatetime", tjc.getBeginDatetime());
				tjs.put("EndDateTime", tjc.getEndDateTime());
				tjs.put("type_id", rptype);
				tjs.put("type", type);
				listData.add(tjs);
			}
			adapter = new XFCxtjListAdapter(activity, listData);
			mListView.setAdapter(adapter);
			// After a successful query, both labels are reset to their placeholders and the picker
			// panel is hidden.
			tv_endtime.setText("请选择结束日期");
			tv_bgtime.setText("请选择开始日期");
			linearLayout1.setVisibility(View.GONE);
			break;
		case 	R.id.btn_qx://自定点击取消
			tv_bgtime.setText("请选择开始日期");
			tv_endtime.setText("请选择结束日期");
			linearLayout1.setVisibility(View.GONE);
			break;
		case R.id.rl_zt_info:
			if(relativeLayout1.getVisibility() == View.GONE){
				relativeLayout1.setVisibility(View.VISIBLE);
			}else{
				relativeLayout1.setVisibility(View.GONE);
			}
			break;
		case R.id.tv_oa_show_menu:
			// Closes the host activity with a slide-right animation.
			getActivity().finish();
			getActivity().overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;
		// type must be set before chooseOne, which reads it; the chart is rebuilt from the cached
		// Ltjdcs without a network request.
		case R.id.btn_oa_home_rb:
			selectindex(1);
			type = "1";
			chooseOne();
			break;
		case R.id.btn_oa_home_zb:
			selectindex(2);
			type = "2";
			chooseOne();
			break;
		case R.id.btn_oa_home_yb:
			selectindex(3);
			type = "3";
			chooseOne();
			break;
		case R.id.btn_oa_home_jb:
			selectindex(4);
			type = "4";
			chooseOne();
			break;
		case R.id.tx_share_1:
			// An empty path signals that the screenshot failed; otherwise the image is shared with
			// an empty url.
			String savePic = ScreenShot.savePic(activity);
			if(!"".equals(savePic)){
				String text = "趋势分析";
				String url = "";
				ShareUtil.shareMsg(activity, "分享："+text, "", url, savePic);
			}else{
				ComApplicaUtil.show("截图失败");
			}
			break;
		// tv_bgtime and tv_bgtime1 both use dateListener, so either one writes into tv_bgtime; the
		// two end labels likewise write into tv_endtime.
		case R.id.tv_bgtime:
			DatePickerDialog dateChoose = new DatePickerDialog(activity,dateListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
			dateChoose.show();
			break;
		case R.id.tv_bgtime1:
			DatePickerDialog dateChoose3 = new DatePickerDialog(activity,dateListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
			dateChoose3.setTitle("开始日期");
			dateChoose3.show();
			break;
		case R.id.tv_endtime:
			DatePickerDialog dateChoose2 = new DatePickerDialog(activity,endListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
			dateChoose2.setTitle("结束日期");
			dateChoose2.show();
			break;
		case R.id.tv_endtime1:
			DatePickerDialog dateChoose4 = new DatePickerDialog(activity,endListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
			dateChoose4.show();
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (pd.isShowing()) {
			pd.dismiss();
		}
	}
	/**刷新*/
	@Override
	public void onRefresh() {
		// Ends the pull-down gesture right away without reloading any data.
		mPullDownView.RefreshComplete();
	}
	/**加载*/
	@Override
	public void onMore() {
		mPullDownView.notifyDidMore();
	}
	/**
	 * Tapping a list item does nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
	/**设置标题*/ 
	private void setTitle(String string) {
		txtfiretitle.setText(string);
	}
	/**
	 * Numbers 1 to 4 give the matching tab the tab_l_select_item background and the other three
	 * popupindex; any other number changes nothing.
	 */
	public void selectindex(int num) {
		if(num == 1){
			btn_oa_home_rb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_zb.setBackgroundResource(R.drawable.popupindex);
			btn_oa_home_yb.setBackgroundResource(R.drawable.popupindex);
			btn_oa_home_jb.setBackgroundResource(R.drawable.popupindex);
		}
		if(num == 2){
			btn_oa_home_rb.setBackgroundResource(R.drawable.popupindex);
			btn_oa_home_zb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_yb.setBackgroundResource(R.drawable.popupindex);
			btn_oa_home_jb.setBackgroundResource(R.drawable.popupindex);
		}
		if(num == 3){
			btn_oa_home_rb.setBackgroundResource(R.drawable.popupindex);
			btn_oa_home_zb.setBackgroundResource(R.drawable.popupindex);
			btn_oa_home_yb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_jb.setBackgroundResource(R.drawable.popupindex);
		}
		if(num == 4){
			btn_oa_home_rb.setBackgroundResource(R.drawable.popupindex);
			btn_oa_home_zb.setBackgroundResource(R.drawable.popupindex);
			btn_oa_home_yb.setBackgroundResource(R.drawable.popupindex);
			btn_oa_home_jb.setBackgroundResource(R.drawable.tab_l_select_item);
		}
	}
	
	/**
	 * This and the following overrides have empty bodies, so these events have no effect.
	 */
	@Override
	public void left() {
		
	}

	@Override
	public void right() {
		
	}

	@Override
	public void onLongclick() {
		
	}

	@Override
	public void onclick() {
		
	}
	
}
