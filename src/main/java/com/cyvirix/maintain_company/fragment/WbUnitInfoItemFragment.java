/*
 * Lists unit records for one date range and opens that unit's alarm list when a row is tapped. The
 * fragment reads startDate, endDate and a display date from its arguments, and exposes the range
 * to the presenter through getParams_2. It gets progress, errors and data back through the view
 * interface. The left and right arrows load nothing themselves; they post messages to the hosting
 * WbUnitInfoActivity's handler, which decides what follows.
 */
package com.cyvirix.maintain_company.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirix.maintain_company.activity.WbUnitAlarmInfoActivity;
import com.cyvirix.maintain_company.activity.WbUnitInfoActivity;
import com.cyvirix.maintain_company.adapter.WbUnitAdapter;
import com.cyvirix.maintain_company.entity.Wb_UnitInfo;
import com.cyvirix.maintain_company.presenter.GetWbUnitInfoPresenter;
import com.cyvirix.maintain_company.view.IGetWbUnifIntoView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;

public class WbUnitInfoItemFragment extends MyBaseFragment implements IGetWbUnifIntoView {
    @BindView(R.id.fresh)
    SwipeRefreshLayout fresh;
    @BindView(R.id.lv)
    ListView lv;
    private GetWbUnitInfoPresenter presenter;
    private String startDate, endDate;
    /**
     * Set by casting the host, so the fragment must be attached to a WbUnitInfoActivity or initNew
     * throws ClassCastException.
     */
    private WbUnitInfoActivity activity;
    private WbUnitAdapter adapter;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.rl_date)
    RelativeLayout rl_date;
    @BindViews({R.id.iv_left, R.id.iv_right})
    List<ImageView> ivlist;
    private String date;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_wb_unit_info_item;
    }

    @Override
    protected void initView() {
        // date is assigned in initNew, so the label shows it only if initNew has already run;
        // otherwise the text is set to null.
        tv_date.setText(date);
        // Message 0 is sent for the left arrow and 1 for the right, matching the order in which
        // ivlist is bound.
        ivlist.get(0).setOnClickListener(v -> {
            activity.handler.sendEmptyMessage(0);
        });
        ivlist.get(1).setOnClickListener(v -> {
            activity.handler.sendEmptyMessage(1);
        });
    }

    @Override
    protected void initNew() {
        activity = (WbUnitInfoActivity) getActivity();
        startDate = getArguments().getString("startDate");
        endDate = getArguments().getString("endDate");
        date = getArguments().getString("date");
        presenter = new GetWbUnitInfoPresenter(this);
    }

    /**
     * Exposes the date argument to callers outside the fragment; it is null until initNew runs.
     */
    public String getDate() {
        return date;
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    public void showProgress() {
        fresh.post(() -> fresh.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        fresh.setRefreshing(false);
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showData(final List<Wb_UnitInfo> data) {
        adapter = new WbUnitAdapter(getActivity(), data);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((dialog, view, position, id) -> {
            // The whole Wb_UnitInfo goes into the intent along with the display date. No filtering
            // happens here, so position indexes data directly.
            startActivity(new Intent(getActivity(), WbUnitAlarmInfoActivity.class)
            .putExtra("info",data.get(position))
                    .putExtra("date", date)
            );
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    public Map<String, String> getParams_2() {
        Map<String, String> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        return map;
    }
}
