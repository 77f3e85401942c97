/*
 * Pager adapter that shows one locally stored picture per page, with a zoomable image and buttons
 * for details, sharing and upload. Each page's views carry the item index as a tag, and every
 * click handler reads the index back from its view. Uploading encodes the picture and sends it on
 * a worker thread. On success it marks the item as uploaded, both in the local database and in
 * memory. The dismissal and result toast are then posted back to the UI thread. `pd`, `picInfodb`
 * and `success` are fields shared by all pages.
 */
package com.util.camear.cut;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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

public class CamearCupPhAdapter extends PagerAdapter {
	/**
	 * 缓存需要更换的图片
	 */
	private List<PicInfoClass> mImages = new ArrayList<PicInfoClass>();
	/**
	 * Replaced on every `instantiateItem`; handlers read the field at click time, so they use
	 * whichever instance the most recent page created.
	 */
	private ProgressDialog pd;
	CFS_picQzDBManager picInfodb = null;
	/**
	 * Written as 1 by the upload thread and read in the UI-thread runnable; reset to 0 before each
	 * upload.
	 */
	int success = 0;
	int error = 0;
	Activity mActivity;
	
	/**
	 * 初始化数据
	 * @param images
	 * @param activity
	 */
	public CamearCupPhAdapter(List<PicInfoClass> images,  Activity activity) {
		if (images != null) {
			this.mImages = images;
		}
		mActivity = activity;
	}

	@Override
	public int getCount() {
		return mImages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page's key object is the page view itself, as returned by `instantiateItem`.
		return view == object;
	}



