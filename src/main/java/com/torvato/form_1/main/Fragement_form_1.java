/*
 * Displays a fire-alarm statistics report (统计报表) as a table with a summary header, fetched from
 * one of two web services depending on the report level in rptype and the configured server
 * address. On creation it reads the fragment arguments and starts getDataTask. The task builds the
 * request from the shared fields type, flg, bgtime, endtime, firecompany and companyname, parses
 * the XML reply into statList, and onPostExecute turns that into listData rows plus a totals row
 * before mUIhandler installs the adapter. Tab buttons, swipe callbacks and the date pickers only
 * change those shared fields and start a new task. Tapping a row either opens a deeper report
 * activity or, for 街道 and 社区 rows, narrows rptype and companyname and reloads in place.
 */
package com.torvato.form_1.main;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.datahandling.analyse.analyseXml;
import com.torvato.datahandling.request.method.service_cfs_zhaotong;
import com.torvato.datahandling.request.method.service_xxhz;
import com.torvato.form_1.adapter.XFCxtjListAdapter;
import com.torvato.form_1.entity.CFSTMPTJDailyClass;
import com.torvato.form_1.entity.CFSTMPTJDailyDateTimeClass;
import com.torvato.form_1.item.XFDanweiMainActivity;
import com.torvato.form_1.item.XFXiaquMainActivity;
import com.torvato.form_1.item.XFZhiduiMainActivity;
import com.torvato.jiance.entity.CFS_FAtDailyNew30ByZnjj_ssxxClass;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.main.slidingmenu.SlidMenuActivity;
import com.util.ComApplicaUtil;
import com.util.dialog.dialogUtil2;
import com.util.share.ScreenShot;
import com.util.share.ShareUtil;
import com.util.slidingmenuutil.CustomViewAbove;
import com.util.slidingmenuutil.SlidingMenu;
import com.quavazo.main.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 *
 * 统计报表
 *
 */
