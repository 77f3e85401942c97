/*
 * Runs a maintenance sign-in at a unit from a Baidu map. After initData starts locating, the first
 * fix stores the position in wd/jd, marks the map and asks GetWbUnitInfoPresenter for units, which
 * showData ranks nearest first. Picking one within 5000 leads to a camera shot whose compressed
 * image goes to UpdateImagePresenter. A "true" reply triggers the sign request, and the returned
 * task either opens its detail screen or, lacking a task id, opens a reason popup that submits a
 * new task. Fields userautoid, files and json carry state between these steps and are read back by
 * the get*Params callbacks.
 */
package com.cyvirix.maintain_company.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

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
import com.torvato.main.DetailsActivity;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.maintenance.presenter.UpdateImagePresenter;
import com.torvato.maintenance.view.IUpdateImageView;
import com.cyvirix.maintain_company.adapter.WbUnitLocationAdapter;
import com.cyvirix.maintain_company.entity.CFS_WB_TASK;
import com.cyvirix.maintain_company.entity.Wb_UnitInfo;
import com.cyvirix.maintain_company.presenter.GetWbUnitInfoPresenter;
import com.cyvirix.maintain_company.presenter.MaintenanceSignPresenter;
import com.cyvirix.maintain_company.presenter.OperateCFS_WB_TASKPresenter;
import com.cyvirix.maintain_company.view.IGetWbUnifIntoView;
import com.cyvirix.maintain_company.view.IMaintenanceSignView;
import com.cyvirix.maintain_company.view.IOperateCFS_WB_TASKView;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.UUIDutil;
import com.util.baidumap.BaiDuMapUtil;
import com.util.base.MaintenanceBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaintenanceSignActivity extends MaintenanceBaseActivity implements IGetWbUnifIntoView, IMaintenanceSignView, IOperateCFS_WB_TASKView, IUpdateImageView {

    /**
     * Shared singleton giving the user's account, name and company type level, and the comm_ip
     * host put into the photo URL.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private BaiduMap mBaiduMap;
    /**
     * Latitude of the last location fix, with jd below as the longitude; both stay 0.0 until a fix
     * arrives, and showData measures every unit against them.
     */
    private double wd;
    private double jd;
    private BaiDuMapUtil util;
    private GetWbUnitInfoPresenter presenter;
    private dialogUtil2 dialog;
    private WbUnitLocationAdapter adapter;
    private MaintenanceSignPresenter sPresenter;
    /**
     * Request code that lets onActivityResult match the camera result to takePhoto.
     */
    private static final int CAMERANF_REQUEST = 3;
    /**
     * MediaStore entry created in takePhoto for the camera to write into; onActivityResult hands
     * it to PictureUtil.compressPictures.
     */
    private Uri photoUri;
    private File imageFile;
    private PopupWindow popupWindow;
    /**
     * Id of the unit chosen in the list; it is sent by getSignTask and put into the task built in
     * showEditWindow.
     */
    private String userautoid;
    private OperateCFS_WB_TASKPresenter oPresenter;
    /**
     * Gson JSON of the task built in the reason popup, read by getOperateParams.
     */
    private String json;
    private UpdateImagePresenter uPresenter;
    /**
     * Upload parameters for the compressed photo, returned by getImageParams; null until a photo
     * has been taken.
     */
    private Map<String, Object> photo_map;
    /**
     * Full URL of the uploaded photo, built in onActivityResult and sent with both the sign and
     * the operate requests.
     */
    private String files;
    private MapStatus ms;
    private String userName;
    private String userAccount;

    @Override
    protected void initNew() {
        // The map helper gets the inner LocationListener, so fixes arrive in onReceiveLocation;
        // every presenter is given this activity as its view.
        util = new BaiDuMapUtil(this, new LocationListener(), map);
        presenter = new GetWbUnitInfoPresenter(this);
        sPresenter = new MaintenanceSignPresenter(this);
        oPresenter = new OperateCFS_WB_TASKPresenter(this);
        uPresenter = new UpdateImagePresenter(this);
    }

    @Override
    protected void initData() {
        // Starts locating; the unit list is only requested once the first fix reaches
        // LocationListener.
        util.start();
    }

    @Override
    protected void initView() {
        toolbar.setTitle("维保签到");
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        // The record link is shown only when the company type level equals "维保公司"; for all other
        // levels it is hidden.
        if (app.getCi_companyTypeLevel().equals("维保公司")) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText("记录");
        } else {
            tv_title.setVisibility(View.GONE);
        }
        mBaiduMap = map.getMap();
        userAccount = Cfs119Class.getInstance().getUi_userAccount();
        userName = Cfs119Class.getInstance().getUi_userName();
    }

    @Override
    protected void initListener() {
        // Back closes this screen with the slide-right animation.
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // Opens DetailsActivity with clickstr set to the sign-in record label.
        tv_title.setOnClickListener(view -> {
            startActivity(new Intent(this, DetailsActivity.class)
                    .putExtra("clickstr", "签到记录"));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance_sign;
    }

    @Override
    protected void onDestroy() {
        // Location is stopped and the MapView is told of its destruction before the activity
        // itself is torn down.
        util.stop();
        map.onDestroy();
        super.onDestroy();
    }

    /* 定位监听器 */
    class LocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // wd and jd are kept after this callback, because showData measures unit distances
            // from this fix.
            wd = bdLocation.getLatitude();
            jd = bdLocation.getLongitude();
            LatLng point = new LatLng(wd, jd);                                                // 点事实体类
            MyLocationData locData = new MyLocationData.Builder()                            // 显示自己位置
                    .accuracy(bdLocation.getRadius()).latitude(wd).longitude(jd).direction(100)
                    .build();
            mBaiduMap.setMyLocationData(locData);
            // This update is applied here and again after the zoom-17 status below, so the map
            // ends centered on the fix.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(point); // 让地图移动到指定的位置
            mBaiduMap.animateMapStatus(mapStatusUpdate);
            BitmapDescriptor bitmap = BitmapDescriptorFactory                                // bitmap 签到图标
                    .fromResource(R.drawable.icon_marka);
            OverlayOptions option = new MarkerOptions()                                        // Marker 签到定位当前位置
                    .position(point)
                    .icon(bitmap);
            mBaiduMap.addOverlay(option);
            ms = new MapStatus.Builder().target(new LatLng(wd, jd)).zoom(17).build();
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
            mBaiduMap.animateMapStatus(mapStatusUpdate);
            // The unit list is requested only now, since ranking it in showData needs wd and jd.
            presenter.showData();
            // Locating is stopped after handling this fix, so the list and marker come from this
            // position.
            util.stop();
        }
    }

    @Override
    public void showProgress() {
        // All progress pairs share the dialog field: each show builds a fresh dialogUtil2, and
        // each hide dismisses whichever one was stored last.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showData(List<Wb_UnitInfo> list) {
        for (Wb_UnitInfo info : list) {
            // Range is the DistanceUtil straight-line distance in meters from the current fix,
            // truncated to an int: 4999.8 m becomes 4999.
            info.setRange((int) DistanceUtil.getDistance(new LatLng(info.getWd(), info.getJd()), new LatLng(wd, jd)));
        }
        // Sorts ascending so the nearest unit comes first; Integer.compare avoids the overflow a
        // plain subtraction could hit.
        Collections.sort(list, (o1, o2) -> Integer.compare(o1.getRange(), o2.getRange()));
        adapter = new WbUnitLocationAdapter(this, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view, position, id) -> {
            Wb_UnitInfo info = (Wb_UnitInfo) adapter.getItem(position);
            // Sign-in needs a range of at most 5000: a unit at 5000 passes, while one at 5001 only
            // gets the too-far toast.
            if (info.getRange() <= 5000) {
                // Stored before the dialog, so the sign and operate steps still know the unit
                // after the camera round trip.
                userautoid = info.getUserautoid();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("是否对" + info.getShortname() + "进行维修签到?(点击是拍摄该单位外景图)");
                builder.setPositiveButton("是", (dialog, which) -> {
                    takePhoto();
                    dialog.dismiss();
                });
                builder.setNegativeButton("否", (dialog, which) -> dialog.dismiss());
                builder.create().show();
            } else {
                ComApplicaUtil.show("距离此单位过远,无法签到");
            }
        });
    }

    /**
     * Gives the camera an output Uri so the full-size image is written to MediaStore rather than
     * returned only as a thumbnail in the result Intent.
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String filename = sdf.format(new Date());
        ContentValues values = new ContentValues();
        // The MediaStore title is the current time as yyyy_MM_dd_HH_mm_ss.
        values.put(MediaStore.Images.Media.TITLE, filename);
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, CAMERANF_REQUEST);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture returns here, leaving photo_map and files unchanged and
        // starting no upload.
        if (resultCode != RESULT_OK) return;
        if (requestCode == CAMERANF_REQUEST) {
            // Compression takes both the result Intent and photoUri; the path of the compressed
            // file is what gets encoded and uploaded.
            imageFile = PictureUtil.compressPictures(data, photoUri, this, "消防巡查");
            String thumb_path = imageFile.getAbsolutePath();
            String photo = PictureUtil.bitmapToString(thumb_path);
            photo_map = new HashMap<>();
            photo_map.put("image", thumb_path);
            photo_map.put("photostring", photo);
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            String time = timeStampFormat.format(new Date(System.currentTimeMillis()));
            // The name carries a yyyyMMddHHmmss stamp, so two shots within the same second get the
            // same name.
            photo_map.put("imagename", "WB_" + time + ".jpg");
            photo_map.put("path", "upload/notification/WXZY/" + photo_map.get("imagename").toString());
            files = "http://" + app.getComm_ip() + "/" + photo_map.get("path").toString();
            // Starts the photo upload; its outcome comes back through imageSuccess.
            uPresenter.update();
        }
    }

    /**
     * Returns a one-day window: endDate is now and startDate is the same clock time one day
     * earlier, both as yyyy-MM-dd HH:mm:ss, with Calendar.add rolling back over month and year
     * starts.
     */
    @Override
    public Map<String, String> getParams_2() {
        Map<String, String> map = new HashMap<>();
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(System.currentTimeMillis()));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String s = format.format(c.getTime());
        map.put("endDate", s);
        c.add(Calendar.DAY_OF_YEAR, -1);
        String s2 = format.format(c.getTime());
        map.put("startDate", s2);
        return map;
    }

    @Override
    public void showSignProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("签到中");
    }

    @Override
    public void hideSignProgress() {
        dialog.dismiss();
    }

    @Override
    public void setSignError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showSignData(CFS_WB_TASK task) {
        // A null task id sends the user to the reason popup; otherwise the returned task is passed
        // to WbTaskDetailActivity and this screen closes.
        if (task.getTask_id() == null) {
            showEditWindow();
        } else {
            startActivity(new Intent(this, WbTaskDetailActivity.class)
                    .putExtra("task", task));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
        }
    }

    /**
     * The popup fills the screen and is focusable so the reason field can take input; tapping
     * cancel or the background ll_bg closes it without sending anything.
     */
    private void showEditWindow() {
        LayoutInflater lay = LayoutInflater.from(this);
        View v = lay.inflate(R.layout.popupwindow_entry_edit, null);
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout ll_bg = v.findViewById(R.id.ll_bg);
        TextView tv_ok = v.findViewById(R.id.tv_ok);
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        TextView tv_title = v.findViewById(R.id.tv_title);
        tv_title.setText("此单位未发现故障");
        EditText et_content = v.findViewById(R.id.edt_content);
        et_content.setHint("请输入签到原因");
        tv_ok.setOnClickListener(v1 -> {
            // The new task gets a fresh UUID, the current user as creator and executor, and the
            // current time for its creation, end and execution dates, each formatted separately.
            CFS_WB_TASK task = new CFS_WB_TASK();
            task.setTask_id(UUIDutil.getUUID());
            task.setEstablish_person(app.getUi_userAccount());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String t = sdf.format(new Date(System.currentTimeMillis()));
            task.setEstablish_date(t);
            String dt = sdf.format(new Date(System.currentTimeMillis()));
            task.setEnd_date(dt);
            String tt = sdf.format(new Date(System.currentTimeMillis()));
            task.setExecutor_date(tt);
            // The typed reason becomes the remarks; an empty field is sent as an empty string.
            task.setRemarks(et_content.getText().toString());
            task.setUser_auto_id(userautoid);
            task.setTask_tate("5");
            task.setExecutor(app.getUi_userName());
            // json has to be set before operate() runs, since getOperateParams reads it.
            json = new Gson().toJson(task);
            oPresenter.operate();
            popupWindow.dismiss();
        });
        tv_cancel.setOnClickListener(v12 -> popupWindow.dismiss());
        ll_bg.setOnClickListener(v13 -> popupWindow.dismiss());
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
        // Shown centered with no offset, anchored on a view inside the popup itself.
        popupWindow.showAtLocation(ll_bg, Gravity.CENTER, 0, 0);
    }

    /**
     * Sign parameters: the chosen unit's id, the account and name read in initView, and the photo
     * URL from onActivityResult.
     */
    @Override
    public Map<String, String> getSignTask() {
        Map<String, String> map = new HashMap<>();
        map.put("userautoid", userautoid);
        map.put("userAccount", userAccount);
        map.put("userName", userName);
        map.put("files", files);
        return map;
    }

    @Override
    public void showOperateProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在上传");
    }

    @Override
    public void hideOperateProgress() {
        dialog.dismiss();
    }

    @Override
    public void setOperateError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showOperateResult(String result) {
        // Only the exact string "true" counts as success; any other reply only shows the retry
        // toast, and json stays set.
        if (result.equals("true")) {
            // The OK button already dismisses the popup, so this closes it only if it is still
            // open.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            ComApplicaUtil.show("数据上传成功");
        } else {
            ComApplicaUtil.show("数据上传失败,请重试");
        }

    }

    /**
     * Sends the popup's task JSON together with the same photo URL used for signing.
     */
    @Override
    public Map<String, String> getOperateParams() {
        Map<String, String> map = new HashMap<>();
        map.put("json", json);
        map.put("files", files);
        return map;
    }


    @Override
    public void showImageProgress() {
        dialog = new dialogUtil2(this);
        dialog.show("正在上传照片");
    }

    @Override
    public void hideImageProgress() {
        dialog.dismiss();
    }

    @Override
    public void setImageError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void imageSuccess(String result) {
        // A "true" upload result moves on to the sign request; otherwise the user may retry, which
        // uploads the same photo_map again.
        if (result.equals("true")) {
            sPresenter.sign();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("签到记录上传失败,是否重试?");
            builder.setPositiveButton("是", (dialog, which) -> {
                uPresenter.update();
                dialog.dismiss();
            });
            builder.setNegativeButton("否", (dialog, which) -> dialog.dismiss());
            builder.create().show();
        }
    }

    @Override
    public Map<String, Object> getImageParams() {
        // Returns the map built in onActivityResult, with the keys image, photostring, imagename
        // and path.
        return photo_map;
    }
}
