/*
 * Shows a list of photo records as swipeable pages and gives each page detail, share and upload
 * actions. instantiateItem loads each page's bitmap from local storage, inflates the page and tags
 * its views with the record's list index. The click handlers read that index back to find their
 * record. Upload encodes the photo, sends it on a worker thread and, on success, marks the record
 * uploaded in the local database and in memory, then reports back on the UI thread. The fields pd,
 * picInfodb and success are shared by all pages and are reassigned on each instantiateItem or
 * upload.
 */
package com.util.camear.fire;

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

public class CamearFirePhAdapter extends PagerAdapter  {
	/**
	 * Starts as an empty list, so getCount returns 0 if the constructor gets null; otherwise the
	 * caller's list object itself is held, and changes to it reach the pager.
	 */
	private List<PicInfoClass> mImages = new ArrayList<PicInfoClass>();
	Activity mActivity;
	/**
	 * Replaced by a new dialog in every instantiateItem call; upload handlers read the field when
	 * clicked, so they show and dismiss whichever dialog was created last.
	 */
	private ProgressDialog pd;
	
	/**
	 * Also recreated per page; the upload thread uses it to write the uploaded flag for a record.
	 */
	CFS_picQzDBManager picInfodb=null;//本地图片信息
	/**
	 * Reset to 0 before each upload and set to 1 by the worker thread only when the server accepts
	 * the photo; the UI callback reads it to pick the message.
	 */
	int success=0;
	int error=0;
	public CamearFirePhAdapter(final List<PicInfoClass> photos,Activity activity) {
		if (null != photos) {
			mImages = photos;
		}
		mActivity = activity;
	}

	@Override
    public int getCount() {
        return mImages.size();
    }

	// 判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Each page's key object is the inflated View returned by instantiateItem, so identity
        // comparison is enough.
        return arg0 ==arg1 ;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
   
	

