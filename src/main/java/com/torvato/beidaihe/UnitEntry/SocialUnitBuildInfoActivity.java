/*
 * Collects building details for a social unit, identified by the code and name passed in the
 * intent, lists the buildings already stored for it, and uploads a new one. GetBuildInfoPresenter
 * loads the list and hands it back through showBuildData. InsertUocialUnitBuildInfoPresenter reads
 * the unit code and the JSON of the shared BuildInfo draft through this view. Clicks fill the
 * draft: two yes/no pairs set the alarm and extinguishing choices, and the update button validates
 * the text fields before copying them in and starting the upload. A successful upload clears the
 * form, starts a fresh draft and reloads the list.
 */
package com.torvato.beidaihe.UnitEntry;

import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.beidaihe.UnitEntry.adapter.BuildInfoAdapter;
import com.torvato.beidaihe.UnitEntry.entity.BuildInfo;
import com.torvato.beidaihe.UnitEntry.presenter.GetBuildInfoPresenter;
import com.torvato.beidaihe.UnitEntry.presenter.InsertUocialUnitBuildInfoPresenter;
import com.torvato.beidaihe.UnitEntry.view.IGetBuildInfoView;
import com.torvato.beidaihe.UnitEntry.view.IInsertUocialUnitBuildInfoView;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.List;

public class SocialUnitBuildInfoActivity extends MyBaseActivity implements View.OnClickListener, IGetBuildInfoView, IInsertUocialUnitBuildInfoView {
    private GetBuildInfoPresenter presenter;
    private InsertUocialUnitBuildInfoPresenter iPresenter;
    private BuildInfoAdapter adapter;
    private dialogUtil2 dialog;
    /**
     * Unit code and name from the launching intent; both are copied into every new draft.
     */
    private String code, name;
    private AlertDialog alertDialog;

