/*
 * Lists a unit's hidden-danger records page by page and lets the inspector text a rectification
 * notice for one record. GetHDPresenter reads the query from getHDParams, then calls setHDList
 * followed by showHDData, and loadMore with curPage decides whether a page is appended or replaces
 * mData. The adapter posts a record to the handler, which stores it in fd and starts
 * GetFd_infosPresenter. Its showData result opens a dialog whose Send button builds the SMS from
 * fd and infos. Returning from the detail screen reloads from page 1.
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

import com.torvato.beidaihe.FireInspection.activity.InspectionDangerDetailActivity;
import com.torvato.beidaihe.FireInspection.adapter.ItemHDAdapter;
import com.torvato.beidaihe.FireInspection.entity.CFS_F_fdinfo;
import com.torvato.beidaihe.FireInspection.presenter.GetFd_infosPresenter;
import com.torvato.beidaihe.FireInspection.view.GetFd_infosView;
import com.torvato.beidaihe.HiddenDanger.presenter.GetHDPresenter;
import com.torvato.beidaihe.HiddenDanger.view.GetHdView;
import com.torvato.beidaihe.entity.CFS_JX_Unit;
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

public class ItemHDFragment extends MyBaseFragment implements GetFd_infosView, GetHdView, RefreshListView.OnRefreshOrLoadMoreListener {

    @BindView(R.id.lv_hd)
    RefreshListView lv_hd;
    @BindView(R.id.pd_hd)
    ProgressBar pb_hd;
    /**
     * Sent-status intent handed to SmsManager; it is created in initView, so sendSMS depends on
     * initView having run.
     */
    private PendingIntent paIntent;
    private SmsManager smsManager;

    private CFS_JX_Unit unit;
    private GetHDPresenter presenter;
    private GetFd_infosPresenter iPresenter;
    private ItemHDAdapter adapter;

    private CFS_F_fdDBManager db;
    private Cfs119Class app;

    private List<CFS_F_fdinfo> infos;
    private List<CFS_JX_fd> mData;

    /**
     * One-based page number sent as "curPage". It is raised before each load-more request and
     * stepped back when that request fails or returns nothing.
     */
    private int curPage = 1;
    private int pageSize = 15;
    /**
     * Holds "more" while an append is pending. Any other value makes the next result replace
     * mData.
     */
    private String loadMore = "";
    private String type;
    private String year;
    /**
     * Record chosen through the handler. It is read by getParams_2 and sendSMS, so it must be set
     * before the items dialog opens.
     */
    private CFS_JX_fd fd;


    // The adapter posts a danger record with what == 0 to load its items for the SMS dialog
    private Handler handler = new android.os.Handler() {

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
    protected int getlayoutId() {
        return R.layout.fragment_itemhd;
    }

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(System.currentTimeMillis()));
        // For this account the query year is one less than the current year, so a current year of
        // N is sent as N-1.
        if (app.getUi_userAccount().equals("demo001")) {
            cal.add(Calendar.YEAR, -1);
        }
        year = cal.get(Calendar.YEAR) + "";

        presenter = new GetHDPresenter(this);
        iPresenter = new GetFd_infosPresenter(this);
        adapter = new ItemHDAdapter(getActivity(), handler);
        // The arguments must hold "unit". It supplies the company code for the query, the phone
        // number in the dialog and an extra for the detail screen.
        unit = (CFS_JX_Unit) getArguments().getSerializable("unit");
        db = new CFS_F_fdDBManager(getActivity());

        type = getArguments().getString("type");

    }

    @Override
    protected void initData() {
        // The first load runs with loadMore empty, so its result replaces the list.
        presenter.showData();
    }

    @Override
    protected void initView() {
        // Only load-more is enabled on the list, which is why refresh() is left empty.
        lv_hd.setEnablePullRefresh(false);
        lv_hd.setOnRefreshOrLoadMoreListener(this);
        lv_hd.setEnablePullLoadMore(true);

        paIntent = PendingIntent.getBroadcast(getActivity(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        smsManager = SmsManager.getDefault();

    }

    @Override
    public void showHDProgress() {
        pb_hd.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHDProgress() {
        pb_hd.setVisibility(View.GONE);
        // This also ends the list's load-more state, so it is reset after both success and error.
        lv_hd.refreshOrLoadMoreFinish();
    }

    @Override
    public Map<String, Object> getHDParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("companyCode", unit.getCompanyCode());
        map.put("curPage", curPage);
        map.put("year", year);
        return map;
    }

    @Override
    public void setHDError(String str) {
        // Undoes the increment made in loadMore. If page 3 fails, curPage goes back to 2, and the
        // next load-more asks for page 3 again.
        if (loadMore.equals("more")) {
            curPage--;
        }
        ComApplicaUtil.show(str);
    }

    @Override
    public void setHDList(List<CFS_JX_fd> list) {
        // An empty page while loading more leaves mData unchanged, steps curPage back and shows
        // the end-of-data notice.
        if (loadMore.equals("more")) {
            if (list.size() > 0) {
                mData.addAll(list);
            } else {
                curPage--;
                ComApplicaUtil.show("数据已经到底了");
            }
        } else {
            // A fresh list replaces the old one on a first load or a reload.
            mData = new ArrayList<>();
            for (CFS_JX_fd fd : list) {
                mData.add(fd);
            }
        }
    }

    @Override
    public void showHDData(List<CFS_JX_fd> list) {
        lv_hd.setVisibility(View.VISIBLE);

        adapter.setmData(mData);
        // When appending, the adapter already attached is told that its data changed. Otherwise
        // the adapter is attached again with the new list.
        if (loadMore.equals("more")) {
            adapter.notifyDataSetChanged();
        } else {
            lv_hd.setAdapter(adapter);
        }
        // The listener is set again on every call. Subtracting one from the position gives the
        // index into mData.
        lv_hd.setOnItemClickListener((parent, view, position, id) -> {
            CFS_JX_fd danger = mData.get(position - 1);
            Intent intent = new Intent(getActivity(), InspectionDangerDetailActivity.class);
            intent.putExtra("danger", danger);
            intent.putExtra("unit", unit);

            if (type != null) {
                intent.putExtra("type", type);
            }

            // onActivityResult reloads whatever the request or result code.
            startActivityForResult(intent, 2);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    public void loadMore() {
        loadMore = "more";
        curPage++;
        presenter.showData();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any return resets paging to page 1 and clears loadMore, so the whole list is replaced.
        curPage = 1;
        loadMore = "";
        presenter.showData();
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> map = new HashMap<>();
        // The item presenter reads the selected record under the key "danger".
        map.put("danger", fd);
        return map;
    }

    @Override
    public void showData(List<CFS_F_fdinfo> list) {
        // These items are kept for sendSMS, which uses their count and their contents.
        infos = list;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_sms, null);
        EditText edt_tel = (EditText) v.findViewById(R.id.edt_tel);
        edt_tel.setText(unit.getCompanyTel());
        // The number is prefilled from the unit, with the cursor placed after its last character.
        edt_tel.setSelection(unit.getCompanyTel().length());
        builder.setView(v);
        builder.setPositiveButton("发送", (dialog, which) -> {
            sendSMS(edt_tel);
            dialog.dismiss();
        });

        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());

        // Because the dialog is not cancelable, only Send or Cancel can close it.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // The dialog width is set to 95% of the display width after show(). For example, a 1080 px
        // display gives 1026 px.
        p.width = (int) ((double) d.getWidth() * 0.95);
        dialog.getWindow().setAttributes(p);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Builds the notice from the inspection date, the item count, the level and the deadline, then
     * the numbered items, then the inspector's company short name and user name. It sends the text
     * to whatever number is in the edit field.
     */
    private void sendSMS(EditText edt_tel) {
        StringBuilder builder = new StringBuilder();
        builder.append("我工作人员于");
        builder.append(fd.getFd_cj_date());
        builder.append("对你单位(场所)进行消防安全监督检查,");
        builder.append("发现你单位(场所)存在如下");
        builder.append(infos.size());
        builder.append("项消防安全隐患和违法行为，隐患等级为");
        builder.append(fd.getFd_level());
        builder.append("，现责令你单位(场所)于");
        builder.append(fd.getFd_zg_qx_time());
        builder.append("整改完毕:\n");
        // Items are numbered from 1, and each line takes the form "1.content;" followed by a
        // newline.
        for (int i = 0; i < infos.size(); i++) {
            builder.append(i + 1);
            builder.append(".");
            builder.append(infos.get(i).getCfd_content());
            builder.append(";\n");
        }
        builder.append("检查人:");
        builder.append(app.getCi_companySName());
        builder.append(" ");
        builder.append(app.getUi_userName());
        String msg = builder.toString();
        // Texts longer than a single SMS are split and sent as a multipart message
        if (msg.length() > 70) {
            // divideMessage returns the parts. Only one sent intent is supplied for all of them.
            ArrayList<String> texts = smsManager.divideMessage(msg);
            ArrayList<PendingIntent> intentList = new ArrayList<PendingIntent>();
            intentList.add(paIntent);
            smsManager.sendMultipartTextMessage(edt_tel.getText().toString(), null, texts, intentList, null);
        } else {
            smsManager.sendTextMessage(edt_tel.getText().toString(), null, builder.toString(), paIntent, null);
        }

        // This notice appears as soon as the message is handed to SmsManager, not when sending or
        // delivery is confirmed.
        ComApplicaUtil.show("短信已发送");
    }

}
