/*
 * Shows and edits a unit's base record and its monitoring-device record, which are loaded by
 * scanning a code. Tapping icon_top opens CaptureActivity, and onActivityResult passes the scanned
 * code to requestHttp. The server's reply arrives in handler, and initlist parses it into the tx
 * fields and the locked edit boxes. The text on btn_save acts as the mode: the first tap unlocks
 * the boxes, and the second runs changeText, which compares the boxes against the tx snapshot and
 * builds up to two UPDATE statements plus a change summary. After a reason is typed in a dialog,
 * submitBtn sends everything, and handlerResult passes the server's reply to DealResult.
 */
package com.torvato.equipment.item;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torvato.datahandling.analyse.analyseDanweiXml;
import com.torvato.equipment.entity.DanweiClass;
import com.torvato.main.entity.Cfs119Class;
import com.google.zxing.activity.CaptureActivity;
import com.util.ComApplicaUtil;
import com.util.CommonUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.AdddetailDialog;
import com.util.sp.ShareData;
import com.util.uploadtask.DealResult;
import com.util.uploadtask.FileUpload;
import com.quavazo.main.R;

/**
 * 单位基础信息类
 *
 */
public class UnitInfoActivity extends MyBaseActivity implements View.OnClickListener{

	/**
	 * Edit boxes bound in initView; changebg enables, disables and restyles all of them together,
	 * and changeText reads them back.
	 */
	EditText edt_unti_code,edt_unti_name,edt_unti_all,edt_unti_loginname,edt_unti_loction,edt_unti_centre,edt_unti_mun,edt_unti_safe_person
			,edt_unti_phone,edt_unti_mana_person,edt_unti_mana_phone,edt_fire_mana_person,edt_fire_mana_phone,edt_unti_zbs,edt_unti_zbs_phone,
			edt_unti_sbname, edt_unti_sb_code,edt_unti_sb_kind,edt_unti_zj_date,edt_unti_tel_soft,edt_unti_kzq_cj,edt_unti_kzq_kind,
			edt_unti_tel_fs;

	Button btn_save;

	Cfs119Class app;
	/**
	 * Values exactly as loaded by initlist, kept as the baseline that changeText compares against;
	 * tx1 and tx17 also become the keys in the two WHERE clauses.
	 */
	String tx1 = "", tx2 = "", tx3 = "", tx5 = "", tx6 = "", tx7 = "", tx8 = "", tx9 = "", tx10 = "", tx11 = "", tx12 = "",
			tx13 = "", tx14 = "", tx15 = "", tx16 = "", tx17 = "", tx18 = "", tx19 = "", tx20 = "", tx21 = "", tx22 = "", tx23 = "";
	/**
	 * Current box contents captured by changeText, trimmed and with ASCII single quotes turned
	 * into ‘.
	 */
	String last1 = "", last2 = "", last3 = "", last4 = "", last5 = "", last6 = "", last7 = "", last8 = "",
			last9 = "", last10 = "", last11 = "", last12 = "", last13 = "", last14 = "", last15 = "", last16 = "", last17 = "",
			last18 = "", last19 = "", last20 = "", last21 = "", last22 = "", last23 = "";

	/**
	 * Reason typed in the dialog, with its double and single quotes replaced before it is sent.
	 */
	String miaosu = "";//修改信息描述
	/**
	 * Stays true until initlist parses a reply, and a later failed load sets it back; while true,
	 * btn_save refuses to unlock the boxes.
	 */
	boolean noData = true;//单位信息是否加载成功

	//标题栏
	TextView txt_title, icon_top, txt_back;

	@Override
	protected void initNew() {
		// Supplies the account and password sent with every request in this screen.
		app = Cfs119Class.getInstance();
	}

