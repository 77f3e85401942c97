/*
 * Activity that records an on-site sign-in: it locates the device with the Baidu location client,
 * marks that spot on a map, lets the user take a photo, pick a unit within 1 km from a locally
 * stored list, type a reason and a method, and choose a completion status before posting it all to
 * a web service. Data moves through shared fields. The first location fix fills lat, lon and addr.
 * A camera result passes through onActivityResult, doPhototwo and mUIhandler, which encodes the
 * first stored photo into images. A chosen unit arrives as a message on ui_handler. The save
 * button validates the input, then submitBtn and submit send it on a background task. The static
 * Bimp.tempSelectBitmap list is shared with the grid adapter and is reset in onDestroy.
 */
package com.torvato.equipment.item;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.torvato.datahandling.request.method.service_sbxj;
import com.torvato.db.CFS_usercompanyDBManager;
import com.torvato.equipment.EquipmentUtil;
import com.torvato.equipment.entity.CFSUserCompany;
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
import com.util.dialog.dialogUtil2;
import com.util.mylistview.GridAdapter;
import com.util.mylistview.MyGridView;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * All view clicks, including those from the nearby-unit popup (which receives this activity as its
 * listener), are routed by view id through the single onClick below.
 */
public class XjqdActivity extends MyBaseActivity implements View.OnClickListener {

	TextView txt_top;
	TextView txt_title;
	TextView txt_back;
	Button btn_save;
	TextView icon_top;
	TextView icon_top2;



	/**
	 * By use below, index 0 holds the repair reason and index 1 the solution method read on save.
	 */
	List<EditText> edtlist;
	List<RadioButton> rbnlist;
	List<LinearLayout> llist;
	/**
	 * Index 0 is clickable, and index 1 shows the short name of the unit chosen through
	 * ui_handler.
	 */
	List<TextView> tvlist;
	LinearLayout ll_erweima;
	TextView text_ewm;
	ImageView iv_arrow;

	//百度地图

    MapView mMapView=null;

	LocationClient mLocClient;
	/**
	 * Registered with the location client in initLocation; its callback fills the location fields.
	 */
	public MyLocationListenner myListener = new MyLocationListenner();
	BaiduMap mBaiduMap;
	BitmapDescriptor mCurrentMarker;
	private MyLocationConfiguration.LocationMode mCurrentMode;
	private LatLng ll;

	TextView txt_local;
	RadioGroup xjqd_RadioGroup;
	//相机相关
	
	private MyGridView noScrollgridview;
    private GridAdapter adapter;
    
    /**
     * Path the camera app writes to; it is kept in the instance state so a camera result can still
     * be handled if the activity is recreated meanwhile.
     */
    private String mPhotoPath;
	private File mPhotoFile;

    //多图片上传
	private ArrayList<String> QZlist = new ArrayList<String>();
	/**
	 * QZlist holds only the paths added by the latest result, while Alllist accumulates every path
	 * in grid order; only Alllist.get(0) is encoded for upload.
	 */
	private ArrayList<String> Alllist = new ArrayList<String>();
    
	Cfs119Class app;
	/**
	 * lat and lon stay empty strings until the first location fix and are checked by submitBtn
	 * before sending.
	 */
	String lat = "";
    String lon = "";
    String addr = "";
    String images = "";//上传图片转换的的base64字符串
    /**
     * Set to false after the first fix so later periodic callbacks leave the map, marker and
     * address unchanged.
     */
    private boolean isFirst = true;//地图单次定位
    private String reason = "";
    private String method = "";
    /**
     * Stays empty until a radio button is checked, which blocks saving with a prompt.
     */
    private String result = "";
    /**
     * Read from the launching intent; if it is absent it is null, so neither title branch in
     * initData applies and submitBtn skips the QR check.
     */
    String ModeStr = "";
    /**
     * 选择维修单位相关变量
     */
    private CFS_usercompanyDBManager db_user;
    /**
     * Null until a unit is picked; saving is refused while it is null, and submit reads its short
     * name and user id.
     */
    private CFSUserCompany company;
    private List<CFSUserCompany> dlist;
	private dialogUtil2 dialog;
	/**
	 * Holds the scanned text only when it contains the receptionist-account marker; otherwise
	 * dealEWM clears it to empty.
	 */
	String scanResult = "";//二维码扫描结果

