/*
 * Runs one equipment inspection: scan a unit's code, load its details from the server, take a
 * photo and send a report. The scan result goes through requestHttp to handlerResult and initlist,
 * which fill the tx fields and text views. Camera results go through doPhototwo, which adds paths
 * to Alllist and thumbnails to the shared Bimp.tempSelectBitmap, then refreshes the grid through
 * mUIhandler and handler. Saving needs tx1 to have been filled by a scan and at least one photo,
 * and submit sends the unit fields, the first photo and the trimmed description.
 */
package com.torvato.equipment.item;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torvato.datahandling.analyse.analyseDanweiXml;
import com.torvato.equipment.entity.DanweiClass;
import com.torvato.main.entity.Cfs119Class;
import com.google.zxing.activity.CaptureActivity;
import com.util.ComApplicaUtil;
import com.util.CommonUtil;
import com.util.StrYanZheng;
import com.util.base.MyBaseActivity;
import com.util.camear.album.Bimp;
import com.util.camear.album.ImageGridActivity;
import com.util.camear.album.ImageItemTemp;
import com.util.mylistview.GridAdapter;
import com.util.mylistview.MyGridView;
import com.util.showpic.PictureUtil;
import com.util.sp.ShareData;
import com.util.uploadtask.DealResult;
import com.util.uploadtask.FileUpload;
import com.quavazo.main.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 设备巡检
 */
public class SbxjActivity extends MyBaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{

	private MyGridView noScrollgridview;
	private GridAdapter adapter;
	//临时存储uri并进行压缩uri
	private String mPhotoPath;
	//用于存储预览列表图片地址
	private ArrayList<String> QZlist = new ArrayList<String>();
	/**
	 * Paths of every photo added on this screen, in the order added. A grid position indexes into
	 * this list, and submitBtn sends only element 0.
	 */
	private ArrayList<String> Alllist = new ArrayList<String>();
	Cfs119Class app;
	//用于文字输入
	EditText edt_xjqd_content;
	TextView icon_top;
	TextView edt_unti_code,edt_unti_name,edt_unti_centre,edt_unti_sbname,edt_unti_sb_code,//
		edt_unti_tel_soft,edt_unti_loction,edt_unti_safe_person,edt_unti_phone,edt_unti_zbs;
	/**
	 * Unit fields from the last successful scan, in the same order as the keys that follow userPwd
	 * in submit. tx1 also decides whether saving is allowed.
	 */
	String tx1,tx2,tx3,tx4,tx5,tx6,tx7,tx8,tx9,tx10;
	Button btn_save;

