/*
 * Lists a unit's inspection check records page by page, with pull-to-load-more on and
 * pull-to-refresh off. Each loadMore() moves curPage forward and asks GetCheckRecordPresenter for
 * data again. getParams supplies the company code and page, setList appends to or replaces mData,
 * and showData binds mData to the list. setError moves the page back so a failed page can be asked
 * for again.
 */
package com.torvato.beidaihe.FireInspection.fragment;

import android.view.View;
import android.widget.ProgressBar;

import com.torvato.beidaihe.FireInspection.adapter.CheckRecordAdapter;
import com.torvato.beidaihe.FireInspection.presenter.GetCheckRecordPresenter;
import com.torvato.beidaihe.FireInspection.view.IGetCheckRecordView;
import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.torvato.beidaihe.entity.CFS_JXcheck_List;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.customView.RefreshListView;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckRecordFragment extends MyBaseFragment implements IGetCheckRecordView, RefreshListView.OnRefreshOrLoadMoreListener {

    ProgressBar pb_checkrecord;
    RefreshListView lv_checkrecord;

    private CheckRecordAdapter adapter;
    private GetCheckRecordPresenter presenter;
    private CFS_JX_Unit unit;
    private String companyCpde;
    private int curPage = 1;//加载数据页码
    /**
     * Empty until the first loadMore(), after which it stays "more" for the fragment's life,
     * because nothing in this class resets it.
     */
    private String loadMore = "";
    private List<CFS_JXcheck_List> mData = new ArrayList<>();

    @Override
    protected void initNew() {
        adapter = new CheckRecordAdapter(getActivity());
        presenter = new GetCheckRecordPresenter(this);
        unit = (CFS_JX_Unit) getArguments().getSerializable("unit");
        companyCpde = getArguments().getString("companycode");
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_checkrecord;
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        lv_checkrecord.setEnablePullLoadMore(true);
        lv_checkrecord.setOnRefreshOrLoadMoreListener(this);
        lv_checkrecord.setEnablePullRefresh(false);
    }

    @Override
    public void showProgress() {
        pb_checkrecord.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pb_checkrecord.setVisibility(View.GONE);
        lv_checkrecord.refreshOrLoadMoreFinish();
    }

    @Override
    public void setError(String msg) {
        // Undoes the step from loadMore(): if loading page 3 fails, curPage goes back to 2, and
        // the next load-more asks for page 3 again.
        if (loadMore.equals("more") && curPage > 1) {
            curPage--;
        }
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showData(List<CFS_JXcheck_List> list) {
        lv_checkrecord.setVisibility(View.VISIBLE);
        // Binds mData, the list setList filled, rather than this method's own list argument.
        adapter.setmData(mData);
        // A next page only refreshes the list, so it keeps its scroll position.
        if (loadMore.equals("more")) {
            adapter.notifyDataSetChanged();
        } else {
            lv_checkrecord.setAdapter(adapter);
        }
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        if (unit != null) {
            params.put("companyCode", unit.getCompanyCode());
        }
        // The "companycode" argument is put second, so when it and the unit are both present the
        // argument's code replaces the unit's.
        if (companyCpde != null) {
            params.put("companyCode", companyCpde);
        }
        params.put("curPage", curPage);
        return params;
    }

    @Override
    public void setList(List<CFS_JXcheck_List> list) {
        if (loadMore.equals("more")) {
            // Later pages are added to the end; the first load swaps in the list it receives.
            mData.addAll(list);
        } else {
            mData = list;
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {
        curPage++;
        loadMore = "more";
        presenter.showData();
    }
}
