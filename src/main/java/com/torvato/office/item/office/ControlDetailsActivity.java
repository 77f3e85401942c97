/*
 * Shows a pageable list of controller operation records fetched from an offline service. initData
 * starts the first load, and each pull-down refresh or load-more runs a new getDataTask. The task
 * fetches page curPage of pageSize rows on a background thread and parses the XML into MonitorBean
 * objects. Its onPostExecute then replaces or extends the shared mlist. The loadMore string tells
 * onPostExecute which case it is handling. The adapter reads mlist directly, so mlist must be set
 * before the adapter is attached.
 */
package com.torvato.office.item.office;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solbevex.common.refushList.PullDownView;
import com.torvato.datahandling.analyse.Analyse_OffilineXml;
import com.torvato.datahandling.request.method.service_offline;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.entity.MonitorBean;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class ControlDetailsActivity extends MyBaseActivity implements PullDownView.OnPullDownListener{

    PullDownView lv_control;
    /**
     * Both are bound from the layout by the view binding class. tvlist holds the back text at
     * index 0 and the title at index 1.
     */
    List<TextView> tvlist;
    /**
     * Rows read by the adapter. They are replaced on the first load and on refresh, and appended
     * to on load-more.
     */
    private List<MonitorBean> mlist;
    private ControlDetailsAdapter adapter;
    private ListView mlistview;
    private Cfs119Class app;
    /**
     * 1-based page number sent to the service. onMore increments it, and onPostExecute rolls it
     * back when a load-more page comes back empty.
     */
    private int curPage = 1;
    private int pageSize = 10;
    /**
     * Empty only until the first refresh or load-more. While it is empty, onPreExecute shows the
     * loading dialog and onPostExecute takes its default branch.
     */
    private String loadMore = "";
    private dialogUtil2 dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_control_details;
    }

    @Override
    protected void initData() {
        getDataTask getDataTask = new getDataTask();
        getDataTask.execute("");
    }

    @Override
    protected void initView() {
        // lv_control is already bound at this point, so its inner ListView can be taken here. The
        // adapter is created now but is only attached after the first load fills mlist.
        mlistview = lv_control.getListView();
        adapter = new ControlDetailsAdapter(ControlDetailsActivity.this);
        tvlist.get(1).setText("操作记录");
    }

    @Override
    protected void initListener() {
        lv_control.setOnPullDownListener(this);
        tvlist.get(0).setOnClickListener(v -> finish());
    }

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        dialog = new dialogUtil2(this);
    }

    @Override
    public void left() {

    }

    @Override
    public void right() {

    }

    @Override
    public void onclick() {

    }

    @Override
    public void onLongclick() {

    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onPostExecute replace mlist with the fresh page instead of
        // appending to it.
        loadMore = "refresh";
        curPage = 1;
        getDataTask getDataTask = new getDataTask();
        getDataTask.execute("");
    }

    @Override
    public void onMore() {
        loadMore = "loadMore";
        curPage++;
        getDataTask getDataTask = new getDataTask();
        getDataTask.execute("");
    }

    class getDataTask extends AsyncTask<String, Integer, List<MonitorBean>> {

        @Override
        protected List<MonitorBean> doInBackground(String... params) {
            // Runs off the UI thread and reads curPage as it is at that moment, so the page is
            // whatever was set before execute was called.
            service_offline serve = new service_offline(app.getComm_ip());
            String ControllerRecord = serve.getControllerRecord(app.getUi_userAccount(), app.getUi_userPwd(), String.valueOf(curPage), String.valueOf(pageSize));
            Log.i("控制详情", ControllerRecord + "");
            List<MonitorBean> getControllerRecord = null;
            try {
                // On a parse failure the result stays null, and each branch of onPostExecute
                // treats null as no data.
                getControllerRecord = Analyse_OffilineXml.read_ControllerEquip_xml(ControllerRecord);
            } catch (IOException | XmlPullParserException e) {
                e.printStackTrace();
            }
            return getControllerRecord;
        }

        @Override
        protected void onPreExecute() {
            if (loadMore.equals("")) {
                dialog.show("正在加载数据...");
            }
        }

        @Override
        protected void onPostExecute(List<MonitorBean> list) {
            switch (loadMore) {
                case "refresh":
                    if (list != null) {
                        // A null result keeps the old rows rather than clearing the list.
                        mlist = list;
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case "loadMore":
                    if (list != null && list.size() > 0) {
                        for (MonitorBean in : list) {
                            mlist.add(in);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // Undoes the increment from onMore, so the next pull asks for the same
                        // page again. For example, if page 3 comes back empty, curPage goes back
                        // to 2.
                        curPage--;
                        ComApplicaUtil.show("没有新数据了...");
                    }
                    break;
                default:
                    // On the first load, an empty list stands in for null so that getCount can
                    // call size. Only after that is the adapter attached.
                    mlist = list != null ? list : new ArrayList<MonitorBean>();
                    mlistview.setAdapter(adapter);
                    dialog.dismiss();
                    break;
            }
            // Both pull states are closed whatever the branch, so the list stops its refresh and
            // load-more indicators even on failure.
            lv_control.RefreshComplete();
            lv_control.notifyDidMore();
        }
    }

    /**
     * Binds each MonitorBean in mlist to a row of item_controllerrecord. Rows are recycled through
     * a ViewHolder stored in the view's tag.
     */
    private class ControlDetailsAdapter extends BaseAdapter {

        private Context context;

        ControlDetailsAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public Object getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            View view = convertView;
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_controllerrecord, null);
                holder.tv1 = view.findViewById(R.id.tv_controller_unitname);
                holder.tv2 = view.findViewById(R.id.tv_controller_dis);
                holder.tv3 = view.findViewById(R.id.tv_controller_time);
                holder.tv4 = view.findViewById(R.id.tv_controller_result);
                holder.iv = view.findViewById(R.id.iv_controller_result);
                holder.cxzbwid = view.findViewById(R.id.cxzbwid);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            MonitorBean bean = mlist.get(position);
            // Even and odd positions get the two control colours, so the rows are striped. The
            // colour is set on every bind because a recycled row may still carry the other one.
            if (position % 2 == 0) {
                holder.cxzbwid.setBackgroundDrawable(getResources().getDrawable(R.color.controlcolor));
            } else {
                holder.cxzbwid.setBackgroundDrawable(getResources().getDrawable(R.color.controlcolor1));
            }
            holder.tv1.setText(bean.getMonitorName());
            holder.tv2.setText(bean.getSend_Name());
            holder.tv3.setText(bean.getPolling_Time());
            holder.tv4.setText(bean.getPolling_Result());
            // The success image is used only when the result text equals the success string
            // exactly. Any other value gets the error image.
            if (bean.getPolling_Result().equals("成功")) {
                Glide.with(context).load(R.drawable.success_con).into(holder.iv);
            } else {
                Glide.with(context).load(R.drawable.error_con).into(holder.iv);
            }
            return view;
        }

        class ViewHolder {
            TextView tv1,tv2,tv3,tv4;
            ImageView iv;
            FrameLayout cxzbwid;
        }
    }
}