	@Override
	protected void initView() {
		txt_back = findViewById(R.id.txt_back);
		icon_top = findViewById(R.id.icon_top);
		// The top icon is the entry point for scanning, so it is shown here and wired to onClick
		// in initListener.
		icon_top.setVisibility(View.VISIBLE);
		txt_title = findViewById(R.id.txt_title);

		edt_unti_code=findViewById(R.id.edt_unti_code);
		edt_unti_name=findViewById(R.id.edt_unti_name);
		edt_unti_all=findViewById(R.id.edt_unti_all);
		edt_unti_loginname=findViewById(R.id.edt_unti_loginname);
		edt_unti_loction=findViewById(R.id.edt_unti_loction);
		edt_unti_centre=findViewById(R.id.edt_unti_centre);
		edt_unti_mun=findViewById(R.id.edt_unti_mun);
		edt_unti_safe_person=findViewById(R.id.edt_unti_safe_person);
		edt_unti_phone=findViewById(R.id.edt_unti_phone);
		edt_unti_mana_person=findViewById(R.id.edt_unti_mana_person);
		edt_unti_mana_phone=findViewById(R.id.edt_unti_mana_phone);
		edt_fire_mana_person=findViewById(R.id.edt_fire_mana_person);
		edt_fire_mana_phone=findViewById(R.id.edt_fire_mana_phone);
		edt_unti_zbs=findViewById(R.id.edt_unti_zbs);
		edt_unti_zbs_phone=findViewById(R.id.edt_unti_zbs_phone);
		edt_unti_sbname=findViewById(R.id.edt_unti_sbname);
		edt_unti_sb_code=findViewById(R.id.edt_unti_sb_code);
		edt_unti_sb_kind=findViewById(R.id.edt_unti_sb_kind);
		edt_unti_zj_date=findViewById(R.id.edt_unti_zj_date);
		edt_unti_tel_soft=findViewById(R.id.edt_unti_tel_soft);
		edt_unti_tel_fs=findViewById(R.id.edt_unti_tel_fs);
		edt_unti_kzq_cj=findViewById(R.id.edt_unti_kzq_cj);
		edt_unti_kzq_kind=findViewById(R.id.edt_unti_kzq_kind);
		btn_save=findViewById(R.id.btn_save);
	}

	@Override
	protected void initListener() {
		btn_save.setOnClickListener(this);
		icon_top.setOnClickListener(this);
		txt_back.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		String title = "单位基础信息";
		txt_title.setText(title);
	}

	/**
	 * 根据扫描得到的编码请求单位信息
	 */
	private void requestHttp(final String barCode) {
		// Three rows that line up by index: the remote method name, then the parameter names, then
		// their values, so the scanned code is sent as monitorcode.
		String[][] data = {  //上传字符串
				{"getG_UserBaseInfo"},
				{"userAccount", "userPwd", "monitorcode"},
				{app.getUi_userAccount(), app.getUi_userPwd(), barCode}
		};
		// The FileUpload instance is not kept; it is built first with the handler that will
		// receive the reply and the progress text, and then the nested task is started with the
		// request rows.
		new FileUpload(UnitInfoActivity.this, app, handler, "正在加载数据...");
		new FileUpload.fileUploadTask().execute(new String[][][]{data});
	}

