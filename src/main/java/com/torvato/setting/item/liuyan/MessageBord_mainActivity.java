/*
 * A feedback form where the user enters a title, message and contact, and the submit button checks
 * the three fields in turn before getDataTask sends them through service_xfwb. The first failed
 * check shows a toast and stops. A success response opens LiuyanActivity and closes this screen,
 * and a header button also opens LiuyanActivity directly.
 */
package com.torvato.setting.item.liuyan;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.torvato.datahandling.request.method.service_xfwb;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

public class MessageBord_mainActivity extends
		MyBaseActivity implements View.OnClickListener {
	private TextView tx_share_1,txtfiretitle;
	private TextView txt_back;
	private TextView txttitle, txtmessage, txtcontact;
	private Button btnsmit;
	private dialogUtil2 dialog;
	private Cfs119Class app;
	String title="";
	String message="";
	String contact="";

	@Override
	protected void initNew() {
		app=Cfs119Class.getInstance();
		app.addActivity(this);

		dialog=new dialogUtil2(this);
	}

	@Override
	protected void initView() {
		btnsmit=(Button)findViewById(R.id.btn_sbmit);
		txt_back = (TextView) findViewById(R.id.txt_back);
		txttitle=(TextView)findViewById(R.id.txttitle);
		txtmessage=(TextView)findViewById(R.id.txtmessage);
		txtcontact=(TextView)findViewById(R.id.txtcontact);
		tx_share_1=(TextView)findViewById(R.id.tx_share_1);
		tx_share_1.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.sign_list_1));
		tx_share_1.setVisibility(View.VISIBLE);

		txtfiretitle=(TextView)findViewById(R.id.txtfiretitle);
		txtfiretitle.setText("意见反馈");
	}

	@Override
	protected void initListener() {
		btnsmit.setOnClickListener(this);
		txt_back.setOnClickListener(this);
		tx_share_1.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.txt_back:
				finish();
				// Finishing is paired with a slide-right animation for leaving the screen.
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
				break;
			case R.id.tx_share_1:
				Intent intent2=new Intent();
				intent2.setClass(this, LiuyanActivity.class);
				startActivity(intent2);
				break;
			case R.id.btn_sbmit:
				// Copied into fields because getDataTask reads them later on its worker thread.
				title = txttitle.getText().toString();
				message = txtmessage.getText().toString();
				contact = txtcontact.getText().toString();
				// Checks run in the order title, message, contact, each testing empty before
				// length, so only the first problem is reported; a 25-character title stops at the
				// second check, since the title limit is 20.
				if ("".equals(title)) {
					Toast.makeText(MessageBord_mainActivity.this, "请输入留言标题",
							Toast.LENGTH_LONG).show();
					return;
				}
				if(title.length()>20){
					Toast.makeText(MessageBord_mainActivity.this, "标题长度不能超过50字",
							Toast.LENGTH_LONG).show();
					return;
				}
				if ("".equals(message)) {
					Toast.makeText(MessageBord_mainActivity.this, "请输入留言具体内容",
							Toast.LENGTH_LONG).show();
					return;
				}
				if (message.length() > 140) {
					Toast.makeText(MessageBord_mainActivity.this, "请输入留言具体内容不能超过140字",
							Toast.LENGTH_LONG).show();
					return;
				}
				if ("".equals(contact)) {
					Toast.makeText(MessageBord_mainActivity.this, "请输入联系方式",
							Toast.LENGTH_LONG).show();
					return;
				}
				if (contact.length() > 50) {
					Toast.makeText(MessageBord_mainActivity.this, "请输入联系方式不能超过50字",
							Toast.LENGTH_LONG).show();
					return;
				}
				new getDataTask().execute();
				break;
		}
	}

	public class getDataTask extends AsyncTask<String, Integer, String> {
		@Override
		protected String doInBackground(String... params) {
			// Title and contact are sent as one value joined by a colon, so "Hi" and "123" become
			// "Hi:123".
			return new service_xfwb(app.getComm_ip())
					.getCFS_Message_write(title+":"+contact, message,
							app.getUi_userAccount(), app.getUi_userPwd());
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.show("添加中...");
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			dialog.dismiss();
			if ("".equals(result) || result == null) {
				ComApplicaUtil.show("添加失败，请检查网络");
				return;
			}
			// Any response containing "success" counts as accepted; this form then finishes, so
			// Back from the board list does not return to it.
			if (result.contains("success")) {
				ComApplicaUtil.show("添加成功");
				Intent intent=new Intent();
				intent.setClass(MessageBord_mainActivity.this, LiuyanActivity.class);
				startActivity(intent);
				finish();
			} else {
				ComApplicaUtil.show("添加失败");
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_message_bord;
	}
}
