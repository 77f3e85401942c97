/*
 * Shows counts of all, offline and online collectors and opens a status list for each group. The
 * presenter loads the statuses and shows a loading dialog, which it dismisses on either a result
 * or an error. showData then splits the statuses by state and writes the three counts. Each panel
 * starts CollectionStatusActivity with its matching list as a Serializable extra.
 */
package com.torvato.collection.fragment;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.collection.activity.CollectionStatusActivity;
import com.torvato.collection.entity.CollectionStatus;
import com.torvato.collection.presenter.GetCollectionStatusPresenter;
import com.torvato.collection.view.IGetCollectionStatusView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

public class CollectionStateFragment extends MyBaseFragment implements IGetCollectionStatusView {
    @BindView(R.id.rl_state)
    RelativeLayout rl_state;
    /**
     * Index 0 holds the total, index 1 the offline count and index 2 the online count.
     */
    @BindViews({R.id.tv_num,R.id.tv_num_cut,R.id.tv_num_run})
    List<TextView> tvlist;
    /**
     * Indices line up with tvlist: all, offline, online.
     */
    @BindViews({R.id.ll_all,R.id.ll_offline,R.id.ll_online})
    List<LinearLayout> lilist;
    private ArrayList<CollectionStatus> mData=new ArrayList<>();
    private ArrayList<CollectionStatus> mData_online=new ArrayList<>();
    private ArrayList<CollectionStatus> mData_offline=new ArrayList<>();
    /**
     * run counts online entries and cut counts offline ones.
     */
    private int run=0,cut=0;
    private GetCollectionStatusPresenter presenter;
    private dialogUtil2 dialog;
    @Override
    protected int getlayoutId() {
        return R.layout.fragment_collectionstate;
    }

    @Override
    protected void initNew() {
        presenter=new GetCollectionStatusPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        lilist.get(0).setOnClickListener(view -> {
            // The intent gets the list as it is at click time, so a click before data arrives
            // sends an empty list.
            startActivity(new Intent(getActivity(), CollectionStatusActivity.class).putExtra("list",mData));
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
        lilist.get(1).setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), CollectionStatusActivity.class).putExtra("list",mData_offline));
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
        lilist.get(2).setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), CollectionStatusActivity.class).putExtra("list",mData_online));
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
    }

    @Override
    public void showProgress() {
        dialog=new dialogUtil2(getActivity());
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        // Dismisses the dialog that showProgress created; the presenter calls showProgress on
        // subscribe, before any hideProgress call.
        dialog.dismiss();
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showData(List<CollectionStatus> list) {
        mData.addAll(list);
        for (CollectionStatus c:mData){
            // Only an exact match of this state literal counts as online; every other value goes
            // to offline. cs_state must be non-null, since equals is called on it.
            if (c.getCs_state().equals("连接")){
                mData_online.add(c);
                run++;
            }else {
                mData_offline.add(c);
                cut++;
            }
        }
        tvlist.get(0).setText(mData.size()+"");
        tvlist.get(1).setText(cut+"");
        tvlist.get(2).setText(run+"");
    }
}
