/*
 * Shows one fault unit, passed in the intent under "unit", as an info window on a Baidu map above
 * a refreshable list of that unit's faulty nodes. initNew reads the unit and parses its
 * coordinates, initView builds the map window with call and navigation buttons, and initListener
 * wires refresh, map-load and back handlers, using the mBaiduMap that initView sets. The presenter
 * reads getParmas for each request and answers through showProgress, showData or setError; each
 * pull-to-refresh repeats that round. Tapping a node opens NodeFaultInfoActivity for that node.
 */
package com.cyvirix.maintenance.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.cyvirix.maintenance.adapter.FaultNodeAdapter;
import com.cyvirix.maintenance.entity.FaultNode;
import com.cyvirix.maintenance.entity.FaultUnit;
import com.cyvirix.maintenance.presenter.GetFaultUnitPresenter;
import com.cyvirix.maintenance.view.IGetFaultUnitView;
import com.util.ComApplicaUtil;
import com.util.baidumap.BaiDuMapUtil;
import com.util.base.MaintenanceBaseActivity;
import com.quavazo.main.R;

import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaultInfoActivity extends MaintenanceBaseActivity implements IGetFaultUnitView, SwipeRefreshLayout.OnRefreshListener, BaiduMap.OnMapLoadedCallback {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_fault)
    RecyclerView rv_fault;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.fresh)
    SwipeRefreshLayout fresh;
    private FaultNodeAdapter adapter;
    private FaultUnit unit;
    private GetFaultUnitPresenter presenter;
    /**
     * Longitude (jd) and latitude (wd) of the unit; 0 means the string was null or blank, and
     * initView then draws no map window.
     */
    private double jd = 0;
    private double wd = 0;
    private InfoWindow mInfoWindow;
    /**
     * Camera state built in onMapLoaded; null until the map has loaded.
     */
    private MapStatus ms;
    private BaiduMap mBaiduMap;
    @Override
    protected int getLayoutId() {
        //设置定制地图样式
        BaiDuMapUtil.setMapCustomFile(this);
        return R.layout.activity_fault_info;
    }

    @Override
    protected void initNew() {
        // The launching intent must carry a FaultUnit under "unit"; without it the calls below
        // throw NullPointerException.
        unit=(FaultUnit)getIntent().getSerializableExtra("unit");
        presenter=new GetFaultUnitPresenter(this);
        // A null or blank string leaves the value at 0, while a non-numeric string makes
        // parseDouble throw NumberFormatException.
        if(unit.getJd()!=null&&!"".equals(unit.getJd())){
            jd=Double.parseDouble(unit.getJd());
        }
        if(unit.getWd()!=null&&!"".equals(unit.getWd())){
            wd=Double.parseDouble(unit.getWd());
        }

    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        toolbar.setTitle("故障单位");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);
        fresh.setColorSchemeResources(R.color.wb_text);

        mBaiduMap = map.getMap();
        // The child at index 1 is hidden only when it is an ImageView or ZoomControls, so any
        // other layout of the MapView is left alone.
        View child = map.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
       if(jd!=0&&wd!=0){
           View view=LayoutInflater.from(getApplicationContext()).inflate(R.layout.marker_fault_unit,null);
           // LatLng takes latitude first, so wd goes first and jd second.
           LatLng point = new LatLng(wd,jd);
           TextView tvName=(TextView)view.findViewById(R.id.tvName);
           ImageView ivImage=(ImageView)view.findViewById(R.id.iv_image);
           Button btnTel=(Button)view.findViewById(R.id.btn_tel);
           Button btnDh=(Button)view.findViewById(R.id.btn_dh);
           tvName.setText(unit.getShortname());
           Bundle bundle=new Bundle();
           bundle.putSerializable("unit",unit);
           btnDh.setOnClickListener(v -> {
               //判断手机是否安装百度地图
               Intent intent=new Intent();
               // Navigation starts only when the Baidu Map app is installed; otherwise a toast
               // asks the user to install it.
               if(checkApkExist(this,"com.baidu.BaiduMap")){
                   String location=unit.getWd()+","+unit.getJd()+"|name:"+unit.getShortname();
                   String address=unit.getAddress();
                   String mode="driving";
                   String src="某某公司";
                   // Builds an intent URI for the Baidu Map app that asks for a driving route to
                   // the unit's coordinates, labelled with its short name and address.
                   String intentStr="intent://map/direction?destination=latlng:"+location+"|name:"+address+"&mode="+mode+"&src="+src+"#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
                   try{
                       intent=Intent.getIntent(intentStr);
                   } catch (URISyntaxException e) {
                       e.printStackTrace();
                   }
                   startActivity(intent);
               }else{
                   ComApplicaUtil.show("请先安装百度地图应用方可实现导航");
               }
           });
           btnTel.setOnClickListener(v -> {
               Intent intent = new Intent();
               intent.setAction(Intent.ACTION_DIAL);
               // ACTION_DIAL only fills the dialer with the unit's phone number; the user still
               // places the call.
               intent.setData(Uri.parse("tel:" + unit.getChieftel()));
               startActivity(intent);
           });

           mInfoWindow = new InfoWindow(view, point, -47);

           mBaiduMap.showInfoWindow(mInfoWindow);

           // ms is set only in onMapLoaded, so this re-centres the camera only if the map loaded
           // before this point.
           if (ms != null) {
               mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
           }
       }

    }

    /**
     * Returns true if the package is installed. A null or empty name returns false.
     */
    private boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // Flag 0 asks for no extra details; only whether the lookup throws matters.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void initListener() {
        fresh.setOnRefreshListener(this);
        // Needs mBaiduMap from initView, so initView must run before this method.
        mBaiduMap.setOnMapLoadedCallback(this);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

    }

    @Override
    public void showProgress() {
        // Posted to the view's queue, so the spinner can be started even before the layout has
        // been laid out.
        fresh.post(()->fresh.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        fresh.setRefreshing(false);
    }

    @Override
    public void setError() {
        ComApplicaUtil.show("服务器开小差了..请稍后重试");
    }

    @Override
    public void showData(Map<String,Object> map) {
        // Expects a List<FaultNode> under "faultnode"; an "empty" reply has none, which gives the
        // adapter's empty row. Each load builds a new adapter, and the click handler uses the list
        // from that same load.
        final List<FaultNode> nodes=map.containsKey("faultnode")?(List<FaultNode>)map.get("faultnode"):new ArrayList<>();
        adapter = new FaultNodeAdapter(this, nodes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this
                , LinearLayoutManager.VERTICAL, false);
        rv_fault.setLayoutManager(layoutManager);
        rv_fault.setAdapter(adapter);
        //设置点击事件
        adapter.setOnItemClickListener((view, position) -> {
            // position indexes the same list this adapter was built from, so it stays in range for
            // this load.
            FaultNode node=nodes.get(position);
            // Request code 1; NodeFaultInfoActivity sets RESULT_OK when its back arrow is used.
            startActivityForResult(new Intent(this, NodeFaultInfoActivity.class)
                    .putExtra("monitorid", node.getMonitorid())
                    .putExtra("node_id", node.getNode_id()),1);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    public Map<String, String> getParmas() {
        Map<String,String> map=new HashMap<>();
        // Stamps the request with the current device time as yyyy-MM-dd HH:mm:ss in the default
        // time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=new Date(System.currentTimeMillis());
        map.put("date", format.format(date));
        // Keys the request to the unit passed in the intent.
        map.put("userautoid",unit.getUserautoid());
        return map;
    }

    @Override
    public void onRefresh() {
        presenter.showData();
    }
    @Override
    public void onMapLoaded() {
        MapView.setMapCustomEnable(true);
        // Targets 0.01 degrees of latitude north of the unit, so the unit sits below the map
        // centre: wd 30.00 gives a target latitude of 30.01 with jd unchanged, at fixed zoom 15.
        LatLng latLng= new LatLng(wd+0.01,jd);
        ms = new MapStatus.Builder().target(latLng).zoom(15).build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before the activity's own teardown, mirroring the onResume and
        // onPause forwarding.
        map.onDestroy();
        super.onDestroy();
    }
}
