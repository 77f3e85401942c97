/*
 * Pager adapter that builds one page per evidence photo: a zoomable image plus overlay controls
 * for a details popup, sharing, and a one-time upload. Every page view is tagged with its list
 * index (position % size), and each click handler reads its photo back through that tag rather
 * than through the position captured at build time. An upload encodes the image and calls the
 * server on a new thread with account data from shared preferences. On success it marks the
 * database row and the PicInfoClass as uploaded, then reports on the UI thread. The fields pd,
 * picInfodb, success and error are shared by all pages.
 */
package com.util.camear.quzheng;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvato.datahandling.request.method1.service_photo;
import com.torvato.db.CFS_picQzDBManager;
import com.util.camear.ZoomImageViewUtil;
import com.util.camear.entity.PicInfoClass;
import com.util.share.ShareUtil;
import com.util.showpic.PicLocal;
import com.util.showpic.PictureUtil;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CamearPhotoAdapter extends PagerAdapter {
	/**
	 * Replaced on every instantiateItem call, so an upload click shows and dismisses the dialog of
	 * whichever page was built most recently.
	 */
	private ProgressDialog pd;
	/**
	 * The caller's list object is kept by reference. A null argument leaves this empty list in
	 * place, and getCount then returns 0.
	 */
	private List<PicInfoClass> mImages = new ArrayList<>();
	Activity mActivity;
	CFS_picQzDBManager picInfodb = null;
	
	public CamearPhotoAdapter( List<PicInfoClass> images,Activity activity) {
		
		if (images != null) {
			this.mImages = images;
		}
		this.mActivity = activity;
	}

	/**
	 * Set to 1 by the upload thread and read by the UI-thread runnable to pick the result toast
	 * and icon. One field serves every page.
	 */
	int success = 0;
	int error = 0;
	
	@Override
	public int getCount() {
		return mImages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page's root view is itself the key object that instantiateItem returns.
		return view == object;
	}

	@Override
	public View instantiateItem(final ViewGroup container, final int position) {
		picInfodb = new CFS_picQzDBManager(container.getContext());
		pd = new ProgressDialog(container.getContext());
		
		// date is captured when the page is built and formatted only at upload time, so the
		// 14-digit yyyyMMddHHmmss serial code reflects when the page was created, not when upload
		// was tapped.
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyyMMddHHmmss");

		Bitmap getPhotoLocal = PicLocal.getPhotoLocal(container.getContext(),
				mImages.get(position % mImages.size()).getPhotoLongName(),3);
		
		View _registerView = LayoutInflater.from(container.getContext()).inflate(
				R.layout.camear_photo_item, container, false);
		final ZoomImageViewUtil vp_image = (ZoomImageViewUtil) _registerView.findViewById(R.id.img_photo);
		
		final RelativeLayout rl_photo = (RelativeLayout)_registerView.findViewById(R.id.rl_photo);
		
		final RelativeLayout rl_photo_xiangqing = (RelativeLayout)_registerView.findViewById(R.id.rl_photo_xiangqing);
		final LinearLayout rl_bottom_more = (LinearLayout)_registerView.findViewById(R.id.rl_bottom_more);
		
		final LinearLayout share_photo = (LinearLayout)_registerView.findViewById(R.id.share_photo);
		final LinearLayout upload_photo = (LinearLayout)_registerView.findViewById(R.id.upload_photo);
		final ImageView img_upload_bs = (ImageView)_registerView.findViewById(R.id.img_upload_bs);
	
		vp_image.setmActivity(mActivity, vp_image, getPhotoLocal);
		// The same index is set as the tag on every clickable view; for example, with 4 photos,
		// position 6 gives index 2. Handlers parse it back with Integer.valueOf("" + tag).
		_registerView.setTag(position % mImages.size());
		vp_image.setTag(position % mImages.size());
		rl_photo.setTag(position % mImages.size());
		rl_bottom_more.setTag(position % mImages.size());
		
		rl_photo_xiangqing.setTag(position % mImages.size());
		share_photo.setTag(position % mImages.size());
		upload_photo.setTag(position % mImages.size());
		img_upload_bs.setTag(position % mImages.size());
		//点击查看详细内容
		rl_photo_xiangqing.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View _view) {
				Dialog dialog = new Dialog(container.getContext());
				LayoutInflater inflater = LayoutInflater.from(container.getContext());			
				View imgEntryView =inflater.inflate(R.layout.camear_photo_item_shouming, null);
				TextView txt_title  = (TextView)imgEntryView.findViewById(R.id.txt_title);
				TextView txt_upload_time  = (TextView)imgEntryView.findViewById(R.id.txt_upload_time);
				TextView txt_photo_name  = (TextView)imgEntryView.findViewById(R.id.txt_photo_name);
				TextView txt_photo_kind  = (TextView)imgEntryView.findViewById(R.id.txt_photo_kind);
				TextView txt_user  = (TextView)imgEntryView.findViewById(R.id.txt_user);
				TextView txt_comp_code  = (TextView)imgEntryView.findViewById(R.id.txt_comp_code);
				TextView txt_comp_name  = (TextView)imgEntryView.findViewById(R.id.txt_comp_name);
				TextView txt_photo_quancheng  = (TextView)imgEntryView.findViewById(R.id.txt_photo_quancheng);
				
				TextView txt_qz_title  = (TextView)imgEntryView.findViewById(R.id.txt_qz_title);
				TextView txt_qz_kind  = (TextView)imgEntryView.findViewById(R.id.txt_qz_kind);
				TextView txt_qz_content  = (TextView)imgEntryView.findViewById(R.id.txt_qz_content);
				TextView txt_photo_isupload  = (TextView)imgEntryView.findViewById(R.id.txt_photo_isupload);

				try {
					// The NumberFormatException catch covers this tag parse. If the parse fails,
					// the popup still opens with whatever fields were already filled.
					PicInfoClass picInfoClass = mImages.get(Integer.valueOf("" + _view.getTag()));
					
					txt_title.setText("现场取证图片详情内容");
					txt_upload_time.setText(picInfoClass.getPhotodate());
					txt_photo_name.setText(picInfoClass.getPhotoShortName());
					txt_photo_kind.setText("现场取证");
					// The account name comes from shared preferences under "XMPP_USERNAME", and
					// the upload uses the same key.
					txt_user.setText(ShareData.getShareStringData("XMPP_USERNAME"));
					txt_comp_code.setText(picInfoClass.getCompanyCode());
					txt_comp_name.setText(picInfoClass.getCompanySName());
					txt_photo_quancheng.setText(picInfoClass.getPhotoLongName());
					
					txt_qz_title.setText(picInfoClass.getQztitle());//笔录标题
					txt_qz_kind.setText(picInfoClass.getQzkind());//笔录类别	
					txt_qz_content.setText(picInfoClass.getQzcontent());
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
				window.setGravity(Gravity.TOP | Gravity.LEFT);
				params.x = 50;
				params.y = 150;
				params.alpha = 0.7f;// p透明度
				window.setAttributes(params);
				dialog.show();
				dialog.setCanceledOnTouchOutside(true);
			}
		});
		//点击  分享
		share_photo.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View _view) {
				ShareUtil.shareMsg(container.getContext(), "相册图片分享","", "", mImages.get(Integer.valueOf("" + _view.getTag())).getPhotoLongName());
			}
		});
		//点击  上传
		upload_photo.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View _view) {
				PicInfoClass picInfoClass = mImages.get(Integer.valueOf("" + _view.getTag()));
				if("1".equals(picInfoClass.getIsUpload())){
					Toast toast = Toast.makeText(container.getContext(),"已经上传过了，不能再次上传", 100);  
					toast.show(); 
				}else{
					
					
					// If showing the dialog throws, the exception is printed and the upload still
					// proceeds.
					try {
						pd.setMessage("正在上传稍后...");
						pd.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Reset before each upload so that a success left over from an earlier upload
					// is not reported for this one.
					success = 0;
					// The upload runs off the main thread; the dialog and the result go back to the UI
					// thread.
					new Thread(() -> {
						try {
							String sncodeBySystem = dateFormat.format(date);
							String UnitImageBin = PictureUtil.bitmapToString(picInfoClass.getPhotoLongName());
							
							service_photo sp = new service_photo(ShareData.getShareStringData("Comm_ip"));
							// The eight empty strings fill parameters this screen has no values
							// for. The photo's title, kind and content travel with the encoded
							// image and the serial code.
							if (sp.FileQZUploadImage(ShareData.getShareStringData("XMPP_USERNAME"),
									ShareData.getShareStringData("XMPP_PASSWORD"),
									picInfoClass.getQztitle(),
									picInfoClass.getQzkind(),
									 UnitImageBin, picInfoClass.getPhotoShortName(),
									 "",
									 "",
									 "",
									 "",
									 "",
									 "",
									 "",
									 "",
									 picInfoClass.getQzcontent(),
									 "现场取证",
									 sncodeBySystem)) {
									// Marks the row by idx for the current account and updates the
									// shared PicInfoClass, so a later tap on any page for this
									// photo is refused.
									String _idx = picInfoClass.getIdx();
										picInfodb.update(ShareData.getShareStringData("XMPP_USERNAME"), _idx, "1");
										picInfoClass.setIsUpload("1");
										success = 1;
							} else {
								// Both failure paths leave success at 0, which is what the UI
								// runnable checks to report failure.
								error = 0;
							}
						} catch (Exception e) {
							e.printStackTrace();
							error = 0;
						} finally {
							// Runs after every outcome. The dialog, icon and toast are touched
							// only through runOnUiThread, because this code runs on the worker
							// thread.
							mActivity.runOnUiThread(() -> {
								pd.dismiss();
								if (success == 1) {
									img_upload_bs.setBackgroundResource(R.drawable.camear_upload_1);
									Toast toast = Toast
											.makeText(container.getContext(), "上传成功", 100);
									toast.show();
								} else {
									Toast toast = Toast
											.makeText(container.getContext(), "上传失败", 100);
									toast.show();
								}
							});
						}
					}).start();
				}
				
			}
		});
		//点击 大图内容
		vp_image.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View _view) {
				try {
					// Tapping the image re-shows the overlay and refreshes the upload icon from
					// the current status, so it reflects uploads done since the page was built.
					rl_photo_xiangqing.setVisibility(View.VISIBLE);
					rl_bottom_more.setVisibility(View.VISIBLE);
					PicInfoClass picInfoClass = mImages.get(Integer.valueOf("" + _view.getTag()));
					img_upload_bs.setVisibility(View.VISIBLE);
					
					if("1".equals(picInfoClass.getIsUpload())){
						   img_upload_bs.setBackgroundResource(R.drawable.camear_upload_1);  
					}else{
						   img_upload_bs.setBackgroundResource(R.drawable.camear_upload);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
		// The page is added to the pager at full size and returned as its own key.
		container.addView(_registerView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		return _registerView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the page's root view, which isViewFromObject treats as the page's key.
		container.removeView((View) object);
	}
}
