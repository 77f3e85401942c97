/*
 * Builds the views for an image slideshow: one page view per image, each wrapping a single
 * ImageView, plus a row of dot indicators. A page image comes from a locally cached file named
 * after the URL's last path segment. If that file is missing or fails to decode, ImageLoader shows
 * the image instead. setCircleImageLayout must be called with the dot count before
 * getCircleImageLayout fills the dot array. setPageIndex records the visible page, and the click
 * handler on every page reads it to choose which news entry's link to open.
 */
package com.quavazo.xwzx.layout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvato.show.dynamic.entity.newsClass;
import com.util.ComApplicaUtil;
import com.util.downmorepic.ImageLoader;
import com.quavazo.main.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/*
 * @functionname ImageView 的相关属性，主要是获得框架的ImageView 及 设置相关属性
 * 
 */
public class SlideImageLayout {
	
	/**
	 * Every page ImageView built here, in creation order; the shown code only adds to it.
	 */
	private ArrayList<ImageView> mImageList = null;
	private Context mContext = null;
	private ImageView[] mImageViews = null;
	private ImageView mImageView = null;
	/**
	 * The current page set by the caller; it indexes ncs on click, so it must stay below
	 * ncs.size().
	 */
	private int pageIndex = 0;
	private List<newsClass> ncs;
	
	public SlideImageLayout(Context context,List<newsClass> ncs){
		this.mContext = context;
		mImageList = new ArrayList<ImageView>();
		this.ncs=ncs;
	}
	
	/*
	 * 根据指定的URL的图片来设置 ImageView（优先使用本地缓存的图片）
	 * */
	public View getSlideImageLayout(String image){ 
		LinearLayout linearLayout = new LinearLayout(mContext);   /* 将 ImageView 放入 LinearLayout 中 */   
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1.0f);  /* 设置layout参数 */
 
		ImageView imageView = new ImageView(mContext);
		
		// A null result means there is no cached file or its decode failed, so the network loader
		// takes over.
		Bitmap photo =getPhoto(image);
	    if(photo!= null){
	    	imageView.setImageBitmap(photo);
	    }else{
	    	new ImageLoader(mContext).DisplayImage(image, imageView);
	    }
		// All pages open the link for pageIndex, not for the clicked view, so the link follows the
		// current page.
		imageView.setOnClickListener(new ImageOnClickListener());
		linearLayout.addView(imageView, layoutParams); 

		mImageList.add(imageView);    //将得到的ImageView 加入到列表中
		return linearLayout;
		
	}
	
	public Bitmap getPhoto (String url){
            String path=ComApplicaUtil.News_SAVEPATH();
	        // The name keeps its leading slash, so a URL ending in /a.png maps to path + "/a.png".
	        String photoName=url.substring(url.lastIndexOf("/"), url.length());
	        File file = new File(path+photoName);
	         
	        if (file.isFile()) {
	            try {
	                BitmapFactory.Options options = new BitmapFactory.Options();
	                // The first pass reads only the dimensions, so outHeight is known before the
	                // sample size is chosen.
	                options.inJustDecodeBounds = true;
	                BitmapFactory.decodeFile(file.getPath(), options);
	                options.inJustDecodeBounds = false;
	                // Aims for about 200 px of height: a 1000 px tall image gives 5, and images
	                // under 200 px give 0, which BitmapFactory decodes at full size.
	                options.inSampleSize = options.outHeight / 200;
	                Bitmap     photo = BitmapFactory.decodeFile(file.getPath(), options);
	                return photo;
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
	        }
	        return null;
	    }
	
	/**
	 * Blocks the calling thread until the HTTP download finishes; it returns null when an
	 * IOException occurs or the stream does not decode.
	 */
	public Bitmap returnBitMap(String url) {
		URL imageUrl = null;
		Bitmap bitmap = null;
		try {
			imageUrl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) imageUrl.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			try {
				bitmap = BitmapFactory.decodeStream(is);
			} finally {
				// The stream is closed even if decoding throws, and the outer finally then
				// disconnects.
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return bitmap;
	}
	
	/*
	 * 将指定的 View 按给定宽高放入 LinearLayout 中
	 * */
	public View getLinearLayout(View view, int imageWidth, int imageHeight){
		LinearLayout linearLayout = new LinearLayout(mContext);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth,imageHeight, 1.0f);
		linearLayout.setPadding(10, 0, 10, 0);  /* 设置左右间距 */
		linearLayout.addView(view, layoutParams);
		return linearLayout;
	}
	
	/* 设置圈圈图片， 布局相关 */
	public void setCircleImageLayout(int count){
		this.mImageViews = new ImageView[count];
	}
	
	/*
	 * 设置Switcher 的 ImageView 属性, 并加入到mImageViews[] 中
	 * */
	public ImageView getCircleImageLayout(int index){
		// index must be below the count passed to setCircleImageLayout; a fresh ImageView replaces
		// any dot already stored at that slot.
		this.mImageView = new ImageView(mContext);
		this.mImageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
		this.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		mImageViews[index] = mImageView;
		// Only the first dot starts out selected; nothing here changes a dot's background later.
		if(index == 0){
			mImageViews[index].setBackgroundResource(R.drawable.dot_selected);
		}else{
			mImageViews[index].setBackgroundResource(R.drawable.dot_none);
		}
		
		return mImageViews[index];
		
	}
	
	public void setPageIndex(int position){
		this.pageIndex = position;
	}
	
	/*
	 * 单击图片时用浏览器打开当前页新闻的链接
	 * */
	private class ImageOnClickListener implements View.OnClickListener{
		public void onClick(View view){
			Intent intent =new Intent(Intent.ACTION_VIEW, Uri.parse(ncs.get(pageIndex).getNewsUrl()));
			// Sends the link to the browser activity named here rather than letting the system
			// pick a handler.
			intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
		    mContext.startActivity(intent);
		}
	}

	
}
