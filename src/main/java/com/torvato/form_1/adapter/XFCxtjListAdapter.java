/*
 * Binds a list of per-unit alarm statistics rows, each a string map, to a list view, and opens a
 * detail dialog when a row's unit name is tapped. getView reuses row views through ViewHolder,
 * parses each map's counts into the shared counter fields and shows their sums. The tap handler
 * writes the unit name and query type into fields. getDataTask copies those fields when it is
 * created, fetches the unit's details off the main thread, parses the reply and hands the result
 * to CommonUtil for the dialog.
 */
package com.torvato.form_1.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.datahandling.analyse.analyseXml;
import com.torvato.datahandling.request.method.service_xxhz;
import com.torvato.form_1.entity.UserMess;
import com.torvato.main.entity.Cfs119Class;
import com.util.CommonUtil;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XFCxtjListAdapter extends BaseAdapter {
    /**
     * Keeps the caller's list reference as passed and reads it on every getView call, so later
     * changes to that list appear when rows are rebound.
     */
    private List<HashMap<String, String>> data;
    private Cfs119Class app;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Written by the row tap handler just before a getDataTask is created. The task copies this
     * and queryType when it is constructed.
     */
    private String unitName;
    private String queryType;
    private GestureDetector mGestureDetector;

    public XFCxtjListAdapter(Context mContext,
                             List<HashMap<String, String>> list) {
        mInflater = LayoutInflater.from(mContext);
        data = list;
        context = mContext;
        app = Cfs119Class.getInstance();
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    /**
     * The id is the position itself, so a row's id changes when rows are inserted or removed above
     * it.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * rptype is the query type that the screen sets. A tapped district row is queried with "2"
     * instead, for that tap only. The counters are shared by all rows and are overwritten every
     * time a row is bound.
     */
    public String rptype;
    int firenum = 0, firetmpnum = 0, falsenum = 0, falsetmpnum = 0,
            faultnum = 0, faulttmpnum = 0, oorcnum = 0, oorctmpnum = 0;

    /**
     * Builds or reuses a row, colours it by position, fills in the name and three summed counts
     * from the map at position, and attaches a fresh tap listener on every bind.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        // 界面刷新的时候，会对convertView进行回收
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the parent's layout params are not applied to the
            // row root.
            convertView = mInflater.inflate(R.layout.cfsadapter_oa_cxtj_xf_list,
                    null);
            holder.cxzbwid = (RelativeLayout) convertView
                    .findViewById(R.id.cxzbwid);
            holder.tv_cxtj_dwmc = (TextView) convertView
                    .findViewById(R.id.tv_cxtj_dwmc);
            // The underline is set once, when the row is inflated, and recycled rows keep it.
            holder.tv_cxtj_dwmc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            holder.tv_cxtj_zshj = (TextView) convertView
                    .findViewById(R.id.tv_cxtj_zshj);
            holder.tv_cxtj_wbhj = (TextView) convertView
                    .findViewById(R.id.tv_cxtj_wbhj);
            holder.tv_cxtj_gzxx = (TextView) convertView
                    .findViewById(R.id.tv_cxtj_gzxx);
            holder.tv_cxtj_kgj = (TextView) convertView
                    .findViewById(R.id.tv_cxtj_kgj);
            holder.tv_cxtj_rq = (TextView) convertView
                    .findViewById(R.id.tv_cxtj_rq);
            convertView.setTag(holder);
        } else {

            // convertView不为空的时候，走这里，复用convertView

            holder = (ViewHolder) convertView.getTag();
        }
        try {
            // A null map skips all filling and leaves whatever text the recycled view last showed.
            // The tap listener is still attached below.
            if (data.get(position) != null) {
                // Alternates backgrounds by 1-based row number. Position 1 is row 2, which is
                // even, so it gets ic_preference_normal, while position 0 gets ic_normal.
                if ((position + 1) % 2 == 0) {
                    holder.cxzbwid
                            .setBackgroundResource(R.drawable.ic_preference_normal);
                } else {
                    holder.cxzbwid.setBackgroundResource(R.drawable.ic_normal);

                }
                // The last row gets its own background, which overrides the alternation. With 3
                // rows, position 2 first gets ic_normal and then ic_preference_last_normal.
                if (data.size() == (position + 1)) {
                    holder.cxzbwid
                            .setBackgroundResource(R.drawable.ic_preference_last_normal);
                }
                // A missing dwmc key throws here, and the outer catch then skips the counts and
                // the tap listener for this binding.
                holder.tv_cxtj_dwmc.setText(data.get(position).get("dwmc")
                        .toString());

                // Each count is parsed on its own. A missing key (toString on null) or non-numeric
                // text sets only that count to 0.
                try {
                    firenum = Integer.parseInt(data.get(position).get("fire")
                            .toString());
                } catch (Exception e) {
                    firenum = 0;
                }
                try {
                    firetmpnum = Integer.parseInt(data.get(position)
                            .get("firetmp").toString());
                } catch (Exception e) {
                    firetmpnum = 0;
                }
                try {
                    falsenum = Integer.parseInt(data.get(position).get("false")
                            .toString());
                } catch (Exception e) {
                    falsenum = 0;
                }
                try {
                    falsetmpnum = Integer.parseInt(data.get(position)
                            .get("falsetmp").toString());
                } catch (Exception e) {
                    falsetmpnum = 0;
                }
                try {
                    faultnum = Integer.parseInt(data.get(position)
                            .get("fault").toString());
                } catch (Exception e) {
                    faultnum = 0;
                }
                try {
                    faulttmpnum = Integer.parseInt(data.get(position)
                            .get("faulttmp").toString());
                } catch (Exception e) {
                    faulttmpnum = 0;
                }
                try {
                    oorcnum = Integer.parseInt(data.get(position)
                            .get("oorc").toString());
                } catch (Exception e) {
                    oorcnum = 0;
                }
                try {
                    oorctmpnum = Integer.parseInt(data.get(position)
                            .get("oorctmp").toString());
                } catch (Exception e) {
                    oorctmpnum = 0;
                }

                // Each total adds a base count to its tmp partner, except zshj, which takes
                // firenum alone. For false 3 and falsetmp 2, wbhj shows 5.
                int zshj = firenum;
                int wbhj = falsenum + falsetmpnum;
                int gzxx = faultnum + faulttmpnum;
                int kgj = oorcnum + oorctmpnum;

                holder.tv_cxtj_zshj.setText(zshj + "");
                holder.tv_cxtj_wbhj.setText(wbhj + "");
                holder.tv_cxtj_gzxx.setText(gzxx + "");
                holder.tv_cxtj_kgj.setText(kgj + "");

            }

            // A new listener replaces the previous one on every bind. It reads the text shown at
            // tap time, not the map.
            holder.tv_cxtj_dwmc.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    TextView tv = (TextView) v;
                    // The unit name is the text before the first "(", so "North(12)" queries
                    // "North". Without a "(", the whole text is used.
                    int index = tv.getText().toString().indexOf("(");
                    // Any text containing 辖区 switches the query type to "2" for this click only.
                    if (tv.getText().toString().indexOf("辖区") != -1) {
                        queryType = "2";
                    } else {
                        queryType = rptype;
                    }
                    if (index != -1) {
                        unitName = tv.getText().toString().substring(0, index);
                    } else unitName = tv.getText().toString();
                    // 合计行不查询详情
                    if(unitName.indexOf("合计")!=-1){

                    } else
                    new getDataTask().execute();
                }
            });
        } catch (Exception e) {
            // Any failure while binding is printed, and the row is still returned, possibly only
            // partly filled.
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Views are looked up once per inflated row and stored as the row's tag, so recycled rows skip
     * findViewById.
     */
    final class ViewHolder {
        RelativeLayout cxzbwid;
        TextView tv_cxtj_dwmc;
        TextView tv_cxtj_zshj;
        TextView tv_cxtj_wbhj;
        TextView tv_cxtj_gzxx;
        TextView tv_cxtj_kgj;
        TextView tv_cxtj_rq;
        ImageView iv_has_attach;
        ImageView iv_icon;
    }

    /**
     * Queries the details for the tapped unitName and queryType, then opens the dialog.
     */
    public class getDataTask extends AsyncTask<String, Integer, String> {
        /**
         * Captured when the task is constructed in the tap handler on the main thread, so a later
         * tap that changes unitName or queryType does not alter a task already running.
         */
        private final String taskUnitName = unitName;
        private final String taskRptype = queryType;
        private ArrayList<UserMess> taskList = new ArrayList<UserMess>();

        /**
         * Runs on a background thread. The server address, account and password come from the
         * shared app object, and any params passed to execute are ignored.
         */
        @Override
        protected String doInBackground(String... params) {
            String xxhz_Result = new service_xxhz(app.getComm_ip())
                    .GETUnitName_message(app.getUi_userAccount(),
                            app.getUi_userPwd(), taskUnitName, taskRptype);
            analyseXml mAnalyseXml = new analyseXml();
            try {
                // The list is replaced only when parsing succeeds. On failure an empty list is
                // passed to the dialog.
                taskList = (ArrayList<UserMess>) mAnalyseXml
                        .read_GETUnitName_message_XML(xxhz_Result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // onPostExecute does not use the returned string.
            return "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after doInBackground, so the dialog is built on the UI
            // thread with the adapter's context.
            super.onPostExecute(result);
            CommonUtil.onCreateDialogMes(context,
                    taskList, taskRptype, taskUnitName);
        }

    }
}