    /**
     * Draft building record sent on upload. It is replaced after each successful upload so earlier
     * choices don't carry over.
     */
    private BuildInfo info;

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.lv_build)
    ListView lv_build;
    @BindView(R.id.btn_update)
    Button btn_update;
    @BindView(R.id.btn_over)
    Button btn_over;
    @BindViews({R.id.tv_title, R.id.tv_exit})
    List<TextView> titles;
    @BindViews({R.id.edt_1, R.id.edt_2, R.id.edt_3})
    List<EditText> edtlist;
    /**
     * Two yes/no pairs: indexes 0 and 1 answer the alarm question, 2 and 3 the extinguishing
     * question. iv_options and tv_options follow the same index order.
     */
    @BindViews({R.id.ll_4_1, R.id.ll_4_2, R.id.ll_5_1, R.id.ll_5_2})
    List<LinearLayout> options;
    @BindViews({R.id.iv_4_1, R.id.iv_4_2, R.id.iv_5_1, R.id.iv_5_2})
    List<ImageView> iv_options;
    @BindViews({R.id.tv_4_1, R.id.tv_4_2, R.id.tv_5_1, R.id.tv_5_2})
    List<TextView> tv_options;

    @Override
    protected void initNew() {
        // The presenters and the draft must exist here before initData asks for the list.
        presenter = new GetBuildInfoPresenter(this);
        iPresenter = new InsertUocialUnitBuildInfoPresenter(this);
        adapter = new BuildInfoAdapter(this);
        code = getIntent().getStringExtra("code");
        name = getIntent().getStringExtra("name");

        info = new BuildInfo();
        info.setCompanyCode(code);
        info.setCompanyName(name);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_social_unit_build_info;
    }

    @Override
    protected void initView() {
        // Index 0 is tv_title and index 1 is tv_exit, as the binding lists them.
        titles.get(0).setText("建筑信息上传");
        titles.get(1).setVisibility(View.GONE);

    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(this);
        options.get(0).setOnClickListener(this);
        options.get(1).setOnClickListener(this);
        options.get(2).setOnClickListener(this);
        options.get(3).setOnClickListener(this);
        btn_update.setOnClickListener(this);
        btn_over.setOnClickListener(this);
    }

    @Override
    public void showGetDataProgress() {
        // Loading and uploading share the one dialog field. Each show creates a new dialog, which
        // the matching hide dismisses.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideGetDataProgress() {
        dialog.dismiss();
    }

    @Override
    public void setGetDataError(String msg) {
        ComApplicaUtil.show( msg);
    }

    @Override
    public void showBuildData(List<BuildInfo> data) {
        // The adapter is set again on each load, so the list is redrawn with the new data.
        adapter.setmData(data);
        lv_build.setAdapter(adapter);
    }

    @Override
    public String getCompanyCode() {
        // Null if the intent carried no "code" extra.
        return code;
    }

    @Override
    public void showInsertDataProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在上传..");
    }

    @Override
    public void hideInsertDataProgress() {
        dialog.dismiss();
    }

    @Override
    public void setInsertDataError(String msg) {
        ComApplicaUtil.show( msg);
    }

    @Override
    public void showInsertDataResult(String data) {
        // Only the exact string "true" counts as success. Any other reply shows the retry message
        // and leaves the form as the user entered it.
        if(data.equals("true")){
            edtlist.get(0).setText("");
            edtlist.get(1).setText("");
            edtlist.get(2).setText("");

            // Returns all four options to the unselected look, matching the fresh draft below,
            // whose choices are unset.
            options.get(0).setBackgroundResource(R.drawable.inspect_item_bg_white);
            iv_options.get(0).setVisibility(View.GONE);
            tv_options.get(0).setTextColor(getResources().getColor(R.color.alarm_online));
            options.get(1).setBackgroundResource(R.drawable.inspect_item_bg_white);
            iv_options.get(1).setVisibility(View.GONE);
            tv_options.get(1).setTextColor(getResources().getColor(R.color.alarm_online));
            options.get(2).setBackgroundResource(R.drawable.inspect_item_bg_white);
            iv_options.get(2).setVisibility(View.GONE);
            tv_options.get(2).setTextColor(getResources().getColor(R.color.alarm_online));
            options.get(3).setBackgroundResource(R.drawable.inspect_item_bg_white);
            iv_options.get(3).setVisibility(View.GONE);
            tv_options.get(3).setTextColor(getResources().getColor(R.color.alarm_online));

            // In the new draft both yes/no choices are null again, so the next upload requires
            // them to be picked anew.
            info = new BuildInfo();
            info.setCompanyCode(code);
            info.setCompanyName(name);
            presenter.showData();
        }else{
            ComApplicaUtil.show("数据上传失败,请重试");
        }
    }

    @Override
    public String getInsertDataJson() {
        // Serialises the current draft with Gson, including the unit code and name and whatever
        // choices and fields have been set so far.
        return new Gson().toJson(info);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_over:
                // The dialog only tells the user to write the unit code to an NFC tag. Its single
                // cancel button just dismisses it, and it can't be cancelled by the back key or an
                // outside tap.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("请将单位编号写入NFC标签方可结束录入");
                builder.setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.setCancelable(false);
                alertDialog = builder.create();
                alertDialog.show();
                // 设置对话框宽度
                Display display = getWindowManager().getDefaultDisplay();  // 获取屏幕的宽和高
                WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
                // Width is 95% of the display width, truncated: on a 1080-pixel-wide display that
                // gives 1026.
                lp.width = (int) (display.getWidth() * 0.95);  // 宽度为屏幕的95%
                alertDialog.getWindow().setAttributes(lp);
                break;
            case R.id.ll_back:
                finish();
                // Called right after finish() to pick the exit animation.
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case R.id.btn_update:
                // This local name is the typed building name; the field name still holds the unit
                // name.
                String name = edtlist.get(0).getText().toString();
                String floor = edtlist.get(1).getText().toString();
                String area = edtlist.get(2).getText().toString();
                // Checks run in order and only the first failure is reported. With name "A", an
                // empty floor and an empty area, only the floor field shows an error. Text fields
                // are checked only for emptiness, not for numeric form.
                if(name.length()==0){
                    edtlist.get(0).setError( "请输入建筑名称");
                }else if(floor.length()==0){
                    edtlist.get(1).setError( "请输入建筑楼层数");
                }else if(area.length()==0){
                    edtlist.get(2).setError("请输入建筑面积");
                }else if( info.getAlarm_dev()==null ||  "".equals(info.getAlarm_dev())){
                    ComApplicaUtil.show("请选择是否有自动报警装置");
                }else if( info.getOutfire_dev()==null ||  "".equals(info.getOutfire_dev())) {
                    ComApplicaUtil.show("请选择是否有自动灭火系统");
                }else{
                    // The draft takes the text values only once every check has passed.
                    info.setBuild_name(name);
                    info.setBuild_floor(floor);
                    info.setBuild_area(area);
                    iPresenter.insert();
                }
                break;
            case R.id.ll_4_1:
                // Selecting one answer highlights it, shows its mark and white text, and resets
                // its partner, so at most one of each pair looks selected. The draft stores "是" or
                // "否" to match.
                options.get(0).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(0).setVisibility(View.VISIBLE);
                tv_options.get(0).setTextColor(getResources().getColor(R.color.white));
                options.get(1).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(1).setVisibility(View.GONE);
                tv_options.get(1).setTextColor(getResources().getColor(R.color.alarm_online));
                info.setAlarm_dev("是");
                break;
            case R.id.ll_4_2:
                options.get(1).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(1).setVisibility(View.VISIBLE);
                tv_options.get(1).setTextColor(getResources().getColor(R.color.white));
                options.get(0).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(0).setVisibility(View.GONE);
                tv_options.get(0).setTextColor(getResources().getColor(R.color.alarm_online));
                info.setAlarm_dev("否");
                break;
            case R.id.ll_5_1:
                // Same pattern for the extinguishing pair at indexes 2 and 3.
                options.get(2).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(2).setVisibility(View.VISIBLE);
                tv_options.get(2).setTextColor(getResources().getColor(R.color.white));
                options.get(3).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(3).setVisibility(View.GONE);
                tv_options.get(3).setTextColor(getResources().getColor(R.color.alarm_online));
                info.setOutfire_dev("是");
                break;
            case R.id.ll_5_2:
                options.get(3).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(3).setVisibility(View.VISIBLE);
                tv_options.get(3).setTextColor(getResources().getColor(R.color.white));
                options.get(2).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(2).setVisibility(View.GONE);
                tv_options.get(2).setTextColor(getResources().getColor(R.color.alarm_online));
                info.setOutfire_dev("否");
                break;
        }
    }
}
