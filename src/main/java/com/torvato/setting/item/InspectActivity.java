/*
 * Lets a user scan a QR code, shows the six fields it carries, and submits one inspection record
 * per valid scan. A scan returns through onActivityResult into initData1, which fills the text
 * views and sets Issubmit. The submit button then runs getDataTask, which sends the scan text,
 * device code and entered note to service_sbxj on a background thread. Issubmit is the shared
 * gate: a valid scan sets it and turns the button green, and a successful submission clears it and
 * turns the button grey. A second submit without a new scan is therefore refused.
 */
package com.torvato.setting.item;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torvato.datahandling.request.method.service_sbxj;
import com.torvato.main.entity.Cfs119Class;
import com.google.zxing.activity.CaptureActivity;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

public class InspectActivity extends MyBaseActivity implements View.OnClickListener{
	
	// 二维码识别相关变量
	private static final int SCANNIN_GREQUEST_CODE = 1;;
	
	// 控件变量
	private dialogUtil2 dialog;
	private TextView txtstatus;
	private TextView txtdwmc;
	private TextView txtsbbm;
	private TextView txtkzqxh;
	private TextView txtdz;
	private TextView txtlxr;
	private TextView txtfwdh;
	private Button scanButton;
	private Button updateButton;
	private TextView img_erwm;
	private EditText edtxjjg;
	private TextView tv_oa_show_menu_gz;
	private String scanResult;

	/**
	 * True only between a six-field scan and the next successful submission; read both on the UI
	 * thread and by the background task.
	 */
	Boolean Issubmit;
	
	private Cfs119Class app;

	@Override
	protected void initNew() {
		app=Cfs119Class.getInstance();
		dialog = new dialogUtil2(InspectActivity.this);
	}

	@Override
	protected void initData() {
	}

