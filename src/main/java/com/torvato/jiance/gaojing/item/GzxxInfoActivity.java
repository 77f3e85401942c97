/*
 * Shows one record picked from a list passed in the launching Intent, fills the detail labels, and
 * loads a floor-plan image with the detector's position drawn on it. The detector number and
 * device ID are read back from those labels. They are used to look up node info, first in the
 * local node database and, if nothing is found, through the XML web service, whose result is then
 * saved locally. The image is taken from external storage or downloaded from the server, and
 * tapping it opens a full-screen viewer. Horizontal swipes or flings replace this screen with a
 * new instance showing the neighbouring record of the same list.
 */
package com.torvato.jiance.gaojing.item;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvato.datahandling.analyse.analyseZnjjXml;
import com.torvato.datahandling.analyse.nodeinfo;
import com.torvato.datahandling.request.method.service_znjj;
import com.torvato.db.CFS_nodeDBManager;
import com.torvato.jiance.entity.CFS_FAtDailyNew30ByZnjj_ssxxClass;
import com.torvato.jiance.fct.FCTPicUtil;
import com.torvato.jiance.fct.FCTPictrueImage;
import com.torvato.jiance.fct.FctImageView;
import com.torvato.jiance.util.LocationDemo;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.setting.item.UrlInfoActivity;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.share.ShareUtil;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

public class GzxxInfoActivity extends MyBaseActivity implements View.OnClickListener, View.OnTouchListener, GestureDetector.OnGestureListener {
	private TextView txt_hjkgj_yhmc,txt_hjkgj_zzbh,txt_back,txt_hjkgj_tcqh;
	private ImageView imageView1, imageView_share;
	/**
	 * system is set to an empty string and passed unchanged as the last argument of the picture
	 * web-service call.
	 */
	private String system,filepath;
	/**
	 * Server URL of the floor-plan image; it is only assigned when the image has to be downloaded,
	 * so it stays null when the local file already existed.
	 */
	String photo;
	CFS_nodeDBManager nodedb;
	private ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass> zs;
	private Cfs119Class app;
	private String userautoid;

	private FctImageView previewPic;
	private Bitmap bitmap;

	/**
	 * Touch state, either NONE or DRAG; MOVE events update last only while it is DRAG.
	 */
	int mode = 0;
	/**
	 * Position of the shown record in zs; swipes pass index plus or minus one to the next
	 * instance.
	 */
	private int index = 0;

	PointF last = new PointF();

	PointF start = new PointF();

	/**
	 * Return value of the touch handlers, shared by the lambda listener and onTouch.
	 */
	boolean flag = false;

	static final int NONE = 0;

	static final int DRAG = 1;

	/**
	 * Pixel threshold under which a touch counts as a tap rather than a swipe.
	 */
	static final int CLICK = 3;
	private int window_width, window_height;
	private nodeinfo nodeinfo = null;

	private GestureDetector mGestureDetector;
	/**
	 * Despite the name, it is compared against horizontal x distances: a swipe must move more than
	 * 100 px sideways.
	 */
	private int verticalMinDistance = 100;
	/**
	 * Zero, so the velocity or distance check beside it only rules out a value of exactly zero.
	 */
	private int minVelocity = 0;
	private int kind;
	private String path;
	@Override
	protected void initNew() {
		// The caller must pass a list that contains this position, because initView and the share
		// action call zs.get(index).
		index = getIntent().getIntExtra("hjkgj", 0);
		zs = getIntent().getParcelableArrayListExtra("list");

		mGestureDetector = new GestureDetector(this);
		nodedb = new CFS_nodeDBManager(this);
		app = Cfs119Class.getInstance();

		WindowManager wm = this.getWindowManager();
		// The screen size is handed to previewPic in onPostExecute.
		window_width = wm.getDefaultDisplay().getWidth();
		window_height = wm.getDefaultDisplay().getHeight();
	}

