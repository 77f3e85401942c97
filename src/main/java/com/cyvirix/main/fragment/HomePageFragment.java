/*
 * Home dashboard that fetches a list of HomePageData through GetHomePageDataPresenter and fills
 * the bound title, value and unit text views. Both initData and pull-to-refresh call
 * presenter.showData. The presenter answers through this fragment's view methods: showProgress and
 * hideProgress drive the refresh spinner, and setError shows a message. showData fills the text
 * and sets click listeners that open LocationAlarmInfoActivity with the user's level and an
 * alarm-type filter.
 */
package com.cyvirix.main.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.main.activity.LocationAlarmInfoActivity;
import com.cyvirix.main.entity.HomePageData;
import com.cyvirix.main.presenter.GetHomePageDataPresenter;
import com.cyvirix.main.view.IGetHomePageDataView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.util.List;

public class HomePageFragment extends MyBaseFragment implements
        IGetHomePageDataView,SwipeRefreshLayout.OnRefreshListener {
    SwipeRefreshLayout fresh;
	List<TextView> titles,values,units;
	List<ImageView> icons;
	List<LinearLayout> lilist;
	List<RelativeLayout> rllist;
	/**
	 * Created in initNew; initData and onRefresh call it.
	 */
	private GetHomePageDataPresenter presenter;

	private Cfs119Class app = Cfs119Class.getInstance();

	@Override
	protected void initNew() {
		presenter = new GetHomePageDataPresenter(this);
	}

	@Override
	protected void initData() {
		presenter.showData();
	}

	@Override
	protected void initView() {
		fresh.setColorSchemeResources(R.color.clickblue);
		fresh.setOnRefreshListener(this);
		// Loads font.ttf from the app assets. Indices 0, 5, 6, 7 and 8 are value1 and value6 to
		// value9, the same numbers as the bound unit views.
		Typeface typeFace =Typeface.createFromAsset(getActivity().getAssets(),"font.ttf");
		values.get(0).setTypeface(typeFace);
		values.get(5).setTypeface(typeFace);
		values.get(6).setTypeface(typeFace);
		values.get(7).setTypeface(typeFace);
		values.get(8).setTypeface(typeFace);
	}

	@Override
	public void showProgress() {
		// Posted to the view's queue so the spinner is started after pending layout instead of
		// immediately.
		fresh.post(()->fresh.setRefreshing(true));
	}

	@Override
	public void hideProgress() {
		fresh.setRefreshing(false);
	}

	@Override
	public void showData(List<HomePageData> dataList) {
        // Text is filled only for one fixed company level string; for any other level the views
        // keep their layout text.
        if(app.getCi_companyTypeLevel().equals("总队")){
            int j = 0;
            // Item i goes to title and value view i, so at most 13 items fit. j advances only for
            // items with a non-empty unit, so the k-th such item fills the k-th unit view, up to
            // 5.
            for (int i = 0; i < dataList.size(); i++) {
                HomePageData data = dataList.get(i);
                titles.get(i).setText(data.getTitle());
                values.get(i).setText(data.getValue());
                if (data.getUnit() != null && !"".equals(data.getUnit())) {
                    units.get(j).setText(data.getUnit());
                    j++;
                }
            }
		}

		// These listeners are set again on every showData call, replacing the earlier ones. An
		// empty alarm_type is passed for the first value.
		values.get(0).setOnClickListener(v->{
			startActivity(new Intent(getActivity(), LocationAlarmInfoActivity.class).putExtra("level",app.getCi_companyTypeLevel()).putExtra("alarm_type",""));
			getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
		});
		// Each of the four rows opens the same list with a different alarm-type filter string.
		lilist.get(0).setOnClickListener(v->{
				startActivity(new Intent(getActivity(), LocationAlarmInfoActivity.class)
						.putExtra("level",app.getCi_companyTypeLevel()).putExtra("alarm_type","真实火警"));
			getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
		});
		lilist.get(1).setOnClickListener(v->{
				startActivity(new Intent(getActivity(), LocationAlarmInfoActivity.class)
						.putExtra("level",app.getCi_companyTypeLevel()).putExtra("alarm_type","未处理火警"));
			getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
		});
		lilist.get(2).setOnClickListener(v->{
                startActivity(new Intent(getActivity(), LocationAlarmInfoActivity.class)
                        .putExtra("level",app.getCi_companyTypeLevel()).putExtra("alarm_type","误报"));
                getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
        lilist.get(3).setOnClickListener(v->{
            startActivity(new Intent(getActivity(), LocationAlarmInfoActivity.class)
                    .putExtra("level",app.getCi_companyTypeLevel()).putExtra("alarm_type","故障"));
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });

        rllist.get(1).setOnClickListener(v->{
        });
	}

	@Override
	public void setError() {
		// Shown for any failure the presenter reports through setError.
		ComApplicaUtil.show("服务器开小差了,请稍后重试");
	}

	@Override
	public void onRefresh() {
		presenter.showData();
	}

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_homepage;
    }

}
