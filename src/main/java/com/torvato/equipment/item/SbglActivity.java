/*
 * Links a scanned barcode to a device number. A scan from CaptureActivity is shown, saved under
 * "barCode" in ShareData and sent as a getG_Monitor_GL lookup. handlerResult keeps the reply in
 * result and labels the button for updating (修改) or linking (关联). Submit() validates both inputs,
 * compares the entered number with result, and sends updateG_Monitor_GL or setG_Monitor_GL, whose
 * reply handlersub turns into a toast. Both handlers write result, so it holds whichever reply
 * arrived last.
 */
package com.torvato.equipment.item;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.google.zxing.activity.CaptureActivity;
import com.util.ComApplicaUtil;
import com.util.CommonUtil;
import com.util.StrYanZheng;
import com.util.base.MyBaseActivity;
import com.util.sp.ShareData;
import com.util.uploadtask.FileUpload;
import com.quavazo.main.R;

public class SbglActivity extends MyBaseActivity implements View.OnClickListener {


    TextView txt_back, txt_title, icon_top, resultTextView;
    EditText edt_sb_code;
    Button btn_gl, btn_cannel;
    //账号信息
    Cfs119Class app;
    /**
     * Empty means no lookup reply yet, and Submit() refuses to send in that state.
     */
    String result="";
    Handler handlerResult = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            result = msg.obj + "";
            // A numeric reply is treated as an existing device id. Any other reply stores the
            // not-found message in result. That text is non-empty, so Submit() then allows a new
            // link with the button reading "关联".
            if (!CommonUtil.isNull(result) && CommonUtil.isNum(result)) {
                edt_sb_code.setText(result);
                btn_gl.setText("修改");
            } else {
                result = "没有与该条形码关联的设备id";
                ComApplicaUtil.show("没有与该条形码关联的设备id");
                edt_sb_code.setText("");
                btn_gl.setText("关联");
            }
        }
    };
    Handler handlersub = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            result = msg.obj + "";
            if ("".equals(result) || result == null) {
                ComApplicaUtil.show("添加失败，请检查网络");
                return;
            }
            // Success is recognised by the substring "true" or "成功". Any other reply text is shown
            // as is.
            if (result.contains("true") || result.contains("成功")) {
                ComApplicaUtil.show("添加成功");
            } else {
                ComApplicaUtil.show(result);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sbgl;
    }

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        resultTextView = (TextView) findViewById(R.id.tv_scan_result);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText("设备关联");
        edt_sb_code = (EditText) findViewById(R.id.edt_sb_code);
        txt_back = (TextView) findViewById(R.id.txt_back);
        icon_top = (TextView) findViewById(R.id.icon_top);
        icon_top.setVisibility(View.VISIBLE);
        btn_gl = (Button) findViewById(R.id.btn_gl);
        btn_cannel = (Button) findViewById(R.id.btn_cannel);
    }

    @Override
    protected void initListener() {
        resultTextView.setOnClickListener(this);
        txt_back.setOnClickListener(this);
        icon_top.setOnClickListener(this);
        btn_gl.setOnClickListener(this);
        btn_cannel.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled scan leaves the previous barcode and result
        // unchanged.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("result");
            if (!CommonUtil.isNull(scanResult)) {
                resultTextView.setText(scanResult);
                ShareData.setShareStringData("barCode", scanResult);
                requestHttp(scanResult);
            } else {
                resultTextView.setText(R.string.error_code);
                edt_sb_code.setText("");
            }
        }
    }

    /**
     * 获取设备id
     *
     * @param code
     */
    private void requestHttp(String code) {
        // Row 0 names the service method, row 1 the parameter names, and row 2 the values in the
        // same order. Submit() builds its requests in the same shape.
        String[][] data = {
                {"getG_Monitor_GL"},
                {"userAccount", "userPwd", "monitorcode"},
                {app.getUi_userAccount(),
                        app.getUi_userPwd(), code}
        };
        // FileUpload is built with handlerResult before the task runs. Submit() does the same with
        // handlersub.
        new FileUpload(this, app, handlerResult, "正在加载数据...");
        new FileUpload.fileUploadTask().execute(new String[][][]{data});
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_scan_result:
                ComApplicaUtil.show("条形码编码是不可编辑的");
                break;
            case R.id.txt_back:
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case R.id.icon_top:
                // onActivityResult does not check this request code.
                startActivityForResult(new Intent(this, CaptureActivity.class), 0);
                break;
            case R.id.btn_gl:
                Submit();
                break;
            case R.id.btn_cannel:
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            default:
                break;
        }
    }

    /**
     * 提交设备编号与条形码的关联或修改
     */
    private void Submit() {
        String sb_code = edt_sb_code.getText().toString().trim();
        String barcode = resultTextView.getText().toString().trim();
        // When StrYZ returns false, nothing is sent.
        if (!StrYanZheng.StrYZ(this, new String[][]{
                {"设备二维码", "20", barcode, ""},
                {"设备编号", "20", sb_code, ""}
        })) {
            return;
        }
        // Example: if the lookup returned "1024" and "1024" is typed, the last branch runs. If
        // "2048" is typed, an update or link request is sent, depending on the button label.
        if (!sb_code.equals(result) && !"".equals(result)) {
            String[][] data = new String[][]{};
            String str = btn_gl.getText().toString().trim();
            if ("修改".equals(str)) {
                data = new String[][]{
                        {"updateG_Monitor_GL"},
                        {"userAccount", "userPwd", "monitorid", "monitorcode",},
                        {app.getUi_userAccount(), app.getUi_userPwd(), sb_code, barcode}
                };
            } else if ("关联".equals(str)) {
                data = new String[][]{
                        {"setG_Monitor_GL"},
                        {"userAccount", "userPwd", "monitorid", "monitorcode",},
                        {app.getUi_userAccount(), app.getUi_userPwd(), sb_code, barcode}
                };
            } else {
                ComApplicaUtil.show("没有与该条形码关联的设备id");
            }
            new FileUpload(this, app, handlersub, "正在加载数据...");
            new FileUpload.fileUploadTask().execute(new String[][][]{data});
        } else if ("".equals(result)) {
            ComApplicaUtil.show("尚未获取到设备编号，请稍后再试");
        } else {
            ComApplicaUtil.show("您输入的设备编号与获取的一致，无需再次操作");
        }
    }
}
