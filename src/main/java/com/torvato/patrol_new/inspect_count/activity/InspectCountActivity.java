/*
 * Loads patrol statistics through GetCFS_equip_countPresenter and lists them, with one
 * EquipCountAdapter row per CFS_F_collect. Results come back through the IGetCFS_equip_countView
 * callbacks: showProgress and hideProgress drive a loading dialog, setError shows a message, and
 * showData hands the list to the adapter. initNew must run before initData, since initData uses
 * the presenter that initNew creates.
 */
package com.torvato.patrol_new.inspect_count.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.patrol_new.entity.CFS_F_collect;
import com.torvato.patrol_new.inspect_count.adapter.EquipCountAdapter;
import com.torvato.patrol_new.presenter.GetCFS_equip_countPresenter;
import com.torvato.patrol_new.view.IGetCFS_equip_countView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.List;

public class InspectCountActivity extends MyBaseActivity implements IGetCFS_equip_countView{

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    /**
     * Order matters here: index 0 is the title text and index 1 is the right-hand text, which
     * initView hides.
     */
    @BindViews({R.id.custom_title,R.id.custom_tv_right})
    List<TextView> titles;
    @BindView(R.id.lv_count)
    ListView lv_count;
    private GetCFS_equip_countPresenter presenter;
    private dialogUtil2 dialog;
    private EquipCountAdapter adapter;
    private List<CFS_F_collect> mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspect_count;
    }

    @Override
    protected void initNew() {
        presenter = new GetCFS_equip_countPresenter(this);
        dialog = new dialogUtil2(this);
        adapter = new EquipCountAdapter(this);
    }

    @Override
    protected void initData() {
         presenter.showData();
    }

    @Override
    protected void initView() {
        titles.get(0).setText("巡查统计");
        titles.get(1).setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        // Back closes the screen with a slide-right transition. overridePendingTransition is
        // called after finish so that it applies to this exit.
        ll_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }

    @Override
    public void showProgress() {
        dialog.show("正在加载..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showData(List<CFS_F_collect> dataList) {
        // The data is set before the adapter is attached, because attaching makes the ListView
        // call getCount, which reads mData.
        adapter.setmData(dataList);
        lv_count.setAdapter(adapter);
    }
}
