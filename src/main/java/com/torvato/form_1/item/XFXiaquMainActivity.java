/*
 * Shows a statistics report screen. A service call returns XML for the chosen period, which is
 * parsed into per-unit count records that fill a summary header and a list ending in a totals row.
 * initNew reads the intent extras, and initData and each report button start a getDataTask. The
 * task fetches data into the shared fields Ltjdcs and Ltjddtcs. On the main thread, initViews then
 * writes the header, listData is rebuilt, and a message to mUIhandler puts a new XFCxtjListAdapter
 * on the list. The type field picks the period and must be set before a task starts; tapping a
 * unit row opens XFDanweiMainActivity for that unit.
 */
package com.torvato.form_1.item;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.datahandling.analyse.analyseXml;
import com.torvato.datahandling.request.method.service_xxhz;
import com.torvato.form_1.adapter.XFCxtjListAdapter;
import com.torvato.form_1.entity.CFSTMPTJDailyClass;
import com.torvato.form_1.entity.CFSTMPTJDailyDateTimeClass;
import com.torvato.jiance.entity.CFS_FAtDailyNew30ByZnjj_ssxxClass;
import com.torvato.main.entity.Cfs119Class;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class XFXiaquMainActivity extends MyBaseActivity implements View.OnClickListener,PullDownView.OnPullDownListener, AdapterView.OnItemClickListener{
	private Cfs119Class app;
	private int typeId=103;
	private ListView mListView; 
	
	private TextView txt_title,tv_bgtime,tv_bgtime1;
	private TextView tv_oa_show_right,tv_show_menu;
	public Button btn_oa_home_rb,btn_oa_home_yb,btn_oa_home_jb,btn_qd,btn_qx;
	public Button ttn_bgtime;
	/**
	 * Paging counters; each getDataTask resets all four to 1 before its request.
	 */
	public int  curPage=1,zou=1,yue=1,nian=1;
	public int pageSize=10;
	public TextView tv_title_name;
	private RelativeLayout relativeLayout1,linearLayout1;
	private PullDownView mPullDownView; 
	/**
	 * type is the period code: "1" day, "3" month, "4" from the quarter button, "5" picked range.
	 * It is sent to the service, read by initViews and copied into every row. rptype selects the
	 * service method and how rows are named.
	 */
	private String type="1",rptype,firecompany,companyname,danweiCom;
	/**
	 * Rows built in onPostExecute, with the totals row always last; stays null until the first
	 * load finishes, and is read by onItemClick.
	 */
	private ArrayList<HashMap<String, String>> listData;
	private dialogUtil2 dialog;

	private XFCxtjListAdapter adapter;
	private List<CFSTMPTJDailyClass> Ltjdcs;
	private List<CFS_FAtDailyNew30ByZnjj_ssxxClass> zs;
	private List<CFSTMPTJDailyDateTimeClass> Ltjddtcs;
	private List<CFS_FAtDailyNew30ByZnjj_ssxxClass> Lcfsfatdnzscs;
	private TextView tv_cxtj_dwmc,tv_endtime1,tv_endtime;
	@Override
	protected void initNew() {
		// The app singleton supplies the server address, account, password, fallback location and
		// the label used in the summary line.
		this.app=Cfs119Class.getInstance();
		dialog=new dialogUtil2(XFXiaquMainActivity.this);
		rptype=getIntent().getStringExtra("rptype");
		firecompany=getIntent().getStringExtra("firecompany");
		// An empty extra falls back to the app location; a missing extra stays null because
		// "".equals(null) is false.
		if("".equals(firecompany)){
			firecompany=app.getLocation();
		}
		this.companyname=getIntent().getStringExtra("companyname");
		this.danweiCom=getIntent().getStringExtra("danweiCom");
		type="1";
	}

	@Override
	protected void initData() {
		// The first load uses type "1" from initNew, so the screen opens on the day report.
		new getDataTask().execute();
	}

	@Override
	protected void initView() {
		tv_title_name=(TextView) this.findViewById(R.id.tv_title_name);
		relativeLayout1=(RelativeLayout) this.findViewById(R.id.relativeLayout1);
		tv_cxtj_dwmc=(TextView) this.findViewById(R.id.tv_cxtj_dwmc);
		tv_oa_show_right=(TextView) this.findViewById(R.id.tv_oa_show_right);
		linearLayout1=(RelativeLayout) this.findViewById(R.id.linearLayout1);
		tv_bgtime=(TextView) this.findViewById(R.id.tv_bgtime);
		tv_bgtime1=(TextView) this.findViewById(R.id.tv_bgtime1);
		tv_endtime=(TextView) this.findViewById(R.id.tv_endtime);
		tv_endtime1=(TextView) this.findViewById(R.id.tv_endtime1);
		btn_qd=(Button) this.findViewById(R.id.btn_qd);
		btn_qx=(Button) this.findViewById(R.id.btn_qx);
		// 日报/月报
		btn_oa_home_rb=(Button) this.findViewById(R.id.btn_oa_home_rb);
		btn_oa_home_yb=(Button) this.findViewById(R.id.btn_oa_home_yb);
		btn_oa_home_jb=(Button) this.findViewById(R.id.btn_oa_home_jb);//季报
		tv_show_menu=(TextView) this.findViewById(R.id.tv_oa_show_menu);
		
		// The ListView belongs to the PullDownView, so listeners and the adapter go on the list it
		// returns.
		mPullDownView = (PullDownView)this.findViewById(R.id.fw_main_listview); 
		mListView = mPullDownView.getListView();	
	}

	@Override
	protected void initListener() {
		tv_oa_show_right.setOnClickListener(this);
		mListView.setOnItemClickListener(this);
		mPullDownView.setOnPullDownListener(this);
		tv_show_menu.setOnClickListener(this);
		btn_oa_home_jb.setOnClickListener(this);
		btn_oa_home_yb.setOnClickListener(this);
		btn_oa_home_rb.setOnClickListener(this);
		btn_qx.setOnClickListener(this);
		btn_qd.setOnClickListener(this);
		tv_endtime1.setOnClickListener(this);
		tv_endtime.setOnClickListener(this);
		tv_bgtime1.setOnClickListener(this);
		tv_bgtime.setOnClickListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.cfsactivity_oa_home_main_xiaqu_xf;
	}


	@Override
	public void right() {
	
	}

	@Override
	public void left() {
		
	}



	@Override
	public void onclick() {
		
	}

	@Override
	public void onLongclick() {
		
	}

	/*日历*/
	String bgtime="请选择开始日期",endtime="请选择结束日期";
	/**
	 * Dispatches by view id. The placeholder texts in tv_bgtime and tv_endtime double as "not
	 * chosen" markers, which the btn_qd case detects by the "请选择" substring.
	 */
	@Override
	public void onClick(View v) {
		Calendar calendar = Calendar.getInstance();  
		Intent intent=new Intent();
		switch (v.getId()) {
		case R.id.tv_oa_show_right:
			// Toggles the date-range panel that holds the start/end fields and the confirm and
			// cancel buttons.
			if(linearLayout1.getVisibility()==View.GONE){
				linearLayout1.setVisibility(View.VISIBLE);
			}else{
				linearLayout1.setVisibility(View.GONE);
			}	
			break;
		case R.id.tv_bgtime:
			// Both start-date views open a picker set to today with dateListener; only tv_bgtime1
			// also titles the dialog.
			new DatePickerDialog(XFXiaquMainActivity.this, dateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
			break;
		case R.id.tv_bgtime1:
			Dialog dialog=new DatePickerDialog(XFXiaquMainActivity.this, dateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
			dialog.setTitle("开始日期");
			dialog.show();
			break;
		case R.id.tv_endtime:
			Dialog dialog1=new DatePickerDialog(XFXiaquMainActivity.this, endListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
			dialog1.setTitle("结束日期");
			dialog1.show();
			break;
		case R.id.tv_endtime1:
			new DatePickerDialog(XFXiaquMainActivity.this, endListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
			break;
		case R.id.btn_qx:
			tv_bgtime.setText("请选择开始日期");
			tv_endtime.setText("请选择结束日期");
			linearLayout1.setVisibility(View.GONE);
			break;
		case R.id.btn_qd: 	
			// The check reads only the TextViews, which leave placeholder text only when a
			// listener writes a yyyy-MM-dd date into them.
			if(tv_bgtime.getText().toString().indexOf("请选择")!=-1){
				Toast.makeText(XFXiaquMainActivity.this, "请选择开始日期", Toast.LENGTH_SHORT).show();
				return;
			}
			if(tv_endtime.getText().toString().indexOf("请选择")!=-1){
				Toast.makeText(XFXiaquMainActivity.this, "请选择结束日期", Toast.LENGTH_SHORT).show();
				return;
			}
			// The task sends the bgtime and endtime fields rather than the TextViews, so resetting
			// the views right after execute does not change this request.
			type="5";
			new getDataTask().execute();	
			tv_endtime.setText("请选择结束日期");
			tv_bgtime.setText("请选择开始日期");
			linearLayout1.setVisibility(View.GONE);
			break; 
		case R.id.btn_oa_home_yb:// 月报
			// Each period button highlights itself, sets type and reloads; the task uses whatever
			// type holds when its background step runs.
			this.selectindex(3);
			type="3";
			new getDataTask().execute();
			break;
		case R.id.btn_oa_home_rb:// 日报
			type="1";
			this.selectindex(1);
			new getDataTask().execute();
			break;
		case R.id.btn_oa_home_jb:// 季报
			this.selectindex(4);
			type="4";
			new getDataTask().execute();
			break;	
		case R.id.tv_oa_show_menu://返回主窗口
			this.finish();
			break;
		default:
			break;
		}
		
		
		
	 
	}  
	/***
	 * 日历
	 */
	DatePickerDialog.OnDateSetListener dateListener=new DatePickerDialog.OnDateSetListener() {
		// monthOfYear is zero-based, so one is added, and month and day are zero-padded: month
		// index 2 with day 5 gives a "-03-05" suffix. The result stays in bgtime for later tasks,
		// which blank it only while it still holds the placeholder.
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			String month=""+(monthOfYear+1);
			if ((monthOfYear+1)<10) {
				month="0"+(monthOfYear+1);
			}
			String day=""+dayOfMonth;
			if (dayOfMonth<10) {
				day="0"+dayOfMonth;
			}
			bgtime=""+year+"-"+month+"-"+day;
			tv_bgtime.setText(bgtime);
		}
	};
   
	DatePickerDialog.OnDateSetListener endListener=new DatePickerDialog.OnDateSetListener() {
		// Same formatting as dateListener, but stored in endtime and shown in tv_endtime.
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			String month=""+(monthOfYear+1);
			if ((monthOfYear+1)<10) {
				month="0"+(monthOfYear+1);
			}
			String day=""+dayOfMonth;
			if (dayOfMonth<10) {
				day="0"+dayOfMonth;
			}
			endtime=""+year+"-"+month+"-"+day;
			tv_endtime.setText(endtime);
		}
	};
	@Override
	public void onRefresh() {
		// Pull-to-refresh and load-more only end the gesture; no new data is fetched.
		mPullDownView.RefreshComplete();
	}


	@Override
	public void onMore() {
		mPullDownView.notifyDidMore();  
	}
     /**
      * 列表点击
      */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is treated as one past the listData index. position equal to listData.size() is
		// the totals row and is ignored; other rows open the unit screen with rptype "lwdw",
		// danweiCom and the row's dwmc.
		if (position==listData.size()){
		}else{
			Intent intent=new Intent(XFXiaquMainActivity.this,XFDanweiMainActivity.class);
			intent.putExtra("rptype", "lwdw");
			intent.putExtra("firecompany", danweiCom);
			intent.putExtra("companyname", listData.get(position-1).get("dwmc"));
			this.startActivity(intent);
 		}		
	}
	/**
	 * 显示统计汇总
	 * 
	 * @param rptype
	 */
	private void initViews(String rptype, List<CFSTMPTJDailyClass> tjdcs,
			List<CFSTMPTJDailyDateTimeClass> tjddtcs) {
		// The period text comes from tjddtcs for day reports and from the first tjdcs record
		// otherwise. The four counters are summed over every record.
		String beginTime = "", endTime = "";
		if (tjddtcs.size() > 0) {
			beginTime = tjddtcs.get(0).getBeginDatetime().toString();
			endTime = tjddtcs.get(0).getEndDateTime().toString();
		}
		// firetotal adds only getFire, while the other three counters add both the plain and _tmp
		// values. For example, a record with vFalse 1 and vFalse_tmp 3 adds 4 to firefolsetotal.
		int firetotal = 0, firefolsetotal = 0, faulttotal = 0, oorctotal = 0;
		for (int i = 0; i < tjdcs.size(); i++) {
			CFSTMPTJDailyClass tjdc = tjdcs.get(i);

			try {
				tjdc.getShortName();
			} catch (Exception ex) {
			}
			try {
				tjdc.getFire();
			} catch (Exception ex) {
			}
			try {
				tjdc.getFire_tmp();
			} catch (Exception ex) {
			}
			try {
				tjdc.getvFalse();
			} catch (Exception ex) {
			}
			try {
				tjdc.getvFalse_tmp();
			} catch (Exception ex) {
			}
			try {
				tjdc.getFault();
			} catch (Exception ex) {
			} // 故障
			try {
				tjdc.getFault_tmp();
			} catch (Exception ex) {
			} // 故障
			try {
				tjdc.getOorc();
			} catch (Exception ex) {
			} // 开关机
			try {
				tjdc.getOorc_tmp();
			} catch (Exception ex) {
			} // 开关机
			tjdc.getFire();// 日/月/季/年
			tjdc.getFire_tmp();// 日/月/季/年（统）
			tjdc.getvFalse();// 日/月/季/年(误)
			tjdc.getvFalse_tmp();// 日/月/季/年(误统）

			firetotal += tjdc.getFire();
			tjdc.getFire_tmp();
			firefolsetotal += tjdc.getvFalse() + tjdc.getvFalse_tmp();
			faulttotal += tjdc.getFault() + tjdc.getFault_tmp();
			oorctotal += tjdc.getOorc() + tjdc.getOorc_tmp();
		}
		TextView item_scroll_totalsum1 = (TextView) this.findViewById(R.id.item_scroll_totalsum1);
		TextView item_scroll_totalsum2 = (TextView) this.findViewById(R.id.item_scroll_totalsum2);
		TextView item_scroll_totalsum3 = (TextView) this.findViewById(R.id.item_scroll_totalsum3);
		TextView item_scroll_totalsum4 = (TextView) this.findViewById(R.id.item_scroll_totalsum4);
		TextView item_scroll_totalsum5 = (TextView) this.findViewById(R.id.item_scroll_totalsum5);

		// Clearing first means a failed date cut below leaves an empty period instead of text from
		// the previous load.
		item_scroll_totalsum1.setText("");
		item_scroll_totalsum2.setText("");
		item_scroll_totalsum3.setText("");
		item_scroll_totalsum4.setText("");
		item_scroll_totalsum5.setText("");

		// For these two rptype values the first column header is replaced.
		if (rptype.equals("zhidui") || rptype.equals("fhjd")) {
			this.tv_cxtj_dwmc.setText("单位名称");
		}
		if (rptype.equals("zd") || rptype.equals("zhidui")) {
			try {
				if (type.equals("1")) {// 日
					if (tjddtcs.size() > 0) {
						beginTime = tjddtcs.get(0).getBeginDatetime()
								.toString();
						// Dates are cut at fixed positions, expecting a yyyy-MM-dd prefix: chars
						// 0–4 year, 5–7 month, 8–10 day. A shorter string throws, the catch below
						// prints it, and the period stays empty.
						String nd = beginTime.substring(0, 4);
						String yd = beginTime.substring(5, 7);
						String rd = beginTime.substring(8, 10);

						item_scroll_totalsum1.setText("");
						item_scroll_totalsum1.setText(nd + "年" + yd + "月" + rd
								+ "日");

					}
				} else {// 周/月/季/年/自定义
					if (tjdcs.size() > 0) {
						beginTime = tjdcs.get(0).getBeginDatetime().toString();
						endTime = tjdcs.get(0).getEndDateTime().toString();

						item_scroll_totalsum1.setText("");
						// Here types "2" and "5" both show a from–to range, "3" shows year and
						// month, and "4" only the year. Any other non-day type leaves the period
						// empty.
						if (type.equals("2") || type.equals("5")) {// 周（自定义）
							String nd = beginTime.substring(0, 4);
							String yd = beginTime.substring(5, 7);
							String rd = beginTime.substring(8, 10);
							String end_nd = endTime.substring(0, 4);
							String end_yd = endTime.substring(5, 7);
							String end_rd = endTime.substring(8, 10);
							item_scroll_totalsum1.setText(nd + "年" + yd + "月"
									+ rd + "日至" + end_nd + "年" + end_yd
									+ "月" + end_rd + "日");
						} else if (type.equals("3")) {// 月
							String nd = beginTime.substring(0, 4);
							String yd = beginTime.substring(5, 7);
							item_scroll_totalsum1.setText(nd + "年" + yd
									+ "月 ");
						} else if (type.equals("4")) {// 年
							String nd = beginTime.substring(0, 4);
							item_scroll_totalsum1.setText(nd + "年 ");

						}
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else if (rptype.equals("fhjd")) {
			try {
				if (type.equals("1")) {// 日
					if (tjddtcs.size() > 0) {
						beginTime = tjddtcs.get(0).getBeginDatetime()
								.toString();
						String nd = beginTime.substring(0, 4);
						String yd = beginTime.substring(5, 7);
						String rd = beginTime.substring(8, 10);

						item_scroll_totalsum1.setText("");
						item_scroll_totalsum1.setText(nd + "年" + yd + "月" + rd
								+ "日");

					}
				} else {// 周/月/季/年/自定义
					if (tjdcs.size() > 0) {
						beginTime = tjdcs.get(0).getBeginDatetime().toString();
						endTime = tjdcs.get(0).getEndDateTime().toString();

						item_scroll_totalsum1.setText("");
						// The fhjd branch builds the same texts, handling "5" in its own case with
						// the same range format.
						if (type.equals("2")) {// 周
							String nd = beginTime.substring(0, 4);
							String yd = beginTime.substring(5, 7);
							String rd = beginTime.substring(8, 10);
							String end_nd = endTime.substring(0, 4);
							String end_yd = endTime.substring(5, 7);
							String end_rd = endTime.substring(8, 10);
							item_scroll_totalsum1.setText(nd + "年" + yd + "月"
									+ rd + "日至" + end_nd + "年" + end_yd
									+ "月" + end_rd + "日");
						} else if (type.equals("3")) {// 月
							String nd = beginTime.substring(0, 4);
							String yd = beginTime.substring(5, 7);
							item_scroll_totalsum1.setText(nd + "年" + yd
									+ "月 ");
						} else if (type.equals("4")) {// 年
							String nd = beginTime.substring(0, 4);
							item_scroll_totalsum1.setText(nd + "年 ");

						} else if (type.equals("5")) {// 自定义
							String nd = beginTime.substring(0, 4);
							String yd = beginTime.substring(5, 7);
							String rd = beginTime.substring(8, 10);
							String end_nd = endTime.substring(0, 4);
							String end_yd = endTime.substring(5, 7);
							String end_rd = endTime.substring(8, 10);
							item_scroll_totalsum1.setText(nd + "年" + yd + "月"
									+ rd + "日至" + end_nd + "年" + end_yd
									+ "月" + end_rd + "日");
						}
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		// The grand total is the sum of all four counters; for example, 2 fire, 4 false, 1 fault
		// and 0 on/off gives 7. Only non-fhjd reports prefix firecompany; the quoted label comes
		// from app.getSp_xxhzpara1().
		if ("fhjd".equals(rptype)) {
			item_scroll_totalsum1.setText(item_scroll_totalsum1.getText()
					+ " ”" + app.getSp_xxhzpara1() + "“共收到信息"
					+ String.valueOf(firetotal + firefolsetotal + faulttotal
							+ oorctotal) + "条");
		} else {
			item_scroll_totalsum1.setText(firecompany+" "+item_scroll_totalsum1.getText()
					+ " ”" + app.getSp_xxhzpara1() + "“共收到信息"
					+ String.valueOf(firetotal + firefolsetotal + faulttotal
							+ oorctotal) + "条");
		}

		item_scroll_totalsum2.setText("1.真实火警:" + String.valueOf(firetotal)
				+ "条 ;");
		item_scroll_totalsum3.setText("2.误报信息:" + String.valueOf(firefolsetotal)
				+ "条;");
		item_scroll_totalsum4.setText("3.故障信息:" + String.valueOf(faulttotal)
				+ "条 ;");
		item_scroll_totalsum5.setText("4.开关机信息:"
				+ String.valueOf(oorctotal) + "条;");

	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 */
	private void setTitle(String title) {
		this.tv_title_name.setText(title);
	}

	/**
	 * One load cycle: onPreExecute shows the loading dialog, and doInBackground calls the service
	 * and parses into the shared fields. onPostExecute then builds the header and rows on the main
	 * thread. Every tap starts a new task against the same fields.
	 */
	public class getDataTask extends AsyncTask<String, Integer, String> {
		@Override
		protected String doInBackground(String... params) {
			curPage=1;zou=1;yue=1;nian=1;
			// A placeholder start or end becomes an empty string, so preset-period requests send
			// an empty range.
			if(bgtime.indexOf("请选择")!=-1){
				bgtime="";
			}
			if(endtime.indexOf("请选择")!=-1){
				endtime="";
			}
			// zd and zhidui share one service method and fhjd uses another. Both send account,
			// password, type, range and firecompany, then parse the same way. Day reports use the
			// day parser plus the date-time parser, and other types use the YUE parser.
			if(rptype.equals("zd")||rptype.equals("zhidui")){// 支队 、大队、中队、微消站
				service_xxhz asynService=new service_xxhz(app.getComm_ip());
				String result=asynService.GetCFSTMPTJDailyNewByZdnew(app.getUi_userAccount(), 
						app.getUi_userPwd(), type,bgtime,endtime,firecompany);
				analyseXml analyse=new analyseXml();
				// A parse failure is only printed, so Ltjdcs and Ltjddtcs keep what they held
				// before, or start empty on the first load. Ltjddtcs is refreshed only for day
				// reports; other types leave the last day result in place.
				try {
					if(type.equals("1")){//日统计
						Ltjdcs=analyse.read_CFSTMPTJDailyNewByZd_XML(result);
						Ltjddtcs=analyse.read_CFSTMPTJDailyDateTime_XML(result);
					}else{
						Ltjdcs=analyse.read_CFSTMPTJDailyNewByZdYUE_XML(result); 
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					if(Ltjdcs==null){Ltjdcs=new ArrayList<CFSTMPTJDailyClass>();}
					if(Ltjddtcs==null){Ltjddtcs=new ArrayList<CFSTMPTJDailyDateTimeClass>();}
				}
				
			 
			
			}else if(rptype.equals("fhjd")){// 防火监督
				service_xxhz asynService=new service_xxhz(app.getComm_ip());
				String result=asynService.GetCFSTMPTJDailyNewByfhjdnew(app.getUi_userAccount(), 
						app.getUi_userPwd(), type,bgtime,endtime,firecompany);
				analyseXml analyse=new analyseXml();
				try {
					if(type.equals("1")){//日统计
						Ltjdcs=analyse.read_CFSTMPTJDailyNewByZd_XML(result);
						Ltjddtcs=analyse.read_CFSTMPTJDailyDateTime_XML(result);
					}else{
						Ltjdcs=analyse.read_CFSTMPTJDailyNewByZdYUE_XML(result); 
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					if(Ltjdcs==null){Ltjdcs=new ArrayList<CFSTMPTJDailyClass>();}
					if(Ltjddtcs==null){Ltjddtcs=new ArrayList<CFSTMPTJDailyDateTimeClass>();}
				}
			}
			// The return value is unused; results reach onPostExecute through Ltjdcs and Ltjddtcs.
			return "";
		}

		@Override
		protected void onPreExecute() { 
			super.onPreExecute();
			
			dialog.show("加载中...");
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			setTitle("统计报表");	
			// 统计信息
			initViews(rptype, Ltjdcs,Ltjddtcs);
			// A fresh list replaces the old one each load, so rows from an earlier period never
			// mix in.
			listData = new ArrayList<HashMap<String, String>>();
			int tcount = 0;
			String begindatetime = "";
			String enddatetime = "";
			int fire_sum = 0; // 火警总数
			int firetmp_sum = 0;// 火警总数（统计）
			int fault_sum = 0;// 故障总数
			int faulttmp_sum = 0;// 故障总数（统计）
			int false_sum = 0;// 误报总数
			int falsetmp_sum = 0;// 误报总数（统计）
			int oorc_sum = 0; // 开关机总数
			int oorctmp_sum = 0;// 开关机总数（统计）
			int stop_sum = 0; // 停止总数
			int stoptmp_sum = 0;// 停止总数（统计）
			// 取数据
			for (int i = 0; i < Ltjdcs.size(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				CFSTMPTJDailyClass dc = Ltjdcs.get(i);
				// 单位名称
				if (rptype.equals("zd")) {// 支队（LOCATION，支队)
					map.put("dwmc", dc.getLOCATION());
					String num = dc.getLOCATION();
					// 单位个数
					if (num.indexOf("(") != -1) {
						num = num.substring(num.indexOf("(") + 1,
								num.indexOf(")"));
						tcount = tcount + Integer.parseInt(num);
					}
				} else if (rptype.equals("zhidui")||rptype.equals("fhjd")) {// 大队
					// zhidui and fhjd count one unit per row; other rptype values show shortName
					// and leave the count at zero.
					tcount = tcount + 1;
					map.put("dwmc", dc.getShortName());// 单位名称
				} else {// 微消站
					map.put("dwmc", dc.getShortName());// 单位名称
				}
				// 火警
				fire_sum = fire_sum + dc.getFire();
				map.put("fire", "" + dc.getFire());
				// 火警（统计）
				firetmp_sum = firetmp_sum + dc.getFire_tmp();
				map.put("firetmp", "" + dc.getFire_tmp());
				// 故障
				fault_sum = fault_sum + dc.getFault();
				map.put("fault", "" + dc.getFault());
				// 故障（统计）
				faulttmp_sum = faulttmp_sum + dc.getFault_tmp();
				map.put("faulttmp", "" + dc.getFault_tmp());
				// 误报
				false_sum = false_sum + dc.getvFalse();
				map.put("false", "" + dc.getvFalse());
				// 误报（统计）
				falsetmp_sum = falsetmp_sum + dc.getvFalse_tmp();
				map.put("falsetmp", "" + dc.getvFalse_tmp());
				// 开关机
				oorc_sum = oorc_sum + dc.getOorc();
				map.put("oorc", "" + dc.getOorc());
				// 开关机（统计）
				oorctmp_sum = oorctmp_sum + dc.getOorc_tmp();
				map.put("oorctmp", "" + dc.getOorc_tmp());
				// 停止
				stop_sum = stop_sum + dc.getStop();
				map.put("stop", "" + dc.getStop());
				// 停止（统计）
				stoptmp_sum = stoptmp_sum + dc.getStop_tmp();
				map.put("stoptmp", "" + dc.getStop_tmp());
				// 开始时间
				begindatetime = dc.getBeginDatetime();
				map.put("BeginDatetime", dc.getBeginDatetime());
				// 结束时间
				enddatetime = dc.getEndDateTime();	
				map.put("EndDateTime", dc.getEndDateTime());
		
				map.put("type_id", rptype);	
				map.put("type", type);		
				listData.add(map);  
			}

			// 总和
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("dwmc", "合计(" + tcount + ")");
			map.put("fire", "" + fire_sum);// 火警
			map.put("firetmp", "" + firetmp_sum);// 火警（统计）
			map.put("fault", "" + fault_sum);// 故障
			map.put("faulttmp", "" + faulttmp_sum);// 故障（统计）
			map.put("false", "" + false_sum);// 误报
			map.put("falsetmp", "" + falsetmp_sum);// 误报（统计）
			map.put("oorc", "" + oorc_sum);// 开关机
			map.put("oorctmp", "" + oorctmp_sum);// 开关机（统计）
			map.put("stop", "" + stop_sum);// 停止
			map.put("stoptmp", "" + stoptmp_sum);// 停止（统计）
			map.put("BeginDatetime", begindatetime);// 开始时间
			map.put("EndDateTime", enddatetime);// 结束时间
			map.put("type_id", rptype);		
			map.put("type", type);	
			listData.add(map);
 
			// The dialog is closed before the hand-off; the what=1 message makes the handler
			// attach the new rows.
			dialog.dismiss();	
			Message msg = new Message();
			msg.what = 1;
			mUIhandler.sendMessage(msg);
		}
	}

	/**
	 * 动态加载列表
	 */
	Handler mUIhandler = new Handler() {
		// Created with the activity, so it runs on the main thread. A what of 1 wraps the current
		// listData in a new adapter with rptype "3", replacing any earlier adapter.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				// 配置adapter
				adapter = new XFCxtjListAdapter(XFXiaquMainActivity.this,
						listData);
				adapter.rptype = "3";
				mListView.setAdapter(adapter);
			}
		};
	};
	/**
	 * 选择
	 * @param type
	 */
	public void selectindex(int type){
		// Gives the popupindex background to the button for 1 (day), 3 (month) or 4 (quarter
		// button) and the tab background to the other two. A value of 2 resets all three; any
		// other value changes nothing.
		if(type==1){
			btn_oa_home_rb.setBackgroundResource(R.drawable.popupindex);
			btn_oa_home_yb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_jb.setBackgroundResource(R.drawable.tab_l_select_item);
		}
		if(type==2){
			btn_oa_home_rb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_yb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_jb.setBackgroundResource(R.drawable.tab_l_select_item);
		}
		if(type==3){
			btn_oa_home_rb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_yb.setBackgroundResource(R.drawable.popupindex);
			btn_oa_home_jb.setBackgroundResource(R.drawable.tab_l_select_item);
		}
		if(type==4){
			btn_oa_home_rb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_yb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_jb.setBackgroundResource(R.drawable.popupindex);
		}
	}
}