	protected void initData1() {
		// split drops trailing empty parts, so "a;b;c;d;e;" yields five pieces and is shown as
		// abnormal, not as six with an empty last field.
		String[] arr=scanResult.split(";");
		try 
		{
			// Piece order follows initView: 0 unit name, 1 device code, 2 controller number, 3
			// address, 4 contact, 5 service phone.
			if(arr.length==6)
			{
				if(Issubmit==false)
				{
					updateButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_green));
					Issubmit=true;
				}
				else
				{
					updateButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_green));
				}
				txtstatus.setText("扫描结果正常！");
				for (int i = 0; i < arr.length; i++) 
				{
					switch (i) {
						case 5:
							// Each piece is label:value, and the value is shown only when there is
							// exactly one colon. "电话:123" gives ["电话","123"] and shows 123, while
							// "电话:" splits to one part and "a:b:c" to three, both blanking the
							// field.
							String[] fwdhArr=arr[i].split(":");
							if(fwdhArr.length==2)
							{
								txtfwdh.setText(fwdhArr[1]);
							}
							else
							{
								txtfwdh.setText("");
							}
							break;
						case 4:
							String[] lxrArr=arr[i].split(":");
							if(lxrArr.length==2)
							{
								txtlxr.setText(lxrArr[1]);
							}
							else
							{
								txtlxr.setText("");
							}
							break;
						case 3:
							String[] dzArr=arr[i].split(":");
							if(dzArr.length==2)
							{
								txtdz.setText(dzArr[1]);
							}
							else
							{
								txtdz.setText("");
							}
							break;
						case 2:
							String[] kzqxhArr=arr[i].split(":");
							if(kzqxhArr.length==2)
							{
								txtkzqxh.setText(kzqxhArr[1]);
							}
							else
							{
								txtkzqxh.setText("");
							}
							break;
						case 1:
							String[] sbbmArr=arr[i].split(":");
							if(sbbmArr.length==2)
							{
								txtsbbm.setText(sbbmArr[1]);
							}
							else
							{
								txtsbbm.setText("");
							}
							break;
						case 0:
							String[] dwmcArr=arr[i].split(":");
							if(dwmcArr.length==2)
							{
								txtdwmc.setText(dwmcArr[1]);
							}
							else
							{
								txtdwmc.setText("");
							}
							break;
					}
				}
			}
			else
			{
				// The first piece is appended to the status so the start of an unexpected code is
				// visible.
				txtstatus.setText("扫描结果异常！"+arr[0]);
				txtdwmc.setText("");
				txtsbbm.setText("");
				txtkzqxh.setText("");
				txtdz.setText("");
				txtlxr.setText("");
				txtfwdh.setText("");
			}
		} catch (Exception e) {
			// Any exception from the field updates shows the generic abnormal status and clears
			// all six fields.
			txtstatus.setText("扫描结果异常！");
			txtdwmc.setText("");
			txtsbbm.setText("");
			txtkzqxh.setText("");
			txtdz.setText("");
			txtlxr.setText("");
			txtfwdh.setText("");
		}
	}

	@Override
	protected void initView() {
		//扫描识别结果
		txtstatus=(TextView) this.findViewById(R.id.sbxj_sbxj_txtstatus);
		//单位名称
		txtdwmc=(TextView) this.findViewById(R.id.sbxj_sbxj_txtdwmc);
		//设备编码
		txtsbbm=(TextView) this.findViewById(R.id.sbxj_sbxj_txtsbbm);
		//控制器序号
		txtkzqxh=(TextView) this.findViewById(R.id.sbxj_sbxj_txtkzqxh);
		//单位地址
		txtdz=(TextView) this.findViewById(R.id.sbxj_sbxj_txtdz);
		//联系人
		txtlxr=(TextView) this.findViewById(R.id.sbxj_sbxj_txtlxr);
		//服务电话
		txtfwdh=(TextView) this.findViewById(R.id.sbxj_sbxj_txtfwdh);
		edtxjjg = (EditText) this.findViewById(R.id.sbxj_sbxj_edtxjjg);
		tv_oa_show_menu_gz = (TextView) this.findViewById(R.id.tv_oa_show_menu_gz);
		
		//扫一扫按钮
		scanButton=(Button) this.findViewById(R.id.sbxj_sbxj_ScanButton);
		//提交按钮
		updateButton=(Button) this.findViewById(R.id.sbxj_sbxj_UpdateButton);
		
		img_erwm=(TextView)this.findViewById(R.id.img_erwm);
		// The button starts grey with no valid scan, so pressing it before scanning ends as
		// "error".
		Issubmit=false;
		updateButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_grey));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_zxing_main;
	}

	@Override
	protected void initListener() {
		scanButton.setOnClickListener(this);
		img_erwm.setOnClickListener(this);
		updateButton.setOnClickListener(this);
		tv_oa_show_menu_gz.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// 根据ID做逻辑
		switch (v.getId())
		{
		// *********************二维码识别**********************
		case R.id.sbxj_sbxj_ScanButton:
			// 扫描二维码
			intent.setClass(InspectActivity.this, CaptureActivity.class);
			// Both the scan button and the QR image start the same capture screen for a result,
			// which comes back to onActivityResult.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
			break;
		case R.id.img_erwm:
			// 扫描二维码
			intent.setClass(InspectActivity.this, CaptureActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent,SCANNIN_GREQUEST_CODE);
			break;
		case R.id.sbxj_sbxj_UpdateButton:
			new getDataTask().execute();
			break;
		case R.id.tv_oa_show_menu_gz:
			finish();
			break;
		}
	}

	// 为二维码回调后传值使用
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		// 二维码扫描回传
		if (resultCode == Activity.RESULT_OK) 
		{
			Bundle bundle = data.getExtras();
			scanResult = bundle.getString("result");
			initData1();
		}
	}
	
	public class getDataTask extends AsyncTask<String, Integer, String>
	{
		@Override
		protected String doInBackground(String... params) 
		{
			if (Issubmit) 
			{
				service_sbxj imple = new service_sbxj(app.getComm_ip());
				// Only the part before the first slash of the device code field is sent. For
				// example, "A01 / 3" sends "A01", and an empty field sends "".
				String[] dwmc=txtsbbm.getText().toString().trim().split("/");
				String result=imple.saveEIRecords(app.getUi_userCode(), app.getUi_userName(), dwmc[0].trim(), scanResult, edtxjjg.getText().toString().trim(),app.getUi_userAccount(),app.getUi_userPwd());
				// Any reply other than "success" falls through to "fail", which is shown as a
				// network message.
				if ("success".equals(result)) 
				{
					return "success";
				} 
			}
			else
			{
				// No valid scan since the last success ends as "error" and shows the
				// repeat-submission message.
				return "error";
			}
			return "fail";
		}

		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			dialog.show("加载中...");
			// Disabling the button while the task runs keeps a second press from starting a
			// parallel submission before Issubmit is cleared.
			updateButton.setEnabled(false);
		}

		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			dialog.dismiss();
			updateButton.setEnabled(true);
			try 
			{
				if (result.contains("success")) 
				{
					if (Issubmit) 
					{
						// Clearing the flag and greying the button here makes the next press
						// return "error" until a new valid scan arrives.
						updateButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_grey));
						Issubmit=false;
					}
					ComApplicaUtil.show("巡检成功");
				} 
				else if (result.contains("error"))
				{
					ComApplicaUtil.show("不能重复提交！！！");
				} 
				else
				{
					ComApplicaUtil.show("请检查网络！！！");
				}
			} catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
	}
}
