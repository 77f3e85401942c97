/*
 * Static helpers that turn local image files into bitmaps. Three of them halve the decode
 * resolution until it is near 400 px: getPhoto and url2bitmap find the file through FileCache by
 * URL, and getotherPhoto builds the path from the news save directory and the URL's last segment.
 * getCountPhoto decodes a given path at full size. The same three publish their sampling factor to
 * the static ZoomingMun fields, which the views read when their setImageBitmap runs; getPhoto and
 * url2bitmap do so only for type 1. Failures are logged or printed and return null.
 */
package com.torvato.jiance.fct;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.util.ComApplicaUtil;
import com.util.downmorepic.FileCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FCTPicUtil{
    /**
     * Replaced on every getPhoto or url2bitmap call and shared by all callers.
     */
    static FileCache fileCache;
    public static Bitmap getPhoto(Activity mactivity,String mUrl,int type)
    {
        {
            fileCache = new FileCache(mactivity);
            File f = fileCache.getFile(mUrl);
            Bitmap b = null;
            try
            {
                // 压缩属性
                BitmapFactory.Options inputoptions = new BitmapFactory.Options();
                // Bounds-only pass: it fills outWidth/outHeight without allocating pixels, so the
                // stream is closed and the file read again for the real decode.
                inputoptions.inJustDecodeBounds = true;

                // 读入流
                FileInputStream inputStream = new FileInputStream(f);

                // 读取内容不占用系统内存

                BitmapFactory.decodeStream(inputStream, null, inputoptions);
                inputStream.close();
                int height = inputoptions.outHeight;
                int width = inputoptions.outWidth;
                int size = 1;
                // Doubles the sample size while both halves stay at least 400 px. For example,
                // 3000×2000 goes to 1500×1000 and then 750×500, and stops because 375 < 400,
                // giving size 4. An image under 800 px on either side keeps size 1.
                while (width / 2 >= 400 && height / 2 >= 400)
                {
                    width /= 2;
                    height /= 2;
                    size *= 2;
                }
                // 压缩倍数
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = size;
                // Only type 1 publishes the factor, and it goes to both views; other types leave
                // the shared value as it was.
                if(type==1)//监测分层图
                {
                    FctImageView.ZoomingMun=size;
                    AlarmMapImageView.ZoomingMun=size;
                }



                FileInputStream input = new FileInputStream(f);

                Log.i("图片路径", "" + f.getAbsolutePath());
				 b = BitmapFactory.decodeFile(f.getAbsolutePath(), options);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                if (b != null) {
                    b.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                }
                input.close();
                return b;
            }catch (Exception e)
            {
                // Any failure here, including a cache file that does not exist, logs the exception
                // and yields null.
                Log.i("异常", "" + e.toString());
                return null;
            }

        }
    }
    /**
     * Same sampling as getPhoto, but decodes from a stream, and for type 1 sets only
     * AlarmMapImageView's factor.
     */
    public static Bitmap url2bitmap(Activity mactivity, String mUrl, int type) {
        {
            fileCache = new FileCache(mactivity);
            File f = fileCache.getFile(mUrl);
            Bitmap b = null;

            try {
                // 压缩属性
                BitmapFactory.Options inputoptions = new BitmapFactory.Options();
                inputoptions.inJustDecodeBounds = true;

//      读入流
                FileInputStream inputStream = new FileInputStream(f);

//      读取内容不占用系统内存
                BitmapFactory.decodeStream(inputStream, null, inputoptions);
                inputStream.close();
                int height = inputoptions.outHeight;
                int width = inputoptions.outWidth;
                int size = 1;

                while (width / 2 >= 400 && height / 2 >= 400) {
                    width /= 2;
                    height /= 2;
                    size *= 2;
                }

//      压缩倍数
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = size;

                if (type == 1) {//监测分层图
                    AlarmMapImageView.ZoomingMun = size;

                }


                FileInputStream input = new FileInputStream(f);
                b = BitmapFactory.decodeStream(input, null, options);
                if (b == null) {
                    input.close();
                    return null;
                }

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int i = 100;
                b.compress(Bitmap.CompressFormat.JPEG, i, baos);

                // Re-encodes at a JPEG quality 2 lower until the output is at most 100 whole KB or
                // the quality has dropped below 10; starting from 100, the lowest quality tried is
                // 8.
                while (baos.toByteArray().length / 1024 > 100 && i >= 10) {
                    baos.reset();
                    i -= 2;
                    b.compress(
                            Bitmap.CompressFormat.JPEG
                            , i,
                            baos
                    );
                }

                input.close();
                return b;
            }
            catch (FileNotFoundException e) {
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Reached after either caught exception; a missing file returns null without logging
            // anything.
            return null;
        }
    }

    /**
     * Looks up the file under the news save directory by the URL's last path segment, keeping its
     * leading slash. A URL without '/' throws inside the try and returns null.
     */
    public static Bitmap getotherPhoto(String mUrl) {
        try {
            String savePath = ComApplicaUtil.News_SAVEPATH();
            String fileName = mUrl.substring(mUrl.lastIndexOf("/"), mUrl.length());
            String filePath = savePath + fileName;
            File f = new File(filePath);

            // Returns null when no regular file exists at that path.
            if (f.isFile()) {
            } else {
                return null;
            }

//      压缩属性
            BitmapFactory.Options inputoptions = new BitmapFactory.Options();
            inputoptions.inJustDecodeBounds = true;

//      读入流
            FileInputStream inputStream = new FileInputStream(f);

//      读取内容不占用系统内存
            BitmapFactory.decodeStream(inputStream, null, inputoptions);
            inputStream.close();
            int height = inputoptions.outHeight;
            int width = inputoptions.outWidth;
            int size = 1;

            while (width / 2 >= 400 && height / 2 >= 400) {
                width /= 2;
                height /= 2;
                size *= 2;
            }

//      压缩倍数
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = size;
            // Always publishes the factor to FctImageView, whatever the caller.
            FctImageView.ZoomingMun=size;

            return BitmapFactory.decodeFile(f.getPath(), options2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Decodes the file at mUrl at full resolution. If the decode yields null, compress throws and
     * the method returns null.
     */
    public static Bitmap getCountPhoto(String mUrl) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            FileInputStream countInput = new FileInputStream(mUrl);
            Bitmap bitmapnew = BitmapFactory.decodeStream(countInput, null, options);
            countInput.close();

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int i = 100;
            // Same quality-lowering loop as url2bitmap, with a 100 KB target and 8 as the lowest
            // quality.
            bitmapnew.compress(Bitmap.CompressFormat.JPEG, i, baos);

            while (baos.toByteArray().length / 1024 > 100 && i >= 10) {
                baos.reset();
                i -= 2;
                bitmapnew.compress(
                        Bitmap.CompressFormat.JPEG
                        , i,
                        baos
                );
            }
            return bitmapnew;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
