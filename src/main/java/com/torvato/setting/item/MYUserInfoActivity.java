/*
 * Shows the signed-in user's profile and lets the user edit name, address, mobile and email,
 * replace the avatar, switch push on or off, share the app and log out. initNew creates the
 * presenter and database managers. initData asks the presenter to load the profile, which comes
 * back through showData into changeUI. A text edit goes from onClick through showDialog, a Handler
 * message and handleMessage, which picks sqlkey and sqlValue and calls uploadData. An avatar goes
 * from pickPhoto or takePhoto through onActivityResult and startPhotoZoom to a base64 photoString
 * with type "image". The four fields returned by getParmas are set just before each uploadData
 * call.
 */
package com.torvato.setting.item;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.bumptech.glide.Glide;
import com.torvato.datahandling.analyse.UpdateSoftware;
import com.torvato.db.CFS_checkpointDBManager;
import com.torvato.db.CFS_usercompanyDBManager;
import com.torvato.login.NewLoginActivity;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.setting.entity.UserInfo;
import com.torvato.setting.presenter.MyUserInfoPresenter;
import com.torvato.setting.view.IUserInfoView;
import com.cyvirix.setting.activity.ShareAppActivity;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.util.ComApplicaUtil;
import com.util.ImageUtils;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.showpic.PictureUtil;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MYUserInfoActivity extends MyBaseActivity implements OnClickListener,IUserInfoView{
	/**
	 * Checkpoint database manager; only used on logout, where delete() clears it.
	 */
	private CFS_checkpointDBManager db;

	/**
	 * User-company database manager; only used on logout, where deletes() clears it.
	 */
	private CFS_usercompanyDBManager cdb;
	
	/**
	 * Mirrors the stored "push" flag; its listener calls the push SDK and updates that flag.
	 */
	@BindView(R.id.switch_push)
	Switch switch_push;

	/**
	 * Logout entry; initView shows it only for one organization code.
	 */
	@BindView(R.id.tv_cancel)
	TextView tv_cancel;
	@BindView(R.id.ll_share_app)
	LinearLayout ll_share_app;

	/**
	 * Positions are fixed by this id order: 0 name, 1 address, 2 mobile, 3 email, 4 registration
	 * date, 5 valid date, 6 unit, 7 location, 8 back. changeUI, onClick and initListener index by
	 * position, so reordering the ids shifts every one of them.
	 */
	@BindViews({R.id.tv_username_userinfo,R.id.tv_ads_userinfo,R.id.tv_phonenum_userinfo,R.id.tv_email_userinfo,R.id.tv_regdate_userinfo,R.id.tv_vailddate_userinfo,R.id.tv_unit_userinfo,R.id.tv_center_userinfo,R.id.txt_back})
	List<TextView> tvlist;

	/**
	 * Holds only the avatar view, always read as index 0.
	 */
	@BindViews({R.id.iv_logo_userinfo})
	List<ImageView> ivlist;

	/**
	 * Order is address, phone, email, new password, about; initListener registers indices 0 to 4.
	 */
	@BindViews({R.id.ll_ads_userinfo,R.id.ll_phonenum_userinfo,R.id.ll_email_userinfo,R.id.ll_newpwd_userinfo,R.id.ll_aboutapp_userinfo})
	List<LinearLayout> lilist;

	@Override

	protected void initData() {

		// The loaded profile comes back later through showData rather than as a return value.
		presenter.showData();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void initView() {
		boolean isPush = ShareData.getShareBooleanData("push");
		switch_push.setChecked(isPush);
		// Needs initNew to have run first, because app is only assigned there; any code other than
		// this literal hides the logout entry.
		if (app.getCi_companyOrgCode().equals("130304")){
			tv_cancel.setVisibility(View.VISIBLE);
		}else{
			tv_cancel.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initListener() {
		ivlist.get(0).setOnClickListener(this);
		// Of the text views, only the name (index 0) and back (index 8) get click handling; the
		// date, unit and location rows are display only.
		tvlist.get(0).setOnClickListener(this);
		lilist.get(0).setOnClickListener(this);
		lilist.get(1).setOnClickListener(this);
		lilist.get(2).setOnClickListener(this);
		lilist.get(3).setOnClickListener(this);
		lilist.get(4).setOnClickListener(this);
		tvlist.get(8).setOnClickListener(this);
		ll_share_app.setOnClickListener(this);
		tv_cancel.setOnClickListener(this);
		// The stored flag and toast change only in onSuccess; onFailure does nothing, so after a
		// failed call the flag keeps its previous value while the switch shows the new one.
		switch_push.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (isChecked){
				PushAgent.getInstance(getApplicationContext()).enable(new IUmengCallback() {
					@Override
					public void onSuccess() {
						ShareData.setShareBooleanData("push", true);
						ComApplicaUtil.show("打开推送");
					}

					@Override
					public void onFailure(String s, String s1) {

					}
				});
			}else{
				PushAgent.getInstance(getApplicationContext()).disable(new IUmengCallback() {
					@Override
					public void onSuccess() {
						ShareData.setShareBooleanData("push", false);
						ComApplicaUtil.show("关闭推送");
					}

					@Override
					public void onFailure(String s, String s1) {

					}
				});
			}
		});
	}

	@Override
	protected void initNew() {
		// Every other method reads the collaborators created here, so this must run before
		// initView and initData use app and presenter.
		app = Cfs119Class.getInstance();
		app.addActivity(this);
		dialog=new dialogUtil2(this);
		presenter=new MyUserInfoPresenter(this);
		db = new CFS_checkpointDBManager(this);
		cdb = new CFS_usercompanyDBManager(this);
	}

	////物理键监听/////
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Only the first back event finishes the activity, so holding the key does not repeat
			// it; false is returned for every key, including back.
			if (event.getRepeatCount() == 0) {
				finish();
			}
			break;
		}
		return false;
	}
	
	/////////引入布局//
	@Override
	protected int getLayoutId() {
		return R.layout.cfsactivity_oa_home_main_userinfo;
	}
	
	/**
	 * These request codes tell onActivityResult whether a result came from the album, the crop
	 * screen or the camera.
	 */
	private final int CHOOSE_PICTURE = 1;   //选择相册
	private final int CROP_2_REQUEST = 2;   //裁剪图片
	private final int CAMERANF_REQUEST=3;  //相机拍照
	private Cfs119Class app;
	
	/**
	 * "--" marks an absent value; for those fields the view keeps whatever text the layout already
	 * holds. A null user shows a toast and closes the screen.
	 */
	private void changeUI(UserInfo user) {
		if(null != user) {
			if(!"--".equals(user.getUserName())){
				tvlist.get(0).setText(user.getUserName());
			}
			if(!"--".equals(user.getUserAddress())){
				tvlist.get(1).setText(user.getUserAddress());
			}

			if(!"--".equals(user.getUserMobile())){
				tvlist.get(2).setText(user.getUserMobile());
			}
			if(!"--".equals(user.getUserEmail())){
				tvlist.get(3).setText(user.getUserEmail());
			}
			if(!"--".equals(user.getUserRegDateTime())){
				tvlist.get(4).setText(user.getUserRegDateTime());
			}

			if(!"--".equals(user.getUserEffDate())){
				tvlist.get(5).setText(user.getUserEffDate());
			}

			if(!"--".equals(user.getCompanySName())){
				tvlist.get(6).setText(user.getCompanySName());
			}
			if(!"--".equals(user.getLocation())){
				tvlist.get(7).setText(user.getLocation());
			}

			if(!"--".equals(user.getUser_photo())){
				String url = "http://" + app.getComm_ip() + user.getUser_photo();
				Glide.with(this).load(url).into(ivlist.get(0));
			}

		}else{
			ComApplicaUtil.show("该功能未开放");
			finish();
		}
	}
	
	////////////////////操作点击事件/////
	@Override
	public void onClick(View v) {
		// Only the password and about cases use this intent; the other cases ignore it.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.iv_logo_userinfo:           //修改头像
			showPhotoWindow();
			break;
		case R.id.tv_username_userinfo:         //修改用户名称
			// If the field still shows the compared placeholder, the dialog starts empty;
			// otherwise it starts with the current value. The title must match a case in
			// showDialog, because it decides which field is updated.
			showDialog("请输入用户名", tvlist.get(0).getText().toString().equals("请输入姓名") ? "" : tvlist.get(0).getText().toString()).show();
			break;
		case R.id.ll_ads_userinfo:          //修改用户地址
			showDialog("请输入地址", tvlist.get(1).getText().toString().equals("请输入地址")?"":tvlist.get(1).getText().toString()).show();
			break;
		case R.id.ll_phonenum_userinfo:          //修改手机号
			showDialog("请输入手机号",tvlist.get(2).getText().toString().equals("请输入手机号")?"":tvlist.get(2).getText().toString()).show();
			break;
		case R.id.ll_email_userinfo:          //修改邮箱
			showDialog("请输入电子邮箱",tvlist.get(3).getText().toString().equals("请输入电子邮箱")?"":tvlist.get(3).getText().toString()).show();
			break;
		case R.id.ll_newpwd_userinfo:          //修改密码
			intent.setClass(this, NewPwdActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_aboutapp_userinfo:          //关于App
			intent.setClass(this, AboutAppActivity.class);
			startActivity(intent);
			break;
		case R.id.txt_back:          //返回
			finish();
			break;
			case R.id.ll_share_app:
				startActivity(new Intent(this,ShareAppActivity.class));
				overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
				break;
			case R.id.tv_cancel:
				// Logging out only happens from the positive button; cancel just dismisses the
				// dialog.
				final AlertDialog alertDialog = new AlertDialog.Builder(MYUserInfoActivity.this)
						.setTitle("提示")
						.setMessage("确定要退出当前账户吗？")
						.setPositiveButton("退出", (dialog, which) -> {
							// The login screen is started before this activity finishes. The login
							// flag is set to "否", and the stored XMPP credentials and push class
							// are removed, so later code sees no active session.
							UpdateSoftware.interceptFlag = true;
							Cfs119Class.exitApp_nomal();
							db.delete();
							cdb.deletes();
							Intent intent2 = new Intent(this,NewLoginActivity.class);
							startActivity(intent2);
							ShareData.setShareStringData("cfs_islogin", "否");
							ShareData.remove("XMPP_USERNAME");
							ShareData.remove("XMPP_PASSWORD");
							ShareData.remove("umPushClass");
							finish();
							overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
						})
						.setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).create();
				alertDialog.show();
				// Widens the shown dialog to 95% of the display width, e.g. 1080 px gives
				// (int)(1080 * 0.95) = 1026 px.
				Display d = getWindowManager().getDefaultDisplay();
				WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();
				p.width = (int) (d.getWidth() * 0.95);
				alertDialog.getWindow().setAttributes(p);
			break;

		default:
			break;
		}
	}

	// 修改头像弹出框
		@SuppressWarnings("deprecation")
		private void showPhotoWindow() {
			// 加载popupWindow的布局文件
			View contentView = LayoutInflater.from(MYUserInfoActivity.this)
					.inflate(R.layout.popupwindow_userinfo, null);

			// 照片
			LinearLayout ll_photo_window = (LinearLayout) contentView.findViewById(R.id.ll_photo_window);
			// 相机
			LinearLayout ll_camer_window = (LinearLayout) contentView.findViewById(R.id.ll_camer_window);
			// 取消
			LinearLayout ll_cancel_window = (LinearLayout) contentView.findViewById(R.id.ll_cancel_window);
			// 全屏
			LinearLayout ll_full_userinfo = (LinearLayout) contentView.findViewById(R.id.ll_full_userinfo);
			// 文件
			LinearLayout ll_file = (LinearLayout) contentView.findViewById(R.id.ll_file);
			//文件
			ll_file.setVisibility(View.GONE);
			// 新建PopupWindow对象
			final PopupWindow popupWindow = new PopupWindow(contentView,
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT, true);
			//需要设置一下此参数，点击外边可消失
			popupWindow.setTouchable(true);
			//设置点击窗口外边窗口消失
			popupWindow.setFocusable(true);
			//设置一个透明的背景，否则无效
			popupWindow.setBackgroundDrawable(this.getResources().getDrawable(R.color.rua));

			// The album result and a camera result with a URI go through startPhotoZoom; a camera
			// thumbnail without one is uploaded as it is.
			ll_photo_window.setOnClickListener(v -> {
				// The picker is launched first; its result reaches onActivityResult with
				// CHOOSE_PICTURE after the popup is gone.
				pickPhoto();
				popupWindow.dismiss();
			});
			ll_camer_window.setOnClickListener(v -> {
				takePhoto();
				popupWindow.dismiss();
			});
			ll_cancel_window.setOnClickListener(v -> popupWindow.dismiss());
			ll_full_userinfo.setOnClickListener(v -> popupWindow.dismiss());

			// 显示popupwindow
			popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		}
		
		/**
		 * Returns the builder unshown; each caller calls show(). Email uses its own email_edt
		 * field, and every other title uses dialog_edit with the cursor placed at the end. On
		 * confirm, the title becomes message.what (0 name, 1 address, 3 email, 2 otherwise) and is
		 * sent to handler.
		 */
		private android.support.v7.app.AlertDialog.Builder showDialog(final String title, String content){
			android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
			builder.setTitle(title);
			View deleteView = LayoutInflater.from(this).inflate(
					R.layout.mater_dialog, null);
			
			builder.setView(deleteView);
			final EditText e = (EditText) deleteView
					.findViewById(R.id.dialog_edit);
			final EditText ee = (EditText) deleteView.findViewById(R.id.email_edt);
			if (title.equals("请输入电子邮箱")){
				e.setVisibility(View.GONE);
				ee.setVisibility(View.VISIBLE);
				ee.setText(content);
				ee.requestFocus();
			}else{
				e.requestFocus();
				e.setText(content);
				// content must be non-null here, because its length positions the cursor after the
				// prefilled text.
				e.setSelection(content.length());
			}
			
			builder.setPositiveButton("确认", (dialog, which) -> {
				Message message = new Message();
				if (!title.equals("请输入电子邮箱")) {
					message.obj = e.getText().toString();
					switch (title) {
						case "请输入用户名":
							message.what = 0;
							break;
						case "请输入地址":
							message.what = 1;
							break;
						// The mobile title reaches this default, so any new title not listed here
						// would also be saved as userMobile.
						default:
							message.what = 2;
							break;
					}
				} else {
					message.obj = ee.getText().toString();
					message.what = 3;
				}
				handler.sendMessage(message);
			});
			builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
			builder.setIcon(R.drawable.logo_1);

			return builder;
		}

	/**
	 * 调用照相机拍照.
	 */
	private void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// The result arrives in onActivityResult under CAMERANF_REQUEST, where the missing-URI
		// branch handles it.
		startActivityForResult(intent, CAMERANF_REQUEST);

	}

	/**
	 * 调用相册获取图片.
	 */
	private void pickPhoto() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		// 如果限制上传到服务器的图片类型时可以直接写如："image/jpeg 、 image/png等的类型" 所有类型则写 "image/*"
		intent.setType("image/*");
		startActivityForResult(intent, CHOOSE_PICTURE);
	}

	/**
	 * 选取或拍摄图片后的剪切.
	 */
	private void startPhotoZoom(Uri uri) {
		// The crop result is handled under CROP_2_REQUEST, where the bitmap is read from the
		// extras.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");

		intent.putExtra("aspectX", 0);
		intent.putExtra("aspectY", 0);
		intent.putExtra("return-data", true);
		intent.putExtra("noFaceDetection", true);
		// With "return-data" true, the cropped bitmap comes back in the extras under "data".
		startActivityForResult(intent, CROP_2_REQUEST);
	}

	////////////提交修改的用户信息//////
	public Handler handler=new Handler(){
		// Every message resets type to "text" and ends in uploadData. What 4 only toggles the
		// keyboard, and a null obj keeps the previous sqlValue, so both cases upload whatever
		// sqlkey and sqlValue were set last.
		public void handleMessage(Message msg) {
			type = "text";
			InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			switch (msg.what) {
			case 0:
				sqlkey = "userName";
				break;
			case 1:
				sqlkey = "userAddress";
				break;
			case 2:
				sqlkey = "userMobile";
				break;
			case 3:
				sqlkey = "userEmail";
				break;
			case 4:
				m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				break;

			default:
				break;
			}
			if (msg.obj != null) {
				sqlValue = msg.obj.toString();
			}
			presenter.uploadData();
		}
	};
	// 上传类型 text:文字信息 image:头像
	private String type = "";
	/**
	 * Profile field name sent to the server, chosen by handleMessage from message.what; null until
	 * the first edit.
	 */
	private String sqlkey;
	private String sqlValue;
	/**
	 * Base64 of the last cropped avatar. It stays set afterwards, so later text uploads still
	 * carry it in getParmas.
	 */
	private String photoString;
	private dialogUtil2 dialog;
	private MyUserInfoPresenter presenter;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK does anything; cancelled or other results leave all state unchanged.
		switch (resultCode) {
		case RESULT_OK:

			switch (requestCode) {
			case CHOOSE_PICTURE:
				// 从相册取图片，有些手机有异常情况，请注意
				startPhotoZoom(data.getData());
				break;

			case CROP_2_REQUEST:
				// photo是从相册或者相机剪切的图片
				Bitmap photo = data.getExtras().getParcelable("data");
				String path = ImageUtils.getPath(photo);
				String base64 = PictureUtil.bitmapToString(path);
				photoString = base64;
				type = "image";
				presenter.uploadData();
				break;
			case CAMERANF_REQUEST:
				Uri uri = data.getData();
				// Without EXTRA_OUTPUT the camera returns no URI, only a thumbnail under "data",
				// the same extra a crop returns, so that bitmap is uploaded as a crop's is.
				if (uri == null) {
					// Reusing the crop branch on the same intent sends the thumbnail through the
					// same path-to-base64 upload.
					onActivityResult(CROP_2_REQUEST, resultCode, data);
					break;
				}
				startPhotoZoom(uri);
				break;
			}
			break;
		case RESULT_CANCELED:

			break;
		default:

			break;
		}

	}

	@Override
	public Context getContext() {
		// Gives the presenter this activity as its Context.
		return this;
	}

	@Override
	public void showProgress() {
		// Uses the dialogUtil2 created in initNew, so it must not be called before initNew.
		dialog.show("正在加载数据");
	}

	@Override
	public void hideProgress() {
		dialog.dismiss();
	}

	@Override
	public void showData(UserInfo user) {
		changeUI(user);
	}

	@Override
	public Map<String, String> getParmas() {
		// Values can be null, e.g. sqlkey and photoString before any edit or crop; HashMap keeps
		// those entries with null values.
		Map<String, String> map = new HashMap<>();
		map.put("sqlkey", sqlkey);
		map.put("sqlValue", sqlValue);
		map.put("type", type);
		map.put("photoString", photoString);
		return map;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Only delegates to the superclass; no fields are changed here.
		super.onConfigurationChanged(newConfig);
	}
}
