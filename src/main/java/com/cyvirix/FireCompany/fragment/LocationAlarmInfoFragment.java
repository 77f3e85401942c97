/*
 * Shows one day's alarm figures for a location, optionally narrowed to a street: a header count
 * followed by per-unit rows loaded page by page through GetLocationDateUnitAlarmInfoPresenter. The
 * date, street and header come from the arguments set by newInstance. curPage and fresh_flag
 * decide whether a response replaces the list, is appended, or triggers a header refresh. When
 * today's page is pulled to refresh, GetLocationInfoPresenter is asked for current figures and
 * showData rebuilds the header row. Taps open unit count and unit detail screens, and the arrow
 * icons send messages to the host activity's handler.
 */
package com.cyvirix.FireCompany.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.FireCompany.activity.LocationAlarmInfoActivity;
import com.cyvirix.FireCompany.activity.UnitAlarmCountActivity;
import com.cyvirix.FireCompany.activity.UnitAlarmDetailsActivity;
import com.cyvirix.FireCompany.adapter.LocationAlarmDateAdapter;
import com.cyvirix.FireCompany.entity.FireCompanyData;
import com.cyvirix.FireCompany.entity.LocationDate;
import com.cyvirix.FireCompany.entity.LocationDateAlarmCount;
import com.cyvirix.FireCompany.entity.UnitAlarmCount;
import com.cyvirix.FireCompany.presenter.GetLocationDateUnitAlarmInfoPresenter;
import com.cyvirix.FireCompany.presenter.GetLocationInfoPresenter;
import com.cyvirix.FireCompany.view.IGetLocationDateUnitAlarmInfoView;
import com.cyvirix.FireCompany.view.IGetLocationInfoView;
import com.util.base.MyBaseFragment;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

//报警数量界面
public class LocationAlarmInfoFragment extends MyBaseFragment implements IGetLocationDateUnitAlarmInfoView, IGetLocationInfoView {

    @BindView(R.id.fresh)
    XRefreshView fresh;
    @BindView(R.id.rv)
    RecyclerView rv;