	@Override
	protected void initData() {
		// Looks up node info and builds the image off the UI thread; the result is applied in
		// onPostExecute.
		new getPicTask().execute("");
	}

	@Override
	protected void initView() {
		imageView1 = (ImageView)findViewById(R.id.imageView1);
		imageView_share = (ImageView) findViewById(R.id.imageView_share);
		txt_back = (TextView)findViewById(R.id.txt_back);
		
		TextView jqbh = (TextView)findViewById(R.id.txt_hjkgj_jqbh);//警情编号
		TextView jqgs = (TextView)findViewById(R.id.txt_hjkgj_jqgs);//警情概述
		TextView jjsj = (TextView)findViewById(R.id.txt_hjkgj_jjsj);//接警时间
		TextView bjsj = (TextView)findViewById(R.id.txt_hjkgj_bjsj);//报警时间
		TextView sszx = (TextView)findViewById(R.id.txt_hjkgj_sszx);//所属中心
		txt_hjkgj_zzbh = (TextView)findViewById(R.id.txt_hjkgj_zzbh);//联网设备编号
		TextView zzmc = (TextView)findViewById(R.id.txt_hjkgj_zzmc);//建筑名称
		txt_hjkgj_yhmc = (TextView)findViewById(R.id.txt_hjkgj_yhmc);//单位名称
		txt_hjkgj_yhmc.setOnClickListener(this);
		txt_hjkgj_yhmc.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG ); 
		TextView yhdz = (TextView)findViewById(R.id.txt_hjkgj_yhdz);//用户地址
		txt_hjkgj_tcqh = (TextView)findViewById(R.id.txt_hjkgj_tcqh);//探测器号

		TextView title = (TextView)findViewById(R.id.gj_detail_title);//标题
		// kind is read in getLayoutId; any other value keeps the layout's own title.
		if (kind==1) {
			title.setText("告警监测-防火门");
		}else if(kind==2){
			title.setText("告警监测-可燃性气体");
		}

