/*
 * Shows one period of alarm statistics as a list. It reads a date type and a yyyy-MM-dd date from
 * its arguments, asks GetAnalysisDataPresenter for rows using the parameters from getParmas, and
 * hands the returned AlarmStatistics rows to a new adapter. The presenter drives the spinner
 * through showProgress and hideProgress. The two arrow images only forward messages 0 and 1 to the
 * parent NewStatisticsFragment's handler.
 */
package com.cyvirix.statistics.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.main.fragment.NewStatisticsFragment;
import com.cyvirix.statistics.adapter.AlarmStatisticsAdapter;
import com.cyvirix.statistics.entity.AlarmStatistics;
import com.cyvirix.statistics.presenter.GetAnalysisDataPresenter;
import com.cyvirix.statistics.view.IGetAnalysisDataView;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlarmStatisitcsItemFragment extends MyBaseFragment implements IGetAnalysisDataView {
    ListView lv;
    SwipeRefreshLayout fresh;
    TextView tv_date;
    List<ImageView> ivlist;

    private GetAnalysisDataPresenter presenter;

    private AlarmStatisticsAdapter adapter;

    private String date_type;

    private String date;

    public String getDate() {
        return date;
    }

    private NewStatisticsFragment f;

    @Override
    protected void initNew() {

        // The cast throws ClassCastException unless this fragment is nested in a
        // NewStatisticsFragment.
        f = (NewStatisticsFragment) getParentFragment();

        // Arguments must be set before this runs, because initView and getParmas both read
        // date_type and date later.
        date_type = getArguments().getString("date_type");

        date = getArguments().getString("date");

        presenter = new GetAnalysisDataPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        fresh.setColorSchemeResources(R.color.clickblue);

        // Pull-to-refresh is turned off, so the spinner appears only when the presenter calls
        // showProgress.
        fresh.setEnabled(false);

        try {
            Date s = new SimpleDateFormat("yyyy-MM-dd").parse(date);

            // Type 日 gives a month heading such as 3月, and any other type gives a year heading; if
            // the date does not parse, the heading stays unset.
            if (date_type.equals("日")) {
                tv_date.setText(new SimpleDateFormat("M月").format(s) + " 告警统计");
            } else {
                tv_date.setText(new SimpleDateFormat("yyyy年").format(s) + " 告警统计");
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        ivlist.get(0).setOnClickListener((l) -> f.handler.sendEmptyMessage(0));
        ivlist.get(1).setOnClickListener((l) -> f.handler.sendEmptyMessage(1));

    }


    @Override
    protected int getlayoutId() {
        return R.layout.fragment_alarm_statistics;
    }

    @Override
   public void showProgress() {
        // Posted to the view's message queue rather than applied at once.
        fresh.post(() -> fresh.setRefreshing(true));
    }

    @Override
   public void hideProgress() {
        fresh.post(() ->  fresh.setRefreshing(false));
    }

    @Override
    public void setError(String msg) {

    }

    @Override
    public void showData(List<AlarmStatistics> s) {
        // A new adapter is built for every result, so new data replaces the old rows instead of
        // adding to them.
        adapter = new AlarmStatisticsAdapter(getActivity(), s);
        lv.setAdapter(adapter);
    }

    @Override
    public Map<String, String> getParmas() {
        Map<String, String> map = new HashMap<>();
        map.put("date_type", date_type);
        map.put("date", date);
        map.put("companyCode", Cfs119Class.getInstance().getCi_companyCode());
        return map;
    }
}
