/*
 * Lists the current company's inspection records. A swipe-refresh layout serves only as a loading
 * indicator. Tapping a record opens SocialUnitInspectDetailActivity with that record as the
 * "record" extra.
 */
package com.torvato.beidaihe.SocialUnit;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.torvato.beidaihe.SocialUnit.adapter.SocialUnitInspectRecordAdapter;
import com.torvato.beidaihe.SocialUnit.entity.SC_Inspect_Record;
import com.torvato.beidaihe.SocialUnit.presenter.GetSocialUnitInspectRecordPresenter;
import com.torvato.beidaihe.SocialUnit.view.IGetSocialUnitInspectRecordView;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.List;

import butterknife.BindView;

public class SocialUnitInspectRecordFragment extends MyBaseFragment implements IGetSocialUnitInspectRecordView {
    @BindView(R.id.fresh_record)
    SwipeRefreshLayout fresh_record;
    @BindView(R.id.lv_record)
    ListView lv_record;
    private Cfs119Class app = Cfs119Class.getInstance();
    private SocialUnitInspectRecordAdapter adapter;
    private GetSocialUnitInspectRecordPresenter presenter;

    @Override
    protected void initNew() {
        presenter=new GetSocialUnitInspectRecordPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    /**
     * Pull-to-refresh is disabled, so the spinner appears only through showProgress.
     */
    @Override
    protected void initView() {
        fresh_record.setColorSchemeResources(R.color.clickblue);
        fresh_record.setEnabled(false);
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_social_unit_inspect_record;
    }

    @Override
    public void showProgress() {
        // Posted so it runs after the layout has been laid out. hideProgress clears it directly.
        fresh_record.post(() -> fresh_record.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        fresh_record.setRefreshing(false);
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public void showData(List<SC_Inspect_Record> infos) {
        adapter = new SocialUnitInspectRecordAdapter(getActivity());
        adapter.setmData(infos);
        lv_record.setAdapter(adapter);
        // The listener closes over infos, so position i maps to the list passed to this call.
        lv_record.setOnItemClickListener((adapterView, view, i, l) -> {
            SC_Inspect_Record r = infos.get(i);
            startActivity(new Intent(getActivity(),SocialUnitInspectDetailActivity.class).putExtra("record",r));
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
    }

    @Override
    public String getCompanyCode() {
        // Company code from the shared app instance, which the presenter reads to choose whose
        // records to load.
        return app.getCi_companyCode();
    }
}
