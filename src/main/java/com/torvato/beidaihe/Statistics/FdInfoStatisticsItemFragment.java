/*
 * Shows one page of fd statistics for the unit type given in the "type" argument. initNew creates
 * a GetFdInfoStatisticsDataPresenter bound to this view, and initData asks it to load. The
 * presenter obtains the type through getType and reports back through the progress, error and
 * showData methods here. showData treats the first list element as the total row: its unit count
 * fills the header, and the whole list goes to the adapter together with that count.
 */
package com.torvato.beidaihe.Statistics;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvato.beidaihe.Statistics.adapter.FdInfoStatisticsAdapter;
import com.torvato.beidaihe.Statistics.entity.FD_Info_Statistics;
import com.torvato.beidaihe.Statistics.presenter.GetFdInfoStatisticsDataPresenter;
import com.torvato.beidaihe.Statistics.view.IGetFdInfoStatisticsDataView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.List;

public class FdInfoStatisticsItemFragment extends MyBaseFragment implements IGetFdInfoStatisticsDataView {
    @BindView(R.id.tv_title1)
    TextView tv_num;
    @BindView(R.id.lv_statistics)
    ListView lv_statistics;
    @BindView(R.id.fresh_statistics)
    SwipeRefreshLayout fresh_statistics;

    private FdInfoStatisticsAdapter adapter;
    /**
     * Initialised but not read here; the total shown comes from the first list element.
     */
    private int unit_num = 0;
    private String unit_type;
    private GetFdInfoStatisticsDataPresenter presenter;

    @Override
    protected void initNew() {
        presenter = new GetFdInfoStatisticsDataPresenter(this);
        unit_type = getArguments().getString("type");
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_fd_info_statistics_item;
    }

    @Override
    protected void initView() {
        fresh_statistics.setColorSchemeResources(R.color.clickblue);
        // Pull-to-refresh is disabled, so the spinner only reflects loading started by the
        // presenter.
        fresh_statistics.setEnabled(false);
    }

    @Override
    public void showProgress() {
        // Posted to the view's queue so the spinner starts even if the layout has not finished
        // measuring yet.
        fresh_statistics.post(()->{
            fresh_statistics.setRefreshing(true);
        });
    }

    @Override
    public void hideProgress() {
        fresh_statistics.setRefreshing(false);
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public String getType() {
        return unit_type;
    }

    @Override
    public void showData(List<FD_Info_Statistics> list) {
        // Requires a non-empty list; an empty one makes get(0) throw IndexOutOfBoundsException.
        FD_Info_Statistics total = list.get(0);
        tv_num.setText(total.getUnit_num()+"");
        adapter = new FdInfoStatisticsAdapter(list, getActivity(), total.getUnit_num(), unit_type);
        lv_statistics.setAdapter(adapter);
    }
}
