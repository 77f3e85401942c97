/*
 * Shows alarm counts per period as a horizontally scrolling column chart, with summary labels and
 * a detail list for the selected period. The presenter loads a batch of periods for the fields
 * returned by getParams. showData prepends each batch to mData, and generateData rebuilds the
 * whole chart. Scrolling the chart to its left edge sets date to the earliest period and requests
 * the batch before it. Posting a message to handler switches alarm_type and restarts from today's
 * date. The flags first, flag and fresh coordinate these paths.
 */
package com.cyvirix.main.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyvirix.main.adapter.LocationAlarmInfoAdapter;
import com.cyvirix.main.entity.LocationAlarmInfo;
import com.cyvirix.main.presenter.GetLocationALarmInfoPresenter;
import com.cyvirix.main.view.IGetLocationALarmInfoView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.listener.ViewportChangeListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;

public class LocationAlarmInfoFragment extends MyBaseFragment implements IGetLocationALarmInfoView {
    ColumnChartView bar;
    TextView tv_alarm_date;
    TextView tv_alarm_num;
    ListView lv;
    ScrollView scroll;
    List<TextView> titles;
    List<TextView> values;
    List<TextView> lv_titles;
    private GetLocationALarmInfoPresenter presenter;
    /**
     * level picks the label set used in freshUI. date_type picks how the period date is formatted
     * there.
     */
    private String level = "";//级别
    private String name = "";
    private String date_type = "";//日周月年
    /**
     * The anchor date sent with each request. It starts as today and moves back to the earliest
     * loaded period's date_value on each left-edge load.
     */
    private String date = "";//日期
    private String alarm_type = "";
    /**
     * Today's date, kept so that an alarm-type switch can restart from it.
     */
    private String first_date="";
    private List<LocationAlarmInfo> mData = new ArrayList<>();
    /**
     * Set once a left-edge load is requested, so further viewport changes do not send duplicates
     * until generateData clears it.
     */
    private boolean flag = false;
    /**
     * The size of the most recently received batch. generateData uses it to scroll the chart to
     * the seam between new and old columns.
     */
    private int position = 0;
    private LocationAlarmInfoAdapter adapter;
    /**
     * True until the first batch arrives, and again after an alarm-type switch. It controls both
     * the scroll hiding and the initial freshUI call.
     */
    private boolean first = true;
    /**
     * Set by an alarm-type switch so the rebuilt chart's initial viewport cannot trigger a
     * left-edge load. It is cleared 1 s after generateData.
     */
    private boolean fresh = false;
    @Override
    protected void initNew() {
        presenter = new GetLocationALarmInfoPresenter(this);
        // getArguments is dereferenced directly, so this fragment must be created with an
        // arguments bundle.
        level = getArguments().getString("level");
        alarm_type = getArguments().getString("alarm_type");
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        first_date = date;
        date_type = getArguments().getString("date_type");
        name = getArguments().getString("name");
    }
    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),
                "font.ttf");
        tv_alarm_num.setTypeface(typeface);
        values.get(0).setTypeface(typeface);
        values.get(1).setTypeface(typeface);
        // The chart stays hidden until generateData has data to show.
        bar.setVisibility(View.GONE);
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_location_alarm_info;
    }

    @Override
    public void showProgress() {
        // Only the first load hides the content. Later left-edge loads keep the chart on screen.
        if(first){
            scroll.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProgress() {
        scroll.setVisibility(View.VISIBLE);
    }

    @Override
    public void setError() {
        ComApplicaUtil.show("服务器开小差了,请稍后重试");
    }

    @Override
    public void showData(List<LocationAlarmInfo> entity) {
        // The new batch goes in front of the existing data. For example, 7 loaded periods plus a
        // batch of 7 gives 14, with the new ones at indices 0–6.
        List<LocationAlarmInfo> list_temp = new ArrayList<>();
        list_temp.addAll(entity);
        list_temp.addAll(mData);
        position = entity.size();
        mData = list_temp;
        // On a first load, the summary shows the last element, the right-most column.
        if (first && !mData.isEmpty()) {
            freshUI(mData.size() - 1);
        }
        first = false;
        generateData(mData);
    }

    /**
     * Fills the labels, total and detail list from the period at the given mData index. It is
     * called with a column index when a bar is tapped.
     */
    private void freshUI(int position) {
        LocationAlarmInfo entity = mData.get(position);
        switch (level) {
            case "总队":
                titles.get(0).setText("涉及辖区");
                titles.get(1).setText("涉及单位");
                lv_titles.get(0).setText("辖区名称");
                lv_titles.get(1).setText("告警数量");
                values.get(0).setText(entity.getLocation_num() + "");
                values.get(1).setText(entity.getUnit_num() + "");
                break;
            case "支队":
                titles.get(0).setText("涉及单位");
                values.get(0).setText(entity.getUnit_num() + "");
                titles.get(1).setVisibility(View.GONE);
                values.get(1).setVisibility(View.GONE);
                lv_titles.get(0).setText("单位名称");
                lv_titles.get(1).setText("告警数量");
                break;
            // This level leaves the labels as the layout defines them. Any level not listed in the
            // switch does the same.
            case "维保公司":
                break;
            case "运维单位":
                titles.get(0).setText("涉及辖区");
                titles.get(1).setText("涉及单位");
                values.get(0).setText(entity.getLocation_num() + "");
                values.get(1).setText(entity.getUnit_num() + "");
                lv_titles.get(0).setText("辖区名称");
                lv_titles.get(1).setText("告警数量");
                break;
            case "私营企业":
                titles.get(0).setText("涉及探测器");
                titles.get(1).setVisibility(View.GONE);
                values.get(1).setVisibility(View.GONE);
                lv_titles.get(0).setText("探测器名称");
                lv_titles.get(1).setText("告警数量");
                break;
        }

        tv_alarm_num.setText(entity.getAlarm_num() + "");

        switch (date_type) {
            case "日":
                try {
                    // Daily dates arrive as "M/d" and are reformatted. If parsing fails, the
                    // previous date text stays in place.
                    Date parse = new SimpleDateFormat("M/d").parse(entity.getDate());
                    String date = new SimpleDateFormat("M月d日").format(parse);
                    tv_alarm_date.setText(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
            case "周":
                tv_alarm_date.setText(entity.getDate());
                break;
            case "月":
                tv_alarm_date.setText(entity.getDate());
                break;
            case "年":
                tv_alarm_date.setText(entity.getDate());
                break;
        }

        // A new adapter is created for each selection, built from that period's detail list.
        adapter = new LocationAlarmInfoAdapter(getActivity(), entity.getList());
        lv.setAdapter(adapter);
    }
    /**
     * Rebuilds the chart from scratch, with one single-value column per period and x labels on the
     * top axis. It also reinstalls the scroll and tap listeners.
     */
    private void generateData(List<LocationAlarmInfo> entity) {
        List<Column> columns = new ArrayList<Column>();
        for (int j = 0; j < entity.size(); j++) {
            List<SubcolumnValue> values = new ArrayList<SubcolumnValue>();
            // This loop runs exactly once, so each column has one subcolumn holding alarm_num.
            for (int i = 0; i < 1; ++i) {
                SubcolumnValue s;
                s = new SubcolumnValue(entity.get(j).getAlarm_num(), Color.parseColor("#59ca91"));
                values.add(s);
            }
            Column column = new Column(values);
            column.setFormatter(null);
            column.setHasLabels(true);
            columns.add(column);
        }

        Axis axis1 = new Axis();
        List<AxisValue> xValues = new ArrayList<AxisValue>();
        for (int i = 0; i < entity.size(); i++) {
            xValues.add(new AxisValue(i).setLabel(entity.get(i).getDate()));
        }
        axis1.setValues(xValues);
        axis1.setHasLines(true);
        axis1.setHasSeparationLine(false);
        axis1.setName("");

        // The second axis is configured here but never attached to the chart data.
        Axis axis2 = new Axis().setHasLines(false);
        axis2.setName("");
        axis2.hasLines();
        axis2.setTextColor(Color.BLACK);
        axis2.setHasSeparationLine(false);


        ColumnChartData data = new ColumnChartData(columns);

        data.setFillRatio(0.5f);
        data.setAxisXTop(axis1);
        data.setStacked(false);
        // Allows zooming up to the number of columns, but zooming is switched off just below, so
        // only horizontal scrolling is active.
        bar.setMaxZoom(entity.size());
        bar.setZoomType(ZoomType.HORIZONTAL);
        bar.setZoomEnabled(false);
        bar.setScrollEnabled(true);
        bar.setInteractive(true);

        bar.setColumnChartData(data);

        // Shows the last seven columns. The top is 1.25 times the maximum viewport height, leaving
        // headroom above the labels. With 14 periods, left is 7 and right is 14.
        Viewport port = new Viewport(entity.size() - 7, bar.getMaximumViewport().height() * 1.25f, entity.size(), 0);
        bar.setCurrentViewport(port);

        // Scrolls so that the first newly prepended columns come into view. With position 7, the
        // chart moves to 4.
        bar.moveTo(position - 3, 0.0f);
        bar.setVisibility(View.VISIBLE);


        // Re-arms the left-edge trigger now that the new batch has been drawn.
        flag = false;

        bar.setViewportChangeListener(new ViewportChangeListener() {
            @Override
            public void onViewportChanged(Viewport newViewport) {
                // scrolled to the left edge: load the earlier period
                if (!flag && newViewport.left == -0.5f && !fresh) {
                    // A left value of -0.5 is treated as the left edge.
                    flag = true;
                    // The next request is anchored on the earliest loaded period, so the presenter
                    // returns the batch before it.
                    date = entity.get(0).getDate_value();
                    presenter.showData();
                }
            }
        });

        bar.setOnValueTouchListener(new ColumnChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {
                // Selecting a column shows that period's summary, because column indexes match
                // mData indexes.
                freshUI(columnIndex);
            }

            @Override
            public void onValueDeselected() {

            }
        });
        // Lifts the fresh guard 1 s after the rebuild, so a viewport change during that time
        // cannot start a left-edge load.
        handler.postDelayed(()->{
            fresh = false;
        },1000);

    }
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("level", level);
        params.put("name", name);
        params.put("date_type", date_type);
        params.put("date", date);
        params.put("alarm_type", alarm_type);
        return params;
    }

    /**
     * The message's obj becomes the new alarm_type. All paging state is reset, the data is cleared
     * and the load starts again from today.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            alarm_type = msg.obj.toString();
            first = true;
            flag = false;
            fresh = true;
            date = first_date;
            // Clearing mData stops the next batch from being prepended to data for the old alarm
            // type.
            mData = new ArrayList<>();
            if (presenter != null) {
                presenter.showData();
            }

        }
    };
}