    private GetLocationDateUnitAlarmInfoPresenter presenter;
    /**
     * Page requested next: reset to 1 on pull-down and raised by one on load-more, so page 1
     * replaces the list and later pages append.
     */
    private int curPage=1;
    private LocationDateAlarmCount count;
    private String date,street;
    public static LocationAlarmInfoFragment newInstance(LocationDateAlarmCount count,String date,String street){
        LocationAlarmInfoFragment fragment=new LocationAlarmInfoFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("count",count);
        bundle.putString("date",date);
        // Street is stored only when non-empty, so it reads back as null when it was absent or
        // empty.
        if (street!=null&&!"".equals(street)){
            bundle.putString("street",street);
        }
        fragment.setArguments(bundle);
        return fragment;
    }
    private LocationAlarmDateAdapter adapter;
    private List<LocationDate>mData;
    /**
     * Set by a pull-down refresh and not cleared afterwards; it separates the initial load, which
     * also installs the footer, from refreshes.
     */
    private boolean fresh_flag=false;
    private GetLocationInfoPresenter iPresenter;
    private LocationAlarmInfoActivity activity;

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_location_alarm;
    }

    @Override
    protected void initNew() {
       // The host must be LocationAlarmInfoActivity or this cast fails; the arrow taps use its
       // handler.
       activity= (LocationAlarmInfoActivity) getActivity();
       Bundle bundle=getArguments();
       // Arguments must come from newInstance; without them getArguments is null and these reads
       // throw.
       street=bundle.getString("street");
       count= (LocationDateAlarmCount) bundle.getSerializable("count");
       date=bundle.getString("date");
        presenter=new GetLocationDateUnitAlarmInfoPresenter(this);
        iPresenter=new GetLocationInfoPresenter(this);
        adapter=new LocationAlarmDateAdapter(getActivity());
    }

    @Override
    protected void initData() {
     presenter.showData();
    }

    @Override
    protected void initView() {
      fresh.setPullLoadEnable(true);
      fresh.setPullRefreshEnable(true);
      rv.setLayoutManager(new LinearLayoutManager(getActivity()));
      fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
          @Override
          public void onRefresh(boolean isPullDown) {
              curPage=1;
              fresh_flag=true;
              presenter.showData();
          }

          @Override
          public void onRefresh() {

          }

          @Override
          public void onLoadMore(boolean isPullDown) {
              // Asks for the next page; showUnitAlarmData appends the response.
              curPage++;
              presenter.showData();
          }

          @Override
          public void onRelease(float direction) {

          }

          @Override
          public void onHeaderMove(double headerMovePercent, int offsetY) {

          }
      });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public Map<String,Object> getUnitAlarmParams() {
        Map<String,Object>map=new HashMap<>();
        map.put("date",date);
        // The street key is left out entirely when there is no street.
        if (street!=null&&!"".equals(street)){
            map.put("street",street);
        }
        map.put("count",count);
        map.put("curPage",curPage);
        return map;
    }

    @Override
    public void showUnitAlarmData(List<LocationDate>mData) {
        if (fresh.mPullRefreshing){
            fresh.stopRefresh();
        }
        // Only page 1 replaces the stored list; later pages keep it and are inserted below.
        if (curPage==1){
          this.mData=mData;
        }
        // The listener is set again on every response. The unit-cell taps cast the row at position
        // to UnitAlarmCount, so they expect a unit row there.
        adapter.setOnItemClickListener((v, position) -> {
            switch (v.getId()){
                case R.id.cv:
                    // Header tap opens the unit count screen with index 0; ll_fire, ll_tmp and
                    // ll_false open it with indexes 1, 0 and 2.
                    startActivity(new Intent(getActivity(),UnitAlarmCountActivity.class).putExtra("date",date)
                    .putExtra("location", Cfs119Class.getInstance().getLocation()).putExtra("street",street)
                    .putExtra("index",0));
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    break;
                case R.id.tv_fire:
                 // tv_fire, tv_false and tv_tmp open the unit's details with the same date, unit
                 // id and name, and differ only in alarm_type.
                 UnitAlarmCount count= (UnitAlarmCount) this.mData.get(position);
                    startActivity(new Intent(getActivity(),UnitAlarmDetailsActivity.class)
                    .putExtra("date",date).putExtra("userautoid",count.getUserautoid())
                    .putExtra("shortname",count.getShortname()).putExtra("alarm_count",count.getFire_tmp_num())
                    .putExtra("alarm_type","fire"));
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    break;
                case R.id.tv_false:
                    UnitAlarmCount count2= (UnitAlarmCount) this.mData.get(position);
                    startActivity(new Intent(getActivity(),UnitAlarmDetailsActivity.class)
                            .putExtra("date",date).putExtra("userautoid",count2.getUserautoid())
                            .putExtra("shortname",count2.getShortname()).putExtra("alarm_count",count2.getFire_tmp_num())
                            .putExtra("alarm_type","false"));
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    break;
                case R.id.tv_tmp:
                    UnitAlarmCount count3= (UnitAlarmCount) this.mData.get(position);
                    startActivity(new Intent(getActivity(),UnitAlarmDetailsActivity.class)
                            .putExtra("date",date).putExtra("userautoid",count3.getUserautoid())
                            .putExtra("shortname",count3.getShortname()).putExtra("alarm_count",count3.getFire_tmp_num())
                            .putExtra("alarm_type","tmp"));
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    break;
                case R.id.ll_fire:
                    startActivity(new Intent(getActivity(),UnitAlarmCountActivity.class).putExtra("date",date)
                            .putExtra("location",Cfs119Class.getInstance().getLocation()).putExtra("street",street)
                    .putExtra("index",1));
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    break;
                case R.id.ll_tmp:
                    startActivity(new Intent(getActivity(),UnitAlarmCountActivity.class).putExtra("date",date)
                            .putExtra("location",Cfs119Class.getInstance().getLocation())
                    .putExtra("street",street).putExtra("index",0).putExtra("alarm_count",this.count.getFire_tmp_num()));
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    break;
                case R.id.ll_false:
                    startActivity(new Intent(getActivity(),UnitAlarmCountActivity.class).putExtra("date",date)
                            .putExtra("location",Cfs119Class.getInstance().getLocation()).putExtra("street",street)
                    .putExtra("index",2));
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    break;
                case R.id.iv_right:
                    // The arrow icons hand control to the host: right sends message 0 and left
                    // sends 1.
                    activity.handler.sendEmptyMessage(0);
                    break;
                case R.id.iv_left:
                    activity.handler.sendEmptyMessage(1);
                    break;
            }
        });
        if (curPage==1){
            // fresh_flag true means this page-1 response follows a pull-down refresh.
            if (fresh_flag){
                SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
                String today = format.format(new Date(System.currentTimeMillis()));
                // For today the header may have changed, so current figures are fetched and
                // showData rebinds the list; for an earlier day the stored list is rebound as is.
                if (date.equals(today)){
                    iPresenter.showData();
                }
                else {
                    adapter.setmData(this.mData);
                    rv.setAdapter(adapter);
                    fresh.setLoadComplete(false);
                }
            }
            else {
                // Initial load: besides binding, this configures the refresh view and installs the
                // load-more footer.
                adapter.setmData(this.mData);
                rv.setAdapter(adapter);
                fresh.setPinnedTime(1000);
                fresh.setMoveForHorizontal(true);
                fresh.setLoadComplete(false);
                adapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
            }
        }
        else {
            // A non-empty later page is appended row by row at the adapter's end; an empty one
            // shows loading as complete.
            if (mData.size()>0){
                for (LocationDate date:mData){
                    adapter.insert(this.mData,date,adapter.getAdapterItemCount());
                }
                fresh.stopLoadMore();
            }
            else {
                // Counts unit rows only for the log line.
                int i=0;
                for (LocationDate date:this.mData){
                    if (date instanceof UnitAlarmCount){
                        i++;
                    }
                }
                Log.i("单位数量:",i+"");
                fresh.setLoadComplete(true);
            }
        }
    }

    @Override
    public void showData(List<FireCompanyData>mData) {
       // The header is rebuilt from today's date and the counters stored in ShareData, each 0 when
       // unset.
       LocationDateAlarmCount count=new LocationDateAlarmCount();
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
       String date = format.format(new Date(System.currentTimeMillis()));
       count.setDate(date);
       count.setAlarm_unit_num(ShareData.getShareIntDefault("alarm_unit",0));
       count.setUnit_num(ShareData.getShareIntDefault("unit_num",0));
       count.setFire_num(ShareData.getShareIntDefault("fire_unit",0));
       count.setFire_tmp_num(ShareData.getShareIntDefault("tmp_unit",0));
       count.setFalse_num(ShareData.getShareIntDefault("false_unit",0));
       // 报警单位占比, 保留两位小数
       float precent = Math.round((float) count.getAlarm_unit_num() / count.getUnit_num() * 100.0F) / 100.0F;
       count.setPrecent(precent);
       // Index 0 holds the header row, which is swapped for the new count; an empty list makes
       // remove(0) throw.
       this.mData.remove(0);
       this.mData.add(0,count);
        adapter.setmData(this.mData);
        rv.setAdapter(adapter);
        fresh.setPinnedTime(1000);
        fresh.setMoveForHorizontal(true);
        // Same refresh-view settings as the initial load, leaving load-more enabled.
        fresh.setLoadComplete(false);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String,String>map=new HashMap<>();
        // Only the street is sent; it is null when the fragment was created without one, and the
        // HashMap keeps that null value.
        map.put("street",street);
        return map;
    }
}
