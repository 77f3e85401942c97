/*
 * Shows mini fire stations as clustered markers on a Baidu map, with a search box that filters
 * them. initNew reads an optional unit whose jd and wd give a starting centre, initData asks the
 * presenter to load, and showMiniFireStationData replaces the stations, rebuilds the markers and
 * sets the marker handlers. Tapping a marker opens an info window whose click starts the details
 * activity with request code 1, and an OK result reloads. jd and wd are the shared map centre,
 * which loading, searching and onMapLoaded read and overwrite.
 */
package com.torvato.beidaihe.MiniFireStation;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.mapapi.clusterutil.clustering.ClusterItem;
import com.baidu.mapapi.clusterutil.clustering.ClusterManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.torvato.beidaihe.MiniFireStation.activity.MiniFireStationDetailsActivity;
import com.torvato.beidaihe.MiniFireStation.adapter.StationQueryAdapter;
import com.torvato.beidaihe.MiniFireStation.presenter.GetMiniFireStationPresenter;
import com.torvato.beidaihe.MiniFireStation.view.IGetMiniFireStationView;
import com.torvato.beidaihe.entity.CFS_Firestation;
import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.util.ComApplicaUtil;
import com.util.baidumap.BaiDuMapUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MiniFireStationFragment extends MyBaseFragment implements IGetMiniFireStationView,BaiduMap.OnMapLoadedCallback {
    MapView map_mini;
    ListView lv_mini;
    SearchView search_mini;
    List<TextView> titles;
    /**
     * Every LatLng built here uses jd as longitude and wd as latitude; together they hold the
     * current map centre, which is 0,0 until set.
     */
    private double jd, wd;
    private CFS_JX_Unit unit;
    /**
     * Every station from the latest load; the handler and the search read it.
     */
    private List<CFS_Firestation> mData = new ArrayList<>();
    private List<CFS_Firestation> flist = new ArrayList<>();
    private MapStatus ms;
    private CFS_Firestation station;
    private StationQueryAdapter adapter;
    private dialogUtil2 dialog;
    private GetMiniFireStationPresenter presenter;
    /**
     * 聚合点
     */
    private ClusterManager<MyItem> mClusterManager;
    /**
     * Cluster items from the latest load or search, one for each station with coordinates.
     */
    private List<MyItem> items;
    BaiduMap mBaiduMap;
    /**
     * The window last shown for a marker; a map tap hides it once one exists.
     */
    private InfoWindow mInfoWindow;
    /**
     * Station of the most recently tapped marker, read when its info window is clicked.
     */
    private CFS_Firestation t1;
    private String click = "";
    // what == 0: obj carries a station uid whose details should be opened
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                String uid = msg.obj.toString();
                station = null;
                // The first station whose uid matches wins; with no match a toast appears instead
                // of the details screen.
                for (CFS_Firestation firestation : mData) {
                    if (firestation.getUid().equals(uid)) {
                        station = firestation;
                        break;
                    }
                }
                if (station != null) {
                    // Request code 1 is the code onActivityResult answers with a reload.
                    startActivityForResult(new Intent(getActivity(), MiniFireStationDetailsActivity.class).putExtra("firestation", station), 1);
                    getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                } else {
                    ComApplicaUtil.show("该标签不属于任何微型消防站  ");
                }
            }
        }
    };
    @Override
    protected int getlayoutId() {
        // The custom map style file is set before the layout holding the MapView is returned;
        // onMapLoaded later switches custom style on.
        BaiDuMapUtil.setMapCustomFile(getActivity());
        return R.layout.fragment_minifirestation;
    }

    @Override
    protected void initNew() {
        dialog = new dialogUtil2(getActivity());
        presenter = new GetMiniFireStationPresenter(this);
        // getArguments must exist, but the unit may be absent. When the unit is present its jd and
        // wd strings must parse as numbers; when it is absent both stay 0.
        unit = (CFS_JX_Unit) getArguments().getSerializable("unit");
        if (unit != null) {
            jd = Double.parseDouble(unit.getJd());
            wd = Double.parseDouble(unit.getWd());
        }
        adapter = new StationQueryAdapter(getActivity());
    }
    @Override
    protected void initData() {
        presenter.showData();
    }
    @Override
    protected void initView() {
        // Title slot 0 is the back button, 1 is the caption and 2 is hidden.
        titles.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back_arrow));
        titles.get(1).setText("微型消防站");
        titles.get(2).setVisibility(View.GONE);
        titles.get(0).setOnClickListener(view -> {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
        });
        mBaiduMap = map_mini.getMap();
        mBaiduMap.setMyLocationEnabled(false);
        mBaiduMap.setOnMapLoadedCallback(this);
        // showMiniFireStationData and the search both use mBaiduMap and mClusterManager, so these
        // must exist before the first load arrives.
        mClusterManager = new ClusterManager<>(getActivity(), mBaiduMap);
        View zoom = map_mini.getChildAt(1);
        // Only an ImageView or ZoomControls at child index 1 is hidden; any other view there stays
        // visible.
        if (zoom != null && (zoom instanceof ImageView || zoom instanceof ZoomControls)) {
            zoom.setVisibility(View.INVISIBLE);
        }
        map_mini.showScaleControl(false);//不显示比例尺
        map_mini.showZoomControls(false);//不显示缩放按钮
        search_mini.setSubmitButtonEnabled(false);
        search_mini.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting does nothing more, because filtering already runs on every text
                // change.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // An empty query restores every station that has coordinates and centres on their
                // average position; stations at jd 119.4 and 119.6 centre at 119.5. Every jd and
                // wd present must parse, and one station must have them for a finite centre.
                if (s.length() == 0){
                    items=new ArrayList<>();
                    double jdzh = 0,wdzh=0;
                    for (CFS_Firestation firestation:mData){
                        if (TextUtils.isEmpty(firestation.getJd()) || TextUtils.isEmpty(firestation.getWd())) {
                            continue;
                        }
                        jdzh += Double.parseDouble(firestation.getJd());
                        wdzh += Double.parseDouble(firestation.getWd());
                        LatLng n1 = new LatLng(Double.parseDouble(firestation.getWd()) ,Double.parseDouble(firestation.getJd()));
                        MyItem t = new MyItem(n1);
                        t.setStation(firestation);
                        items.add(t);
                    }
                    jd = jdzh/items.size();
                    wd = wdzh/items.size();
                    // clearItems before addItems replaces the markers instead of adding to them.
                    // The listeners are attached again so the cluster manager keeps handling map
                    // moves and marker taps.
                    mClusterManager.clearItems();
                    mClusterManager.addItems(items);
                    mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
                    mBaiduMap.setOnMarkerClickListener(mClusterManager);
                    ms = new MapStatus.Builder().target(new LatLng(wd, jd)).zoom(8).build();
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
                }else {
                    items = new ArrayList<>();
                    for (CFS_Firestation firestation : mData) {
                        // A station takes part only if jd and wd are non-null, non-empty and not
                        // the string 0. It matches when its content or address contains the query
                        // as an exact substring.
                        if (firestation.getJd() != null && !firestation.getJd().equals("") && !firestation.getJd().equals("0") && firestation.getWd() != null && !firestation.getWd().equals("") && !firestation.getWd().equals("0")) {
                            if (firestation.getFire_centent().contains(s)
                                    || firestation.getAddress().contains(s)) {
                                double j = Double.parseDouble(firestation.getJd());
                                double w = Double.parseDouble(firestation.getWd());
                                LatLng n1 = new LatLng(Double.parseDouble(firestation.getWd()), Double.parseDouble(firestation.getJd()));
                                MyItem t = new MyItem(n1);
                                t.setStation(firestation);
                                items.add(t);
                                // The centre moves to the last matching station. With no match, jd
                                // and wd keep their old values and the map recentres there with no
                                // markers.
                                jd = Double.parseDouble(firestation.getJd());
                                wd = Double.parseDouble(firestation.getWd());
                            }
                        }
                    }
                    mClusterManager.clearItems();
                    mClusterManager.addItems(items);
                    // Overlays already on the map are cleared before the filtered clusters are
                    // drawn.
                    mBaiduMap.clear();
                    mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
                    mBaiduMap.setOnMarkerClickListener(mClusterManager);
                    ms = new MapStatus.Builder().target(new LatLng(wd, jd)).zoom(8).build();
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
                }
                return false;
            }
        });
        /**
         * 列表点击事件
         */
        lv_mini.setOnItemClickListener((adapterView, view, i, l) -> {
            station = flist.get(i);
            jd = Double.parseDouble(station.getJd());
            wd = Double.parseDouble(station.getWd());
            click = "click";
            // setQuery fires onQueryTextChange with the station title, which filters the markers
            // as if the title were typed; submit true then reaches onQueryTextSubmit.
            search_mini.setQuery(station.getTitle(),true);
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }

            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on the map hides the marker window once one has been shown.
                if (mInfoWindow != null) {
                    mBaiduMap.hideInfoWindow();
                }
            }
        });
    }
    @Override
    public void showMiniFireStationProgress() {
        dialog.show("正在加载..");
    }
    @Override
    public void hideMiniFireStationProgress() {
        dialog.dismiss();
    }
    @Override
    public Map<String, Object> getMiniFireStationParams() {
        // No parameters are sent, so the load is not filtered.
        return new HashMap<>();
    }
    @Override
    public void showMiniFireStationData(List<CFS_Firestation> data) {
        // Each load replaces the stations already held.
        mData.clear();
        mData.addAll(data);
        // Markers are rebuilt on every load. The centre is the stations' average unless a unit
        // supplied coordinates.
        boolean average = unit == null || (jd==0&&wd==0);
        {
            {
                items = new ArrayList<>();
                double jdzh = 0, wdzh = 0;
                for (CFS_Firestation firestation : mData) {
                    // A station without coordinates gets no marker and no share of the centre.
                    if (TextUtils.isEmpty(firestation.getJd()) || TextUtils.isEmpty(firestation.getWd())) {
                        continue;
                    }
                    jdzh += Double.parseDouble(firestation.getJd());
                    wdzh += Double.parseDouble(firestation.getWd());
                    LatLng n1 = new LatLng(Double.parseDouble(firestation.getWd()), Double.parseDouble(firestation.getJd()));
                    MyItem t = new MyItem(n1);
                    t.setStation(firestation);
                    items.add(t);
                }
                // With a unit at jd 119.6 and wd 39.8 the centre stays there; without a unit, or
                // with both at 0, it becomes the average. On a reload after a search, a fragment
                // with a unit keeps whatever centre the search left.
                if (average) {
                    // At least one station with coordinates is needed for a finite average; with
                    // none, both divisions are 0/0.
                    jd = jdzh / items.size();
                    wd = wdzh / items.size();
                }
                mClusterManager.clearItems();
                mClusterManager.addItems(items);
                mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
                mBaiduMap.setOnMarkerClickListener(mClusterManager);
                ms = new MapStatus.Builder().target(new LatLng(wd, jd)).zoom(8).build();
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
                // A cluster tap shows how many stations the cluster holds.
                mClusterManager.setOnClusterClickListener(cluster -> {
                    Toast.makeText(getActivity(), cluster.getSize() + "个微型消防站", Toast.LENGTH_SHORT).show();
                    return false;
                });
                mClusterManager.setOnClusterItemClickListener(item -> {
                    final LatLng position = item.getPosition();
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_mapmaker, null);
                    final TextView tv_title = view.findViewById(R.id.tv_title);
                    TextView tv_time = view.findViewById(R.id.tv_time);
                    tv_time.setVisibility(View.GONE);
                    // t1 is overwritten on each marker tap, so the window's click opens the
                    // station tapped last.
                    t1 = item.getStation();
                    tv_title.setText(t1.getTitle());
                    view.setOnClickListener(a -> {
                        if (unit == null) {
                            startActivityForResult(new Intent(getActivity(), MiniFireStationDetailsActivity.class).putExtra("firestation", t1), 1);
                            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                        } else {
                            // With a unit, a marker whose title equals the unit's short company
                            // name opens nothing; every other marker opens its details.
                            if (!tv_title.getText().toString().equals(unit.getCompanySName())) {
                                startActivityForResult(new Intent(getActivity(), MiniFireStationDetailsActivity.class).putExtra("firestation", t1), 1);
                                getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                            }
                        }
                    });
                    mInfoWindow = new InfoWindow(view, position, -47);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                    return false;
                });
            }
        }
    }

    @Override
    public void setMiniFireStationError(String e) {
        // The error text is ignored, so every failure shows the same toast.
        ComApplicaUtil.show("没有找到微型消防站数据");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView has to follow the fragment's resume and pause.
        map_mini.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map_mini.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before super.onDestroyView, while its view still exists.
        map_mini.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onMapLoaded() {
        MapView.setMapCustomEnable(true);
        // Centres on jd and wd as they stand when the map finishes loading: the unit's
        // coordinates, an average if a load has already run, or 0,0. The zoom is then held between
        // 13 and 20.
        ms = new MapStatus.Builder().target(new LatLng(wd, jd)).zoom(12).build();
        mBaiduMap.setMaxAndMinZoomLevel(20,13);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with RESULT_OK reloads, and the reload replaces mData and all markers.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            presenter.showData();
        }
    }
    /**
     * Pairs a fixed marker position with its station; every item draws the same icon.
     */
    private class MyItem implements ClusterItem {
        private final LatLng mPosition;
        private CFS_Firestation station;

        public CFS_Firestation getStation() {
            return station;
        }

        public void setStation(CFS_Firestation station) {
            this.station = station;
        }

        public MyItem(LatLng latLng) {
            mPosition = latLng;
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
        }
    }
}
