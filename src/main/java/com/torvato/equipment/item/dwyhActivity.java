/*
 * Shows a paged list of records in a load-more list and offers a popup to choose which districts
 * filter the query. It acts as IDwyhView for DwyhPresenter: getParams_2, getStatus and getList
 * supply request state, and showProgress, hideProgress and showData receive the outcome. The
 * fields currentPage, LoadMore and location are set before each presenter call and cleared again
 * in showData. District choices are kept through CFS_firecompanyDBManager as a "1"/"0" checked
 * flag, and getLocation turns the rows flagged "1" into the location parameter.
 */
package com.torvato.equipment.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.db.CFS_firecompanyDBManager;
import com.torvato.equipment.adapter.DwyhListAdapter;
import com.torvato.equipment.entity.CFSFireCompany;
import com.torvato.equipment.entity.CFS_sbxj_info;
import com.torvato.equipment.presenter.DwyhPresenter;
import com.torvato.equipment.view.IDwyhView;
import com.torvato.main.entity.Cfs119Class;
import com.jakewharton.rxbinding.view.RxView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.customView.RefreshListView;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class dwyhActivity extends MyBaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshListView.OnRefreshOrLoadMoreListener,IDwyhView{

    /**
     * The order of these ids fixes the list indexes: 0 is the back control, 1 the title and 2 the
     * filter button, and initView and initListener depend on those positions.
     */
    @BindViews({ R.id.tv_oa_show_menu,R.id.txtfiretitle,R.id.tx_share_1})
    List<TextView> tvlist;
    @BindView(R.id.lv_dwyh)
    RefreshListView lv_dwyh;
    @BindView(R.id.refreshlayout_dwyh)
    SwipeRefreshLayout refreshlayout_dwyh;
    private CFS_firecompanyDBManager db_fire;
    private Cfs119Class app;
    private DwyhListAdapter adapter;
    /**
     * Empty for a fresh load and "more" during a load-more request; showData picks its display
     * path from it and then clears it.
     */
    private String LoadMore = "";
    /**
     * One-based page sent as "page"; pull-refresh and filter confirmation reset it to 1, and
     * loadMore increments it.
     */
    private int currentPage = 1;
    private List<CFS_sbxj_info> list = new ArrayList<>();
    private DwyhPresenter presenter;
    /**
     * getLocation appends to this field, so it depends on showData resetting it to empty after
     * each result.
     */
    private String location = "";
    private List<CFSFireCompany> areas;
    private List<CFSFireCompany>  alist;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    protected void initNew() {
        alist = (List<CFSFireCompany>) getIntent().getSerializableExtra("alist");
        app = Cfs119Class.getInstance();
        db_fire = new CFS_firecompanyDBManager(this);
        presenter = new DwyhPresenter(this);
    }

    @Override
    protected void initView() {
        adapter = new DwyhListAdapter(this,1);
        tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tvlist.get(1).setText("断网用户");
        tvlist.get(2).setBackgroundDrawable(getResources().getDrawable(R.drawable.circle));
        tvlist.get(2).setText("筛选");
        tvlist.get(2).setTextColor(getResources().getColor(R.color.notice_name));
        refreshlayout_dwyh.setColorSchemeResources(R.color.blue1);
        // Only the list's bottom load-more gesture is active; the top-down refresh comes from the
        // SwipeRefreshLayout through onRefresh.
        lv_dwyh.setEnablePullRefresh(false);
        lv_dwyh.setEnablePullLoadMore(true);

    }

    @Override
    protected void initListener() {
        refreshlayout_dwyh.setOnRefreshListener(this);
        lv_dwyh.setOnRefreshOrLoadMoreListener(this);

        RxView.clicks(tvlist.get(0)).subscribe(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // throttleFirst passes at most one tap per second, so rapid taps do not run several
        // queries or open several popups.
        RxView.clicks(tvlist.get(2)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v ->{
                    // Re-reading on every tap makes the popup show the checked flags saved by the
                    // last confirmation.
                    alist =  db_fire.query(app.getUi_userName());
                    if(alist.size()>0){
                        showDwyhWindow(getResources().getDrawable(R.color.bantm),alist);
                    }else{
                        ComApplicaUtil.show("无辖区数据");
                    }
                });
    }

    @Override
    protected void initData() {
       presenter.showData();
    }

    /**
     * Collects the current user's districts flagged "1", appends each name followed by a comma,
     * then removes the final comma. For districts A and B, location grows to "A,B," and is
     * returned as "A,B". If none are flagged, location is returned unchanged.
     */
    public String getLocation() {
        areas = db_fire.queryByChecked(app.getUi_userName(), "1");
        if (areas.size() > 0) {
            for (CFSFireCompany company : areas) {
                location = location +company.getDistrictionName()+",";
            }
            StringBuilder stringBuilder = new StringBuilder(location);
            // location ends with the comma just appended, so deleting its last index removes only
            // that comma.
            stringBuilder = stringBuilder.deleteCharAt(location.length()-1);
            location = stringBuilder.toString();
        }
        Log.i("EquipmentBiz",location);
        return  location;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void showProgress() {
        refreshlayout_dwyh.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        // Both indicators are stopped because a request may have begun from the swipe spinner or
        // from the list's load-more footer.
        refreshlayout_dwyh.setRefreshing(false);
        lv_dwyh.refreshOrLoadMoreFinish();
    }

    /**
     * getLocation runs on every call, so the filter always reflects the database. For page 2 with
     * A and B flagged, the map holds page "2", location "A,B" and code "1".
     */
    @Override
    public Map<String, String> getParams_2() {
        Map<String, String> p = new HashMap<String, String>();
        p.put("page", "" + currentPage);
        p.put("location",getLocation());
        p.put("code","1");
        return p;
    }

    @Override
    public String getStatus() {
        return LoadMore;
    }

    @Override
    public void showData(List<CFS_sbxj_info> list) {
        if (list.size() > 0) {
            adapter.setClist(list);
            if (LoadMore.equals("more")) {
                adapter.notifyDataSetChanged();
            } else {
                lv_dwyh.setAdapter(adapter);
            }
        } else {
            ComApplicaUtil.show("没有查询到数据");
        }
        // Both fields are reset whatever the result, so the next request is a plain load with
        // location rebuilt from the database.
        LoadMore = "";
        location = "";
    }

    @Override
    public List<CFS_sbxj_info> getList() {
        return list;
    }

    @Override
    public void setList(List<CFS_sbxj_info> list) {
        this.list = list;
    }

    @Override
    public void onRefresh() {
        // Starts again from the first page; LoadMore is not changed here.
        currentPage = 1;
        presenter.showData();
    }


    @Override
    public void loadMore() {
        // Set before the presenter call so getStatus and showData both see a load-more.
        LoadMore = "more";
        currentPage++;
        presenter.showData();
    }

    /**
     * Opens a full-screen focusable popup with one toggle per district. Toggles change only the
     * in-memory objects in areas. Confirming writes them with db_fire.update, resets paging and
     * reloads; tapping ll_full dismisses the popup without writing anything.
     */
    private void showDwyhWindow(Drawable mBitmap,  List<CFSFireCompany> areas) {
        View v = LayoutInflater.from(this).inflate(R.layout.item_dwyh_window, null);
        // This local list belongs to the popup and hides the field of the same name inside this
        // method.
        ListView lv_dwyh = v.findViewById(R.id.lv_dwyh_window);
        Button btn_ok_window = v.findViewById(R.id.btn_ok_window);
        LinearLayout ll_full = v.findViewById(R.id.ll_full_dwyh);
        //设置Adapter
        lv_dwyh.setAdapter(new CbDialogAdapter(this,areas));
        //配置PopupWindow
        final PopupWindow window = new PopupWindow(v,  FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        //设置点击空白处时隐藏掉pop窗口
        window.setTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(mBitmap);// 取得背景
        RxView.clicks(btn_ok_window).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(vmore -> {
                    // Paging is reset before the reload so the filtered result is shown from page
                    // 1 through setAdapter.
                    currentPage = 1;
                    LoadMore = "";
                    db_fire.update(areas);
                    window.dismiss();
                    presenter.showData();
                });
        ll_full.setOnClickListener(v12 -> window.dismiss());
        //设置出场动画
        window.setAnimationStyle(R.style.myPopupWindowAnimaction);
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Rows are bound to the same CFSFireCompany objects the caller holds, so a toggle changes
     * exactly the objects that db_fire.update later saves.
     */
    private class CbDialogAdapter extends BaseAdapter {

        private List<CFSFireCompany> areas;
        private Context context;

        CbDialogAdapter(Context c, List<CFSFireCompany> areas) {
            this.context = c;
            this.areas = areas;

        }

        @Override
        public int getCount() {
            return areas.size();
        }

        @Override
        public Object getItem(int position) {
            return areas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final CFSFireCompany m = (CFSFireCompany) getItem(position);
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.item_dwth_window_list, null);
            TextView tv_name = v.findViewById(R.id.tv_dwyh_window);
            RadioButton radioButton = v.findViewById(R.id.cb_dwyh_windowckBox);
            // A RadioButton click alone only checks it, so this handler flips the flag between "0"
            // and "1" itself and sets the button to match; any value other than "0" becomes "0".
            radioButton.setOnClickListener(v1 -> {
                if (m.getIsChecked_dwyh().equals("0") ) {
                    m.setIsChecked_dwyh("1");
                    radioButton.setChecked(true);
                } else {
                    m.setIsChecked_dwyh("0");
                    radioButton.setChecked(false);

                }
            });
            // The button state is restored from the stored flag each time a row is drawn, so rows
            // show the saved choice after scrolling.
            if (m.getIsChecked_dwyh().equals("1")) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
            tv_name.setText(areas.get(position).getDistrictionName());
            return v;
        }
    }
}
