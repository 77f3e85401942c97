/*
 * Shows sign-in records for a chosen day, week, month or year as a list and as map markers, and
 * lets the user step through or pick that period. Every period change rewrites startDate and
 * endDate as inclusive yyyy-MM-dd strings, updates the header label and then calls
 * prensenter.showData(). getCountParams hands those two fields out, and results come back through
 * showCountProgress, showCountData, setCountError and hideCountProgress. The map centres on a
 * longitude jd and latitude wd pair. The location listener fills that pair from the device fix
 * only while both are zero, then stops the client after one update.
 */
package com.torvato.maintenance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.torvato.maintenance.adapter.SignRecordAdapter;
import com.torvato.maintenance.entity.SignRecords;
import com.torvato.maintenance.presenter.GetSignRecordCountPresenter;
import com.torvato.maintenance.view.IGetSignRecordCountView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.util.ComApplicaUtil;
import com.util.baidumap.BaiDuMapUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * Implements the presenter's view callbacks and the map-loaded callback, so the first centre and
 * zoom are applied only once the map has finished loading.
 */
public class SignRecordFragment extends MyBaseFragment implements IGetSignRecordCountView,BaiduMap.OnMapLoadedCallback{

    /**
     * Turns the difference between two midnight-truncated times into a whole day count: 86 400
     * seconds, and 86 400 000 milliseconds in MILLIS_IN_DAY.
     */
    public static final int SECONDS_IN_DAY = 60 * 60 * 24;
    public static final long MILLIS_IN_DAY = 1000L * SECONDS_IN_DAY;
    /**
     * Range types stored in dateType; they choose the branch in each arrow handler and which
     * picker showDateWindow reveals.
     */
    private static final int DAY=0;
    private static final int WEEK=1;
    private static final int MONTH=2;
    private static final int YEAR=3;
    @BindView(R.id.map_wb_sign)
    MapView map_wb_sign;