	@Override
	public View instantiateItem(final ViewGroup container, final int position) {

		picInfodb = new CFS_picQzDBManager(container.getContext());
		pd = new ProgressDialog(container.getContext());
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		// Every index is taken modulo the list size. With the count equal to the size, a position
		// below the size maps to itself, so page 3 of 5 shows item 3.
		Bitmap bitmap = PicLocal.getPhotoLocal(container.getContext(),
				mImages.get(position % mImages.size()).getPhotoLongName(), 3);
		View view = LayoutInflater.from(container.getContext()).inflate(R.layout.camear_photo_item,
				container, false);
		final ZoomImageViewUtil iv = (ZoomImageViewUtil) view.findViewById(R.id.img_photo);
		final RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl_photo);
		final RelativeLayout rl_photo_xiangqing = (RelativeLayout) view.findViewById(R.id.rl_photo_xiangqing);
		final LinearLayout rl_bottom_more = (LinearLayout) view.findViewById(R.id.rl_bottom_more);
		final LinearLayout ll_share = (LinearLayout) view.findViewById(R.id.share_photo);
		final LinearLayout ll_upload = (LinearLayout) view.findViewById(R.id.upload_photo);
		final ImageView img_upload_bs = (ImageView) view.findViewById(R.id.img_upload_bs);
		iv.setmActivity(mActivity,iv,bitmap);
		// Each clickable view stores the same item index, and the handlers parse it back with
		// `Integer.valueOf(tag + "")`.
		view.setTag(position % mImages.size());
		iv.setTag(position % mImages.size());
		rl.setTag(position % mImages.size());
		rl_bottom_more.setTag(position % mImages.size());
		rl_photo_xiangqing.setTag(position % mImages.size());
		ll_share.setTag(position % mImages.size());
		ll_upload.setTag(position % mImages.size());
		img_upload_bs.setTag(position % mImages.size());
		//详情
		rl_photo_xiangqing.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new dialog is built on every tap and filled from the item at the tapped view's
				// index.
				Dialog dialog = new Dialog(container.getContext());
				View view = LayoutInflater.from(container.getContext()).inflate(R.layout.camear_photo_item_shouming_cup, null);
				TextView txt_title_cup = (TextView) view.findViewById(R.id.txt_title);
				TextView txt_upload_time_cup = (TextView) view.findViewById(R.id.txt_upload_time);
	 			TextView txt_photo_name_cup = (TextView) view.findViewById(R.id.txt_photo_name);
	 			TextView txt_photo_kind_cup = (TextView) view.findViewById(R.id.txt_photo_kind);
	 			TextView txt_user_cup = (TextView) view.findViewById(R.id.txt_user);
	 			TextView txt_comp_code_cup = (TextView) view.findViewById(R.id.txt_comp_code);
	 			TextView txt_comp_name_cup = (TextView) view.findViewById(R.id.txt_comp_name);
	 			TextView txt_photo_quancheng_cup = (TextView) view.findViewById(R.id.txt_photo_quancheng);
	 			TextView txt_photo_isupload_cup = (TextView) view.findViewById(R.id.txt_photo_isupload);
	 			// If the tag does not parse as a number, the fields keep their layout defaults and
	 			// the dialog is still shown.
	 			try {
	 				PicInfoClass pic = mImages.get(Integer.valueOf(v.getTag()+""));
					txt_title_cup.setText("视频截图图片详情内容");
					txt_upload_time_cup.setText(pic.getPhotodate());
					txt_photo_name_cup.setText(pic.getPhotoShortName());
					txt_photo_kind_cup.setText("视频截图");
					txt_user_cup.setText(ShareData.getShareStringData("XMPP_USERNAME"));
					txt_comp_code_cup.setText(pic.getCompanyCode());
					txt_comp_name_cup.setText(pic.getCompanySName());
					txt_photo_quancheng_cup.setText(pic.getPhotoLongName());
					if ("1".equals(pic.getIsUpload())) {
						txt_photo_isupload_cup.setText("已上传");
					}else{
						txt_photo_isupload_cup.setText("未上传");
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
	 			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(view);
				Window dialogWindow = dialog.getWindow();
				WindowManager.LayoutParams lp = dialogWindow.getAttributes();
				// The dialog is anchored at the top-left, offset 50 px right and 150 px down, and
				// drawn at 70% opacity.
				dialogWindow.setGravity(Gravity.TOP| Gravity.LEFT);
				lp.x = 50;
				lp.y = 150;
				lp.alpha = 0.7f;
				dialogWindow.setAttributes(lp);
				dialog.show();
				dialog.setCanceledOnTouchOutside(true);
			}
		});
		ll_share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The picture's full stored path is the last argument passed to the share helper.
				ShareUtil.shareMsg(container.getContext(), "相册图片分享", "", "", mImages.get(Integer.valueOf(v.getTag()+"")).getPhotoLongName());
			}
		});
		ll_upload.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PicInfoClass pic = mImages.get(Integer.valueOf(v.getTag()+""));
				//如果已经上传则提示，已经上传过了，不能在次上传
				if ("1".equals(pic.getIsUpload())) {
					Toast.makeText(container.getContext(), "已经上传过了，不能再次上传", 100).show();
				}else{
					// A failure to show the progress dialog is logged and does not stop the
					// upload.
					try {
					pd.setMessage("正在上传稍后...");
					pd.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				// Reset before the thread starts, so a success left over from an earlier upload
				// cannot be reported for this one.
				success = 0;
				// The upload runs off the main thread; the dialog and the result go back to the UI
				// thread.
				new Thread(() -> {
					try {
						String pic64 = PictureUtil.bitmapToString(pic.getPhotoLongName());
						String zjkey = pic.getIdx();
						service_photo service = new service_photo(ShareData.getShareStringData("Comm_ip"));
						//上传到服务器
						boolean flag = service.FileSpUploadImage(zjkey, pic.getUserid(), pic.getPhotoShortName(), pic.getPhotoinfo(), pic.getCompanyCode(), pic.getCompanySName(), pic.getPhotourl(), pic.getPhotodate(), pic64);
						// On success, the database row for the current user and this key is set to
						// "1". The in-memory item is updated too, so later taps show the uploaded
						// badge and refuse another upload.
						if (flag) {
							success = 1;
							String idx = pic.getIdx();
							picInfodb.update(ShareData.getShareStringData("XMPP_USERNAME"), zjkey, "1");
							pic.setIsUpload("1");
						} else {
							error = 0;
						}
					}catch(Exception e){
						e.printStackTrace();
						error = 0;
					} finally {
						// Running in `finally` means the dialog is dismissed and a toast is shown
						// even if encoding or the upload throws. The views are touched only on the
						// UI thread.
						mActivity.runOnUiThread(() -> {
							pd.dismiss();
							if (success == 1) {
								img_upload_bs.setBackgroundResource(R.drawable.camear_upload_1);
								Toast.makeText(container.getContext(), "上传成功", 100).show();
							} else {
								Toast.makeText(container.getContext(), "上传失败", 100).show();
							}
						});
					}
				}).start();
				}
			}
		});
		
		// Tapping the image reveals the details button, the bottom bar and the upload badge. The
		// badge drawable is picked from the item's upload flag.
		iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					rl_photo_xiangqing.setVisibility(View.VISIBLE);
					rl_bottom_more.setVisibility(View.VISIBLE);
					PicInfoClass pic = mImages.get(Integer.valueOf(v.getTag()+""));
					img_upload_bs.setVisibility(View.VISIBLE);
					if ("1".equals(pic.getIsUpload())) {
						img_upload_bs.setBackgroundResource(R.drawable.camear_upload_1);
					}else{
						img_upload_bs.setBackgroundResource(R.drawable.camear_upload);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Both -1 values are `ViewGroup.LayoutParams.MATCH_PARENT`, so the page fills the pager.
		container.addView(view, -1, -1);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// `object` is the view returned by `instantiateItem`, so removing it is all the cleanup
		// each page needs.
		container.removeView((View) object);
		
	}
}
