/*
 * Statistics menu screen with a back button and three buttons. Each button starts
 * StatisticsBaseActivity with a "clickstr" extra naming the chosen mode: "静态信息", "隐患级别" or "隐患详情".
 * Everything happens in initView, since initNew and initData do nothing.
 */
package com.torvato.beidaihe.Statistics;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.List;

public class SelectStatisticsModeFragment extends MyBaseFragment {
    /*标题栏*/
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindViews({R.id.tv_title1, R.id.tv_title2})
    List<TextView> titles;
    @BindViews({R.id.btn_1, R.id.btn_2, R.id.btn_3})
    List<Button> btnlist;

    @Override
    protected void initNew() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_select_statistics_mode;
    }

    @Override
    protected void initView() {
        titles.get(0).setText("统计汇总");
        titles.get(1).setVisibility(View.GONE);
        // Back closes the host activity with a slide-right transition.
        ll_back.setOnClickListener(v -> {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // btnlist follows the order btn_1, btn_2, btn_3, so index 0 is the first button; each
        // button opens with a slide-left transition.
        btnlist.get(0).setOnClickListener(v->{
            startActivity(new Intent(getActivity(),StatisticsBaseActivity.class)
                    .putExtra("clickstr", "静态信息"));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        btnlist.get(1).setOnClickListener(v->{
            startActivity(new Intent(getActivity(),StatisticsBaseActivity.class)
                    .putExtra("clickstr", "隐患级别"));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        btnlist.get(2).setOnClickListener(v->{
            startActivity(new Intent(getActivity(),StatisticsBaseActivity.class)
                    .putExtra("clickstr", "隐患详情"));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }


}