    /**
     * A message with what 0 must carry a CFSUserCompany in obj; that unit becomes the selected one
     * and its short name is displayed. Other what values are ignored.
     */
    public Handler ui_handler = new Handler() {
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                company = (CFSUserCompany) msg.obj;

                tvlist.get(1).setText(company.getShortName());
            }
        }
    };
	//显示图片画面
	Handler mUIhandler = new Handler(){
		// On what 1 it refreshes the grid and re-encodes only the first path in Alllist, so images
		// carries a single picture; Alllist must hold at least one path when this runs.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				adapter.update(handler);
				images = PictureUtil.bitmapToString(Alllist.get(0));
			}
		}
	};
	/**
	 * Passed to adapter.update so the adapter can signal with what 1 that the grid should redraw.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			if(msg.what == 1){
				adapter.notifyDataSetChanged();
			}
			super.handleMessage(msg);
		}
	};
	@Override
	protected void initNew() {
		// This is a static field, so the value of 1 also holds for any later use of the picker.
		ImageGridActivity.size = 1;
		app = Cfs119Class.getInstance();

        db_user = new CFS_usercompanyDBManager(this);
        // Pan mode shifts the window rather than resizing it when the keyboard opens, which keeps
        // the map view's size fixed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ModeStr = getIntent().getStringExtra("ModeStr");

		dialog = new dialogUtil2(this);
	}

	@Override
	protected void initView() {
		txt_top = (TextView) findViewById(R.id.txt_top);
		txt_top.setVisibility(View.GONE);
		txt_back = (TextView) findViewById(R.id.txt_back);
		btn_save = (Button) findViewById(R.id.btn_save);
        txt_title = (TextView) findViewById(R.id.txt_title);
        mMapView=(MapView)findViewById(R.id.bmapView);

        // The map object is obtained here, so this must run before initData, which starts the
        // location setup on it.
        mBaiduMap = mMapView.getMap();

		txt_local= (TextView) findViewById(R.id.txt_local);
        noScrollgridview=(MyGridView)findViewById(R.id.edt_xjqd_photo);
		text_ewm = (TextView) findViewById(R.id.text_ewm);
        icon_top = (TextView) findViewById(R.id.icon_top);
        icon_top2 = (TextView) findViewById(R.id.icon_top2);
		icon_top2.setOnClickListener(this);

        ll_erweima = (LinearLayout) findViewById(R.id.ll_erweima);

	}

	@Override
	protected void initListener() {
		txt_top.setOnClickListener(this);
		txt_back.setOnClickListener(this);
		btn_save.setOnClickListener(this);
		// These clicks fall through to onClick, where the arrow opens the nearby-unit popup.
		tvlist.get(0).setOnClickListener(this);
		iv_arrow.setOnClickListener(this);
		//底部RadioGroup监听
        xjqd_RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if(id == R.id.rbn_fixing){
                    result = "维修中";
                }else {
                    result = "已完成";
                }
            }
        });
		//EditText 点击事件处理
		llist.get(0).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				llist.get(0).setFocusable(true);
				llist.get(0).setFocusableInTouchMode(true);
				llist.get(0).requestFocus();
			}
		});
		llist.get(1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				llist.get(1).setFocusable(true);
				llist.get(1).setFocusableInTouchMode(true);
				llist.get(1).requestFocus();
			}
		});

	}

	@Override
	protected void initData() {
		// The unit list is loaded once per screen from the local database, filtered by the current
		// user name; the arrow click filters it by distance.
		dlist = db_user.queryByUsername(app.getUi_userName());
        initLocation();
        initMyView();

        // The mode decides the header icon: maintenance mode shows the scan icon, and patrol mode
        // shows the history icon and wires it to onClick.
        if ("维保签到".equals(ModeStr)) {
            txt_title.setText("维保签到");

            icon_top.setVisibility(View.GONE);
            icon_top2.setVisibility(View.VISIBLE);

        }else if("巡检签到".equals(ModeStr)){
            txt_title.setText("巡检签到");
            icon_top.setBackgroundResource(R.drawable.sign_list_2);
            icon_top.setVisibility(View.VISIBLE);
            icon_top.setOnClickListener(this);
        }

	}

    /**
     * Enables the location layer, zooms to level 17, and starts a client that asks for bd09ll
     * coordinates with an address.
     */
    private void initLocation() {
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //地图操作
        MapStatus mMapStatus = new MapStatus.Builder().zoom(17).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        //百度地图定位
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A fix is requested every 10000 ms, but only the first one is used because the listener
        // checks isFirst.
        option.setScanSpan(10000);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    }

    private void initMyView() {
    	
    	
		//相机设置
    	        noScrollgridview.setSelector(new ColorDrawable(0)); 
				adapter = new GridAdapter(this);
                noScrollgridview.setAdapter(adapter);
                noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    					try {
							// The cell whose position equals the number of selected pictures is
							// treated as the add cell; with one photo, position 0 previews and
							// position 1 opens the camera.
							if (position != Bimp.tempSelectBitmap.size()) {// 如果不是添加图片
								     try {
										 // The bitmap is only decoded to check whether it can be
										 // read; a null result gives a message, and nothing else
										 // is shown here.
										 Bitmap bm = PictureUtil.getBitmapCamer(Alllist.get(position));

											if (bm == null) {
												ComApplicaUtil.show("该图片暂时不能预览");
											}
									 } catch (Exception e) {
										 e.printStackTrace();
									 }
								 
							} else {
								// The camera is only opened when the network check passes.
								if(CommonUtil.checkNet(XjqdActivity.this)){
									takePhoto();//相机
								}else {
									ComApplicaUtil.show("网络异常，请先检查网络");
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							ComApplicaUtil.show("该图片暂时不支持预览");
						}
    				}
    			});
	}
	/**
	 * For any type other than 1 it asks whether to abandon uploading, and both buttons just
	 * dismiss; type 1 shows a dialog with no title or buttons.
	 */
	protected void dialog( int type) {
		AlertDialog.Builder builder = new AlertDialog.Builder(XjqdActivity.this);
		if(type != 1){
			builder.setTitle("是否确定放弃继续上传");
			builder.setPositiveButton("继续上传", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					dialog.dismiss();

				}
			});

			builder.setNegativeButton("确定离开", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();

				}
			});
		}
		// 创建对话框
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

    /**
     * 维修相机逻辑
     */
    private void takePhoto() {
				// The photo file goes to external storage, so the camera only opens when that
				// storage is mounted.
				if (Environment.getExternalStorageState()
						.equals(Environment.MEDIA_MOUNTED)) {
					try {
						Intent getImageByCamera = new Intent(
								"android.media.action.IMAGE_CAPTURE");
						// The file is named from the current timestamp in the app's save
						// directory; request code 0 routes the result to doPhototwo.
						mPhotoPath = ComApplicaUtil.qcode_SAVEPATH()
								+ CommonUtil.dateToYMDHMS() + ".jpg";
						mPhotoFile = new File(mPhotoPath);
						getImageByCamera.putExtra(
								MediaStore.EXTRA_OUTPUT,
								Uri.fromFile(mPhotoFile));
						startActivityForResult(getImageByCamera, 0);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					ComApplicaUtil.show("内存卡不存在");
				}

	}

    /**
     * 相机，扫一扫回调
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Request code 0 is the camera and 2 is the QR scanner.
        if (resultCode == Activity.RESULT_OK) {// resultCode：-1
			//拍照
            if (requestCode == 0) {
                // Only the path is known here, because the camera wrote the image straight to
                // mPhotoPath.
                doPhototwo(requestCode);

            }else if(requestCode == 2){

                // Request code 2 matches the scanner launched from icon_top2.
                dealEWM(intent);

			}

        }else if (resultCode == 2){
            // Here requestCode is passed on unchanged, and doPhototwo handles code 1 by reading
            // new entries in the shared picture list.
            doPhototwo(requestCode);
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * 处理扫描二维码
     * @param intent
     */
    private void dealEWM(Intent intent) {
	    // Reads the "result" extra; acceptance only needs the marker substring to appear anywhere
	    // in the text.
	    scanResult = intent.getExtras().getString("result");
	    if (scanResult.contains(";接待人账号:")){
            ComApplicaUtil.show("扫描成功，当前扫描内容为："+scanResult);
        }else {
	    	ComApplicaUtil.show("扫描错误，请重新扫描，当前扫描内容为："+scanResult);
			scanResult = "";

		}
    }

    /**
     * 相机回调操作
     */
	private void doPhototwo(int requestCode) {
		// For code 1, entries in the shared list beyond Alllist's size are new. Example: Alllist
		// has 1 path and the list has 3 entries, so indices 1 and 2 are collected.
		if (requestCode == 1) {
			// 获取返回的图片列表
			QZlist = new ArrayList<String>();
			for (int i = Alllist.size(); i < Bimp.tempSelectBitmap.size(); i++) {
				String path = Bimp.tempSelectBitmap.get(i).imagePath;
				QZlist.add(path);

			}

		} else if (requestCode == 0) {
			// 获取返回的图片列表

			QZlist = new ArrayList<String>();
			try {
				// For a camera result, the single new path is the one chosen in takePhoto.
				QZlist.add(mPhotoPath);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        // Alllist is extended before thumbnails are built, so grid order matches path order.
        Alllist.addAll(QZlist);
        Message msg;
        try {
			for (int i = 0; i < QZlist.size(); i++) {
				picPath = QZlist.get(i);
				// Only camera photos are added to the shared list, because picks under code 1 were
				// read from that list and adding them again would duplicate them.
				if (requestCode == 0) {
					try {
						Bitmap bitMap = PictureUtil.getSmallBitmap(picPath,90,65);
						ImageItemTemp takePhoto = new ImageItemTemp();
						takePhoto.setBitmap(bitMap);
						takePhoto.setImagePath(picPath);
						Bimp.tempSelectBitmap.add(takePhoto);//imagePath 存放路径
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			msg = new Message();
			msg.what = 1;
			mUIhandler.sendMessage(msg);
		}

	}
    /**
     * Holds the path of the last photo handled by doPhototwo.
     */
    private String picPath;
	
	
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
			switch (v.getId()) {
				case R.id.iv_arrow:
					// 弹出附近维修单位选择窗口
                    Drawable evaluate_meng = getResources().getDrawable(R.color.bantm);
					List<CFSUserCompany> slist = new ArrayList<>();
					// Each stored unit is tested against the current lon and lat, which are empty
					// until the first fix arrives.
					for (CFSUserCompany key : dlist) {

						// Units with null or "--" coordinates are skipped, and only those under
						// 1 km count as nearby.
						if (key.getJd()!=null && !key.getJd().equals("--") && key.getWd() != null && !key.getWd().equals("--")
								&& Double.parseDouble(EquipmentUtil
								.getDistance(lon, lat, key.getJd(), key.getWd())) < 1) {
							slist.add(key);
						}
					}
					if (slist.size() > 0) {
						// The popup receives this activity as its click listener.
						EquipmentUtil.showXjqdWindow(XjqdActivity.this, evaluate_meng,slist, this);
					}else {
						ComApplicaUtil.show("附近无联网单位!");
					}
					break;
				case R.id.txt_back:
		          finish();
		         overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		    	   break;

                // Level "01" opens SignHistoryActivity and any other level opens
                // Activity_patrol_history; both receive the current mode.
                case R.id.icon_top:

                    String userlevel = app.getUi_userLevel();

                    intent.putExtra("ModeStr",ModeStr );
                    if ("01".equals(userlevel)) {

                        intent.setClass(XjqdActivity.this, SignHistoryActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }else {
                        intent.setClass(XjqdActivity.this, Activity_patrol_history.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }

                    break;
                // Request code 2 is what onActivityResult uses to send the scan to dealEWM.
                case R.id.icon_top2:
                    Intent intent3 = new Intent(this, CaptureActivity.class);
                    startActivityForResult(intent3,2);
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                    break;
                // Checks run in order (unit, reason, method, status); the first failure shows its
                // prompt and returns without submitting.
                case R.id.btn_save:
                    reason = edtlist.get(0).getText().toString();
                    method = edtlist.get(1).getText().toString();

                    Log.i("巡检签到",reason+" 123 "+method);
                    if (company==null) {
                        ComApplicaUtil.show("请选择维修单位");
                        return;
                    }
                    if(reason==null||reason.equals("")){
                        ComApplicaUtil.show("请填写维修原因");
                        return;
                    }
                    if(method==null||method.equals("")){
                        ComApplicaUtil.show("请填写解决方案");
                        return;
                    }
                    if (result.equals("")) {
                        ComApplicaUtil.show("请选择是否完成");
                        return;
                    }

                    submitBtn();
                    break;
                // Asks the client for a fresh notification; the listener ignores it once isFirst
                // is false.
                case R.id.tv_Updatelocal:
                    mLocClient.requestNotifyLocation();
                    break;
                default:
                    break;
            }
	}

    /**
     * 保存按钮，判断填写信息是否合法
     */
    private void submitBtn() {
            // Only maintenance mode needs a scan with the receptionist-account marker.
            if ("维保签到".equals(ModeStr)) {//维保需要二维码签到，巡检不需要
                if (!scanResult.contains(";接待人账号:")) {
                    ComApplicaUtil.show("请扫描二维码");
                    return;
                }
            }

            // submit runs only when StrYZ returns true for both location rows.
            if (StrYanZheng.StrYZ(this, new String[][]{
                    {"当前经度", "50", lat, ""},
                    {"当前纬度", "50", lon, ""},
            })) {
                submit();
            }
    }

    /**
     * 提交签到信息
     */
    @SuppressLint("StaticFieldLeak")
    private void submit() {
        // Runs the service call off the main thread and shows a progress dialog until it answers.
        new AsyncTask<String, Integer, String>() {


            @Override
            protected String doInBackground(String... params) {
                // All fields are read when the background work runs, so they reflect the form at
                // that moment.
                return new service_sbxj(app.getComm_ip())
                        .getD_PatrolSign(app.getUi_userAccount(),
                                app.getUi_userPwd(), app.getUi_userName(),
                                company.getShortName(), reason,method,result,ModeStr, lon, lat,
                                images, addr, "", "",company.getUserID(),app.getCi_companyCode(),"");

            }

            @Override
            protected void onPreExecute() {
                dialog.show("正在签到...");

            }

            @Override
            protected void onPostExecute(String result) {
                // The parameter named result hides the status field of the same name inside this
                // method; only the exact string "true" counts as success.
                Log.i("巡检签到", result);
                dialog.dismiss();
                if (result.equals("true")) {
                    ComApplicaUtil.show("签到成功!");
                } else {
                    ComApplicaUtil.show("签到失败,请正确填写信息");
                }
            }

        }.execute("");
    }

    /**
     * Handles location callbacks; the whole body runs only on the first non-null fix while the map
     * view exists.
     */
    private class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bLocation){
            if (bLocation == null || mMapView == null){
                return;
            }
            if (isFirst) {
                lat = bLocation.getLatitude() + "";
                lon = bLocation.getLongitude() + "";
                // Concatenating with an empty string turns a null address into the text "null"
                // rather than leaving it null.
                String addrstr = bLocation.getAddrStr() + "";
                if (addrstr.contains("中国")) {
                    // Keeps only the text after the first "中国", so "中国XX省YY市" becomes "XX省YY市".
                    addr = addrstr.split("中国")[1];
                }else {
                    addr = addrstr;
                }
                txt_local.setText(addr);
                ll = new LatLng(bLocation.getLatitude(),bLocation.getLongitude());
                // The accuracy radius comes from the fix, while the direction is fixed at 100.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(bLocation.getRadius())
                        .direction(100)
                        .latitude(bLocation.getLatitude())
                        .longitude(bLocation.getLongitude())
                        .build();
                mBaiduMap.setMyLocationData(locData);
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newLatLng(ll);
                mBaiduMap.animateMapStatus(u);
                // 定位的图标  此处用的自定义的图片
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_marka);
                // 构建MarkerOption，用于在地图上添加覆盖物Marker
                OverlayOptions option = new MarkerOptions()
                        .position(ll)
                        .icon(bitmap);
                // The custom marker is added once at the first fix position, and the map then
                // animates to center on it.
                mBaiduMap.addOverlay(option);
                mBaiduMap.animateMapStatus(u);
                isFirst = false;

            }
        }
    }


    @Override
    protected void onDestroy() {
		// Replacing the static list clears the pictures so the next screen using it starts empty.
		Bimp.tempSelectBitmap = new ArrayList<ImageItemTemp>();
        if (mLocClient != null) {
            mLocClient.stop();
        }
        // Location updates stop before the map view is destroyed, and the view is then set to null
        // so the listener's null check returns early.
        mBaiduMap.setMyLocationEnabled(false);
        if (mMapView != null) {
            try {
                mMapView.onDestroy();
            } catch (Exception e) {
				e.printStackTrace();
				Log.i("异常",""+e.toString());
			}
            mMapView = null;
        }

    	super.onDestroy();
    }
    
    @Override
	protected void onResume() {
		super.onResume();
		
		// The map view follows the activity lifecycle so it can resume and pause its rendering.
		mMapView.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
		
		mMapView.onPause();
	}
	  @Override
	    protected void onSaveInstanceState(Bundle outState) {
	        super.onSaveInstanceState(outState);
	       
	        // Paths are saved rather than bitmaps; onRestoreInstanceState rebuilds the thumbnails
	        // from them.
	        outState.putStringArrayList("QZlist", QZlist);
	    	outState.putStringArrayList("Alllist", Alllist);
	    	outState.putString("mPhotoPath", mPhotoPath);
	    	
	    }
	 @Override
	    protected void onRestoreInstanceState(Bundle inState) {
	        super.onRestoreInstanceState(inState);
	        QZlist = inState.getStringArrayList("QZlist");
	    	Alllist = inState.getStringArrayList("Alllist");
	    	mPhotoPath = inState.getString("mPhotoPath");
	    	Bitmap bitMap;
	    	// Each saved path gets a thumbnail in the shared list, restoring the grid contents; a
	    	// path that fails to load is skipped.
	    	for (String str:Alllist) {
	    		try {
					bitMap = PictureUtil.getSmallBitmap(str,90,65);
		    		ImageItemTemp takePhoto = new ImageItemTemp();
		    		takePhoto.setBitmap(bitMap);
		    		takePhoto.setImagePath(str);
		    		Bimp.tempSelectBitmap.add(takePhoto);
				} catch (Exception e) {
					e.printStackTrace();
				}
	    		 
			}
	    	
	 }
	 @Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Nothing beyond the default handling happens on configuration changes.
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected int getLayoutId() {
		// Supplies the layout that the view lookups in initView depend on.
		return R.layout.activity_xjqd;
	}

}
