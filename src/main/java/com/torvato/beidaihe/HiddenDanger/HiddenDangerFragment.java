/*
 * Shows a paged, filterable list of CFS_JX_fd records with swipe-down refresh, pull-up load-more,
 * three header dropdowns and a date picker. Filter and paging state lives in fields; every change
 * resets or advances curPage and calls presenter.showData(), whose request comes from getHDParams.
 * Rows are collected in hlist by setHDList and shown from there by showHDData. Users of level "01"
 * get a two-option third header; others get a contact list and long-press deletion through
 * UpdateHDPresenter. The detail screen opens for a result, and RESULT_OK reloads page 1.
 */
package com.torvato.beidaihe.HiddenDanger;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.presenter.UpdateHDPresenter;
import com.torvato.beidaihe.FireInspection.view.IUpdateHDView;
import com.torvato.beidaihe.HiddenDanger.activity.HDangerDetailActivity;
import com.torvato.beidaihe.HiddenDanger.adapter.HiddenDangerAdapter;
import com.torvato.beidaihe.HiddenDanger.presenter.GetHDPresenter;
import com.torvato.beidaihe.HiddenDanger.view.GetHdView;
import com.torvato.beidaihe.InspectionTrack.entity.DDContact;
import com.torvato.beidaihe.InspectionTrack.presenter.GetDDContactPresenter;
import com.torvato.beidaihe.InspectionTrack.view.IGetDDContactView;
import com.torvato.beidaihe.entity.CFS_JX_fd;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.customView.RefreshListView;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;

/**
 * Acts as the view for three presenters: GetHDPresenter for the list, UpdateHDPresenter for
 * deletion and GetDDContactPresenter for contacts, while the swipe layout and RefreshListView
 * report refresh and load-more here.
 */
public class HiddenDangerFragment extends MyBaseFragment implements IUpdateHDView, SwipeRefreshLayout.OnRefreshListener, RefreshListView.OnRefreshOrLoadMoreListener, GetHdView, IGetDDContactView {

    @BindView(R.id.fresh_hd)
    SwipeRefreshLayout fresh_hd;
    @BindView(R.id.rlv_hd)
    RefreshListView rlv_hd;
    @BindView(R.id.fbtn_date)
    FloatingActionButton fbtn_date;
    @BindViews({R.id.tv_oa_show_menu, R.id.txtfiretitle, R.id.tx_share_1})
    List<TextView> tvlist;
    @BindViews({R.id.rl_1, R.id.rl_2, R.id.rl_3})
    List<RelativeLayout> rlist;
    @BindViews({R.id.tv_1, R.id.tv_2, R.id.tv_3})
    List<TextView> title_tv_list;
    @BindViews({R.id.iv_1, R.id.iv_2, R.id.iv_3})
    List<ImageView> title_iv_list;

