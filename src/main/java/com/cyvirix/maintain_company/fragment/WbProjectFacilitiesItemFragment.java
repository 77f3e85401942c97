/*
 * Shows one fire facility of a project. The facility passed in the arguments supplies the
 * manufacturer and version text, and GetWbProjectFacilitiesPresenter loads the facility types
 * shown in the list. The presenter reads its request values through getParams_2 and delivers
 * results to showData or errors to setError; the progress callbacks do nothing here.
 */
package com.cyvirix.maintain_company.fragment;

import android.widget.ListView;
import android.widget.TextView;

import com.cyvirix.maintain_company.adapter.CFS_WB_Facilities_TypeAdapter;
import com.cyvirix.maintain_company.entity.CFS_WB_Fire_Facilities;
import com.cyvirix.maintain_company.presenter.GetWbProjectFacilitiesPresenter;
import com.cyvirix.maintain_company.view.IGetWbProjectFacilitiesView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;

public class WbProjectFacilitiesItemFragment extends MyBaseFragment implements IGetWbProjectFacilitiesView{
    private String project_id;
    private GetWbProjectFacilitiesPresenter presenter;
    private CFS_WB_Fire_Facilities f;
    @BindView(R.id.lv)
    ListView lv;

    /**
     * tvlist.get(0) holds the manufacturer and tvlist.get(1) the version number, following the ID
     * order given here.
     */
    @BindViews({R.id.tv_1, R.id.tv_2})
    List<TextView> tvlist;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_wb_project_facilities;
    }

    @Override
    protected void initNew() {
        project_id = getArguments().getString("project_id");
        presenter = new GetWbProjectFacilitiesPresenter(this);
        // The facility must be in the arguments under this key, because initView and getParams_2
        // both read it without checks.
        f = (CFS_WB_Fire_Facilities) getArguments().getSerializable("CFS_WB_Fire_Facilities");
    }

    @Override
    protected void initView() {
        tvlist.get(0).setText(f.getManufactor());
        tvlist.get(1).setText(f.getVersion_Num());
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.error(msg);
    }

    /**
     * The request parameters pair the facility's fire id with the project id from the arguments.
     */
    @Override
    public Map<String, String> getParams_2() {
        Map<String, String> params = new HashMap<>();
        params.put("fire_id", f.getFire_Id());
        params.put("project_id", project_id);
        return params;
    }

    @Override
    public void showData(Map<String, Object> map) {
        // An empty map leaves the list as it was; otherwise the value under CFS_WB_Facilities_Type
        // is cast to a raw List and shown.
        if (map.size() > 0) {
            List list = (List) map.get("CFS_WB_Facilities_Type");
            CFS_WB_Facilities_TypeAdapter adapter = new CFS_WB_Facilities_TypeAdapter(getActivity(), list);
            lv.setAdapter(adapter);
        }
    }
}
