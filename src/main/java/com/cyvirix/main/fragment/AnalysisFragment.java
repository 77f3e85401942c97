/*
 * Shows daily trend pages in a ViewPager. It starts with two TrendItemFragment pages, the last day
 * of the previous month followed by today, and selects today. When the user swipes to the first
 * page, it prepends a page for the last day of the month before that page's month and rebuilds the
 * adapter, so paging left steps back one month at a time. The handler moves the pager back one
 * page on message 0 and forward one page on message 1.
 */
package com.cyvirix.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cyvirix.statistics.fragment.TrendItemFragment;
import com.cyvirix.util.view.HomePageAdapter;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AnalysisFragment extends MyBaseFragment{
	ViewPager vp;
	private HomePageAdapter adapter;
	private ArrayList<Fragment> flist = new ArrayList<>();
	/**
	 * Scratch calendar for the date arithmetic; it is replaced with a new instance on each
	 * prepend.
	 */
	private Calendar dayCalendar=Calendar.getInstance();
	/**
	 * A message other than 0 or 1 reselects the current page.
	 */
	public Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int num = 0;
			num=vp.getCurrentItem();
			switch (msg.what) {
			case 0:
				num--;
				break;
			case 1:
				num++;
				break;
			}
			vp.setCurrentItem(num);
		};
	};
	@Override
	protected void initNew() {
		dayCalendar.setTime(new Date(System.currentTimeMillis()));
		TrendItemFragment fragment=new TrendItemFragment();
		Bundle bundle=new Bundle();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String date=sdf.format(dayCalendar.getTime());
		bundle.putString("date",date );
		bundle.putString("date_type", "日");
		fragment.setArguments(bundle);

		// Formatting with a fixed "01" day and parsing again moves the date to the 1st of its
		// month; subtracting one day then gives the previous month's last day.
		try {
			Date start_date=new SimpleDateFormat("yyyy-MM-dd").parse(date);
			String start_date_str=new SimpleDateFormat("yyyy-MM-01").format(start_date);
			start_date=new SimpleDateFormat("yyyy-MM-dd").parse(start_date_str);
			dayCalendar.setTime(start_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Calendar.add rolls back into the previous year when the 1st is in January.
		dayCalendar.add(Calendar.DAY_OF_YEAR, -1);

		TrendItemFragment fragment1=new TrendItemFragment();
		Bundle bundle1=new Bundle();
		SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd");
		String date1=sdf1.format(dayCalendar.getTime());
		bundle1.putString("date",date1);
		bundle1.putString("date_type","日");
		fragment1.setArguments(bundle1);
		// Older page first and today second, so today is index 1, the last page.
		flist.add(fragment1);
		flist.add(fragment);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		adapter=new HomePageAdapter(getActivity(), getChildFragmentManager(), flist);
		vp.setAdapter(adapter);
		vp.setCurrentItem(flist.size()-1);

		vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Only reaching the first page extends the list.
				if(position==0){
					TrendItemFragment itemFragment =(TrendItemFragment) flist.get(position);
					// Expects the page's date as yyyy-MM-dd; if parsing fails, dayCalendar stays
					// at the current time and the new page is yesterday.
					String date=itemFragment.getDate();
					dayCalendar=Calendar.getInstance();
					try {
						Date start_date=new SimpleDateFormat("yyyy-MM-dd").parse(date);
						String start_date_str=new SimpleDateFormat("yyyy-MM-01").format(start_date);
						start_date=new SimpleDateFormat("yyyy-MM-dd").parse(start_date_str);
						dayCalendar.setTime(start_date);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					dayCalendar.add(Calendar.DAY_OF_YEAR, -1);
					ArrayList<Fragment> new_list=new ArrayList<Fragment>();
					Bundle bundle=new Bundle();
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					String next_date=sdf.format(dayCalendar.getTime());
					bundle.putString("date", next_date);
					bundle.putString("date_type", "日");
					TrendItemFragment fragment=new TrendItemFragment();
					fragment.setArguments(bundle);
					new_list.add(fragment);
					new_list.addAll(flist);
					// The old pages follow the new one, and a new adapter is built over the new
					// list.
					flist=new_list;
					adapter=new HomePageAdapter(getActivity(), getChildFragmentManager(), flist);
					vp.setAdapter(adapter);
					// Index 1 is the page the user was on before the prepend, so the view stays
					// put and the new older page sits to its left.
					vp.setCurrentItem(1);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}

			@Override
			public void onPageScrollStateChanged(int arg0) {}
		});
	}

	@Override
	protected int getlayoutId() {
		return R.layout.fragment_analysis;
	}

}
