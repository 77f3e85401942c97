/*
 * Shows a list of user login statistics with a title bar and a back control, fetching rows through
 * GetLoginDataPresenter and rendering them with LoginDataAdapter. The presenter calls back into
 * this fragment through IGetLoginDataView to show or hide a loading dialog, report a connection
 * error or hand over the rows. presenter and adapter are created in initNew and must exist before
 * initData asks for data and before showData fills the list.
 */
package com.torvato.login_statistics;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.login_statistics.adapter.LoginDataAdapter;
import com.torvato.login_statistics.entity.Login_Data;
import com.torvato.login_statistics.presenter.GetLoginDataPresenter;
import com.torvato.login_statistics.view.IGetLoginDataView;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

public class LoginStatisticsFragment extends MyBaseFragment implements IGetLoginDataView {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.lv_login_statistics)
    ListView lv_login_statistics;
    @BindViews({R.id.tv_top_title,R.id.tv_top_title_right})
    List<TextView> titles;
    private LoginDataAdapter adapter;
    private Cfs119Class app=Cfs119Class.getInstance();
    private dialogUtil2 dialog;
    private GetLoginDataPresenter presenter;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_login_statistics;
    }

    @Override
    protected void initNew() {
        presenter=new GetLoginDataPresenter(this);
        adapter=new LoginDataAdapter(getActivity());
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        // titles follow the @BindViews order, so index 0 is tv_top_title and index 1 is
        // tv_top_title_right.
        titles.get(0).setText("用户登录统计");
        titles.get(1).setVisibility(View.GONE);
        ll_back.setOnClickListener((view)->{
            // The activity is finished first, then overridePendingTransition makes the exit use
            // the slide-right animations.
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void showProgress() {
        // Each call builds a fresh dialog, and hideProgress dismisses only the most recent one.
        dialog=new dialogUtil2(getActivity());
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError() {
        ComApplicaUtil.show("无法连接服务器..请稍后重试");
    }

    @Override
    public void showData(List<Login_Data> list) {
        // The adapter receives the list before it is attached, because getCount reads that list.
        adapter.setmData(list);
        lv_login_statistics.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // The presenter is told of the teardown before the fragment's own onDestroy runs.
        presenter.onDestroy();
        super.onDestroy();
    }
}
