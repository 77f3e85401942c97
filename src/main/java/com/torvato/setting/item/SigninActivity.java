/*
 * Sign-in screen that shows the device's first Baidu location fix on a map, collects camera photos
 * and, in maintenance mode, a QR scan, then uploads one sign-in record. initData starts a
 * LocationClient whose listener fills lat, lon and addr once. takePhoto and onActivityResult
 * append photo paths to Alllist and thumbnails to the static Bimp.tempSelectBitmap list that
 * GridAdapter displays after mUIhandler asks it to update. submitBtn checks the scan, the
 * coordinates and the description, and submit builds the name and value arrays handed to
 * FileUpload.fileUploadTask, whose reply reaches handlerResult. ModeStr, read from the intent,
 * selects the commute, maintenance or default inspection flow.
 */
package com.torvato.setting.item;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.Activity_patrol_history;
import com.torvato.office.item.sign.SignHistoryActivity;
import com.google.zxing.activity.CaptureActivity;
import com.util.ComApplicaUtil;
import com.util.CommonUtil;
import com.util.StrYanZheng;
import com.util.base.MyBaseActivity;
import com.util.camear.album.Bimp;
import com.util.camear.album.ImageGridActivity;
import com.util.camear.album.ImageItemTemp;
import com.util.dialog.ListLayoutDialog;
import com.util.mylistview.GridAdapter;
import com.util.mylistview.MyGridView;
import com.util.showpic.PictureUtil;
import com.util.uploadtask.DealResult;
import com.util.uploadtask.FileUpload;
import com.quavazo.main.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class SigninActivity extends MyBaseActivity implements View.OnClickListener {

	MapView mMapView = null;
	BaiduMap mBaiduMap;
	TextView icon_top, icon_top2;
	LinearLayout ll_erweima;
	TextView text_ewm;
	TextView txt_local, txt_top, txt_title,txt_back;
	Button btn_save;
	private MyGridView noScrollgridview;
	private GridAdapter adapter;
	private File mPhotoFile;
	private String mPhotoPath;
	EditText edt_xjqd_content;
	private String picPath;
	Cfs119Class app;
	private ArrayList<String> QZlist = new ArrayList<String>();
	private ArrayList<String> Alllist = new ArrayList<String>();

	@Override
	protected void initNew() {
		// ImageGridActivity.size is a static field, so this limit of one image also applies to any
		// later screen until something else changes it.
		ImageGridActivity.size = 1;
		app = Cfs119Class.getInstance();
		// ADJUST_PAN pans the window to keep the focused description field visible instead of
		// resizing the layout around the map.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	@Override
	protected void initView() {
		txt_top = (TextView) findViewById(R.id.txt_top);
		txt_top.setVisibility(View.GONE);
		txt_back=(TextView) findViewById(R.id.txt_back);
		btn_save = (Button) findViewById(R.id.btn_save_sign);
		txt_title = (TextView) findViewById(R.id.txt_title);
		mMapView = (MapView) findViewById(R.id.bmapView_sign);
		mBaiduMap = mMapView.getMap();
		txt_local = (TextView) findViewById(R.id.txt_local_sign);
		noScrollgridview = (MyGridView) findViewById(R.id.edt_xjqd_photo_sign);
		edt_xjqd_content = (EditText) findViewById(R.id.edt_xjqd_content_sign);
		text_ewm = (TextView) findViewById(R.id.text_ewm_sign);
		icon_top = (TextView) findViewById(R.id.icon_top);
		icon_top2 = (TextView) findViewById(R.id.icon_top2);
		ll_erweima = (LinearLayout) findViewById(R.id.ll_erweima_sign);
	}

	@Override
	protected void initListener() {
		icon_top2.setOnClickListener(this);
		btn_save.setOnClickListener(this);
		txt_back.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// Location starts before ModeStr is read; the listener touches only the map, txt_local and
		// the location fields, not the title or icon set below.
		initLocation();
		initMyView();
		// getStringExtra returns null when the extra is absent, which replaces the field's initial
		// value; null matches none of the mode strings compared here or in submitBtn and submit.
		ModeStr = getIntent().getStringExtra("ModeStr");
		// Only the commute sign-in mode shows the history icon and wires its click listener.
		if ("上下班签到".equals(ModeStr)) {
			txt_title.setText("上下班签到");
			icon_top.setBackgroundResource(R.drawable.sign_list_2);
			icon_top.setVisibility(View.VISIBLE);
			icon_top.setOnClickListener(this);
		}
	}

	/**
	 * Asks for bd09ll coordinates, which the Baidu map uses, plus address lookup every 10000 ms;
	 * isFirst makes the listener use only the first fix, but the client keeps scanning until
	 * onDestroy stops it.
	 */
	private void initLocation() {
		mBaiduMap.setMyLocationEnabled(true);
		MapStatusUpdate u = MapStatusUpdateFactory
				.newMapStatus(new MapStatus.Builder().zoom(17.0f).build());
		mBaiduMap.setMapStatus(u);
		mLocClient = new LocationClient(this); // 声明LocationClient类
		mLocClient.registerLocationListener(myListener); // 注册监听函数
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(10000);
		option.setIsNeedAddress(true);
		mLocClient.setLocOption(option);
		// 开始定位
		mLocClient.start();
		mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
		// mCurrentMarker is never assigned in this class, so null is passed as the custom marker;
		// the second argument turns on direction display.
		mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				mCurrentMode, true, mCurrentMarker));
		mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
	}

	private void initMyView() {
		noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new GridAdapter(this);
		noScrollgridview.setAdapter(adapter);
		// A position equal to tempSelectBitmap.size() is the cell after the last thumbnail and
		// opens the camera, e.g. position 0 when no photo exists; a lower position refers to an
		// existing photo.
		noScrollgridview.setOnItemClickListener((parent, view, position, id) -> {
			try {

				if (position == Bimp.tempSelectBitmap.size()) {
					// The camera opens only while a network connection is available; otherwise a
					// toast is shown instead.
					if (CommonUtil.checkNet(SigninActivity.this)) {
						takePhoto();
					} else {
						Toast.makeText(SigninActivity.this,
								"网络异常，请先检查网络", Toast.LENGTH_SHORT).show();
					}
				} else {
					try {
						// The grid shows tempSelectBitmap, so its path at the same position is
						// checked.
						if (PictureUtil.getBitmapCamer(Bimp.tempSelectBitmap
								.get(position).imagePath) == null) {
							Toast.makeText(SigninActivity.this,
									"该图片暂时不能预览", Toast.LENGTH_SHORT).show();
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(SigninActivity.this, "该图片暂时不支持预览",
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * The camera app writes the full image to mPhotoPath, a timestamp-named file under
	 * qcode_SAVEPATH(); the path is kept in a field because the result for request 0 is handled
	 * from that field, not from the returned intent.
	 */
	private void takePhoto() {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			try {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				mPhotoPath = ComApplicaUtil.qcode_SAVEPATH()
						+ CommonUtil.dateToYMDHMS() + ".jpg";
				mPhotoFile = new File(mPhotoPath);
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(mPhotoFile));
				startActivityForResult(intent, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 0 is the camera and 2 the QR scanner started from icon_top2; a result code of 2
		// also reaches doPhototwo with the incoming request code, where request code 1 selects the
		// album branch.
		if (resultCode == RESULT_OK) {
			if (requestCode == 0) {
				doPhototwo(requestCode);
			} else if (requestCode == 2) {
				dealEWM(data);
			}
		} else if (resultCode == 2) {
			doPhototwo(requestCode);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Collects the paths new to this result in QZlist and appends them to Alllist, the ordered
	 * list of photo paths used for upload and state saving. For request 1 it takes album entries
	 * beyond Alllist.size(), e.g. with 2 paths in Alllist and 3 items in tempSelectBitmap only
	 * index 2 is new; for request 0 it takes mPhotoPath.
	 */
	private void doPhototwo(int requestCode) {
		if (requestCode == 1) {
			QZlist = new ArrayList<String>();

			// 将相册选择到的文件全部提取QZlist中
			for (int i = Alllist.size(); i < Bimp.tempSelectBitmap.size(); i++) {
				String path = Bimp.tempSelectBitmap.get(i).imagePath;
				QZlist.add(path);
			}

		} else if (requestCode == 0) {
			QZlist = new ArrayList<String>();
			try {
				QZlist.add(mPhotoPath);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		// Alllist grows only after QZlist is built, so its old size could mark where new album
		// items start.
		Alllist.addAll(QZlist);
		try {
			for (int i = 0; i < QZlist.size(); i++) {
				picPath = QZlist.get(i);
				ImageItemTemp takePhoto = null;
				// Album items are already in tempSelectBitmap, so only camera photos get a
				// thumbnail entry here; a failed decode leaves that photo out of the grid while
				// its path stays in Alllist.
				if (requestCode == 0) {
					try {
						Bitmap bmp = PictureUtil.getSmallBitmap(picPath, 90,
								65);
						takePhoto = new ImageItemTemp();
						takePhoto.setBitmap(bmp);
						takePhoto.setImagePath(picPath);
						Bimp.tempSelectBitmap.add(takePhoto);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The finally block posts what=1 even after a decoding error, so the grid is refreshed
			// in every case.
			Message message = new Message();
			message.what = 1;
			mUIhandler.sendMessage(message);
		}
	}

	/**
	 * A scan is accepted only if it contains the ';接待人账号:' marker; any other content is shown to
	 * the user and scanResult is reset to empty, so submitBtn keeps blocking the maintenance
	 * sign-in.
	 */
	private void dealEWM(Intent data) {
		scanResult = data.getExtras().getString("result");

		if (scanResult.contains(";接待人账号:")) {
			ComApplicaUtil.show("扫描成功，当前扫描内容为：" + scanResult);
		} else {
			ComApplicaUtil.show("扫描错误，请重新扫描，当前扫描内容为：" + scanResult);
			scanResult = "";
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.icon_top:
			// Level '01' users open SignHistoryActivity and all others Activity_patrol_history;
			// both receive the current ModeStr.
			String ui_userLevel = app.getUi_userLevel();
			intent.putExtra("ModeStr", ModeStr);
			if ("01".equals(ui_userLevel)) {
				intent.setClass(SigninActivity.this, SignHistoryActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(this, Activity_patrol_history.class);
				startActivity(intent);
			}
			break;
		case R.id.icon_top2:
			Intent i = new Intent(SigninActivity.this, CaptureActivity.class);
			startActivityForResult(i, 2);
			break;
		case R.id.btn_save_sign:
			submitBtn();
			break;
		case R.id.txt_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Checks run in order: maintenance mode needs an accepted scan, then StrYZ checks both
	 * coordinates, which stay empty strings until the first location fix, then the description,
	 * where a failed check asks for confirmation instead of blocking.
	 */
	private void submitBtn() {
		if ("维保签到".equals(ModeStr)&&!scanResult.contains(";接待人账号:")) {
			ComApplicaUtil.show("请扫描二维码");
			return;
		}
		String[][] zds = { { "当前经度", "50", lat, "" },
				{ "当前纬度", "50", lon, "" } };
		if (StrYanZheng.StrYZ(SigninActivity.this, zds)) {
			content = edt_xjqd_content.getText().toString().trim();
			String[] zdsOne = { "附加描述", "140", content,
					edt_xjqd_content.getHint().toString().trim() };
			if (!StrYanZheng.StrYZOne(this, zdsOne)) {
				// Submission goes ahead only if the chosen dialog item's ShortName is '确定'; any
				// other choice shows a toast and nothing is uploaded.
				ListLayoutDialog.layDialog(this, 1, R.layout.dialog_list,
						true, CommonUtil.shuzuMap(), "确定不添加描述？");// 布局
				ListLayoutDialog
						.SetonZdyDialog((rid) -> {
							HashMap<String, String> map = CommonUtil.shuzuMap()
									.get(rid);
							String txt = map.get("ShortName");
							if ("确定".equals(txt)) {
								submit();
							} else {
								Toast.makeText(SigninActivity.this, "请添加完描述再上传",
										Toast.LENGTH_SHORT).show();
							}
						});
			} else {
				submit();
			}
		}
	}

	/**
	 * Only the first path in Alllist is encoded through PictureUtil.bitmapToString and sent as
	 * picname, with jd set to lon and wd to lat. The rows are the service method, the parameter
	 * names and their values in the same order, so the name and value rows must stay equal in
	 * length, 14 each.
	 */
	private void submit() {
		// Read again because submit is also reached from the dialog callback, not only straight
		// from submitBtn.
		content = edt_xjqd_content.getText().toString().trim();

		String[][] arr = null;
		if (Alllist.size() > 0) {
			images = PictureUtil.bitmapToString(Alllist.get(0));
			if ("维保签到".equals(ModeStr)) {
				// The scan must hold at least four ';'-separated 'label:value' parts, taken by
				// position: 0 gl_usernam, 1 the reception account checked in dealEWM, 2 gl_name, 3
				// gl_computerCode; e.g. 'a:X;接待人账号:Y;b:Z;c:W' yields X, Y, Z and W.
				String[] split = scanResult.split(";");
				String gl_usernam = split[0].split(":")[1];
				String gl_userAccount = split[1].split(":")[1];
				String gl_name = split[2].split(":")[1];
				String gl_computerCode = split[3].split(":")[1];
				arr = new String[][] {
						{ "getD_SignRecords" },
						{ "userAccount", "userPwd", "userName", "SignModu",
								"jd", "wd", "picname", "pictext", "Adress",
								"gl_name", "gl_userAccount", "gl_computerCode",
								"companyCode", "gl_usernam" },
						{ app.getUi_userAccount(), app.getUi_userPwd(),
								app.getUi_userName(), ModeStr, lon, lat,
								images, content, addr, gl_name, gl_userAccount,
								gl_computerCode, app.getCi_companyCode(),
								gl_usernam } };
			} else {
				// Other modes send empty strings for the four scan-derived fields.
				arr = new String[][] {
						{ "getD_SignRecords" },
						{ "userAccount", "userPwd", "userName", "SignModu",
								"jd", "wd", "picname", "pictext", "Adress",
								"gl_name", "gl_userAccount", "gl_computerCode",
								"companyCode", "gl_usernam" },
						{ app.getUi_userAccount(), app.getUi_userPwd(),
								app.getUi_userName(), ModeStr, lon, lat,
								images, content, addr, "", "", "",
								app.getCi_companyCode(), "" } };
			}
			// handlerResult, passed here, turns the reply in msg.obj into a string for
			// DealResult.dealStr.
			new FileUpload(SigninActivity.this, app, handlerResult,
					"正在上传数据...");
			new FileUpload.fileUploadTask().execute(arr);
		} else {
			// At least one photo is required before anything is uploaded.
			ComApplicaUtil.show("必须上传图片，请拍照签到");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// tempSelectBitmap is a static list shared with the album and grid code, so it is replaced
		// with an empty one to keep this screen's photos out of the next screen that uses it.
		Bimp.tempSelectBitmap = new ArrayList<ImageItemTemp>();
		if (mLocClient != null)
			mLocClient.stop();
		// 关闭定位图层
		mBaiduMap.setMyLocationEnabled(false);
		mMapView.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 在activity执行onResume时执行mMapView. onResume (), 实现地图生命周期管理
		mMapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 在activity执行onPause时执行mMapView. onPause (), 实现地图生命周期管理
		mMapView.onPause();
	}

	/**
	 * Only paths are saved; bitmaps are rebuilt on restore, and mPhotoPath is kept so a camera
	 * result arriving after recreation still finds its file.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
			outState.putStringArrayList("QZlist", QZlist);
			outState.putStringArrayList("Alllist", Alllist);
			outState.putString("mPhotoPath", mPhotoPath);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		
			// Appends one thumbnail per saved path in Alllist order; a path that fails to decode
			// is skipped in the grid.
			QZlist = savedInstanceState.getStringArrayList("QZlist");
			Alllist = savedInstanceState.getStringArrayList("Alllist");
			mPhotoPath = savedInstanceState.getString("mPhotoPath");
			for (int i = 0; i < Alllist.size(); i++) {
				String picPath = Alllist.get(i);
				try {
					Bitmap bmp = PictureUtil.getSmallBitmap(picPath, 90, 65);
					ImageItemTemp takePhoto = new ImageItemTemp();
					takePhoto.setBitmap(bmp);
					takePhoto.setImagePath(picPath);
					Bimp.tempSelectBitmap.add(takePhoto);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	BitmapDescriptor mCurrentMarker;
	private MyLocationConfiguration.LocationMode mCurrentMode;
	LocationClient mLocClient;
	public MyLocationListenner myListener = new MyLocationListenner();
	/**
	 * Only the first fix updates the text, marker and camera; later fixes from the 10-second scan
	 * are ignored.
	 */
	private boolean isFirst = true;
	/**
	 * Stay empty strings until the first fix; submitBtn's coordinate check depends on that.
	 */
	String lat = "", lon = "";
	String addr = "";
	/**
	 * Default inspection mode, replaced in initData by the intent's ModeStr extra.
	 */
	String ModeStr = "巡检签到";
	/**
	 * Last accepted QR text; an empty string means no valid scan yet.
	 */
	String scanResult = "";
	private LatLng ll;
	String images = "";
	String content = "";

	/**
	 * 定位SDK监听函数
	 */
	private class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			if (location == null || mMapView == null)
				return;
			if (isFirst) {
				lat = location.getLatitude() + "";
				lon = location.getLongitude() + "";
				// Concatenation turns a null address into the text 'null'; when '中国' occurs, only
				// the part after its first occurrence is kept, e.g. '中国X省Y市' becomes 'X省Y市'.
				addr = location.getAddrStr() + "";
				if (addr.contains("中国")) {
					addr = addr.split("中国")[1];
				}
				txt_local.setText(addr);
				ll = new LatLng(location.getLatitude(), location.getLongitude());
				MyLocationData locData = new MyLocationData.Builder()
						.accuracy(location.getRadius())
						// 此处设置开发者获取到的方向信息，顺时针0-360
						.direction(100).latitude(location.getLatitude())
						.longitude(location.getLongitude()).build();
				mBaiduMap.setMyLocationData(locData);
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
				mBaiduMap.animateMapStatus(u);
				// 构建Marker图标
				BitmapDescriptor bitmap = BitmapDescriptorFactory
						.fromResource(R.drawable.icon_marka);
				// 构建MarkerOption，用于在地图上添加Marker
				OverlayOptions option = new MarkerOptions().position(ll).icon(
						bitmap);
				// 在地图上添加Marker，并显示
				mBaiduMap.addOverlay(option);
				mBaiduMap.animateMapStatus(u);
				isFirst = false;
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_signin;
	}

	/**
	 * Receives what=1 from doPhototwo and gives the adapter handler, on which a what=1 message
	 * calls notifyDataSetChanged.
	 */
	Handler mUIhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				adapter.update(handler);
			}
		}
	};
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				adapter.notifyDataSetChanged();
				break;
			}
			super.handleMessage(msg);
		}
	};
	Handler handlerResult = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String result = "" + msg.obj;
			DealResult.dealStr(SigninActivity.this, result);
		}
	};
}
