/*
 * Lists a social unit's hidden-danger records for one year, page by page, opens a record's detail
 * screen on tap, and can text the unit a notice listing a record's items. GetHDPresenter fetches
 * pages using getHDParams; setHDList filters them into mData and showHDData binds mData, with
 * curPage and loadMore telling whether a page is appended or replaces the list. Handler message 0
 * from the adapter sets fd and asks GetFd_infosPresenter for the record's items, and showData then
 * opens a dialog whose send button builds and sends the notice. Returning from the detail screen
 * resets to page one and reloads.
 */
package com.torvato.beidaihe.FireInspection.fragment;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.telephony.SmsManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.torvato.beidaihe.FireInspection.activity.SocialUnitFdDetailActivity;
import com.torvato.beidaihe.FireInspection.adapter.ItemHDAdapter;
import com.torvato.beidaihe.FireInspection.entity.CFS_F_fdinfo;
import com.torvato.beidaihe.FireInspection.presenter.GetFd_infosPresenter;
import com.torvato.beidaihe.FireInspection.view.GetFd_infosView;
import com.torvato.beidaihe.HiddenDanger.presenter.GetHDPresenter;
import com.torvato.beidaihe.HiddenDanger.view.GetHdView;
import com.torvato.beidaihe.UnitEntry.entity.SocialUnit;
import com.torvato.beidaihe.entity.CFS_JX_fd;
import com.torvato.db.CFS_F_fdDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.customView.RefreshListView;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class SocialUnitDangerFragment extends MyBaseFragment implements GetFd_infosView, GetHdView, RefreshListView.OnRefreshOrLoadMoreListener {
    @BindView(R.id.pd_hd)
    ProgressBar pb_hd;
    @BindView(R.id.lv_hd)
    RefreshListView lv_hd;
    private GetHDPresenter presenter;
    private ItemHDAdapter adapter;
    private SocialUnit unit;
    private List<CFS_JX_fd> mData;
    private Cfs119Class app;
    /**
     * Query year as a string; initNew sets it once from the current date.
     */
    private String year;
    /**
     * One-based page number sent with each request; raised by loadMore and lowered again when that
     * page fails or comes back empty.
     */
    private int curPage = 1;
    /**
     * "more" while the last request appends a page; empty for a first or reloaded page.
     */
    private String loadMore = "";
    /**
     * Record whose notice is being prepared; getParams_2 passes it to the item request and sendSMS
     * reads its date, level and deadline.
     */
    private CFS_JX_fd fd;
    private CFS_F_fdDBManager db;
    private GetFd_infosPresenter iPresenter;
    private SmsManager smsManager;
    private PendingIntent paIntent;
    /**
     * Items of fd; their count and contents fill the SMS body.
     */
    private List<CFS_F_fdinfo> infos;
    private String type;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                fd = (CFS_JX_fd) msg.obj;
                iPresenter.showData();
            }
        }
    };

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        // For the account "bdh001" the query year is one earlier than the current year.
        if (app.getUi_userAccount().equals("bdh001"))
            calendar.add(Calendar.YEAR, -1);
        year = calendar.get(Calendar.YEAR) + "";
        presenter = new GetHDPresenter(this);
        iPresenter = new GetFd_infosPresenter(this);
        adapter = new ItemHDAdapter(getActivity(), handler);
        unit = (SocialUnit) getArguments().getSerializable("unit");
        db = new CFS_F_fdDBManager(getActivity());
        this.type = getArguments().getString("type");
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        lv_hd.setEnablePullRefresh(false);
        lv_hd.setOnRefreshOrLoadMoreListener(this);
        lv_hd.setEnablePullLoadMore(true);
        // Broadcast with an empty intent, passed as the sent-status intent for each text message.
        paIntent = PendingIntent.getBroadcast(getActivity(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        smsManager = SmsManager.getDefault();
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_itemhd;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void showHDProgress() {
        pb_hd.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHDProgress() {
        pb_hd.setVisibility(View.GONE);
        // Ends the list's load-more indicator once a request finishes, whether it succeeded or
        // failed.
        lv_hd.refreshOrLoadMoreFinish();
    }

    @Override
    public Map<String, Object> getHDParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("companyCode", unit.getCompanyCode());
        params.put("curPage", curPage);
        params.put("year", year);
        return params;
    }

    @Override
    public void setHDError(String errorMsg) {
        // A failed load-more undoes the page step, so the next attempt asks for the same page
        // again.
        if (loadMore.equals("more")) {
            curPage--;
        }
        ComApplicaUtil.show(errorMsg);
    }

    @Override
    public void setHDList(List<CFS_JX_fd> list) {
        if (loadMore.equals("more")) {
            // An empty page means the end; curPage goes back to the last page.
            if (list.size() > 0) {
                // Appended pages keep the same records as page one.
                for (CFS_JX_fd fd : list) {
                    if (isUnassignedOrMine(fd)) {
                        mData.add(fd);
                    }
                }
            } else {
                curPage--;
                ComApplicaUtil.show("数据已经到底了");
            }
        } else {
            // A first or reloaded page replaces the list instead of appending to it.
            mData = new ArrayList<>();
            for (CFS_JX_fd fd : list) {
                if (isUnassignedOrMine(fd)) {
                    mData.add(fd);
                }
            }
        }
    }

    /**
     * Records with no assignee or assigned to the current user are kept.
     */
    private boolean isUnassignedOrMine(CFS_JX_fd fd) {
        return fd.getFd_pf_person() == null || "".equals(fd.getFd_pf_person()) || fd.getFd_pf_person().equals(app.getUi_userName());
    }

    @Override
    public void showHDData(List<CFS_JX_fd> data) {
        lv_hd.setVisibility(View.VISIBLE);
        // Binds mData, filled by setHDList, rather than the data argument, so setHDList has to run
        // before this call.
        adapter.setmData(mData);
        if (loadMore.equals("more")) {
            // Appended pages only redraw the bound adapter; a fresh list is set as the adapter
            // again.
            adapter.notifyDataSetChanged();
        } else {
            lv_hd.setAdapter(adapter);
        }
        lv_hd.setOnItemClickListener((parent, view, position, id) -> {
            // Item positions are shifted by one, so row position 1 opens mData[0].
            CFS_JX_fd fd = mData.get(position - 1);
            Intent intent = new Intent(getActivity(), SocialUnitFdDetailActivity.class);
            intent.putExtra("danger", fd);
            intent.putExtra("unit", unit);
            if (this.type != null) {
                intent.putExtra("type", this.type);
            }
            // Any result from the detail screen comes back to onActivityResult, which reloads from
            // page one.
            startActivityForResult(intent, 2);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    public void loadMore() {
        loadMore = "more";
        // Example: from page 1 this asks for page 2; if page 2 is empty or fails, curPage returns
        // to 1.
        ++curPage;
        presenter.showData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every return resets paging and reloads, whatever the request or result code.
        curPage = 1;
        loadMore = "";
        presenter.showData();
    }

    @Override
    public void setError(String errorMsg) {
        ComApplicaUtil.show(errorMsg);
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> params = new HashMap<>();
        params.put("danger", fd);
        return params;
    }

    @Override
    public void showData(List<CFS_F_fdinfo> infos) {
        // Kept in a field because sendSMS runs later, from the dialog's send button.
        this.infos= infos;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_sms, null);
        final EditText edt_tel = (EditText) v.findViewById(R.id.edt_tel);
        // The phone number is prefilled from the unit's A7, and the cursor is placed at its
        // end.
        edt_tel.setText(unit.getA7());
        edt_tel.setSelection(edt_tel.getText().length());
        builder.setView(v);
        builder.setPositiveButton("发送", (dialog, which) -> {
            sendSMS(edt_tel);
            dialog.dismiss();
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        Display d = getActivity().getWindowManager().getDefaultDisplay();//获取屏幕宽、高用
        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // The dialog is widened to 95% of the screen width, e.g. 1080 pixels gives 1026.
        p.width = (int) (d.getWidth() * 0.95);
        alertDialog.getWindow().setAttributes(p);     //设置生效
    }

    /**
     * Builds a notice from fd's inspection date, item count, hazard level and deadline, then
     * numbers each item, e.g. "1.<content>;", and ends with the inspector's company short name and
     * user name.
     */
    private void sendSMS(EditText edt_tel) {
        StringBuilder sb = new StringBuilder();
        sb.append("我工作人员于");
        sb.append(fd.getFd_cj_date());
        sb.append("对你单位(场所)进行消防安全监督检查,");
        sb.append("发现你单位(场所)存在如下");
        sb.append(infos.size());
        sb.append("项消防安全隐患和违法行为，隐患等级为");
        sb.append(fd.getFd_level());
        sb.append("，现责令你单位(场所)于");
        sb.append(fd.getFd_zg_qx_time());
        sb.append("整改完毕:\n");
        for (int i = 0; i < infos.size(); i++) {
            sb.append((i + 1));
            sb.append(".");
            sb.append(infos.get(i).getCfd_content());
            sb.append(";\n");
        }
        sb.append("检查人:");
        sb.append(app.getCi_companySName());
        sb.append(" ");
        sb.append(app.getUi_userName());
        String msgs = sb.toString();
        // Texts longer than 70 characters are split by divideMessage and sent as parts; the list
        // holds a single sent intent.
        if (msgs.length() > 70) {
            ArrayList<String> msgList = smsManager.divideMessage(msgs);
            ArrayList<PendingIntent> listd = new ArrayList<>();
            listd.add(paIntent);
            smsManager.sendMultipartTextMessage(edt_tel.getText().toString(), null, msgList, listd, null);
        } else {
            smsManager.sendTextMessage(edt_tel.getText().toString(), null, sb.toString(), paIntent, null);
        }
        // Shown as soon as the send call returns, without waiting for the sent intent.
        ComApplicaUtil.show("短信已发送");
    }
}