	/**
	 * Receives the getD_Equip reply as msg.obj. A null object becomes the string "null" through
	 * the concatenation, so it is tested as text together with the failure message before the XML
	 * is parsed.
	 */
	Handler handlerResult = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String inspectorInfo = ""+msg.obj;
			if(CommonUtil.isNull(inspectorInfo)||"获取设备巡检信息失败".equals(inspectorInfo)){
				ComApplicaUtil.show("获取设备巡检信息失败，请再次扫码");
			}else{
				initlist(inspectorInfo);
			}
		}
	};

	/**
	 * A what value of 1 is sent by doPhototwo after new photos are recorded. It passes handler to
	 * the adapter, whose own what == 1 message triggers notifyDataSetChanged.
	 */
	Handler mUIhandler = new Handler() {  
		public void handleMessage(android.os.Message msg) { 
			super.handleMessage(msg); 
			if (msg.what == 1) { 
				adapter.update(handler);
			}
		}  
	};  
	/**
	 * 上传巡检照片和其他数据
	 */
	Handler handlerUpload = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String result = ""+msg.obj;
			DealResult.dealStr(SbxjActivity.this, result);
		}
	};
	@Override
	protected int getLayoutId() {
		return R.layout.activity_sbxj;
	}
	@Override
	protected void initNew() {
		app = Cfs119Class.getInstance();
	}
	TextView txt_title,txt_back;
	@Override
	protected void initView() {
		txt_title = (TextView) findViewById(R.id.txt_title);
		txt_back = (TextView) findViewById(R.id.txt_back);
		icon_top = (TextView) findViewById(R.id.icon_top);
		icon_top.setVisibility(View.VISIBLE);
		noScrollgridview = (MyGridView) findViewById(R.id.edt_xjqd_photo);
		edt_unti_code = (TextView) findViewById(R.id.edt_unti_code);
		edt_unti_name = (TextView) findViewById(R.id.edt_unti_name);
		edt_unti_centre = (TextView) findViewById(R.id.edt_unti_centre);
		edt_unti_sbname = (TextView) findViewById(R.id.edt_unti_sbname);
		edt_unti_sb_code = (TextView) findViewById(R.id.edt_unti_sb_code);
		edt_unti_tel_soft = (TextView) findViewById(R.id.edt_unti_tel_soft);
		edt_unti_loction = (TextView) findViewById(R.id.edt_unti_loction);
		edt_unti_safe_person = (TextView) findViewById(R.id.edt_unti_safe_person);
		edt_unti_phone = (TextView) findViewById(R.id.edt_unti_phone);
		edt_unti_zbs = (TextView) findViewById(R.id.edt_unti_zbs);
		edt_xjqd_content = (EditText) findViewById(R.id.edt_xjqd_content);
		btn_save = (Button) findViewById(R.id.btn_save);
	}
	
	@Override
	protected void initListener() {
		noScrollgridview.setOnItemClickListener(this);
		icon_top.setOnClickListener(this);
		btn_save.setOnClickListener(this);
		txt_back.setOnClickListener(this);
	}
	
	@Override
	protected void initData() {
		// Sets the static size on the album picker class to 1 before any photo is picked.
		ImageGridActivity.size = 1;
		txt_title.setText("设备巡检");
		noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new GridAdapter(this);
		noScrollgridview.setAdapter(adapter);
	}
	//拍照dialog提示
	protected void dialog(int minus){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Title and buttons are set only when minus is not 1, so with minus equal to 1 an empty
		// dialog is shown.
		if(minus!=1){
			builder.setTitle("您还有"+minus+"张图片没有上传，是否确定放弃上传");
			builder.setPositiveButton("重新上传", (dialog, which) -> {
                dialog.dismiss();
            });
			builder.setNegativeButton("确定离开", (dialog, which) -> {
                dialog.dismiss();
                finish();
            });
		}
		builder.create().show();  
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		try{
			// A position equal to the number of shared thumbnails is treated as the cell past the
			// last photo and starts the camera. Any lower position refers to a photo already in
			// Alllist.
			if (position == Bimp.tempSelectBitmap.size()) {
				if(CommonUtil.checkNet(this)){
					takePhoto();
				}else{
					ComApplicaUtil.show("网络异常，请先检查网络");
				}
			} else {
				try{
					// The decoded bitmap is used only to detect a failure. When it is non-null
					// nothing further happens.
					Bitmap tempbitmap = PictureUtil.getBitmapCamer(Alllist.get(position));
					if(tempbitmap==null){
						ComApplicaUtil.show("该图片暂时不能预览");
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			ComApplicaUtil.show("该图片暂时不支持预览");
		}
	}
	//拍照
	private void takePhoto() {
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			try {
				Intent it = new Intent("android.media.action.IMAGE_CAPTURE");
				// The file name is the current timestamp. It is kept in a field because doPhototwo
				// reads it once the camera returns, and the returned Intent is not used for it.
				mPhotoPath = ComApplicaUtil.qcode_SAVEPATH() + CommonUtil.dateToYMDHMS() + ".jpg";
				File file = new File(mPhotoPath);
				Uri uri = Uri.fromFile(file);
				it.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				// Request code 2 makes onActivityResult send the result to doPhototwo.
				startActivityForResult(it, 2);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			ComApplicaUtil.show("内存卡不存在");
		}
	}
	private void initlist(String strResult) {
		analyseDanweiXml xml = new analyseDanweiXml();
		DanweiClass us;
		try {
			// If parsing fails, us stays null and the fields and views keep the values from the
			// previous scan.
			us = xml.read_danwei_XML(strResult);
		} catch (Exception e1) {
			e1.printStackTrace();
			us = null;
		}
		if(us!=null){
			// Concatenating with "" turns a null getter value into the text "null", so tx1 is then
			// non-empty and still passes the check in onClick. tx10 skips this and can stay null.
			tx1 = ""+us.getUserID();
			tx2 = ""+us.getShortName();
			tx3 = ""+us.getCenterName();
			tx4 = ""+us.getMonitorName();
			tx5 = ""+us.getMonitorID();
			tx6 = ""+us.getCommMode();
			tx7 = ""+us.getAddress();
			tx8 = ""+us.getFireChief();
			tx9 = ""+us.getChiefTel();
			tx10 = us.getTel1();
			edt_unti_code.setText(tx1);
			edt_unti_name.setText(tx2);
			edt_unti_centre.setText(tx3);
			edt_unti_sbname.setText(tx4);
			edt_unti_sb_code.setText(tx5);
			edt_unti_tel_soft.setText(tx6);
			edt_unti_loction.setText(tx7);
			edt_unti_safe_person.setText(tx8);
			edt_unti_phone.setText(tx9);
			edt_unti_zbs.setText(tx10);
		}
	}
	
	//加载数据
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// what == 1 only redraws the grid from the adapter's current data.
			if(msg.what == 1){ // 刷新数据
				adapter.notifyDataSetChanged();
			}
			super.handleMessage(msg);
		}
	};
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 2 is the camera started in takePhoto, and any
		// other OK result is read as a scan reply holding a "result" extra.
		if (resultCode == RESULT_OK) {
			//拍照返回
			if (requestCode == 2) {
				doPhototwo(requestCode);
			} else {
				//扫码结果
				String strResult = data.getExtras().getString("result");
				// An empty scan result sends no request.
				if(!CommonUtil.isNull(strResult)){
					requestHttp(strResult);
				}
			}
		} else if (resultCode == 2) {
			// A resultCode of 2 is also routed to doPhototwo, using whatever requestCode came
			// back.
			doPhototwo(requestCode);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void requestHttp(String strResult) {
		// The task is given only the method, key and value arrays. The reply handler and the
		// progress text go to the FileUpload constructor called just before it, and the scanned
		// code is sent as monitorcode.
		String[] method = new String[] { "getD_Equip" };
		String[] keys = new String[] { "userAccount", "userPwd", "monitorcode" };
		String[] values = new String[] { app.getUi_userAccount(),
				app.getUi_userPwd(), strResult };
		new FileUpload(SbxjActivity.this, app, handlerResult, "正在加载数据...");
		FileUpload.fileUploadTask task = new FileUpload.fileUploadTask();
		task.execute(new String[][][] { { method, keys, values } });
	}
	private void doPhototwo(int reqCode) {
		// Request 1 collects only the shared entries past those already recorded. For example,
		// with 2 paths in Alllist and 4 entries in tempSelectBitmap, indices 2 and 3 are taken.
		if (reqCode == 1) {
			QZlist = new ArrayList<String>();
			for (int i = Alllist.size(); i < Bimp.tempSelectBitmap.size(); i++) {
				String uriStr = Bimp.tempSelectBitmap.get(i).imagePath;
				QZlist.add(uriStr);
			}
		} else if (reqCode == 2) {
			QZlist = new ArrayList<String>();
			try{
				QZlist.add(mPhotoPath);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		// Paths are appended before thumbnails are built, so a thumbnail that fails to decode
		// still leaves its path in Alllist.
		Alllist.addAll(QZlist);
		try {
			for (int i = 0; i < QZlist.size(); i++) {
				String uriStr = QZlist.get(i);
				if(reqCode == 2){
					try {
						// A 90 by 65 thumbnail is built only for camera photos. Adding it to the
						// shared list moves the cell at the end of the grid one position forward.
						Bitmap gBitmap = PictureUtil.getSmallBitmap(uriStr,90,65);
						ImageItemTemp takePhoto = new ImageItemTemp();
						takePhoto.setBitmap(gBitmap);
						takePhoto.setImagePath(uriStr);
						Bimp.tempSelectBitmap.add(takePhoto);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The refresh is sent in finally, so the grid is redrawn even when building a
			// thumbnail fails.
			Message message = new Message();
			message.what = 1;
			mUIhandler.sendMessage(message);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_save:
				// Submitting requires unit data loaded by a scan on this screen. Without it, the user
				// is asked to scan first.
				String msg = tx1;
				// tx1 stays null until a scan reply is parsed, so saving before a scan shows the
				// prompt below.
				if(!CommonUtil.isNull(msg)){
					submitBtn();
				}else {
					ComApplicaUtil.show("请先扫描二维码获取单位的基本信息");
				}
				break;
			case R.id.icon_top:
				Intent serverIntent = new Intent(SbxjActivity.this, CaptureActivity.class);  
				startActivityForResult(serverIntent, 0);
				overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
				break;
			case R.id.txt_back:
				finish();
				overridePendingTransition(
						R.anim.push_right_in,
						R.anim.push_right_out);
				break;
		}
	}
	private void submitBtn() {
		
		//第一张图片的数据
		String img = "";
		// Only the first photo is converted to a string. If there is none, img stays "" and the
		// return below stops the save.
		if(Alllist.size()>0){
			img = PictureUtil.bitmapToString(Alllist.get(0));
		}
		if("".equals(img)){
			ComApplicaUtil.show("必须拍照上传");
			return;
		}
		
		//必须加trim，去掉首尾空格截取字宽
		String jks = edt_xjqd_content.getText().toString().trim();
		// Each row holds the label, the string "140", the trimmed text and the field's hint, and
		// is passed to StrYanZheng.StrYZOne. Saving goes on only if that call returns true.
		String[][] msgEdit = new String[][]{new String[]{"附加描述","140",jks,edt_xjqd_content.getHint().toString().trim()}};
		boolean type = StrYanZheng.StrYZOne(this, msgEdit[0]);
		if(type){
			//上传
			submit(img,jks);
		}
	}
	/**
	 * 提交
	 */
	private void submit(String img, String jks) {
		String[] method = new String[] { "setD_EquipInfo" };

		String[] keys = new String[] { "userAccount", "userPwd",//
				"companyID", "companyName", "dataCenter", "monitorName",//
				"monitorID", "commMethods", "addresses", "linkMan",//
				"linkTel", "serviceTel", "picName", "content" };

		// Values are matched to keys by position, so the two arrays must keep the same length and
		// order. img fills picName, and jks fills content.
		String[] values = new String[] { app.getUi_userAccount(), app.getUi_userPwd(),//
				tx1, tx2,tx3,tx4,//
				tx5,tx6,tx7,tx8,//
				tx9,tx10,img,jks};

		new FileUpload(SbxjActivity.this, app, handlerUpload, "正在上传数据...");
		FileUpload.fileUploadTask task = new FileUpload.fileUploadTask();
		task.execute(new String[][][] { { method, keys, values } });	
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The thumbnail list is static and shared, so it is cleared here. Otherwise the next visit
		// would start with stale entries and the grid position checks would be off.
		Bimp.tempSelectBitmap.clear();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
