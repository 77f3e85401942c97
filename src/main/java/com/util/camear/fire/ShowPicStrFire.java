/*
 * Shows one fire-monitoring photo, chosen from a list passed in the Intent, as a zoomable
 * full-screen image with overlay controls to share it, upload it once, or open a details popup.
 * initNew reads the extras into picInfoClass, photoLongName and sn. initView and the click
 * handlers read picInfoClass, so initNew must run before them. initData loads the bitmap from
 * photoLongName. Upload state lives in picInfoClass.getIsUpload(), where "1" means uploaded; a
 * successful upload mirrors it into the local database and the upload icon. The back key returns
 * result code 2 with the launching Intent.
 */
package com.util.camear.fire;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvato.datahandling.request.method1.service_photo;
import com.torvato.db.CFS_picfireDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.util.base.MyBaseActivity;
import com.util.camear.ZoomImageViewUtil;
import com.util.camear.entity.PicInfoClass;
import com.util.share.ShareUtil;
import com.util.showpic.PicLocal;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.util.ArrayList;

/**
 * Every clickable overlay view uses this activity as its listener, so all taps go through the
 * single onClick switch on view id.
 */
public class ShowPicStrFire extends MyBaseActivity implements View.OnClickListener{
	/***根单元素***/
	RelativeLayout layout;
	RelativeLayout rl_photo_xiangqing;
	LinearLayout rl_bottom_more;
	LinearLayout share_photo;
	ImageView img_upload_bs;
	/**
	 * The full list is received only so that the entry at position can be taken from it.
	 */
	ArrayList<PicInfoClass> picArray;
	PicInfoClass picInfoClass;
	int position;
	
	Cfs119Class app;
	
	/**
	 * The local file path is used both to load the preview bitmap and as the source the upload
	 * encodes.
	 */
	private String photoLongName;
	/**
	 * sn is sent as an upload field and shown as the content line in the details popup.
	 */
	private String sn;
	
	/**大图滑动**/
	private ZoomImageViewUtil previewPic;
	private Bitmap scaleBitmap;
	