		system = "";
		CFS_FAtDailyNew30ByZnjj_ssxxClass pq = zs.get(index);
		jqbh.setText(pq.getAlarm_SN());
		jqgs.setText(pq.getAlarm_Summary());
		jjsj.setText(pq.getReceive_time());
		bjsj.setText(pq.getHappen_time());
		sszx.setText(pq.getCenterName());
		txt_hjkgj_zzbh.setText(pq.getMonitorID());
		zzmc.setText(pq.getMonitorName());
		txt_hjkgj_yhmc.setText(pq.getShortName());
		yhdz.setText(pq.getUser_Add());
		txt_hjkgj_tcqh.setText(pq.getNode_Num());//探测器号
		// Unit key used by onClick; an empty value blocks opening the unit page.
		userautoid = pq.getUserAutoID();//用户单位主键
		previewPic = (FctImageView) findViewById(R.id.previewPic);//楼层分层图
	}

	@Override
	protected void initListener() {
		imageView1.setOnClickListener(this);
		txt_back.setOnClickListener(this);
		imageView_share.setOnClickListener(this);
		// This lambda is previewPic's touch listener. It only separates a tap from other gestures,
		// and a tap opens the viewer on the local file path.
		previewPic.setOnTouchListener((v, event) -> {

			PointF curr = new PointF(event.getX(), event.getY());
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					last.set(curr);
					start.set(last);
					mode = DRAG;

					flag = true;
					break;

				case MotionEvent.ACTION_UP:
					mode = NONE;
					int xDiff = (int) Math.abs(curr.x - start.x);
					int yDiff = (int) Math.abs(curr.y - start.y);

					// Example: down at (100,200) and up at (102,201) gives diffs of 2 and 1, both
					// under 3, so it counts as a tap.
					if (xDiff < 3 && yDiff < 3) {

						// bitmap is still null while getPicTask is running or when no image could
						// be loaded.
						if (bitmap != null) {

							Intent dt2 = new Intent(this, FCTPictrueImage.class);
							dt2.putExtra("modeStr", "1");
							dt2.putExtra("filepath", filepath);
							dt2.putExtra("nodeinfo", nodeinfo);
							dt2.putExtra("type", "故障");
							startActivity(dt2);
							overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
						} else {
							Toast.makeText(this, "没有分层图，请及时添加楼层的分层图！", Toast.LENGTH_SHORT).show();
						}
						flag = true;
					}
					break;
			}

			// This listener only ever sets flag to true, so once one ACTION_DOWN has been seen
			// every later event is reported as consumed.
			return flag;
		});
	}

	@Override
	protected int getLayoutId() {
		// kind is stored here and read later by initView for the title. Values 1 and 2 get the
		// alarm-detail layout; everything else gets the fault-detail layout.
		kind = getIntent().getIntExtra("kind", 0);
		if (kind==1 || kind==2) {
			return R.layout.cfs_gj_detail;
		}
		return R.layout.cfswdc_gzxx_detail_jbxx;
	}

    private class getPicTask extends AsyncTask<String, Integer, Bitmap> {

		@Override
		protected Bitmap doInBackground(String... params) {

			system = "";

			// Local lookup keyed by the logged-in account, the detector number and the device ID,
			// all as currently shown in the labels.
			ArrayList<nodeinfo> nodearry = (ArrayList<nodeinfo>) nodedb.query(app.getUi_userAccount(),
					txt_hjkgj_tcqh.getText().toString(), txt_hjkgj_zzbh.getText().toString());

			//查询本地数据库内有无nodearry的记录
			if (nodearry.size() > 0) {

				nodeinfo = nodearry.get(0);

				// Example: a stored name of "\pics\b\x.jpg" becomes "/pics/b/x.jpg", and its last
				// segment, "x.jpg", is the local file name.
				String photoStr = nodeinfo.getPicFileName().replace("\\", "/");
				String[] split = photoStr.split("/");
				String filename = split[split.length - 1];

				String path = Environment.getExternalStorageDirectory().getAbsolutePath()
						+ "/com.torvato/CFS_Fire/分层图/";
				// Creates the floor-plan folder on first use so the file path below can exist.
				File zztPath = new File(path);
				if (!zztPath.exists()) {
					zztPath.mkdirs();
				}

				filepath = Environment.getExternalStorageDirectory().getAbsolutePath()
						+ "/com.torvato/CFS_Fire/分层图/" + filename;

				File f = new File(filepath);

				// A file of the same name already on external storage is used instead of
				// downloading.
				if (f.exists()) {
					bitmap = PictureUtil.adjustImage(GzxxInfoActivity.this, filepath);
					// 在图片上画点
					bitmap = PictureUtil.bitmapCanvas(bitmap, nodeinfo, GzxxInfoActivity.this, previewPic,"故障");
				} else {
					// The server path is appended directly after the host, so photoStr is expected
					// to start with a slash.
					photo = "http://" + app.getComm_ip() + photoStr;
					bitmap = PictureUtil.url2Bitmap(photo,filename);
					if (bitmap != null) {
						// The downloaded bitmap only serves as a success check; the image that
						// gets drawn on is re-read from filepath.
						bitmap = PictureUtil.adjustImage(GzxxInfoActivity.this, filepath);
						// 在图片上画点
						bitmap = PictureUtil.bitmapCanvas(bitmap, nodeinfo, GzxxInfoActivity.this, previewPic,"故障");
					}
				}

			} else {

				String zzbhStr = txt_hjkgj_zzbh.getText().toString();//设备编号
				String floor = txt_hjkgj_tcqh.getText().toString();//探测器号
				String userAccount = app.getUi_userAccount();
				String userPwd = app.getUi_userPwd();

				service_znjj znjj = new service_znjj(app.getComm_ip());

				// The detector number is passed in the slot named floor.
				String result = znjj.getCFS_Monitor_newpic(zzbhStr, floor, userAccount, userPwd, system);

				analyseZnjjXml znjjXml = new analyseZnjjXml();

				try {
					// If parsing throws, nodearry is still the empty local result, so the branch
					// below is skipped and bitmap keeps its earlier value, which is null on a
					// first run.
					nodearry = (ArrayList<nodeinfo>) znjjXml.getCFS_Monitor_pic(result,
							txt_hjkgj_tcqh.getText().toString(), txt_hjkgj_zzbh.getText().toString());
				} catch (XmlPullParserException | IOException e) {
					e.printStackTrace();
				}
				//网络数据转换为nodeArry后，判断是否解析成功
				if(nodearry.size()>0){

					// Saves the server rows so the next visit finds them in the local lookup
					// above.
					nodedb.add(nodearry,app.getUi_userAccount());//将网络数据保存在本地数据库

					nodeinfo = nodearry.get(0);

					String photoStr = nodeinfo.getPicFileName().replace("\\", "/");
					String[] split = photoStr.split("/");
					String filename = split[split.length - 1];

					String path = Environment.getExternalStorageDirectory().getAbsolutePath()
							+ "/com.torvato/CFS_Fire/分层图/";
					File zztPath = new File(path);
					if (!zztPath.exists()) {
						zztPath.mkdirs();
					}

					filepath = Environment.getExternalStorageDirectory().getAbsolutePath()
							+ "/com.torvato/CFS_Fire/分层图/" + filename;

					File f = new File(filepath);

					if (f.exists()) {
						bitmap = PictureUtil.adjustImage(GzxxInfoActivity.this, filepath);
						// 在图片上画点
						bitmap = PictureUtil.bitmapCanvas(bitmap, nodeinfo, GzxxInfoActivity.this, previewPic,"故障");
					} else {
						photo = "http://" + app.getComm_ip() + photoStr;
						// The last path segment is the same filename computed above.
						bitmap = PictureUtil.url2Bitmap(photo,split[split.length - 1]);
						if (bitmap != null) {
							bitmap = PictureUtil.adjustImage(GzxxInfoActivity.this, filepath);
							// 在图片上画点
							bitmap = PictureUtil.bitmapCanvas(bitmap, nodeinfo, GzxxInfoActivity.this, previewPic,"故障");
						}
					}
				}

			}

			// Returns the field, so the task's result and this.bitmap always refer to the same
			// object.
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// With a null result previewPic stays empty, and a tap then shows the
			// missing-floor-plan toast.
			if (result != null) {
				previewPic.setmActivity(GzxxInfoActivity.this, nodeinfo, "1");
				previewPic.setScreen_H(window_height);
				previewPic.setScreen_W(window_width);
				previewPic.setImageBitmap(result);
			}
		}
	}

	/**
	 * Copies the whole stream into memory in 1024-byte chunks until read returns -1. An empty
	 * stream yields an empty array, and the input stream is left open for the caller.
	 */
	public static byte[] getBytes(InputStream is) throws IOException {
		ByteArrayOutputStream outstream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		while ((len = is.read(buffer)) != -1) {
			outstream.write(buffer, 0, len);
		}
		outstream.close();
		// 把outstream里的数据写入内存
		return outstream.toByteArray();
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		switch (arg0.getId()) {
		// Opens the map screen for the current unit.
		case R.id.imageView1:
			intent.setClass(GzxxInfoActivity.this, LocationDemo.class);
			intent.putExtra("userautoid", userautoid);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.txt_hjkgj_yhmc:
			// An empty unit key means no unit info was returned, so only a message is shown.
			if (userautoid.equals("")) {
				ComApplicaUtil.show("未能成功获取单位信息，请联系后台中心及时处理");
			} else {
				intent.setClass(GzxxInfoActivity.this, UrlInfoActivity.class);
				intent.putExtra("mainFlag", txt_hjkgj_yhmc.getText() + "");
				// The unit page URL carries the account, password and unit key as query parameters
				// on the comm server.
				intent.putExtra("url","http://" + app.getComm_ip() + "/interface/userinfo.html?userAccount="+ app.getUi_userAccount() 
				+ "&userPwd=" + app.getUi_userPwd() + "&unitid=" + userautoid);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
			break;

		case R.id.txt_back:
			finish();
			break;
		case R.id.imageView_share:
			// Builds a plain-text summary of the current record and hands it to the share helper.
			CFS_FAtDailyNew30ByZnjj_ssxxClass pq = zs.get(index);
			ShareUtil.ShareToOthersApp(GzxxInfoActivity.this,
					"故障维修详情分享：",
					("来自" + app.getUi_userAccount() + "的‘故障维修’分享：\n")
							+ "单位名称：" + pq.getShortName() + "\n"
							+ "建筑名称：" + pq.getMonitorName() + "\n"
							+ "故障概述：" + pq.getAlarm_Summary() + "\n"
							+ "接警时间：" + pq.getReceive_time() + "\n"
							+ "报警时间：" + pq.getHappen_time() + "\n"
							+ "所属中心：" + pq.getCenterName() + "\n"
							+ "用户地址：" + pq.getUser_Add() + "\n"
							+ "警情编号：" + pq.getAlarm_SN() + "\n"
							+ "联网设备：" + pq.getMonitorID() + "\n"
							+ "探测器号：" + pq.getNode_Num() + "\n",
					"示例科技故障维修详情分享：");
			break;
		}

	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only handles previewPic; every other view's events go to the gesture detector, which
		// calls onFling.
		if (v.getId() == R.id.previewPic) {
			PointF curr = new PointF(event.getX(), event.getY());
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					last.set(curr);
					start.set(last);
					mode = DRAG;

					flag = true;
					break;

				case MotionEvent.ACTION_MOVE:

					if (mode == DRAG) {

						last.set(curr.x, curr.y);
					}
					flag = true;
					break;

				// A cancelled gesture is also judged by its distance from start: a short move is a
				// tap, while a long horizontal move navigates like a swipe.
				case MotionEvent.ACTION_CANCEL:
					mode = NONE;
					int xDiff = (int) (curr.x - start.x);
					int yDiff = (int) (curr.y - start.y);

					int xDiff2 = Math.abs(xDiff);
					int yDiff2 = Math.abs(yDiff);

					// Uses <=, so a 3 px move counts as a tap here but not in ACTION_UP, which
					// uses <.
					if (xDiff2 <= CLICK && yDiff2 <= CLICK) {
						flag = false;
						break;
					}

					// start.x - curr.x is positive for a leftward move, which goes to the next
					// record.
					if ((start.x - curr.x) > verticalMinDistance
							&& Math.abs(xDiff2) > minVelocity) {
						// Starts a fresh instance with the new index and the same list, then
						// finishes this one, so only one detail screen stays on the stack.
						if (index < zs.size() - 1) {
							index += 1;
							Intent intent = new Intent(GzxxInfoActivity.this,
									GzxxInfoActivity.class);
							intent.putExtra("hjkgj", index);
							intent.putParcelableArrayListExtra("list", zs);
							startActivity(intent);
							overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
							finish();
						} else {
							Toast.makeText(this, "已经最后一条", Toast.LENGTH_SHORT)
									.show();
						}

					} else if ((curr.x - start.x) > verticalMinDistance
							&& Math.abs(xDiff2) > minVelocity) {
						// A rightward swipe on the first record simply closes the screen.
						if (index > 0) {
							index -= 1;
							Intent intent = new Intent(GzxxInfoActivity.this,
									GzxxInfoActivity.class);
							intent.putExtra("hjkgj", index);
							intent.putParcelableArrayListExtra("list", zs);
							startActivity(intent);
							overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
							finish();
						} else {
							finish();
						}
					}
					flag = false;
					break;

				case MotionEvent.ACTION_UP:
					mode = NONE;
					int upXDiff = (int) Math.abs(curr.x - start.x);
					int upYDiff = (int) Math.abs(curr.y - start.y);

					if (upXDiff < CLICK && upYDiff < CLICK) {

						// photo is null unless a download happened, and "".equals(null) is false,
						// so the null case still reaches getPhoto.
						if (!"".equals(photo)) {
							if (FCTPicUtil.getPhoto(this, photo, 1) != null) {

								Intent dt2 = new Intent(this, FCTPictrueImage.class);
								dt2.putExtra("modeStr", "1");
								dt2.putExtra("photoStr", photo);
								dt2.putExtra("nodeinfo", nodeinfo);
								dt2.putExtra("type", "故障");
								startActivity(dt2);
							} else {
								ComApplicaUtil.show("没有分层图，请及时添加楼层的分层图！");
							}
						} else {
							ComApplicaUtil.show("没有分层图，请及时添加楼层的分层图！");
						}
					} else if ((start.x - curr.x) > verticalMinDistance
							&& Math.abs(upXDiff) > minVelocity) {
						if (index < zs.size() - 1) {
							index += 1;
							Intent intent = new Intent(GzxxInfoActivity.this,
									GzxxInfoActivity.class);
							intent.putExtra("hjkgj", index);
							intent.putParcelableArrayListExtra("list", zs);
							startActivity(intent);
							overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
							finish();
						} else {
							Toast.makeText(this, "已经最后一条", Toast.LENGTH_SHORT)
									.show();
						}

					} else if ((curr.x - start.x) > verticalMinDistance
							&& Math.abs(upXDiff) > minVelocity) {
						if (index > 0) {
							index -= 1;
							Intent intent = new Intent(GzxxInfoActivity.this,
									GzxxInfoActivity.class);
							intent.putExtra("hjkgj", index);
							intent.putParcelableArrayListExtra("list", zs);
							startActivity(intent);
							overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
							finish();
						} else {
							finish();
						}
					}
					// There is no break here, so control falls into ACTION_POINTER_UP, which
					// overwrites this flag.
					flag = true;
					// 抬起后继续按多点抬起处理，重新计算返回值

				case MotionEvent.ACTION_POINTER_UP:
					mode = NONE;
					int xDiff1 = (int) Math.abs(curr.x - start.x);
					int yDiff1 = (int) Math.abs(curr.y - start.y);
					// Returns true only for a tap. Example: an up event 50 px from start sets flag
					// to false even after a swipe was handled.
					flag = xDiff1 < CLICK && yDiff1 < CLICK;
					break;

				case MotionEvent.ACTION_POINTER_DOWN:

					break;
			}
			return flag;
		} else {
			// Fling detection needs the detector to see the whole event stream of those views.
			return mGestureDetector.onTouchEvent(event);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the image memory held by the field; previewPic may still reference the same
		// bitmap.
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		System.gc();
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		try {
			// e1 is the down event and e2 the up event, so e1.getX() - e2.getX() > 100 means a
			// leftward fling, which goes to the next record.
			if (e1.getX() - e2.getX() > verticalMinDistance
					&& Math.abs(velocityX) > minVelocity) {

				if (index < zs.size() - 1) {
					index += 1;
					Intent intent = new Intent(GzxxInfoActivity.this,
							GzxxInfoActivity.class);
					intent.putExtra("hjkgj", index);
					intent.putParcelableArrayListExtra("list", zs);
					startActivity(intent);
					overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
					finish();
				} else {
					Toast.makeText(this, "已经最后一条", Toast.LENGTH_SHORT)
							.show();
				}

			} else if (e2.getX() - e1.getX() > verticalMinDistance
					&& Math.abs(velocityX) > minVelocity) {
				if (index > 0) {
					index -= 1;
					Intent intent = new Intent(GzxxInfoActivity.this,
							GzxxInfoActivity.class);
					intent.putExtra("hjkgj", index);
					intent.putParcelableArrayListExtra("list", zs);
					startActivity(intent);
					overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
					finish();
				} else {
					finish();
				}
			}
		} catch (Exception e) {
		}
		// Any exception from the navigation above is swallowed, and the fling is always reported
		// as not consumed.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

}
