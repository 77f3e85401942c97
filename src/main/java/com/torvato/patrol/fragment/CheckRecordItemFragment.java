/*
 * Shows one aspect of a single checkpoint, chosen by the "type" argument: a local table of its
 * details, its hazard-rectification list, its HTML inspection standard, or its inspection history.
 * initNew reads the arguments "type", "cp" and "ck_uid", and initView then uses them. The two list
 * modes load from the server through GetDangerPresenter and GetTaskInfoPresenter, which read
 * request parameters from this fragment and return results through the show*Data callbacks.
 * Pull-to-refresh and load-more on rlv_detail change curPage and the loadMore flag, which decide
 * whether a result installs the adapter or only notifies it.
 */
package com.torvato.patrol.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.db.CFS_checkpointDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.activity.DangerDetailActivity;
import com.torvato.patrol.adapter.FireDangerAdapter;
import com.torvato.patrol.entity.CheckPoint;
import com.torvato.patrol.entity.FireDanger;
import com.torvato.patrol.entity.TaskInfo;
import com.torvato.patrol.presenter.GetDangerPresenter;
import com.torvato.patrol.presenter.GetTaskInfoPresenter;
import com.torvato.patrol.view.IGetDangerView;
import com.torvato.patrol.view.IGetTaskInfoView;
import com.util.ComApplicaUtil;
import com.util.NetworkUtil;
import com.util.base.MyBaseFragment;
import com.util.customView.RefreshListView;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class CheckRecordItemFragment extends MyBaseFragment implements IGetDangerView,
        IGetTaskInfoView, RefreshListView.OnRefreshOrLoadMoreListener{
    @BindView(R.id.rlv_detail)
    RefreshListView rlv_detail;
    @BindView(R.id.lv_detail)
    ListView lv_detail;
    @BindView(R.id.tv_html)
    TextView tv_html;

    /**
     * Adapter for the hazard list; the inspection history uses infoAdapter, which is created only
     * in that mode.
     */
    private FireDangerAdapter adapter;
    /**
     * Checkpoint id from the arguments; without it, hazard requests carry neither the id nor the
     * page number.
     */
    private String ck_uid;

    private dialogUtil2 dialog;

    private GetDangerPresenter presenter;
    private GetTaskInfoPresenter infoPresenter;

    /**
     * Label/value rows for the details mode, each map holding a "type" label and a "name" value.
     */
    private List<Map<String,String>> mData = new ArrayList<>();

    /**
     * Set to "more" by loadMore and emptied by refresh; "more" makes the next result notify the
     * attached adapter instead of attaching it again.
     */
    private String loadMore = "";

    private CheckPoint cp;

    private String type;

    private TaskInfoAdapter infoAdapter;
    private List<TaskInfo> tlist = new ArrayList<>();

    /**
     * Page number for hazard requests, starting at 1; refresh resets it and loadMore adds one.
     */
    private int curPage = 1;

    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {
        Cfs119Class cfs119 = Cfs119Class.getInstance();
        CFS_checkpointDBManager manager = new CFS_checkpointDBManager(getActivity());

        dialog = new dialogUtil2(getActivity());

        type = getArguments().getString("type");

        // The passed checkpoint is replaced by the record stored locally for the current account
        // and that uid, so the details come from the local database; a missing argument leaves cp
        // null.
        cp = (CheckPoint) getArguments().getSerializable("cp");
        if (cp != null){
            cp = manager.queryByUid(cfs119.getUi_userAccount(),cp.getUid());
        }

        ck_uid = getArguments().getString("ck_uid");

        presenter = new GetDangerPresenter(this);
        infoPresenter = new GetTaskInfoPresenter(this);
    }

    @Override
    protected void initView() {
        adapter = new FireDangerAdapter(getActivity());

        // Only the chosen mode's view is made visible. The details and standard modes are built
        // from cp without a request, while the two list modes request data only when a network is
        // connected and otherwise show a message.
        switch (type){
            case "详细信息":
                // setData appends, so starting from a new list keeps each label to one row.
                mData = new ArrayList<>();
                setData(cp);
                lv_detail.setAdapter(new CheckPointDetailAdapter());
                lv_detail.setVisibility(View.VISIBLE);
                break;
            case "隐患整改":
                if (NetworkUtil.isNetworkConnected(getActivity())){
                    presenter.showData();
                    rlv_detail.setVisibility(View.VISIBLE);
                }else {
                    ComApplicaUtil.show("无网络暂时无法显示数据");
                }

                break;
            case "检查标准":
                // The inspection standard is stored in cp as HTML and is rendered from its markup.
                Spanned text = Html.fromHtml(cp.getCkmode());
                tv_html.setText(text);
                tv_html.setVisibility(View.VISIBLE);
                break;
            case "检查记录":
                infoAdapter = new TaskInfoAdapter();
                rlv_detail.setVisibility(View.VISIBLE);
                if (NetworkUtil.isNetworkConnected(getActivity())){
                    infoPresenter.showData();
                }else {
                    ComApplicaUtil.show("无网络暂时无法显示数据");
                }

                break;
            default:
                break;
        }

        // Refresh and load-more are enabled in every mode, but refresh and loadMore request data
        // only in the two list modes.
        rlv_detail.setEnablePullLoadMore(true);
        rlv_detail.setEnablePullRefresh(true);
        rlv_detail.setOnRefreshOrLoadMoreListener(this);
    }



    /**
     * Adds eight label/value rows in a fixed display order, from the checkpoint type and code down
     * to the owning unit.
     */
    private void setData(CheckPoint cp){
        Map<String,String> map = new HashMap<>();
        map.put("type","巡查点类型");
        map.put("name",cp.getCk_type_name());
        Map<String,String> map1 = new HashMap<>();
        map1.put("type","编号");
        map1.put("name",cp.getCk_type_code());
        Map<String,String> map2 = new HashMap<>();
        map2.put("type","楼层");
        map2.put("name",cp.getCk_floor());
        Map<String,String> map3 = new HashMap<>();
        map3.put("type","具体位置");
        map3.put("name",cp.getCk_seat());
        Map<String,String> map4 = new HashMap<>();
        map4.put("type","地理位置");
        map4.put("name",cp.getCk_address());
        Map<String,String> map5 = new HashMap<>();
        map5.put("type","责任人");
        map5.put("name",cp.getCk_person());
        Map<String,String> map6 = new HashMap<>();
        map6.put("type","责任部门");
        map6.put("name",cp.getCk_department());
        Map<String,String> map7 = new HashMap<>();
        map7.put("type","所属单位");
        map7.put("name",cp.getCompanyName());
        mData.add(map);
        mData.add(map1);
        mData.add(map2);
        mData.add(map3);
        mData.add(map4);
        mData.add(map5);
        mData.add(map6);
        mData.add(map7);
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_checkrecorditem;
    }


    @Override
    public void showDangerProgress() {
        dialog.show("正在加载数据..");
    }

    @Override
    public void hideDangerProgress() {
        // Besides closing the dialog, ends the pull-refresh or load-more animation of rlv_detail.
        dialog.dismiss();
        rlv_detail.refreshOrLoadMoreFinish();
    }

    @Override
    public void showDangerData(List<FireDanger> list) {
        // With loadMore set to "more", the adapter already attached to rlv_detail is told its data
        // changed; otherwise it is attached anew.
        adapter.setmData(list);
        if (loadMore.equals("more")){
            adapter.notifyDataSetChanged();
        }else {
            rlv_detail.setAdapter(adapter);
        }

        // Clicked positions run one above the list index, so position 1 opens list.get(0). The
        // listener is set again on each result and reads the list just delivered.
        rlv_detail.setOnItemClickListener((parent, view, position, id) -> {
            FireDanger danger = list.get(position - 1);
            startActivity(new Intent(getActivity(), DangerDetailActivity.class)
                    .putExtra("danger",danger));
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
    }

    @Override
    public void setDangerError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public Map<String, String> getDangerParams() {
        // ck_uid and curPage are sent together only when a checkpoint id was passed; type is
        // always "1".
        Map<String,String> map = new HashMap<>();
        if (ck_uid != null){
            map.put("ck_uid",ck_uid);
            map.put("curPage",curPage + "");
        }
        map.put("type","1");
        return map;
    }

    @Override
    public List<FireDanger> getDangerList() {
        return new ArrayList<>();
    }

    @Override
    public void setDangerList(List<FireDanger> list) {

    }

    /**
     * Rows of the inspection history: the check time goes into the name field and the checking
     * person into the address field of the checkpoint row layout.
     */
    private class TaskInfoAdapter extends BaseAdapter{

        private List<TaskInfo> mData;

        public void setmData(List<TaskInfo> mData) {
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Views are inflated once per row and cached in a ViewHolder tag, so a reused row only
            // gets new text.
            if (convertView == null){
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_checkpoint,null);
                viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
                viewHolder.tv_addr = convertView.findViewById(R.id.tv_addr);

                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            TaskInfo info = mData.get(position);
            viewHolder.tv_name.setText(info.getTf_ck_time());
            viewHolder.tv_addr.setText(info.getTf_ck_person());
            return convertView;
        }

        class ViewHolder{
            TextView tv_name;
            TextView tv_addr;
        }
    }


    /**
     * Reads the fragment's mData directly, so it shows whatever setData put there, one row per
     * label/value map.
     */
    private class CheckPointDetailAdapter extends BaseAdapter{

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
            ViewHolder viewHolder = null;
            if (convertView == null){
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_checkrecorddetail,null);
                viewHolder.tv_type = convertView.findViewById(R.id.tv_type);
                viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Map<String,String> map = mData.get(position);
            viewHolder.tv_type.setText(map.get("type"));
            viewHolder.tv_name.setText(map.get("name"));
            return convertView;
        }

        class ViewHolder{
            TextView tv_type;
            TextView tv_name;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from another screen with RESULT_OK reloads the hazard list; the request code
        // is not checked.
        if (resultCode == Activity.RESULT_OK){
            presenter.showData();
        }
    }

    @Override
    public void refresh() {
        // Going back to page 1 and clearing the flag makes the next result attach the adapter
        // again instead of notifying it.
        curPage = 1;
        loadMore = "";
        switch (type){
            case "隐患整改":
                presenter.showData();
                break;
            case "检查记录":
                infoPresenter.showData();
                break;
            default:
                break;
        }
    }

    @Override
    public void loadMore() {
        // Requests the next page with the flag set, so the result only notifies the attached
        // adapter. In other modes the counter still grows but nothing is requested.
        curPage += 1;
        loadMore = "more";
        switch (type){
            case "隐患整改":
                presenter.showData();
                break;
            case "检查记录":
                infoPresenter.showData();
                break;
            default:
                break;
        }
    }

    @Override
    public void showTaskInfoProgress() {
        dialog.show("正在加载数据..");
    }

    @Override
    public void hideTaskInfoProgress() {
        dialog.dismiss();
        rlv_detail.refreshOrLoadMoreFinish();
    }

    @Override
    public Map<String, String> getTaskInfoParams() {
        Map<String,String> map = new HashMap<>();
        // History requests carry only the uid of the checkpoint loaded from the local database,
        // without curPage.
        map.put("ck_uid",cp.getUid());
        return map;
    }

    @Override
    public void setTaskInfoError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showTaskInfoData(List<TaskInfo> list) {
        // Same replace-or-notify rule as the hazard list, driven by the loadMore flag.
        infoAdapter.setmData(list);
        if (loadMore.equals("more")){
            infoAdapter.notifyDataSetChanged();
        }else {
            rlv_detail.setAdapter(infoAdapter);
        }
    }

    @Override
    public List<TaskInfo> getTaskInfoList() {
        // Returns the list last handed over through setTaskInfoList, which starts out empty.
        return tlist;
    }

    @Override
    public void setTaskInfoList(List<TaskInfo> list) {
        this.tlist = list;
    }
}
