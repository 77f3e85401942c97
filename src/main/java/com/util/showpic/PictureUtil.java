/*
 * Static helpers that load, downscale, mark up, Base64-encode and store pictures. Decoding from a
 * file uses two passes: a bounds-only decode reads the size, a sample size is picked (by
 * calculateInSampleSize or from the screen size), then the real decode runs. adjustImage saves its
 * sample size in shared data under "size", and bitmapAlarmCanvas reads it back to map alarm
 * coordinates onto the downscaled picture, so adjustImage must run first for the same picture.
 * Photos are compressed with Light and saved to a timestamped file in a folder chosen by category,
 * falling back to the uncompressed file when saving fails.
 */
package com.util.showpic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.ImageView;

import com.torvato.datahandling.analyse.nodeinfo;
import com.torvato.jiance.entity.CFS_Alarm;
import com.light.body.Light;
import com.util.ImageUtils;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PictureUtil {
	private String mCurrentPhotoPath;

	/**
	 * 拍照 返回一个指定路径图片的Intent
	 * 
	 * @param fileUri
	 * @return
	 */
	public static Intent takePhotoIntent(Uri fileUri) {
		// EXTRA_OUTPUT makes the camera app write the full-size photo to fileUri; the result
		// Intent may then carry no data, which compressPictures handles by falling back to that
		// same Uri.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
		return intent;
	}

	/**
	 * 获取网落图片Bitmap
	 * 
	 * @param url
	 * @return
	 */
	public static Bitmap geturlBitmap(String url) {
		URL imgUrl = null;
		Bitmap bitmap = null;
		try {
			// Backslashes become forward slashes so that paths written with '\' still form a valid
			// URL.
			url = url.replace("\\", "/");
			imgUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) imgUrl
					.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			// Any failure (bad URL, network error, undecodable data) leaves bitmap null, so
			// callers get null.
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 适应图片大小 ,防止oom
	 * 
	 * @param activity
	 * @param imagePath
	 * @return
	 */
	public static Bitmap adjustImage(Activity activity, String imagePath) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth/outHeight without allocating pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, opts);
		int w = opts.outWidth;
		int h = opts.outHeight;

		Display disp = activity.getWindowManager().getDefaultDisplay();
		int screenWidht = disp.getWidth();
		int screenHeight = disp.getHeight();

		// The default of 2 applies when the picture fits the screen. Example: a 4000x3000 picture
		// on a 1080-wide screen is landscape and wider, so 4000/1080 gives 3 by integer division;
		// a 1500-wide picture gives 1.
		int multiple = 2;
		if ((w > h) && w > screenWidht) {
			multiple = (int) (w / screenWidht);
		} else if ((w <= h) && h > screenHeight) {
			multiple = (int) (h / screenHeight);
		}
		opts.inSampleSize = multiple;
		// Saved so that bitmapAlarmCanvas can divide alarm coordinates by the same factor.
		ShareData.setShareIntData("size", opts.inSampleSize);
		opts.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(imagePath, opts);
		// Copying gives a mutable ARGB_8888 bitmap that a Canvas can draw on later. The decode
		// must succeed, because its result is dereferenced here.
		bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

		return bitmap;
	}


	/**
	 * 将点的mark_x和mark_y值除以倍率15换算为图片坐标，并在图片上绘制火警或故障图标
	 * @param alarmType 火警/故障字符串
	 */
	public static Bitmap bitmapCanvas(final Bitmap b, final nodeinfo n, Context mContext, final ImageView iv, String alarmType){

		try{
			// Blocks the calling thread for 500 ms. The Canvas draws straight into b, so b must be
			// mutable, as adjustImage returns it.
			Thread.sleep(500);
			Canvas cs = new Canvas(b);
			Bitmap dop;
			// Only the exact string "火警" selects the hzbj0 icon; any other string selects gzbj1.
			if(alarmType.equals("火警")){				//火警图标
				dop = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hzbj0);
			}else{										//故障图标
				dop = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.gzbj1);
			}

			int b_width = b.getWidth();
			int b_height = b.getHeight();

			ViewTreeObserver vto = iv.getViewTreeObserver();
			// Drawing happens only when the ImageView next lays out, not before this method
			// returns, and each call adds a listener that removes itself after its first pass.
			vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

				@Override
				public void onGlobalLayout() {
					iv.getViewTreeObserver().removeGlobalOnLayoutListener(this);

					// The factors cancel, so the result is mark_X / 15 in bitmap pixels. Example:
					// mark_X "1500" gives x = 100.
					float width = b_width * (Float.parseFloat(n.getMark_X()) / 1 / 15 / b_width * 1920 / 1920);
					float height = b_height * (Float.parseFloat(n.getMark_Y()) / 1 / 15 / b_height * 1080 / 1080);

					// 坐标为0时不绘制
					if (width != 0 && height != 0) {
						cs.drawBitmap(dop, width, height, null);
					}
				}
			});
		}catch(InterruptedException e){
			e.printStackTrace();
		}
		// b is returned at once, before the listener has drawn the icon.
		return b;
	}




	/**
	 * 将报警值的mark_x和mark_y值按缩放倍数和倍率15换算为图片坐标，并在图片上绘制火警或故障图标
	 * @param alarmType 火警/故障字符串
	 */
	public static Bitmap bitmapAlarmCanvas(Bitmap b, CFS_Alarm.CfsdatelistBean.CfsdatelistinfoBean n, Context mContext, ImageView iv, String alarmType){

		try{
			Thread.sleep(500);
			Canvas cs = new Canvas(b);
			Bitmap dop;
			if(alarmType.equals("火警")){				//火警图标
				dop = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.hzbj0);
			}else{										//故障图标
				dop = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.gzbj1);
			}

			int b_width = b.getWidth();
			int b_height = b.getHeight();

			int iv_width = iv.getWidth();
			// The ImageView must already be laid out. A width of 0 makes iv_width / iv_width
			// produce NaN.
			int iv_height = iv.getHeight();

			// This is the sample size stored by adjustImage for this picture.
			int size = ShareData.getShareIntData("size");

			// The factors cancel to mark_X / size / 15. Example: mark_X "3000" with size 2 gives x
			// = 100. Unlike bitmapCanvas, the icon is drawn even at coordinate 0.
			float width = b_width * (Float.parseFloat(n.getMark_X()) / size / 15 / b_width * iv_width / iv_width);
			float height = b_height * (Float.parseFloat(n.getMark_Y()) / size / 15 / b_height * iv_height / iv_height);

			cs.drawBitmap(dop, width, height, null);
		}catch(InterruptedException e){
			e.printStackTrace();
		}
		return b;
	}



	/**
	 * 将文件路径对应的图片或文件内容转化为Base64字符串并返回
	 *
	 * @param filePath
	 * @return
	 */
	public static String bitmapToString(String filePath) {
		String fileSting = "";
		// Images are matched by suffix and re-encoded as JPEG at quality 100, PNG files included.
		// A file that fails to decode yields "".
		if (filePath != null && (filePath.endsWith(".png") || filePath.endsWith(".PNG")
				|| filePath.endsWith(".jpg") || filePath.endsWith(".JPG"))) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			Bitmap bit = BitmapFactory.decodeFile(filePath);
			if (bit != null) {
				bit.compress(Bitmap.CompressFormat.JPEG, 100, out);
				fileSting = Base64.encodeToString(out.toByteArray(),
						Base64.DEFAULT);
			} else {
				fileSting = "";
			}
		} else if (filePath != null && (filePath.toLowerCase().contains("mp4".toLowerCase()) || filePath.toLowerCase().contains("wmv".toLowerCase())
				|| filePath.toLowerCase().contains("avi".toLowerCase()) || filePath.toLowerCase().contains("3gp".toLowerCase())
				|| filePath.toLowerCase().contains("amr".toLowerCase()) || filePath.toLowerCase().contains("doc".toLowerCase())
				|| filePath.toLowerCase().contains("docx".toLowerCase()) || filePath.toLowerCase().contains("xls".toLowerCase())
				|| filePath.toLowerCase().contains("xlsx".toLowerCase()) || filePath.toLowerCase().contains("pdf".toLowerCase()))) {
			// The media and office branch matches these words anywhere in the path, ignoring case.
			// For example, "/docs/a.txt" matches "doc".
			FileInputStream fin = null;
			try {
				fin = new FileInputStream(filePath);
				byte[] byteInfo = new byte[fin.available()];
				ByteArrayOutputStream out = new ByteArrayOutputStream(1000);

				int rc = 0;
				while ((rc = fin.read(byteInfo)) > 0) {
					out.write(byteInfo, 0, rc);
				}
				fileSting = Base64.encodeToString(byteInfo, Base64.DEFAULT);

			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (fin != null) {
					fin.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		} else {

			// A null path, or one matching neither list, returns null rather than "".
			fileSting = null;
		}

		return fileSting;
	}

	/**
	 * 获取缩小图片
	 *
	 * */
	public static Bitmap getBitmap(String path) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		// Samples the picture down toward 480x800.
		Bitmap newBit = getSmallBitmap(path, 480, 800);

		newBit.compress(Bitmap.CompressFormat.JPEG, 100, out);

		return newBit;

	}

	public static Bitmap getBitmapCamer(String path) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		// Samples the picture down toward a 110x80 thumbnail.
		Bitmap newBit = getSmallBitmap(path, 110, 80);

		newBit.compress(Bitmap.CompressFormat.JPEG, 100, out);

		return newBit;

	}

	public static Bitmap getSmallBitmap(String filePath, int reqWidth,
										int reqHeight) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Bounds-only pass. The second decode returns null if the file is missing or not an image.
		BitmapFactory.decodeFile(filePath, options);
		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight);
		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;

		return BitmapFactory.decodeFile(filePath, options);

	}

	/**
	 * 通过图片url下载图片到本地并获取
	 *
	 * @param url 图片路径
	 * @param name 图片名字
	 * @return
	 */

	public static Bitmap url2Bitmap(String url, String name) {

		Bitmap bit = null;// 用于存储解析后的图片
		URLConnection con = null;
		InputStream is = null;
		FileOutputStream fos = null;

		try {
			// Encoding and then restoring ':', '/', '?', '=', '&' and existing %XX escapes keeps the
			// URL structure while escaping other characters; backslashes become '/' and spaces %20.
			String url1 = URLEncoder.encode(url, "utf-8")
					.replaceAll("\\+", "%20").replaceAll("%3A", ":")
					.replaceAll("%5C", "/").replaceAll("%2F", "/")
					.replaceAll("%3F", "?").replaceAll("%3D", "=")
					.replaceAll("%26", "&").replaceAll("%25([0-9A-Fa-f]{2})", "%$1");

			// The URL must be http or https. Any other scheme fails the HttpURLConnection cast,
			// and the method returns null.
			URL url2 = new URL(url1);

			con = url2.openConnection();

			int length = ((HttpURLConnection) con).getContentLength();

			con.connect();

			is = con.getInputStream();

			// Creates the folder on external storage when it is missing. A file with the same name
			// is overwritten.
			File path = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/com.torvato/CFS_Fire/分层图/");

			if (path.exists() == false) {

				path.mkdirs();

			}
			File file = new File(path, name);
			fos = new FileOutputStream(file);
			byte[] buf = new byte[2048];
			int len;
			while ((len = is.read(buf)) != -1) {
				fos.write(buf, 0, len);
			}
			is.close();
			fos.close();

			// Decoding from the saved copy leaves the picture stored on disk for later use.
			bit = BitmapFactory.decodeFile(file.getAbsolutePath());

		} catch (Exception e) {

			e.printStackTrace();

		} finally {
			try {
				if (is != null) {
					is.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (IOException ignored) {
			}
			if (con instanceof HttpURLConnection) {
				((HttpURLConnection) con).disconnect();
			}
		}

		// Null on any failure, including a partial download that does not decode.
		return bit;

	}

	/**
	 * Picks a sample size so the decoded picture comes near reqWidth x reqHeight. Each ratio is
	 * rounded, and the smaller one is chosen. Example: a 3000x4000 picture with a 480x800 request
	 * gives heightRatio 5 and widthRatio round(6.25) = 6, so 5. A ratio of 1.4 rounds to 1.
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options,
											int reqWidth, int reqHeight) {

		// Raw height and width of image
		// 通过options获取图片的宽和高
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		// 通过宽和高，结合需要显示的大小来计算压缩的比例
		if (height > reqHeight || width > reqWidth) {
			// Calculate ratios of height and width to requested height and
			// width
			final int heightRatio = Math.round((float) height
					/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			// Choose the smallest ratio as inSampleSize value, this will
			// guarantee
			// a final image with both dimensions larger than or equal to the
			// requested height and width.
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * 根据路径压缩图片
	 *
	 * @param filePath
	 * @return
	 */
	private static Bitmap getSmallBitmap(String filePath) {
		// 通过options来获取图片的原始宽和高
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Same two-pass decode as the public overload, with a fixed target of 1080x1920.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, 1080, 1920);
		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filePath, options);
	}

	/**
	 * 在sd卡生成指定路径文件夹
	 *
	 * @param albumName
	 * @return
	 */
	private static File getAlbumDir(String albumName) {

		// albumName must be one of the three categories getAlbumName knows. Otherwise the child
		// name is null, and the File constructor throws NullPointerException.
		File album = new File(Environment.getExternalStorageDirectory()
				+ "/com.torvato", getAlbumName(albumName));
		if (!album.exists()) {
			album.mkdirs();
		}
		return album;
	}

	/**
	 * 获取拍照保存草稿名字
	 *
	 * @return
	 */
	private static File createImageFile(String albumName) {
		// Names have one-second resolution, so two calls in the same second return the same path,
		// and the later save overwrites the first. Only the path is built here; no file is
		// created.
		String imageFileName = "cfs_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())
				+ ".jpg";
		File albumF = null;
		File imageF = null;
		albumF = getAlbumDir(albumName);
		imageF = new File(albumF, imageFileName);

		return imageF;
	}

	/**
	 * 设置相册名字
	 *
	 * @return
	 */
	private static String getAlbumName(String albumName) {

		String Name = null;

		// Two categories share the CFS_FireDanger folder. Any other name returns null, and a null
		// albumName throws in the switch.
		switch (albumName) {

			case "消防隐患":
				Name = "CFS_FireDanger";
				break;
			case "火警监测":
				Name = "CFS_Fire";
				break;
			case "消防巡查":
				Name = "CFS_FireDanger";
				break;
		}

		return Name;

	}



	/***
	 * 解决有些图片选择后有旋转问题
	 *
	 * @param path
	 * @return
	 */
	private static int getBitmapDegree(String path) {
		int degree = 0;
		try {

			ExifInterface exifInterface = new ExifInterface(path);

			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Only the three plain rotations are mapped. Flipped orientations, and EXIF read
			// errors, give 0.
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					degree = 90;

					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					degree = 180;

					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					degree = 270;

					break;
			}
		} catch (IOException e) {
			e.printStackTrace();

		}

		return degree;

	}

	/**
	 * 旋转图片,使图片保持正确的方向。
	 *
	 * @param bitmap
	 *            原始图片
	 * @param degrees
	 *            原始图片的角度
	 * @return Bitmap 旋转后角度为0的图片
	 */
	private static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degrees) {

		Matrix matrix = new Matrix();

		matrix.postRotate(degrees);
		Bitmap newBitmap = null;
		try {
			// If rotation runs out of memory, the original bitmap is returned unchanged.
			newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true);
		} catch (OutOfMemoryError e) {
		}
		if (newBitmap == null) {
			newBitmap = bitmap;
		}
		// The input is recycled only when a new bitmap was made. Callers must use the returned
		// bitmap, not the one they passed in.
		if (bitmap != newBitmap) {

			bitmap.recycle();

		}
		return newBitmap;

	}

	/**
	 * @param filePath 消防巡查无参数压缩文件
	 * @return
	 */
	public static String compressFile(String filePath) {

		Light light = Light.getInstance();

		Bitmap bit = light.compress(filePath);

		String albumName = "消防巡查";
		// "消防巡查" places the file in the CFS_FireDanger folder.
		File file = createImageFile(albumName);

		if (ImageUtils.save(bit, file, Bitmap.CompressFormat.JPEG).isEmpty()) {
			// The album folder cannot be written, so the original picture is used uncompressed.
			return filePath;
		}

		return file.getAbsolutePath();

	}


	/**
	 * @param data
	 * @param mFileUri
	 * @param context
	 * @param parameter 文件夹名字
	 * @return
	 */
	public static File compressPictures(Intent data, Uri mFileUri,
										Context context, String parameter) {
		Uri imgUri = null;

		// Camera captures with EXTRA_OUTPUT often return a null Intent or no data Uri.
		if (data == null || data.getData() == null) {
			// 如果没有数据, 使用 已经准备好的Uri, 在onActivityResult中可以获取
			imgUri = mFileUri;
		} else {
			imgUri = data.getData();
		}

		Cursor cursor = context.getContentResolver().query(imgUri, null, null,
				null, null);

		String path = null;
		// path stays null when the query returns nothing, and Light.compress then receives null.
		if (cursor != null && cursor.moveToFirst()) {

			path = cursor.getString(cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
		}
		if (cursor != null) {
			cursor.close();
		}

		Light light = Light.getInstance();

		Bitmap bit = light.compress(path);

		String albumName = parameter;
		// parameter must be a category known to getAlbumName.
		File file = createImageFile(albumName);

		if (ImageUtils.save(bit, file, Bitmap.CompressFormat.JPEG).isEmpty()) {
			// The album folder cannot be written, so the camera's own file is used uncompressed.
			return new File(path);
		}

		return file;

	}

	// 将bitmap对象保存为指定名字的文件，并返回保存的文件路径
	public static File saveBitmapFile(Bitmap bitmap, String str) {

		// The file goes directly in the com.torvato folder; this method creates that folder
		// when it is missing.
		File path = new File(Environment.getExternalStorageDirectory()
				+ "/com.torvato", str);
		path.getParentFile().mkdirs();

		BufferedOutputStream bos = null;
		try {
			// Always written as JPEG at quality 100, whatever extension str carries. On an
			// IOException, the path is still returned.
			bos = new BufferedOutputStream(new FileOutputStream(path));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return path;

	}



}
