/*
 * Shows a statistics report for a list of units, with day, month, year and custom date-range
 * views, and opens a per-unit or per-area report when a row is tapped. initNew reads the rptype,
 * firecompany and companyname extras, and initData starts the first getDataTask with type "1".
 * Each load runs in the background: it picks a service_xxhz call by rptype, parses the XML reply
 * into statList and statDateTimeList, then builds the summary header through initViews and the
 * rows plus a totals row in listData. A message to mUIhandler then attaches a new adapter over
 * listData. The type, bgtime and endtime fields are shared between the click handlers and the
 * task, so each must be set before execute() is called.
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

/**
 * 统计报表--消防--支队
 */
public class XFZhiduiMainActivity extends MyBaseActivity implements View.OnClickListener,
		PullDownView.OnPullDownListener, AdapterView.OnItemClickListener
{
	private PullDownView mPullDownView;
	private ListView mListView;
	private XFCxtjListAdapter adapter;
	public int curPage = 1;// 当前页
	private TextView tv_oa_show_right;
	private RelativeLayout linearLayout1;

	private TextView tv_bgtime;
	private TextView tv_bgtime1;
	private RelativeLayout relativeLayout1;
	private TextView tv_endtime;
	private TextView tv_endtime1;

	private TextView tv_cxtj_dwmc;

	public Button btn_qd;
	public Button btn_qx;


	private Cfs119Class app;
	private TextView tv_show_menu;
	private dialogUtil2 dialog;
	
	private String rptype;
	public TextView tv_title_name;
	private TextView txt_title;

	private List<CFS_FAtDailyNew30ByZnjj_ssxxClass> dailyFatList;
	private List<CFS_FAtDailyNew30ByZnjj_ssxxClass> dailyList;

	private int typeId = 103;
	private String firecompany;
    private String companyname;

	public int zou = 1;
	public int yue = 1;
	public int nian = 1;
    // 页面条数
	public int pageSize = 10;
	
	/**
	 * Rebuilt by each onPostExecute: one map per statList entry followed by one totals row, so it
	 * always has at least one entry. mUIhandler and onItemClick read it.
	 */
	private ArrayList<HashMap<String, String>> listData;
	
	/**
	 * Report code sent to the service and used in initViews to pick the date label: "1" from
	 * initNew and the rb button, "3" and "4" from the yb and jb buttons, "5" from a confirmed
	 * custom range.
	 */
	private String type = "1";
	public Button btn_oa_home_jb;
	public Button btn_oa_home_rb;
	public Button btn_oa_home_yb;
	public Button ttn_bgtime;
	private List<CFSTMPTJDailyClass> statList;
	private List<CFSTMPTJDailyDateTimeClass> statDateTimeList;
	
    private String province;

    /**
     * Holds either the prompt text or a picked date as yyyy-MM-dd. doInBackground replaces the
     * prompt with an empty string before the request, so the service never receives the prompt.
     */
    String bgtime = "\u8bf7\u9009\u62e9\u5f00\u59cb\u65e5\u671f";
	String endtime = "\u8bf7\u9009\u62e9\u7ed3\u675f\u65e5\u671f";

	/**
	 * DatePicker months are zero-based, so January arrives as 0. It is shifted to 1 and padded to
	 * "01"; day 5 likewise becomes "05", which keeps the yyyy-MM-dd layout that later code slices
	 * by position.
	 */
	DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
			month = month + 1;
			String mm = month + "";
			if (month < 10) {
				mm = "0" + mm;
			}
			String dd = dayOfMonth + "";
			if (dayOfMonth < 10) {
				dd = "0" + dd;
			}

			bgtime = year + "-" + mm + "-" + dd;
			tv_bgtime.setText(bgtime);

		}
	};

	/**
	 * Same formatting as dateListener, but it stores the result in endtime and tv_endtime.
	 */
	DatePickerDialog.OnDateSetListener endListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
			month = month + 1;
			String mm = month + "";
			if (month < 10) {
				mm = "0" + mm;
			}
			String dd = dayOfMonth + "";
			if (dayOfMonth < 10) {
				dd = "0" + dd;
			}

			endtime = year + "-" + mm + "-" + dd;
			tv_endtime.setText(endtime);

		}
	};
	
	@Override
	protected int getLayoutId() {
		return R.layout.cfsactivity_oa_home_main_zhidui_xf;
	}

	@Override
	protected void initNew() {
		app = Cfs119Class.getInstance();
		dialog = new dialogUtil2(this);
		rptype=getIntent().getStringExtra("rptype");
		firecompany=getIntent().getStringExtra("firecompany");
        companyname = getIntent().getStringExtra("companyname");
		type="1";

	}

	@Override
	protected void initData() {
		// The first load uses the type "1" set in initNew, with no date range.
		new getDataTask().execute();

	}

	@Override
	protected void initView() {
		tv_title_name = (TextView) this.findViewById(R.id.tv_title_name);
		relativeLayout1 = (RelativeLayout) this
				.findViewById(R.id.relativeLayout1);

		tv_cxtj_dwmc = (TextView) this.findViewById(R.id.tv_cxtj_dwmc);

		tv_oa_show_right = (TextView) this
				.findViewById(R.id.tv_oa_show_right);

		linearLayout1 = (RelativeLayout) this
				.findViewById(R.id.linearLayout1);

		tv_bgtime = (TextView) this.findViewById(R.id.tv_bgtime);
		tv_bgtime1 = (TextView) this.findViewById(R.id.tv_bgtime1);
		tv_endtime = (TextView) this.findViewById(R.id.tv_endtime);
		tv_endtime1 = (TextView) this.findViewById(R.id.tv_endtime1);

		btn_qd = (Button) this.findViewById(R.id.btn_qd);
		btn_qx = (Button) this.findViewById(R.id.btn_qx);

		btn_oa_home_rb = (Button) this.findViewById(R.id.btn_oa_home_rb);
		btn_oa_home_yb = (Button) this.findViewById(R.id.btn_oa_home_yb);
		btn_oa_home_jb = (Button) this.findViewById(R.id.btn_oa_home_jb);

		tv_show_menu = (TextView) this.findViewById(R.id.tv_oa_show_menu);

		mPullDownView = (PullDownView) findViewById(R.id.fw_main_listview);
		// Item clicks and adapters go to the inner ListView, not to the PullDownView itself.
		mListView = mPullDownView.getListView();

	}

	@Override
	protected void initListener()
	{
		// 右上角快捷键监听
		tv_oa_show_right.setOnClickListener(this);
		mListView.setOnItemClickListener(this);
		mPullDownView.setOnPullDownListener(this);
		tv_show_menu.setOnClickListener(this);

		// 快捷方式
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
	public void onclick()
	{

	}

	@Override
	public void onLongclick()
	{

	}

	@Override
	public void left()
	{

	}

	@Override
	public void right()
	{

	}

	@Override
	public void onClick(View view) {
		Calendar calendar = Calendar.getInstance();
		Intent intent = new Intent();
		switch (view.getId()) {
		// 关闭Activity
		case R.id.tv_oa_show_menu:
		{
			finish();
			break;
		}

		// 隐藏的内容，显示
		case R.id.tv_oa_show_right:
		{
			// Shows or hides the date-range panel; btn_qx and btn_qd hide it again.
			if(linearLayout1.getVisibility() == View.GONE)
				{
					linearLayout1.setVisibility(View.VISIBLE);
			} else
			{
				linearLayout1.setVisibility(View.GONE);
			}
		break;
	}

		case R.id.tv_bgtime:
			// tv_bgtime and tv_bgtime1 feed the same dateListener; only the titled variant sets a
			// dialog title. The end-date pair works the same way with endListener.
			new DatePickerDialog(this, dateListener,
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH))
					.show();
			break;
		case R.id.tv_bgtime1:
			Dialog bgtimeDialog = new DatePickerDialog(this, dateListener,
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			bgtimeDialog.setTitle("\u5f00\u59cb\u65e5\u671f");
			bgtimeDialog.show();
			break;
		case R.id.tv_endtime1:
			new DatePickerDialog(this, endListener,
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH))
					.show();
			break;
		case R.id.tv_endtime:
			Dialog endtimeDialog = new DatePickerDialog(this, endListener,
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			endtimeDialog.setTitle("\u7ed3\u675f\u65e5\u671f");
			endtimeDialog.show();

			break;
		case R.id.btn_qx:

			// Resets the labels to the prompt text, which btn_qd's prefix check recognises as "not
			// chosen".
			tv_bgtime.setText("\u8bf7\u9009\u62e9\u5f00\u59cb\u65e5\u671f");
			tv_endtime.setText("\u8bf7\u9009\u62e9\u7ed3\u675f\u65e5\u671f");
			linearLayout1.setVisibility(View.GONE);
			break;
		case R.id.btn_qd: {
			// Both labels keep the prompt prefix until a picker writes a date, so a missing start
			// or end date shows a toast and stops without loading.
			if (tv_bgtime.getText().toString().indexOf("\u8bf7\u9009\u62e9") != -1) {
				Toast.makeText(this, "\u8bf7\u9009\u62e9\u5f00\u59cb\u65e5\u671f", Toast.LENGTH_SHORT).show();
				break;
			}
			if (tv_endtime.getText().toString().indexOf("\u8bf7\u9009\u62e9") != -1) {
				Toast.makeText(this, "\u8bf7\u9009\u62e9\u7ed3\u675f\u65e5\u671f", Toast.LENGTH_SHORT).show();
				break;
			}
			// Type "5" asks for the custom range. The task reads the bgtime and endtime fields,
			// not the labels, so resetting the labels right after execute() does not change the
			// request.
			type = "5";
			new getDataTask().execute();
			tv_endtime.setText("\u8bf7\u9009\u62e9\u7ed3\u675f\u65e5\u671f");
			tv_bgtime.setText("\u8bf7\u9009\u62e9\u5f00\u59cb\u65e5\u671f");
			linearLayout1.setVisibility(View.GONE);
			break;
		}
		// 日报
		case R.id.btn_oa_home_rb:
			// Each report button highlights itself, sets type, and reloads with that type.
			selectindex(1);
			type = "1";
			new getDataTask().execute();
			break;
		// 月报
		case R.id.btn_oa_home_yb:
			selectindex(3);
			type = "3";
			new getDataTask().execute();
			break;
		case R.id.btn_oa_home_jb:
			selectindex(4);
			type = "4";
			new getDataTask().execute();
			break;
	}

	}

	/**
	 * 查询统计数据请求
	 */
	public class getDataTask extends AsyncTask<String, Integer, String>
	{

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			dialog.show("\u52a0\u8f7d\u4e2d...");
		}

		// 从服务器获取数据
		@Override
		protected String doInBackground(String... params)
		{
			// Paging counters go back to 1 on every load. statList is always replaced, so if the
			// request or parse fails the screen shows only a zero totals row.
			curPage = 1;
			zou = 1;
			yue = 1;
			nian = 1;
			// Start from empty lists so a failed load shows no rows instead of the previous report.
			statList = new ArrayList<CFSTMPTJDailyClass>();
			// statDateTimeList is refilled only for daily reports; other types keep the previous
			// list, and initViews takes their date label from statList instead.
			if (type.equals("1") || statDateTimeList == null) {
				statDateTimeList = new ArrayList<CFSTMPTJDailyDateTimeClass>();
			}

			// Any value still holding the prompt prefix is sent as an empty string.
			if(bgtime.indexOf("\u8bf7\u9009\u62e9")!=-1){
				bgtime = "";
			}
			if(endtime.indexOf("\u8bf7\u9009\u62e9")!=-1){
				endtime = "";
			}
			// "zd" and "zhidui" query with firecompany, and "fhjd" queries with the app's
			// location. Any other rptype makes no request, and both lists stay as set above.
			if(rptype.equals("zd")||rptype.equals("zhidui")){
				service_xxhz service = new service_xxhz(app.getComm_ip());
				String result = service.GetCFSTMPTJDailyNewByZdnew(
						app.getUi_userAccount(), app.getUi_userPwd(), type, bgtime,
						endtime, firecompany);
				analyseXml analyse = new analyseXml();
				try {
					// A daily reply carries both a per-unit table and a date-time block; other
					// types use the YUE reader for statList only.
					if (type.equals("1")) {
						statList = analyse
								.read_CFSTMPTJDailyNewByZd_XML(result);
						statDateTimeList = analyse
								.read_CFSTMPTJDailyDateTime_XML(result);

					} else {
						statList = analyse
								.read_CFSTMPTJDailyNewByZdYUE_XML(result);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else if(rptype.equals("fhjd"))
			{
				service_xxhz service = new service_xxhz(app.getComm_ip());
				String result = service.GetCFSTMPTJDailyNewByfhjdnew(
						app.getUi_userAccount(), app.getUi_userPwd(), type, bgtime,
						endtime, app.getLocation());
				analyseXml analyse = new analyseXml();
				try {
					if (type.equals("1")) {
						statList = analyse
								.read_CFSTMPTJDailyNewByZd_XML(result);
						statDateTimeList = analyse
								.read_CFSTMPTJDailyDateTime_XML(result);

					} else {
						statList = analyse
								.read_CFSTMPTJDailyNewByZdYUE_XML(result);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}


			// The return value is ignored; results reach onPostExecute through the statList and
			// statDateTimeList fields.
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			setTitle("\u7edf\u8ba1\u62a5\u8868");

			// 初始化数据
			initViews(rptype,statList,statDateTimeList);
			listData = new ArrayList<HashMap<String, String>>();
			String BeginDatetime="";
			String EndDatetime="";
			int countTMP = 0;
			int Fire = 0;
			int FireTMP= 0;
			int Fault= 0;
			int FaultTMP= 0;
			int False= 0;
			int FalseTMP= 0;
			int Oorc= 0;
			int OorcTMP= 0;
			int Stop= 0;
			int StopTMP= 0;
			for(int i=0;i<statList.size();i++){
				HashMap<String, String> map3 = new HashMap<String, String>();
				CFSTMPTJDailyClass tmpTj = statList.get(i);
				// For "zd" the unit count is read from the parentheses in LOCATION. For example,
				// names "A(12)" and "B(3)" give countTMP 15. For "zhidui" and "fhjd" each row
				// counts as 1.
				if (rptype.equals("zd")) {
					map3.put("dwmc", tmpTj.getLOCATION());
					if(tmpTj.getLOCATION().indexOf("(")!=-1){
						countTMP=countTMP+Integer.parseInt(tmpTj.getLOCATION().substring(tmpTj.getLOCATION().indexOf("(")+1, tmpTj.getLOCATION().indexOf(")")));
					}
				} else if (rptype.equals("zhidui")||rptype.equals("fhjd")) {
					countTMP = countTMP+1;
					map3.put("dwmc", tmpTj.getShortName());

				} else {
					map3.put("dwmc", tmpTj.getShortName());
				}

				Fire=Fire+tmpTj.getFire();
				map3.put("fire", tmpTj.getFire()+"");//真实火警

				FireTMP=FireTMP+tmpTj.getFire_tmp();
				map3.put("firetmp", tmpTj.getFire_tmp()+"");

				Fault= Fault+ tmpTj.getFault();
				map3.put("fault", tmpTj.getFault()+"");//故障

				FaultTMP=FaultTMP+tmpTj.getFault_tmp();
				map3.put("faulttmp", tmpTj.getFault_tmp()+"");

				False= False+tmpTj.getvFalse();
				map3.put("false", tmpTj.getvFalse()+"");//误报

				FalseTMP=FalseTMP+tmpTj.getvFalse_tmp();
				map3.put("falsetmp", tmpTj.getvFalse_tmp()+"");

				Oorc=Oorc+tmpTj.getOorc();
				map3.put("oorc", tmpTj.getOorc()+"");//开关机

				OorcTMP=OorcTMP+ tmpTj.getOorc_tmp();
				map3.put("oorctmp", tmpTj.getOorc_tmp()+"");

				Stop=Stop+ tmpTj.getStop();
				map3.put("stop", tmpTj.getStop()+"");

				StopTMP=StopTMP+tmpTj.getStop_tmp();
				map3.put("stoptmp", tmpTj.getStop_tmp()+"");

				// Only the last row's dates survive the loop, and the totals row uses them.
				BeginDatetime=tmpTj.getBeginDatetime();
				map3.put("BeginDatetime", tmpTj.getBeginDatetime());
				EndDatetime=tmpTj.getEndDateTime();
				map3.put("EndDateTime", tmpTj.getEndDateTime());
				map3.put("type_id", rptype);
				map3.put("type", type);

				listData.add(map3);
			}
			// The totals row sums every column over all rows, with the unit count in its name. It
			// is added even when statList is empty, with all values 0.
			HashMap<String, String> map3 = new HashMap<String, String>();
			map3.put("dwmc",  "\u5408\u8ba1("+countTMP+")");
			map3.put("fire", Fire+"");
			map3.put("firetmp", FireTMP+"");
			map3.put("fault", Fault+"");
			map3.put("faulttmp", FaultTMP+"");
			map3.put("false", False+"");
			map3.put("falsetmp", FalseTMP+"");
			map3.put("oorc", Oorc+"");
			map3.put("oorctmp", OorcTMP+"");
			map3.put("stop", Stop+"");
			map3.put("stoptmp", StopTMP+"");
			map3.put("BeginDatetime", BeginDatetime);
			map3.put("EndDateTime", EndDatetime);
			map3.put("type_id", rptype);
			map3.put("type", type);

			listData.add(map3);
			dialog.dismiss();

			// The adapter is built later in mUIhandler, after onPostExecute has returned.
			Message m = new Message();
			m.what = 1;
			mUIhandler.sendMessage(m);

		}
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh and load-more only end the widget's animation; no data is fetched.
		mPullDownView.RefreshComplete();
	}

	@Override
	public void onMore() {
		mPullDownView.notifyDidMore();
	}

	Handler mUIhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// The adapter's rptype is always "2" here, whatever rptype this screen was opened
				// with.
				adapter = new XFCxtjListAdapter(
						XFZhiduiMainActivity.this, listData);
				adapter.rptype=("2");
				mListView.setAdapter(adapter);
				break;

			default:
				break;
			}
		}
	};

	/**
	 * 点击跳转到具体的页面
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions are offset by one against listData (position - 1), so a position equal to
		// listData.size() is the appended totals row, which opens nothing.
		Intent intent = null;
		try {
			if(position==listData.size()){
				
			}else{
				// A name containing the parenthesised marker opens the area report with the text
				// before "(" as its firecompany; this screen's own firecompany is passed as
				// danweiCom.
				if(listData.get(position-1).get("dwmc").contains("(\u8f96\u533a)"))
				{
					intent = new Intent(this, XFXiaquMainActivity.class);
					intent.putExtra("rptype", "fhjd");
					intent.putExtra("firecompany",listData.get(position-1).get("dwmc").substring(0,listData.get(position-1).get("dwmc").indexOf("(")));
					intent.putExtra("companyname", "");
                    intent.putExtra("danweiCom",firecompany);
					startActivity(intent);
				}
				else
				{
					// Any other row opens the unit report, with the row's name as companyname. An
					// index error or a null name ends in the catch, and no screen opens.
					intent = new Intent(this, XFDanweiMainActivity.class);
					intent.putExtra("rptype", "lwdw");
					intent.putExtra("firecompany", firecompany);
					intent.putExtra("companyname", listData.get(position-1).get("dwmc"));
					startActivity(intent);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the five summary lines from the parsed lists: a heading with the period and total
	 * message count, then one line each for four categories.
	 */
	private void initViews(String rpstyle,List<CFSTMPTJDailyClass> statList,List<CFSTMPTJDailyDateTimeClass> statDateTimeList) {
		String dt1 = "";
		String dt2 = "";

		if (statDateTimeList.size() > 0) {
			dt1 = statDateTimeList.get(0).getBeginDatetime().toString();
			dt2 = statDateTimeList.get(0).getEndDateTime().toString();

		}

		int fz = 0;
		int dy = 0;
		int gz = 0;
		int xm = 0;

		// Each getter is wrapped so a failing row contributes 0 for that field; sName is read but
		// not used.
		for (int i = 0; i < statList.size(); i++) {
			CFSTMPTJDailyClass tmpTj = statList.get(i);
			try {
				String sName = tmpTj.getShortName();
			} catch (Exception e) {

			}
			int sfz = 0;
			int sfz1 = 0;
			try {
				sfz = tmpTj.getFire();
			} catch (Exception e) {

			}
			try {
				sfz1 = tmpTj.getFire_tmp();
			} catch (Exception e) {

			}

			int sdy = 0;
			int sdy1 = 0;
			try {
				sdy = tmpTj.getvFalse();
			} catch (Exception e) {

			}
			try {
				sdy1 = tmpTj.getvFalse_tmp();
			} catch (Exception e) {

			}
			int sgz = 0;
			int sgz1 = 0;
			try {
				sgz = tmpTj.getFault();
			} catch (Exception e) {

			}
			try {
				sgz1 = tmpTj.getFault_tmp();
			} catch (Exception e) {

			}
			int sxm = 0;
			int sxm1 = 0;
			try {
				sxm = tmpTj.getOorc();
			} catch (Exception e) {

			}
			try {
				sxm1 = tmpTj.getOorc_tmp();
			} catch (Exception e) {

			}

			// The fire and false values are read again outside the try blocks, so an exception
			// from those getters is no longer contained here.
			sfz = tmpTj.getFire();
			sfz1 = tmpTj.getFire_tmp();
			sdy = tmpTj.getvFalse();
			sdy1 = tmpTj.getvFalse_tmp();
			// The fire total counts only getFire, while the other three totals add both the plain
			// and tmp values. For example, fire 2, fire_tmp 1, vFalse 3 and vFalse_tmp 1 give fz 2
			// and dy 4.
			fz = fz + sfz;
			dy = dy + sdy + sdy1;
			gz = gz + sgz + sgz1;
			xm = xm + sxm + sxm1;
		}

		TextView tv_zbtj1 = (TextView) this
				.findViewById(R.id.item_scroll_totalsum1);
		TextView tv_zbtj2 = (TextView) this
				.findViewById(R.id.item_scroll_totalsum2);
		TextView tv_zbtj3 = (TextView) this
				.findViewById(R.id.item_scroll_totalsum3);
		TextView tv_zbtj4 = (TextView) this
				.findViewById(R.id.item_scroll_totalsum4);
		TextView tv_zbtj5 = (TextView) this
				.findViewById(R.id.item_scroll_totalsum5);

		// All five lines are cleared first, so nothing from the previous load stays if no date
		// label is set below.
		tv_zbtj1.setText("");
		tv_zbtj2.setText("");
		tv_zbtj3.setText("");
		tv_zbtj4.setText("");
		tv_zbtj5.setText("");

		// Renames the list's name-column header for "zhidui" and "fhjd".
		if(rpstyle.equals("zhidui")||rpstyle.equals("fhjd"))
		{
			tv_cxtj_dwmc.setText("\u5355\u4f4d\u540d\u79f0");
		}

		// The date strings are sliced at fixed offsets 0-4, 5-7 and 8-10, so a yyyy-MM-dd prefix
		// is expected. A shorter string throws, the error is printed, and the label stays empty.
		if (rpstyle.equals("zd") || rpstyle.equals("zhidui")) {
			try {
				if (type.equals("1")) {
					if (statDateTimeList.size() > 0) {
						dt1 = statDateTimeList.get(0).getBeginDatetime()
								.toString();

						tv_zbtj1.setText("");
						tv_zbtj1.setText(dt1.substring(0, 4) + "\u5e74"
								+ dt1.substring(5, 7) + "\u6708" + dt1.substring(8, 10)
								+ "\u65e5");
					}
				} else {

					if (statList.size() > 0) {
						dt1 = statList.get(0).getBeginDatetime().toString();
						dt2 = statList.get(0).getEndDateTime().toString();
						tv_zbtj1.setText("");
						// Types "2" and "5" show a start-to-end range, "3" year and month, "4" the
						// year only; daily reports use the date-time block instead.
						if (type.equals("2")||type.equals("5")) {
							tv_zbtj1.setText(dt1.substring(0, 4) + "\u5e74"
									+ dt1.substring(5, 7) + "\u6708"
									+ dt1.substring(8, 10) + "\u65e5" + "\u81f3"
									+ dt2.substring(0, 4) + "\u5e74"
									+ dt2.substring(5, 7) + "\u6708"
									+ dt2.substring(8, 10) + "\u65e5");
						}else if (type.equals("3")) {
							tv_zbtj1.setText(dt1.substring(0, 4) + "\u5e74"
									+ dt1.substring(5, 7) + "\u6708 ");
						} else if (type.equals("4")) {
							tv_zbtj1.setText(dt1.substring(0, 4) + "\u5e74 ");
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (rpstyle.equals("fhjd")) {
			try {
				if (type.equals("1")) {
					if (statDateTimeList.size() > 0) {
						dt1 = statDateTimeList.get(0).getBeginDatetime()
								.toString();

						tv_zbtj1.setText("");
						tv_zbtj1.setText(dt1.substring(0, 4) + "\u5e74"
								+ dt1.substring(5, 7) + "\u6708" + dt1.substring(8, 10)
								+ "\u65e5");
					}
				} else {

					if (statList.size() > 0) {
						dt1 = statList.get(0).getBeginDatetime().toString();
						dt2 = statList.get(0).getEndDateTime().toString();
						tv_zbtj1.setText("");
						if (type.equals("2")) {
							tv_zbtj1.setText(dt1.substring(0, 4) + "\u5e74"
									+ dt1.substring(5, 7) + "\u6708"
									+ dt1.substring(8, 10) + "\u65e5" + "\u81f3"
									+ dt2.substring(0, 4) + "\u5e74"
									+ dt2.substring(5, 7) + "\u6708"
									+ dt2.substring(8, 10) + "\u65e5");
						} else if (type.equals("3")) {
							tv_zbtj1.setText(dt1.substring(0, 4) + "\u5e74"
									+ dt1.substring(5, 7) + "\u6708 ");
						} else if (type.equals("4")) {
							tv_zbtj1.setText(dt1.substring(0, 4) + "\u5e74 ");
						} else if (type.equals("5")) {
							tv_zbtj1.setText(dt1.substring(0, 4) + "\u5e74"
									+ dt1.substring(5, 7) + "\u6708"
									+ dt1.substring(8, 10) + "\u65e5" + "\u81f3"
									+ dt2.substring(0, 4) + "\u5e74"
									+ dt2.substring(5, 7) + "\u6708"
									+ dt2.substring(8, 10) + "\u65e5");
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Both forms append the total message count fz+gz+dy+xm; only the non-"fhjd" form puts
		// firecompany in front.
		if ("fhjd".equals(rpstyle)) {

			tv_zbtj1.setText(tv_zbtj1.getText() + " \u201d" + app.getSp_xxhzpara1()
					+ "\u201c\u5171\u6536\u5230\u4fe1\u606f" + String.valueOf(fz + gz + dy + xm) + "\u6761");

		} else {
			tv_zbtj1.setText(this.firecompany + " " + tv_zbtj1.getText()
					+ " \u201d" + app.getSp_xxhzpara1() + "\u201c\u5171\u6536\u5230\u4fe1\u606f"
					+ String.valueOf(fz + gz + dy + xm) + "\u6761");
		}


		// The category lines use the totals from the loop above, so their sum equals the count in
		// the heading.
		tv_zbtj2.setText("1.\u771f\u5b9e\u706b\u8b66:" + String.valueOf(fz) + "\u6761" + " ;");
		tv_zbtj3.setText("2.\u8bef\u62a5\u4fe1\u606f:" + String.valueOf(dy) + "\u6761" + ";");
		tv_zbtj4.setText("3.\u6545\u969c\u4fe1\u606f:" + String.valueOf(gz) + "\u6761" + " ;");
		tv_zbtj5.setText("4.\u5f00\u5173\u673a\u4fe1\u606f:" + String.valueOf(xm) + "\u6761" + ";");

	}

	/**
	 * Writes to tv_title_name, so it may only be called after initView.
	 */
	private void setTitle(String title) {

		tv_title_name.setText(title);
	}

	// 切换报表类型按钮的选中背景
	public void selectindex(int index) {
		// Index 1, 3 or 4 highlights the rb, yb or jb button and resets the other two; index 2
		// resets all three. Any other value changes nothing.
		if (index == 1) {
			btn_oa_home_rb.setBackgroundResource(R.drawable.popupindex);
			btn_oa_home_yb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_jb.setBackgroundResource(R.drawable.tab_l_select_item);
		}
		if (index == 2) {
			btn_oa_home_rb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_yb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_jb.setBackgroundResource(R.drawable.tab_l_select_item);
		}
		if (index == 3) {
			btn_oa_home_rb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_yb.setBackgroundResource(R.drawable.popupindex);
			btn_oa_home_jb.setBackgroundResource(R.drawable.tab_l_select_item);
		}
		if (index == 4) {
			btn_oa_home_rb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_yb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_jb.setBackgroundResource(R.drawable.popupindex);
		}

	}

}