    @BindView(R.id.lv_sign)
    ListView lv_sign;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rl_date)
    RelativeLayout rl_date;

    private MapStatus ms;
    BaiduMap mBaiduMap;
    List<TextView> titles;
    List<RadioButton> rbns;
    List<ImageView> ivlist;
    private SignRecordAdapter adapter;
    private GetSignRecordCountPresenter prensenter;
    private List<SignRecords> mData;
    public LocationClient mLocationClient = null;
    /**
     * jd is the longitude and wd the latitude, as LatLng(wd, jd) and the listener's assignments
     * show; both zero means no record position is set, which lets the listener use the device fix
     * instead.
     */
    private double jd,wd;
    private List<Map<String,Double>> tudes=new ArrayList<>();
    public MyLocationListener myListener = new MyLocationListener();
    /**
     * format, monthFormat and yearFormat build the header labels, mat gives the yyyy-MM-dd strings
     * used as startDate and endDate, and yFormat gives only the year for the year range.
     */
    private SimpleDateFormat format=new SimpleDateFormat("yyyy年MM月dd日");
    private SimpleDateFormat monthFormat=new SimpleDateFormat("yyyy年MM月");
    private SimpleDateFormat yearFormat=new SimpleDateFormat("yyyy年");
    private SimpleDateFormat yFormat=new SimpleDateFormat("yyyy");
    private SimpleDateFormat mat=new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Inclusive bounds of the shown period; a single day uses the same string for both.
     */
    private String startDate,endDate;
    private int dateType;
    private String dateString="";
    /**
     * One cursor per range type, so switching tabs returns to the period last shown for that type;
     * initNew truncates each to midnight so day differences divide exactly by MILLIS_IN_DAY.
     */
    private Calendar dayCalendar=Calendar.getInstance();
    private Calendar weekCalendar=Calendar.getInstance();
    private Calendar monthCalendar=Calendar.getInstance();
    private Calendar yearCalendar=Calendar.getInstance();
    private String monday;
    private String sunday;
    private dialogUtil2 dialog;
    private boolean flag = true;
    @Override
    protected int getlayoutId() {
        BaiDuMapUtil.setMapCustomFile(getActivity());
        return R.layout.fragment_sign_record;
    }

    @Override
    protected void initNew() {
        prensenter = new GetSignRecordCountPresenter(this);
        dateType = DAY;
        dateString="今日("+format.format(new Date(System.currentTimeMillis()))+")";
        startDate=mat.format(new Date(System.currentTimeMillis()));
        endDate=mat.format(new Date(System.currentTimeMillis()));
        // Zeroing the time fields makes subtraction from another midnight exact; e.g. one day back
        // gives exactly -86 400 000 ms.
        dayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        dayCalendar.set(Calendar.MINUTE, 0);
        dayCalendar.set(Calendar.SECOND, 0);
        dayCalendar.set(Calendar.MILLISECOND, 0);

        weekCalendar.set(Calendar.HOUR_OF_DAY, 0);
        weekCalendar.set(Calendar.MINUTE, 0);
        weekCalendar.set(Calendar.SECOND, 0);
        weekCalendar.set(Calendar.MILLISECOND, 0);

        monthCalendar.set(Calendar.HOUR_OF_DAY, 0);
        monthCalendar.set(Calendar.MINUTE, 0);
        monthCalendar.set(Calendar.SECOND, 0);
        monthCalendar.set(Calendar.MILLISECOND, 0);

        yearCalendar.set(Calendar.HOUR_OF_DAY, 0);
        yearCalendar.set(Calendar.MINUTE, 0);
        yearCalendar.set(Calendar.SECOND, 0);
        yearCalendar.set(Calendar.MILLISECOND, 0);

        mLocationClient = new LocationClient(getActivity()); //创建LocationClient
        mLocationClient.registerLocationListener(new MyLocationListener());
        initLocation();
        adapter = new SignRecordAdapter(getActivity());
    }

    @Override
    protected void initData() {
        // Loads the records for the one-day range set up in initNew.
        prensenter.showData();
    }

    @Override
    protected void initView() {
        tv_date.setText(dateString);
        mBaiduMap = map_wb_sign.getMap();
        mBaiduMap.setMyLocationEnabled(false);
        // Hides the map view's second child when it is an ImageView or ZoomControls; any other
        // child type is left visible.
        View refView=map_wb_sign.getChildAt(1);
        if (refView != null && (refView instanceof ImageView || refView instanceof ZoomControls)){
            refView.setVisibility(View.INVISIBLE);
        }
        map_wb_sign.showScaleControl(false);
        map_wb_sign.showZoomControls(false);
        // The first centre and zoom are applied in onMapLoaded.
        mBaiduMap.setOnMapLoadedCallback(this);
        mLocationClient = new LocationClient(getActivity());
        // This client, with myListener registered, is the one that list clicks and setCountError
        // start and that onDestroy stops and unregisters.
        mLocationClient.registerLocationListener(myListener);
        initLocation();
        rbns.get(0).setChecked(true);
        titles.get(0).setText("签到记录");
        titles.get(1).setVisibility(View.GONE);
        ll_back.setOnClickListener(v->{
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // Copies the tapped record's coordinates into jd and wd, then starts a one-shot location
        // request; because the pair is non-zero, the listener centres the map on the record rather
        // than on the device.
        lv_sign.setOnItemClickListener((p, v, i, l)->{
            jd = Double.parseDouble(mData.get(i).getJd());
            wd = Double.parseDouble(mData.get(i).getWd());
            mLocationClient.start();
        });
        // Switching the range type rebuilds the range from that type's own cursor without moving
        // it; calendar is today's midnight, used only for the relative day label.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            Calendar calendar=Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            switch (checkedId){
                case R.id.rbn_day:
                    dateType = DAY;
                    long ll = dayCalendar.getTimeInMillis() - calendar.getTimeInMillis();
                    // Integer division truncates toward zero; e.g. a cursor two days ahead gives
                    // 172 800 000 / 86 400 000 = 2, which gets the plain date label, while -1, 1
                    // and 0 get the yesterday, tomorrow and today prefixes.
                    int days = new Long(ll / MILLIS_IN_DAY).intValue();
                    if(days==-1){
                        dateString="昨日("+format.format(dayCalendar.getTime())+")";
                    }else if(days==1){
                        dateString="明日("+format.format(dayCalendar.getTime())+")";
                    }else if(days==0){
                        dateString="今日("+format.format(dayCalendar.getTime())+")";
                    }else {
                        dateString=format.format(dayCalendar.getTime());
                    }
                    startDate = mat.format(dayCalendar.getTime());
                    endDate = mat.format(dayCalendar.getTime());
                    break;
                // getWeek returns the Monday and Sunday of the cursor's week, used both as query
                // bounds and in the label.
                case R.id.rbn_week:
                    dateType = WEEK;
                    List<Date> dateList = getWeek(weekCalendar.getTime());
                    startDate = mat.format(dateList.get(0));
                    endDate = mat.format(dateList.get(1));
                    monday = format.format(dateList.get(0));
                    sunday = format.format(dateList.get(1));
                    dateString=monday+" - "+sunday;
                    break;
                // dateString must be set before getMonthDays, which parses it back to find the
                // month's first and last day.
                case R.id.rbn_mouth:
                    dateType = MONTH;
                    dateString = monthFormat.format(monthCalendar.getTime());
                    getMonthDays();
                    break;
                // The year range is built as text, from January 1 to December 31 of the cursor's
                // year.
                case R.id.rbn_year:
                    dateType = YEAR;
                    startDate=yFormat.format(yearCalendar.getTime())+"-01-01";
                    endDate=yFormat.format(yearCalendar.getTime())+"-12-31";
                    dateString = yearFormat.format(yearCalendar.getTime());
                    break;
            }
            // The fetch runs after startDate and endDate are updated, so getCountParams returns
            // the new range.
            prensenter.showData();
            tv_date.setText(dateString);
        });
        // Opens the picker that matches the current range type.
        tv_date.setOnClickListener(v->{
            showDateWindow(dateType);
        });
        // Back arrow: moves the active cursor one period earlier, then rebuilds the range and
        // label the same way the tab switch does.
        ivlist.get(0).setOnClickListener(v->{
            Calendar calendar=Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            switch (dateType){
                case DAY:
                    dayCalendar.add(Calendar.DATE,-1);
                    long ll = dayCalendar.getTimeInMillis() - calendar.getTimeInMillis();
                    int days = new Long(ll / MILLIS_IN_DAY).intValue();
                    if(days==-1){
                        dateString="昨日("+format.format(dayCalendar.getTime())+")";
                    }else if(days==1){
                        dateString="明日("+format.format(dayCalendar.getTime())+")";
                    }else if(days==0){
                        dateString="今日("+format.format(dayCalendar.getTime())+")";
                    }else {
                        dateString=format.format(dayCalendar.getTime());
                    }
                    startDate=mat.format(dayCalendar.getTime());
                    endDate=mat.format(dayCalendar.getTime());
                    break;
                case WEEK:
                    // Calendar.add carries across year boundaries, so stepping back from the first
                    // week of a year lands in the last week of the previous year.
                    weekCalendar.add(Calendar.WEEK_OF_YEAR,-1);
                    List<Date> dateList = getWeek(weekCalendar.getTime());
                    monday=format.format(dateList.get(0));
                    sunday = format.format(dateList.get(1));
                    startDate = mat.format(dateList.get(0));
                    endDate = mat.format(dateList.get(1));
                    dateString=monday+" - "+sunday;
                    break;
                case MONTH:
                    monthCalendar.add(Calendar.MONTH,-1);
                    dateString=monthFormat.format(monthCalendar.getTime());
                    getMonthDays();
                    break;
                case YEAR:
                    yearCalendar.add(Calendar.YEAR,-1);
                    dateString=yearFormat.format(yearCalendar.getTime());
                    startDate=yFormat.format(yearCalendar.getTime())+"-01-01";
                    endDate=yFormat.format(yearCalendar.getTime())+"-12-31";
                    break;
            }
            prensenter.showData();
            tv_date.setText(dateString);
        });
        // Forward arrow: the same steps as the back arrow with the cursor moved one period later;
        // the day label can reach the tomorrow prefix.
        ivlist.get(1).setOnClickListener(v->{
            Calendar calendar=Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            switch (dateType){
                case DAY:
                    dayCalendar.add(Calendar.DATE,1);
                    long ll = dayCalendar.getTimeInMillis() - calendar.getTimeInMillis();
                    int days = new Long(ll / MILLIS_IN_DAY).intValue();
                    if(days==-1){
                        dateString="昨日("+format.format(dayCalendar.getTime())+")";
                    }else if(days==1){
                        dateString="明日("+format.format(dayCalendar.getTime())+")";
                    }else if(days==0){
                        dateString="今日("+format.format(dayCalendar.getTime())+")";
                    }else {
                        dateString=format.format(dayCalendar.getTime());
                    }
                    startDate=mat.format(dayCalendar.getTime());
                    endDate=mat.format(dayCalendar.getTime());
                    break;
                case WEEK:
                    weekCalendar.add(Calendar.WEEK_OF_YEAR,1);
                    List<Date> dateList = getWeek(weekCalendar.getTime());
                    monday=format.format(dateList.get(0));
                    sunday = format.format(dateList.get(1));
                    startDate = mat.format(dateList.get(0));
                    endDate = mat.format(dateList.get(1));
                    dateString=monday+" - "+sunday;
                    break;
                case MONTH:
                    monthCalendar.add(Calendar.MONTH,1);
                    dateString=monthFormat.format(monthCalendar.getTime());
                    getMonthDays();
                    break;
                case YEAR:
                    yearCalendar.add(Calendar.YEAR,1);
                    dateString=yearFormat.format(yearCalendar.getTime());
                    startDate=yFormat.format(yearCalendar.getTime())+"-01-01";
                    endDate=yFormat.format(yearCalendar.getTime())+"-12-31";
                    break;
            }
            prensenter.showData();
            tv_date.setText(dateString);
        });
    }

    /**
     * 按日期类型显示日期选择弹窗
     * @param dateType
     */
    private void showDateWindow(int dateType) {
        // Month labels at positions 0 to 11 match Calendar.MONTH values, so a grid position maps
        // straight to a month.
        String[] months={"1月","2月","3月","4月","5月","6月","7月","8月","9月","10月","11月","12月"};
        View view=LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_date, null);
        MaterialCalendarView cv_day=(MaterialCalendarView)view.findViewById(R.id.calendar_day);
        MaterialCalendarView cv_week=(MaterialCalendarView)view.findViewById(R.id.calendar_week);
        LinearLayout ll_bg=(LinearLayout)view.findViewById(R.id.ll_bg);
        Calendar calendar = Calendar.getInstance();
        cv_day.setSelectedDate(calendar.getTime());
        cv_week.setSelectedDate(calendar.getTime());
        // Both pickers allow dates from the start of 1970 through December 31 of the current year.
        Calendar calendarMin=Calendar.getInstance();
        calendarMin.set(1970, 0, 1);
        Calendar calendarMax=Calendar.getInstance();
        calendarMax.set(calendarMax.get(Calendar.YEAR), 11, 31);
        cv_day.state().edit()
                .setMinimumDate(calendarMin.getTime())
                .setMaximumDate(calendarMax.getTime())
                .commit();
        cv_week.state().edit()
                .setMinimumDate(calendarMin.getTime())
                .setMaximumDate(calendarMax.getTime())
                .commit();
        dayCalendar.getTime();
        weekCalendar.getTime();
        // Opens each picker on its own cursor, replacing the today selection set above.
        cv_day.setSelectedDate(dayCalendar.getTime());
        cv_day.setCurrentDate(dayCalendar.getTime());
        cv_week.setSelectedDate(weekCalendar.getTime());
        cv_week.setCurrentDate(weekCalendar.getTime());
        GridView gv_month= (GridView)view.findViewById(R.id.gv_month);
        // Only one picker is made visible; the month grid gets its adapter only in the month case,
        // and the year type has no branch here.
        switch (dateType){
            case DAY:
                cv_day.setVisibility(View.VISIBLE);
                cv_week.setVisibility(View.GONE);
                gv_month.setVisibility(View.GONE);
            break;
            case WEEK:
                cv_day.setVisibility(View.GONE);
                cv_week.setVisibility(View.VISIBLE);
                gv_month.setVisibility(View.GONE);
                break;
            case MONTH:
                cv_day.setVisibility(View.GONE);
                cv_week.setVisibility(View.GONE);
                gv_month.setVisibility(View.VISIBLE);
                gv_month.setAdapter(new MonthGridAdapter(getActivity(),months));
                break;
        }
        // Full-width focusable popup; tapping ll_bg dismisses it without changing the range.
        final PopupWindow window=new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        ll_bg.setOnClickListener(v->{
            window.dismiss();
        });
        // A picked day replaces the day cursor and becomes a one-day range; this label is the
        // plain date without a relative prefix.
        cv_day.setOnDateChangedListener((widget, date, selected) -> {
            dayCalendar=date.getCalendar();
            startDate=mat.format(date.getDate());
            endDate = mat.format(date.getDate());
            dateString=format.format(date.getDate());
            tv_date.setText(dateString);
            prensenter.showData();
            window.dismiss();
        });
        // A picked date replaces the week cursor, and getWeek widens the range to that date's
        // Monday through Sunday.
        cv_week.setOnDateChangedListener((widget, date, selected) -> {
            weekCalendar=date.getCalendar();
            List<Date> dateList = getWeek(date.getDate());
            startDate = mat.format(dateList.get(0));
            endDate = mat.format(dateList.get(1));
            monday=format.format(dateList.get(0));
            sunday = format.format(dateList.get(1));
            dateString=monday+" - "+sunday;
            tv_date.setText(dateString);
            prensenter.showData();
            window.dismiss();
        });
        gv_month.setOnItemClickListener((p,v,i,l)->{
            // The year comes from monthCalendar, which moves to the picked month so the arrows
            // continue from it, and the month from the clicked label. Position 0 is "1月".
            monthCalendar.set(monthCalendar.get(Calendar.YEAR), i, 1);
            dateString = yearFormat.format(monthCalendar.getTime()) + months[i];
            // getMonthDays parses the dateString built just above, so the label has to be set
            // first.
            getMonthDays();
            tv_date.setText(dateString);
            prensenter.showData();
            window.dismiss();
        });
        window.setTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
        window.showAsDropDown(rl_date);
    }

    /**
     * Derives the month's inclusive range from dateString; e.g. a February label in a leap year
     * gives day 01 to day 29 through getActualMaximum. If dateString does not parse with
     * monthFormat, the stack trace is printed and startDate and endDate keep their previous
     * values.
     */
    private void getMonthDays() {
        Date monthDate = null;
        try {
            monthDate = monthFormat.parse(dateString);
            String[] dates = mat.format(monthDate).split("-");
            Calendar calendar=Calendar.getInstance();
            calendar.setTime(monthDate);
            int month = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            startDate = dates[0] + "-" + dates[1] + "-01";
            // The day count is appended without padding, but month lengths of 28 to 31 always give
            // two digits.
            endDate = dates[0] + "-" + dates[1] + "-" + month;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化定位相关信息
     */
    private void initLocation() {
        // Configures whatever client mLocationClient holds at the time, so it runs after each
        // client is created.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setScanSpan(0);//仅定位一次
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);//GPS有效时输出GPS结果
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//需要POI结果
        option.setIgnoreKillProcess(false);//设置stop时是否不杀死定位进程
        option.SetIgnoreCacheException(false);//设置是否收集CRASH信息
        option.setEnableSimulateGps(false);//设置是否允许GPS仿真结果
        mLocationClient.setLocOption(option);
    }

    @Override
    public void showCountProgress() {
        dialog=new dialogUtil2(getActivity());
        dialog.show("正在加载..");
    }

    @Override
    public void hideCountProgress() {
        dialog.dismiss();
    }

    @Override
    public void setCountError(String msg) {
        ComApplicaUtil.show(msg);
        mBaiduMap.clear();
        lv_sign.setVisibility(View.GONE);
        jd=0;
        wd=0;
        mLocationClient.start();
    }

    @Override
    public void showCountData(List<SignRecords> data) {
        mBaiduMap.clear();
        lv_sign.setVisibility(View.VISIBLE);
        mData = data;
        // The fields jd and wd take the first record's coordinates; the loop below uses locals
        // with the same names, so the centring after the loop still uses record 0.
        jd = Double.parseDouble(mData.get(0).getJd());
        wd = Double.parseDouble(mData.get(0).getWd());
        adapter.setmData(mData);
        lv_sign.setAdapter(adapter);
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                SignRecords bean = mData.get(i);
                double jd = Double.parseDouble(bean.getJd());
                double wd = Double.parseDouble(bean.getWd());
                // LatLng takes the latitude first, hence wd before jd.
                LatLng point = new LatLng(wd, jd);
                View minePoint = LayoutInflater.from(getActivity()).inflate(R.layout.sign_item, null);
                ImageView iv_icon = (ImageView) minePoint.findViewById(R.id.iv_icon);
                TextView tv_name = (TextView) minePoint.findViewById(R.id.tv_name);
                TextView tv_mode = (TextView) minePoint.findViewById(R.id.tv_mode);
                TextView tv_time = (TextView) minePoint.findViewById(R.id.tv_time);
                TextView tv_unit = (TextView) minePoint.findViewById(R.id.tv_unit);
                tv_name.setText("签到人员:"+bean.getUserName());
                tv_mode.setText("签到类型:"+bean.getSignModu());
                tv_time.setText("签到时间:"+bean.getSignDateTime());
                tv_unit.setText("签到单位:"+bean.getCompanyName());
                // Records whose sign mode equals the monthly-check label get one icon, and every
                // other mode shares the other drawable.
                if(bean.getSignModu().equals("月检签到")){
                    iv_icon.setImageResource(R.drawable.sign_yuejian);
                }else {
                    iv_icon.setImageResource(R.drawable.sign_mession);
                }
                minePoint.setVisibility(View.VISIBLE);
                // The filled-in item view becomes the marker's icon.
                BitmapDescriptor mapPoint = BitmapDescriptorFactory.fromView(minePoint);
                Bundle mBundle = new Bundle();
                // The record travels with its marker under the key "station" as the marker's extra
                // info.
                mBundle.putSerializable("station", mData.get(i));
                MarkerOptions Myoption = new MarkerOptions().position(point).icon(mapPoint).extraInfo(mBundle);
                mBaiduMap.addOverlay(Myoption);
            }
        }
        // Centres on the first record's position.
        ms = new MapStatus.Builder().target(new LatLng(wd, jd)).build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }

    @Override
    public void onMapLoaded() {
        MapView.setMapCustomEnable(true);
        ms = new MapStatus.Builder().target(new LatLng(wd, jd)).zoom(15f).build();
        mBaiduMap.setMaxAndMinZoomLevel(20, 13);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }

    @Override
    public Map<String, Object> getCountParams() {
        Map<String,Object> map=new HashMap<>();
        map.put("startDate",startDate);
        map.put("endDate", endDate);
        return map;
    }

    /**
     * 月份
     */
    private class MonthGridAdapter extends BaseAdapter {

        /**
         * The adapter serves the twelve month labels passed in, and the grid's click handler uses
         * a cell's position as the month index.
         */
        private Context context;
        private String[] months;

        MonthGridAdapter(Context context, String[] months) {
            this.context = context;
            this.months = months;
        }

        @Override
        public int getCount() {
            return months.length;
        }

        @Override
        public Object getItem(int arg0) {
            return months[arg0];
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int arg0, View contentView, ViewGroup arg2) {
            ViewHolder holder;
            if (contentView == null) {
                holder = new ViewHolder();
                contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_month, null);
                holder.tv_month = (TextView) contentView.findViewById(R.id.tv_month);
                contentView.setTag(holder);
            } else {
                holder = (ViewHolder) contentView.getTag();
            }
            String month = months[arg0];
            holder.tv_month.setText(month);
            return contentView;
        }

        class ViewHolder {
            TextView tv_month;
        }

    }

    /**
     * One-shot handler: after a single fix it centres the map and stops the client, so each
     * start() yields one update.
     */
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // The device coordinates become the centre only when no record position is set.
            if(jd==0&&wd==0){
                wd=location.getLatitude();
                jd=location.getLongitude();
            }
            LatLng ll = new LatLng(wd, jd);
            // The my-location data carries the device fix even when the centre is a record;
            // initView turned the my-location layer off.
            MyLocationData locData = new MyLocationData.Builder().accuracy(0)
                    .direction(0).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(update);
            // Stopping here is what limits each start() to one fix.
            mLocationClient.stop();
        }
    }

    /**
     * Returns the Monday and the following Sunday of the given date's week as two Dates, keeping
     * the input's time of day.
     */
    public static List<Date> getWeek(Date date){
        List<Date> dateList = new ArrayList<>();
        Calendar cal01 = Calendar.getInstance();
        cal01.setTime(date);
        // e.g. a Sunday input moves to Saturday, so that Sunday closes the Monday-based week it
        // ends instead of opening the next one.
        if (cal01.get(Calendar.DAY_OF_WEEK) == 1){//日期为周日时减一天，使其归入本周
            cal01.add(Calendar.DATE,-1);
        }
        Calendar cal02 = Calendar.getInstance();
        cal02.setFirstDayOfWeek(Calendar.SUNDAY);
        cal02.setTime(cal01.getTime());
        // With Sunday as the first day, setting DAY_OF_WEEK to Sunday moves back to that week's
        // Sunday; adding one day gives Monday.
        cal02.set(Calendar.DAY_OF_WEEK, cal02.getFirstDayOfWeek());
        cal02.add(Calendar.DATE, 1);//周一
        Calendar cal03 = Calendar.getInstance();
        cal03.setFirstDayOfWeek(Calendar.SUNDAY);
        cal03.setTime(cal01.getTime());
        // Sunday plus 6 is Saturday of the same week, and adding one day gives the Sunday that
        // closes the Monday-based week. e.g. for a Wednesday input, Monday is two days earlier and
        // Sunday is four days later.
        cal03.set(Calendar.DAY_OF_WEEK, cal02.getFirstDayOfWeek() + 6);
        cal03.add(Calendar.DATE, 1);//周日
        dateList.add(cal02.getTime());
        dateList.add(cal03.getTime());
        return dateList;
    }

    @Override
    public void onResume() {
        super.onResume();
        map_wb_sign.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map_wb_sign.onPause();
    }

    @Override
    public void onDestroy() {
        mLocationClient.stop();
        mLocationClient.unRegisterLocationListener(myListener);
        map_wb_sign.onDestroy();
        super.onDestroy();
    }
}
