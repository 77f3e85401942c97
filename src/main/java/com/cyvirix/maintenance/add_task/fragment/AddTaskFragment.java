/*
 * Shows a map that is centred on the user's first location fix, then lists nearby units sorted by
 * distance so the user can start a repair task for one of them. The sequence is as follows.
 * initNew builds the location helper and the unit presenter. initData starts locating. The first
 * fix in LocationListener stores the coordinates, marks the position, asks the presenter for units
 * and stops locating. showData then receives the unit list, draws one labelled marker per unit,
 * sorts the list and wires up item clicks. The fields wd and jd are shared between the listener
 * and showData, so the distances in showData depend on a fix having arrived first.
 */
package com.cyvirix.maintenance.add_task.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.maintenance.presenter.UpdateImagePresenter;
import com.cyvirix.maintain_company.adapter.WbUnitLocationAdapter;
import com.cyvirix.maintain_company.entity.Wb_UnitInfo;
import com.cyvirix.maintain_company.presenter.GetWbUnitInfoPresenter;
import com.cyvirix.maintain_company.presenter.MaintenanceSignPresenter;
import com.cyvirix.maintain_company.presenter.OperateCFS_WB_TASKPresenter;
import com.cyvirix.maintain_company.view.IGetWbUnifIntoView;
import com.cyvirix.maintenance.add_task.activity.AddRepairTaskActivity;
import com.util.ComApplicaUtil;
import com.util.baidumap.BaiDuMapUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

