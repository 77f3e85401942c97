/*
 * Draws one statistics page as a pie chart through ChartUtil; the bar chart is set up but kept
 * hidden. Data arrives on the public handler and is stored in mData. It is drawn at once only if
 * the page is visible and piechart is bound. When the page later becomes visible, the stored data
 * is drawn after a 500 ms delay.
 */
package com.torvato.mession.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.util.ChartUtil;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

public class TaskStatisticsItemFragment extends MyBaseFragment {

    @BindView(R.id.piechart)
    PieChart piechart;
    @BindView(R.id.barchart)
    BarChart barchart;

    private List<Map<String,Object>> mData;

    /**
     * A Handler made without a looper uses the looper of the thread that creates the fragment.
     * TaskStatisticsFragment creates the pages in its initNew.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                mData = (List<Map<String, Object>>) msg.obj;
                // piechart is null before binding. An off-screen page reports false here, so its
                // data waits in mData until it becomes visible.
                if (getUserVisibleHint() && piechart != null) {
                    ChartUtil.getPieChartData(mData,piechart);
                }
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            // The delayed draw runs whether or not data has arrived, passing whatever mData and
            // piechart hold at that moment.
            handler.postDelayed(() -> ChartUtil.getPieChartData(mData,piechart),500);

        }
    }

    @Override
    protected void initNew() {

    }

    @Override
    protected void initData() {
        piechart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                int i = (int) entry.getData();

            }

            @Override
            public void onNothingSelected() {

            }
        });

    }

    @Override
    protected void initView() {
        ChartUtil.initPieChart(piechart,true);
        ChartUtil.initBarChart(barchart,true);
        // Only the pie chart is shown; the bar chart is set up and then hidden.
        barchart.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_task_statistics_item;
    }
}
