package com.torvato.beidaihe.HiddenDanger.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.adapter.InspectionDangerInfosAdapter;
import com.torvato.beidaihe.FireInspection.entity.CFS_F_fdinfo;
import com.torvato.beidaihe.FireInspection.presenter.GetFd_infosPresenter;
import com.torvato.beidaihe.FireInspection.presenter.UpdateHDPresenter;
import com.torvato.beidaihe.FireInspection.view.GetFd_infosView;
import com.torvato.beidaihe.FireInspection.view.IUpdateHDView;
import com.torvato.beidaihe.InspectionTrack.entity.DDContact;
import com.torvato.beidaihe.InspectionTrack.presenter.GetDDContactPresenter;
import com.torvato.beidaihe.InspectionTrack.view.IGetDDContactView;
import com.torvato.beidaihe.entity.CFS_JX_fd;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.sign.ImageActivity;
import com.torvato.patrol.adapter.DangerPicAdapter;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.customView.MyGridView;
import com.util.dialog.dialogUtil2;
import com.util.mylistview.MyListView;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 隐患督办详情：查看隐患、检查项和照片；未派发的隐患可派发给大队人员或退回
 */
public class HDangerDetailActivity extends MyBaseActivity implements GetFd_infosView, IUpdateHDView, IGetDDContactView {

    MyListView lv_content;
    MyGridView gv_photo;
    RelativeLayout rl_gw;
    MyGridView gv_photo_new;
    RelativeLayout rl_photo_new;
    Button btn_pf;
    Button btn_th;
    ScrollView scroll_danger;
    List<TextView> titles;
    List<TextView> tvlist;
    List<RelativeLayout> rlist;

    private Cfs119Class app;
    private dialogUtil2 dialog;
    private CFS_JX_fd danger;
    private String type;
    private List<CFS_F_fdinfo> infos = new ArrayList<>();
    private InspectionDangerInfosAdapter adapter;
    private DangerPicAdapter picAdapter, newPicAdapter;
    private List<Map<String, Object>> photos = new ArrayList<>();
    private List<Map<String, Object>> newPhotos = new ArrayList<>();
    private GetFd_infosPresenter presenter;
    private UpdateHDPresenter updatePresenter;
    private GetDDContactPresenter contactPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hdanger_detail;
    }

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        danger = (CFS_JX_fd) getIntent().getSerializableExtra("danger");
        type = getIntent().getStringExtra("type");
        dialog = new dialogUtil2(this);
        adapter = new InspectionDangerInfosAdapter(this);
        picAdapter = new DangerPicAdapter(this);
        newPicAdapter = new DangerPicAdapter(this);
        presenter = new GetFd_infosPresenter(this);
        updatePresenter = new UpdateHDPresenter(this);
        contactPresenter = new GetDDContactPresenter(this);
    }

    @Override
    protected void initView() {
        titles.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back_arrow));
        titles.get(1).setText("隐患详情");
        titles.get(2).setVisibility(View.GONE);
        tvlist.get(0).setText(danger.getFd_cj_userName());
        tvlist.get(1).setText(danger.getFd_cj_dwnam());
        tvlist.get(2).setText(danger.getFd_cj_date());
        tvlist.get(3).setText(danger.getFd_level());
        tvlist.get(4).setText(danger.getFd_zg_qx_time());
        tvlist.get(5).setText(danger.getFd_zg_person());
        tvlist.get(6).setText(danger.getFd_pf_person());
        rl_gw.setVisibility("高危隐患".equals(type) ? View.VISIBLE : View.GONE);
        rlist.get(2).setVisibility(isEmpty(danger.getFd_pf_person()) ? View.GONE : View.VISIBLE);
        photos = toPhotoList(danger.getFd_photos());
        picAdapter.setmData(photos);
        gv_photo.setAdapter(picAdapter);
        newPhotos = toPhotoList(danger.getFd_new_photos());
        rl_photo_new.setVisibility(newPhotos.isEmpty() ? View.GONE : View.VISIBLE);
        newPicAdapter.setmData(newPhotos);
        gv_photo_new.setAdapter(newPicAdapter);
        // 派发与退回只对列表中标为未派发的隐患开放
        if (!"未派发".equals(type)) {
            btn_pf.setVisibility(View.GONE);
            btn_th.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        titles.get(0).setOnClickListener(v -> back());
        gv_photo.setOnItemClickListener((parent, view, position, id) -> showPhoto(photos.get(position)));
        gv_photo_new.setOnItemClickListener((parent, view, position, id) -> showPhoto(newPhotos.get(position)));
        btn_pf.setOnClickListener(v -> contactPresenter.showData());
        btn_th.setOnClickListener(v -> {
            danger.setFd_pf_dwnam("");
            danger.setFd_pf_person("");
            updatePresenter.update();
        });
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    private boolean isEmpty(String s) {
        return s == null || "".equals(s);
    }

    private List<Map<String, Object>> toPhotoList(String names) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (isEmpty(names)) {
            return list;
        }
        for (String s : names.split(",")) {
            Map<String, Object> map = new HashMap<>();
            map.put("path", "http://" + app.getComm_ip() + "/center/" + s);
            list.add(map);
        }
        return list;
    }

    private void showPhoto(Map<String, Object> map) {
        startActivity(new Intent(this, ImageActivity.class).putExtra("image", map.get("path").toString()));
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    private void back() {
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> map = new HashMap<>();
        map.put("danger", danger);
        return map;
    }

    @Override
    public void showData(List<CFS_F_fdinfo> data) {
        infos = data;
        adapter.setmData(infos);
        lv_content.setAdapter(adapter);
    }

    @Override
    public void showProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在加载..");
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
    public Map<String, Object> getUpdateParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("danger", danger);
        map.put("infos", infos);
        map.put("type", "update");
        return map;
    }

    @Override
    public void showUpdateProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在上传..");
    }

    @Override
    public void hideUpdateProgress() {
        dialog.dismiss();
    }

    @Override
    public void setUpdateError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public Map<String, Object> getDDContactParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("companyCode", app.getCi_companyCode());
        return map;
    }

    @Override
    public void showDDContactData(List<DDContact> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getName();
        }
        new AlertDialog.Builder(this).setTitle("选择派发人员").setItems(names, (d, which) -> {
            danger.setFd_pf_person(list.get(which).getUserAccount());
            updatePresenter.update();
        }).show();
    }

    @Override
    public void setDDContactError(String e) {
        ComApplicaUtil.show(e);
    }

    @Override
    public void showDDContactProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideDDContactProgress() {
        dialog.dismiss();
    }

    @Override
    public void success(String msg) {
        ComApplicaUtil.show("提交成功");
        setResult(RESULT_OK);
        back();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        updatePresenter.onDestroy();
    }
}
