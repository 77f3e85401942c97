/*
 * Shows a paged, searchable list of node records and, for a tapped record, either opens its alarm
 * list or overlays a marker on its downloaded floor-plan image in a popup. Fetches go through
 * GetFireDoorDataPresenter.showData, which is started by initData, pull-to-refresh, load-more and
 * search; each of these first sets the shared curPage and keyword fields that getParams reads. The
 * showData callback either replaces the adapter's list or appends to it, depending on curPage.
 * setError and an empty later page both step curPage back, so the next load-more asks for the same
 * page again.
 */
package com.cyvirix.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.andview.refreshview.XRefreshView;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.main.activity.KgNodeAlarmListActivity;
import com.cyvirix.main.adapter.KgNodeAdapter;
import com.cyvirix.main.entity.KgNodeData;
import com.cyvirix.main.presenter.GetFireDoorDataPresenter;
import com.cyvirix.main.view.IGetFireDoorDataView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KgNodeDataFragment extends MyBaseFragment implements IGetFireDoorDataView {
    XRefreshView fresh;
    RecyclerView rv;
    SearchView search;
    ConstraintLayout cl;
    /**
     * Every fetch goes through this presenter, which is built in initNew.
     */
    private GetFireDoorDataPresenter presenter;
    private KgNodeAdapter adapter;
    private dialogUtil2 dialog;
    private Cfs119Class app = Cfs119Class.getInstance();
    private View emptyView;
    /**
     * The search term sent as "keyword". It is empty until a query is submitted and goes back to
     * empty when the search box is cleared.
     */
    private String keyword = "";
    /**
     * One-based page number. Page 1 means replace the list; any higher page means append to it.
     */
    private int curPage = 1;
    /**
     * When this is non-empty, getParams sends it in place of the stored account and password.
     */
    private String userautoid;
    /**
     * The same list object the adapter holds after the first non-empty page 1, so addAll followed
     * by notifyDataSetChanged updates the display in place.
     */
    private List<KgNodeData> mData;
    @Override
    protected void initNew() {
        presenter = new GetFireDoorDataPresenter(this);adapter = new KgNodeAdapter(getActivity());
        // With no arguments, userautoid becomes "" so that getParams can call equals on it without
        // a null check.
        if (getArguments() != null){
            userautoid = getArguments().getString("userautoid");
        }else{
            userautoid = "";
        }
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        // Removes the SearchView's built-in underline backgrounds from the query and submit areas.
        search.findViewById(R.id.search_plate).setBackground(null);
        search.findViewById(R.id.submit_area).setBackground(null);
        fresh.setPullLoadEnable(true);
        fresh.setPullRefreshEnable(true);
        fresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down restarts at page 1, so showData replaces the list instead of
                // appending to it.
                curPage = 1;
                presenter.showData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Moves to the next page before fetching. showData or setError undo this step if
                // the page turns out empty or fails.
                curPage++;
                presenter.showData();
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                keyword = query;
                curPage = 1;
                presenter.showData();
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only clearing the box reloads. Typing alone does not send a request until the
                // query is submitted.
                if(newText.length()==0){
                    keyword = "";
                    curPage = 1;
                    presenter.showData();
                }
                return false;
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_maintenance_empty, null);
        fresh.setEmptyView(emptyView);
        adapter.setOnItemClickListener((position,view)->{
            // A tap on the row container opens the alarm list for that node. A tap on any other
            // child view shows the floor-plan popup instead.
            if(view.getId() == R.id.cl){
                startActivity(new Intent(getActivity(), KgNodeAlarmListActivity.class)
                        .putExtra("monitorid", mData.get(position).getMonitorID())
                        .putExtra("node_id", mData.get(position).getNode_Id())
                );
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            }else{
                // Only names starting with "http" are treated as downloadable images. Any other
                // name shows a toast saying the point is not marked on the plan.
                if (mData.get(position).getPic_name().startsWith("http")) {
                    // The image is downloaded off the main thread and the popup is built back on
                    // the UI thread. The fragment may detach during the download, which is why
                    // getActivity is checked both before posting and inside the posted block.
                    new Thread(() -> {
                        Bitmap bitmap = PictureUtil.geturlBitmap(mData.get(position).getPic_name());
                        Activity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(() -> {
                            if (getActivity() == null) return;
                            if(bitmap!=null){
                                PopupWindow window;
                                window = new PopupWindow(getActivity());
                                View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.window_node_pic, null);
                                ImageView pic = view1.findViewById(R.id.iv_pic);
                                ImageView close = view1.findViewById(R.id.iv_close);
                                window.setContentView(view1);
                                pic.setImageBitmap(bitmap);
                                // Replaces the plain bitmap set on the line above with a copy that
                                // has the marker drawn on it.
                                pic.setImageBitmap(bitmapAlarmCanvas(bitmap, mData.get(position),getActivity()));
                                close.setOnClickListener(view2-> window.dismiss());
                                window.showAtLocation(cl, Gravity.CENTER, 0, 0);
                            }else{
                                ComApplicaUtil.show("平面图加载失败");
                            }
                        });
                    }).start();
                } else {
                    ComApplicaUtil.show("该点位未在平面图上标注");
                }
            }
        });
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_kg_node_data;
    }

    @Override
    public void showProgress() {
        // The blocking dialog appears only for page-1 loads. Load-more relies on the refresh
        // view's own footer instead.
        if(curPage ==1){
            dialog = new dialogUtil2(getActivity());
            dialog.show("正在加载");
        }
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
        // Ends whichever refresh or load-more animation is currently running on the XRefreshView.
        if(fresh.mPullRefreshing){
            fresh.stopRefresh();
        }
        if(fresh.mPullLoading){
            fresh.stopLoadMore();
        }
    }

    @Override
    public Map<String, String> getParams() {
        Map<String,String> map = new HashMap<>();
        // Two ways to identify the caller: an explicit userautoid with blank credentials, or a
        // blank userautoid with the account and password from the Cfs119Class singleton.
        if(!userautoid.equals("")){
            map.put("userautoid",userautoid);
            map.put("userAccount","");
            map.put("userPwd","");
        }else{
            map.put("userautoid","");
            map.put("userAccount",app.getUi_userAccount());
            map.put("userPwd",app.getUi_userPwd());
        }

        map.put("curPage", curPage +"");
        map.put("keyword", keyword);
        // Pages hold 10 rows, so curPage 3 asks for rows 21–30.
        map.put("pageSize", "10");
        return map;
    }

    @Override
    public void showData(List<KgNodeData> entities) {
        // On page 1, an empty result only turns on the empty view and leaves any earlier list
        // showing. A non-empty result replaces mData and attaches the adapter.
        if(curPage ==1){
            if(entities.size()>0){
                fresh.enableEmptyView(false);
                mData = entities;
                adapter.setmData(mData);
                rv.setAdapter(adapter);
            }else{
                fresh.enableEmptyView(true);
            }
        }else{
            if(entities.size()>0){
                mData.addAll(entities);
                adapter.notifyDataSetChanged();
            }else{
                // An empty page past the first undoes the increment from onLoadMore. For example,
                // if page 4 comes back empty, curPage returns to 3 and a toast reports that there
                // is no more data.
                curPage--;
                ComApplicaUtil.show("没有更多数据了");
            }
        }
    }

    @Override
    public void setError(String msg) {
        // A failed load-more rolls the page back so it can be retried. A failure on page 1 keeps
        // curPage at 1.
        if (curPage > 1) curPage--;
        ComApplicaUtil.show(msg);
    }
    /**
     * Returns a mutable ARGB_8888 copy of backbitmap with the hzbj0 drawable drawn onto it. The x
     * coordinate is parsed from bean's Mark_y and the y coordinate from Mark_x. The source bitmap
     * itself is not changed.
     */
    public Bitmap bitmapAlarmCanvas(Bitmap backbitmap,KgNodeData bean,Context context) {

        Bitmap bmp = null;

        try {

            // Waits 500 ms on the calling thread before drawing. If interrupted, it skips the
            // drawing and returns null.
            Thread.sleep(500);

            //基于原始图片生成可编辑的图片

            bmp = backbitmap.copy(Bitmap.Config.ARGB_8888, true);

            //创建画布容器

            Canvas canvas = new Canvas(bmp);

            //组合覆盖显示第一张图片

            canvas.drawBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.hzbj0), Float.parseFloat(bean.getMark_y()), Float.parseFloat(bean.getMark_x()), null);

        } catch (InterruptedException e) {

            e.printStackTrace();

        }
        return bmp;

    }


}
