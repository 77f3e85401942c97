/*
 * Shows the inspection cycles of one unit type in a pull-to-refresh list, and lets users whose
 * level is not "01" stop a cycle with a long press. It serves as the view for
 * GetInspectCyclePresenter, which loads the list, and for StopInspectCyclePresenter, which stops a
 * cycle; both call back here for progress, data and errors. The chosen cycle id is kept in a field
 * from the confirm dialog until the stop request, and a successful stop reloads the list.
 */
package com.cyvirix.bdh_2019.inspect.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.bdh_2019.inspect.adapter.InspectCycleAdapter;
import com.cyvirix.bdh_2019.inspect.entity.InspectCycle;
import com.cyvirix.bdh_2019.inspect.presenter.GetInspectCyclePresenter;
import com.cyvirix.bdh_2019.inspect.presenter.StopInspectCyclePresenter;
import com.cyvirix.bdh_2019.inspect.view.IGetInspectCycleView;
import com.cyvirix.bdh_2019.inspect.view.IStopInspectCycleView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InspectCycleListFragment extends MyBaseFragment implements IGetInspectCycleView, IStopInspectCycleView {
    @BindView(R.id.fresh)
    SwipeRefreshLayout fresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.textView124)
    TextView textView124;
    private String unit_type;
    private InspectCycleAdapter adapter;
    private GetInspectCyclePresenter presenter;
    private StopInspectCyclePresenter sPresenter;
    private String cycle_id;
    private dialogUtil2 dialog;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_inspect_cycle_list;
    }

    @Override
    protected void initNew() {
        presenter = new GetInspectCyclePresenter(this);
        sPresenter=new StopInspectCyclePresenter(this);
        unit_type = getArguments().getString("unit_type");
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fresh.setColorSchemeResources(R.color.blue1);
        fresh.setOnRefreshListener(() -> presenter.showData());
    }


    @Override
    public void showInspectCycleProgress() {
        // Queued with post() so that setRefreshing runs on the view's UI thread, even when it is
        // called during start-up.
        fresh.post(() -> fresh.setRefreshing(true));
    }

    @Override
    public void hideInspectCycleProgress() {
        fresh.setRefreshing(false);
    }

    @Override
    public void setInspectCycleError(String err) {
        ComApplicaUtil.show(err);
    }

    @Override
    public void showInspectCycleData(List<InspectCycle> list) {
        // A new adapter replaces the old one on each load, so every refresh rebuilds the whole
        // list.
        adapter = new InspectCycleAdapter(getActivity(), list);
        rv.setAdapter(adapter);
        // Users at level "01" get neither the long-press stop action nor textView124; every other
        // level gets both.
        if (!Cfs119Class.getInstance().getUi_userLevel().equals("01")) {
            adapter.setOnItemLongClickListener((position, view) -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("提示");
                // Asks whether to stop this inspection cycle, noting that the cycle itself is not
                // deleted.
                builder.setMessage("是否终止此巡检周期?(周期不会被删除)");
                builder.setPositiveButton("确定", (dialogInterface, i) -> {
                    // cycle_id must be stored before sPresenter.showData(), because that call
                    // reads it at once through stopInspectCycleParams().
                    cycle_id = list.get(position).getId();
                    sPresenter.showData();
                    dialogInterface.dismiss();
                });
                builder.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
                final AlertDialog dialog = builder.create();
                dialog.show();
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                // Set after show(). For example, 0.95 of a 1080-pixel display width gives a
                // 1026-pixel dialog.
                params.width = (int) (display.getWidth() * 0.95);
                dialog.getWindow().setAttributes(params);
            });
            textView124.setVisibility(View.VISIBLE);
        } else {
            textView124.setVisibility(View.GONE);
        }
    }

    @Override
    public String getUnitType() {
        return unit_type;
    }

    @Override
    public void showStopInspectCycleProgress() {
        // A new dialog is made for each stop request, and hideStopInspectCycleProgress dismisses
        // that latest one.
        dialog=new dialogUtil2(getActivity());
        dialog.show("正在终止");
    }

    @Override
    public void hideStopInspectCycleProgress() {
        dialog.dismiss();
    }

    @Override
    public void setStopInspectCycleError(String err) {
        ComApplicaUtil.show(err);
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message code 0 reloads the list; other codes are ignored.
            if (msg.what == 0) {
                presenter.showData();
            }
        }
    };
    @Override
    public void showStopInspectCycleResult(String result) {
        // The reply text is not shown; success shows "cycle stopped" and reloads the list.
        ComApplicaUtil.show("周期已停止");
        presenter.showData();
    }

    @Override
    public Map<String, String> stopInspectCycleParams() {
        Map<String,String> params=new HashMap<>();
        // Carries the id picked in the confirm dialog under the key "cycle_id".
        params.put("cycle_id",cycle_id);
        return params;
    }
}
