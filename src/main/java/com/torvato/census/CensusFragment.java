/*
 * Shows a paged, searchable list of companies with street and district filters, and opens a detail
 * screen for a tapped company. Query state lives in fields (curPage, keyword, zd, fhjd). Search,
 * filter picks, swipe refresh and load-more set these before calling presenter.showData, and the
 * presenter answers through showProgress, hideProgress, showData and setError. Filter choices come
 * from trees, which initData either fetches in GetTreeTask or builds from the app location,
 * depending on the company type level. Page 1 replaces the list and higher pages append to it.
 */
package com.torvato.census;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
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
import android.widget.SearchView;
import android.widget.TextView;

import com.torvato.census.adapter.CensusAdapter;
import com.torvato.census.entity.FireCompanyTree;
import com.torvato.census.entity.Z_CompanyInfo;
import com.torvato.census.presenter.GetCensusDataPresenter;
import com.torvato.census.view.IGetCensusDataView;
import com.torvato.datahandling.request.method.service_znxc;
import com.torvato.jiance.fire.item.BaseInfoActivity;
import com.torvato.main.entity.Cfs119Class;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.customView.RefreshListView;
import com.quavazo.main.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;

public class CensusFragment extends MyBaseFragment implements IGetCensusDataView, SwipeRefreshLayout.OnRefreshListener, RefreshListView.OnRefreshOrLoadMoreListener {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.search_census)
    SearchView search_census;
    @BindView(R.id.fresh_census)
    SwipeRefreshLayout fresh_census;
    @BindView(R.id.rlv_census)
    RefreshListView rlv_census;
    /**
     * Index 0 is the title text and index 1 the right-hand text, following the id order in the
     * annotation.
     */
    @BindViews({R.id.tv_title, R.id.tv_right})
    List<TextView> titles;
    /**
     * Index 0 is the one-level filter bar and index 1 the two-level bar; initView shows exactly
     * one of them.
     */
    @BindViews({R.id.filter_option1, R.id.filter_option2})
    List<RelativeLayout> filters;
    /**
     * Index 0 is the single street picker, and indexes 1 and 2 are the district and street pickers
     * of the two-level filter; descs and icons use the same indexes.
     */
    @BindViews({R.id.rl_option1_1, R.id.rl_option2_1, R.id.rl_option2_2})
    List<RelativeLayout> options;
    @BindViews({R.id.tv_option1_1, R.id.tv_option2_1, R.id.tv_option2_2})
    List<TextView> descs;
    @BindViews({R.id.iv_option1_1, R.id.iv_option2_1, R.id.iv_option2_2})
    List<ImageView> icons;

    private CensusAdapter adapter;
    private List<Z_CompanyInfo> mData;
    private GetCensusDataPresenter presenter;


    /**
     * Page being requested or last loaded, starting at 1; setError steps it back after a failed
     * load-more.
     */
    private int curPage = 1;
    private String keyword = "";
    private Cfs119Class app = Cfs119Class.getInstance();
    /**
     * Stays null until GetTreeTask parses a non-empty result or initData builds it locally; the
     * filter click handlers do nothing while it is null or empty.
     */
    private List<FireCompanyTree> trees;
    private FireCompanyTree tree;
    /**
     * Popup entries shared between the click handler that fills it and showPopWindow, which must
     * run after it is filled; each map has one "text" key, and every fill path puts the 全部 entry
     * at index 0.
     */
    private List<Map<String, Object>> list;
    /**
     * Location sent with the tree request; initView leaves it empty for the top level and sets it
     * to the app location otherwise.
     */
    private String location = "";
    /**
     * Selected district name, or empty for none; the street picker of the two-level filter refuses
     * to open while it is empty.
     */
    private String zd = "";
    /**
     * Selected street name, or empty for all streets; it is cleared whenever the district changes.
     */
    private String fhjd = "";

    @Override
    protected void initNew() {


        presenter = new GetCensusDataPresenter(this);
        adapter = new CensusAdapter(getActivity());
    }

    @Override
    protected void initData() {

        // The two top levels request the tree from the server in the background. The
        // street-supervision level builds one local tree whose streets are the comma-separated
        // parts of the app location; for example, a location "A,B" yields one tree with streets A
        // and B. Any other level leaves trees null.
        if (app.getCi_companyTypeLevel().equals("支队") || app.getCi_companyTypeLevel().equals("总队")) {
            new GetTreeTask().execute("");
        } else if (app.getCi_companyTypeLevel().equals("防火监督")) {
            trees = new ArrayList<>();
            tree = new FireCompanyTree();
            List<FireCompanyTree.fanghuojiandu> jds = new ArrayList<>();
            String[] str = app.getLocation().split(",");
            for (String l : str) {
                // fanghuojiandu is an inner class, so each instance is created through the tree
                // that owns it.
                FireCompanyTree.fanghuojiandu jd = tree.new fanghuojiandu();
                jd.setName(l);
                jds.add(jd);
            }
            tree.setJds(jds);
            trees.add(tree);
        }
        // The list request starts right away and does not wait for the tree task to finish.
        presenter.showData();
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_census;
    }

    @Override
    protected void initView() {
        fresh_census.setColorSchemeResources(R.color.clickblue);
        titles.get(0).setText("单位列表");
        titles.get(1).setVisibility(View.GONE);
        // Only load-more is enabled on the list itself; refreshing is handled by the surrounding
        // swipe layout instead.
        rlv_census.setEnablePullLoadMore(true);
        rlv_census.setEnablePullRefresh(false);
        rlv_census.setOnRefreshOrLoadMoreListener(this);
        fresh_census.setOnRefreshListener(this);
        search_census.setSubmitButtonEnabled(true);
        if (search_census != null) {
            // Reads the SearchView's private mSearchPlate field and clears its background; if the
            // field is missing or inaccessible the exception is printed and the default look
            // stays.
            try {     //--拿到字节码
                Class<?> argClass = search_census.getClass();
                //--指定某个私有属性
                Field ownField = argClass.getDeclaredField("mSearchPlate");
                //--暴力反射,只有暴力反射才能拿到私有属性
                ownField.setAccessible(true);
                View mView = (View) ownField.get(search_census);
                //--设置背景
                mView.setBackgroundColor(Color.TRANSPARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ll_back.setOnClickListener(v -> {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        rlv_census.setOnItemClickListener((parent, view, position, id) -> {
            // Positions are offset by one, so list position 1 maps to mData index 0.
            Z_CompanyInfo company = mData.get(position - 1);
            startActivity(new Intent(getActivity(), BaseInfoActivity.class)
                    .putExtra("userautoid", company.getUserautoid())
                    .putExtra("mainFlag", company.getCompanySname())
                    .putExtra("companyCode", company.getCompanyCode())
            );
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        search_census.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // A submitted search restarts from page 1 and keeps the current filters.
                keyword = s;
                curPage = 1;
                presenter.showData();
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Only a fully cleared query triggers a reload, which drops the keyword; typing
                // alone does not search.
                if (s.length() == 0) {
                    keyword = "";
                    curPage = 1;
                    presenter.showData();
                }
                return false;
            }
        });


        // The top level gets the two-level district-then-street filter with no location
        // restriction. Every other level gets a single street filter limited to the app location.
        if (app.getCi_companyTypeLevel().equals("总队")) {
            filters.get(1).setVisibility(View.VISIBLE);
            filters.get(0).setVisibility(View.GONE);
            descs.get(1).setText("请选择辖区");
            descs.get(2).setText("请选择街道");
            location = "";
            options.get(1).setOnClickListener(v -> {
                // Entry 0 is 全部, followed by one entry per district name in tree order.
                if (trees != null && trees.size() > 0) {
                    list = new ArrayList<>();
                    Map<String, Object> map = new HashMap<>();
                    map.put("text", "全部");
                    list.add(map);
                    for (FireCompanyTree t : trees) {
                        Map<String, Object> m = new HashMap<>();
                        m.put("text", t.getName());
                        list.add(m);
                    }
                    showPopWindow(options.get(1));
                }

            });
            options.get(2).setOnClickListener(v -> {
                // A district has to be picked first, and zd stays empty until one is chosen in the
                // district popup.
                if (zd.equals("")) {
                    ComApplicaUtil.show("请先选择辖区后选择街道");
                } else {
                    if (trees != null && trees.size() > 0) {
                        list = new ArrayList<>();
                        // streets of the selected district
                        List<FireCompanyTree.fanghuojiandu> jds = null;
                        // Finds the streets of the chosen district by name; the first tree with a
                        // matching name wins.
                        for (FireCompanyTree t : trees) {
                            if (zd.equals(t.getName())) {
                                jds = t.getJds();
                                break;
                            }
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put("text", "全部");
                        list.add(map);
                        // If the chosen district has no streets, no popup is shown.
                        if (jds != null && jds.size() > 0) {
                            for (FireCompanyTree.fanghuojiandu t : jds) {
                                Map<String, Object> m = new HashMap<>();
                                m.put("text", t.getName());
                                list.add(m);
                            }
                            showPopWindow(options.get(2));
                        }
                    }
                }

            });
        } else {
            filters.get(0).setVisibility(View.VISIBLE);
            filters.get(1).setVisibility(View.GONE);
            descs.get(0).setText("请选择街道");
            location = app.getLocation();
            options.get(0).setOnClickListener(v -> {
                if (trees != null && trees.size() > 0) {
                    list = new ArrayList<>();
                    // This branch works from a single tree, so only the first tree's streets are
                    // offered.
                    List<FireCompanyTree.fanghuojiandu> jds = trees.get(0).getJds();
                    Map<String, Object> map = new HashMap<>();
                    map.put("text", "全部");
                    list.add(map);
                    for (FireCompanyTree.fanghuojiandu t : jds) {
                        Map<String, Object> m = new HashMap<>();
                        m.put("text", t.getName());
                        list.add(m);
                    }
                    showPopWindow(options.get(0));
                }

            });
        }
    }

    /**
     * Shows the shared list under the tapped option view and applies the choice according to that
     * view's id. Picking an entry updates zd or fhjd and the option label, then reloads from page
     * 1 and closes the popup. Tapping rl_popup only closes it. On dismiss, the label colour and
     * arrow icon of that option are reset.
     */
    private void showPopWindow(View v) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_hiddendanger, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView lv = (ListView) view.findViewById(R.id.lv_popup);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl_popup);
        lv.setAdapter(new PopupWindowListAdapter(list));
        lv.setOnItemClickListener((parent, view1, position, id) -> {
            String result = list.get(position).get("text").toString();
            switch (v.getId()) {
                case R.id.rl_option1_1:
                    // The 全部 entry empties the street filter and restores the placeholder label.
                    if (result.equals("全部")) {
                        fhjd = "";
                        descs.get(0).setText("请选择街道");
                    } else {
                        fhjd = result;
                        descs.get(0).setText(result);
                    }
                    break;
                case R.id.rl_option2_1:
                    // Changing or clearing the district also clears the street, because the street
                    // list depends on the district.
                    if (result.equals("全部")) {
                        zd = "";
                        fhjd = "";
                        descs.get(1).setText("请选择辖区");
                        descs.get(2).setText("请选择街道");
                    } else {
                        zd = result;
                        fhjd = "";
                        descs.get(1).setText(result);
                        descs.get(2).setText("请选择街道");
                    }
                    break;
                case R.id.rl_option2_2:
                    if (result.equals("全部")) {
                        fhjd = "";
                        descs.get(2).setText("请选择街道");
                    } else {
                        fhjd = result;
                        descs.get(2).setText(result);
                    }
                    break;
                default:
                    break;
            }

            // Any pick, even re-picking the current value, reloads from the first page.
            curPage = 1;
            presenter.showData();
            popupWindow.dismiss();
        });
        rl.setOnClickListener(v1 -> popupWindow.dismiss());
        popupWindow.setOnDismissListener(() -> {
            switch (v.getId()) {
                case R.id.rl_option1_1:
                    descs.get(0).setTextColor(getResources().getColor(R.color.hd_option));
                    icons.get(0).setImageResource(R.drawable.sj_down);
                    break;
                case R.id.rl_option2_1:
                    descs.get(1).setTextColor(getResources().getColor(R.color.hd_option));
                    icons.get(1).setImageResource(R.drawable.sj_down);
                    break;
                case R.id.rl_option2_2:
                    descs.get(2).setTextColor(getResources().getColor(R.color.hd_option));
                    icons.get(2).setImageResource(R.drawable.sj_down);
                    break;
                default:
                    break;
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
        popupWindow.showAsDropDown(v, 0, 0);
    }

    @Override
    public void onRefresh() {
        curPage = 1;
        presenter.showData();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void showProgress() {
        // Only a first-page load shows the swipe spinner, so load-more does not trigger it. post
        // defers the call until the layout can display it.
        if (curPage == 1) {
            fresh_census.post(() -> fresh_census.setRefreshing(true));
        }
    }

    @Override
    public void hideProgress() {
        fresh_census.setRefreshing(false);
        // Both indicators are cleared, whichever one started the load.
        rlv_census.refreshOrLoadMoreFinish();
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("curPage", curPage);
        params.put("keyword", keyword);
        params.put("zd", zd);
        params.put("fhjd", fhjd);
        return params;
    }

    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
        // A failed first page hides the list. A failed later page undoes the loadMore increment,
        // so the next load-more asks for the same page again: if curPage 3 fails it goes back to
        // 2, and the next loadMore requests 3.
        if (curPage == 1) {
            rlv_census.setVisibility(View.GONE);
        } else {
            curPage--;
        }
    }

    @Override
    public void showData(List<Z_CompanyInfo> data) {
        rlv_census.setVisibility(View.VISIBLE);
        // Page 1 replaces mData and re-attaches the adapter, which resets the list; later pages
        // append to mData in place and only notify the adapter.
        if (curPage == 1) {
            mData = data;
            adapter.setmData(mData);
            rlv_census.setAdapter(adapter);
        } else {
            mData.addAll(data);
            adapter.setmData(mData);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request, and setError rolls it back on failure.
        curPage++;
        presenter.showData();
    }

    /**
     * Fetches the company tree for location off the main thread and parses it on the main thread.
     * A result of "" or "empty" leaves trees as it was; any other result must be a JSON array, and
     * each element becomes one FireCompanyTree.
     */
    class GetTreeTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            return new service_znxc(app.getComm_ip()).getFireCompanyTree(location);
        }

        @Override
        protected void onPostExecute(String result) {
            switch (result) {
                case "":
                    break;
                case "empty":
                    break;
                default:
                    trees = new ArrayList<>();
                    JsonParser parser = new JsonParser();
                    JsonArray array = parser.parse(result).getAsJsonArray();
                    for (JsonElement e : array) {
                        FireCompanyTree item = new Gson().fromJson(e, FireCompanyTree.class);
                        trees.add(item);
                    }
                    break;
            }
        }
    }

    /*弹出窗口的适配器*/
    private class PopupWindowListAdapter extends BaseAdapter {
        /**
         * Caches a row's views on the recycled row through its tag.
         */
        class ViewHolder {
            TextView tv_item;
            ImageView iv_chioce;
        }

        private List<Map<String, Object>> mData;

        PopupWindowListAdapter(List<Map<String, Object>> mData) {
            this.mData = mData;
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

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when no recycled view is given; otherwise the holder stored
            // in its tag is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_popuplistview, null);
                holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Map<String, Object> map = mData.get(position);
            // Each entry's "text" value becomes the row label.
            holder.tv_item.setText(map.get("text").toString());
            return convertView;
        }
    }
}
