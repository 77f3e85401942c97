/*
 * Shows a Baidu map with markers for nine hard-coded fire resources in three groups (type ids "1",
 * "2", "3"), and four image buttons switch between a single group and all of them. initNew builds
 * the lists and initView obtains mBaiduMap; initData and the click handlers both use that map, so
 * initView must have run before them. Each marker carries its FireForce in a Bundle under the key
 * "force". A status-change listener keeps jd and wd at the last camera centre, which onMapLoaded
 * and the buttons reuse as their target.
 */
package com.cyvirix.fire_force.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.fire_force.entity.FireForce;
import com.util.baidumap.BaiDuMapUtil;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

public class FireForcesActivity extends MyBaseActivity implements BaiduMap.OnMapLoadedCallback {


    @BindView(R.id.ll_backl)
    LinearLayout ll_backl;
    @BindView(R.id.map_main)
    MapView map_main;
    @BindViews({R.id.tv_title, R.id.tv_main})
    List<TextView> titles;
    @BindViews({R.id.iv_zhongdui, R.id.iv_station, R.id.iv_xhs, R.id.iv_all})
    List<ImageView> ivlist;
    /**
     * Set in initView from map_main; every overlay, clear and camera move goes through it.
     */
    private BaiduMap mBaiduMap;
    /**
     * Camera state most recently built, replaced on each button click and in onMapLoaded.
     */
    private MapStatus ms;
    private Cfs119Class app = Cfs119Class.getInstance();
    /**
     * Markers of type "1"; list2 and list3 hold types "2" and "3".
     */
    private List<FireForce> list1 = new ArrayList<>();
    private List<FireForce> list2 = new ArrayList<>();
    private List<FireForce> list3 = new ArrayList<>();
    /**
     * All nine entries in insertion order, drawn by initData and by the fourth button.
     */
    private List<FireForce> flist = new ArrayList<>();
    /**
     * Current map centre: starts at this fixed point and is overwritten by onMapStatusChangeFinish
     * after each camera movement.
     */
    private double jd = 117.206358;//经度
    private double wd = 39.135324;//纬度

    @Override
    protected int getLayoutId() {
        // Configures the custom map style file as a side effect before the layout id is handed
        // back; the styling is switched on later in onMapLoaded.
        BaiDuMapUtil.setMapCustomFile(this);
        return R.layout.activity_fire_forces;
    }

    @Override
    protected void initNew() {
        // f1 and f2 are given identical coordinates, so their markers are placed at the same point
        // on the map.
        FireForce f1 = new FireForce("1", "消防中队1", "消防中队1描述", 117.221090, 39.142767, "");
        FireForce f2 = new FireForce("1", "消防中队2", "消防中队2描述", 117.221090, 39.142767, "");
        FireForce f3 = new FireForce("1", "消防中队3", "消防中队3描述", 117.223677, 39.148364, "");
        list1.add(f1);
        list1.add(f2);
        list1.add(f3);
        FireForce f4 = new FireForce("2", "微型消防站1", "微型消防站1描述", 117.225330, 39.151497, "");
        FireForce f5 = new FireForce("2", "微型消防站2", "微型消防站2描述", 117.203268, 39.149651, "");
        FireForce f6 = new FireForce("2", "微型消防站3", "微型消防站3描述", 117.197806, 39.137115, "");
        list2.add(f4);
        list2.add(f5);
        list2.add(f6);
        FireForce f7 = new FireForce("3", "室外消火栓1", "室外消火栓1描述", 117.225618, 39.137898, "");
        FireForce f8 = new FireForce("3", "室外消火栓2", "室外消火栓2描述", 117.216203, 39.134932, "");
        FireForce f9 = new FireForce("3", "室外消火栓3", "室外消火栓3描述", 117.203986, 39.131574, "");
        list3.add(f7);
        list3.add(f8);
        list3.add(f9);
        // flist holds the same objects as the three group lists, so each entry here is the very
        // instance found in its group list.
        flist.add(f1);
        flist.add(f2);
        flist.add(f3);
        flist.add(f4);
        flist.add(f5);
        flist.add(f6);
        flist.add(f7);
        flist.add(f8);
        flist.add(f9);
    }

