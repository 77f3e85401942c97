/*
 * Shows the current account's stored photos and videos as a list of day groups, seven groups per
 * page, with pull-to-refresh and load-more. GetDataTask builds one page of rows off the UI thread
 * and onPostExecute appends them to the shared fileNameList1; Listhandler then sets the scroll
 * position and attaches or refreshes MyAdapter. iload does the same page build on the calling
 * thread and is used on restart. curPage, LoadMore, difTimePic and totalPage are shared between
 * these paths. onRefresh resets curPage to 0 before loading, while onMore keeps it, so each load
 * moves one page on.
 */
package com.util.camear.fire;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.db.CFS_picfireDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.util.base.MyBaseActivity;
import com.util.camear.entity.PicInfoClass;
import com.util.picdown.BitmapUtiles;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PictureItemFireActivity extends MyBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, PullDownView.OnPullDownListener {
	private TextView txt_back, txt_list;
	private Cfs119Class app;
	/**
	 * Rows on screen, one map per day group; MyAdapter keeps this same list object, so rows
	 * appended here appear after notifyDataSetChanged.
	 */
	private ArrayList<HashMap<String, Object>> fileNameList1 = new ArrayList<HashMap<String, Object>>();
	private MyAdapter picAdapter;
	CFS_picfireDBManager picInfodb = null;
	private ProgressDialog pd;
	private PullDownView mPullDownView;
	private ListView mListView;
	/**
	 * Set to "refresh" or "more" by the pull callbacks, read by Listhandler to pick the scroll
	 * position, then reset to "".
	 */
	private String LoadMore = "";
	private int curPage = 0;// 页数
	/**
	 * The first eight characters of each date from queryByTimeList, in query order; a page covers
	 * seven consecutive indexes of this list.
	 */
	private ArrayList<String> difTimePic = new ArrayList<String>();
	int totalPage;
	int size ;

	float density;
	int densityDpi;
	private int window_width;
	private int window_height;

	@SuppressLint("HandlerLeak")
	Handler Listhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (fileNameList1.size() != 0) {
				// A new adapter wraps the same fileNameList1, so only page 1 or a missing adapter
				// needs one; later pages reuse it.
				boolean attach = curPage == 1 || picAdapter == null;
				if (attach) {
					picAdapter = new MyAdapter(PictureItemFireActivity.this,
							fileNameList1);
				}
				if (LoadMore == "refresh") // 刷新
					mListView.setSelection(0);
				else if (LoadMore == "more") { // 加载更多
					// Jumps to the first row of the new page, assuming seven rows per page; for
					// example curPage 3 selects position 14.
					mListView.setSelection((curPage - 1) * 7);
				} else {
					mListView.setSelection((curPage - 1) * 7);
				}
				LoadMore = ""; // 刷新后，重置LoadMore为空
				picAdapter.notifyDataSetChanged();
				// Page 1, or a page that found no adapter yet, attaches it; later pages grow the
				// shared list.
				if (attach) {
					mListView.setAdapter(picAdapter);
				}
			}
		};
	};

	@Override
	protected void initNew() {
		app = Cfs119Class.getInstance();
		pd = new ProgressDialog(this);
		pd.setMessage("正在加载请稍后...");
		pd.show();
		getWigthAndHight();
		picInfodb = new CFS_picfireDBManager(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		if (picInfodb.queryAll(app.getUi_userAccount(), 1).size() == 0) {
			pd.dismiss();
			// Dialog 1 finishes the activity from either button, so an empty album closes the
			// screen.
			showDialog(1);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (picInfodb.queryAll(app.getUi_userAccount(), 1).size() == 0) {
			fileNameList1.clear();
			mListView.setAdapter(null);
			showDialog(1);
		} else {
			fileNameList1.clear();
			curPage = 0;
			iload();
		}
	}

	/**
	 * Chooses the thumbnail type by substring of the path; for example "a.mp4" gets a 68x68 micro
	 * video thumbnail and "a.jpg" a 90x65 image thumbnail. Callers treat a null result as a record
	 * to delete.
	 */
	private static Bitmap thumbnail(String imgUrl) {
		if (imgUrl.contains("mp4")
				|| imgUrl.contains("wmv")
				|| imgUrl.contains("avi")
				|| imgUrl.contains("3gp")) {
			return BitmapUtiles.getVideoThumbnail(imgUrl, 68, 68,
					MediaStore.Images.Thumbnails.MICRO_KIND);
		}
		return BitmapUtiles.getImageThumbnail(imgUrl, 90, 65);
	}

	/**
	 * Builds the page named by curPage + 1 straight into fileNameList1 on the calling thread, then
	 * replaces picAdapter; the list is attached only for page 1.
	 */
	private void iload() {
		curPage = curPage + 1;
		try {
			difTimePic.clear();
			List<PicInfoClass> DifTime = picInfodb
					.queryByTimeList(app.getUi_userAccount());
			for (int i = 0; i < DifTime.size(); i++) {
				try {
					String sDif = DifTime.get(i).getPhotodate();
					// The first eight characters are later split as year 0-4, month 4-6 and day
					// 6-8; a shorter date throws, and only that entry is skipped.
					sDif = sDif.subSequence(0, 8) + "";
					difTimePic.add("" + sDif);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Seven date groups make one page, and a partial page is rounded up; for example 14
			// distinct days give 2 pages and 15 give 3.
			totalPage = (difTimePic.size() + 6) / 7;

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			pd.dismiss();
			// Once curPage passes the last page, for example curPage 3 with totalPage 2, the pull
			// view is told there is nothing more to add.
			if (totalPage >= curPage) {
				// Page 2 covers difTimePic indexes 7 to 13; the size check stops early on a short
				// last page.
				for (int i = (curPage - 1) * 7; i < curPage * 7; i++) {
					if (difTimePic.size() > i) {
						// Only the first file in the group with a thumbnail fills the row's date,
						// info and image fields.
						boolean isRead = true;
						HashMap<String, Object> map = new HashMap<String, Object>();
						List<PicInfoClass> picInfo = picInfodb.queryTime(""
								+ difTimePic.get(i), app.getUi_userAccount());
						size = picInfo.size();
						int int_size;
						int_size = size;
						if (size > 0) {
							for (int j = 0; j < size; j++) {
								PicInfoClass PicClass = picInfo.get(j);
								String imgUrl = PicClass.getPhotoLongName();

								Bitmap thumb = thumbnail(imgUrl);
								// A file with no thumbnail has its record deleted by idx and is
								// taken off the count, so the amount shown counts only readable
								// files.
								if (thumb == null) {
									picInfodb.delallIdx(app.getUi_userAccount(),
											PicClass.getIdx());
									int_size = int_size - 1;
								} else if (isRead) {
									String data = "";
									data = PicClass.getPhotodate();
									String month = "";
									month = data.substring(4, 6);

									String day = "";
									day = data.substring(6, 8);
									String year = "";
									year = data.substring(0, 4);

									map.put("idx", PicClass.getIdx());
									map.put("timeDay",
											PicClass.getPhotodate()
													.substring(0, 8));
									map.put("tx_pic_day", day);
									map.put("tx_pic_month", month);
									map.put("tx_pic_year", year);
									map.put("tx_pic_info",
											PicClass.getPhotoinfo());

									map.put("tx_pic_img",
											PicClass.getPhotoLongName());
									isRead = false;
								}
							}

							map.put("tx_pic_amount", "" + int_size + "");
							// A group whose files all fail is still added, with only tx_pic_amount
							// set to "0"; an empty query adds no row.
							fileNameList1.add(map);
						}
					}
				}

			} else {
				mPullDownView.NoAddThings(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		picAdapter = new MyAdapter(PictureItemFireActivity.this, fileNameList1);
		picAdapter.notifyDataSetChanged();
		if (curPage == 1) {
			mListView.setAdapter(picAdapter);
		}
	}

	/**
	 * Stores screen width, height and density dpi in the fields; the density read here stays in a
	 * local.
	 */
	private void getWigthAndHight() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		window_width = dm.widthPixels;// 屏幕宽度像数
		window_height = dm.heightPixels;// 屏幕高度像数
		float density = dm.density;// 密度比
		densityDpi = dm.densityDpi;

	}

	@Override
	protected void initData() {
		GetDataTask getDataTask = new GetDataTask();
		getDataTask.execute();
	}

	@Override
	protected void initView() {
		txt_list = (TextView) findViewById(R.id.txt_list);
		txt_list.setText("火警监测·相册列表");
		txt_back = (TextView) findViewById(R.id.txt_back);
		mPullDownView = (PullDownView) findViewById(R.id.fw_main_listview);
		mListView = mPullDownView.getListView();
	}

	@Override
	protected void initListener() {
		mListView.setOnItemClickListener(this);
		mPullDownView.setOnPullDownListener(this);
		txt_back.setOnClickListener(this);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.cfsactivity_picturescan_item;
	}

	@Override
	public void onclick() {

	}

	@Override
	public void onLongclick() {

	}

	@Override
	public void left() {

	}

	@Override
	public void right() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_back:
			finish();
			break;
		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		picInfodb.closeDB();

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return new AlertDialog.Builder(this)
				.setTitle("温馨提示")
				.setMessage("暂时还没有照片,请先截取照片！")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) {
								PictureItemFireActivity.this.finish();
							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) {
								PictureItemFireActivity.this.finish();
							}
						}).show();
	}

	@Override
	public void onRefresh() {
		LoadMore = "refresh";
		curPage = 0;
		fileNameList1.clear();
		if (picAdapter != null) {
			picAdapter.notifyDataSetChanged();
		}
		// The header is closed after a fixed two-second wait, not when the task finishes.
		Thread t = new Thread() {
			@Override
			public void run() {
				super.run();
				GetDataTask getDataTask = new GetDataTask();
				getDataTask.execute();
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				mPullDownView.RefreshComplete();
			};
		};
		t.start();
	}

	@Override
	public void onMore() {
		LoadMore = "more";
		Thread t = new Thread() {
			@Override
			public void run() {
				super.run();
				GetDataTask getDataTask = new GetDataTask();
				getDataTask.execute();
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				mPullDownView.notifyDidMore();
			};
		};
		t.start();
	}

	@SuppressWarnings("unused")
	private class GetDataTask extends
			AsyncTask<Void, Void, ArrayList<HashMap<String, Object>>> {
		@Override
		protected ArrayList<HashMap<String, Object>> doInBackground(
				Void... params) {
			ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
			// Each run of the task moves on one page; onRefresh first puts the page back to 0.
			curPage = curPage + 1;
			try {
				difTimePic.clear();
				List<PicInfoClass> DifTime = picInfodb
						.queryByTimeList(app.getUi_userAccount());
				for (int i = 0; i < DifTime.size(); i++) {
					try {
						String sDif = DifTime.get(i).getPhotodate();
						sDif = sDif.subSequence(0, 8) + "";
						difTimePic.add("" + sDif);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Same paging rule as iload: seven date groups per page, so 14 days give 2 pages.
				totalPage = (difTimePic.size() + 6) / 7;
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				pd.dismiss();
				if (totalPage >= curPage) {
					for (int i = (curPage - 1) * 7; i < curPage * 7; i++) {
						if (difTimePic.size() > i) {
							boolean isRead = true;
							HashMap<String, Object> map = new HashMap<String, Object>();
							List<PicInfoClass> picInfo = picInfodb.queryTime(
									"" + difTimePic.get(i),
									app.getUi_userAccount());
							// size is the group's record count before unreadable files are
							// removed.
							size = picInfo.size();

							int int_size;
							int_size = size;
							if (size > 0) {
								for (int j = 0; j < size; j++) {
									PicInfoClass PicClass = picInfo.get(j);
									String imgUrl = PicClass
											.getPhotoLongName();
									// As in iload, video files get a video thumbnail and other
									// files an image thumbnail.
									Bitmap thumb = thumbnail(imgUrl);

									if (thumb == null) {
										picInfodb.delallIdx(
												app.getUi_userAccount(),
												PicClass.getIdx());
										// Same rule as iload: deleting a record with no thumbnail
										// lowers the count shown for the group.
										int_size = int_size - 1;
									} else if (isRead) {
										String data = "";
										data = PicClass.getPhotodate();
										String month = "";
										month = data.substring(4, 6);
										String day = "";
										day = data.substring(6, 8);
										String year = "";
										year = data.substring(0, 4);

										map.put("idx", PicClass.getIdx());
										map.put("timeDay",
												PicClass.getPhotodate()
														.substring(0, 8));
										map.put("tx_pic_day", day);
										map.put("tx_pic_month", month);
										map.put("tx_pic_year", year);
										map.put("tx_pic_info",
												PicClass.getPhotoinfo());

										map.put("tx_pic_img",
												PicClass.getPhotoLongName());
										isRead = false;
									}

								}

								map.put("tx_pic_amount", "" + int_size + "");
								// Added once per group with at least one record, even if every
								// file was deleted above.
								rows.add(map);
							}
						}
					}

				} else {
					mPullDownView.NoAddThings(true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return rows;
		}

		@Override
		protected void onPostExecute(ArrayList<HashMap<String, Object>> result) {
			try {
				fileNameList1.addAll(result);
				Message msg = new Message();
				Listhandler.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}

			super.onPostExecute(result);
		}
	}

	/**
	 * Binds each day-group map to a row and reads straight from the list it was given, so it sees
	 * every append.
	 */
	public class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private ArrayList<HashMap<String, Object>> data;
		private Context context;

		public MyAdapter(Context context,
						 ArrayList<HashMap<String, Object>> data) {
			mInflater = LayoutInflater.from(context);
			this.context = context;
			this.data = data;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView,
							ViewGroup parent) {
			// A reused row takes its cached views from the tag; a new row is inflated and its
			// views cached in a ViewHolder.
			ViewHolder holder = null;

			if (convertView == null) {
				holder = new ViewHolder();

				convertView = mInflater.inflate(
						R.layout.cfsactivity_picturescan_info_item, null);

				holder.tx_pic_day = (TextView) convertView
						.findViewById(R.id.tx_pic_day);
				holder.tx_pic_month = (TextView) convertView
						.findViewById(R.id.tx_pic_month);
				holder.tx_pic_year = (TextView) convertView
						.findViewById(R.id.tx_pic_year);
				holder.tx_pic_info = (TextView) convertView
						.findViewById(R.id.tx_pic_info);
				holder.tx_pic_amount = (TextView) convertView
						.findViewById(R.id.tx_pic_amount);
				holder.cfs_pic_item = (ImageView) convertView
						.findViewById(R.id.cfs_pic_item);

				holder.pic_ll_came_lb_item = (LinearLayout) convertView
						.findViewById(R.id.pic_ll_came_lb_item);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.tx_pic_day.setText("" + data.get(position).get("tx_pic_day"));
			holder.tx_pic_month.setText(""
					+ data.get(position).get("tx_pic_month"));
			holder.tx_pic_year
					.setText("" + data.get(position).get("tx_pic_year"));
			holder.tx_pic_info
					.setText("" + data.get(position).get("tx_pic_info"));
			// Info text is set but the view is always hidden.
			holder.tx_pic_info.setVisibility(View.GONE);
			// The count is wrapped in the surrounding text, for example "共3张" for a group of
			// three.
			holder.tx_pic_amount.setText("共"
					+ data.get(position).get("tx_pic_amount") + "张");

			// The image path is thumbnailed again on each bind, always as a 90x65 image, with
			// tmpnewstop shown when it is missing or yields nothing.
			if (data.get(position).get("tx_pic_img") != null
					&& !"".equals(data.get(position).get("tx_pic_img"))) {
				Bitmap thumb = BitmapUtiles.getImageThumbnail(""
						+ data.get(position).get("tx_pic_img"), 90, 65);
				if (thumb != null)
					holder.cfs_pic_item.setImageBitmap(thumb);
				else
					holder.cfs_pic_item.setImageResource(R.drawable.tmpnewstop);
			} else {
				holder.cfs_pic_item.setImageResource(R.drawable.tmpnewstop);
			}

			return convertView;
		}
	}

	/**
	 * Caches one row's views through the row's tag so getView does not repeat findViewById.
	 */
	public final class ViewHolder {
		public TextView tx_pic_info, tx_pic_day, tx_pic_month, tx_pic_year,
				tx_pic_amount;

		public ImageView cfs_pic_item;

		public LinearLayout pic_ll_came_lb_item;

	}
}
