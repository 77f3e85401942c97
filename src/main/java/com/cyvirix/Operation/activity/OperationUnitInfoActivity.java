/*
 * Shows one unit's details as editable rows and sends the edits back. The unit arrives as the
 * "info" extra; initData asks the query presenter for data, and the reply is parsed into the mData
 * row list shown in the RecyclerView. Tapping the location row opens UnitLocationActivity, and the
 * coordinates it returns are written into the location rows. The update button copies every edited
 * row into unitInfo, and getUpdateParams supplies that object as JSON for the update call. A reply
 * of exactly "true" closes the screen.
 */
package com.cyvirix.Operation.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.Operation.adapter.OperationUnifInfoAdapter;
import com.cyvirix.Operation.entity.EditUnitData;
import com.cyvirix.Operation.entity.EditUnitLocation;
import com.cyvirix.Operation.entity.OperationUnitInfo;
import com.cyvirix.Operation.entity.OperationUnitInfo.OperationMonitorInfo;
import com.cyvirix.Operation.entity.UnitData;
import com.cyvirix.Operation.entity.UnitMonitorData;
import com.cyvirix.Operation.presenter.QueryUnitInfoByIdPresenter;
import com.cyvirix.Operation.presenter.UpdateUnitInfoPresenter;
import com.cyvirix.Operation.util.ParseOperationUnitInfo;
import com.cyvirix.Operation.view.IQueryUnitInfoByIdView;
import com.cyvirix.Operation.view.IUpdateUnitInfoView;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class OperationUnitInfoActivity extends MyBaseActivity implements IQueryUnitInfoByIdView, IUpdateUnitInfoView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn_update)
    Button btn_update;
    private QueryUnitInfoByIdPresenter presenter;
    private UpdateUnitInfoPresenter uPresenter;
    /**
     * Rows built by ParseOperationUnitInfo; null until the query answers, so the update button
     * does nothing before then.
     */
    private List<UnitData> mData;
    private OperationUnitInfo info;
    private OperationUnifInfoAdapter adapter;
    private dialogUtil2 dialog;
    /**
     * Set only by the update button, to the very same object as info, so its setters change info
     * as well.
     */
    private OperationUnitInfo unitInfo;

    @Override
    protected void initNew() {
        info = (OperationUnitInfo) getIntent().getSerializableExtra("info");
        presenter = new QueryUnitInfoByIdPresenter(this);
        uPresenter = new UpdateUnitInfoPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The "info" extra must be present by now, or getShortname is called on null.
        tv_title.setText(info.getShortname());
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        btn_update.setOnClickListener(view -> {
            if (mData == null) {
                return;
            }
            unitInfo=info;
            for(UnitData ud:mData){
                if(ud instanceof EditUnitData){
                    EditUnitData fd=(EditUnitData)ud;
                    // Each edit row names its target field; the value goes to the matching setter,
                    // and unknown field names are skipped.
                    switch (fd.getField()){
                        case "shortname":
                            unitInfo.setShortname(fd.getFieled_value());
                            break;
                        case "address":
                            unitInfo.setAddress(fd.getFieled_value());
                            break;
                        case "firechief":
                            unitInfo.setFirechief(fd.getFieled_value());
                            break;
                        case "chieftel":
                            unitInfo.setChieftel(fd.getFieled_value());
                            break;
                        case "userMail":
                            unitInfo.setUserMail(fd.getFieled_value());
                            break;
                    }
                }else if(ud instanceof EditUnitLocation){
                    EditUnitLocation ll=(EditUnitLocation)ud;
                    unitInfo.setJd(ll.getJd());
                    unitInfo.setWd(ll.getWd());
                }else if(ud instanceof UnitMonitorData){
                    // Monitor entries are copied into a new list, so unitInfo does not hold the
                    // row's own list object.
                    UnitMonitorData umd=(UnitMonitorData)ud;
                    List<OperationMonitorInfo> oms=umd.getMonitorInfos();
                    List<OperationMonitorInfo> ups=new ArrayList<>();
                    for(OperationMonitorInfo om:oms){
                        ups.add(om);
                    }
                    unitInfo.setUlist(ups);
                }
            }
            // getUpdateParams serializes unitInfo as it stands after this loop.
            uPresenter.update();
        });
    }

    @Override
    public void showQueryProgress() {
        // The dialog is created only here and reused by showUpdateProgress, so the query progress
        // must have run before any update.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载");
    }

    @Override
    public void hideQueryProgress() {
        dialog.dismiss();
    }

    @Override
    public void showQueryData(OperationUnitInfo info) {
        // Rows are rebuilt from the reply, and a new adapter replaces any earlier one.
        mData = ParseOperationUnitInfo.getmData(info);
        adapter = new OperationUnifInfoAdapter(this);
        adapter.setmData(mData);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((pos, position, view) -> {
            if(view.getId()==R.id.tv_update){
                // The row at pos is cast to EditUnitLocation, so tv_update clicks are expected
                // only on the location row.
                EditUnitLocation eul=(EditUnitLocation) mData.get(pos);
                Intent intent=new Intent();
                intent.setClass(this,UnitLocationActivity.class);
                //这里判断 如果经纬度为空或为0的话 就传空过去，如果不是空，就将经纬度传过去
                if(eul.getJd()!=null&&!"".equals(eul.getJd())&&!"0".equals(eul.getJd())){
                    intent.putExtra("jd",eul.getJd());
                    intent.putExtra("wd",eul.getWd());
                }
                // Request code 1 is the one onActivityResult checks for returned coordinates.
                startActivityForResult(intent,1);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
    }

    @Override
    public void setQueryError(String result) {
        ComApplicaUtil.show(result);
    }

    @Override
    public Map<String, String> getParams_2() {
        Map<String, String> map = new HashMap<>();
        // The query is keyed by the unit's userautoid from the intent extra.
        map.put("userautoid", info.getUserautoid());
        return map;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored, so the rows keep their old coordinates.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode==1){
            String jd=data.getStringExtra("jd");
            String wd=data.getStringExtra("wd");
            // Every location row gets the returned jd and wd, and notifyDataSetChanged redraws the
            // list with them.
            for(UnitData ud:mData){
                if(ud instanceof EditUnitLocation){
                    EditUnitLocation ll=(EditUnitLocation)ud;
                    ll.setJd(jd);
                    ll.setWd(wd);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showUpdateProgress() {
        dialog.show("上传中");
    }

    @Override
    public void hideUpdateProgress() {
        dialog.dismiss();
    }

    @Override
    public void showUpdateResult(String result) {
        // Only the exact string "true" counts as success and closes the screen; any other reply
        // shows a retry message.
        if(result.equals("true")){
            ComApplicaUtil.show("数据更新成功");
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }else{
            ComApplicaUtil.show("数据更新失败,请重试");
        }
    }

    @Override
    public void setUpdateError(String result) {
        ComApplicaUtil.show(result);
    }

    @Override
    public Map<String, String> getUpdateParams() {
        Map<String,String> map=new HashMap<>();
        // The request carries the fixed type "unit", the edited unit serialized by Gson, and the
        // account held by the Cfs119Class singleton.
        map.put("type","unit");
        map.put("json",new Gson().toJson(unitInfo));
        map.put("userAccount", Cfs119Class.getInstance().getUi_userAccount());
        return map;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_operation_unit_info;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

}