    @Override
    protected void initData() {
        // Draws every entry of flist; mBaiduMap must already have been set by initView, otherwise
        // this throws NullPointerException.
        for (FireForce fireForce : flist) {
            // These locals shadow the jd and wd fields only inside the loop.
            double jd = fireForce.getJd();
            double wd = fireForce.getWd();
            // LatLng takes latitude first, so wd (about 39.1) goes before jd (about 117.2).
            LatLng point = new LatLng(wd, jd);
            // A fresh item view is inflated for each marker and then rendered into that marker's
            // icon by fromView below.
            View view = LayoutInflater.from(this).inflate(R.layout.item_fire_force, null);
            ImageView iv_icon = view.findViewById(R.id.iv_icon);
            TextView tv_fenghuo = view.findViewById(R.id.tv_fenghuo);
            tv_fenghuo.setText(fireForce.getDesc());
            String type_id = fireForce.getType_id();
            // A type id outside "1" to "3" matches no case and leaves the layout's default icon; a
            // null type id would throw NullPointerException in this string switch.
            switch (type_id) {
                case "1":
                    iv_icon.setImageResource(R.drawable.icon_fire_car);
                    break;
                case "2":
                    iv_icon.setImageResource(R.drawable.icon_fire_station);
                    break;
                case "3":
                    iv_icon.setImageResource(R.drawable.icon_xhs);
                    break;
            }
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
            Bundle bundle = new Bundle();
            // The whole FireForce is attached to the marker under "force", so it can be read back
            // from the marker's extra info.
            bundle.putSerializable("force", fireForce);
            MarkerOptions option = new MarkerOptions().position(point).icon(bitmap).extraInfo(bundle);
            mBaiduMap.addOverlay(option);
        }
    }

