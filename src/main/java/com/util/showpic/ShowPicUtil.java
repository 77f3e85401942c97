/*
 * Loads a picture stored on disk as a downscaled Bitmap for display. getPhoto finds the file in
 * the news save folder by the part of filename after the last '/'; getPhotoAll uses filename as a
 * full path. Both then decode by type: 0 samples so the height becomes roughly 200 px, and 1
 * builds a thumbnail sized from news list dimensions. Any other type, a missing file or an
 * exception returns null.
 */
package com.util.showpic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.util.ComApplicaUtil;
import com.util.picdown.BitmapUtiles;
import com.quavazo.main.R;

import java.io.File;

public class ShowPicUtil {

	public static Bitmap getPhoto(Activity ac, String filename, int type) {
		String end = ComApplicaUtil.News_SAVEPATH();
		int start = filename.lastIndexOf("/");
		String newsname = filename.substring(start + 1, filename.length());
		File file = new File(end + newsname);
		Bitmap newBitmap = null;
		if (file.isFile()) {
			try {
				if (type == 0) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(file.getPath(), options);
					options.inJustDecodeBounds = false;
					// Example: a height of 1000 gives 5. Heights under 200 give 0, which the
					// decoder treats as 1.
					options.inSampleSize = options.outHeight / 200;
					newBitmap = BitmapFactory.decodeFile(file.getPath(), options);
					return newBitmap;
				} else {
					if (type == 1) {
						DisplayMetrics dm = new DisplayMetrics();
						ac.getWindowManager().getDefaultDisplay().getMetrics(dm);
						int screenWidth = dm.widthPixels;
						int screenHeith = dm.heightPixels;
						float density = dm.density;
						int densityDpi = dm.densityDpi;
						// Pixel dimensions divided by density give dp values. Width is read from
						// news_h_list and height from news_w_list.
						float oNewsWidth = ac.getResources().getDimension(R.dimen.news_h_list) / density;
						float oNewsHeight = ac.getResources().getDimension(R.dimen.news_w_list) / density;

						newBitmap = BitmapUtiles.getImageThumbnail(file.getPath(), (int) oNewsWidth, (int) oNewsHeight);
						return newBitmap;
					} else {
						return newBitmap;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			newBitmap = null;
		}
		return newBitmap;
	}

	/**
	 * Same decoding as getPhoto, but filename is taken as the full file path.
	 */
	public static Bitmap getPhotoAll(Activity ac, String filename, int type) {
		Bitmap newBitmap = null;
		File file = new File(filename);
		if (file.isFile()) {
			try {
				if (type == 0) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(file.getPath(), options);
					options.inJustDecodeBounds = false;
					options.inSampleSize = options.outHeight / 200;
					newBitmap = BitmapFactory.decodeFile(file.getPath(), options);
					return newBitmap;
				} else {
					if (type == 1) {
						DisplayMetrics dm = new DisplayMetrics();
						ac.getWindowManager().getDefaultDisplay().getMetrics(dm);
						int screenWidth = dm.widthPixels;
						int screenHeith = dm.heightPixels;
						float density = dm.density;
						int densityDpi = dm.densityDpi;
						float oNewsWidth = ac.getResources().getDimension(R.dimen.news_h_list) / density;
						float oNewsHeight = ac.getResources().getDimension(R.dimen.news_w_list) / density;

						newBitmap = BitmapUtiles.getImageThumbnail(file.getPath(), (int) oNewsWidth, (int) oNewsHeight);
						return newBitmap;
					} else {
						return newBitmap;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			newBitmap = null;
		}
		return newBitmap;
	}

}