@SuppressWarnings("all")
public class AddTaskFragment extends MyBaseFragment implements IGetWbUnifIntoView {
    private static final int CAMERANF_REQUEST = 3;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.lv)
    ListView lv;
    private BaiduMap mBaiduMap;
    private MapStatus ms;
    private BaiDuMapUtil util;
    private Cfs119Class app = Cfs119Class.getInstance();
    /**
     * Latitude of the latest fix, set in onReceiveLocation. It stays 0.0 until the first fix
     * arrives.
     */
    private double wd;
    /**
     * Longitude of the latest fix. It is paired with wd for every distance and camera target in
     * this class.
     */
    private double jd;
    private WbUnitLocationAdapter adapter;
    private String userAccount;
    private Map<String, Object> photo_map;

    private UpdateImagePresenter uPresenter;

    private OperateCFS_WB_TASKPresenter oPresenter;
    private String files;
    private File imageFile;
    //获取维保单位信息的presenter
    private GetWbUnitInfoPresenter presenter;
    //签到
    private MaintenanceSignPresenter sPresenter;
    private PopupWindow popupWindow;
    private String userName;


    /**
     * Set on each list click that falls within range, to the userautoid of the clicked unit.
     */
    private String userautoid;
    private dialogUtil2 dialog;
    private String json;
    private Uri photoUri;

    @Override
    protected void initNew() {
        // The helper is bound to this map and to the listener below. The presenter receives this
        // fragment as its view, so the presenter's results come back through the
        // IGetWbUnifIntoView methods implemented here.
        util = new BaiDuMapUtil(getActivity(), new LocationListener(), map);
        presenter = new GetWbUnitInfoPresenter(this);

    }

    @Override
    protected void initData() {
        // Starts location updates. The listener stops them again after the first fix, so only one
        // fix is used.
        util.start();
    }

    @Override
    public void onDestroyView() {
        // Stops locating before the view is torn down, so the listener does not touch mBaiduMap
        // once the map view is gone.
        util.stop();
        super.onDestroyView();
    }

    @Override
    protected void initView() {
        // This must be set before any location fix arrives, because both the listener and showData
        // draw on mBaiduMap.
        mBaiduMap = map.getMap();
        userAccount = Cfs119Class.getInstance().getUi_userAccount();
        userName = Cfs119Class.getInstance().getUi_userName();

    }


    /**
     * Draws every unit, computes each unit's distance from the stored fix, sorts the list, and
     * binds the list to the ListView together with a click handler.
     */
    @Override
    public void showData(final List<Wb_UnitInfo> list) {
        //添加覆盖物
        for (Wb_UnitInfo info : list) {
            LatLng point = new LatLng(info.getWd(), info.getJd());
            // The distance is truncated to an int and stored on the unit, because sorting and the
            // click threshold both read it. For example, a distance of 1234.9 is stored as 1234.
            info.setRange((int) DistanceUtil.getDistance(point, new LatLng(wd, jd)));
            // The marker layout is inflated with no parent and turned into a bitmap by fromView.
            // That bitmap captures the unit's name and fault count at this moment.
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.marker_repair_unit, null);
            TextView tv = (TextView) v.findViewById(R.id.tv_name);
            TextView textView = (TextView) v.findViewById(R.id.tv_num);
            tv.setText(info.getShortname());
            textView.setText("故障:" + info.getFault_num());
            BitmapDescriptor view = BitmapDescriptorFactory.fromView(v);
            OverlayOptions overlay = new MarkerOptions()
                    .position(point)
                    .icon(view);
            mBaiduMap.addOverlay(overlay);
            // The camera target is the user's position, not the unit's, so each pass through the
            // loop re-issues the same zoom-17 view.
            ms = new MapStatus.Builder()
                    .target(new LatLng(wd, jd))
                    .zoom(17f)
                    .build();
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        }
        // Sorts the list in place by ascending range, so the adapter built from it shows the
        // nearest unit first and positions follow that order.
        Collections.sort(list,
                (Wb_UnitInfo info1, Wb_UnitInfo info2) -> Integer.compare(info1.getRange(), info2.getRange()));
        adapter = new WbUnitLocationAdapter(getActivity(), list);
        lv.setAdapter(adapter);
        //给listview添加点击事件
        lv.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // Reads the item from the adapter, so the position refers to the sorted order.
            Wb_UnitInfo info = (Wb_UnitInfo) adapter.getItem(position);
            ms = new MapStatus.Builder()
                    .target(new LatLng(info.getWd(), info.getJd()))
                    .zoom(19f)
                    .build();
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));

            // The threshold is inclusive. A range of 50000 shows the dialog, while 50001 shows the
            // refusal toast instead.
            if (info.getRange() <= 50000) {
                userautoid = info.getUserautoid();

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("是否对" + info.getShortname() + "添加维修任务?");
                builder.setPositiveButton("是", (DialogInterface dialogInterface, int i) -> {
                    // The request is started on the host activity with request code 1, so the
                    // result is delivered to the activity's onActivityResult rather than to this
                    // fragment's.
                    getActivity().startActivityForResult
                                (new Intent(getActivity(), AddRepairTaskActivity.class).putExtra("info", info)
                                , 1);
                    // Applies the slide-in transition to the activity that was just started.
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    dialogInterface.dismiss();
                });
                builder.setNegativeButton("否", (DialogInterface dialogInterface, int i) -> {
                    dialogInterface.dismiss();
                });
                builder.create().show();
            } else {
                ComApplicaUtil.show("距离此单位过远,无法签到");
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
    public void setError(String url) {

    }

    /**
     * Builds a time window for the presenter. endDate is now, and startDate is the same clock time
     * one day earlier. Both use the format yyyy-MM-dd HH:mm:ss.
     */
    @Override
    public Map<String, String> getParams_2() {
        Map<String, String> params = new HashMap<>();
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(System.currentTimeMillis()));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        params.put("endDate", format.format(c.getTime()));
        // Calendar.add moves the time back across month and year boundaries as well, so going back
        // from the first day of a month lands on the previous month's last day.
        c.add(Calendar.DAY_OF_YEAR, -1);
        //日历的静态时间减一天
        params.put("startDate", format.format(c.getTime()));
        return params;
    }


    @Override
    protected int getlayoutId() {
        return R.layout.fragment_add_task;
    }


    /**
     * Handles location fixes. It updates the shared coordinates and map first, then asks the
     * presenter for units.
     */
    class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // These values are stored before anything else because showData later measures every
            // unit against them.
            wd = bdLocation.getLatitude();
            jd = bdLocation.getLongitude();
            LatLng ll = new LatLng(wd, jd);
            // The accuracy circle comes from the fix's radius. The direction is fixed at 100
            // rather than taken from the fix.
            MyLocationData data = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .latitude(wd)
                    .longitude(jd)
                    .direction(100).build();
            mBaiduMap.setMyLocationData(data);
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
            mBaiduMap.animateMapStatus(update);
            //添加marker
            BitmapDescriptor iconMarker = BitmapDescriptorFactory.fromResource(R.drawable.daohang);
            OverlayOptions option = new MarkerOptions()
                    .position(ll)
                    .icon(iconMarker);
            // Adds a new marker for each fix received. Since locating stops after the first fix,
            // normally only one marker is added.
            mBaiduMap.addOverlay(option);
            ms = new MapStatus.Builder()
                    .target(new LatLng(wd, jd))
                    .zoom(17f)
                    .build();
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
            mBaiduMap.animateMapStatus(update);
            //根据获取的地址信息,显示附近单位
            presenter.showData();
            // Stops locating after the first fix, which makes this listener effectively
            // single-shot.
            util.stop();
        }
    }
}
