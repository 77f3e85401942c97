/*
 * Hands out drawables keyed by a string. Cached soft references are returned at once; otherwise
 * the method returns null and loads the drawable on a new thread. The result is then passed to an
 * ImageCallback through a Handler on the calling thread. getDrawable wraps this for an ImageView.
 */
package com.torvato.datahandling.analyse;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.quavazo.main.R;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/*
 * 图片处理类，只做了本地调用处理！
 */
public class AsyncImageLoader {
	//图片软缓存
	private HashMap<String,SoftReference<Drawable>> imageCache =
		new HashMap<String,SoftReference<Drawable>>();


	/**
	 * 以下是多线程处理部分的代码
	 */
	public Drawable loadDrawable(final String imageUrl,
			final ImageCallback imageCallback){
		//判断是否已经存在缓存，如果存在就返回相关的数据
		SoftReference<Drawable> softReference;
		// The map is also written by loader threads, so each read and write takes its lock.
		synchronized(imageCache){
			softReference = imageCache.get(imageUrl);
		}
		if(softReference!=null){
			//从缓存中获得数据
			// A soft reference can be cleared under memory pressure. A null here falls through and
			// the image is loaded again.
			Drawable drawable = softReference.get();
			//如果找到相应的数据就返回数据，否则重新获取，并放入缓存
			if(drawable!=null){
				return drawable;
			}
		}

		// Created on the calling thread, this Handler uses that thread's Looper. loadDrawable must
		// therefore run on a thread with a Looper, such as the UI thread, and the callback runs
		// there too.
		final Handler handler = new Handler(){
			public void handleMessage(Message msg){
				imageCallback.imageLoaded((Drawable) msg.obj, imageUrl);
			}
		};
		//获取新的数据，并放入缓存
		new Thread(){
			@Override
			public void run(){
				Drawable drawable = null;
			    drawable= loadImageFromUrl(imageUrl);
				//将获取到的图片数据放入缓存
				synchronized(imageCache){
					// Each uncached call starts its own thread, so two calls for the same key can
					// both load and the later put wins.
					imageCache.put(imageUrl, new SoftReference<Drawable>(drawable));
				}
				Message message = handler.obtainMessage(0,drawable);
				handler.sendMessage(message);
			}
		}.start();
		// Null means the drawable will arrive later through the callback.
		return null;
	}

    /*
	 * 返回空白图片
	 */
	public static Drawable loadImageFromUrl(String url){
		// Ignores url and returns a BitmapDrawable with no bitmap.
		return new BitmapDrawable((Bitmap)null) ;
	}

	/*
	 * 回调接口
	 */
	public interface ImageCallback{
		public void imageLoaded(Drawable imageDrawable,String imageUrl);
	}

	//下面是对某个多线程异步类的调用
	/*
	 * 调用异步图片类的核心类
	 */
	public Drawable getDrawable(AsyncImageLoader asyncImageLoader,String imageUrl,final ImageView imageView){
		// Uses the cache of the loader passed in, not this instance's cache.
		return asyncImageLoader.loadDrawable(imageUrl, new ImageCallback() {
			@Override
			public void imageLoaded(Drawable imageDrawable,
					String imageUrl) {
				if(imageDrawable!=null){
					imageView.setImageDrawable(imageDrawable);
				}else{
					imageView.setImageResource(R.drawable.tmpnewstop);
				}
			}
		});
	}
	
}