public class Fragement_form_1 extends Fragment implements View.OnClickListener,
		PullDownView.OnPullDownListener, AdapterView.OnItemClickListener {
	public Button btn_oa_home_rb;// 日报
	public Button btn_oa_home_zb;// 周报
	public Button btn_oa_home_yb;// 月报
	public Button btn_oa_home_jb;// 年报
	public Button btn_qd;
	public Button btn_qx;
	private int typeId = 103;
	public int curPage = 1;
	public int zou = 1;
	public int yue = 1;
	public int nian = 1;
	public int pageSize = 15;
	Activity activity;

	public TextView tv_title;
	private TextView txt_title;

	private RelativeLayout linearLayout1, relativeLayout1;
	private LinearLayout ll_back;
	private TextView tv_endtime;
	private TextView tv_endtime1;
	private TextView tv_bgtime;
	private TextView tv_bgtime1;
	private ImageView iv_qr_code;
	private TextView tv_action;
	/**
	 * Report period code sent to the service: "1" daily (the default), "3" monthly, "4" yearly,
	 * and "5" for the range confirmed with btn_qd or a single picked date.
	 */
	private String type = "1";
	private int CurrScreen = 1;
	public Button ttn_bgtime;
	/**
	 * Start and end dates hold the placeholder prompt, an empty string, or yyyy-MM-dd text written
	 * by dateListener or endListener. getDataTask turns any text containing 请选择 into "" before
	 * sending, and the iv_qr_code picker reuses bgtime only when it contains a dash.
	 */
	String bgtime = "请选择开始日期";
	String endtime = "请选择结束日期";

	private Cfs119Class app;
	private TextView tv_show_menu;
	private PullDownView mPullDownView;
	private ListView mListView;

	private ArrayList<HashMap<String, String>> listData;
	private XFCxtjListAdapter adapter;

	private dialogUtil2 dialog;

	/**
	 * Report level that picks the service call, the row label suffix and the header layout. The
	 * values handled here are zd, zhidui, fhjd, jiedao, shequ and danwei; it starts from the
	 * rptype argument and changes to jiedao or shequ on drill-down.
	 */
	private String rptype;
	private String firecompany;// 父公司
	private String companyname;
	/**
	 * Set when a single date was picked through dateListener. While it is true, the zd/zhidui and
	 * fhjd requests pass period "5" with bgtime and endtime instead of type, and parse the reply
	 * with the range reader. Tab changes and swipes clear it.
	 */
	private boolean flg = false;
	private View rootView;

	private List<CFS_FAtDailyNew30ByZnjj_ssxxClass> zsList;
	private List<CFS_FAtDailyNew30ByZnjj_ssxxClass> alarmSummaryList;
	/**
	 * Rows of the last response, one per unit. doInBackground replaces it with an empty list
	 * first, so a failed request or parse leaves only the totals row. listData entries keep the
	 * same order, which onItemClick relies on when it reads statList.get(position - 1).
	 */
	private List<CFSTMPTJDailyClass> statList;
	/**
	 * Filled only for the daily report without a picked date, parsed from the same XML. In every
	 * other case it keeps whatever the previous load left, and it starts as null.
	 */
	private List<CFSTMPTJDailyDateTimeClass> statDateTimeList;
	private TextView tv_cxtj_dwmc;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity is kept for the dialogs, intents, sharing and screenshot below, which
		// use it rather than getActivity().
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept across onCreateView calls, so returning to this fragment
		// reuses it. View lookup, listener registration and a fresh data load still run every
		// time.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_form1, null);
		}
		// Order matters: initNew must provide app before initData reads its server address, and
		// initView must bind the views that the task's onPostExecute and initViews write to.
		initNew();
		initView();
		initData();
		return rootView;
	}

	private void initNew() {
		app = Cfs119Class.getInstance();
		dialog = new dialogUtil2(getActivity());
	}

	private void initView() {
		iv_qr_code = (ImageView) rootView.findViewById(R.id.iv_qr_code);
		iv_qr_code.setBackgroundResource(R.drawable.sign_list_2);
		iv_qr_code.setOnClickListener(this);
		tv_title = (TextView) rootView.findViewById(R.id.tv_title);
		tv_title.setText("统计报表");
		relativeLayout1 = (RelativeLayout) rootView
				.findViewById(R.id.relativeLayout1);
		tv_cxtj_dwmc = (TextView) rootView.findViewById(R.id.tv_cxtj_dwmc);
		ll_back = (LinearLayout) rootView.findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		tv_action = (TextView) rootView.findViewById(R.id.tv_action);
		tv_action.setBackgroundResource(R.drawable.share_share);
		tv_action.setOnClickListener(this);
		linearLayout1 = (RelativeLayout) rootView
				.findViewById(R.id.linearLayout1);
		tv_bgtime = (TextView) rootView.findViewById(R.id.tv_bgtime);
		tv_bgtime.setOnClickListener(this);
		tv_bgtime1 = (TextView) rootView.findViewById(R.id.tv_bgtime);
		tv_bgtime1.setOnClickListener(this);
		tv_endtime = (TextView) rootView.findViewById(R.id.tv_endtime);
		tv_endtime.setOnClickListener(this);
		tv_endtime1 = (TextView) rootView.findViewById(R.id.tv_endtime1);
		tv_endtime1.setOnClickListener(this);
		btn_qd = (Button) rootView.findViewById(R.id.btn_qd);
		btn_qx = (Button) rootView.findViewById(R.id.btn_qx);
		btn_qd.setOnClickListener(this);
		btn_qx.setOnClickListener(this);
		btn_oa_home_rb = (Button) rootView.findViewById(R.id.btn_oa_home_rb);
		btn_oa_home_zb = (Button) rootView.findViewById(R.id.btn_oa_home_zb);
		btn_oa_home_yb = (Button) rootView.findViewById(R.id.btn_oa_home_yb);
		btn_oa_home_jb = (Button) rootView.findViewById(R.id.btn_oa_home_jb);
		btn_oa_home_rb.setOnClickListener(this);
		btn_oa_home_zb.setOnClickListener(this);
		btn_oa_home_yb.setOnClickListener(this);
		btn_oa_home_jb.setOnClickListener(this);
		// The list comes from the PullDownView wrapper, so its refresh and load-more callbacks and
		// its row clicks all return to this fragment.
		mPullDownView = (PullDownView) rootView
				.findViewById(R.id.fw_main_listview);
		mPullDownView.setOnPullDownListener(this);
		mListView = mPullDownView.getListView();
		mListView.setOnItemClickListener(this);

	}

	private void initData() {
		// The fragment must be created with arguments carrying rptype, firecompany and
		// companyname; null arguments throw here. rptype must also be non-null, because later
		// steps call rptype.equals on it.
		rptype = getArguments().getString("rptype");
		firecompany = getArguments().getString("firecompany");
		companyname = getArguments().getString("companyname");
		Log.i("统计汇总", firecompany + "|" + companyname);
		// CustomViewAbove.mEnabled is a static switch shared with the sliding-menu classes. This
		// screen clears it while showing, and onDestroy sets it back to true.
		CustomViewAbove.mEnabled = false;
		type = "1";
		// On the one server address matched here (the same check recurs in onItemClick,
		// getDataTask and onPostExecute), the query uses the logged-in company's short name
		// instead of the companyname argument.
		if (app.getComm_ip().equals("203.0.113.10:10137")) {
			companyname=app.getCi_companySName();
		}
		new getDataTask().execute();
	}

	/**
	 * Single-date listener for the iv_qr_code picker. It writes the same padded date into both
	 * bgtime and endtime and sets flg, so the next request asks for period "5" spanning that one
	 * date.
	 */
	DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// 防止同一次选择重复触发
			if (view.isShown()) {
				// The month arrives zero-based, so it is shifted by one, and both parts are padded
				// to two digits: monthOfYear 2 and dayOfMonth 7 give "-03-07".
				String mmstr = (monthOfYear + 1) + "";
				String dstr = dayOfMonth + "";
				if ((monthOfYear + 1) < 10) {
					mmstr = "0" + (monthOfYear + 1);
				}
				if (dayOfMonth < 10) {
					dstr = "0" + dayOfMonth;
				}
				bgtime = year + "-" + mmstr + "-" + dstr;
				endtime = year + "-" + mmstr + "-" + dstr;
				flg = true;
				new getDataTask().execute();
			}
		}

	};
	/**
	 * End-date listener for the custom range panel. It only stores and shows endtime and does not
	 * reload; btn_qd does that.
	 */
	DatePickerDialog.OnDateSetListener endListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			String mmstr = (monthOfYear + 1) + "";
			String dstr = dayOfMonth + "";
			if ((monthOfYear + 1) < 10) {
				mmstr = "0" + (monthOfYear + 1);
			}
			if (dayOfMonth < 10) {
				dstr = "0" + dayOfMonth;
			}
			endtime = year + "-" + mmstr + "-" + dstr;
			tv_endtime.setText(endtime);
		}
	};

	/**
	 * Depth-first search of a view tree for the first DatePicker, used to reach the picker inside
	 * a DatePickerDialog's window. It returns null for a null group or when no picker is found.
	 */
	private DatePicker findDatePicker(ViewGroup group) {
		if (group != null) {
			for (int i = 0, j = group.getChildCount(); i < j; i++) {
				View child = group.getChildAt(i);
				if (child instanceof DatePicker) {
					return (DatePicker) child;
				} else if (child instanceof ViewGroup) {
					DatePicker result = findDatePicker((ViewGroup) child);
					if (result != null)
						return result;
				}
			}
		}
		return null;
	}

	@Override
	public void onClick(View v) {
		// Every picker opened here defaults to yesterday, taken from this calendar after stepping
		// back one day.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -1);
		Intent intent = new Intent();

		switch (v.getId()) {

		case R.id.tv_action:
			// savePic returns the saved file name; the code treats an empty name as failure and
			// shows a toast instead of sharing.
			String photName = ScreenShot.savePic(activity);
			if ("".equals(photName)) {
				ComApplicaUtil.show("截图失败");
			} else {
				ShareUtil.shareMsg(activity, "分享：统计报表", "", "", photName);
			}
			break;
		case R.id.ll_back:
			getActivity().finish();
			getActivity().overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			break;
		case R.id.tv_endtime:
			DatePickerDialog dialog2 = new DatePickerDialog(activity,
					endListener, c.get(Calendar.YEAR), // 年历
					c.get(Calendar.MONTH), // 月份：0-11
					c.get(Calendar.DAY_OF_MONTH)); // 天
			dialog2.setTitle("结束日期");
			dialog2.show();
			break;
		case R.id.tv_endtime1:
			DatePickerDialog dialog3 = new DatePickerDialog(activity,
					endListener, c.get(Calendar.YEAR), // 年历
					c.get(Calendar.MONTH), // 月份：0-11
					c.get(Calendar.DAY_OF_MONTH)); // 天
			dialog3.show();
			break;
		case R.id.btn_qd:
			// Both labels must have left their 请选择 placeholder text before a range query runs. The
			// check reads the visible label text, not bgtime or endtime.
			if (tv_bgtime.getText().toString().contains("请选择")) {
				ComApplicaUtil.show("请选择开始日期");
			} else if (tv_endtime.getText().toString().contains("请选择")) {
				ComApplicaUtil.show("请选择结束日期");
			} else {
				// Confirming switches to period "5" and highlights the daily tab. The labels are
				// reset and the panel hidden right after the task starts, which is harmless
				// because the task reads bgtime and endtime, not these labels.
				type = "5";
				selectindex(1);
				new getDataTask().execute();
				tv_endtime.setText("请选择结束日期");
				tv_bgtime.setText("请选择开始日期");
				linearLayout1.setVisibility(View.GONE);
			}

			break;
		case R.id.btn_qx:
			tv_bgtime.setText("请选择开始日期");
			tv_endtime.setText("请选择结束日期");
			linearLayout1.setVisibility(View.GONE);
			break;
		// Opens a picker matched to the current period type, prefilled with yesterday or with the
		// date in bgtime when it holds one. Any other type value, such as "5", opens nothing.
		case R.id.iv_qr_code:
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);
			if ("1".equals(type)) {
				if (bgtime.contains("-")) {
					// bgtime is expected as yyyy-MM-dd, and its month is made zero-based again for
					// the dialog. A value with fewer than three numeric dash-separated parts
					// throws here.
					String[] temp = bgtime.split("-");
					year = Integer.parseInt(temp[0]);
					month = Integer.parseInt(temp[1]) - 1;
					day = Integer.parseInt(temp[2]);
				}
				Dialog date_dialog = new DatePickerDialog(activity,
						dateListener, year, month, day);
				date_dialog.show();
				date_dialog.setTitle("请选择日期");
			} else if ("3".equals(type)) {
				// The monthly picker starts one month earlier than yesterday's month unless bgtime
				// supplies a date.
				int monthnow = month - 1;
				if (bgtime.contains("-")) {
					String[] temp = bgtime.split("-");
					year = Integer.parseInt(temp[0]);
					monthnow = Integer.parseInt(temp[1]) - 1;
					day = Integer.parseInt(temp[2]);
				}
				Dialog month_dialog = new DatePickerDialog(activity,
						dateListener, year, monthnow, day);
				month_dialog.show();
				month_dialog.setTitle("请选择月份");
				View dpView = month_dialog.getWindow().getDecorView();
				DatePicker dp = findDatePicker((ViewGroup) dpView);
				// The day field is hidden by walking the picker's inner layouts by fixed child
				// index (index 2), so this depends on the platform picker's internal view order.
				// When no DatePicker is found, the full picker stays visible.
				if (dp != null) {
					// 隐藏日的选择
					((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0))
							.getChildAt(2).setVisibility(View.GONE);
				}
			} else if ("4".equals(type)) {
				// The yearly picker starts one year before yesterday's year. Below, the children
				// at index 1 and index 2 are both hidden, so only the year stays visible.
				int yearnow = year - 1;
				if (bgtime.contains("-")) {
					String[] temp = bgtime.split("-");
					yearnow = Integer.parseInt(temp[0]);
					month = Integer.parseInt(temp[1]) - 1;
					day = Integer.parseInt(temp[2]);
				}
				Dialog year_dialog = new DatePickerDialog(activity,
						dateListener, yearnow, month, day);
				year_dialog.show();
				year_dialog.setTitle("请选择年");
				View dpView = year_dialog.getWindow().getDecorView();
				DatePicker dp = findDatePicker((ViewGroup) dpView);
				if (dp != null) {
					// 只保留年的选择
					((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0))
							.getChildAt(2).setVisibility(View.GONE);
					((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0))
							.getChildAt(1).setVisibility(View.GONE);

				}
			}
			break;
		// Each period tab highlights itself, clears bgtime so the picker falls back to yesterday,
		// clears flg so the tab's own period code is sent, and reloads.
		case R.id.btn_oa_home_rb:
			selectindex(1);
			type = "1";
			bgtime = "";
			flg = false;
			new getDataTask().execute();
			break;
		case R.id.btn_oa_home_yb:
			selectindex(3);
			type = "3";
			bgtime = "";
			flg = false;
			new getDataTask().execute();
			break;
		case R.id.btn_oa_home_jb:
			selectindex(4);
			type = "4";
			bgtime = "";
			flg = false;
			new getDataTask().execute();
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		CustomViewAbove.mEnabled = true;
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh only ends the refresh animation; it does not reload data.
		mPullDownView.RefreshComplete();

	}

	@Override
	public void onMore() {
		// Load-more is likewise acknowledged without fetching another page.
		mPullDownView.notifyDidMore();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {

			// Rows are read at position - 1, so a position equal to listData.size() maps to the
			// last entry. That entry is the 合计 totals row appended in onPostExecute; it has no
			// detail view, so the click is ignored.
			if (position != listData.size()) {

				// Users whose level is neither equal to 总队 nor contains 运维 drill down from a row
				// by its label suffix. The next branch repeats the same handling on the matched
				// server address even for those levels, and everyone else goes to the 支队 view.
				if (!app.getCi_companyTypeLevel().equals("总队")
						&& !app.getCi_companyTypeLevel().contains("运维")) {
					Intent intent;
					String snamezsdw = listData.get(position - 1)
							.get("dwmc");
					// (辖区) rows open the jurisdiction view with the label cut before the first
					// '(', so "ABC(辖区)" sends "ABC". The current firecompany is passed along as
					// danweiCom.
					if (snamezsdw.contains("(辖区)")) {
						intent = new Intent(activity,
								XFXiaquMainActivity.class);
						intent.putExtra("rptype", "fhjd");
						intent.putExtra("firecompany", listData
								.get(position - 1).get("dwmc")
								.substring(
										0,
										listData.get(position - 1)
												.get("dwmc").indexOf("(")));
						intent.putExtra("companyname", "");
						intent.putExtra("danweiCom", firecompany);
						startActivity(intent);
						getActivity().overridePendingTransition(
								R.anim.push_left_in, R.anim.push_left_out);
					} else if (snamezsdw.contains("(街道)")) {// 街道
						// 街道 and 社区 rows drill down in place: rptype and companyname change and
						// the same fragment reloads. The short name is read from statList, whose
						// order matches listData.
						rptype = "jiedao";
						companyname = statList.get(position - 1)
								.getShortName();
						new getDataTask().execute("");
					} else if (snamezsdw.contains("(社区)")) {// 社区
						rptype = "shequ";
						companyname = statList.get(position - 1)
								.getShortName();
						new getDataTask().execute("");
					} else {
						// Any other row is treated as a single unit and opens the unit view with
						// its full label as companyname.
						intent = new Intent(activity,
								XFDanweiMainActivity.class);
						intent.putExtra("rptype", "lwdw");
						intent.putExtra("firecompany", firecompany);
						intent.putExtra("companyname", listData
								.get(position - 1).get("dwmc"));
						startActivity(intent);
						getActivity().overridePendingTransition(
								R.anim.push_left_in, R.anim.push_left_out);
					}
				} else if (app.getComm_ip().equals("203.0.113.10:10137")) {
					Intent intent;
					String snamezsdw = listData.get(position - 1)
							.get("dwmc");
					if (snamezsdw.contains("(辖区)")) {
						intent = new Intent(activity,
								XFXiaquMainActivity.class);
						intent.putExtra("rptype", "fhjd");
						intent.putExtra("firecompany", listData
								.get(position - 1).get("dwmc")
								.substring(
										0,
										listData.get(position - 1)
												.get("dwmc").indexOf("(")));
						intent.putExtra("companyname", "");
						intent.putExtra("danweiCom", firecompany);
						startActivity(intent);
						getActivity().overridePendingTransition(
								R.anim.push_left_in, R.anim.push_left_out);
					} else if (snamezsdw.contains("(街道)")) {// 街道
						rptype = "jiedao";
						companyname = statList.get(position - 1)
								.getShortName();
						new getDataTask().execute("");
					} else if (snamezsdw.contains("(社区)")) {// 社区
						rptype = "shequ";
						companyname = statList.get(position - 1)
								.getShortName();
						new getDataTask().execute("");
					} else {
						intent = new Intent(activity,
								XFDanweiMainActivity.class);
						intent.putExtra("rptype", "lwdw");
						intent.putExtra("firecompany", firecompany);
						intent.putExtra("companyname", listData
								.get(position - 1).get("dwmc"));
						startActivity(intent);
						getActivity().overridePendingTransition(
								R.anim.push_left_in, R.anim.push_left_out);
					}

				} else {

					// Remaining levels open the 支队 view with the label cut before '('. A label
					// without '(' makes indexOf return -1, so substring throws and the catch below
					// drops the click.
					Intent intent = new Intent(activity,// 统计報表
							XFZhiduiMainActivity.class);// 从表格点击到支队监督
					intent.putExtra("rptype", "zhidui");
					intent.putExtra("firecompany", listData.get(position - 1)
							.get("dwmc")
							.substring(0,
									listData.get(position - 1).get("dwmc")
											.indexOf("(")));
					Log.i("统计汇总", intent.getStringExtra("firecompany"));
					intent.putExtra("companyname", "");
					startActivity(intent);
					getActivity().overridePendingTransition(
							R.anim.push_left_in, R.anim.push_left_out);

				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onclick() {

	}

	@Override
	public void onLongclick() {

	}

	private void setTitle(String mstr) {
		tv_title.setText(mstr);
	}

	/**
	 * Builds the adapter once onPostExecute posts message 1. adapter.rptype is "1" for 总队 or 运维
	 * levels and "3" for 支队, 监督, 街道 or 社区; for any other level it keeps the adapter's own value.
	 */
	Handler mUIhandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				adapter = new XFCxtjListAdapter(Fragement_form_1.this.activity,
						listData);
				if (app.getCi_companyTypeLevel().contains("总队")
						|| app.getCi_companyTypeLevel().contains("运维")) {
					adapter.rptype = "1";
				} else if (app.getCi_companyTypeLevel().contains("支队")) {
					adapter.rptype = "3";
				} else if (app.getCi_companyTypeLevel().contains("监督")) {
					adapter.rptype = "3";
				} else if (app.getCi_companyTypeLevel().contains("街道")) {
					adapter.rptype = "3";
				} else if (app.getCi_companyTypeLevel().contains("社区")) {
					adapter.rptype = "3";
				}
				mListView.setAdapter(adapter);
				break;
			}
		}
	};

	/**
	 * Fills the five summary labels above the table. The header line gets a period text from the
	 * first record's dates, then a prefix and grand total that depend on tptype. The other four
	 * labels show the category sums.
	 */
	private void initViews(String tptype,
			List<CFSTMPTJDailyClass> statList,
			List<CFSTMPTJDailyDateTimeClass> statDateTimeList) {
		// sumFire takes only getFire, while the false, fault and on/off sums also add their _tmp
		// counterparts. The header total adds all four: 3 + 5 + 2 + 1 gives 共收到信息11条.
		int sumFire = 0, sumFalse = 0, sumFault = 0, sumOorc = 0;
		List<CFSTMPTJDailyClass> statListTmp = statList;
		for (int i = 0; i < statListTmp.size(); i++) {
			CFSTMPTJDailyClass sumForm = statListTmp.get(i);
			int fire = sumForm.getFire();
			int fire_tmp = sumForm.getFire_tmp();
			int false1 = sumForm.getvFalse();
			int false_tmp = sumForm.getvFalse_tmp();
			sumFire += fire;
			sumFalse = sumFalse + false1 + false_tmp;
			sumFault = sumFault + sumForm.getFault() + sumForm.getFault_tmp();
			sumOorc = sumOorc + sumForm.getOorc() + sumForm.getOorc_tmp();
		}

		TextView totalsum1 = (TextView) rootView
				.findViewById(R.id.item_scroll_totalsum1);
		TextView totalsum2 = (TextView) rootView
				.findViewById(R.id.item_scroll_totalsum2);
		TextView totalsum3 = (TextView) rootView
				.findViewById(R.id.item_scroll_totalsum3);
		TextView totalsum4 = (TextView) rootView
				.findViewById(R.id.item_scroll_totalsum4);
		TextView totalsum5 = (TextView) rootView
				.findViewById(R.id.item_scroll_totalsum5);
		// Labels are cleared first, so a branch that finds no records leaves an empty period text
		// rather than the previous load's.
		totalsum1.setText("");
		totalsum2.setText("");
		totalsum3.setText("");
		totalsum4.setText("");
		totalsum5.setText("");

		if (rptype.equals("zhidui") || rptype.equals("fhjd")) {
			// 站队汇总，辖区统计
			tv_cxtj_dwmc.setText("单位名称");
		}

		// Date strings are cut at fixed offsets that assume a yyyy-MM-dd prefix, turning it into
		// yyyy年MM月dd日. A shorter string throws, and this try catches it after the label was
		// cleared, leaving the period empty.
		if (rptype.equals("zd") || rptype.equals("zhidui")) {
			try {
				// For the daily report, the period comes from statList when a single date was
				// picked, and otherwise from the separate date-time list parsed alongside the
				// daily rows.
				if (type.equals("1")) {
					if (flg) {
						if (statList.size() > 0) {
							String Date = statList.get(0).getBeginDatetime();
							String endDate = statList.get(0).getEndDateTime();
							totalsum1.setText("");
							totalsum1.setText(Date.substring(0, 4) + "年"
									+ Date.substring(5, 7) + "月 "
									+ Date.substring(8, 10) + "日");
						}
					} else {
						if (statDateTimeList.size() > 0) {
							String Date = statDateTimeList.get(0)
									.getBeginDatetime().toString();
							totalsum1.setText("");
							totalsum1.setText(Date.substring(0, 4) + "年"
									+ Date.substring(5, 7) + "月"
									+ Date.substring(8, 10) + "日");
						}
					}

				} else {
					// Other periods use the first record's begin and end dates: "2" and "5" show a
					// range joined by 至, "3" shows year and month, and "4" the year alone.
					if (statList.size() > 0) {
						String Date = statList.get(0).getBeginDatetime();
						String endDate = statList.get(0).getEndDateTime();
						totalsum1.setText("");
						switch (type) {
						case "2":
							totalsum1.setText(Date.substring(0, 4) + "年"
									+ Date.substring(5, 7) + "月"
									+ Date.substring(8, 10) + "日至"
									+ endDate.substring(0, 4) + "年"
									+ endDate.substring(5, 7) + "月"
									+ endDate.substring(8, 10) + "日");
							break;
						case "3":
							totalsum1.setText(Date.substring(0, 4) + "年"
									+ Date.substring(5, 7) + "月 ");
							break;
						case "4":
							totalsum1.setText(Date.substring(0, 4) + "年 ");
							break;
						case "5":
							totalsum1.setText(Date.substring(0, 4) + "年"
									+ Date.substring(5, 7) + "月"
									+ Date.substring(8, 10) + "日至"
									+ endDate.substring(0, 4) + "年"
									+ endDate.substring(5, 7) + "月"
									+ endDate.substring(8, 10) + "日");
							break;
						}
					}

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (rptype.equals("fhjd")) {
			// 辖区统计
			try {
				// Same period text as above for the jurisdiction level, here with a null check on
				// the date-time list.
				if (type.equals("1")) {
					if (flg) {
						if (statList.size() > 0) {
							String Date = statList.get(0).getBeginDatetime();
							totalsum1.setText(Date.substring(0, 4) + "年"
									+ Date.substring(5, 7) + "月"
									+ Date.substring(8, 10) + "日");
						}
					} else if (statDateTimeList != null && statDateTimeList.size() > 0) {
						String Date = statDateTimeList.get(0)
								.getBeginDatetime().toString();
						totalsum1.setText("");
						totalsum1.setText(Date.substring(0, 4) + "年"
								+ Date.substring(5, 7) + "月"
								+ Date.substring(8, 10) + "日");
					}
				} else {
					if (statList.size() > 0) {
						String Date = statList.get(0).getBeginDatetime();
						String endDate = statList.get(0).getEndDateTime();
						totalsum1.setText("");
						switch (type) {
						case "2":
							totalsum1.setText(Date.substring(0, 4) + "年"
									+ Date.substring(5, 7) + "月"
									+ Date.substring(8, 10) + "日至"
									+ endDate.substring(0, 4) + "年"
									+ endDate.substring(5, 7) + "月"
									+ endDate.substring(8, 10) + "日");
							break;
						case "3":
							totalsum1.setText(Date.substring(0, 4) + "年"
									+ Date.substring(5, 7) + "月 ");
							break;
						case "4":
							totalsum1.setText(Date.substring(0, 4) + "年 ");
							break;
						case "5":
							totalsum1.setText(Date.substring(0, 4) + "年"
									+ Date.substring(5, 7) + "月"
									+ Date.substring(8, 10) + "日至"
									+ endDate.substring(0, 4) + "年"
									+ endDate.substring(5, 7) + "月"
									+ endDate.substring(8, 10) + "日");
							break;
						}
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (rptype.equals("jiedao")) {
			// 社区统计= 街道汇总

			if (type.equals("1")) {
				// For the 街道 level, the daily report prefers the date-time list and falls back to
				// statList's first record.
				if ((statDateTimeList != null) && (statDateTimeList.size() > 0)) {
					String Date = statDateTimeList.get(0).getBeginDatetime()
							.toString();
					totalsum1.setText("");
					totalsum1.setText(Date.substring(0, 4) + "年"
							+ Date.substring(5, 7) + "月"
							+ Date.substring(8, 10) + "日");
				} else if (statList.size() > 0) {
					String Date = statList.get(0).getBeginDatetime();
					totalsum1.setText("");
					totalsum1.setText(Date.substring(0, 4) + "年"
							+ Date.substring(5, 7) + "月"
							+ Date.substring(8, 10) + "日");
				}

			} else {
				if (statList.size() > 0) {
					String Date = statList.get(0).getBeginDatetime();
					String endDate = statList.get(0).getEndDateTime();
					totalsum1.setText("");
					switch (type) {
					case "1":
						totalsum1.setText(Date.substring(0, 4) + "年"
								+ Date.substring(5, 7) + "月"
								+ Date.substring(8, 10) + "日");
						break;
					case "2":
						totalsum1.setText(Date.substring(0, 4) + "年"
								+ Date.substring(5, 7) + "月"
								+ Date.substring(8, 10) + "日至"
								+ endDate.substring(0, 4) + "年"
								+ endDate.substring(5, 7) + "月"
								+ endDate.substring(8, 10) + "日");
						break;
					case "3":
						totalsum1.setText(Date.substring(0, 4) + "年"
								+ Date.substring(5, 7) + "月 ");
						break;
					case "4":
						totalsum1.setText(Date.substring(0, 4) + "年 ");
						break;
					case "5":
						totalsum1.setText(Date.substring(0, 4) + "年"
								+ Date.substring(5, 7) + "月"
								+ Date.substring(8, 10) + "日至"
								+ endDate.substring(0, 4) + "年"
								+ endDate.substring(5, 7) + "月"
								+ endDate.substring(8, 10) + "日");
						break;
					default:
						break;
					}
				}

			}

		} else if (rptype.equals("shequ")) {
			// 社区统计= 社区汇总

			if (type.equals("1")) {
				// The 社区 daily report uses only the date-time list; without one, the period stays
				// empty.
				if (statDateTimeList != null && statDateTimeList.size() > 0) {
					String Date = statDateTimeList.get(0).getBeginDatetime()
							.toString();
					totalsum1.setText("");
					totalsum1.setText(Date.substring(0, 4) + "年"
							+ Date.substring(5, 7) + "月"
							+ Date.substring(8, 10) + "日");
				}
			} else {
				if (statList.size() > 0) {
					String Date = statList.get(0).getBeginDatetime();
					String endDate = statList.get(0).getEndDateTime();
					totalsum1.setText("");
					switch (type) {
					case "2":
						totalsum1.setText(Date.substring(0, 4) + "年"
								+ Date.substring(5, 7) + "月"
								+ Date.substring(8, 10) + "日至"
								+ endDate.substring(0, 4) + "年"
								+ endDate.substring(5, 7) + "月"
								+ endDate.substring(8, 10) + "日");
						break;
					case "3":
						totalsum1.setText(Date.substring(0, 4) + "年"
								+ Date.substring(5, 7) + "月 ");
						break;
					case "4":
						totalsum1.setText(Date.substring(0, 4) + "年 ");
						break;
					case "5":
						totalsum1.setText(Date.substring(0, 4) + "年"
								+ Date.substring(5, 7) + "月"
								+ Date.substring(8, 10) + "日至"
								+ endDate.substring(0, 4) + "年"
								+ endDate.substring(5, 7) + "月"
								+ endDate.substring(8, 10) + "日");
						break;
					default:
						break;
					}
				}

			}

		}
		// The prefix depends on the level passed in: fhjd adds none, jiedao and shequ use the
		// logged-in company's short name, and all others use firecompany. Each then quotes
		// app.getSp_xxhzpara1() and appends the grand total.
		if ("fhjd".equals(tptype)) {
			totalsum1.setText(totalsum1.getText() + " ”" + app.getSp_xxhzpara1()
					+ "“共收到信息" + String.valueOf(sumFire + sumFalse + sumFault+ sumOorc)
					+ "条");
		} else if (tptype.equals("jiedao") || tptype.equals("shequ")) {
			totalsum1.setText(app.getCi_companySName() + " "
					+ totalsum1.getText() + " ”" + app.getSp_xxhzpara1()
					+ "“共收到信息" + String.valueOf(sumFire + sumFalse + sumFault+ sumOorc)
					+ "条");
		} else {
			totalsum1.setText(firecompany + " " + totalsum1.getText() + " ”"
					+ app.getSp_xxhzpara1() + "“共收到信息"
					+ String.valueOf(sumFire + sumFalse + sumFault+ sumOorc) + "条");
		}
		totalsum2.setText("1.真实火警:" + String.valueOf(sumFire) + "条 ;");
		totalsum3.setText("2.误报信息:" + String.valueOf(sumFalse) + "条;");
		totalsum4.setText("3.故障信息:" + String.valueOf(sumFault) + "条 ;");
		totalsum5.setText("4.开关机信息:" + String.valueOf(sumOorc) + "条;");
	}

	/**
	 * doInBackground performs the blocking service call and XML parsing. onPostExecute, on the
	 * main thread, fills the summary, builds listData and hands it to mUIhandler. Each run shows a
	 * fresh progress dialog in onPreExecute and dismisses it at the end of onPostExecute.
	 */
	public class getDataTask extends AsyncTask<String, Integer, String> {

		@Override
		protected String doInBackground(String... arg) {

			// 在这里初始化一次就可以了这样可以不用改变四次
			curPage = 1;
			zou = 1;
			yue = 1;
			nian = 1;
			// Starting from a new empty list means that any failure below, where exceptions are
			// only printed, still leaves onPostExecute a list to iterate. The same holds when
			// rptype matches none of the branches and nothing is requested.
			statList = new ArrayList<CFSTMPTJDailyClass>();
			// 一进来没有选择时间就用默认的，选择了就用界面上时间
			if (bgtime.contains("请选择")) {
				bgtime = "";
			}
			if (endtime.contains("请选择")) {
				endtime = "";
			}

			if (rptype.equals("zd") || rptype.equals("zhidui")) {
				// 站队汇总
				if (app.getComm_ip().equals("203.0.113.10:10137")) {
					service_cfs_zhaotong scl = new service_cfs_zhaotong();
					String xmlData = scl.statisticsAlarm(
							companyname,
							type, app.getUi_userAccount(),
							app.getUi_userPwd());
					analyseXml axl = new analyseXml();
					try {
						statList = axl
								.read_CFSTMPTJDailyNewByZdYUE_XML(xmlData);
					} catch (IOException e) {
						e.printStackTrace();
					} catch (XmlPullParserException e) {
						e.printStackTrace();
					}
				} else {
					String xmlData = "";
					// A picked single date overrides the period with "5" and the bgtime/endtime
					// range. The unit filter is firecompany here and app.getLocation() in the fhjd
					// branch.
					if (flg) {
						service_xxhz sx = new service_xxhz(app.getComm_ip());
						xmlData = sx.GetCFSTMPTJDailyNewByZdnew(
								app.getUi_userAccount(), app.getUi_userPwd(),
								"5", bgtime, endtime, firecompany);
					} else {
						service_xxhz sx = new service_xxhz(app.getComm_ip());
						xmlData = sx.GetCFSTMPTJDailyNewByZdnew(
								app.getUi_userAccount(), app.getUi_userPwd(),
								type, bgtime, endtime, firecompany);
					}
					analyseXml axl = new analyseXml();
					try {
						// Only period "1" without a picked date uses the daily reader, together
						// with its date-time list; every other case uses the range reader.
						if (type.equals("1")) {
							if (flg) {
								statList = axl
										.read_CFSTMPTJDailyNewByZdYUE_XML(xmlData);
							} else {
								statList = axl
										.read_CFSTMPTJDailyNewByZd_XML(xmlData);
								statDateTimeList = axl
										.read_CFSTMPTJDailyDateTime_XML(xmlData);
							}
						} else {
							statList = axl.read_CFSTMPTJDailyNewByZdYUE_XML(
									xmlData);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			} else if (rptype.equals("fhjd")) {
				// 辖区
				// 支队汇总
				if (app.getComm_ip().equals("203.0.113.10:10137")) {
					service_cfs_zhaotong scl = new service_cfs_zhaotong();
					String xmlData = scl.statisticsAlarm(
							companyname,
							type, app.getUi_userAccount(),
							app.getUi_userPwd());
					analyseXml axl = new analyseXml();
					try {
						statList = axl
								.read_CFSTMPTJDailyNewByZdYUE_XML(xmlData);
					} catch (IOException e) {
						e.printStackTrace();
					} catch (XmlPullParserException e) {
						e.printStackTrace();
					}
				} else {
					String xmlData = "";
					if (flg) {
						service_xxhz sx = new service_xxhz(app.getComm_ip());
						xmlData = sx.GetCFSTMPTJDailyNewByfhjdnew(
								app.getUi_userAccount(), app.getUi_userPwd(),
								"5", bgtime, endtime, app.getLocation());
					} else {
						service_xxhz sx = new service_xxhz(app.getComm_ip());
						xmlData = sx.GetCFSTMPTJDailyNewByfhjdnew(
								app.getUi_userAccount(), app.getUi_userPwd(),
								type, bgtime, endtime, app.getLocation());
					}
					analyseXml axl = new analyseXml();
					try {
						if (type.equals("1")) {
							if (flg) {
								statList = axl
										.read_CFSTMPTJDailyNewByZdYUE_XML(xmlData);
							} else {
								statList = axl
										.read_CFSTMPTJDailyNewByZd_XML(xmlData);
								statDateTimeList = axl
										.read_CFSTMPTJDailyDateTime_XML(xmlData);
							}
						} else {
							statList = axl.read_CFSTMPTJDailyNewByZdYUE_XML(
									xmlData);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else if (rptype.equals("jiedao") || rptype.equals("shequ")
					|| rptype.equals("danwei")) {
				// Street, community and unit levels always query statisticsAlarm by companyname,
				// whatever server is configured.
				service_cfs_zhaotong scl = new service_cfs_zhaotong();
				String xmlData = scl.statisticsAlarm(
						companyname,
						type, app.getUi_userAccount(), app.getUi_userPwd());
				analyseXml axl = new analyseXml();
				try {
					statList = axl.read_CFSTMPTJDailyNewByZdYUE_XML(xmlData);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				}
			}
			return "";
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// A new dialog replaces the field on each run, and onPostExecute dismisses whichever
			// dialog the field holds at that moment.
			dialog = new dialogUtil2(getActivity());
			dialog.show(getResources().getString(R.string.pd_show));
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			setTitle("统计报表");
			// initViews runs before listData is rebuilt and reads only statList and the date-time
			// list.
			initViews(rptype, statList, statDateTimeList);
			listData = new ArrayList<HashMap<String, String>>();
			int t_count = 0;
			int t_fire = 0;
			int t_fire_tmp = 0;
			int t_fault = 0;
			int t_fault_tmp = 0;
			int t_false = 0;
			int t_false_tmp = 0;
			int t_oorc = 0;
			int t_oorc_tmp = 0;
			int t_stop = 0;
			int t_stop_tmp = 0;
			String BeginDatetime = "", EndDateTime = "";
			// One map per record, with string counts under fixed keys read by the adapter. type_id
			// and type are added so each row carries its report level and period.
			for (int i = 0; i < statList.size(); i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				CFSTMPTJDailyClass renwu = (CFSTMPTJDailyClass) statList.get(i);
				switch (rptype) {
				// For zd on other servers, the label is the location text and t_count grows by the
				// number in its parentheses, so "XYZ(12)" adds 12 and a label without '(' adds
				// nothing. Every other level counts one per row.
				case "zd":
					// 站队
					if (app.getComm_ip().equals("203.0.113.10:10137")) {
						t_count++;
						map.put("dwmc", renwu.getShortName() + "(街道)");
					} else {
						// 单位列表
						map.put("dwmc", renwu.getLOCATION());
						if (renwu.getLOCATION().contains("(")) {
							t_count = t_count
									+ Integer.parseInt(renwu.getLOCATION()
											.substring(
													renwu.getLOCATION().indexOf(
															"(") + 1,
													renwu.getLOCATION().indexOf(
															")")));
						}
					}
					break;
				case "jiedao":
					// 社区
					t_count++;
					map.put("dwmc", renwu.getShortName() + "(社区)");
					break;
				case "zhidui":
					// 街道
					t_count++;
					map.put("dwmc", renwu.getShortName() + "(街道)");
					break;
				case "fhjd":
					// 街道
					t_count++;
					map.put("dwmc", renwu.getShortName() + "(街道)");
					break;
				case "shequ":
					// 社区
					t_count++;
					map.put("dwmc", renwu.getShortName());
					break;
				default:
					// 单位
					map.put("dwmc", renwu.getShortName());
					break;
				}
				t_fire += renwu.getFire();
				map.put("fire", renwu.getFire() + "");
				t_fire_tmp += renwu.getFire_tmp();
				map.put("firetmp", renwu.getFire_tmp() + "");
				t_fault += renwu.getFault();
				map.put("fault", renwu.getFault() + "");
				t_fault_tmp += renwu.getFault_tmp();
				map.put("faulttmp", renwu.getFault_tmp() + "");
				t_false += renwu.getvFalse();
				map.put("false", renwu.getvFalse() + "");
				t_false_tmp += renwu.getvFalse_tmp();
				map.put("falsetmp", renwu.getvFalse_tmp() + "");
				t_oorc += renwu.getOorc();
				map.put("oorc", renwu.getOorc() + "");
				t_oorc_tmp += renwu.getOorc_tmp();
				map.put("oorctmp", renwu.getOorc_tmp() + "");
				t_stop += renwu.getStop();
				map.put("stop", renwu.getStop() + "");
				t_stop_tmp += renwu.getStop_tmp();
				map.put("stoptmp", renwu.getStop_tmp() + "");
				// BeginDatetime and EndDateTime end up holding the last record's values, which the
				// totals row reuses.
				BeginDatetime = renwu.getBeginDatetime();
				map.put("BeginDatetime", renwu.getBeginDatetime());
				EndDateTime = renwu.getEndDateTime();
				map.put("EndDateTime", renwu.getEndDateTime());
				map.put("type_id", rptype);
				map.put("type", type);
				listData.add(map);
			}
			// The totals row is always appended, so listData has at least one entry even when
			// statList is empty. Its label shows t_count in parentheses, for example 合计(12).
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("dwmc", "合计(" + t_count + ")");
			map.put("fire", t_fire + "");
			map.put("firetmp", t_fire_tmp + "");
			map.put("fault", t_fault + "");
			map.put("faulttmp", t_fault_tmp + "");
			map.put("false", t_false + "");
			map.put("falsetmp", t_false_tmp + "");
			map.put("oorc", t_oorc + "");
			map.put("oorctmp", t_oorc_tmp + "");
			map.put("stop", t_stop + "");
			map.put("stoptmp", t_stop_tmp + "");
			map.put("BeginDatetime", BeginDatetime);
			map.put("EndDateTime", EndDateTime);
			map.put("type_id", rptype);
			map.put("type", type);
			listData.add(map);
			// The list reaches the adapter through a message to mUIhandler rather than directly.
			// Both run on the main thread, so the adapter is built only after this method returns.
			dialog.dismiss();
			Message mesage = new Message();
			mesage.what = 1;
			mUIhandler.sendMessage(mesage);
		}
	}

	/**
	 * Swipe toward the next coarser period: daily goes to monthly and monthly to yearly, each with
	 * a cleared date and a reload. A yearly or range report stays as it is, and mEnabled is
	 * cleared in every case.
	 */
	@Override
	public void left() {
		// 左右滑动时切换报表类型
		int typeval = Integer.parseInt(type);
		SlidingMenu slid_menu = new SlidingMenu(activity);
		if (slid_menu.isMenuShowing()) {
			slid_menu.showContent();
		}
		if (typeval == 1) {
			// 如果当前的是日
			selectindex(3);
			type = 3 + "";
			bgtime = "";
			flg = false;
			new getDataTask().execute();
		} else if (typeval == 3) {
			selectindex(4);
			type = 4 + "";
			bgtime = "";
			flg = false;
			new getDataTask().execute();
		}
		CustomViewAbove.mEnabled = false;
	}

	/**
	 * Swipe back toward finer periods, with a range report treated as daily. Yearly steps to
	 * monthly; monthly steps to daily and sets mEnabled. On the daily report, and for any other
	 * code, the swipe toggles the side menu and sets mEnabled to match its visibility.
	 */
	@Override
	public void right() {
		// 左右滑动时切换报表类型，日报时切换侧滑菜单
		int typeval = Integer.parseInt(type);
		if (typeval == 5) {
			typeval = 1;
		}
		if (typeval == 3) {
			selectindex(1);
			type = 1 + "";
			bgtime = "";
			flg = false;
			new getDataTask().execute();
			CustomViewAbove.mEnabled = true;
		} else if (typeval == 4) {
			selectindex(3);
			type = 3 + "";
			bgtime = "";
			flg = false;
			new getDataTask().execute();
		} else {
			SlidMenuActivity.switchSlidMenu();
			CustomViewAbove.mEnabled = SlidMenuActivity.isSlidShow();
		}
	}

	/**
	 * Highlights the tab for the given period (1 daily, 2 weekly, 3 monthly, 4 yearly) with the
	 * popupindex background and gives the others the plain one. Any other value changes nothing.
	 */
	public void selectindex(int which) {
		if (which == 1) {
			btn_oa_home_rb.setBackgroundResource(R.drawable.popupindex);
			btn_oa_home_zb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_yb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_jb.setBackgroundResource(R.drawable.tab_l_select_item);
		}

		if (which == 2) {
			btn_oa_home_rb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_zb.setBackgroundResource(R.drawable.popupindex);
			btn_oa_home_yb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_jb.setBackgroundResource(R.drawable.tab_l_select_item);
		}

		if (which == 3) {
			btn_oa_home_rb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_zb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_yb.setBackgroundResource(R.drawable.popupindex);
			btn_oa_home_jb.setBackgroundResource(R.drawable.tab_l_select_item);
		}

		if (which == 4) {
			btn_oa_home_rb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_zb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_yb.setBackgroundResource(R.drawable.tab_l_select_item);
			btn_oa_home_jb.setBackgroundResource(R.drawable.popupindex);
		}
	}

}
