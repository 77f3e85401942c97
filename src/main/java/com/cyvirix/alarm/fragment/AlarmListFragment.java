/*
 * Shows a paged list of alarms filtered by the fragment's creation arguments and opens the detail
 * screen for a tapped row. Loading goes through GetAlarmListPresenter with this fragment as its
 * view: getParams_2 builds the filter map, showProgress and hideProgress drive the swipe spinner,
 * and showData merges results into mData. curPage decides whether a result replaces the list or
 * appends to it, and a successful return from the detail screen reloads. showImageWindow fetches a
 * floor-plan image on a worker thread and draws the alarm marker on it.
 */
package com.cyvirix.alarm.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.jiance.fct.FctImageView;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.alarm.activity.AlarmListActivity;
import com.cyvirix.alarm.activity.NewAlarmInfoActivity;
import com.cyvirix.alarm.activity.NewAlarmListActivity;
import com.cyvirix.alarm.adapter.AlarmInfoAdapter;
import com.cyvirix.alarm.entity.AlarmInfo;
import com.cyvirix.alarm.presenter.GetAlarmListPresenter;
import com.cyvirix.alarm.view.IGetAlarmListView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.customView.RefreshListView;
import com.util.dialog.dialogUtil2;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlarmListFragment extends MyBaseFragment implements IGetAlarmListView, RefreshListView.OnRefreshOrLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    private AlarmListActivity activity;
    SwipeRefreshLayout fresh_alarm;
    RefreshListView lv_alarm;
    TextView tv_date;
    RelativeLayout ll_date;
    RelativeLayout rl_bg;
    List<ImageView> ivlist;
    private GetAlarmListPresenter presenter;
    private AlarmInfoAdapter adapter;
    private List<AlarmInfo> mData;
    /**
     * 1 means the next result starts a fresh list; higher values append.
     */
    private int curPage = 1;
    private String subsysId;//系统Id
    private String date;//日期期
    private String userautoid;
    private String alarm_type;//报警类型
    private String location;//位置
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    protected void initNew() {
        // Throws ClassCastException if the hosting activity is anything other than
        // AlarmListActivity.
        activity = (AlarmListActivity) getActivity();
        adapter = new AlarmInfoAdapter(getActivity());
        presenter = new GetAlarmListPresenter(this);
        // getArguments must be non-null here; a missing key leaves its filter null, and
        // getParams_2 then omits it.
        subsysId = getArguments().getString("subsysId");
        date = getArguments().getString("date");
        userautoid = getArguments().getString("userautoid");
        alarm_type = getArguments().getString("alarm_type");
        location = getArguments().getString("location");
    }

    @Override
    public void refresh() {

    }

    public String getDate() {
        return date;
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_alarm_list;
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        fresh_alarm.setColorSchemeResources(R.color.clickblue);
        fresh_alarm.setOnRefreshListener(this);
        fresh_alarm.setEnabled(true);
        lv_alarm.setOnRefreshOrLoadMoreListener(this);
        // Both list gestures are switched off, leaving the SwipeRefreshLayout as the refresh
        // control.
        lv_alarm.setEnablePullRefresh(false);
        lv_alarm.setEnablePullLoadMore(false);
        tv_date.setText(date);
        // ivlist index 0 is iv_left and index 1 is iv_right, in the order the binding builds the
        // list.
        ivlist.get(0).setOnClickListener(view -> activity.handler.sendEmptyMessage(0));
        ivlist.get(1).setOnClickListener(view -> activity.handler.sendEmptyMessage(1));
        //查看报警详情
        lv_alarm.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter index is one less than the list position, so position 1 selects the
            // first record.
            AlarmInfo item = (AlarmInfo) adapter.getItem(position - 1);
            // A null action throws here. An action outside the four that storeForDetail maps
            // leaves whatever alarm_type was stored before.
            NewAlarmListActivity.storeForDetail(item);
            // Both branches open the same screen with request code 1, which onActivityResult
            // checks for.
            if (item.getAction().equals("未处理")) {
                startActivityForResult(new Intent(getActivity(),
                        NewAlarmInfoActivity.class), 1);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else {
                startActivityForResult(new Intent(getActivity(),
                        NewAlarmInfoActivity.class), 1);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the detail screen answers request 1 with RESULT_OK; a cancel leaves
        // the list as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            presenter.showData();
        }
    }

    /**
     * 显示报警图片的位置
     */
    void showImageWindow(AlarmInfo info) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.window_floor_image, null);
        FctImageView imageView = view.findViewById(R.id.iv);
        LinearLayout ll_bg = view.findViewById(R.id.ll_bg);
        ll_bg.setBackgroundResource(R.color.bantm);
        final PopupWindow window = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogUtil2 butil = new dialogUtil2(getActivity());
        butil.show("正在加载");
        new Thread(() -> {
            // Runs off the main thread, since Android does not allow network access there.
            final Bitmap map = PictureUtil.geturlBitmap("http://" + app.getComm_ip() + info.getFiles());
            final Activity act = getActivity();
            // A detached fragment has no activity, so the downloaded image is dropped.
            if (act == null) {
                return;
            }
            act.runOnUiThread(() -> {
                butil.dismiss();
                if (map != null) {
                    imageView.setImageBitmap(map);
                    ll_bg.setOnClickListener(v -> window.dismiss());
                    window.showAtLocation(rl_bg, Gravity.CENTER, 0, 0);
                    // The plain image shown first is replaced by the marked copy from
                    // bitmapAlarmCanvas.
                    imageView.setImageBitmap(bitmapAlarmCanvas(map, info, act));
                } else {
                    ComApplicaUtil.show("平面图加载失败");
                }
            });
        }).start();
        imageView.setOnClickListener(v -> {
            window.dismiss();
        });
    }

    /**
     * Copies the plan to a mutable ARGB_8888 bitmap, because a Canvas can only draw on a mutable
     * one, then paints the hzbj0 icon at left mark_y and top mark_x. An interrupt during the 500
     * ms pause returns null before any copy; coordinate text that does not parse throws
     * NumberFormatException, which is not caught.
     */
    public Bitmap bitmapAlarmCanvas(Bitmap mps1g, AlarmInfo info, Context context) {
        Bitmap mps = null;
        try {
            Thread.sleep(500);
            mps = mps1g.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvass = new Canvas(mps);
            Bitmap bitmapbtre = BitmapFactory.decodeResource(context.getResources(), R.drawable.hzbj0);
            canvass.drawBitmap(bitmapbtre, Float.parseFloat(info.getMark_y()), Float.parseFloat(info.getMark_x()), null);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return mps;
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showData start a new list instead of appending.
        curPage = 1;
        presenter.showData();
    }

    @Override
    public void loadMore() {
        // The next showData call appends; for example, two pages of 20 give 40 rows.
        curPage++;
        presenter.showData();
    }

    @Override
    public void showProgress() {
        // Posted to the view's queue so the change runs on the main thread.
        fresh_alarm.post(() -> fresh_alarm.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        // The binding's unbind sets these views to null, so a callback arriving after that does
        // nothing.
        if (fresh_alarm != null) {
            fresh_alarm.post(() -> fresh_alarm.setRefreshing(false));
            lv_alarm.refreshOrLoadMoreFinish();
        }
    }

    @Override
    public void setError(String message) {
        ComApplicaUtil.show(message);
    }

    @Override
    public void showData(Map<String, Object> map) {
        if (map.size() > 0) {
            // Unchecked cast; a missing "AlarmInfo" entry gives null and addAll then throws.
            List<AlarmInfo> list_tmp = (List<AlarmInfo>) map.get("AlarmInfo");
            // Page 1 replaces mData and sets the adapter anew; later pages add to the same list
            // and only notify the adapter.
            if (curPage == 1) {
                mData = new ArrayList<>();
            }
            mData.addAll(list_tmp);
            adapter.setmData(mData);
            if (curPage == 1) {
                lv_alarm.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public Map<String, String> getParams_2() {
        // Only non-null filters are sent; subsysId goes under the key sys_id, the others under
        // their own names.
        Map<String, String> params = new HashMap<>();
        if (subsysId != null) {
            params.put("sys_id", subsysId);
        }
        if (date != null) {
            params.put("date", date);
        }
        if (userautoid != null) {
            params.put("userautoid", userautoid);
        }
        if (alarm_type != null) {
            params.put("alarm_type", alarm_type);
        }
        if (location != null) {
            params.put("location", location);
        }
        return params;
    }
}
