/*
 * Shows the hazard records for one checkpoint, which the fragment receives in its arguments under
 * "cp". initNew reads the checkpoint and creates the presenter and adapter, with this fragment as
 * the presenter's view. initData starts the load. The view callbacks then toggle the progress bar,
 * fill the list, and supply the checkpoint uid as the query parameter. Tapping a row opens the
 * update screen with request code 1, and a successful return from it reloads the list.
 */
package com.torvato.patrol_new.equip_inspect.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_F_checkpoint;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.torvato.patrol_new.equip_inspect.activity.UpdateEquipDangerActivity;
import com.torvato.patrol_new.equip_inspect.adapter.EquipDangerAdapter;
import com.torvato.patrol_new.presenter.GetCFS_F_fdPresenter;
import com.torvato.patrol_new.view.IGetCFS_F_fdView;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 巡查点的火患列表
 */
public class CheckPointDangerFragment extends MyBaseFragment implements IGetCFS_F_fdView {
    /**
     * Filled in by CheckPointDangerFragment_ViewBinding from the inflated layout; null after
     * unbinding.
     */
    ListView lv_fd;
    ProgressBar pb_loading;
    private GetCFS_F_fdPresenter presenter;
    private EquipDangerAdapter adapter;
    /**
     * Source of the uid sent with every load, so the arguments must carry a "cp" entry before
     * getParams_2 runs.
     */
    private CFS_F_checkpoint cp;
    private Cfs119Class app;

    @Override
    protected void initNew() {
        // getArguments() must be non-null and hold a CFS_F_checkpoint under "cp"; the cast fails
        // on any other Serializable.
        cp= (CFS_F_checkpoint) getArguments().getSerializable("cp");
        presenter=new GetCFS_F_fdPresenter(this);
        adapter=new EquipDangerAdapter(getActivity());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Used for the first load; onActivityResult calls the same method to reload.
        presenter.showData();
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_checkpointdanger;
    }

    @Override
    public void showProgress() {
        // The list is hidden while loading and shown again in hideProgress, so the two views are
        // never visible together.
        pb_loading.setVisibility(View.VISIBLE);
        lv_fd.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        pb_loading.setVisibility(View.GONE);
        lv_fd.setVisibility(View.VISIBLE);
    }

    @Override
    public void showData(List<CFS_F_fd> list) {
        // The adapter is reattached on every load, so a reload replaces the rows rather than
        // adding to them.
        adapter.setmData(list);
        lv_fd.setAdapter(adapter);
        lv_fd.setVisibility(View.VISIBLE);
        // The listener captures this call's list, so position i indexes the same data the adapter
        // is showing.
        lv_fd.setOnItemClickListener((adapterView, view, i, l) -> {
            CFS_F_fd fd=list.get(i);
            // Request code 1 is the value onActivityResult checks for before reloading.
            startActivityForResult(new Intent(getActivity(), UpdateEquipDangerActivity.class)
                    .putExtra("fd",fd),1);
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String,Object>map=new HashMap<>();
        // The presenter queries by the checkpoint's uid.
        map.put("uid",cp.getUid());
        return map;
    }

    /**
     *覆写onActivityResult方法，更新fd
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed edit leaves the current list untouched; only RESULT_OK with
        // request code 1 triggers a reload.
        if(resultCode==Activity.RESULT_OK){
            switch (requestCode){
                case 1://更新火患
                    presenter.showData();
                    break;
            }
        }
    }

    @Override
    public void setError(String error) {

    }
}
