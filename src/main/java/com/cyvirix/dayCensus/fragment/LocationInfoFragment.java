/*
 * Shows the census's location rows in a vertical list. initNew takes the DayCensus from the
 * arguments and builds the adapter over its ilist, which must be non-null. initView then gives the
 * RecyclerView a linear layout manager and that adapter.
 */
package com.cyvirix.dayCensus.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cyvirix.dayCensus.adapter.LocationInfoAdapter;
import com.cyvirix.dayCensus.entity.DayCensus;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import butterknife.BindView;

public class LocationInfoFragment extends MyBaseFragment {

    private DayCensus census;
    private LocationInfoAdapter adapter;

    @BindView(R.id.rv_location_info)
    RecyclerView rv_location_info;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_location_info;
    }

    @Override
    protected void initNew() {
        census = (DayCensus) getArguments().getSerializable("census");
        adapter = new LocationInfoAdapter(getActivity(),census.getIlist());
    }

    @Override
    protected void initView() {
        // Without a layout manager the RecyclerView would lay out no rows.
        rv_location_info.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_location_info.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }
}
