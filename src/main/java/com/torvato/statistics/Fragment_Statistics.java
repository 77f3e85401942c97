/*
 * Loads fault statistics for a date range and shows them twice: the first ten rows as a bar chart
 * and every row in a swipe-menu list. queryType picks the mode. In "支队" mode, tapping a row
 * switches to "联网单位" mode for that unit's UserAutoID. In "支队" mode a swipe action also opens an
 * edit window whose text is sent as a notification. GetNodeStatisticsPresenter reads getParmas and
 * answers through showData or setError. SendNotificationPresenter reads getSendParams and answers
 * through sendResult. Both presenters are created in initNew, and each presenter.showData call in
 * the other methods relies on that field being set.
 */
package com.torvato.statistics;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.statistics.adapter.NodeStatisticsAdapter;
import com.torvato.statistics.presenter.GetNodeStatisticsPresenter;
import com.torvato.statistics.presenter.SendNotificationPresenter;
import com.torvato.statistics.view.IGetNodeStatisticsView;
import com.torvato.statistics.view.ISendNotificationView;
import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.Gson;
import com.util.ChartUtil;
import com.util.ComApplicaUtil;
import com.util.base.DateSelectFragment;
import com.util.customView.swipemenulistview.SwipeMenuCreator;
import com.util.customView.swipemenulistview.SwipeMenuItem;
import com.util.customView.swipemenulistview.SwipeMenuListView;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：联网单位故障统计
 */

public class Fragment_Statistics extends DateSelectFragment implements IGetNodeStatisticsView, ISendNotificationView {

    /**
     * Injected by Fragment_Statistics_ViewBinding and set back to null on unbind.
     */
    LinearLayout ll_back;
    BarChart bar_statistics;
    SwipeMenuListView lv_statistics;

    // 查询的开始结束时间
    private String startDate = "";
    /**
     * Both hold "yyyy-MM-dd HH:mm:ss" text. The swipe handler cuts the first 10 characters as the
     * date, so each must start with a full date.
     */
    private String endDate = "";

    // 查询的类型: 支队/联网单位
    private String queryType = "";

    /**
     * The list currently on screen. Row clicks and swipe actions index it by position, so it must
     * stay the same list the adapter was given.
     */
    private List<Map<String, Object>> mData;

    private GetNodeStatisticsPresenter presenter;

    private dialogUtil2 dialog;
    List<TextView> titles;
    List<LinearLayout> lilist;
    /**
     * Sent by getParmas. It is empty for the top-level "支队" query and holds a row's UserAutoID
     * after a drill-down.
     */
    private String companyCode = ""; // 支队查询时,记录的联网单位单击后的联网单位ID
    private List<Map<String, Object>> mData_top10 = new ArrayList<>();

    // 发送通知弹框的内容
    private String content = "";

    /**
     * Set from the swiped row, then sent as "companyCode" by getSendParams. It is kept separate
     * from the companyCode field.
     */
    private String userautoid = ""; //被通知联网单位的UserAutoID

    private SendNotificationPresenter nPresenter; //发送通知

    private Cfs119Class app = Cfs119Class.getInstance(); //登录信息

    @Override
    protected void baseOnClick(String startDay, String endDay, int i) {
        // 返回的日期是yyyy-MM-dd格式,这里要拼接成想要的导入格式
        startDate = startDay + " 00:00:00";
        endDate = endDay + " 23:59:59";
        presenter.showData();
    }

    @Override
    public void popupWindowAction(String message) {//框中内容点击发送后的回调
        // Replaces the generated text with what the user edited, so getSendParams sends the edited
        // version.
        this.content = message;
        nPresenter.send();
    }

