/*
 * Shows a daily alarm-statistics report as a table whose rows scroll sideways together. onCreate
 * reads the report type and names from the intent and fetches the report XML on a worker thread.
 * It parses that XML into row objects and a date record, then sets the title and calls initViews
 * on the UI thread. initViews turns each row into a map, totals six columns into summary lines and
 * binds the maps through ScrollAdapter. Each horizontal scroll view is kept in mHScrollViews so
 * that onScrollChanged can move them as one. Tapping a title cell reopens this activity one level
 * down, from zd to zhidui and from zhidui to lwdw.
 */
package com.quavazo.xxhz.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.torvato.datahandling.analyse.analyseXml;
import com.torvato.datahandling.request.method.service_xxhz;
import com.torvato.form_1.entity.CFSTMPTJDailyClass;
import com.torvato.form_1.entity.CFSTMPTJDailyDateTimeClass;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.main.R;
import com.quavazo.overwrite.zhiduiHScrollView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public class Xxhz_ZhiduiActivity extends Activity {
    
	/**
	 * Holds the header first, then one entry for each inflated row view; entries are added here
	 * but never removed.
	 */
	protected List<zhiduiHScrollView> mHScrollViews = new ArrayList<zhiduiHScrollView>();
	/**
	 * The one view that onScrollChanged leaves in place while syncing the others.
	 */
	public  HorizontalScrollView mTouchView;
	private ListView mListView;
	private Cfs119Class app;
    private String rptype,firecompany,companyname,province;
    /**
     * Starts as an empty list and is replaced by the parser's list after a good fetch; initViews
     * reads it in either case.
     */
    private List<CFSTMPTJDailyClass> Ltjdcs = new ArrayList<CFSTMPTJDailyClass>();
	/**
	 * Stays null until parsed; only its first entry is read, for the begin date shown in the
	 * title.
	 */
	private List<CFSTMPTJDailyDateTimeClass> Ltjddtcs;
	
	
	
	
    /**
     * rptype, firecompany, companyname and province must all be set before the worker thread
     * starts, because the thread reads them.
     */
    @SuppressWarnings("unchecked")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //使标题居中
		 TextView titleTextView = (TextView) findViewById(android.R.id.title);
		 titleTextView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);

 
        setContentView(R.layout.activity_xxhz_zhidui);
        // The shared application object supplies the server address, the account and password, the
        // region, and the report label used in the summary.
        app=Cfs119Class.getInstance();
        Intent intent_zhidui=getIntent();
		rptype=intent_zhidui.getStringExtra("rptype"); //日报类型
		firecompany=intent_zhidui.getStringExtra("firecompany");
		companyname=intent_zhidui.getStringExtra("companyname");
		//当前登录行政区域是否存在“市”或“省”字样，存在则去除
		if(app.getCi_province().endsWith("省")|
				app.getCi_province().endsWith("市"))
			province=app.getCi_province().substring(0, app.getCi_province().length()-1);
		else
			province=app.getCi_province();
		
		// rptype must be zhidui, lwdw or zd; any other value leaves Ltjdcs empty when initViews
		// runs.
		// The report is fetched on a worker thread, not on the UI thread; the title and the views
		// are set back on the UI thread.
		new Thread(() -> {
			// Each branch calls a different request but handles the reply the same way: a
			// branch-specific reader builds the rows and read_CFSTMPTJDailyDateTime_XML builds the
			// date record.
			if(rptype.equals("zhidui")){
				String resString_Zhidui;
				analyseXml analyseX = new analyseXml();
				//返回⽀队的今⽇火警信息以及各单位的合计信息
				service_xxhz ws_zhidui= new service_xxhz(app.getComm_ip());
				resString_Zhidui=ws_zhidui.getCFSTMPTJDailyNewByZhidui(firecompany,
						app.getUi_userAccount(), app.getUi_userPwd());
				try {
					//读取XML字符串，获取CFSTMPTJDailyClass类的数据
					Ltjdcs=analyseX.read_CFSTMPTJDailyNewByZhidui_XML(resString_Zhidui);
					//读取XML字符串，获取CFSTMPTJDailyDateTimeClass类的数据
					Ltjddtcs=analyseX.read_CFSTMPTJDailyDateTime_XML(resString_Zhidui);
					if(Ltjddtcs.size()>0){ //当查询到有数据时，设置标题的起始日期
						// The begin time's text is sliced by position: year from 0 to 3, month
						// from 5 to 6 and day from 8 to 9. For example, "YYYY-MM-DD hh:mm:ss"
						// becomes YYYY年MM月DD日. Text shorter than 10 characters makes substring
						// throw, and neither catch clause covers that exception.
						String qsrq=Ltjddtcs.get(0).getBeginDatetime().toString();
						// qsrq is effectively final, so the lambda can capture it; setTitle is
						// posted to the UI thread because it touches views.
						runOnUiThread(() -> setTitle(qsrq.substring(0, 4)+"年"
								+qsrq.substring(5, 7)+"月"
								+qsrq.substring(8, 10)+"日"
								+ "  " + province + firecompany + "日报"));
					}
				} catch (IOException e) {
					// After a parse error Ltjdcs may still be empty, and initViews runs anyway.
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				}
			}else if(rptype.equals("lwdw")){
				String resString_Lwdw;
				analyseXml analyseX = new analyseXml();
				//返回联网单位的今⽇火警信息
				service_xxhz ws_lwdw= new service_xxhz(app.getComm_ip());
				// Sends companyname along with the company, account and password.
				resString_Lwdw=ws_lwdw.getCFSTMPTJDailyNewByLwdw(firecompany,
						companyname,app.getUi_userAccount(), app.getUi_userPwd());
				try {
					//读取XML字符串，获取CFSTMPTJDailyClass类的数据
					Ltjdcs=analyseX.read_CFSTMPTJDailyNewByLwdw_XML(resString_Lwdw);
					//读取XML字符串，获取CFSTMPTJDailyDateTimeClass类的数据
					Ltjddtcs=analyseX.read_CFSTMPTJDailyDateTime_XML(resString_Lwdw);
					if(Ltjddtcs.size()>0){ //当查询到有数据时，设置标题的起始日期
						String qsrq=Ltjddtcs.get(0).getBeginDatetime().toString();
						// This title joins province and companyname with a hyphen in place of the
						// company name.
						runOnUiThread(() -> setTitle(qsrq.substring(0, 4)+"年"
								+qsrq.substring(5, 7)+"月"
								+qsrq.substring(8, 10)+"日"
								+ "  " + province + "-" + companyname + "日报"));
					}
				} catch (IOException e) {
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				}
			}else if(rptype.equals("zd")){  //总队日报
				String resString_Zongdui;
				analyseXml analyseX = new analyseXml();
				//返回总队的今⽇火警信息以及各支队的合计信息
				service_xxhz ws_zongdui= new service_xxhz(app.getComm_ip());
				resString_Zongdui=ws_zongdui.getCFSTMPTJDailyNewByZd(
						app.getUi_userAccount(), app.getUi_userPwd());
				try {
					//读取XML字符串，获取CFSTMPTJDailyClass类的数据
					Ltjdcs=analyseX.read_CFSTMPTJDailyNewByZd_XML(resString_Zongdui);
					//读取XML字符串，获取CFSTMPTJDailyDateTimeClass类的数据
					Ltjddtcs=analyseX.read_CFSTMPTJDailyDateTime_XML(resString_Zongdui);
					if(Ltjddtcs.size()>0){ //当查询到有数据时，设置标题的起始日期
						String qsrq=Ltjddtcs.get(0).getBeginDatetime().toString();
						// The zd title carries only the province and no company name.
						runOnUiThread(() -> setTitle(qsrq.substring(0, 4)+"年"
								+qsrq.substring(5, 7)+"月"
								+qsrq.substring(8, 10)+"日"
								+ "  " + province + "总队日报"));
					}
				} catch (IOException e) {
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				}
			}

			// The views are filled back on the UI thread.
			runOnUiThread(() -> initViews(rptype,Ltjdcs));
		}).start();
		

		
    }
	
	/**
	 * Fills the header label, the list and four summary lines from the parsed rows, and must run
	 * on the UI thread after setContentView. An empty list gives an empty table and totals of 0.
	 */
	private void initViews(String rptype,List<CFSTMPTJDailyClass> Ltjdcs) {	
		
		TextView titlename=(TextView)findViewById(R.id.item_scroll_titlename);
        // The header names what the first column holds for each report type; with any other rptype
        // the label keeps its layout text.
        if(rptype.equals("zhidui"))
        	titlename.setText("单位名称");
        else if(rptype.equals("lwdw"))
        	titlename.setText("设备编号");
        else if(rptype.equals("zd"))
        	titlename.setText("支队名称");
        
		
		// Sum1 counts all fire-related messages, Sum2 Fire, Sum3 Fire_tmp, Sum4 vFalse plus
		// vFalse_tmp, Sum5 faults and Sum6 Oorc plus Oorc_tmp.
		int Sum1 = 0,Sum2 = 0,Sum3 = 0, Sum4 = 0,Sum5 = 0,Sum6 = 0;
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		zhiduiHScrollView head = (zhiduiHScrollView) findViewById(R.id.item_scroll_title);


		// The header is added first, so each row inflated later copies its scroll offset through
		// addHViews.
		mHScrollViews.add(head);
		
		
		Map<String, Object> map;
		mListView = (ListView) findViewById(R.id.scroll_list);
		String tmpString = "";
		CFSTMPTJDailyClass tjdc = null; 
		// Each row object becomes one map with the keys title and data_1 to data_6, which are the
		// keys the adapter binds below.
		for (int i = 0; i < Ltjdcs.size(); i++) {
			map = new HashMap<String, Object>();
			tjdc = Ltjdcs.get(i);
            
			// The title cell shows the short name, the monitor ID or the location, depending on
			// the report type, with newline characters removed.
			if(rptype.equals("zhidui")){
				tmpString = (String) tjdc.getShortName();
				tmpString = tmpString.replace("\n", "");
				map.put("title", tmpString);
			}else if(rptype.equals("lwdw")){
				tmpString = (String) tjdc.getMonitorID();
				tmpString = tmpString.replace("\n", "");
				map.put("title", tmpString);
			}else if(rptype.equals("zd")){
				tmpString = (String) tjdc.getLOCATION();
				tmpString = tmpString.replace("\n", "");
				map.put("title", tmpString);
			}
			
			try {
				tjdc.getFire();
			} catch (Exception e) {
			}
			
			try {
				tjdc.getFire_tmp();
			} catch (Exception e) {
			}
			
			try {
				tjdc.getvFalse();
			} catch (Exception e) {
			}
			
			try {
				tjdc.getvFalse_tmp();
			} catch (Exception e) {
			}
			
			try {
				tjdc.getFault();
			} catch (Exception e) {
			}
			
			try {
				tjdc.getFault_tmp();
			} catch (Exception e) {
			}
			
			try {
				tjdc.getOorc();
			} catch (Exception e) {
			}
			try {
				tjdc.getOorc_tmp();
			} catch (Exception e) {
			}
			

			// For example, Fire 2, Fire_tmp 1, vFalse 3 and vFalse_tmp 0 give data_1 "6", data_2
			// "2", data_3 "1" and data_4 "3".
			map.put("data_1", String.valueOf(tjdc.getFire()+tjdc.getFire_tmp()+tjdc.getvFalse()+tjdc.getvFalse_tmp()));
			Sum1=Sum1+tjdc.getFire()+tjdc.getFire_tmp()+tjdc.getvFalse()+tjdc.getvFalse_tmp();
			
			
			map.put("data_2", String.valueOf(tjdc.getFire()));
			Sum2=Sum2+tjdc.getFire();
			
			map.put("data_3",String.valueOf(tjdc.getFire_tmp()));
			Sum3=Sum3+tjdc.getFire_tmp();
			
			map.put("data_4",String.valueOf(tjdc.getvFalse()+tjdc.getvFalse_tmp()));
			Sum4=Sum4+tjdc.getvFalse()+tjdc.getvFalse_tmp();
			
			// The regular and _tmp counts are merged into a single column for faults and for Oorc.
			map.put("data_5",String.valueOf(tjdc.getFault()+tjdc.getFault_tmp()));
			Sum5=Sum5+tjdc.getFault()+tjdc.getFault_tmp();
			
			map.put("data_6",String.valueOf(tjdc.getOorc()+tjdc.getOorc_tmp()));
			Sum6=Sum6+tjdc.getOorc()+tjdc.getOorc_tmp();

			data.add(map);
		}


		// from and to are matched by index, so title goes to item_title and each data_n goes to
		// item_datan.
		ScrollAdapter adapter = new ScrollAdapter(this, data,
				R.layout.activity_xxhz_zhidui_item, new String[] { "title",
				"data_1", "data_2", "data_3", "data_4", "data_5",
				"data_6", }, new int[] { R.id.item_title, R.id.item_data1,
				R.id.item_data2, R.id.item_data3, R.id.item_data4,
				R.id.item_data5, R.id.item_data6 });

		mListView.setAdapter(adapter);		
	
		
		TextView totalSum1 = (TextView) findViewById(R.id.item_scroll_totalsum1);
		TextView totalSum2 = (TextView) findViewById(R.id.item_scroll_totalsum2);
		TextView totalSum3 = (TextView) findViewById(R.id.item_scroll_totalsum3);
		TextView totalSum4 = (TextView) findViewById(R.id.item_scroll_totalsum4);
		

		// The total is Sum2+Sum3+Sum4+Sum5+Sum6, which equals Sum1+Sum5+Sum6. The unit count is
		// the number of rows, so the sample row above with faults 4 and Oorc 1 reads as 11
		// messages from 1 unit.
		totalSum1.setText("    “"+app.getSp_xxhzpara1()+"”共收到信息 "+String.valueOf(Sum2+Sum3+Sum5+Sum4+Sum6)+" 条涉及 "
							+String.valueOf(Ltjdcs.size())+" 家单位:");
		totalSum2.setText("1.疑似火警信息"+String.valueOf(Sum1)+"条(真实火警信息"+String.valueOf(Sum2)+"条;未处理火警信息"+String.valueOf(Sum3)+"条;误报火警信息"+String.valueOf(Sum4)+"条)");
		totalSum3.setText("2.故障信息"+String.valueOf(Sum5)+"条");
		totalSum4.setText("3.开关机信息"+String.valueOf(Sum6)+"条");
	}

    /**
     * Set only in the zhidui report: it opens an lwdw report for the tapped unit and keeps the
     * current firecompany.
     */
    protected View.OnClickListener zhiduiclickListener = new View.OnClickListener() { 
    	
        public void onClick(View v) { 
        	
        	
            // The listener is on every cell in the row, so this check lets only the title cell
            // open the next report.
            if(v.getId()==R.id.item_title){

        		TextView  tmp=(TextView)v;
				//调用intent组装器启动新Activity：
				Intent intent_zhidui=new Intent();
				//设置组装器的启动Activity
				intent_zhidui.setClass(Xxhz_ZhiduiActivity.this, Xxhz_ZhiduiActivity.class);
				//按Key-Value格式传参
				intent_zhidui.putExtra("rptype", "lwdw");
				intent_zhidui.putExtra("firecompany",firecompany);
				// The cell text is the short name without newlines, as set in initViews.
				intent_zhidui.putExtra("companyname",tmp.getText());
				startActivity(intent_zhidui);
            	
            }
            
        } 
    };
    
	/**
	 * Set only in the zd report: it opens a zhidui report that uses the tapped row's location as
	 * firecompany.
	 */
	protected View.OnClickListener zdclickListener = new View.OnClickListener() { 
    	
        public void onClick(View v) { 
            if(v.getId()==R.id.item_title){

        		TextView  tmp=(TextView)v;
				//调用intent组装器启动新Activity：
				Intent intent_zhidui=new Intent();
				//设置组装器的启动Activity
				intent_zhidui.setClass(Xxhz_ZhiduiActivity.this, Xxhz_ZhiduiActivity.class);
				//按Key-Value格式传参
				intent_zhidui.putExtra("rptype", "zhidui");
				intent_zhidui.putExtra("firecompany",tmp.getText());
				// Left empty because the zhidui request and its title do not read companyname.
				intent_zhidui.putExtra("companyname","");
				startActivity(intent_zhidui);

            }
            
        } 
    };	

	/**
	 * Registers a new row's scroll view and aligns it with the most recently registered one. For
	 * example, if that view sits at scrollX 120, a scrollTo(120, 0) is posted through mListView
	 * and runs later on the UI thread, not during getView.
	 */
	public void addHViews(final zhiduiHScrollView hScrollView) {
		if (!mHScrollViews.isEmpty()) {
			int size = mHScrollViews.size();
			final int scrollX = mHScrollViews.get(size - 1).getScrollX();
			// At scrollX 0 a new row already matches, so nothing is posted.
			if (scrollX != 0) {
				mListView.post(new Runnable() {
					@Override
					public void run() {
						hScrollView.scrollTo(scrollX, 0);
					}
				});
			}
		}
		mHScrollViews.add(hScrollView);
	}

	/**
	 * Moves each registered scroll view except mTouchView to (l, t) with a smooth scroll.
	 */
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		//同步其余各行的横向滚动位置
		for (zhiduiHScrollView scrollView : mHScrollViews) {
			if (mTouchView != scrollView)
				scrollView.smoothScrollTo(l, t);
		}
	}

	/**
	 * Inflates rows itself so that each new row's scroll view is registered and its cells get
	 * listeners; the row's cells are stored in a View[] as the view's tag.
	 */
	class ScrollAdapter extends SimpleAdapter {

		private Context context;
		private int[] to;
		private String[] from;
		private List<? extends Map<String, ?>> datas;
		private int res;

		public ScrollAdapter(Context context,
				List<? extends Map<String, ?>> data, int resource,
				String[] from, int[] to) {
			super(context, data, resource, from, to);
			this.context = context;
			datas = data;
			res = resource;
			this.from = from;
			this.to = to;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// This runs only for newly inflated views. A recycled view keeps its listeners and its
			// place in mHScrollViews, so registrations follow the views created, not the list
			// positions.
			if (view == null) {
				view = LayoutInflater.from(context).inflate(res, null);
				addHViews((zhiduiHScrollView) view.findViewById(R.id.item_scroll));
				View[] holders = new View[to.length];
				View tmpview ;
				for (int i = 0; i < to.length; i++) {
					tmpview = view.findViewById(to[i]);
					// lwdw rows get no click listener at all.
					if(rptype.equals("zhidui")){
						tmpview.setOnClickListener(zhiduiclickListener);
					}else if(rptype.equals("zd")){
						tmpview.setOnClickListener(zdclickListener);
					}
					holders[i] = tmpview;
				}
				view.setTag(holders);
			}
			View[] holders = (View[]) view.getTag();
			// Each from key must map to a non-null value or toString throws; every row map built
			// by initViews holds all seven keys.
			for (int i = 0, len = holders.length; i < len; i++) {
				((TextView) holders[i]).setText(datas.get(position)
						.get(from[i]).toString());
			}
			return view;
		}
	}	





	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.xxhz_zhidui, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

}
