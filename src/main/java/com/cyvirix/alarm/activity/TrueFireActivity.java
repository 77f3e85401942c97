/*
 * Lets the user report a confirmed fire for the AlarmInfo passed in the "info" extra. The user
 * types the location, the burning object, the area and the trapped count into four text fields,
 * and picks a fire intensity from a dialog. The update button calls presenter.confirm(). getJson
 * packs these inputs together with the stored account and the alarm's identifiers into JSON. The
 * IConfirmTrueFireView callbacks show progress, errors and the result, and close the screen with
 * RESULT_OK on success.
 */
package com.cyvirix.alarm.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.alarm.entity.AlarmInfo;
import com.cyvirix.alarm.presenter.ConfirmTrueFirePresenter;
import com.cyvirix.alarm.view.IConfirmTrueFireView;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;
import com.util.ComApplicaUtil;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrueFireActivity extends AppCompatActivity implements IConfirmTrueFireView{
    private dialogUtil2 dialog;
    ImageView iv_back;
    TextView tv_title, tv_fire_intensity;
    Button btn_update;
    List<EditText> edtlist;
    /**
     * Singleton that supplies the account name and password getJson sends with every report.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    private AlarmInfo info;
    private ConfirmTrueFirePresenter presenter;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor and setNavigationBarColor exist only from API 21, so older devices
        // keep the default bar colours.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.red_light));
            window.setNavigationBarColor(getResources().getColor(R.color.red_light));
        }
        // setContentView is overridden below to bind the views, so it must run before initView and
        // initListener use them.
        setContentView(getLayoutId());
        //设置屏幕不随手机翻转
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //启动消息推送
        PushAgent.getInstance(this).onAppStart();
        Cfs119Class.getInstance().addActivity(this);
        // initNew runs first so that info and presenter exist before any button can start a
        // request.
        initNew();
        initView();
        initListener();
        initData();
    }


    private void initListener() {
        iv_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        tv_fire_intensity.setOnClickListener(v -> {
            String[] itmes = new String[]{"小", "中", "大", "已灭"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请选择火势大小");
            // Passing -1 as the checked item opens the dialog with nothing preselected. Picking an
            // item writes it into tv_fire_intensity and closes the dialog.
            builder.setSingleChoiceItems(itmes, -1, (dialog, which) -> {
                tv_fire_intensity.setText(itmes[which]);
                dialog.dismiss();
            });
            builder.setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss());
            AlertDialog dialog1 = builder.create();
            dialog1.show();
        });
        btn_update.setOnClickListener(v -> {
            presenter.confirm();
        });
    }

    private void initView() {
        tv_title.setText("真实火警");
    }

    private void initData() {

    }

    private void initNew() {
        info = (AlarmInfo) getIntent().getSerializableExtra("info");
        presenter = new ConfirmTrueFirePresenter(this);
    }

    protected int getLayoutId() {
        return R.layout.activity_true_fire;
    }

    public Unbinder unbinder;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding here means any layout set through this method fills the view fields, and
        // unbinder is kept so onDestroy can clear them.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before the superclass teardown, and the view fields are null
        // afterwards.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        // Each call creates a new dialog and hideProgress dismisses the latest one, so
        // hideProgress must follow a showProgress.
        dialog = new dialogUtil2(this);
        dialog.show("火警确认中..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError() {
        ComApplicaUtil.show("服务器异常,请重试");
    }

    @Override
    public void showResult(String result) {
        // Only the exact string "true" counts as success: it sets RESULT_OK for the caller and
        // closes the screen. Any other value shows a server-error message and keeps the form open.
        if (result.equals("true")) {
            ComApplicaUtil.show("火警已上报!");
            setResult(RESULT_OK);
            finish();
        } else {
            ComApplicaUtil.show("服务器异常,请重试");
        }
    }

    @Override
    public String getJson() {
        Map<String, Object> map = new HashMap<>();
        map.put("userAccount", app.getUi_userAccount());
        map.put("userPwd", app.getUi_userPwd());
        map.put("sn", info.getAlarm_sn());
        map.put("userautoid", info.getUserautoid());
        map.put("shortname", info.getShortname());
        map.put("receive_time", info.getAlarm_time());
        // The edtlist indexes follow the binding order: 0 is location, 1 is object, 2 is area and
        // 3 is trapped number.
        map.put("fire_location", edtlist.get(0).getText().toString());
        map.put("fire_object", edtlist.get(1).getText().toString());
        map.put("fire_intensity", tv_fire_intensity.getText().toString());
        map.put("fire_area", edtlist.get(2).getText().toString());
        map.put("trapped_number", edtlist.get(3).getText().toString());
        return new Gson().toJson(map);
    }
}
