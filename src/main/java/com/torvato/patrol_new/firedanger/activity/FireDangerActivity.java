/*
 * Shows a paged list of fire-danger records (CFS_F_fd) loaded through GetCFS_F_fdPresenter, with
 * two drop-down filters: status and responsible contact. Contacts come from GetDDContactPresenter
 * and are kept in mData, which feeds both the contact filter and the detail screen. Query state is
 * held in fd_status, fd_zg_erspn, curPage and the loadMore flag. Picking a filter, pulling down,
 * or returning OK from the detail screen each reset to page 1 and reload, while loadMore steps the
 * page and appends. getParams_2 turns that state into request parameters, and showData and
 * setError keep or undo the page step.
 */
package com.torvato.patrol_new.firedanger.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.beidaihe.InspectionTrack.entity.DDContact;
import com.torvato.beidaihe.InspectionTrack.presenter.GetDDContactPresenter;
import com.torvato.beidaihe.InspectionTrack.view.IGetDDContactView;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol_new.entity.CFS_F_fd;
import com.torvato.patrol_new.equip_inspect.activity.AddEquipDangerActivity;
import com.torvato.patrol_new.firedanger.adapter.FireDangerAdapter;
import com.torvato.patrol_new.presenter.GetCFS_F_fdPresenter;
import com.torvato.patrol_new.view.IGetCFS_F_fdView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.customView.RefreshListView;
import com.quavazo.main.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;

