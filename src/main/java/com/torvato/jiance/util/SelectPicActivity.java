/*
 * Adds camera photos, recordings and album items to a grid for the record named by the "sn" extra,
 * and uploads each new batch right away. The add tile opens a chooser whose launchers return to
 * onActivityResult, which hands the result to doPhototwo. doPhototwo collects the new paths in
 * Firelist, appends them to Alllist and the shared Bimp.tempSelectBitmap list, and posts INITOVER.
 * That message refreshes the grid and runs FileUploadTask, which sends each file, stores per-file
 * results in picInfo and the local database, and shows running totals. Grid cell i is drawn from
 * index i of Bimp.tempSelectBitmap and picInfo.
 */
package com.torvato.jiance.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvato.datahandling.request.method1.service_photo;
import com.torvato.db.CFS_picfireDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.util.CheckNet;
import com.util.ComApplicaUtil;
import com.util.camear.album.Bimp;
import com.util.camear.album.ImageGridActivity;
import com.util.camear.album.ImageItemTemp;
import com.util.camear.entity.PicInfoClass;
import com.util.camear.video.TakeVideoActivity;
import com.util.picdown.BitmapUtiles;
import com.util.showpic.PictureUtil;
import com.util.showpic.ShowPicUtil;
import com.quavazo.main.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SelectPicActivity extends Activity implements View.OnClickListener{
	
	private static final String TAG = "SelectPicActivity";
	
	/**
	 * Shown by FileUploadTask while a batch uploads and dismissed in onPostExecute.
	 */
	private ProgressDialog pd;
	/**
	 * 上传的相片路径
	 */
	public static final String KEY_PHOTO_PATH = "photo_path";
	/**
	 * 选择相片的对话框
	 */
	private LinearLayout dialogLayout;
	/**
	 * 拍照获取相片
	 */
	private Button takePhotoBtn,pickPhotoBtn,cancelBtn;
	private GridAdapter adapter;
	private GridView noScrollgridview;
	
	/**
	 * Overwritten per item both by doPhototwo and by the upload task's background thread.
	 */
	private String picPath;
	private File mPhotoFile;//tupian
	private Intent lastIntent;
	private ArrayList<PicInfoClass> picInfoEvery;
	private ArrayList<PicInfoClass> picInfo;
	private PicInfoClass picClass;
	private Cfs119Class app;
	Button btn_send_pic_dia;
	Button btn_back_dia;
	
	/**
	 * Record key read from the "sn" extra; every upload and every database row is tagged with it.
	 */
	private String sn;
	private TextView  txtmessage;
	private Uri photoUri;
	
	/**
	 * Paths of the latest batch only; doPhototwo rebuilds it and FileUploadTask sends exactly
	 * these, so earlier items are never re-sent.
	 */
	private ArrayList<String> Firelist = new ArrayList<String>();
	/**
	 * Every path added on this screen, in add order; its size marks where the album's new entries
	 * start in Bimp.tempSelectBitmap, and a non-empty list makes btn_back_dia ask before leaving.
	 */
	private ArrayList<String> Alllist = new ArrayList<String>();
	CFS_picfireDBManager picInfodb=null;
	
	/**
	 * Target file of the last camera launch; an empty value tells doPhototwo that a request-0
	 * result should be a recording.
	 */
	private String mPhotoPath="";
	private Bitmap bitmap;
	
	/**
	 * Order must match the switch in dialog: index 0 camera, 1 recorder, 2 album photos, 3 album
	 * videos.
	 */
	private String[] items = new String[] { "拍照","录像","相册" ,"视频"};
	Date date;
	/**
	 * Gives a 17-digit millisecond timestamp, used for camera file names and record ids.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
	/**
	 * Running totals since the screen opened, saved with instance state and never reset, so each
	 * summary reports cumulative counts.
	 */
	int success=0,error=0;
	/**
	 * Directory prefix for camera files; the file name is concatenated straight onto it.
	 */
	String imagePathAllUse = ComApplicaUtil.FIRE_SAVEPATH();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_pic_layout);
		app=Cfs119Class.getInstance();
		picInfodb=new CFS_picfireDBManager(this);
	    lastIntent=getIntent();
	    sn=lastIntent.getStringExtra("sn");
	    pd = new ProgressDialog(this);
		// Starts each screen with an empty shared selection; onRestoreInstanceState later refills
		// this fresh list from Alllist.
		Bimp.tempSelectBitmap = new ArrayList<ImageItemTemp>();
		picInfo=new ArrayList<PicInfoClass>();
		picInfoEvery=new ArrayList<PicInfoClass>();
	    initView();
	    
	}
	
	private void initView() {
		dialogLayout = (LinearLayout) findViewById(R.id.dialog_layout);
		dialogLayout.setOnClickListener(this);
		takePhotoBtn = (Button) findViewById(R.id.btn_take_photo);
		takePhotoBtn.setOnClickListener(this);
		pickPhotoBtn = (Button) findViewById(R.id.btn_pick_photo);
		pickPhotoBtn.setOnClickListener(this);
		cancelBtn = (Button) findViewById(R.id.btn_cancel);
		cancelBtn.setOnClickListener(this);
		
		txtmessage=(TextView)findViewById(R.id.txtmessage);
		
		btn_send_pic_dia=(Button) findViewById(R.id.btn_send_pic_dia);
		btn_send_pic_dia.setOnClickListener(this);
		
		btn_back_dia=(Button) findViewById(R.id.btn_back_dia);
		btn_back_dia.setOnClickListener(this);
		
		noScrollgridview = (GridView) findViewById(R.id.image_show);
		noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new GridAdapter(this);
		adapter.update();

		noScrollgridview.setAdapter(adapter);
		// The cell whose index equals the selection size is the add tile; any other cell previews
		// the file at the same Alllist index.
		noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
				try {
					if (position == Bimp.tempSelectBitmap.size()) {
						// The chooser only opens with a network connection, because every added
						// item is uploaded immediately afterwards.
						if(CheckNet.islianwang(SelectPicActivity.this)){
							dialog(0);
						}else{
							Toast.makeText(SelectPicActivity.this, "网络异常，请先检查网络",Toast.LENGTH_SHORT).show();
						}
						
					} else {
						Log.i("ddddddd", "----------"+position);
						// A failing preview, such as an index past Alllist, is only logged here,
						// so the outer toast is not shown for it.
						try{
						if(ShowPicUtil.getPhotoAll(SelectPicActivity.this,Alllist.get(position), 0)==null){
							Toast.makeText(SelectPicActivity.this, "该图片暂时不支持预览",Toast.LENGTH_SHORT).show();
						}
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(SelectPicActivity.this, "该图片暂时不支持预览",Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	/**
	 * Each chooser row starts one launcher; camera and recorder return with request 0, both album
	 * modes with request 1.
	 */
	protected void dialog(final int dlgType) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("现场取证");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int position) {
				switch (position) {
				case 0:
					takePhoto();
					break;
				case 1:
					videoMethod();
					break;
				case 2:
					pickPhoto();
					break;
				case 3:
					pickVideo();
					break;
				}
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	
	/**
	 * Album screen in photo mode ("which" "0"); pickVideo opens the same screen with "1".
	 */
	private void pickPhoto() {
		Intent intent =new Intent();
		intent.setClass(this, ImageGridActivity.class);
		intent.putExtra("which", "0");
		startActivityForResult(intent, 1);
	}
	private void videoMethod() {
		// The recording shares request 0 with the camera, so an earlier photo's path is cleared.
		mPhotoPath="";
		Intent intent =new Intent();
		intent.setClass(this, TakeVideoActivity.class);
		startActivityForResult(intent, 0);
	}
	private void pickVideo() {
		Intent intent =new Intent();
		intent.setClass(this, ImageGridActivity.class);
		intent.putExtra("which", "1");
		startActivityForResult(intent, 1);
	}

	/**
	 * Only btn_back_dia is handled specially; every other registered view, including the dialog
	 * layout and the photo, pick, cancel and send buttons, falls into default and closes the
	 * screen.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back_dia:
			if(Alllist.size()>0){
				showQuitDialog();
			}else{
				finish();
			}
			break;

		default:
			finish();
			break;
		}
	}
	
	/**
	 * The camera writes to the EXTRA_OUTPUT file, so its path is kept in mPhotoPath for doPhototwo
	 * to read back; e.g. the name is imagePathAllUse, then 17 digits, then ".jpg". Without mounted
	 * external storage nothing starts.
	 */
	private void takePhoto() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Intent intent = null;
			try {
				intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				date = new Date(System.currentTimeMillis());
				mPhotoPath =imagePathAllUse+ dateFormat.format(date) + ".jpg";
				mPhotoFile = new File(mPhotoPath);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhotoFile));
				startActivityForResult(intent, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
		}
	}
	  /**
	   * Request 0 is processed only with RESULT_OK; result code 2 is processed for any request,
	   * which is how album results on request 1 get through. RESULT_OK on request 1 and all other
	   * codes are ignored.
	   */
	  @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        if (resultCode == RESULT_OK) {    // RESULT_OK = -1
	            if (requestCode == 0) {       //调用系统相机成功, 获取图片
	            	doPhototwo(requestCode, data);
	            }
	        }else if(resultCode==2){
	        	doPhototwo(requestCode, data);
	        }
	        super.onActivityResult(requestCode, resultCode, data);
	    }
	  /**
	   * Turns a finished capture or pick into the batch Firelist, appends it to Alllist and posts
	   * INITOVER so the batch is uploaded.
	   */
	  private void doPhototwo(int requestCode, Intent data) {
			
		  
		   // The album has already appended its choices to Bimp.tempSelectBitmap, so the new ones
		   // sit past Alllist.size(); e.g. with 2 earlier items and 5 in the list, indexes 2 to 4
		   // form the batch.
		   if(requestCode == 1){
	        	Firelist = new ArrayList<String>();
	        	for(int i = Alllist.size();i < Bimp.tempSelectBitmap.size();i++){
					String path = Bimp.tempSelectBitmap.get(i).imagePath;
					Firelist.add(path);
				}
	        }else if(requestCode == 0) {
	        	try{
	        		Firelist = new ArrayList<String>();
	        		String videoStr;
	        		// A null data intent throws here and is treated as no video.
	        		try{
						videoStr = data.getStringExtra("videoStr");
						}catch(Exception e){
							e.printStackTrace();
							videoStr="";
						}
	        		// A video path with no photo path adds the video; a video path alongside a
	        		// photo path, or neither, shows the failure message and returns before Alllist
	        		// changes and before INITOVER is sent; only a photo path adds the photo.
	        		if(!TextUtils.isEmpty(videoStr)&&TextUtils.isEmpty(mPhotoPath)){
	        		Firelist.add(data.getStringExtra("videoStr"));
	        		}else if(!TextUtils.isEmpty(videoStr)||TextUtils.isEmpty(mPhotoPath)){
	        			ComApplicaUtil.show("照片或视频未能保存下来，请重试");
	        			return;
	        		}else{
	        		Firelist.add(mPhotoPath);
	        		}
	        	}catch(Exception e){
					e.printStackTrace();
				}
	        }
		   	Alllist.addAll(Firelist);
		   	// The album's 确定 returns with nothing picked too, which can leave Alllist empty.
		   	if(Alllist.size()>0){
		   		Log.e("path==",Alllist.get(0));
		   	}
		   	// Camera and recorder files get a 90x65 thumbnail here, while album entries were added
		   	// by the picker; a failing thumbnail leaves that path in Alllist and Firelist but out
		   	// of the selection list.
		   	try {
				for (int i = 0; i < Firelist.size(); i++) {
					picPath = Firelist.get(i);
					if (requestCode == 0) {
						try {
							Bitmap bitmap;
							bitmap = BitmapUtiles.getImageThumbnail(picPath, 90, 65);
							ImageItemTemp temp = new ImageItemTemp();
							temp.setBitmap(bitmap);
							temp.setImagePath(picPath);
							Bimp.tempSelectBitmap.add(temp);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Posted from finally, so the upload still starts when building thumbnails fails.
				Message message = new Message();
				message.what = INITOVER;
				mUIhandler.sendMessage(message);
			}
		}
	  /**
	   * One cell per Bimp.tempSelectBitmap entry plus a trailing add tile, each item cell with an
	   * upload badge from picInfo and a mark for video paths.
	   */
	  public class GridAdapter extends BaseAdapter {
			private LayoutInflater inflater;
			private int selectedPosition = -1;
			private boolean shape;
			
			/**
			 * Created on the main thread together with the adapter, so refresh requests from the
			 * loading worker thread run notifyDataSetChanged on the main thread.
			 */
			Handler handler = new Handler(){
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case 1:
						adapter.notifyDataSetChanged();
						break;
					}
					super.handleMessage(msg);
				}
			};

			public boolean isShape() {
				return shape;
			}

			public void setShape(boolean shape) {
				this.shape = shape;
			}

			public GridAdapter(Context context) {
				inflater = LayoutInflater.from(context);
			}

			public void update() {
				loading();
			}

			/**
			 * Example: 3 items give 4 cells, the last being the add tile; at exactly 5 the tile is
			 * dropped and 5 cells show.
			 */
			public int getCount() {
				if(Bimp.tempSelectBitmap.size() == 5){
					return 5;
				}
				return (Bimp.tempSelectBitmap.size() + 1);
			}

			public Object getItem(int arg0) {
				return null;
			}

			public long getItemId(int arg0) {
				return 0;
			}

			public void setSelectedPosition(int position) {
				selectedPosition = position;
			}

			public int getSelectedPosition() {
				return selectedPosition;
			}
			public class ViewHolder {
				public ImageView image;
				public ImageView img_is_upload;
				public ImageView img_video;
				
			}
			
			public View getView(int arg0, View convertView, ViewGroup parent) {
				ViewHolder holder = null;
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.item_published_grida,parent, false);
					holder = new ViewHolder();
					holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
					holder.img_is_upload = (ImageView) convertView.findViewById(R.id.img_is_upload);
					holder.img_video  = (ImageView) convertView.findViewById(R.id.img_video);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				// Stored on the recycled holder so the video check below reads the path of the
				// item now bound.
				if(Bimp.tempSelectBitmap.size()>arg0){
					holder.img_video.setTag(""+Bimp.tempSelectBitmap.get(arg0).imagePath);
				}
				if (arg0 == Bimp.tempSelectBitmap.size()) {
					holder.image.setImageBitmap(BitmapFactory.decodeResource(
							getResources(), R.drawable.icon_addpic_unfocused));
					holder.img_is_upload.setVisibility(View.GONE);
					holder.img_video.setVisibility(View.GONE);
					if (arg0 == 5) {
						holder.image.setVisibility(View.GONE);
					}
				} else {
					Bitmap img = null;
					String pathTemp = Bimp.tempSelectBitmap.get(arg0).imagePath;
					// Video is detected by a substring anywhere in the path; such items get a new
					// 68x68 micro thumbnail on each bind instead of the cached bitmap.
					if(pathTemp.contains("mp4")||pathTemp.contains("wmv")||pathTemp.contains("avi")||pathTemp.contains("3gp")){
						img = BitmapUtiles.getVideoThumbnail(pathTemp, 68, 68, MediaStore.Images.Thumbnails.MICRO_KIND);
						holder.image.setImageBitmap(img);
					}else{
						holder.image.setImageBitmap(Bimp.tempSelectBitmap.get(arg0).getBitmap());
					}
					
					holder.img_is_upload.setVisibility(View.VISIBLE);
					// "0" shows the failed icon, "1" the uploaded icon, other values hide the
					// badge; picInfo fills only after an upload ends, so cells of a batch still
					// uploading throw here and keep the badge visible with its previous icon.
					try{
						if (picInfo.get(arg0).getIsUpload().equals("0")){
							holder.img_is_upload.setImageResource(R.drawable.icon_data_no_select);
						}else if (picInfo.get(arg0).getIsUpload().equals("1")){
							holder.img_is_upload.setImageResource(R.drawable.icon_data_select);
						}else{
							holder.img_is_upload.setVisibility(View.GONE);
						}
					}catch(Exception e){
						e.printStackTrace();
					}
					
					try{
						String isvideoStr=holder.img_video.getTag().toString();
						if((isvideoStr.contains("mp4")||isvideoStr.contains("wmv")||isvideoStr.contains("avi")||isvideoStr.contains("3gp"))&&Bimp.tempSelectBitmap.size()>arg0){
							holder.img_video.setVisibility(View.VISIBLE);
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}

				return convertView;
			}

			/**
			 * Steps Bimp.max toward the selection size on a worker thread, requesting a refresh at
			 * each step and once on arrival; max 0 with 3 items refreshes at 1, 2, 3 and once
			 * more. A value outside 0 to 5 resets to 0, so max 4 with 2 items climbs to 6, wraps,
			 * and stops at 2.
			 */
			public void loading() {
				new Thread(new Runnable() {
					public void run() {
						while (true) {
							if (Bimp.max >= 0&&Bimp.max<=5) {
								if (Bimp.max == Bimp.tempSelectBitmap.size()) {
									Message message = new Message();
									message.what = 1;
									handler.sendMessage(message);
									return;
								}
								Bimp.max++;
								Message message = new Message();
								message.what = 1;
								handler.sendMessage(message);
								continue;
							}
							// 超出范围时从头计数
							Bimp.max = 0;
						}
					}
				}).start();
			}
		}
		/**
		 * Posted by doPhototwo once a batch is ready; the handler refreshes the grid, starts
		 * FileUploadTask for Firelist and shows the waiting text.
		 */
		private final int INITOVER = 0;
		Handler mUIhandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case INITOVER:
					adapter.update();
					new FileUploadTask().execute("");
					txtmessage.setText("正在上传稍后...");
					break;
				}
			}
		};
	  /**
	   * Only paths and counters are saved; thumbnails are rebuilt on restore and picInfo is not
	   * kept.
	   */
	  @Override
		protected void onSaveInstanceState(Bundle outState) {
			super.onSaveInstanceState(outState);
			outState.putStringArrayList("Firelist", Firelist);
			outState.putStringArrayList("Alllist", Alllist);
			outState.putString("mPhotoPath", mPhotoPath);
			outState.putInt("success", success);
			outState.putInt("error", error);
		}

		@Override
		protected void onRestoreInstanceState(Bundle savedInstanceState) {
			super.onRestoreInstanceState(savedInstanceState);
			Firelist = savedInstanceState.getStringArrayList("Firelist");
			Alllist = savedInstanceState.getStringArrayList("Alllist");
			mPhotoPath=savedInstanceState.getString("mPhotoPath");
			success=savedInstanceState.getInt("success");
			error=savedInstanceState.getInt("error");
			for(int i=0;i<Alllist.size();i++){
				String securityAddress=Alllist.get(i);
				 Bitmap bitmap;
				 try {
					 bitmap = BitmapUtiles.getImageThumbnail(securityAddress, 90, 65);
					 ImageItemTemp temp = new ImageItemTemp();
					 temp.setBitmap(bitmap);
					 temp.setImagePath(securityAddress);
					 Bimp.tempSelectBitmap.add(temp);
				 } catch (Exception e) {
					 e.printStackTrace();
				} 
			}
		}

	    @Override
	    public void onConfigurationChanged(Configuration newConfig) {
	        super.onConfigurationChanged(newConfig);
	    }
	    
	    /**
	     * 确定 closes the screen and 取消 only dismisses, so leaving ends any further uploads from
	     * here.
	     */
	    public void showQuitDialog() {
			 AlertDialog.Builder builder = new AlertDialog.Builder(SelectPicActivity.this);
			 builder.setTitle("温馨提示");
			 builder.setMessage("退出则不能上传照片了");
			 	builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {	
				     @Override
				     public void onClick(DialogInterface dialog, int which) {
				    	 finish();
				     }
				});
		        builder.setNegativeButton("取消",  new DialogInterface.OnClickListener() {			
					@Override     
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();     
					}   
		        }); 
			 AlertDialog alertDialog1 = builder.create();
			 alertDialog1.show();
		}
	    
	    /**
	     * Back without key repeat always asks before leaving, even with nothing added;
	     * super.onKeyDown is not called and every key returns false.
	     */
	    @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) { 
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				showQuitDialog();
			}
			return false;
		}
	    
		/**
		 * Uploads the Firelist batch off the main thread and returns "success-有值-error"; a result
		 * without that marker means the batch failed as a whole.
		 */
		private class FileUploadTask extends AsyncTask<String, Void, String> {
			@Override
			protected void onPreExecute() {
				pd.setMessage("正在上传稍后...");
				pd.show();
			}

			@Override
			protected String doInBackground(String... path) {
				String re="";
				try{
					picInfoEvery = new ArrayList<PicInfoClass>();
					for(int i = 0; i < Firelist.size(); i++){
						picPath = Firelist.get(i);
						// Encoded once per file and sent as the upload body below.
						String photoBase64 = PictureUtil.bitmapToString(picPath);
							try{
								// Rows for this account and path are deleted before the new record
								// is added at the end; a failed delete is ignored.
								picInfodb.delallphotoLongName(app.getUi_userAccount(),picPath);
							}catch(Exception e){
								e.printStackTrace();
							}
							picClass = new PicInfoClass();
							date = new Date(System.currentTimeMillis());
							String photo_date = dateFormat.format(date);
							picClass.setUserid(app.getUi_userAccount());
							// Record id is the account followed by the 17-digit timestamp.
							picClass.setIdx(app.getUi_userAccount()+photo_date);
							picClass.setCompanyCode(app.getCi_companyCode());
							picClass.setCompanySName(app.getCi_companyFName());
							picClass.setPhotodate(photo_date);
							
							picClass.setSn(sn);
							picClass.setPhotoLongName(picPath);
							// Short name is the text after the last '/': "/dir/a.jpg" gives
							// "a.jpg", and a path without '/' is kept whole.
							picClass.setPhotoShortName(picPath.substring(picPath.lastIndexOf("/")+1, picPath.length()));
							
							picInfoEvery.add(picClass);
							try{
							service_photo sp = new service_photo(app.getComm_ip());	
							// Only a true result marks the record "1"; a false result or any
							// exception counts as a failure and marks it "0".
							if(sp.FileSNUploadImage(app.getUi_userAccount(), app.getUi_userPwd(), app.getCi_companyCode(), app.getCi_companySName(), sn, picPath.substring(picPath.lastIndexOf("/")+1, picPath.length()), photoBase64)){
								success+=1;
								picClass.setIsUpload("1");
							} else{
								error+=1;
								picClass.setIsUpload("0");
							}
							}catch(Exception e){
								e.printStackTrace();
								error+=1;
								picClass.setIsUpload("0");
							}
					}
					// Appended in batch order, the same order the batch was added to the grid, so
					// getView reads each badge by position.
					picInfo.addAll(picInfoEvery);
					picInfodb.add(picInfoEvery,app.getUi_userAccount());
					// Example: 2 earlier successes plus a batch of one success and one failure
					// give "3-有值-1".
					re=success+"-有值-"+error;
				} catch (Exception e) {
					e.printStackTrace();
					runOnUiThread(() -> txtmessage.setText("传输出错，请重试"));
					// Text without the marker makes onPostExecute only dismiss the dialog, leaving
					// this error message shown.
					return "传输出错";
				}
				return re;
			}

			@Override
			protected void onPostExecute(String result) {
				pd.dismiss();
				if(result.contains("-有值-")){
					// Splitting on the marker gives the success count at index 0 and the failure
					// count at index 1; the refresh then draws the new badges.
					txtmessage.setText("上传成功"+result.split("-有值-")[0]+"张,失败"+result.split("-有值-")[1]+"张");
					adapter.update();
				}
			}
		}

			@Override   
			protected void onDestroy() { 
				super.onDestroy();
				// 图片释放
				Bimp.tempSelectBitmap = new ArrayList<ImageItemTemp>();
		    	GridView gridView = noScrollgridview;
		        final int childCount = gridView.getChildCount();
		        // Only cells currently attached to the grid are visited; clearing each image
		        // drawable's callback detaches it from its view.
		        for (int i=0; i<childCount; i++) {
		            ImageView v = (ImageView) gridView.getChildAt(i).findViewById(R.id.item_grida_image);
		            v.getDrawable().setCallback(null);
		        }
			}
}
