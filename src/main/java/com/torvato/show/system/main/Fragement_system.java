/*
 * Builds a screen with a scrollable tab bar over a ViewPager of nine SystemItemFragment pages.
 * Each page gets a "title" argument from 1 to 9 and is labelled by the matching entry of names.
 * onCreateView runs the setup once the layout is inflated. onClick routes taps: the menu view
 * closes the host activity with a slide-out animation, while other ids pick a page and toggle the
 * footer1 bar. Destroying the fragment sets the shared CustomViewAbove.mEnabled flag back to true.
 */
package com.torvato.show.system.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.jiance.gaojing.adapter.ViewPagerAdapter;
import com.torvato.main.entity.Cfs119Class;
import com.util.slidingmenuutil.CustomViewAbove;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class Fragement_system extends Fragment implements View.OnClickListener{
	/**
	 * Host activity kept from onAttach; the txt_back case finishes it.
	 */
	Activity activity;
	private TabLayout system_tab;
	private Cfs119Class app;
	private ViewPager mPager;
	private View rootView;
	private TextView txtfiretitle;
	private TextView txt_items;
	private LinearLayout footer1;
	private List<Fragment> listViews;// Tab页面列表
	/**
	 * Tab labels in page order: names[i] labels the page whose title argument is i + 1.
	 */
	private String names[]={"智慧消防","消防物联网","消防安全管理","平安校园",
			"CFS小微场所","火灾报警","消防水系统","电气火灾","消防设施RFID"};
	private TextView tv_show_menu;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity=activity;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflating with a null parent means layout_* attributes on the layout's root are not
		// applied against the container.
		rootView = inflater.inflate(R.layout.fragment_system, null);
		// Setup order is the app singleton, then the title bar views, then the pager. All of them
		// read rootView, so they must follow the inflate.
		initNew();
		initView();
		initData();
		return rootView;
	}

	private void initNew() {
		app = Cfs119Class.getInstance();
	}

	private void initView() {
		footer1=(LinearLayout) rootView.findViewById(R.id.footer1);
		txtfiretitle = (TextView) rootView.findViewById(R.id.txtfiretitle);
		txtfiretitle.setText("CFS-119示例公司系统展示");
		txt_items = (TextView) rootView.findViewById(R.id.tx_share_1);
		txt_items.setVisibility(View.GONE);
	}

	private void initData() {
		InitViewPager();
	}
	/**
	 * 初始化ViewPager
	 */
	private void InitViewPager() {
		tv_show_menu= (TextView) rootView.findViewById(R.id.tv_oa_show_menu);
		tv_show_menu.setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
		// Within this class, this is the only view registered with onClick.
		tv_show_menu.setOnClickListener(this);
		system_tab= (TabLayout) rootView.findViewById(R.id.system_tab);
		mPager = (ViewPager) rootView.findViewById(R.id.vPager);
		listViews = new ArrayList<>();
		// Each page is a separate SystemItemFragment whose "title" argument, 1 to 9, is its only
		// distinguishing input here. The list order must match names.
		SystemItemFragment itemFragment=new SystemItemFragment();
		Bundle bundle=new Bundle();
		bundle.putInt("title",1);
		itemFragment.setArguments(bundle);
		SystemItemFragment itemFragment2=new SystemItemFragment();
		Bundle bundle2=new Bundle();
		bundle2.putInt("title",2);
		itemFragment2.setArguments(bundle2);
		SystemItemFragment itemFragment3=new SystemItemFragment();
		Bundle bundle3=new Bundle();
		bundle3.putInt("title",3);
		itemFragment3.setArguments(bundle3);

		SystemItemFragment itemFragment4=new SystemItemFragment();
		Bundle bundle4=new Bundle();
		bundle4.putInt("title",4);
		itemFragment4.setArguments(bundle4);
		SystemItemFragment itemFragment5=new SystemItemFragment();
		Bundle bundle5=new Bundle();
		bundle5.putInt("title",5);
		itemFragment5.setArguments(bundle5);

		SystemItemFragment itemFragment6=new SystemItemFragment();
		Bundle bundle6=new Bundle();
		bundle6.putInt("title",6);
		itemFragment6.setArguments(bundle6);
		SystemItemFragment itemFragment7=new SystemItemFragment();
		Bundle bundle7=new Bundle();
		bundle7.putInt("title",7);
		itemFragment7.setArguments(bundle7);
		SystemItemFragment itemFragment8=new SystemItemFragment();
		Bundle bundle8=new Bundle();
		bundle8.putInt("title",8);
		itemFragment8.setArguments(bundle8);
		SystemItemFragment itemFragment9=new SystemItemFragment();
		Bundle bundle9=new Bundle();
		bundle9.putInt("title",9);
		itemFragment9.setArguments(bundle9);
		listViews.add(itemFragment);
		listViews.add(itemFragment2);
		listViews.add(itemFragment3);
		listViews.add(itemFragment4);
		listViews.add(itemFragment5);
		listViews.add(itemFragment6);
		listViews.add(itemFragment7);
		listViews.add(itemFragment8);
		listViews.add(itemFragment9);
		// The child fragment manager is used because the pages are nested inside this fragment;
		// the adapter receives both the fragments and their labels.
		mPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), listViews,names));
		// setupWithViewPager creates one tab per adapter page and keeps tab and page selection in
		// step. Scrollable mode lets nine tabs overflow the bar width.
		system_tab.setupWithViewPager(mPager);
		system_tab.setTabMode(TabLayout.MODE_SCROLLABLE);
		mPager.setCurrentItem(0);
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mPager.setCurrentItem(position);
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}
			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
	}



	@Override
	public void onDestroy() {
		super.onDestroy();
		// This static flag is shared across the app, so setting it back to true on destroy affects
		// every screen that reads it afterwards.
		CustomViewAbove.mEnabled = true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.txt_back:
				activity.finish();
				break;
			case R.id.tx_share_1:
				// This case flips footer1 between GONE and VISIBLE; the page cases below repeat
				// the same toggle after changing page.
				if (footer1.getVisibility()==View.GONE) {
					footer1.setVisibility(View.VISIBLE);
				} else {
					footer1.setVisibility(View.GONE);
				}
				break;
			case R.id.tv_oa_show_menu:
				// overridePendingTransition is called right after finish so the closing uses the
				// push-right animations instead of the default.
				getActivity().finish();// 关闭此activity
				getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				break;
			case R.id.txt_jbxx:
				mPager.setCurrentItem(0);
				break;
			case R.id.txt_zwfj:

				mPager.setCurrentItem(1);
				break;
			case R.id.txt_gwgl:
				// Page indexes are zero-based: txt_gwgl selects index 4, which is the fragment
				// with title 5, labelled names[4].
				mPager.setCurrentItem(4);
				if (footer1.getVisibility()==View.GONE) {
					footer1.setVisibility(View.VISIBLE);
				} else {
					footer1.setVisibility(View.GONE);
				}
				break;
            case R.id.txt_spld:
                mPager.setCurrentItem(3);
                if (footer1.getVisibility()==View.GONE) {
                    footer1.setVisibility(View.VISIBLE);
                } else {
                    footer1.setVisibility(View.GONE);
                }
                break;
			case R.id.txt_xfxg:
				mPager.setCurrentItem(5);
				if (footer1.getVisibility()==View.GONE) {
					footer1.setVisibility(View.VISIBLE);
				} else {
					footer1.setVisibility(View.GONE);
				}
				break;
			case R.id.txt_zwkq:
				mPager.setCurrentItem(6);
				if (footer1.getVisibility()==View.GONE) {
					footer1.setVisibility(View.VISIBLE);
				} else {
					footer1.setVisibility(View.GONE);
				}
				break;
			case R.id.txt_xxfb:
				mPager.setCurrentItem(7);
				if (footer1.getVisibility()==View.GONE) {
					footer1.setVisibility(View.VISIBLE);
				} else {
					footer1.setVisibility(View.GONE);
				}
				break;
			case R.id.txt_cxtj:
				mPager.setCurrentItem(8);
				if (footer1.getVisibility()==View.GONE) {
					footer1.setVisibility(View.VISIBLE);
				} else {
					footer1.setVisibility(View.GONE);
				}
				break;
			default:
				break;
		}
	}
}
