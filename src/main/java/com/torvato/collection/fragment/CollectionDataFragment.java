/*
 * Shows daily collection records in a list under three date tabs. initNew builds the presenter and
 * adapter, and initData asks the presenter to load. The presenter calls showData back on the main
 * thread; showData labels the tabs and hands the first day's rows to the adapter. Tab clicks then
 * swap the adapter's rows to the chosen day and recolour the tabs so the selected one is blue.
 * Load errors appear as a message, and progress is not displayed.
 */
package com.torvato.collection.fragment;

import android.widget.ListView;
import android.widget.TextView;

import com.torvato.collection.adapter.CollectionDataAdapter;
import com.torvato.collection.entity.CollectionData;
import com.torvato.collection.presenter.GetCollectionDataPresenter;
import com.torvato.collection.view.IGetCollectionDataView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

public class CollectionDataFragment extends MyBaseFragment implements IGetCollectionDataView{
    @BindView(R.id.lv_collection)
    ListView lv_collection;
    /**
     * Index order follows the id order, so index 0 is the first day's tab and matches list index
     * 0.
     */
    @BindViews({R.id.tv_date1,R.id.tv_date2,R.id.tv_date3})
    List<TextView> tvlist;
    private CollectionDataAdapter adapter;
    /**
     * Every day received so far, in arrival order; tab i shows list.get(i).
     */
    private List<CollectionData> list=new ArrayList<>();
    /**
     * Starts as an empty list, so showData still passes a list to the adapter when no day has
     * arrived.
     */
    private List<CollectionData.DateCollectionData> mData=new ArrayList<>();
    private GetCollectionDataPresenter presenter;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_collectiondata;
    }

    @Override
    protected void initNew() {
        // initData, showData and the click listeners all use these two objects, so they are built
        // here.
        presenter=new GetCollectionDataPresenter(this);
        adapter=new CollectionDataAdapter(getActivity());
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        // Before any click, the first tab is coloured as selected, matching showData's choice of
        // day 0.
        tvlist.get(0).setTextColor(getResources().getColor(R.color.collection_blue));
        tvlist.get(1).setTextColor(getResources().getColor(R.color.collection_black));
        tvlist.get(2).setTextColor(getResources().getColor(R.color.collection_black));

        // Each tab highlights itself, resets the other two and swaps in its day's rows. It
        // does nothing until list holds an entry at that index.
        tvlist.get(0).setOnClickListener(view -> {
            if (list.size() < 1) return;
            tvlist.get(0).setTextColor(getResources().getColor(R.color.collection_blue));
            tvlist.get(1).setTextColor(getResources().getColor(R.color.collection_black));
            tvlist.get(2).setTextColor(getResources().getColor(R.color.collection_black));
            mData=list.get(0).getDlist();
            adapter.setmData(mData);
            adapter.notifyDataSetChanged();
        });
        tvlist.get(1).setOnClickListener(view -> {
            if (list.size() < 2) return;
            tvlist.get(1).setTextColor(getResources().getColor(R.color.collection_blue));
            tvlist.get(0).setTextColor(getResources().getColor(R.color.collection_black));
            tvlist.get(2).setTextColor(getResources().getColor(R.color.collection_black));
            mData=list.get(1).getDlist();
            adapter.setmData(mData);
            adapter.notifyDataSetChanged();
        });
        tvlist.get(2).setOnClickListener(view -> {
            if (list.size() < 3) return;
            tvlist.get(2).setTextColor(getResources().getColor(R.color.collection_blue));
            tvlist.get(1).setTextColor(getResources().getColor(R.color.collection_black));
            tvlist.get(0).setTextColor(getResources().getColor(R.color.collection_black));
            mData=list.get(2).getDlist();
            adapter.setmData(mData);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showData(List<CollectionData> list) {
        // Appends to what is already held. At least three days are expected, one per tab; fewer
        // leaves the remaining tabs unlabelled.
        this.list.addAll(list);
        if (this.list.size() > 0) tvlist.get(0).setText(this.list.get(0).getCd_date());
        if (this.list.size() > 1) tvlist.get(1).setText(this.list.get(1).getCd_date());
        if (this.list.size() > 2) tvlist.get(2).setText(this.list.get(2).getCd_date());
        // When no day has arrived, mData keeps its previous rows, which start out empty.
        if (this.list.size() > 0) mData=this.list.get(0).getDlist();
        adapter.setmData(mData);
        // The adapter is attached here rather than in initView, so the list stays empty until the
        // first result.
        lv_collection.setAdapter(adapter);
    }
}