    /**
     * Query state read by getHDParams, where null fields are left out of the request; loadMore is
     * "more" after loadMore() and is reset to "" by every other reload, and all is sent on every
     * request, staying empty unless a level "01" user picks "全部" in the third header.
     */
    private String userLevel, userAccount, year, loadMore = "", all = "", date, fd_status, fd_type;
    /**
     * Record last tapped or long-pressed; the detail screen, the delete parameters and success()
     * all use whatever it holds at that moment.
     */
    private CFS_JX_fd danger;
    private dialogUtil2 dialog;
    private UpdateHDPresenter oPresenter;
    private GetHDPresenter presenter;
    private GetDDContactPresenter ddPResenter;
    private HiddenDangerAdapter adapter;
    /**
     * Rows backing the adapter: replaced by a fresh page, appended to on a non-empty load-more.
     */
    private List<CFS_JX_fd> hlist = new ArrayList<>();
    /**
     * Page number sent as curPage, starting at 1 on every reload.
     */
    private int curPage = 1;
    /**
     * Rows of the popup currently open, each a map with one "text" entry; both the popup adapter
     * and its click handler read this shared field by position.
     */
    private List<Map<String, Object>> list;
    private Cfs119Class app = Cfs119Class.getInstance();
    /**
     * Labels for the first header; index 0 ("全部") clears the filter instead of being sent as
     * fd_status.
     */
    private String[] result = new String[]{"全部", "未复查", "未通过", "已通过"};
    /**
     * Labels for the second header; index 0 ("全部") clears fd_type instead of being sent.
     */
    private String[] level = new String[]{"全部", "一般隐患", "较大隐患", "严重隐患"};
    private String[] modes = new String[]{"全部", "两日内待复查"};
    /**
     * Contacts for the third header, filled by showDDContactData; popup position i maps straight
     * to mData.get(i) because that popup list is built from mData in order.
     */
    private List<DDContact> mData = new ArrayList<DDContact>();
    /**
     * Pattern shared by the stored date and the date picker, so that date always splits on "-"
     * into year, month and day.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");


    @Override
    protected void initNew() {
        // year is the current year, stepped back by one for a single fixed account; getHDParams
        // sends it with every request.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(System.currentTimeMillis()));
        if (app.getUi_userAccount().equals("bdh001")) {
            c.add(Calendar.YEAR, -1);
        }
        year = "" + c.get(Calendar.YEAR);
        dialog = new dialogUtil2(getActivity());
        presenter = new GetHDPresenter(this);
        ddPResenter = new GetDDContactPresenter(this);
        oPresenter = new UpdateHDPresenter(this);
        userLevel = Cfs119Class.getInstance().getUi_userLevel();
        // Only level "01" users start with their own account as a filter; for others userAccount
        // stays null until a contact is chosen in the third header.
        if (userLevel.equals("01")) {
            userAccount = Cfs119Class.getInstance().getUi_userAccount();
        }

    }

    @Override
    protected void initData() {

        // Loads the first page; contacts are fetched only for non-"01" users, the only ones whose
        // third header lists them.
        presenter.showData();
        if(!app.getUi_userLevel().equals("01"))
        ddPResenter.showData();

    }

    @Override
    protected void initView() {

        adapter = new HiddenDangerAdapter(getActivity());
        fresh_hd.setColorSchemeResources(R.color.clickblue);
        fresh_hd.setOnRefreshListener(this);
        // Pull-down is handled by SwipeRefreshLayout, so the list itself only does load-more,
        // which calls loadMore().
        rlv_hd.setEnablePullRefresh(false);
        rlv_hd.setEnablePullLoadMore(true);
        rlv_hd.setOnRefreshOrLoadMoreListener(this);
        tvlist.get(0).setBackgroundResource(R.drawable.back_arrow);
        // The third header's label depends on level: a two-day mode for "01" users, a
        // responsible-person picker for the rest.
        if (app.getUi_userLevel().equals("01")) {
            tvlist.get(1).setText("两日内需复查隐患");
            title_tv_list.get(2).setText("两日内待复查");
        } else {
            tvlist.get(1).setText("隐患督办");
            title_tv_list.get(2).setText("负责人员");
        }

        // The share button in the title bar is not used on this screen.
        tvlist.get(2).setVisibility(View.GONE);
        tvlist.get(0).setOnClickListener(view -> {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        // Each header click rebuilds list from its own option source before showPopWindow, and
        // highlights that header until the popup's dismiss listener resets it.
        rlist.get(0).setOnClickListener(view -> {
            list = new ArrayList<>();
            title_tv_list.get(0).setTextColor(getResources().getColor(R.color.clickblue));
            title_iv_list.get(0).setImageResource(R.drawable.choose_icon);
            for (String s : result) {
                Map<String, Object> map = new HashMap<>();
                map.put("text", s);
                list.add(map);
            }
            showPopWindow(rlist.get(0));
        });
        rlist.get(1).setOnClickListener(view -> {
            list = new ArrayList<>();
            title_tv_list.get(1).setTextColor(getResources().getColor(R.color.clickblue));
            title_iv_list.get(1).setImageResource(R.drawable.choose_icon);
            for (String s : level) {
                Map<String, Object> map = new HashMap<>();
                map.put("text", s);
                list.add(map);
            }
            showPopWindow(rlist.get(1));
        });
        rlist.get(2).setOnClickListener(view -> {
            list = new ArrayList<>();
            // Level "01" users get a fixed two-option list without a highlight; others get one row
            // per contact in mData, so their list is empty until contacts have arrived.
            if (app.getUi_userLevel().equals("01")) {
                Map<String, Object> map1 = new HashMap<>();
                map1.put("text", "全部");
                list.add(map1);
                Map<String, Object> map2 = new HashMap<>();
                map2.put("text", "两日内待复查");
                list.add(map2);
            } else {
                title_tv_list.get(2).setTextColor(getResources().getColor(R.color.clickblue));
                title_iv_list.get(2).setImageResource(R.drawable.choose_icon);
                for (DDContact d : mData) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("text", d.getName());
                    list.add(map);
                }

            }
            showPopWindow(rlist.get(2));
        });
        // List positions are one higher than hlist indices, so tapping position 1 opens
        // hlist.get(0); the row's tv_gaowei text goes along as type, and request code 1 lets
        // onActivityResult reload afterwards.
        rlv_hd.setOnItemClickListener((adapterView, view, i, l) -> {
            danger = hlist.get(i - 1);
            String type = ((TextView) view.findViewById(R.id.tv_gaowei)).getText().toString();
            startActivityForResult(new Intent(getActivity(), HDangerDetailActivity.class).putExtra("danger", danger).putExtra("type", type), 1);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        // Long-press deletion is registered only for users whose level is not "01".
        if (!userLevel.equals("01")) {
            rlv_hd.setOnItemLongClickListener((adapterView, view, i, l) -> {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                alertDialog.setTitle("提示");
                alertDialog.setMessage("是否删除改隐患?");
                alertDialog.setPositiveButton("确定", (dialog, which) -> {
                    // danger is set only on confirm, so cancelling leaves the previous selection;
                    // getUpdateParams then hands this record over as the one to delete.
                    danger = hlist.get(i - 1);
                    oPresenter.update();
                    dialog.dismiss();
                    // Sets the host activity's result to RESULT_OK as soon as the delete is
                    // started.
                    getActivity().setResult(Activity.RESULT_OK);
                });
                alertDialog.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                alertDialog.create().show();
                // Returning true consumes the long press, so the item click listener does not also
                // fire.
                return true;
            });
        }
        fbtn_date.setOnClickListener(view -> showDatePicker());
    }

    /**
     * 选择页面日期
     */
    private void showDatePicker() {
        // Starts from the last chosen date, or today when none was chosen, both as yyyy-MM-dd, so
        // the split yields year, 1-based month and day.
        String[] mDate = (date != null ? date : format.format(new Date())).split("-");
        int y = Integer.parseInt(mDate[0]);
        int m = Integer.parseInt(mDate[1]);
        int d = Integer.parseInt(mDate[2]);
        Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.MyDatePickerDialog,
                (datePicker, year1, month, day) -> {
                    // The picker's month is 0-based: month 2 becomes "03" and day 7 becomes "07",
                    // keeping the yyyy-MM-dd shape that the next showDatePicker splits.
                    String m1 = (month + 1) < 10 ? "0" + (month + 1) : (month + 1) + "";
                    String d1 = day < 10 ? "0" + day : day + "";
                    date = year1 + "-" + m1 + "-" + d1;
                    // Choosing a date clears userLevel, so every later request omits it, and
                    // reloads from page 1 with load-more mode off.
                    userLevel = null;
                    curPage = 1;
                    loadMore = "";
                    presenter.showData();
                },
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
        );
        // Overrides the today values given to the constructor with the parsed date, turning the
        // stored 1-based month back into the picker's 0-based one.
        datePickerDialog.updateDate(y, m - 1, d);
        datePickerDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code returning RESULT_OK reloads page 1 from an empty list; other results
        // leave the list as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        hlist = new ArrayList<>();
        curPage = 1;
        loadMore = "";
        presenter.showData();
    }


    /**
     * 显示Popwindow
     *
     * @param clickview 被点击的view
     */
    private void showPopWindow(View clickview) {
        final View v = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_hiddendanger, null);
        // Full-width popup that takes focus; it lists the current contents of list under the
        // clicked header.
        final PopupWindow window = new PopupWindow(v, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        ListView popListView = (ListView) v.findViewById(R.id.lv_popup);
        RelativeLayout rl = (RelativeLayout) v.findViewById(R.id.rl_popup);
        PopupWindowListAdapter popupWindowAdapter = new PopupWindowListAdapter(list);
        popListView.setAdapter(popupWindowAdapter);
        popListView.setOnItemClickListener((adapterView, view, i, l) -> {
            // The clicked header's id decides which filter the chosen label sets.
            String text = list.get(i).get("text").toString();
            switch (clickview.getId()) {
                case R.id.rl_1:
                    title_tv_list.get(0).setText(text);
                    // "全部" maps to null so the filter is dropped, any other label is sent as-is,
                    // and picking in either of the first two headers also clears userLevel.
                    if (text.equals("全部")) fd_status = null;
                    else fd_status = text;
                    userLevel = null;
                    break;
                case R.id.rl_2:
                    title_tv_list.get(1).setText(text);
                    if (text.equals("全部")) fd_type = null;
                    else fd_type = text;
                    userLevel = null;
                    break;
                case R.id.rl_3:
                    // Level "01" users toggle all between "全部" and ""; for others the chosen
                    // contact's account replaces userAccount and userLevel is cleared, so the
                    // request carries that account and no level.
                    if (app.getUi_userLevel().equals("01")) {
                        if (text.equals("全部")) all = "全部";
                        else all = "";
                    } else {
                        userAccount = mData.get(i).getUserAccount();
                        userLevel = null;
                    }
                    title_tv_list.get(2).setText(list.get(i).get("text").toString());
                    break;
            }
            // Every choice restarts paging at page 1 with loadMore cleared, so setHDList replaces
            // hlist rather than appending to it.
            curPage = 1;
            loadMore = "";
            presenter.showData();
            window.dismiss();
        });
        // Tapping the popup's rl_popup area closes it without changing any filter.
        rl.setOnClickListener(view -> window.dismiss());
        // Restores the header's idle color and down arrow on every dismissal, whether by choosing
        // an item, tapping outside or tapping rl_popup.
        window.setOnDismissListener(() -> {
            switch (clickview.getId()) {
                case R.id.rl_1:
                    title_tv_list.get(0).setTextColor(getResources().getColor(R.color.hd_option));
                    title_iv_list.get(0).setImageResource(R.drawable.sj_down);
                    break;
                case R.id.rl_2:
                    title_tv_list.get(1).setTextColor(getResources().getColor(R.color.hd_option));
                    title_iv_list.get(1).setImageResource(R.drawable.sj_down);
                    break;
                case R.id.rl_3:
                    title_tv_list.get(2).setTextColor(getResources().getColor(R.color.hd_option));
                    title_iv_list.get(2).setImageResource(R.drawable.sj_down);
                    break;
            }
        });
        window.setTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
        window.showAsDropDown(clickview, 0, 0);
    }

    @Override
    public void showDDContactData(List<DDContact> data) {
        // Only stores the contacts; nothing is redrawn until the third header is opened.
        mData = data;
    }

    @Override
    public void setDDContactError(String msg) {

        ComApplicaUtil.show(msg);
    }

    @Override
    public Map<String, Object> getDDContactParams() {
        Map<String, Object> params = new HashMap<>();
        // Contacts are requested for the logged-in user's company code.
        params.put("companyCode", Cfs119Class.getInstance().getCi_companyCode());
        return params;
    }

    @Override
    public void hideDDContactProgress() {

    }

    @Override
    public void showDDContactProgress() {

    }

    @Override
    public void refresh() {

    }


    /**
     * Renders each map's "text" entry in an item_popuplistview row, reusing the row's ViewHolder
     * when the ListView passes back a recycled view.
     */
    private class PopupWindowListAdapter extends BaseAdapter {
        private List<Map<String, Object>> mData;

        PopupWindowListAdapter(List<Map<String, Object>> data) {
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A null view means no row can be recycled, so one is inflated and its holder stored
            // as the tag for later reuse.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_popuplistview, null);
                holder.tv_item = (TextView) view.findViewById(R.id.tv_item);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            Map<String, Object> map = mData.get(i);
            holder.tv_item.setText(map.get("text").toString());

            return view;
        }

        class ViewHolder {
            TextView tv_item;
            ImageView iv_chioce;
        }
    }


    /*---------------------------------删除隐患------------------------------------*/

    @Override
    public void showUpdateProgress() {
        // Blocking dialog shown while the delete request runs.
        dialog.show("正在删除..");
    }

    @Override
    public void hideUpdateProgress() {
        dialog.dismiss();
    }

    @Override
    public void setUpdateError(String msg) {
        ComApplicaUtil.show(msg);
    }

    /**
     * Shows a fixed message regardless of msg, removes the current danger from hlist by equals,
     * then notifies the adapter to redraw.
     */
    @Override
    public void success(String msg) {
        ComApplicaUtil.show("删除成功");
        hlist.remove(danger);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Map<String, Object> getUpdateParams() {
        // Delete request: type "delete" with the record last chosen through long-press.
        Map<String, Object> params = new HashMap<>();
        params.put("type", "delete");
        params.put("danger", danger);
        return params;
    }


    @Override
    protected int getlayoutId() {
        return R.layout.fragment_hiddendanger;
    }


    @Override
    public void onRefresh() {
        hlist = new ArrayList<>();
        curPage = 1;
        loadMore = "";
        presenter.showData();
    }

    @Override
    public void loadMore() {
        // Requests the next page; if it fails or comes back empty, setHDError or setHDList steps
        // curPage back, so page 3 reverts to 2 and the next pull asks for 3 again.
        curPage++;
        loadMore = "more";
        presenter.showData();
    }


    @Override
    public void showHDProgress() {
        // During load-more the swipe spinner is not shown; otherwise setRefreshing(true) is queued
        // with post rather than called directly.
        if (!loadMore.equals("more")) fresh_hd.post(() -> fresh_hd.setRefreshing(true));
    }

    @Override
    public void hideHDProgress() {
        // Clears both indicators whichever kind of load just ended.
        fresh_hd.setRefreshing(false);
        rlv_hd.refreshOrLoadMoreFinish();
    }

    @Override
    public Map<String, Object> getHDParams() {
        // Only non-null filters are sent, while all, curPage and year always are; for example,
        // after a second-header level is picked, the request holds fd_type and no userLevel.
        Map<String, Object> params = new HashMap<>();
        if (userAccount != null) params.put("userAccount", userAccount);
        if (userLevel != null) params.put("userLevel", userLevel);
        if (fd_status != null) params.put("fd_status", fd_status);
        if (fd_type != null) params.put("fd_type", fd_type);
        if (date != null) params.put("date", date);
        params.put("all", all);
        params.put("curPage", curPage);
        params.put("year", year);
        return params;
    }

    @Override
    public void setHDError(String msg) {
        // Undoes the page step of a failed load-more, but never below 1; a failed full reload
        // keeps curPage as it was.
        if (loadMore.equals("more") && curPage > 1) curPage--;
        ComApplicaUtil.show(msg);
    }

    @Override
    public void setHDList(List<CFS_JX_fd> data) {
        // In load-more mode a non-empty page is appended; otherwise data itself becomes hlist, so
        // the adapter shows that same list object.
        if (loadMore.equals("more")) {
            // An empty next page shows the end-of-data message, leaves hlist unchanged and steps
            // curPage back.
            if (data.size() > 0) {
                hlist.addAll(data);
            } else {
                curPage--;
                ComApplicaUtil.show("数据已经到底了");
            }
        } else {
            hlist = data;
        }
    }

    @Override
    public void showHDData(List<CFS_JX_fd> data) {
        // Ignores its argument and shows hlist as setHDList left it; load-more only notifies the
        // adapter already attached, while any other load sets the adapter on the list again.
        adapter.setHdlist(hlist);
        if (loadMore.equals("more")) {
            adapter.notifyDataSetChanged();
        } else {
            rlv_hd.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroy() {
        // Only the delete presenter is released here, before the base class teardown.
        oPresenter.onDestroy();
        super.onDestroy();
    }
}