	/**
	 * handler接收异步传递的消息
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Concatenating with an empty string never yields a null reference; a null obj becomes
			// the text "null".
			String result = msg.obj + "";
			// The server's failure text is matched literally, and any other non-empty reply goes
			// to the parser.
			if (!CommonUtil.isNull(result) && !"获取单位基本信息失败".equals(result)) {
				initlist(result);
			} else {
				ComApplicaUtil.show("获取单位信息失败，请再次扫码");
			}
		}
	};

	/**
	 * Receives the reply to the save request made in submitBtn and leaves its handling to
	 * DealResult.
	 */
	Handler handlerResult = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String result = "" + msg.obj;
			DealResult.dealStr(UnitInfoActivity.this, result);
		}
	};


	/**
	 * 初始化列表的数据
	 *
	 * @param result
	 */
	private void initlist(String result) {
		analyseDanweiXml danweiXml = new analyseDanweiXml();
		DanweiClass danwei_list = null;
		try {
			// A parse exception is only logged, which leaves danwei_list null so the else branch
			// reports failure.
			danwei_list = danweiXml.read_danwei_XML(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (danwei_list != null) {
			// Only tx1 is taken without + "", so it can stay null; the others turn a null getter
			// into the text "null". For example, a null FireChief gives tx8 = "null", which the
			// box shows, and it produces no change clause unless the user edits it.
			tx1 = danwei_list.getUserID();
			tx2 = danwei_list.getShortName() + "";
			tx3 = danwei_list.getFullName() + "";
			tx5 = danwei_list.getAddress() + "";
			tx6 = danwei_list.getCenterName() + "";
			tx7 = danwei_list.getDevicecount() + "";
			tx8 = danwei_list.getFireChief() + "";
			tx9 = danwei_list.getChiefTel() + "";
			tx10 = danwei_list.getFIREMANAGER() + "";
			tx11 = danwei_list.getFIREMANAGER_TEL() + "";
			tx12 = danwei_list.getFIRETEAMCHIEF() + "";
			tx13 = danwei_list.getFIRETEAMCHIEF_TEL() + "";
			tx14 = danwei_list.getTel1() + "";
			tx15 = danwei_list.getUserMail() + "";
			tx16 = danwei_list.getMonitorName() + "";
			tx17 = danwei_list.getMonitorID() + "";
			tx18 = danwei_list.getMonitorType() + "";
			tx19 = danwei_list.getInstDate() + "";
			tx20 = danwei_list.getCommSoftName1() + "";
			tx23 = danwei_list.getCommMode() + "";
			tx21 = danwei_list.getControlManu() + "";
			tx22 = danwei_list.getControlType() + "";
			edt_unti_code.setText(tx1);
			edt_unti_name.setText(tx2);
			edt_unti_all.setText(tx3);
			edt_unti_loction.setText(tx5);
			edt_unti_centre.setText(tx6);
			edt_unti_mun.setText(tx7);
			edt_unti_safe_person.setText(tx8);
			edt_unti_phone.setText(tx9);
			edt_unti_mana_person.setText(tx10);
			edt_unti_mana_phone.setText(tx11);
			edt_fire_mana_person.setText(tx12);
			edt_fire_mana_phone.setText(tx13);
			edt_unti_zbs.setText(tx14);
			edt_unti_zbs_phone.setText(tx15);

			edt_unti_sbname.setText(tx16);
			edt_unti_sb_code.setText(tx17);
			edt_unti_sb_kind.setText(tx18);
			edt_unti_zj_date.setText(tx19);
			edt_unti_tel_soft.setText(tx20);
			edt_unti_tel_fs.setText(tx23);
			edt_unti_kzq_cj.setText(tx21);
			edt_unti_kzq_kind.setText(tx22);

			// Locks the boxes, puts the button into edit mode and allows editing from now on; the
			// exact button text matters because onClick compares against it.
			changebg(0);
			btn_save.setText("修        改");
			noData = false;
		} else {
			noData = true;
			ComApplicaUtil.show("获取单位信息失败，请再次扫码");
		}
	}

	private void changebg(int i) {
		// Mode 0 disables the boxes on a white background, and mode 1 enables them on
		// btn_grey_white. Any other value leaves bol false and resource 0, which disables the
		// boxes and removes their background.
		int resource = 0;
		Boolean bol = false;
		if (i == 0) {
			resource = R.color.white;
		} else if (i == 1) {
			bol = true;
			resource = R.drawable.btn_grey_white;
		}

		edt_unti_code.setEnabled(bol);
		edt_unti_name.setEnabled(bol);
		edt_unti_all.setEnabled(bol);
		edt_unti_loginname.setEnabled(bol);
		edt_unti_loction.setEnabled(bol);
		edt_unti_centre.setEnabled(bol);
		edt_unti_mun.setEnabled(bol);
		edt_unti_safe_person.setEnabled(bol);
		edt_unti_phone.setEnabled(bol);
		edt_unti_mana_person.setEnabled(bol);
		edt_unti_mana_phone.setEnabled(bol);
		edt_fire_mana_person.setEnabled(bol);
		edt_fire_mana_phone.setEnabled(bol);
		edt_unti_zbs.setEnabled(bol);
		edt_unti_zbs_phone.setEnabled(bol);
		edt_unti_sbname.setEnabled(bol);
		edt_unti_sb_code.setEnabled(bol);
		edt_unti_sb_kind.setEnabled(bol);
		edt_unti_zj_date.setEnabled(bol);
		edt_unti_tel_soft.setEnabled(bol);
		edt_unti_tel_fs.setEnabled(bol);
		edt_unti_kzq_cj.setEnabled(bol);
		edt_unti_kzq_kind.setEnabled(bol);

		edt_unti_code.setBackgroundResource(resource);
		edt_unti_name.setBackgroundResource(resource);
		edt_unti_all.setBackgroundResource(resource);
		edt_unti_loginname.setBackgroundResource(resource);
		edt_unti_loction.setBackgroundResource(resource);
		edt_unti_centre.setBackgroundResource(resource);
		edt_unti_mun.setBackgroundResource(resource);
		edt_unti_safe_person.setBackgroundResource(resource);
		edt_unti_phone.setBackgroundResource(resource);
		edt_unti_mana_person.setBackgroundResource(resource);
		edt_unti_mana_phone.setBackgroundResource(resource);
		edt_fire_mana_person.setBackgroundResource(resource);
		edt_fire_mana_phone.setBackgroundResource(resource);
		edt_unti_zbs.setBackgroundResource(resource);
		edt_unti_zbs_phone.setBackgroundResource(resource);
		edt_unti_sbname.setBackgroundResource(resource);
		edt_unti_sb_code.setBackgroundResource(resource);
		edt_unti_sb_kind.setBackgroundResource(resource);
		edt_unti_zj_date.setBackgroundResource(resource);
		edt_unti_tel_soft.setBackgroundResource(resource);
		edt_unti_tel_fs.setBackgroundResource(resource);
		edt_unti_kzq_cj.setBackgroundResource(resource);
		edt_unti_kzq_kind.setBackgroundResource(resource);
	}


	@Override
	public void onClick(View v) {

		// Handles back, scan and the two-step edit/save button through a single listener.
		switch (v.getId()) {
			case R.id.txt_back:
				finish();//返回
				// The slide animation is applied right after finish so the screen leaves to the
				// right.
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				break;
			case R.id.icon_top:
				Intent openCameraIntent = new Intent(this, CaptureActivity.class);
				// Request code 0 is the value that onActivityResult checks for.
				startActivityForResult(openCameraIntent, 0);
				break;

			case R.id.btn_save:
				// Blocks editing until a unit has been loaded successfully.
				if (noData) {
					ComApplicaUtil.show("单位信息获取失败，不可修改。");
				} else {
					// trim removes only outer spaces, so the inner spaces must match the literals
					// set in initlist, at 290 and in submitDialog.
					String text = btn_save.getText().toString().trim();
					if ("修        改".equals(text)) {
						changebg(1);
						btn_save.setText("保        存");
					} else if ("保        存".equals(text)) {
						changeText();
					}
				}
				break;
		}
	}

	private void submitDialog(final String sql1, final String sql2, final String updateContent) {
		//弹出输入修改原因的对话框
		AdddetailDialog.layDialog(UnitInfoActivity.this, 1, R.layout.dialog_detial, false,
				CommonUtil.shuzuTF, "请输入修改原因");
		// Runs once the reason is confirmed. The request is started and the boxes are relocked
		// right away, without waiting for the server's reply.
		AdddetailDialog.SetonDetiDialog(etMsg -> {
			miaosu = etMsg.replaceAll("\"", "“").replaceAll("'", "‘");
			submitBtn(sql1, sql2, updateContent, miaosu);
			changebg(0);
			btn_save.setText("修        改");
		});
	}

	private void changeText() {
		// Each box is read in the same way, so typed apostrophes cannot end the quoted values
		// placed in the SQL text below.
		last1 = edt_unti_code.getText().toString().trim().replaceAll("'", "‘");
		last2 = edt_unti_name.getText().toString().trim().replaceAll("'", "‘");
		last3 = edt_unti_all.getText().toString().trim().replaceAll("'", "‘");
		last4 = edt_unti_loginname.getText().toString().trim().replaceAll("'", "‘");
		last5 = edt_unti_loction.getText().toString().trim().replaceAll("'", "‘");
		last6 = edt_unti_centre.getText().toString().trim().replaceAll("'", "‘");
		last7 = edt_unti_mun.getText().toString().trim().replaceAll("'", "‘");
		last8 = edt_unti_safe_person.getText().toString().trim().replaceAll("'", "‘");
		last9 = edt_unti_phone.getText().toString().trim().replaceAll("'", "‘");
		last10 = edt_unti_mana_person.getText().toString().trim().replaceAll("'", "‘");
		last11 = edt_unti_mana_phone.getText().toString().trim().replaceAll("'", "‘");
		last12 = edt_fire_mana_person.getText().toString().trim().replaceAll("'", "‘");
		last13 = edt_fire_mana_phone.getText().toString().trim().replaceAll("'", "‘");
		last14 = edt_unti_zbs.getText().toString().trim().replaceAll("'", "‘");
		last15 = edt_unti_zbs_phone.getText().toString().trim().replaceAll("'", "‘");
		last16 = edt_unti_sbname.getText().toString().trim().replaceAll("'", "‘");
		last17 = edt_unti_sb_code.getText().toString().trim().replaceAll("'", "‘");
		last18 = edt_unti_sb_kind.getText().toString().trim().replaceAll("'", "‘");
		last19 = edt_unti_zj_date.getText().toString().trim().replaceAll("'", "‘");
		last20 = edt_unti_tel_soft.getText().toString().trim().replaceAll("'", "‘");
		last23 = edt_unti_tel_fs.getText().toString().trim().replaceAll("'", "‘");
		last21 = edt_unti_kzq_cj.getText().toString().trim().replaceAll("'", "‘");
		last22 = edt_unti_kzq_kind.getText().toString().trim().replaceAll("'", "‘");
		String sql1 = "", sql2 = "";
		String updateContent = "";//描述
		// Every changed field appends a comma-terminated clause and a sentence to the summary. For
		// example, with tx2 "A" and last2 "B" plus a changed address "X", sql1 becomes
		// "ShortName='B',Address='X',".
		if (!tx2.equals(last2)) {//单位简称
			sql1 = sql1 + "ShortName='" + last2 + "',";
			updateContent += "将单位名称从" + tx2 + "换成了" + last2 + ";";
		}
		if (!tx3.equals(last3)) {//单位全称
			sql1 = sql1 + "FullName='" + last3 + "',";
			updateContent += "将单位全称从" + tx3 + "换成了" + last3 + ";";
		}
		if (!tx5.equals(last5)) {//单位地址
			sql1 = sql1 + "Address='" + last5 + "',";
			updateContent += "将单位地址从" + tx5 + "换成了" + last5 + ";";
		}
		if (!tx6.equals(last6)) {//所属中心
			sql1 = sql1 + "CenterName='" + last6 + "',";
			updateContent += "将所属中心从" + tx6 + "换成了" + last6 + ";";
		}
		if (!tx8.equals(last8)) {//安全责任人(姓名)
			sql1 = sql1 + "FireChief='" + last8 + "',";
			updateContent += "将安全责任人从" + tx8 + "换成了" + last8 + ";";
		}
		if (!tx9.equals(last9)) {//安全责任人(电话)
			sql1 = sql1 + "ChiefTel='" + last9 + "',";
			updateContent += "将安全责任人联系 电话从" + tx9 + "换成了" + last9 + ";";
		}
		if (!tx10.equals(last10)) {//安全管理人(姓名)
			sql1 = sql1 + "FIREMANAGER='" + last10 + "',";
			updateContent += "将安全管理人从" + tx10 + "换成了" + last10 + ";";
		}
		if (!tx11.equals(last11)) {//安全管理人(电话)
			sql1 = sql1 + "FIREMANAGER_TEL='" + last11 + "',";
			updateContent += "将安全管理人联系电话从" + tx11 + "换成了" + last11 + ";";
		}
		if (!tx12.equals(last12)) {//消防管理人(姓名)
			sql1 = sql1 + "FIRETEAMCHIEF='" + last12 + "',";
			updateContent += "将消防管理人从" + tx12 + "换成了" + last12 + ";";
		}
		if (!tx13.equals(last13)) {//消防管理人(电话)
			sql1 = sql1 + "FIRETEAMCHIEF_TEL='" + last13 + "',";
			updateContent += "将消防管理人联系电话从" + tx13 + "换成了" + last13 + ";";
		}
		if (!tx14.equals(last14)) {//值班室电话
			sql1 = sql1 + "Tel1='" + last14 + "',";
			updateContent += "将值班室电话从" + tx14 + "换成了" + last14 + ";";
		}
		if (!tx15.equals(last15)) {//单位邮箱
			sql1 = sql1 + "UserMail='" + last15 + "',";
			updateContent += "将邮箱从" + tx15 + "换成了" + last15 + ";";
		}
		// Drops the trailing comma and wraps the clauses. Continuing the example gives "UPDATE
		// G_UserBaseInfo SET  ShortName='B',Address='X' WHERE UserID = '<tx1>'", with tx1 being
		// the code loaded at scan time.
		if (!sql1.equals("") && sql1.lastIndexOf(",") != -1) {//判断是否修改
			sql1 = "UPDATE  G_UserBaseInfo SET  " + sql1.substring(0, sql1.length() - 1)
					+ " WHERE UserID = '" + tx1 + "'";
		} else {
			sql1 = "";
		}
		//设备
		if (!tx7.equals(last7)) {//探测器数量
			// Device fields, including the detector count, go into a second statement keyed by
			// tx17, the MonitorID loaded at scan time; the summary keeps growing across both
			// tables.
			sql2 = sql2 + "Devicecount='" + last7 + "',";
			updateContent += "将探测器数量从" + tx7 + "换成了" + last7 + ";";
		}
		if (!tx16.equals(last16)) {//设备名称
			sql2 = sql2 + "MonitorName='" + last16 + "',";
			updateContent += "将设备名称从" + tx16 + "换成了" + last16 + ";";
		}
		if (!tx18.equals(last18)) {//设备类型
			sql2 = sql2 + "MonitorType='" + last18 + "',";
			updateContent += "将设备类型从" + tx18 + "换成了" + last18 + ";";
		}
		if (!tx19.equals(last19)) {//安装日期
			sql2 = sql2 + "InstDate='" + last19 + "',";
			updateContent += "将装机日期从" + tx19 + "换成了" + last19 + ";";
		}
		if (!tx20.equals(last20)) {//通讯软件
			sql2 = sql2 + "CommSoftName1='" + last20 + "',";
			updateContent += "将通讯软件从" + tx20 + "换成了" + last20 + ";";
		}
		if (!tx23.equals(last23)) {//通讯方式
			sql2 = sql2 + "CommMode='" + last23 + "',";
			updateContent += "将通讯方式从" + tx23 + "换成了" + last23 + ";";
		}
		if (!tx21.equals(last21)) {//控制器厂家
			sql2 = sql2 + "ControlManu='" + last21 + "',";
			updateContent += "将控制器厂家从" + tx21 + "换成了" + last21 + ";";
		}
		if (!tx22.equals(last22)) {//控制器型号
			sql2 = sql2 + "ControlType='" + last22 + "',";
			updateContent += "将控制器型号从" + tx22 + "换成了" + last22 + ";";
		}
		if (!sql2.equals("") && sql2.lastIndexOf(",") != -1) {//判断是否修改
			// Same trim-and-wrap step as for sql1, but for the device table.
			sql2 = "UPDATE G_UserMonitorInfo SET " + sql2.substring(0, sql2.length() - 1)
					+ " WHERE MonitorID = '" + tx17 + "'";
		} else {
			sql2 = "";
		}

		// With no change in either table, the user gets a toast and no dialog opens.
		if ("".equals(sql1) && "".equals(sql2)) {
			ComApplicaUtil.show("您没有修改任何信息，请修改后再保存");
		} else {
			// The summary is quote-replaced as a whole because it embeds both old and new values.
			updateContent = updateContent.replaceAll("\"", "“").replaceAll("'", "‘");
			submitDialog(sql1, sql2, updateContent);
		}
	}

	/**
	 * 保存信息到服务器数据库
	 *
	 * @param sql1          单位信息更新语句
	 * @param sql2          设备信息更新语句
	 * @param updateContent 修改的内容
	 * @param describe      修改描述
	 */
	private void submitBtn(String sql1, String sql2, String updateContent, String describe) {
		// Repeats the empty check so that a call with nothing to change sends no request.
		if ("".equals(sql1) && "".equals(sql2)) {
			ComApplicaUtil.show("您没有修改任何信息，请修改后再保存");
		} else {
			// Six aligned parameters. A table with no changes is sent as an empty statement
			// string, so the server receives both keys every time.
			String[][] data = {
					{"setD_updateUMRecords"},
					{"userAccount", "userPwd", "sqlUser", "sqlMonitor", "updateReason", "updateContent"},
					{app.getUi_userAccount(), app.getUi_userPwd(), sql1, sql2, describe, updateContent}
			};
			new FileUpload(UnitInfoActivity.this, app, handlerResult, "正在加载数据...");
			new FileUpload.fileUploadTask().execute(new String[][][]{data});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results are handled, and the call to super is made only in this case.
		if (resultCode == RESULT_OK) {
			if (requestCode == 0) {
				// 得到扫描的资料（扫描后的资料）
				String barCode = data.getExtras().getString("result");
				if (!CommonUtil.isNull(barCode)) {
					// The last scanned code is saved in shared data under "barCode" before the
					// load request starts.
					ShareData.setShareStringData("barCode", barCode);
					requestHttp(barCode);
				} else {
					ComApplicaUtil.show(getString(R.string.error_code));
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected int getLayoutId() {
		// Supplies the layout that holds every view id looked up in initView.
		return R.layout.activity_unit_info;
	}
}