public class FireDangerActivity extends MyBaseActivity implements IGetCFS_F_fdView, IGetDDContactView, SwipeRefreshLayout.OnRefreshListener, RefreshListView.OnRefreshOrLoadMoreListener {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.fresh_hd)
    SwipeRefreshLayout fresh_hd;
    @BindView(R.id.rlv_hd)
    RefreshListView rlv_hd;
    @BindViews({R.id.tv_title, R.id.tv_second_title})
    List<TextView> titles;
    @BindViews({R.id.rl_1, R.id.rl_3})
    List<RelativeLayout> rlist;
    @BindViews({R.id.tv_1, R.id.tv_3})
    List<TextView> title_tv_list;
    @BindViews({R.id.iv_1, R.id.iv_3})
    List<ImageView> title_iv_list;

    /**
     * Status filter labels; "全部" clears the filter, and any other label is sent as fd_status
     * verbatim.
     */
    private String[] result = {"全部","待派发","整改中","已整改"};
    private String[] level = {"全部","一般隐患","较大隐患","严重隐患"};
    private GetCFS_F_fdPresenter presenter;
    private FireDangerAdapter adapter;
    private GetDDContactPresenter ddPResenter;
    private String fd_status,fd_type;//隐患状态,隐患类型
    /**
     * Holds "more" while a next-page load runs and "" otherwise; showProgress, showData and
     * setError branch on it.
     */
    private String loadMore = "";
    /**
     * One-based page number sent with each query.
     */
    private int curPage = 1;
    /**
     * Account of the chosen responsible contact, or null when "全部" is picked.
     */
    private String fd_zg_erspn;
    /**
     * Contacts from the contact query; the list starts empty, so until they arrive the contact
     * filter offers only "全部".
     */
    private List<DDContact> mData=new ArrayList<>();
    private Cfs119Class app;
    /**
     * Rows for the popup being opened, each a map with a single "text" key; the click handlers
     * fill it and showPopWindow reads it.
     */
    private List<Map<String,Object>> list;
    /**
     * Records shown in the list: replaced on a first-page load, appended to on load-more.
     */
    private List<CFS_F_fd> hlist = new ArrayList<>();

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        presenter = new GetCFS_F_fdPresenter(this);
        ddPResenter = new GetDDContactPresenter(this);
    }

    @Override
    protected void initData() {
        // Both queries start together; the first list query carries no filters and curPage 1.
        presenter.showData();
        ddPResenter.showData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fire_danger;
    }

    @Override
    protected void initView() {
        titles.get(0).setText("隐患督办");
        titles.get(1).setVisibility(View.GONE);
        fresh_hd.setColorSchemeColors(getResources().getColor(R.color.blue1));
        // Paging uses the list's pull-up load-more, while pull-down refresh is left to the
        // surrounding SwipeRefreshLayout.
        rlv_hd.setEnablePullLoadMore(true);
        rlv_hd.setEnablePullRefresh(false);
        adapter = new FireDangerAdapter(this);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(v -> {
            this.finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // Status header: highlights it, rebuilds list from result and opens the popup under it.
        rlist.get(0).setOnClickListener(v -> {
            list = new ArrayList<>();
            title_tv_list.get(0).setTextColor(getResources().getColor(R.color.clickblue));
            title_iv_list.get(0).setImageResource(R.drawable.choose_icon);
            for (String str : result){
                Map<String,Object> map = new HashMap<>();
                map.put("text",str);
                list.add(map);
            }
            showPopWindow(rlist.get(0));
        });
        // Contact header: row 0 is "全部" and row n+1 is mData[n], the offset showPopWindow relies
        // on when mapping a choice back to a contact.
        rlist.get(1).setOnClickListener(v -> {
            list = new ArrayList<>();
            title_tv_list.get(1).setTextColor(getResources().getColor(R.color.clickblue));
            title_iv_list.get(1).setImageResource(R.drawable.choose_icon);
            Map<String,Object> map = new HashMap<>();
            map.put("text","全部");
            list.add(map);
            for (DDContact str : mData){
                Map<String,Object> map1 = new HashMap<>();
                map1.put("text",str.getName());
                list.add(map1);
            }
            showPopWindow(rlist.get(1));
        });
        rlv_hd.setOnRefreshOrLoadMoreListener(this);
        fresh_hd.setOnRefreshListener(this);
        rlv_hd.setOnItemClickListener((parent, view, position, id) -> {
            // The clicked position is shifted down by one to index hlist, so position 1 opens
            // hlist[0]. Request code 1 ties the return to onActivityResult.
            CFS_F_fd cfs_f_fd = hlist.get(position - 1);
            Intent intent = new Intent(this,AddEquipDangerActivity.class)
                    .putExtra("fd",cfs_f_fd)
                    .putExtra("array", (Serializable) mData);
            startActivityForResult(intent,1);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

    }

    /**
     * Opens a full-width drop-down under v listing the current rows. v's id decides which filter a
     * choice updates, and every dismiss restores that header's normal color and arrow.
     */
    private void showPopWindow(View v) {

        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_hiddendanger,null);
        PopupWindow divide_pw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        ListView lv_popup = (ListView) view.findViewById(R.id.lv_popup);
        RelativeLayout rl_popup = (RelativeLayout) view.findViewById(R.id.rl_popup);

        lv_popup.setAdapter(new PopupWindowListAdapter(list));

        lv_popup.setOnItemClickListener((parent, view1, position, id) -> {
            // For example, picking "整改中" sets fd_status to "整改中", and picking contact row 2 sets
            // fd_zg_erspn to mData[1]'s account.
            String txt = list.get(position).get("text").toString();
            switch (v.getId()){
                case R.id.rl_1:
                    title_tv_list.get(0).setText(txt);
                    if (txt.equals("全部")){
                        fd_status = null;
                    }else {
                        fd_status = txt;
                    }
                    break;
                case R.id.rl_3:
                    title_tv_list.get(1).setText(list.get(position).get("text").toString());
                    if (txt.equals("全部")){
                        fd_zg_erspn = null;
                    }else {
                        fd_zg_erspn = mData.get(position-1).getUserAccount();
                    }
                    break;
            }
            // Any choice restarts as a fresh first-page load, so showData replaces the list rather
            // than appending.
            curPage = 1;
            loadMore = "";
            presenter.showData();
            divide_pw.dismiss();
        });
        rl_popup.setOnClickListener(v12 -> {
            divide_pw.dismiss();
        });
        // Runs on every dismiss, whether from a choice or a tap on rl_popup, so the header always
        // returns to its idle look.
        divide_pw.setOnDismissListener(() -> {
            switch (v.getId()){
                case R.id.rl_1:
                    title_tv_list.get(0).setTextColor(getResources().getColor(R.color.hd_option));
                    title_iv_list.get(0).setImageResource(R.drawable.sj_down);
                    break;
                case R.id.rl_3:
                    title_tv_list.get(1).setTextColor(getResources().getColor(R.color.hd_option));
                    title_iv_list.get(1).setImageResource(R.drawable.sj_down);
                    break;
            }
        });
        divide_pw.setTouchable(true);
        divide_pw.setFocusable(true);
        divide_pw.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
        divide_pw.showAsDropDown(v,0,0);
    }

    @Override
    public void showProgress() {
        // Only first-page loads show the swipe spinner; post queues the change on the view's UI
        // thread queue.
        if (!loadMore.equals("more")){
            fresh_hd.post(() -> fresh_hd.setRefreshing(true));
        }
    }

    @Override
    public void hideProgress() {
        fresh_hd.setRefreshing(false);
        // Ends both indicators, since either the swipe spinner or the list's footer may be active.
        rlv_hd.refreshOrLoadMoreFinish();
    }

    @Override
    public void showData(List<CFS_F_fd> hlists) {
        // On load-more, a non-empty page is appended. An empty page rolls curPage back so the next
        // pull-up asks for the same page again; for example, an empty page 3 returns curPage to 2.
        // Otherwise the list is replaced and the adapter reattached.
        if (loadMore.equals("more")){
            if (hlists.size() > 0){
                hlist.addAll(hlists);
                adapter.setmData(hlist);
                adapter.notifyDataSetChanged();
            }else {
                curPage--;
                ComApplicaUtil.show("数据已经到底了");
            }
        }else {
            hlist = hlists;
            adapter.setmData(hlist);
            rlv_hd.setAdapter(adapter);
        }
    }

    @Override
    public void setError(String msg) {
        // A failed load-more undoes the increment made in loadMore; a failed first-page load
        // leaves curPage unchanged.
        if (loadMore.equals("more")) {
            curPage--;
        }
        ComApplicaUtil.show(msg);
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String,Object> map  = new HashMap<>();
        if (fd_status != null){
            map.put("fd_status",fd_status);
        }
        if (fd_type != null){
            map.put("fd_level",fd_type);
        }
        if (fd_zg_erspn != null){
            map.put("fd_zg_erspn",fd_zg_erspn);
        }
        map.put("userAccount",app.getUi_userAccount());
        map.put("userPwd",app.getUi_userPwd());
        map.put("curPage",curPage);
        return map;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode!= RESULT_OK){
            return;
        }
        // An OK return from the detail screen reloads page 1 with the current filters.
        switch (requestCode){
            case 1:
                curPage = 1;
                loadMore = "";
                presenter.showData();
        }
    }

    @Override
    public void showDDContactData(List<DDContact> array) {
        // Replaces the contact list used by the contact popup and passed to the detail screen.
        mData = array;
    }

    @Override
    public void setDDContactError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public Map<String, Object> getDDContactParams() {
        Map<String,Object> map = new HashMap<>();
        // Contacts are requested for the logged-in company's code.
        map.put("companyCode", Cfs119Class.getInstance().getCi_companyCode());
        return map;
    }

    @Override
    public void showDDContactProgress() {

    }

    @Override
    public void hideDDContactProgress() {

    }

    @Override
    public void onRefresh() {
        // Pull-down drops the shown records and reloads page 1 with the current filters.
        hlist = new ArrayList<>();
        curPage = 1;
        loadMore = "";
        presenter.showData();

    }

    @Override
    public void loadMore() {
        // The page is stepped before the query; showData or setError step it back when the page is
        // empty or the load fails.
        curPage++;
        loadMore = "more";
        presenter.showData();
    }

    @Override
    public void refresh() {

    }

    /**
     * Popup row adapter: shows each map's "text" value and reuses rows through the ViewHolder kept
     * in the view's tag.
     */
    private class PopupWindowListAdapter extends BaseAdapter{
        private List<Map<String,Object>> mData;
        PopupWindowListAdapter(List<Map<String,Object>> list){
            this.mData = list;
        }
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null){
                holder = new ViewHolder();
                convertView = LayoutInflater.from(FireDangerActivity.this).inflate(R.layout.item_popuplistview,null);
                holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }

            Map<String ,Object> map = mData.get(position);
            holder.tv_item.setText(map.get("text").toString());

            return convertView;
        }

        class  ViewHolder{
            TextView tv_item;
            ImageView iv_chioce;
        }
    }
}