	/***图片上传**/
	CFS_picfireDBManager picInfodb = null;
	/**
	 * Inflates the same layout that getLayoutId returns.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_pic_str);
	
	}
	@Override
	protected void initNew(){
		// The shared app instance supplies the server address and the account name and password
		// used by the upload and the details popup.
		app = Cfs119Class.getInstance();
		picInfodb = new CFS_picfireDBManager(this);
		
		// position defaults to 0. A missing "picArray" extra leaves picArray null, and an index
		// outside the list makes get throw, so the caller must pass both.
		position = getIntent().getIntExtra("position", 0);
		picArray = getIntent().getParcelableArrayListExtra("picArray");
		picInfoClass = picArray.get(position);
		sn = picInfoClass.getSn();
		photoLongName = picInfoClass.getPhotoLongName();
		if(photoLongName == null){
			
		}	
	}
	
	@Override
	protected void initData(){
		getChangePic(photoLongName);
	}
	
	@Override
	protected void initView(){
		layout = (RelativeLayout)findViewById(R.id.layout);
		rl_photo_xiangqing = (RelativeLayout) findViewById(R.id.rl_photo_xiangqing);
		rl_bottom_more = (LinearLayout) findViewById(R.id.rl_bottom_more);
		share_photo = (LinearLayout) findViewById(R.id.share_photo);
		img_upload_bs=(ImageView)findViewById(R.id.img_upload_bs);
		
		previewPic = (ZoomImageViewUtil) findViewById(R.id.previewPicdaw);
		 
		
		rl_photo_xiangqing.setVisibility(View.VISIBLE);
		rl_bottom_more.setVisibility(View.VISIBLE);
		img_upload_bs.setVisibility(View.VISIBLE);
		
		// Only the exact string "1" shows the uploaded icon; null or any other value shows the
		// not-uploaded one. Calling equals on the literal keeps a null status from throwing.
		if("1".equals(picInfoClass.getIsUpload())){
			   img_upload_bs.setBackgroundResource(R.drawable.camear_upload_1);  
		}else{
			   img_upload_bs.setBackgroundResource(R.drawable.camear_upload);
		}	
	}
	@Override
	protected void initListener(){
		layout.setOnClickListener(this);
		img_upload_bs.setOnClickListener(this);
		share_photo.setOnClickListener(this);
		rl_bottom_more.setOnClickListener(this);
		rl_photo_xiangqing.setOnClickListener(this);
	}
	
	private void getChangePic(String path) {
		try {
			// If loading or binding throws, the exception is printed and the preview keeps
			// whatever it showed before.
			scaleBitmap = PicLocal.getPhotoLocal(this,path, 3);

			previewPic.setmActivity(this, previewPic,scaleBitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	@Override
	public void onClick(View v) {
		// rl_bottom_more is registered as a listener but has no case, so its taps do nothing here.
		switch (v.getId()){
		case R.id.share_photo:
			// Shares the photo by its full local path, not by the short name.
			ShareUtil.shareMsg(this, "相册图片分享","", "", picInfoClass.getPhotoLongName());
			break;
			case R.id.layout:
				// Tapping the root re-shows the overlay and re-reads the upload status, so the
				// icon matches any upload done since the view was built.
				rl_photo_xiangqing.setVisibility(View.VISIBLE);
				rl_bottom_more.setVisibility(View.VISIBLE);
				img_upload_bs.setVisibility(View.VISIBLE);
				
				if("1".equals(picInfoClass.getIsUpload())){
					   img_upload_bs.setBackgroundResource(R.drawable.camear_upload_1);  
				}else{
					   img_upload_bs.setBackgroundResource(R.drawable.camear_upload);
				}
				break;
			case R.id.img_upload_bs:
				// Refuses a second upload once the in-memory status is "1"; no server call is
				// made.
				if("1".equals(picInfoClass.getIsUpload())){
					Toast.makeText(this, "已经上传过了，不能再次上传",
							Toast.LENGTH_SHORT).show();
				}else{
					// The spinner can be dismissed with back but not by tapping outside it.
					final ProgressDialog dialog =new ProgressDialog(this);
					dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); 
					dialog.setCancelable(true); 
					dialog.setCanceledOnTouchOutside(false);
					dialog.setOnDismissListener(new DialogInterface.OnDismissListener(){
						@Override
						public void onDismiss(
								android.content.DialogInterface dialog) {
							
						}});
					dialog.setOnKeyListener(new DialogInterface.OnKeyListener(){
						@Override
						public boolean onKey(
								android.content.DialogInterface dialog,
								int keyCode, KeyEvent event) {
							return false;
						}});
					dialog.setOnCancelListener(new DialogInterface.OnCancelListener(){
						@Override
						public void onCancel(
								android.content.DialogInterface dialog) {
							
						}});
					dialog.setMessage("图片正在上传中。。。"); 
					dialog.show();
					// The encoding and the server call run directly in this click handler, and the
					// dialog is cancelled in finally whether the call returns true, false or
					// throws.
					try {
						 String UnitImageBin =PictureUtil.bitmapToString(photoLongName);
						 service_photo sp = new service_photo(app.getComm_ip());
						 if (sp.FileSNUploadImage(
									app.getUi_userAccount(),
									app.getUi_userPwd(), picInfoClass.getCompanyCode(),
									 picInfoClass.getCompanySName(), sn,
									 picInfoClass.getPhotoShortName(), UnitImageBin)) {
								// On success the local row with this idx is marked "1" for the
								// current user, and the in-memory object is updated too, so a
								// later tap is refused without another database read.
								String _idx = picInfoClass.getIdx();
								picInfodb.update(app.getUi_userAccount(), _idx, "1");
								picInfoClass.setIsUpload("1");
								img_upload_bs.setBackgroundResource(R.drawable.camear_upload_1);
								
								Toast.makeText(ShowPicStrFire.this, "上传成功", Toast.LENGTH_SHORT)
										.show();
							} else {
								Toast.makeText(ShowPicStrFire.this, "上传失败", Toast.LENGTH_SHORT)
										.show();
							}
						 new Thread(new Runnable() {									
									@Override
									public void run() {

										try {
											Thread.sleep(5000);
										} catch (InterruptedException e) {
											e.printStackTrace();
										}
									}
								}).start();
					} catch (Exception e) {
						e.printStackTrace();
						// When an exception occurs, this cancel and the one in finally both run
						// before the failure toast is shown.
						dialog.cancel();
						Toast.makeText(ShowPicStrFire.this, "上传失败", Toast.LENGTH_SHORT)
						.show();
					} finally {
						dialog.cancel();
					}
					
				}
				
				break;
			case R.id.rl_photo_xiangqing:
				// Builds an untitled popup listing the photo's date, names, company, account, sn
				// and upload status.
				Dialog dialog = new Dialog(this);
				LayoutInflater inflater = LayoutInflater.from(this);			
				View imgEntryView =inflater.inflate(R.layout.camear_photo_item_shouming_fire, null);
				TextView txt_title  = (TextView)imgEntryView.findViewById(R.id.txt_title);
				TextView txt_upload_time  = (TextView)imgEntryView.findViewById(R.id.txt_upload_time);
				TextView txt_photo_name  = (TextView)imgEntryView.findViewById(R.id.txt_photo_name);
				TextView txt_photo_kind  = (TextView)imgEntryView.findViewById(R.id.txt_photo_kind);
				TextView txt_user  = (TextView)imgEntryView.findViewById(R.id.txt_user);
				TextView txt_comp_code  = (TextView)imgEntryView.findViewById(R.id.txt_comp_code);
				TextView txt_comp_name  = (TextView)imgEntryView.findViewById(R.id.txt_comp_name);
				TextView txt_photo_quancheng  = (TextView)imgEntryView.findViewById(R.id.txt_photo_quancheng);
				TextView txt_qz_content  = (TextView)imgEntryView.findViewById(R.id.txt_qz_content);
				TextView txt_photo_isupload  = (TextView)imgEntryView.findViewById(R.id.txt_photo_isupload);
				try {
					txt_title.setText("火警监测图片详情内容");
					txt_upload_time.setText(picInfoClass.getPhotodate());
					txt_photo_name.setText(picInfoClass.getPhotoShortName());
					txt_photo_kind.setText("火警监测");
					txt_user.setText(app.getUi_userAccount());
					txt_comp_code.setText(picInfoClass.getCompanyCode());
					txt_comp_name.setText(picInfoClass.getCompanySName());
					txt_photo_quancheng.setText(picInfoClass.getPhotoLongName());
					txt_qz_content.setText(sn);	
					if("1".equals(picInfoClass.getIsUpload())){
						txt_photo_isupload.setText("已上传");
					}else{
						txt_photo_isupload.setText("未上传");
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(imgEntryView);
				Window window = dialog.getWindow();
				WindowManager.LayoutParams params = window.getAttributes();
				// With top-left gravity, x and y are offsets in pixels from the top-left corner,
				// so the popup sits 50 across and 150 down. An alpha of 0.7 keeps the photo partly
				// visible through it.
				window.setGravity(Gravity.TOP | Gravity.LEFT);
				params.x = 50;
				params.y = 150;
				params.alpha = 0.7f;// p透明度
				window.setAttributes(params);
				dialog.show();
				// A tap outside the popup closes it.
				dialog.setCanceledOnTouchOutside(true);
				break;
			}
		
	}
	@Override
	protected int getLayoutId() {
		return R.layout.show_pic_str;
	}
	/***控制返回键**/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Only the first back event of a press (repeat count 0) finishes the activity with result
	    // code 2. Every key returns false here and none is passed to super, so other keys get no
	    // default handling from this method.
	    if ((keyCode == KeyEvent.KEYCODE_BACK)&& event.getRepeatCount() == 0) {      
	    	setResult(2,this.getIntent());
			finish();
	        return false;
	    }
		return false;
    }
}