	/**
	 * Builds one page; position is always below mImages.size() here, because the pager never asks
	 * for more pages than getCount reports.
	 */
	@Override
    public View instantiateItem(final ViewGroup container, final int position) {
		picInfodb = new CFS_picQzDBManager(container.getContext());
		pd = new ProgressDialog(container.getContext());
		 Date date = new Date(System.currentTimeMillis());  
		 SimpleDateFormat   format = new SimpleDateFormat("yyyyMMddHHmmss");  
		 
		 // The record's long name locates the stored image.
		 Bitmap photoBitmap = PicLocal.getPhotoLocal(container.getContext(), mImages.get(position % mImages.size()).getPhotoLongName(),3);		 //从本地存储获取图片
		 
		View view = LayoutInflater.from(container.getContext()).inflate(R.layout.camear_photo_item, container, false);
		
		ZoomImageViewUtil img_photo =(ZoomImageViewUtil)  view.findViewById(R.id.img_photo);
		RelativeLayout rl_photo =(RelativeLayout) view.findViewById(R.id.rl_photo);
		RelativeLayout rl_photo_xiangqing =(RelativeLayout) view.findViewById(R.id.rl_photo_xiangqing);
		LinearLayout rl_bottom_more =(LinearLayout) view.findViewById(R.id.rl_bottom_more);
		LinearLayout share_photo=(LinearLayout) view.findViewById(R.id.share_photo);
		LinearLayout upload_photo =(LinearLayout) view.findViewById(R.id.upload_photo);
		ImageView img_upload_bs =(ImageView) view.findViewById(R.id.img_upload_bs);
		img_photo.setmActivity(mActivity,img_photo,photoBitmap);
		// The tag is the list index (position 2 of 5 gives 2); each click handler turns it back
		// into an int with Integer.valueOf(v.getTag()+"") to fetch its record.
		view.setTag(position % mImages.size());//关键
		img_photo.setTag(position % mImages.size());//关键
		rl_photo.setTag(position % mImages.size());//关键
		rl_bottom_more.setTag(position % mImages.size());//关键
		rl_photo_xiangqing.setTag(position % mImages.size());//关键
		share_photo.setTag(position % mImages.size());//关键
		upload_photo.setTag(position % mImages.size());//关键
		img_upload_bs.setTag(position % mImages.size());//关键
		//详情
		rl_photo_xiangqing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Builds a fresh info dialog on every tap, filled from the tapped record plus the
				// stored user name.
				Dialog dialog=new Dialog(container.getContext());
				View view = LayoutInflater.from(container.getContext()).inflate(R.layout.camear_photo_item_shouming_fire, null);
				
				TextView txt_title=(TextView) view.findViewById(R.id.txt_title);
				TextView txt_upload_time=(TextView) view.findViewById(R.id.txt_upload_time);
				TextView txt_photo_name=(TextView) view.findViewById(R.id.txt_photo_name);
				TextView txt_photo_kind=(TextView) view.findViewById(R.id.txt_photo_kind);
				TextView txt_user=(TextView) view.findViewById(R.id.txt_user);
				TextView txt_comp_code=(TextView) view.findViewById(R.id.txt_comp_code);
				TextView txt_comp_name=(TextView) view.findViewById(R.id.txt_comp_name);
				TextView txt_photo_quancheng=(TextView) view.findViewById(R.id.txt_photo_quancheng);
				TextView txt_qz_content=(TextView) view.findViewById(R.id.txt_qz_content);
				TextView txt_photo_isupload=(TextView) view.findViewById(R.id.txt_photo_isupload);			
				
				PicInfoClass picInfo =mImages.get(Integer.valueOf(v.getTag()+""));
				try {
					txt_title.setText("火警监测图片详情内容");
					txt_upload_time.setText(picInfo.getPhotodate());
					txt_photo_name.setText(picInfo.getPhotoShortName());
					txt_photo_kind.setText("火警监测");
					txt_user.setText(ShareData.getShareStringData("XMPP_USERNAME"));
					txt_comp_code.setText(picInfo.getCompanyCode());
					txt_comp_name.setText(picInfo.getCompanySName());
					txt_photo_quancheng.setText(picInfo.getPhotoLongName());
					txt_qz_content.setText(picInfo.getSn());
					// Only the exact string "1" counts as uploaded; any other value, including
					// null, shows as not uploaded.
					if("1".equals(picInfo.getIsUpload())){
						txt_photo_isupload.setText("已上传");
					}else{
						txt_photo_isupload.setText("未上传");
					}
				} catch (NumberFormatException e1) {
					e1.printStackTrace();
				}
				
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  
				dialog.setContentView(view);
				
				Window window=dialog.getWindow();
				WindowManager.LayoutParams lp =window.getAttributes();
				
				// Anchors the dialog at the top-left, shifted 50 by 150 pixels, and makes the
				// whole window 70% opaque.
				window.setGravity(Gravity.LEFT | Gravity.TOP);
				lp.x=50;//位置
				lp.y=150;
				lp.alpha=0.7f;//透明度
				window.setAttributes(lp);
				
				dialog.show();
				// Lets a tap outside the dialog close it.
				dialog.setCanceledOnTouchOutside(true);
			}
		});
		//分享
		share_photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shares the record's long name through ShareUtil; the other arguments are a title
				// and two empty strings.
				ShareUtil.shareMsg( container.getContext(),  "相册图片分享", "", "", mImages.get(Integer.valueOf(v.getTag()+"")).getPhotoLongName());
			}
		});
		//上传单张图片
		upload_photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PicInfoClass PicInfo=mImages.get(Integer.valueOf(v.getTag()+""));
				// A record already flagged "1" is refused with a toast and nothing is sent.
				if("1".equals(PicInfo.getIsUpload())){
					Toast.makeText(container.getContext(), "已经上传过了，不能再次上传", 100).show();
				}else{
					// A failure to show the progress dialog is only printed; the upload still
					// starts.
					try {
						pd.setMessage("正在上传稍后...");
						pd.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Cleared here so a result from an earlier upload cannot decide this one's
					// message.
					success=0;
					// The upload runs off the main thread; the dialog and the result go back to the UI
					// thread.
					new Thread(() -> {
						try {//上传
							String filename =PicInfo.getPhotoLongName();
							String base64=PictureUtil.bitmapToString(filename);
							service_photo wf=new service_photo(ShareData.getShareStringData("Comm_ip"));
							// The photo is sent as a Base64 string. The call blocks this worker thread until
							// the server answers.
							boolean isUpload=wf.FileSNUploadImage(ShareData.getShareStringData("XMPP_USERNAME"), ShareData.getShareStringData("XMPP_PASSWORD"), PicInfo.getCompanyCode(), PicInfo.getCompanySName(), PicInfo.getSn(), PicInfo.getPhotoShortName(), base64);
							if(isUpload){
								success=1;
							   String idx =PicInfo.getIdx();
							   // The database row is found by user name and record idx; the
							   // in-memory flag is set too, so later image taps show the uploaded
							   // badge without a reload.
							   picInfodb.update(ShareData.getShareStringData("XMPP_USERNAME"), idx,"1");
							   PicInfo.setIsUpload("1");
							}else{
								error=0;
							}
						} catch (Exception e) {
							e.printStackTrace();
							error=0;
						}finally{
							// Runs in finally, so the dialog is dismissed and a message shown even
							// when encoding or the request throws.
							mActivity.runOnUiThread(() -> {
								pd.dismiss();
								if(success==1){
									// Switches the badge to the uploaded image right away.
									img_upload_bs.setBackgroundResource(R.drawable.camear_upload_1);
									Toast.makeText(container.getContext(), "上传成功", 100).show();
								}else{
									Toast.makeText(container.getContext(), "上传失败", 100).show();	
								}
							});
						}	
					}).start();
				}

			}
		});
		
		// Tapping the image reveals the details button, the bottom action bar and the upload
		// badge.
		img_photo .setOnClickListener(new View.OnClickListener() {//显示其他功能
			
			@Override
			public void onClick(View v) {
				try {
					rl_photo_xiangqing.setVisibility(View.VISIBLE);
					rl_bottom_more.setVisibility(View.VISIBLE);
					PicInfoClass PicInfo =mImages.get(Integer.valueOf(v.getTag()+""));
					img_upload_bs.setVisibility(View.VISIBLE);
					// The badge image follows the record's current flag, so it reflects uploads
					// made since the page was built.
					if("1".equals(PicInfo.getIsUpload())){
						img_upload_bs.setBackgroundResource(R.drawable.camear_upload_1);
					}else{
						img_upload_bs.setBackgroundResource(R.drawable.camear_upload);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
        // The page fills the container; the same view is returned as the key object that
        // isViewFromObject and destroyItem receive.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        
        return view;
        
    }
	  
}
