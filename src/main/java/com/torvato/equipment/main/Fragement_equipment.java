/*
 * Shows a grid of eight menu entries for the equipment-inspection section and opens one activity
 * per entry, while loading the user's area list in the background. onCreateView runs initNew,
 * initView and initData in that order. initNew builds the helpers and the grid rows, initView
 * binds the adapter to those rows and wires the clicks, and initData fills alist from the local
 * database, falling back to the server when nothing is stored. The click handler hands alist to
 * the first four screens, so they get whatever the background load has stored by the time of the
 * click.
 */
package com.torvato.equipment.main;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.torvato.datahandling.analyse.Analyse_SbxjXml;
import com.torvato.datahandling.request.method.service_sbxj;
import com.torvato.db.CFS_firecompanyDBManager;
import com.torvato.db.CFS_usercompanyDBManager;
import com.torvato.equipment.entity.CFSFireCompany;
import com.torvato.equipment.entity.CFSUserCompany;
import com.torvato.equipment.item.ControllerErrorActivity;
import com.torvato.equipment.item.GeneralInfoActivity;
import com.torvato.equipment.item.NIUActivity;
import com.torvato.equipment.item.SbglActivity;
import com.torvato.equipment.item.SbxjActivity;
import com.torvato.equipment.item.UnitInfoActivity;
import com.torvato.equipment.item.XjqdActivity;
import com.torvato.equipment.item.dwyhActivity;
import com.torvato.main.adapter.FragmentGridAdapter;
import com.torvato.main.entity.Cfs119Class;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public class Fragement_equipment extends Fragment implements View.OnClickListener {

	TextView txtfiretitle;
	TextView tv_show_menu = null;
	private Cfs119Class app;
	private GridView fragment_gridview;
	/**
	 * Grid labels: index i of names pairs with index i of drawables, and the clicked grid position
	 * is that same index, so reordering one array means reordering the other and the switch in
	 * initView.
	 */
	String[] names = {"断网用户", "控制器故障", "综合信息", "无信息单位", "设备关联", "单位信息",
			"巡检签到", "设备巡检"};
	int[] drawables = {R.drawable.duanwangdanwei, R.drawable.kongzhiqiguzhang,
			R.drawable.zonghexinxi, R.drawable.wuxinxidanwei,
			R.drawable.home_ewm_sbgl, R.drawable.home_ewm_dwxx,
			R.drawable.xunjianqiandao, R.drawable.home_ewm_sbxj};
	private CFS_firecompanyDBManager db_fire;
	/**
	 * Area records for the current user, written on the background thread by initData and read by
	 * the grid click handler on the UI thread.
	 */
	private List<CFSFireCompany> alist;
	/**
	 * Unit records parsed from the server; set and saved only when the local area query came back
	 * empty.
	 */
	private List<CFSUserCompany> dlist;
	private CFS_usercompanyDBManager db_user;
	private String jsonString2;
	private List<Map<String, Object>> mData;
	private dialogUtil2 dialog;
	TextView tx_share_1;
	/**
	 * Kept across onCreateView calls so the layout is inflated once per fragment instance; later
	 * calls reuse it but still rerun all three init steps.
	 */
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_setting, null);
		}
		// Order matters: initView reads the mData rows built by initNew, and initData needs the
		// database managers, app and dialog created there.
		initNew();
		initView();
		initData();
		return rootView;
	}

	private void initNew() {
		app = Cfs119Class.getInstance();
		db_user = new CFS_usercompanyDBManager(getActivity());
		db_fire = new CFS_firecompanyDBManager(getActivity());
		dialog = new dialogUtil2(getActivity());
		mData = new ArrayList<Map<String, Object>>();
		// One row map per label, keyed "drawable" and "name"; the loop is bounded by names.length,
		// so drawables must have at least as many entries.
		for (int i = 0; i < names.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("drawable", drawables[i]);
			map.put("name", names[i]);
			mData.add(map);
		}
	}

	private void initData() {
		new AsyncTask<String, Integer, String>() {
			@Override
			protected String doInBackground(String... params) {
				// Local rows are looked up by user name, while the server calls below authenticate
				// with account and password instead.
				alist = db_fire.query(app.getUi_userName());
				Log.i("设备巡检", app.getUi_userName() + "**" + alist.size());
				// nothing cached locally: load districts and units from the server and store them
				if (alist.size() == 0) {
					jsonString2 = new service_sbxj(app.getComm_ip())
							.getUserDistrict(app.getUi_userAccount(),
									app.getUi_userPwd());
					String jsondwdm = new service_sbxj(app.getComm_ip())
							.getUserUnitName(app.getUi_userAccount(),
									app.getUi_userPwd());
					try {
						// Exceptions are only printed: if read_area_xml throws, alist stays the
						// empty query result; if read_unit_xml throws, alist is already parsed but
						// neither list gets saved.
						alist = Analyse_SbxjXml.read_area_xml(jsonString2);
						dlist = Analyse_SbxjXml.read_unit_xml(jsondwdm);
						db_fire.add(alist, app.getUi_userName());
						db_user.add(dlist, app.getUi_userName());
					} catch (IOException e) {
						e.printStackTrace();
					} catch (XmlPullParserException e) {
						e.printStackTrace();
					}

				}
				// The result string is not used; returning just lets onPostExecute run.
				return "";
			}

			@Override
			protected void onPreExecute() {
				// Runs on the UI thread before doInBackground starts, so the progress dialog
				// covers the whole load.
				dialog.show("正在初始化数据...");
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				// Dismissed whether or not the load worked, since doInBackground swallows its
				// errors.
				dialog.dismiss();
			}
		}.execute("");

	}

	private void initView() {

		tv_show_menu = (TextView) rootView.findViewById(R.id.tv_oa_show_menu);
		tv_show_menu.setBackgroundResource(R.drawable.back);
		tv_show_menu.setOnClickListener(this);
		txtfiretitle = (TextView) rootView.findViewById(R.id.txtfiretitle);
		txtfiretitle.setText("设备巡检");
		tx_share_1 = (TextView) rootView.findViewById(R.id.tx_share_1);
		tx_share_1.setVisibility(View.GONE);
		fragment_gridview = (GridView) rootView
				.findViewById(R.id.fragment_gridview);
		FragmentGridAdapter adapter = new FragmentGridAdapter(getActivity());
		adapter.setmData(mData);
		fragment_gridview.setAdapter(adapter);
		fragment_gridview
				.setOnItemClickListener((parent, view, position, id) -> {
					Intent intent = new Intent();
					switch (position) {
						case 0:
							intent.putExtra("alist", (Serializable) alist);
							intent.setClass(getActivity(), dwyhActivity.class);
							startActivity(intent);
							getActivity().overridePendingTransition(
									R.anim.push_left_in, R.anim.push_left_out);
							break;
						case 1:
							intent.putExtra("alist", (Serializable) alist);
							intent.setClass(getActivity(),
									ControllerErrorActivity.class);
							startActivity(intent);
							getActivity().overridePendingTransition(
									R.anim.push_left_in, R.anim.push_left_out);
							break;
						case 2:
							intent.putExtra("alist", (Serializable) alist);
							intent.setClass(getActivity(),
									GeneralInfoActivity.class);
							startActivity(intent);
							getActivity().overridePendingTransition(
									R.anim.push_left_in, R.anim.push_left_out);
							break;
						case 3:
							intent.putExtra("alist", (Serializable) alist);
							intent.setClass(getActivity(),
									NIUActivity.class);
							startActivity(intent);
							getActivity().overridePendingTransition(
									R.anim.push_left_in, R.anim.push_left_out);
							break;
						case 4:
							intent.setClass(getActivity(), SbglActivity.class);
							startActivity(intent);
							getActivity().overridePendingTransition(
									R.anim.push_left_in, R.anim.push_left_out);
							break;
						case 5:
							intent.setClass(getActivity(),
									UnitInfoActivity.class);
							// Request code 1 keeps this result apart from the sign-in screen,
							// which uses code 0.
							startActivityForResult(intent, 1);
							getActivity().overridePendingTransition(
									R.anim.push_left_in, R.anim.push_left_out);
							break;
						case 6:
							// ModeStr hands the sign-in label on to XjqdActivity.
							intent.putExtra("ModeStr", "巡检签到");
							intent.setClass(getActivity(), XjqdActivity.class);
							startActivityForResult(intent, 0);
							getActivity().overridePendingTransition(
									R.anim.push_left_in, R.anim.push_left_out);
							break;
						case 7:
							intent.setClass(getActivity(), SbxjActivity.class);
							startActivity(intent);
							getActivity().overridePendingTransition(
									R.anim.push_left_in, R.anim.push_left_out);
							break;

						default:
							break;
					}

				});

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {

			case R.id.tv_oa_show_menu:
				// The back control closes the whole host activity rather than just this fragment,
				// and plays the right-slide animation.
				getActivity().finish();
				getActivity().overridePendingTransition(
						R.anim.push_right_in, R.anim.push_right_out);
				break;
			default:
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

}
