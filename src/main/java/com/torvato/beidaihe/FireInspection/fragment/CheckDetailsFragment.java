/*
 * Shows a unit's detail rows in a list and lets the user edit and upload them. Rows fetched by
 * GetMiniUnitDetailPresenter are written to the local CFS_JX_tableDBManager table, and the
 * adapter, the change check and the upload getters all read them back from there, so that table is
 * the state they share. The bottom button toggles between view mode and edit mode, and its second
 * press compares the table against old_list. Only a non-empty difference builds a CFS_JXstate_List
 * and calls UpdateUnitEntryPresenter; success() then leaves edit mode and takes a new baseline.
 */
package com.torvato.beidaihe.FireInspection.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.torvato.beidaihe.FireInspection.adapter.MiniUnitDetailsAdapter;
import com.torvato.beidaihe.FireInspection.presenter.GetMiniUnitDetailPresenter;
import com.torvato.beidaihe.FireInspection.view.IGetMiniUnitDetailView;
import com.torvato.beidaihe.UnitEntry.UpdateLocationActivity;
import com.torvato.beidaihe.UnitEntry.presenter.UpdateUnitEntryPresenter;
import com.torvato.beidaihe.UnitEntry.view.IUpdateUnitEntryView;
import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.torvato.beidaihe.entity.CFS_JXstate_List;
import com.torvato.db.CFS_JX_tableDBManager;
import com.torvato.main.entity.CFS_JX_table;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckDetailsFragment extends MyBaseFragment implements IGetMiniUnitDetailView, IUpdateUnitEntryView {

    ProgressBar pb_loading;
    private MiniUnitDetailsAdapter adapter;
    private CFS_JX_tableDBManager db;
    ListView lv_unit;
    private GetMiniUnitDetailPresenter presenter;
    private CFS_JX_Unit unit;
    private String type;
    private boolean flag = false;//用于判断是否可编辑
    private List<CFS_JX_table> tlist = new ArrayList<>();
    /**
     * Baseline for the change summary. It is filled by its own db.query() at load time and after
     * each successful upload, not copied from tlist.
     */
    private List<CFS_JX_table> old_list = new ArrayList<>();
    Button btn_update;
    private String message = "";
    private CFS_JXstate_List state;//更新使用参数
    private UpdateUnitEntryPresenter updatePresenter;
    /**
     * Gives 24-hour, second-precision text for csl_datetime.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Cfs119Class app;
    private dialogUtil2 dialog;
    RelativeLayout rl_btn;
    Button btn_location;
    /**
     * Set only when the location picker returns RESULT_OK and cleared only by success(); on its
     * own it is enough to make the upload message non-empty.
     */
    private boolean location = false;

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        db = new CFS_JX_tableDBManager(getActivity());
        // The adapter shares this fragment's db and handler; a what=0 message to the handler
        // reloads the adapter's rows from the db.
        adapter = new MiniUnitDetailsAdapter(getActivity(), db, handler);
        adapter.setFlag(flag);
        presenter = new GetMiniUnitDetailPresenter(this);
        updatePresenter = new UpdateUnitEntryPresenter(this);
        // A "unit" argument is required; "type" is optional and, when present, makes the screen
        // read-only.
        unit = (CFS_JX_Unit) getArguments().getSerializable("unit");
        type = getArguments().getString("type");
        dialog = new dialogUtil2(getActivity());
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_checkdetails;
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        // Any non-null type hides the whole button bar, so neither edit mode nor the location
        // picker can be reached.
        if (type != null) {
            //不显示最下方按钮
            rl_btn.setVisibility(View.GONE);
        } else {
            btn_location.setVisibility(View.GONE);
            btn_update.setVisibility(View.VISIBLE);
            // First press enters edit mode and turns the button into the upload button; second
            // press leaves edit mode and tries to upload whatever changed.
            btn_update.setOnClickListener(v -> {
                if (!flag) {
                    flag = true;
                    btn_location.setVisibility(View.VISIBLE);
                    ComApplicaUtil.show("单位详细信息可以编辑");
                    btn_update.setText("上传");
                } else {
                    flag = false;
                    message = "";
                    // Current rows are compared with the baseline; e.g. a row named 电话 changed
                    // from 123 to 456 adds "修改:电话由 123 改成 456;".
                    List<CFS_JX_table> list = db.query();
                    for (CFS_JX_table o : old_list) {
                        for (CFS_JX_table t : list) {
                            // Rows are paired by cjt_column, so a column present in only one of
                            // the two lists is never reported.
                            if (o.getCjt_column().equals(t.getCjt_column())) {
                                if (!o.getValue().equals(t.getValue())) {
                                    message += "修改:" + o.getCjt_column_n() + "由 " + o.getValue() + " 改成 " + t.getValue() + ";";
                                }

                            }
                        }
                    }
                    if (location) {
                        message += "修正了单位经纬度;";
                    }
                    // An empty message means nothing changed, so no request is sent and the screen
                    // returns to view mode.
                    if (message.length() > 0) {
                        //发起更新请求
                        this.state = new CFS_JXstate_List();
                        // Each entry ends with ';', so cutting the last character removes only the
                        // final separator; the length check above keeps this from running on an
                        // empty string.
                        state.setCsl_message(message.substring(0, message.length() - 1));//去除最后;
                        state.setCsl_user(app.getCi_companyCode());
                        state.setCsl_name(app.getUi_userName());
                        state.setCsl_datetime(format.format(new Date(System.currentTimeMillis())));
                        // csl_user takes the logged-in app's company code, while csl_userid takes
                        // the company code of the unit being edited.
                        state.setCsl_userid(unit.getCompanyCode());
                        updatePresenter.update();

                    } else {
                        ComApplicaUtil.show("未修改任何信息");
                        btn_location.setVisibility(View.GONE);
                        btn_update.setText("编辑");
                    }

                }
                // Runs after both presses, so the adapter's edit state always matches flag once
                // the click is handled.
                adapter.setFlag(flag);
                adapter.notifyDataSetChanged();
            });
            btn_location.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), UpdateLocationActivity.class);
                // The current coordinates are handed to the picker only when both are non-null and
                // non-empty; otherwise it opens with no starting point.
                if (unit != null&&unit.getJd()!=null&&!"".equals(unit.getJd())&&unit.getWd()!=null&&!"".equals(unit.getWd())) {
                    intent.putExtra("jd", unit.getJd());
                    intent.putExtra("wd", unit.getWd());
                }
                // Request code 1 is the case that onActivityResult handles.
                startActivityForResult(intent, 1);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on, so a cancelled picker leaves the unit's coordinates and the
        // location flag as they were.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1:
                        flag = true;
                        location=true;
                        String jd_ = data.getStringExtra("jd");
                        String wd_ = data.getStringExtra("wd");
                        // The picked coordinates go into the unit object itself, which getParams_2
                        // later sends with the update.
                        unit.setJd(jd_);
                        unit.setWd(wd_);
                        break;
                }
                break;

        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what=0 is handled: the adapter is given a fresh query of the db and redrawn.
            switch (msg.what) {
                case 0:
                    adapter.setmData(db.query());
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    public void showMiniUnitDetailProgress() {
        pb_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMiniUnitDetailProgress() {
        pb_loading.setVisibility(View.GONE);

    }

    @Override
    public void showMiniUnitDetailData(List<CFS_JX_table> list) {
        // Server rows replace the local table first, so every later query sees the fetched values.
        db.updateWhole(list);
        tlist = db.query();
        // A second query gives old_list its own copy, so edits shown through tlist leave the
        // baseline unchanged.
        old_list = db.query();
        adapter.setmData(tlist);
        lv_unit.setAdapter(adapter);
    }

    @Override
    public void setMiniUnitDetailError(String msg) {
        ComApplicaUtil.show(msg);

    }

    @Override
    public Map<String, Object> getMiniUnitDetailParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("unit", unit);
        return params;
    }

    @Override
    public void showProgress() {
        dialog.show("正在上传..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void success(String msg) {
        // Leaves edit mode and re-reads the baseline, so the next diff counts only changes made
        // after this upload.
        btn_update.setText("编辑");
        btn_location.setVisibility(View.GONE);
        flag = false;
        location = false;
        old_list = db.query();
        adapter.setFlag(flag);
        adapter.notifyDataSetChanged();
        ComApplicaUtil.show("数据上传成功");
    }

    @Override
    public List<CFS_JX_table> getList() {
        // Picks the rows whose column key contains "A"; rows with other keys, such as B1 to B5,
        // are not returned here.
        List<CFS_JX_table> list_ = new ArrayList<>();
        List<CFS_JX_table> list__ = db.query();
        for (CFS_JX_table o : list__) {
            if (o.getCjt_column().contains("A")) {
                list_.add(o);
            }
        }
        return list_;
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> params = new HashMap<>();
        // Copies rows B1 to B5 into the unit's name, type level, address, contact and phone; each
        // queryByUid result is read without a null check.
        unit.setCompanySName(db.queryByUid("B1").getValue());
        unit.setCompanyTypeLevel(db.queryByUid("B2").getValue());
        unit.setCompanyAddress(db.queryByUid("B3").getValue());
        unit.setCompanyContact(db.queryByUid("B4").getValue());
        unit.setCompanyTel(db.queryByUid("B5").getValue());
        unit.setLocation(app.getCi_companySName());
        unit.setCompanyType("九小场所");
        // state is set only by the upload press, so these params carry the message from the latest
        // non-empty diff.
        params.put("state", state);
        params.put("unit", unit);
        params.put("operate", "update");
        return params;
    }
}
