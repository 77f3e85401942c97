/*
 * Form screen for registering a new monitoring device under a unit, posting it through
 * InsertMonitorPresenter. GetUseBaseInfoPresenter loads the unit list into mData and drives a
 * search list under the unit field. Picking a unit there sets userautoid. The device code is typed
 * or filled from a QR scan, the location is typed, and the device type comes from a single-choice
 * dialog. Four string fields carry the chosen values from these listeners to getInsertParams. An
 * empty string means "not chosen", and the submit button checks for it. After a "true" insert
 * result the fields are reset so another device can be entered.
 */
package com.cyvirix.main.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.NetWorkingInfo.entity.UserBaseInfo;
import com.cyvirix.NetWorkingInfo.presenter.GetUseBaseInfoPresenter;
import com.cyvirix.NetWorkingInfo.view.IGetUserBaseInfoView;
import com.cyvirix.main.adapter.CompanyInfoAdapter;
import com.cyvirix.main.presenter.InsertMonitorPresenter;
import com.cyvirix.main.view.IInsertMonitorView;
import com.google.zxing.activity.CaptureActivity;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
    设备设施中添加新设备
 */

public class AddMonitorActivity extends MyBaseActivity implements IGetUserBaseInfoView, IInsertMonitorView {
    /**
     * titles holds [title, save text]; edtlist holds [unit name, device code, install location,
     * device type] in that order, and the indices below rely on it.
     */
    List<TextView> titles;
    List<EditText> edtlist;
    LinearLayout iv_back;   //返回
    ImageView iv_type, iv_qr;
    Button btn_update;  //确定提交
    /**
     * Both progress flows share this reference, and each show creates a new dialog, so hide
     * dismisses whichever was created last.
     */
    private dialogUtil2 dialog;

    //连接设备单位数据
    private GetUseBaseInfoPresenter presenter;
    /**
     * Stays null until showBaseInfoData runs; the search watcher does no filtering before then.
     */
    private List<UserBaseInfo> mData;
    private CompanyInfoAdapter adapter;
    ListView lv;
    private static final int REQUEST_CODE_SCAN_GALLERY = 100;
    public static final int RESULT_CODE_QR_SCAN = 0xa1;

