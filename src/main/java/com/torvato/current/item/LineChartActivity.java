/*
 * Fetches one channel's analog history in the background and plots it in line_his. initNew reads
 * danwei, monid and chaID from the intent, along with the screen density used for dp sizes.
 * initData resets the buffers and starts getDataTask. doInBackground calls service_znjj with the
 * stored account and password, parses the XML with analyseZnjjXml into MoniliangClass rows, and
 * derives the hour/value arrays, title and axis limits. onPostExecute turns the rows into "val"
 * maps for ChartUtil, or shows a message when there are none. Lcfsfatdnzscs and listData are
 * written on the worker thread and read on the main thread after it finishes.
 */
package com.torvato.current.item;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvato.current.entity.MoniliangClass;
import com.torvato.datahandling.analyse.analyseZnjjXml;
import com.torvato.datahandling.request.method.service_znjj;
import com.torvato.main.entity.Cfs119Class;
import com.github.mikephil.charting.charts.LineChart;
import com.util.ChartUtil;
import com.util.ComApplicaUtil;
import com.util.CommonUtil;
import com.util.base.MyBaseActivity;
import com.util.compareTwoDouble;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineChartActivity extends MyBaseActivity implements View.OnClickListener {

    TextView back_btn;
    private Cfs119Class app;
    private dialogUtil2 dialog;
    float density;

    int chat_margin_left;                       //图表左侧外边距
    int chat_margin_right;                      //图表右侧外边距
    private int chat_margin_top;                       //图表顶部外边距
    private int chat_margin_buttom;                    //图表底部外边距


    private String[] titles = null;
    private List<double[]> xValues = null;
    private List<double[]> yValues = null;

    private PopupWindow mUpRightPopupTip;
    private PopupWindow mUpLeftPopupTip;

    private int[] colors = null;
    private String lineColor = "#FF8C00";
    private String gridBgColor = "#eeeeee";

    private double xMinValue;
    private double xMaxValue;
    private double yMinValue ;
    private double yMaxValue ;

    private String chartTitle = "";
    private double[] xValueArray;
    private double[] yValueArray;
    private int mPopTipsWidth;
    private int mPopTipsHeight;
    private int panMaximumX;

    private View mUpLeftTipView;
    private TextView tv_tips_ul, tv_tips_ur;
    private View mUpRightTipView;
    private LineChart xychart;
    String monid, chaID;
    private ArrayList<MoniliangClass> zs;
    String danwei = "1";
    private List<Map<String, Object>> mData = new ArrayList<>();
    List<MoniliangClass> Lcfsfatdnzscs;
    private ArrayList<HashMap<String, String>> listData;
    LineChart line_his;

    @Override
    protected void initNew() {

        app= Cfs119Class.getInstance();
        Intent myintent = getIntent();
        danwei=myintent.getStringExtra("danwei");
        // danwei falls back to "1" when the extra is absent or CommonUtil.isNull reports it empty.
        if(CommonUtil.isNull(danwei)){
            danwei="1";
        }
        monid=myintent.getStringExtra("monid");
        chaID=myintent.getStringExtra("chaID");
        density = getDisplayMetrics().density;
        dialog = new dialogUtil2(this);

        // Converts dp to pixels, rounding half up before truncating: at density 2.0, 4 dp gives
        // 8.5 and becomes 8, and 50 dp gives 100.5 and becomes 100.
        chat_margin_left=(int) (4.0f * density + 0.5f);
        chat_margin_right=(int)  (50.0f * density + 0.5f);
        chat_margin_buttom=(int) (5.0f * density + 0.5f);
        chat_margin_top=(int)  (10.0f * density + 0.5f);

    }

    @Override
    protected void initData() {
        initDateSource_fwgl();
    }

    @Override
    protected void initView() {
        // Needs line_his bound before initView; onPostExecute looks the same chart up again by id.
        ChartUtil.initLineChart(line_his, "模拟量历史记录");
        back_btn = (TextView) findViewById(R.id.back_btn);

        // Tip popups measure 100 by 60 dp, converted with the same rounding as the margins.
        mPopTipsWidth = (int) (100.0f * density + 0.5f);
        mPopTipsHeight = (int)  (60.0f * density + 0.5f);

        mUpLeftTipView = LayoutInflater.from(this).inflate(R.layout.chat_tips_up_left,null);
        tv_tips_ul = (TextView)mUpLeftTipView.findViewById(R.id.tv_tips);

        mUpRightTipView = LayoutInflater.from(this).inflate(R.layout.chat_tips_up_right,null);
        tv_tips_ur = (TextView)mUpRightTipView.findViewById(R.id.tv_tips);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_line_chart;
    }

    @Override
    protected void initListener() {
        back_btn.setOnClickListener(this);
    }


    /**
     * Both lists are replaced before each fetch, so values from an earlier run are not mixed in;
     * the "" passed to execute is never read.
     */
    private void initDateSource_fwgl() {

        listData = new ArrayList<HashMap<String, String>>();
        zs = new ArrayList<MoniliangClass>();
        new getDataTask().execute("");
    }


    class getDataTask extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            service_znjj ss = new service_znjj(app.getComm_ip());
            String xmlStr = ss.getCFS_mnl_qx(app.getUi_userAccount(),
                    app.getUi_userPwd(), monid, chaID);
            analyseZnjjXml an = new analyseZnjjXml();
            // A parse failure leaves an empty list, never null, so the size checks here and in
            // onPostExecute take the no-data path.
            try {
                Lcfsfatdnzscs = an.read_CFS_MML(xmlStr);
            } catch (Exception e) {
                e.printStackTrace();
                Lcfsfatdnzscs = new ArrayList<MoniliangClass>();
            }
            if (Lcfsfatdnzscs.size() > 0) {
                // 获取所有数据展示
                for (int i = 0; i < Lcfsfatdnzscs.size(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    MoniliangClass info = Lcfsfatdnzscs.get(i);
                    map.put("mm_time", info.getRq());
                    map.put("mm_value", info.getVal());
                    listData.add(map);
                }
                xValueArray = new double[listData.size()];
                yValueArray = new double[listData.size()];
                for (int i = 0; i < listData.size(); i++) {
                    try {
                        // Points are reversed, so slot i takes row size-1-i. For the "yyyy-MM-dd
                        // HH:mm:ss" pattern, removing dashes and spaces gives "yyyyMMddHH:mm:ss",
                        // and characters 8 to 9 are the hour HH. A row that fails to parse leaves
                        // 0.0 in its slot.
                        xValueArray[i] = Double
                                .valueOf(listData.get(listData.size() - i - 1)
                                        .get("mm_time").replace("-", "")
                                        .replace(" ", "").trim().substring(8, 10));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                for (int i = 0; i < listData.size(); i++) {
                    // Uses the same reversed order as the x array. Unlike the hour parse, a null
                    // or non-numeric value is not caught here and ends the background work with an
                    // exception.
                    yValueArray[i] = Double.valueOf(listData
                            .get(listData.size() - i - 1).get("mm_value"));
                }

                // Replacing "-" with 月 and dropping spaces turns "yyyy-MM-dd HH:mm:ss" into
                // "yyyy月MM月ddHH:mm:ss". substring(5, 10) is then "MM月dd", followed by 日. The title
                // runs from the last row's day to the first row's.
                chartTitle = listData.get(listData.size() - 1).get("mm_time")
                        .replace("-", "月").replace(" ", "").trim().substring(5, 10)
                        + "日"
                        + "-"
                        + listData.get(0).get("mm_time")
                        .replace("-", "月").replace(" ", "").trim().substring(5, 10) + "日";
                titles = new String[]{chartTitle};
                xValues = new ArrayList<double[]>();
                for (int i = 0; i < titles.length; i++) {
                    xValues.add(xValueArray);
                }
                yValues = new ArrayList<double[]>();
                yValues.add(yValueArray);
                colors = new int[]{Color.parseColor(lineColor)};
                // The x range is fixed to 0 to 24 to match hour values. y reaches 1.5 times what
                // compDoublemax returns, e.g. 40 gives 60.
                xMinValue = 0;
                xMaxValue = 24;
                yMinValue = 0;
                yMaxValue = compareTwoDouble.compDoublemax(yValueArray)*1.5;
                panMaximumX = 24;


            }


            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread. Rows keep their list order here, not the reversed order of
            // the arrays, and mData is created once and only appended to.
            if (Lcfsfatdnzscs.size() > 0) {
                for (MoniliangClass map : Lcfsfatdnzscs
                        ) {

                    Map<String, Object> m = new HashMap<>();
                    m.put("val", map.getVal());
                    mData.add(m);
                }
                line_his = findViewById(R.id.line_his);
                ChartUtil.setLineChartData(mData, line_his, LineChartActivity.this);
            } else {
                ComApplicaUtil.show("无模拟量数据!");
            }

        }

    }

    /**
     * Fills a new DisplayMetrics from the default display; initNew takes its density from it.
     */
    public DisplayMetrics getDisplayMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * Dismisses whichever tip popup is showing and drops both references, so a later check sees
     * null.
     */
    private void dismissPopupWindow() {
        if (mUpRightPopupTip != null) {
            if (mUpRightPopupTip.isShowing()) {
                mUpRightPopupTip.dismiss();
            }
            mUpRightPopupTip = null;
        }
        if( mUpLeftPopupTip != null ){
            if( mUpLeftPopupTip.isShowing() ){
                mUpLeftPopupTip.dismiss();
            }
            mUpLeftPopupTip = null;
        }

    }

    @Override
    public void onClick(View v) {
        // Only back_btn is handled: it closes the screen with a slide-right animation.
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
                break;
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


}
