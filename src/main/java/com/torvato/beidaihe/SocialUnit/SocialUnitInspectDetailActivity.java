/*
 * Shows one inspection record: inspector, date, a grid of photos and the list of check items
 * loaded by the presenter. The record arrives as a serializable intent extra. Its comma-separated
 * photo paths are turned into URLs on the app's server for the grid, and tapping a photo opens it
 * full screen. The presenter asks for the record's uid to load the item list.
 */
package com.torvato.beidaihe.SocialUnit;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.beidaihe.SocialUnit.adapter.SocialUnitInspectRecordInfoAdapter;
import com.torvato.beidaihe.SocialUnit.entity.SC_Inspect_Record;
import com.torvato.beidaihe.SocialUnit.entity.SC_Inspect_Record_Info;
import com.torvato.beidaihe.SocialUnit.presenter.GetSocialUnitInspectRecordInfoPresenter;
import com.torvato.beidaihe.SocialUnit.view.IGetSocialUnitInspectRecordInfoView;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.patrol_new.equip_inspect.adapter.EquipPicAdapter;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;

public class SocialUnitInspectDetailActivity extends MyBaseActivity implements IGetSocialUnitInspectRecordInfoView {

    private Cfs119Class application = Cfs119Class.getInstance();
    @BindView(R.id.tv_person)
    TextView tv_person;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.gv_photo)
    GridView gv_photo;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.lv_content)
    ListView lv_content;
    @BindViews({R.id.tv_title, R.id.tv_tips})
    List<TextView> titles;
    private SocialUnitInspectRecordInfoAdapter adapter;

    /**
     * Set from the "record" extra that SocialUnitInspectRecordFragment puts in the intent.
     * initView and getUid both read it.
     */
    private SC_Inspect_Record record;
    private EquipPicAdapter pAdapter;
    /**
     * One map per photo, with "path" as the full URL and "imagename" as the last path segment. The
     * grid click handler reads "path" by the same index.
     */
    private List<Map<String, Object>> mData = new ArrayList<>();
    private dialogUtil2 dialog;

    private GetSocialUnitInspectRecordInfoPresenter presenter;

    @Override
    protected void initNew() {
        // The record is read before the presenter is created. initView dereferences it without a
        // null check, so initView relies on this having run first.
        record = (SC_Inspect_Record) getIntent().getSerializableExtra("record");
        presenter = new GetSocialUnitInspectRecordInfoPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }


    @Override
    protected void initView() {
        // The list follows the @BindViews order, so index 0 is tv_title and index 1 is tv_tips.
        titles.get(0).setText("检查详情");
        titles.get(1).setVisibility(View.GONE);
        tv_person.setText(record.getInspect_username());
        tv_date.setText(record.getInspect_date());
        String[] ss = record.getInspect_photo().split(",");
        for (String n : ss) {
            if (n.isEmpty()) {
                continue;
            }
            String[] ss1 = n.split("/");
            String path = "http://" + application.getComm_ip() + "/" + n;
            Map<String, Object> map = new HashMap<>();
            map.put("path", path);
            map.put("imagename", ss1[ss1.length - 1]);
            mData.add(map);
        }
        pAdapter = new EquipPicAdapter(this);
        pAdapter.setMaps(mData);
        gv_photo.setAdapter(pAdapter);
    }

    @Override
    protected void initListener() {
        // Position i indexes mData directly, which works because the adapter was given that same
        // list.
        gv_photo.setOnItemClickListener((adapterView, view, i, l) -> {
            Map<String, Object> map = mData.get(i);
            startActivity(new Intent(this, ImageActivity.class).putExtra("image", map.get("path").toString()));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        ll_back.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void showProgress() {
        // A fresh dialog is created each time, and hideProgress dismisses the latest one.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void showData(List<SC_Inspect_Record_Info> infos) {

        // A new adapter replaces the list contents on every call.
        adapter = new SocialUnitInspectRecordInfoAdapter(this);
        adapter.setmData(infos);
        lv_content.setAdapter(adapter);

    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    /**
     * Uid of the record from the intent, used to select its check items.
     */
    @Override
    public String getUid() {
        return record.getUid();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_social_unit_inspect_detail;
    }
}
