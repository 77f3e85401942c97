/*
 * Shows a screen whose only wired action is a button that opens QueryUnitByKeywordActivity;
 * initData and initNew do nothing.
 */
package com.cyvirix.Operation.fragment;

import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;

import com.cyvirix.Operation.activity.QueryUnitByKeywordActivity;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

public class OperationFragment extends MyBaseFragment {
    @BindView(R.id.btn_operate_unit_info)
    Button btn_operate_unit_info;


    @Override
    protected void initView() {

        btn_operate_unit_info.setOnClickListener((v)->{
            startActivity(new Intent(getActivity(), QueryUnitByKeywordActivity.class));
            // The transition has to be set right after startActivity so that push_left_in and
            // push_left_out apply to this launch.
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_operation;
    }

    @Override
    protected void initNew() {

    }
}
