/*
 * Lists entries awaiting review and lets the reviewer approve a chosen subset in one batch or open
 * a single entry for its own review. tlist is the full pending list from the intent and mData the
 * selected subset; the adapter reports each check change through the handler, which keeps mData
 * and the select-all icon in step. The confirm button calls presenter.updateData(), and
 * getParams_2 marks every selected entry as reviewed. On success the approved entries leave the
 * list, and the screen closes when none remain; RESULT_OK is set whenever an entry was reviewed.
 */
package com.torvato.beidaihe.Trends.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.beidaihe.Trends.adapter.AuditingTrendsAdapter;
import com.torvato.beidaihe.Trends.presenter.UpdateCFS_JX_dynamicPresenter;
import com.torvato.beidaihe.Trends.view.UpdateCFS_JX_dynamicView;
import com.torvato.beidaihe.entity.CFS_JX_dynamic;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuditingActivity extends MyBaseActivity implements UpdateCFS_JX_dynamicView {
    @BindView(R.id.lv_auditing)
    ListView lv_auditing;
    @BindView(R.id.iv_all)
    ImageView iv_all;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindViews({R.id.tv_oa_show_menu, R.id.txtfiretitle, R.id.tx_share_1})
    List<TextView> tvlist;
    private AuditingTrendsAdapter adapter;
    private List<CFS_JX_dynamic> tlist;
    private List<CFS_JX_dynamic> mData = new ArrayList<>();
    private UpdateCFS_JX_dynamicPresenter presenter;
    private dialogUtil2 dialog;
    private Cfs119Class app;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The entry last opened in the detail screen, removed from both lists if its review there
     * succeeds.
     */
    private CFS_JX_dynamic t;

    @Override
    protected void initNew() {
        app=Cfs119Class.getInstance();
        dialog = new dialogUtil2(this);
        presenter = new UpdateCFS_JX_dynamicPresenter(this);
        tlist = (List<CFS_JX_dynamic>) getIntent().getSerializableExtra("list");
    }

    @Override
    protected void initData() {
        // Every entry starts unchecked, matching the empty mData. This relies on initView having
        // created the adapter.
        for (CFS_JX_dynamic tr : tlist) {
            tr.setIscheck(false);
        }
        adapter.setmData(tlist);
        lv_auditing.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auditing;
    }

    @Override
    protected void initView() {
        tvlist.get(0).setBackgroundResource(R.drawable.back_arrow);
        tvlist.get(1).setText("待审核动态");
        tvlist.get(2).setVisibility(View.GONE);
        // The adapter gets the handler so check changes reach mData as messages.
        adapter = new AuditingTrendsAdapter(this, handler);

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj holds the list position; what 0 means checked, 1 means unchecked.
            int position = (int) msg.obj;
            switch (msg.what) {
                //添加
                case 0:
                    mData.add(tlist.get(position));
                    // When every entry is selected the select-all icon shows as checked.
                    if (mData.size() == tlist.size()) {
                        iv_all.setImageResource(R.drawable.check_visit);
                    }
                    break;
                //删除
                case 1:
                    // Removes the first element equal to the entry; any uncheck turns the
                    // select-all icon off.
                    mData.remove(tlist.get(position));
                    iv_all.setImageResource(R.drawable.check_link);
                    break;
            }
        }
    };


    @Override
    protected void initListener() {

        iv_all.setOnClickListener((v) -> {
            for (CFS_JX_dynamic tr : tlist) {
                tr.setIscheck(true);
            }
            // A new list of all entries, so everything is sent on the next confirm.
            mData = new ArrayList<>();
            mData.addAll(tlist);
            adapter.setmData(tlist);
            adapter.notifyDataSetChanged();
            iv_all.setImageResource(R.drawable.check_visit);
        });

        btn_ok.setOnClickListener((v) -> {
            presenter.updateData();
        });

        lv_auditing.setOnItemClickListener((a, v, p, l) -> {
            t = tlist.get(p);
            startActivityForResult(new Intent(this, TrendsDetailActivity.class)
                    .putExtra("trends", t)
                    .putExtra("type", "动态审核"),1);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        tvlist.get(0).setOnClickListener((v) -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request code 1 is the detail screen; on success its entry is dropped so it is not sent
        // again.
        if (requestCode == 1){
            tlist.remove(t);
            mData.remove(t);
            adapter.setmData(tlist);
            adapter.notifyDataSetChanged();
            setResult(RESULT_OK);
        }
    }

    @Override
    public void showProgress() {
        dialog.show("正在批量上传..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String message) {
        ComApplicaUtil.show(message);
    }

    @Override
    public void success(String result) {
        // Only the exact string "true" counts as success; anything else keeps the list as it was.
        if (result.equals("true")) {
            tlist.removeAll(mData);
            setResult(RESULT_OK);
            if (tlist.size() > 0) {
                adapter.setmData(tlist);
                adapter.notifyDataSetChanged();
            } else {
                ComApplicaUtil.show("所有未审核动态已审核");
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        } else {
            ComApplicaUtil.show("上传审核结果失败,请重新上传");
        }
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> map = new HashMap<>();
        // Stamps each selected entry with status "1", the current account as reviewer and today's
        // date; with nothing selected an empty list is sent.
        for (CFS_JX_dynamic tr : mData) {
            tr.setCjd_status("1");
            tr.setCjd_reviewer(app.getUi_userAccount());
            tr.setCjd_r_date(format.format(new Date(System.currentTimeMillis())));
        }
        map.put("operate", "update");
        map.put("list", mData);
        return map;
    }
}
