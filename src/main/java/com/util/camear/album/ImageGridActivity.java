/*
 * Lets the user pick photos from device albums in a grid, with the picks kept in the shared
 * Bimp.tempSelectBitmap list. initNew loads the "Camera" album's images through AlbumHelper,
 * initView builds an ImageGridAdapter over them, and initListener wires the buttons, the count
 * callback and the grid clicks. Picking another album in the popup rebuilds the image list and
 * swaps in a fresh adapter that shares the same selection list. mHandler shows the limit toast
 * when it gets message 0, and the confirm button finishes with result code 2.
 */
package com.util.camear.album;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

/*******
 * @name : 从相册文件夹中读取所有照片
 ********/
public class ImageGridActivity extends MyBaseActivity implements View.OnClickListener {

	List<ImageItemTemp> dataList;// 这是图片的集合
	List<ImageBucket> beBucketdataList;// 这是相册的集合
	AlbumHelper helper;
	/**
	 * bt is the confirm button: its label shows the pick count and its click returns result 2.
	 * back finishes without setting a result.
	 */
	Button bt, back;
	// Shows the pick count on the confirm button; each album's adapter gets it.
	private final ImageGridAdapter.TextCallback countCallback = new ImageGridAdapter.TextCallback() {
		public void onListen(int count) {
			bt.setText("确定(" + count + ")");
		}
	};
	ImageGridAdapter adapter;// 自定义的适配器
	/**
	 * Pick limit quoted in the over-limit toast. It is public and static, so it can be read
	 * without an instance.
	 */
	public static int size = 5;
	/** 选择相册 */
	private LinearLayout ablumSelectLayout;
	/** 用来放你选择的是哪个相册 */
	TextView tv_photosele_album;
	/**
	 * Album filter passed to every getImagesBucketList call. initNew replaces this default with
	 * the starting intent's "which" extra, which is null when that extra is absent.
	 */
	String which = "0";

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press finishes the screen, not key repeats.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			ImageGridActivity.this.finish();
		}
		// Returning false leaves the event unconsumed, so default key handling still runs after
		// finish.
		return false;
	}

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Toast duration 0 is Toast.LENGTH_SHORT.
			if (msg.what == 0) {// 超出可选数量时提示
				Toast.makeText(ImageGridActivity.this,
						"您只可以选择" + ImageGridActivity.size + "张图片", 0)
						.show();
			}
		}
	};


	@Override
	protected void initData() {	}

	@Override
	protected void initNew() {
		which = getIntent().getStringExtra("which");

		dataList = new ArrayList<ImageItemTemp>();
		helper = AlbumHelper.getHelper();
		helper.init(getApplicationContext());
		// Fetches the buckets that match the name "Camera" and the which filter, then flattens all
		// their images into one list for the grid.
		beBucketdataList = helper.getImagesBucketList(false, "Camera", which);
		for (int i = 0; i < beBucketdataList.size(); i++) {
			// A bucket that throws, for example one whose imageList is null so addAll fails, is
			// logged and skipped, and the remaining buckets still load.
			try {
				ImageBucket mBucket = beBucketdataList.get(i);
				String bucketName = mBucket.bucketName;
				List<ImageItemTemp> imageList = mBucket.imageList;
				dataList.addAll(imageList);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.cfsactivity_image_grid;
	}
	@Override
	protected void initView() {
		bt = (Button) findViewById(R.id.bt);
		back = (Button) findViewById(R.id.back);
		tv_photosele_album = (TextView) findViewById(R.id.tv_photosele_album);
		gridView = (GridView) findViewById(R.id.gridview);
		layout = (LinearLayout) findViewById(R.id.relativeLayout);
		ablumSelectLayout = (LinearLayout) findViewById(R.id.layout_photosele_album);
		/** 去除默认Selector */
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		/** 适配器 */
		adapter = new ImageGridAdapter(ImageGridActivity.this, dataList,
				Bimp.tempSelectBitmap,mHandler);
		gridView.setAdapter(adapter);
	}

	@Override
	protected void initListener() {
		ablumSelectLayout.setOnClickListener(this);
		back.setOnClickListener(this);
		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = getIntent();
				// The start intent is returned unchanged; the picks travel in
				// Bimp.tempSelectBitmap, not in the intent.
				setResult(2, intent);
				ImageGridActivity.this.finish();
			}
		});
		adapter.setTextCallback(countCallback);

		// 当点击griviewitem发生变化时
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only redraws the grid; this listener changes no selection state itself.
				adapter.notifyDataSetChanged();
			}
		});
	}
	GridView gridView;
	private LinearLayout layout;


	/**
	 * Shows the album chooser as a full-width popup one third of the screen high, e.g. 640 px on a
	 * 1920 px display. It is placed at the bottom of layout and raised by the album bar's height.
	 */
	private void showAlbumPopu() {
		// 一个自定义的布局，作为显示的内容
		View contentView = getLayoutInflater().inflate(
				R.layout.item_popu_album_seleted, null);

		final int height = getWindowManager().getDefaultDisplay().getHeight();
		final int width = getWindowManager().getDefaultDisplay().getWidth();
		final PopupWindow popupWindow = new PopupWindow(contentView);
		popupWindow.setHeight(height / 3);
		popupWindow.setWidth(width);
		popupWindow.setOutsideTouchable(false);
		// 这个是为了点击“返回Back”也能使其消失
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// ListView
		ListView lv_ablum = (ListView) contentView.findViewById(R.id.lv_ablum_seleted);
		lv_ablum.setAdapter(new ListViewAdapter());
		lv_ablum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				dataList = new ArrayList<ImageItemTemp>();
				// The row position indexes the same static namePicList that ListViewAdapter draws
				// from, so it names the tapped album.
				String nameBucketSele = AlbumHelper.namePicList.get(position).get("bucketName");
				beBucketdataList = helper.getImagesBucketList(false,
						nameBucketSele, which);
				for (int i = 0; i < beBucketdataList.size(); i++) {
					try {
						ImageBucket mBucket = beBucketdataList.get(i);
						String bucketName = mBucket.bucketName;
						List<ImageItemTemp> imageList = mBucket.imageList;
						dataList.addAll(imageList);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The new adapter gets the new album's images but the same Bimp.tempSelectBitmap,
				// so picks from earlier albums stay selected. The text callback is attached
				// to the new adapter as well.
				adapter = new ImageGridAdapter(ImageGridActivity.this,dataList, Bimp.tempSelectBitmap,mHandler);
				adapter.setTextCallback(countCallback);
				adapter.notifyDataSetChanged();
				gridView.setAdapter(adapter);
				// Setting the album label is guarded separately, so a failure here is logged and
				// the popup is still dismissed.
				try {
					tv_photosele_album.setText(AlbumHelper.namePicList.get(position).get("bucketName"));
				} catch (Exception e) {
					e.printStackTrace();
				}
				popupWindow.dismiss();
			}
		});
		popupWindow.showAtLocation(layout, Gravity.BOTTOM, 0,
				ablumSelectLayout.getHeight());
	}

	/**
	 * Lists every entry of the static AlbumHelper.namePicList, where each entry is a map read by
	 * the keys "bucketName" and "bucketCount".
	 */
	class ListViewAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return AlbumHelper.namePicList.size();
		}

		@Override
		public Object getItem(int position) {
			return AlbumHelper.namePicList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a row only when none is recycled; a reused row just gets new text.
			if (convertView == null)
				convertView = LayoutInflater.from(ImageGridActivity.this)
						.inflate(R.layout.item_lv_popu_ablum, null);
			String bucketName = AlbumHelper.namePicList.get(position).get("bucketName");
			String bucketCount = AlbumHelper.namePicList.get(position).get("bucketCount");
			((TextView) (ImageViewHolder.get(convertView, R.id.tv_lv_popu_sele))).setText(bucketName);
			((TextView) (ImageViewHolder.get(convertView, R.id.tv_lv_popu_sum)))
					.setText(bucketCount);
			return convertView;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Like the back key, this finishes without setResult.
		if (id == R.id.back) {// 点击返回
			finish();
		} else if (id == R.id.layout_photosele_album) {
			showAlbumPopu();
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs on every exit path, whether back, confirm or the system destroying the screen,
		// after the base teardown.
		AlbumHelper.initNew();
	}
}