    @Override
    protected void initView() {
        super.initView();
        ChartUtil.initBarChart(bar_statistics, true);
        titles.get(0).setText("统计汇总");
        titles.get(1).setText("支队");
        // Returns to the top-level query. It clears companyCode so that getParmas no longer
        // filters to one unit.
        titles.get(1).setOnClickListener(v -> {// 点击切换到支队查询
            queryType = "支队";
            companyCode = "";
            presenter.showData();
        });
        lv_statistics.setOnItemClickListener((parent, view, position, id) -> {
            // Drill-down only works from "支队" mode. The second title is shown so the user can come
            // back, and showData hides it again in "支队" mode.
            if (queryType.equals("支队")) {
                titles.get(1).setVisibility(View.VISIBLE);
                queryType = "联网单位";
                companyCode = mData.get(position).get("UserAutoID").toString();
                presenter.showData();
            }
        });
        ll_back.setOnClickListener(v -> {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new java.util.Date(System.currentTimeMillis()));
        // The default range is the whole of yesterday. Both bounds are formatted from the same
        // calendar value.
        calendar.add(Calendar.DAY_OF_MONTH, -1);  //设置为前1天
        startDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00:00";
        endDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59:59";
        presenter.showData();
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_statistics_tj;
    }

    @Override
    protected void initNew() {
        super.initNew();
        presenter = new GetNodeStatisticsPresenter(this);
        nPresenter = new SendNotificationPresenter(this);
        // Login levels other than these two leave queryType empty. Both showData and the adapter
        // then use their non-"支队" layout.
        if (Cfs119Class.getInstance().getCi_companyTypeLevel().equals("支队")) {
            queryType = "支队";
        } else if (Cfs119Class.getInstance().getCi_companyTypeLevel().equals("私营企业")) {
            queryType = "联网单位";
        }
    }

    @Override
    public void showProgress() {
        // A new dialog is created on each call. hideProgress dismisses whichever dialog was
        // created last.
        dialog = new dialogUtil2(getActivity());
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
        lv_statistics.setVisibility(View.GONE);
        bar_statistics.setVisibility(View.GONE);
        lilist.get(0).setVisibility(View.GONE);
        lilist.get(1).setVisibility(View.GONE);
    }

    @Override
    public Map<String, Object> getParmas() {
        Map<String, Object> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("companyCode", companyCode);
        return map;
    }

    @Override
    public void showData(List<Map<String, Object>> mData) {
        lv_statistics.setVisibility(View.VISIBLE);
        bar_statistics.setVisibility(View.VISIBLE);
        this.mData = mData;
        // Resource colors are boxed one by one into the Integer[] that setBarChartData receives.
        int[] colors_int = getResources().getIntArray(R.array.colors_node_statistics);
        Integer[] colors = new Integer[colors_int.length];
        for (int i = 0; i < colors_int.length; i++) {
            colors[i] = colors_int[i];
        }
        mData_top10 = new ArrayList<>();
        // 取前10条数据给图表加载
        for (int i = 0; i < (mData.size() < 10 ? mData.size() : 10); i++) {
            mData_top10.add(mData.get(i));
        }
        List<String> xVals = new ArrayList<>();
        List<Float> yVals = new ArrayList<>();
        // In "支队" mode, bars are labelled by ShortName and header row 0 is shown.
        if (queryType.equals("支队")) {
            titles.get(1).setVisibility(View.GONE);
            List<Float> yVals_fault = new ArrayList<>();
            List<Float> yVals_false = new ArrayList<>();
            for (Map<String, Object> map : mData_top10) {
                xVals.add(map.get("ShortName").toString());
                // Each row's "num" value must parse as a float.
                yVals.add(Float.parseFloat(map.get("num").toString()));
            }
            lilist.get(0).setVisibility(View.VISIBLE);
            lilist.get(1).setVisibility(View.GONE);
        } else {
            // In other modes, bars are labelled by Node_ID and header row 1 is shown.
            for (Map<String, Object> map : mData_top10) {
                xVals.add(map.get("Node_ID").toString());
                yVals.add(Float.parseFloat(map.get("num").toString()));
            }
            lilist.get(0).setVisibility(View.GONE);
            lilist.get(1).setVisibility(View.VISIBLE);
        }
        ChartUtil.setBarChartData(xVals, yVals, colors, bar_statistics);

        // The "通知" swipe action exists only in "支队" mode. Passing null removes it after a
        // drill-down.
        if (queryType.equals("支队")) {
            SwipeMenuCreator creator = menu -> {
                SwipeMenuItem openItem = new SwipeMenuItem(getActivity());
                openItem.setBackground(R.color.red);
                openItem.setWidth(dp2px(80));
                openItem.setTitle("通知");
                openItem.setTitleSize(16);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);
            };
            lv_statistics.setMenuCreator(creator);

            lv_statistics.setOnMenuItemClickListener((position, menu, index) -> {
                userautoid = mData.get(position).get("UserAutoID").toString();
                // substring(0, 10) of "yyyy-MM-dd 00:00:00" keeps only the date part.
                String start = startDate.substring(0, 10);
                String end = endDate.substring(0, 10);
                // The default message is built from the row's ShortName, its "fault" and "false"
                // counts, and the query dates. The user can still edit it before it is sent.
                content = mData.get(position).get("ShortName").toString() + "于" + start + "至" + end + "产生故障" + mData.get(position).get("fault").toString() + "条,误报" + mData.get(position).get("false").toString() + "条,请查明原因";
                showEditWindow(content, "发送通知");
                return false;
            });
        } else {
            lv_statistics.setMenuCreator(null);
        }
        // 给listview加载数据
        lv_statistics.setAdapter(new NodeStatisticsAdapter(getActivity(), mData, queryType));
    }

    private int dp2px(int dp) {
        // Converts density-independent pixels to pixels. For example, 80 dp at density 2.0 gives
        // 160 px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public void showSendProgress() {
        dialog = new dialogUtil2(getActivity());
        dialog.show("正在发送..");
    }

    @Override
    public void hideSendProgress() {
        dialog.dismiss();
    }

    @Override
    public void setSendError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void sendResult(String msg) {
        // Only "true", "false" and "empty" show a message; any other reply shows nothing.
        switch (msg) {
            case "true":
                ComApplicaUtil.show("发送成功");
                break;
            case "false":
                ComApplicaUtil.show("发送失败,请重试");
                break;
            case "empty":
                ComApplicaUtil.show("该联网单位没有手机APP账号,发送失败");
                break;
        }
    }

    @Override
    public String getSendParams() {
        // Serialized with Gson into one JSON string. The sender's company name and account come
        // from the login singleton.
        Map<String, Object> map = new HashMap<>();
        map.put("companyCode", userautoid);
        map.put("companyName", app.getCi_companySName());
        map.put("userAccount", app.getUi_userAccount());
        map.put("title", "消防通知");
        map.put("content", content);
        Gson gson = new Gson();
        return gson.toJson(map);
    }

}