    @Override
    protected void initView() {
        // Index 0 is tv_title and index 1 is tv_main, following the order given in @BindViews.
        titles.get(0).setText("消防分布");
        titles.get(1).setVisibility(View.GONE);
        mBaiduMap = map_main.getMap();
        mBaiduMap = map_main.getMap();
        // onMapLoaded runs once the map has finished loading and sets the first zoom and centre.
        mBaiduMap.setOnMapLoadedCallback(this);
        // Hides the map's second child view only if it is an ImageView or ZoomControls; any other
        // view there stays visible, and a missing child is ignored.
        View childAt = map_main.getChildAt(1);
        if (childAt != null && (childAt instanceof ImageView || childAt instanceof ZoomControls)) {
            childAt.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void initListener() {
        // Closes the screen and calls overridePendingTransition right after finish, so the
        // right-slide animation applies to this exit.
        ll_backl.setOnClickListener(v->{
            finish();
            FireForcesActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        // ivlist follows the @BindViews order: button 0 shows list1, 1 shows list2, 2 shows list3
        // and 3 shows flist. Each handler repeats initData's marker drawing for its own list.
        ivlist.get(0).setOnClickListener(v->{
            // Removes all overlays first, so only the chosen group remains on the map.
            mBaiduMap.clear();
            for (FireForce fireForce : list1) {
                double jd = fireForce.getJd();
                double wd = fireForce.getWd();
                LatLng point = new LatLng(wd, jd);
                View view = LayoutInflater.from(this).inflate(R.layout.item_fire_force, null);
                ImageView iv_icon = view.findViewById(R.id.iv_icon);
                TextView tv_fenghuo = view.findViewById(R.id.tv_fenghuo);
                tv_fenghuo.setText(fireForce.getDesc());
                String type_id = fireForce.getType_id();
                switch (type_id) {
                    case "1":
                        iv_icon.setImageResource(R.drawable.icon_fire_car);
                        break;
                    case "2":
                        iv_icon.setImageResource(R.drawable.icon_fire_station);
                        break;
                    case "3":
                        iv_icon.setImageResource(R.drawable.icon_xhs);
                        break;
                }
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
                Bundle bundle = new Bundle();
                bundle.putSerializable("force", fireForce);
                MarkerOptions option = new MarkerOptions().position(point).icon(bitmap).extraInfo(bundle);
                mBaiduMap.addOverlay(option);
            }
            // After the loop, jd and wd are the fields again, holding the centre saved by the last
            // finished camera move. The camera is therefore animated to where it already points
            // rather than to the markers, and this builder gives no zoom.
            ms = new MapStatus.Builder().target(new LatLng(wd, jd)).build();
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        });

        // Same steps as the first button, drawing only list2 (type "2").
        ivlist.get(1).setOnClickListener(v->{
            mBaiduMap.clear();
            for (FireForce fireForce : list2) {
                double jd = fireForce.getJd();
                double wd = fireForce.getWd();
                LatLng point = new LatLng(wd, jd);
                View view = LayoutInflater.from(this).inflate(R.layout.item_fire_force, null);
                ImageView iv_icon = view.findViewById(R.id.iv_icon);
                TextView tv_fenghuo = view.findViewById(R.id.tv_fenghuo);
                tv_fenghuo.setText(fireForce.getDesc());
                String type_id = fireForce.getType_id();
                switch (type_id) {
                    case "1":
                        iv_icon.setImageResource(R.drawable.icon_fire_car);
                        break;
                    case "2":
                        iv_icon.setImageResource(R.drawable.icon_fire_station);
                        break;
                    case "3":
                        iv_icon.setImageResource(R.drawable.icon_xhs);
                        break;
                }
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
                Bundle bundle = new Bundle();
                bundle.putSerializable("force", fireForce);
                MarkerOptions option = new MarkerOptions().position(point).icon(bitmap).extraInfo(bundle);
                mBaiduMap.addOverlay(option);
            }
            ms = new MapStatus.Builder().target(new LatLng(wd, jd)).build();
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        });

        // Same steps, drawing only list3 (type "3").
        ivlist.get(2).setOnClickListener(v->{
            mBaiduMap.clear();
            for (FireForce fireForce : list3) {
                double jd = fireForce.getJd();
                double wd = fireForce.getWd();
                LatLng point = new LatLng(wd, jd);
                View view = LayoutInflater.from(this).inflate(R.layout.item_fire_force, null);
                ImageView iv_icon = view.findViewById(R.id.iv_icon);
                TextView tv_fenghuo = view.findViewById(R.id.tv_fenghuo);
                tv_fenghuo.setText(fireForce.getDesc());
                String type_id = fireForce.getType_id();
                switch (type_id) {
                    case "1":
                        iv_icon.setImageResource(R.drawable.icon_fire_car);
                        break;
                    case "2":
                        iv_icon.setImageResource(R.drawable.icon_fire_station);
                        break;
                    case "3":
                        iv_icon.setImageResource(R.drawable.icon_xhs);
                        break;
                }
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
                Bundle bundle = new Bundle();
                bundle.putSerializable("force", fireForce);
                MarkerOptions option = new MarkerOptions().position(point).icon(bitmap).extraInfo(bundle);
                mBaiduMap.addOverlay(option);
            }
            ms = new MapStatus.Builder().target(new LatLng(wd, jd)).build();
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        });

        // Same steps over flist, restoring all nine markers as initData draws them.
        ivlist.get(3).setOnClickListener(v->{
            mBaiduMap.clear();
            for (FireForce fireForce : flist) {
                double jd = fireForce.getJd();
                double wd = fireForce.getWd();
                LatLng point = new LatLng(wd, jd);
                View view = LayoutInflater.from(this).inflate(R.layout.item_fire_force, null);
                ImageView iv_icon = view.findViewById(R.id.iv_icon);
                TextView tv_fenghuo = view.findViewById(R.id.tv_fenghuo);
                tv_fenghuo.setText(fireForce.getDesc());
                String type_id = fireForce.getType_id();
                switch (type_id) {
                    case "1":
                        iv_icon.setImageResource(R.drawable.icon_fire_car);
                        break;
                    case "2":
                        iv_icon.setImageResource(R.drawable.icon_fire_station);
                        break;
                    case "3":
                        iv_icon.setImageResource(R.drawable.icon_xhs);
                        break;
                }
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
                Bundle bundle = new Bundle();
                bundle.putSerializable("force", fireForce);
                MarkerOptions option = new MarkerOptions().position(point).icon(bitmap).extraInfo(bundle);
                mBaiduMap.addOverlay(option);
            }
            ms = new MapStatus.Builder().target(new LatLng(wd, jd)).build();
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        });

        // Only the finish callback does any work; the start and in-progress callbacks are empty.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {


            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Saves the camera centre at the end of each movement, including those started by
                // the buttons and by onMapLoaded. For example, a finished drag to latitude 39.14,
                // longitude 117.21 sets wd to 39.14 and jd to 117.21.
                LatLng target = mapStatus.target;
                jd = target.longitude;
                wd = target.latitude;
            }
        });
    }

    @Override
    public void onMapLoaded() {
        // Static call, not made on map_main, that enables the custom map styling configured in
        // getLayoutId.
        MapView.setMapCustomEnable(true);

        // The first target is jd and wd at zoom 15: still the default 117.206358/39.135324 unless
        // a map movement has already finished.
        ms = new MapStatus.Builder()
                .target(new LatLng(wd, jd))
                .zoom(15)
                .build();
        // 改变地图状态
        mBaiduMap.setMaxAndMinZoomLevel(20, 13);//设置最大缩放级别20和最小缩放级别13
        // setMaxAndMinZoomLevel takes the maximum first (20), then the minimum (13), so zoom 15
        // lies in range; the limits are set before the animation runs.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity's lifecycle forwarded to it: resume runs after super, while
        // pause and destroy run before super.
        map_main.onResume();
    }

    @Override
    protected void onPause() {
        map_main.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the map view's resources; after this, mBaiduMap must not be used.
        map_main.onDestroy();
        super.onDestroy();
    }
}
