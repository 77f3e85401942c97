/*
 * Shows one OfficeClass record picked from a list passed in the launching Intent, fills the labels
 * with its fields, loads an optional picture, and for role "2" offers buttons to submit a decision
 * on it. A click goes to onClick, which calls submitStr. submitStr stores the description and
 * decision in fields, validates the text, and may ask for confirmation through a dialog. tijiao
 * then copies the record's idx and starts getDataTask. That task reads those fields in the
 * background and, on a reply containing "成功", returns result code 2 and closes the screen.
 */
package com.torvato.office.item.office;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvato.datahandling.request.method.service_zytz;
import com.torvato.jiance.fct.FCTPicUtil;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.entity.OfficeClass;
import com.util.ComApplicaUtil;
import com.util.CommonUtil;
import com.util.StrYanZheng;
import com.util.base.MyBaseActivity;
import com.util.dialog.ListLayoutDialog;
import com.util.dialog.dialogUtil2;
import com.util.downmorepic.ImageLoader;
import com.quavazo.main.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class OfficeItemActivity extends MyBaseActivity implements View.OnClickListener{

	TextView txt_back;
	TextView txt_hjkgj_yhmc;
	TextView txt_hjkgj_zzmc;
	TextView txt_hjkgj_jqgs;
	TextView txt_hjkgj_jjsj;
	TextView txt_hjkgj_bjsj;
	TextView txt_hjkgj_sszx;
	TextView txt_hjkgj_yhdz;
	TextView txt_hjkgj_zzbh;
	TextView txt_hjkgj_jqbh;
	TextView txt_hjkgj_tcqh;
	LinearLayout ll_btn;
	LinearLayout ll_miaoshu;
	LinearLayout ll_dqzt;
	Button btn_yes;
	Button btn_no;
	Button btn_qd;
	EditText et_editor;
	LinearLayout image_ll_1;
	LinearLayout image_ll_2;
	ImageView image_ms;
	
	
	Cfs119Class app;
     //进度条
  	private dialogUtil2 dialog;
  	
  	OfficeClass ncs;
  	ArrayList<OfficeClass> ncsAll;
  	/**
  	 * Written by submitStr and read by getDataTask.doInBackground; they hold the description and
  	 * decision of the latest submission.
  	 */
  	String gh_test = "";
  	String gh_istongyi = "";
  	/**
  	 * Set only when the record has an image path, in initData.
  	 */
  	String photo;
	
  	/**
  	 * Copied from ncs in tijiao right before the task starts, so the background thread reads the
  	 * record id from this field.
  	 */
  	String idx="";
     @Override
	 protected void initNew() {
		app = Cfs119Class.getInstance();
		app.addActivity(this);
		dialog = new dialogUtil2(this);
	 }

	 @Override
	 protected void initView() {
		btn_yes  = (Button) findViewById(R.id.btn_yes);
		btn_no  = (Button) findViewById(R.id.btn_no);
		btn_qd  = (Button) findViewById(R.id.btn_qd);
		 txt_back = (TextView) findViewById(R.id.txt_back);
		 txt_hjkgj_yhmc = (TextView) findViewById(R.id.txt_hjkgj_yhmc);
		 txt_hjkgj_zzmc = (TextView) findViewById(R.id.txt_hjkgj_zzmc);
		 txt_hjkgj_jqgs = (TextView) findViewById(R.id.txt_hjkgj_jqgs);
		 txt_hjkgj_jjsj = (TextView) findViewById(R.id.txt_hjkgj_jjsj);
		 txt_hjkgj_bjsj = (TextView) findViewById(R.id.txt_hjkgj_bjsj);
		 txt_hjkgj_sszx = (TextView) findViewById(R.id.txt_hjkgj_sszx);
		 txt_hjkgj_yhdz = (TextView) findViewById(R.id.txt_hjkgj_yhdz);
		 txt_hjkgj_zzbh = (TextView) findViewById(R.id.txt_hjkgj_zzbh);
		 txt_hjkgj_jqbh = (TextView) findViewById(R.id.txt_hjkgj_jqbh);
		 txt_hjkgj_tcqh = (TextView) findViewById(R.id.txt_hjkgj_tcqh);
		 et_editor = (EditText) findViewById(R.id.et_editor);
		 ll_btn = (LinearLayout) findViewById(R.id.ll_btn);
		 ll_miaoshu = (LinearLayout) findViewById(R.id.ll_miaoshu);
		 ll_dqzt = (LinearLayout) findViewById(R.id.ll_dqzt);
		 image_ll_1 = (LinearLayout) findViewById(R.id.image_ll_1);
		 image_ll_2 = (LinearLayout) findViewById(R.id.image_ll_2);
		 image_ms = (ImageView) findViewById(R.id.image_ms);
	 }

	 @Override
	 protected void initListener() {
		 image_ms.setOnClickListener(this);
		 txt_back.setOnClickListener(this);
		 btn_qd.setOnClickListener(this);
		 btn_no.setOnClickListener(this);
		 btn_yes.setOnClickListener(this);
	 }

	/**
	 * 加载数据
	 */
	@SuppressWarnings({ "unchecked" })
	@Override
	 protected void initData() {
		Intent intent = getIntent();
		String role = intent.getStringExtra("role");
		int position = intent.getIntExtra("position", 0);
		// The caller must supply the "ncsAll" list; "position" defaults to 0 when absent.
		ncsAll = intent.getParcelableArrayListExtra("ncsAll");
		ncs = ncsAll.get(position);
		if(ncs!=null){
			// Prefixing "" turns a null status into "null", which matches none of the checks
			// below, so role "2" then keeps every button visible.
			String gh_isOk = ""+ncs.getGh_istongyi();
			//如果role=2，显示操作界面；否则，不显示
			if(role.equals("2")){
				// "待审核" leaves the agree/disagree pair and hides confirm; "待确认" leaves only
				// confirm; the three final statuses below hide the whole action area.
				if(gh_isOk.equals("待审核")){
					btn_qd.setVisibility(View.GONE);//隐藏【确认】
				}
				else if(gh_isOk.equals("待确认")){
					btn_yes.setVisibility(View.GONE);//隐藏【同意】
					btn_no.setVisibility(View.GONE);//隐藏【不同意】
				}
				if(gh_isOk.equals("同意")||gh_isOk.equals("不同意")||gh_isOk.equals("确认")){
					ll_btn.setVisibility(View.GONE);//隐藏布局
					ll_miaoshu.setVisibility(View.GONE);//隐藏【附加描述】布局
					ll_dqzt.setBackgroundResource(R.drawable.ic_preference_last_normal);
				}
			}else{//隐藏【附加描述】布局
				ll_btn.setVisibility(View.GONE);//隐藏布局
				ll_miaoshu.setVisibility(View.GONE);//隐藏【附加描述】布局
				ll_dqzt.setBackgroundResource(R.drawable.ic_preference_last_normal);
			}
			txt_hjkgj_yhmc.setText(""+ncs.getGh_shortname());
			txt_hjkgj_zzmc.setText(""+ncs.getGh_type());
			txt_hjkgj_jqgs.setText(""+ncs.getGh_sqdate());
			txt_hjkgj_jjsj.setText(""+ncs.getGh_sqshortname());
			txt_hjkgj_bjsj.setText(""+ncs.getGh_squser());
			txt_hjkgj_sszx.setText(""+ncs.getGh_1());
			txt_hjkgj_yhdz.setText(""+ncs.getGh_wenti());
			txt_hjkgj_zzbh.setText(""+ncs.getGh_liyou());
			txt_hjkgj_jqbh.setText(""+ncs.getGh_jsdatetime());
			txt_hjkgj_tcqh.setText(gh_isOk);
			
			//下面是图片
			String gh_path = ncs.getGh_path();
			if(CommonUtil.isNull(gh_path)){
				image_ll_1.setVisibility(View.GONE);
				image_ll_2.setVisibility(View.GONE);
			}else{
				String ChoosedFileString ="";
				try {
					//中文转码
					ChoosedFileString = URLEncoder.encode(gh_path, "UTF-8").replace("+", "%20").replace("%2F", "/");
				} catch (Exception e) {
					// On failure ChoosedFileString stays "", so the URL ends at the server
					// address.
					e.printStackTrace();
				}
				photo =  "http://"+app.getComm_ip()+"//"+ChoosedFileString;
				// If this synchronous lookup yields no bitmap, ImageLoader fetches the URL into
				// image_ms instead.
				Bitmap photo_bitmap = FCTPicUtil.getotherPhoto(photo);
				if (photo_bitmap == null) {
					if (!"".equals(photo) ) {
						new ImageLoader(this).DisplayImage(photo, image_ms);
					}
				}else{
					image_ms.setImageBitmap(photo_bitmap);
				}
			}
		}
	}


	@Override
	public void onClick(View v) {
		// Read on every click, though only the three submit buttons use it.
		String des = ""+et_editor.getText();
		switch (v.getId()) {
		case R.id.image_ms:
			if(!"".equals(photo)){
				// Only a missing bitmap produces a message; otherwise this case does nothing
				// further.
				Bitmap bitmap = FCTPicUtil.getotherPhoto(photo);
				if(bitmap==null){
					ComApplicaUtil.show("此图不可以点击放大缩小！");
				}
			}else{
				ComApplicaUtil.show("此图不可以点击放大缩小");
			}
			break;
		case R.id.txt_back:
			finish();
			break;
		case R.id.btn_yes:
			submitStr(des, btn_yes, "同意");
			break;
		case R.id.btn_qd:
			// submitStr ignores its Button argument, so only the decision string differs between
			// the buttons.
			submitStr(des, btn_no, "确认");
			break;
		case R.id.btn_no:
			submitStr(des, btn_no, "不同意");
			break;
		}
	}
	
	//验证内容是否合格
		private void submitStr(String des, Button btn, String content) {
			// Stored before validation so both the direct path and the dialog path submit the same
			// values.
			gh_test = des;
			gh_istongyi = content;
			// Label, the 140-character limit, the text and a hint, passed to StrYZOne; a true
			// result submits at once.
			String[] all = {"附加描述",140+"",des,"添加描述(140字内)"};
			if(StrYanZheng.StrYZOne(OfficeItemActivity.this,all)){//符合要求
				tijiao();
			}else{
				// Otherwise a list dialog built from CommonUtil.shuzuMap asks whether to submit
				// without a description.
				ListLayoutDialog.layDialog(OfficeItemActivity.this, 1, R.layout.dialog_list, 
						true, CommonUtil.shuzuMap(), "确定不添加描述？");
				ListLayoutDialog.SetonZdyDialog(new ListLayoutDialog.ZDYDialog() {
					@Override
					public void list(int i) {
						// The chosen index is looked up in a fresh shuzuMap, and only an entry
						// whose "ShortName" is "确定" goes on to submit.
						String ssss = (String) ((HashMap) CommonUtil.shuzuMap().get(i)).get("ShortName");
						if(ssss.equals("确定")){
							tijiao();
						}else{
							Toast.makeText(OfficeItemActivity.this, "请添加完描述再上传", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		}
	 
	 
	 /**
	 * 提交信息
	 */
	private void tijiao() {
		 idx = ncs.getIdx();
		getDataTask udp = new getDataTask();
		// Runs with no parameters; doInBackground reads idx, gh_istongyi and gh_test from the
		// activity instead.
		udp.execute(  );
	}


	/**
	 * 审核提交
	 */
	 public class getDataTask extends AsyncTask<String, Integer, String>{
		 @Override
		protected void onPreExecute() {
			 super.onPreExecute();
			 // Shown here and dismissed in onPostExecute whatever the outcome.
			 dialog.show("加载中...");
		 }
			@Override
			protected String doInBackground(String... params) {
				String userAccount = app.getUi_userAccount(); 
			    String userPwd= app.getUi_userPwd(); 
			    String userName= app.getUi_userName();
				// Credentials come from the Cfs119Class singleton, and the server's raw reply
				// string becomes the task result.
				return new service_zytz(app.getComm_ip())
				.getWb_updateG_WB_SQ(userAccount, userPwd, userName,idx,gh_istongyi,gh_test);
			}
			
		    @Override  
		    protected void onPostExecute(String result) {  
		    	super.onPostExecute(result);
		    	dialog.dismiss();
		    	// Checking "".equals first avoids calling a method on null; an empty or null reply
		    	// is reported as a network problem.
		    	if(!"".equals(result)&& result!=null){
		    		// Any reply containing "成功" counts as success.
		    		if(result.indexOf("成功")!=-1){
		    			Toast.makeText(OfficeItemActivity.this, "提交成功", Toast.LENGTH_LONG).show();
		    			//返回结果给上一界面
		    			Intent data = getIntent();  
		    			// Result code 2 with the launching Intent tells the caller a decision was
		    			// saved.
		    			setResult(2, data);  
		    			finish();
		    		}else{
		    			Toast.makeText(OfficeItemActivity.this, "提交失败", Toast.LENGTH_LONG).show();
		    		}
		    	}else{
		    		Toast.makeText(OfficeItemActivity.this, "添加失败，请检查网络", Toast.LENGTH_LONG).show();
		    	}
		    }  
	 }

	@Override
	protected int getLayoutId() {
		return R.layout.activity_wb_item;
	}
	 
}