    //向数据库插入设备信息
    private InsertMonitorPresenter iPresenter;
    //设备类型
    private String[] monitor_names = {"CFS-NB02(独立烟感)", "CFS-NB05(燃气监测)",
            "CFS-DQ300(安全用电)", "CFS-BJ100(小微主机)", "CFS-NB03(安全用电)",
            "CFS-NB100Wya(温压变送器)", "CFS-NB100Wye(温液变送器)",
            "CFS-NB100Wen(温度变送器)", "CFS-NB100Ya(液压变送器)",
            "CFS-NB100Ye(液位变送器)"};
    /**
     * Parallel to monitor_names by index. Choosing index 2, "CFS-DQ300(安全用电)", sets monitortype to
     * "26".
     */
    private String[] monitor_types = {"27", "28", "26", "25", "23", "29", "30", "31", "32", "33"};
    private String monitortype = "";   //设备类型
    private String monitorid = "";     //设备编号
    private String moitorname = "";     //安装位置
    private String userautoid = ""; //连接的单位id
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_monitor;
    }

    @Override
    protected void initNew() {
        presenter = new GetUseBaseInfoPresenter(this);
        iPresenter = new InsertMonitorPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        // The match list stays hidden until typing in the unit field finds candidates.
        lv.setVisibility(View.GONE);
        titles.get(0).setText("添加设备");
        titles.get(1).setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        //选择设备类型
        iv_type.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请选择设备类型");
            //    设置一个单项选择下拉框
            builder.setSingleChoiceItems(monitor_names, -1, (dialogInterface, i) -> {
                monitortype = monitor_types[i];
                // Only the display name goes into edtlist[3]; the code that is actually submitted
                // is kept in monitortype.
                edtlist.get(3).setText(monitor_names[i]);
                dialogInterface.dismiss();
            });
            builder.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
            builder.create().show();
        });
        //扫描二维码
        iv_qr.setOnClickListener(view -> {
            // The scan result comes back through onActivityResult under request code 100.
            startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_CODE_SCAN_GALLERY);
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });

        //连接设备单位
        if (app.getCi_companyTypeLevel() != null && !app.getCi_companyTypeLevel().equals("私营企业")) {
            edtlist.get(0).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    //输入框发生改变搜索相应的单位信息
                    userautoid = "";
                    // Empty input, or units not yet loaded, leaves the list as it was.
                    if (editable.length() > 0 && mData != null) {
                        final List<UserBaseInfo> dataRe = new ArrayList<>();
                        //模糊搜索
                        for (UserBaseInfo ci : mData) {
                            // Case-sensitive substring match on the short name: typing "消防" keeps
                            // every unit whose short name contains "消防".
                            if (ci.getShortName().contains(editable)) {
                                dataRe.add(ci);
                            }
                        }

                        // A new adapter and click listener are built per change, and dataRe is
                        // captured, so a click index always points into the list the user is
                        // seeing.
                        adapter = new CompanyInfoAdapter(AddMonitorActivity.this);
                        adapter.setmData(dataRe);
                        lv.setAdapter(adapter);
                        lv.setVisibility(View.VISIBLE);
                        lv.setOnItemClickListener((adapterView, view, i, l) -> {
                            UserBaseInfo ci = dataRe.get(i);
                            // setText fires afterTextChanged again, which makes the list visible
                            // and clears userautoid, so the id is set after it.
                            // It must come before the hide below, or the list would reappear.
                            edtlist.get(0).setText(ci.getShortName());
                            userautoid = ci.getUserautoid();
                            lv.setVisibility(View.GONE);
                        });
                    }
                }
            });
        }

        //提交信息，上传到数据库
        btn_update.setOnClickListener(view -> {
            // The checks run in order (unit, code, location, type); only the first failing one is
            // reported and nothing is sent.
            if (userautoid.equals("")) {
                ComApplicaUtil.show("请选择单位");
            } else if (edtlist.get(1).getText().length() == 0) {
                ComApplicaUtil.show("请填写设备编号");
            } else if (edtlist.get(2).getText().length() == 0) {
                ComApplicaUtil.show("请填写安装位置");
            } else if (monitortype.equals("")) {
                ComApplicaUtil.show("请选择设备类型");
            } else {
                // Code and location are read from the inputs only here. A scanned code has already
                // been written into edtlist[1], so it survives this overwrite.
                monitorid = edtlist.get(1).getText().toString();
                moitorname = edtlist.get(2).getText().toString();
                iPresenter.insert();
            }
        });
    }

    /**
     * 加载单位数据
     */
    @Override
    public void showBaseInfoProgress() {
        // A fresh dialog per call; hideBaseInfoProgress dismisses this one.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载");
    }

    @Override
    public void hideBaseInfoProgress() {
        dialog.dismiss();
    }

    @Override
    public void setBaseInfoError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showBaseInfoData(Map<String, Object> map) {
        // Unchecked cast of the "unit" entry. The private-enterprise branch takes the first unit
        // and expects the list to hold at least one.
        mData = (List<UserBaseInfo>) map.get("unit");
        if ("私营企业".equals(app.getCi_companyTypeLevel())) {
            edtlist.get(0).setText(mData.get(0).getShortName());
            userautoid = mData.get(0).getUserautoid();
            edtlist.get(0).setEnabled(false);
        }
    }

    @Override
    public Map<String, String> getUserBaseInfoParams() {
        Map<String, String> map = new HashMap<>();
        // Requests the "unit" list that showBaseInfoData reads back, filtered by the app's
        // location with an empty street.
        map.put("query_type", "unit");
        map.put("location", app.getLocation());
        map.put("street", "");
        return map;
    }

    /**
     * 扫描二维码返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 扫描二维码回传
        if (requestCode == REQUEST_CODE_SCAN_GALLERY) {
            // Only result 0xa1 is handled; a cancelled or failed scan leaves the fields unchanged.
            if (resultCode == RESULT_CODE_QR_SCAN) {
                ComApplicaUtil.show("扫描二维码成功");
                // The scanned text is trimmed before it is shown and stored as the device code.
                String code = data.getExtras().getString("qr_scan_result").trim();
                edtlist.get(1).setText(code);
                monitorid = code;
            }
        }
    }

    @Override
    public void showInsertProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在上传");
    }

    @Override
    public void hideInsertProgress() {
        dialog.dismiss();
    }

    @Override
    public void setInsertError(String msg) {
        // Insert errors use ComApplicaUtil.error, while base-info errors use show.
        ComApplicaUtil.error(msg);
    }

    @Override
    public void showInsertResult(String msg) {
        // "true" means saved and "false" means failed; any other reply is reported as a duplicate
        // device.
        switch (msg) {
            case "true":
                ComApplicaUtil.show("设备信息上传成功");
                // A private enterprise keeps its locked unit, so the next device can be added
                // without choosing it again.
                if (!"私营企业".equals(app.getCi_companyTypeLevel())) {
                    edtlist.get(0).setText("");
                    userautoid = "";
                }
                edtlist.get(1).setText("");
                edtlist.get(2).setText("");
                edtlist.get(3).setText("");
                monitortype = "";
                monitorid = "";
                moitorname = "";
                break;
            case "false":
                ComApplicaUtil.show("设备信息上传失败,请重试");
                break;
            default:
                ComApplicaUtil.show("此设备已存在!");
                break;
        }
    }

    /**
     * monitortype 设备类型
     * monitorid  设备编号
     * moitorname 安装位置
     * userautoid 连接的单位id
     */
    @Override
    public Map<String, String> getInsertParams() {
        // Keys are sent exactly as spelled, including "moitorname" for the install location.
        Map<String, String> map = new HashMap<>();
        map.put("monitortype", monitortype);
        map.put("monitorid", monitorid);
        map.put("moitorname", moitorname);
        map.put("userautoid", userautoid);
        return map;
    }
}
