/*
 * Lists controllable devices page by page and sends open, close and other commands to them after a
 * one-time password check. getDataTask fetches a page of MonitorBean rows through service_offline
 * and fills mlist, which AppAdapter renders into the swipe-menu list; loadMore decides whether a
 * result replaces or extends the list. Tapping a swipe button stores the chosen on_off value in
 * the shared bean field; until flag is true the password dialog runs first, and its handler
 * message resumes the flow. storageShareData then applies a per-device rate limit kept in
 * ShareData before ControllerPolling sends the command.
 */
package com.torvato.office.item.office;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.torvato.datahandling.analyse.Analyse_OffilineXml;
import com.torvato.datahandling.request.method.service_offline;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.entity.MonitorBean;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.customView.pulltorefreshswipemenulistview.library.PullToRefreshSwipeMenuListView;
import com.util.customView.pulltorefreshswipemenulistview.library.pulltorefresh.interfaces.IXListViewListener;
import com.util.customView.pulltorefreshswipemenulistview.library.swipemenu.bean.SwipeMenu;
import com.util.customView.pulltorefreshswipemenulistview.library.swipemenu.bean.SwipeMenuItem;
import com.util.customView.pulltorefreshswipemenulistview.library.swipemenu.interfaces.SwipeMenuCreator;
import com.util.dialog.dialogUtil2;
import com.util.sp.ShareData;
import com.util.staticclass.CommonConstant;
import com.quavazo.main.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 远程控制
 */
public class TelecontrolActivity extends MyBaseActivity implements View.OnClickListener,IXListViewListener {


    /**
     * Rows currently shown: replaced by the first load and by refresh, appended to by load more.
     * AppAdapter reads it directly, so it must be assigned before the adapter is attached.
     */
    private List<MonitorBean> mlist;
    private AppAdapter mAdapter;

    /**
     * Back, title and details text views in that order, as bound by
     * TelecontrolActivity_ViewBinding; index 0 closes the screen and index 2 opens the control
     * details.
     */
    List<TextView> tvlist;
    PullToRefreshSwipeMenuListView swmlistview;

    private dialogUtil2 dialog;


    private Cfs119Class app;//访问信息
    /**
     * Becomes true after one correct password entry and stays true for the life of the activity,
     * so later commands skip the dialog.
     */
    private boolean flag = false;
    /**
     * Row last chosen from the swipe menu; it is the list's own object, so setting on_off on it
     * also changes that row, and the handler reads it after the delayed password check.
     */
    private MonitorBean bean ;
    /**
     * 1-based page requested by getDataTask; raised before a load more and lowered again when that
     * page fails or comes back empty.
     */
    private int curPage = 1;
    private int pageSize = 15;
    /**
     * Mode of the next getDataTask: empty for the first load (progress dialog shown, adapter
     * attached), "refresh" or "loadMore". It is never set back to empty after the first pull.
     */
    private String loadMore = "";


    /**
     * Read from and written back to ShareData for the current device; it is 1 for the first
     * command of a round and 4 once three have run.
     */
    private int clicknum = 0; //操作一次该设备的次数


    /**
     * 验证是否成功
     */
    public Handler handler = new Handler() {
        // Message 1 is sent by the password dialog after a correct entry; it unlocks flag and runs
        // the command for the bean chosen before the dialog opened. Other message codes do
        // nothing.
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                flag = true;
                /**
                 * 验证成功，隐藏对话框
                 */
                dialog.dismiss();
                storageShareData(bean);//存储共享参数
            }
        }
    };



    /**
     * 存储共享参数
     */
    private void storageShareData(MonitorBean bean){

        // Counts and round start times are kept per device index and on_off value, so opening and
        // closing one device are limited separately. A missing count starts a new round at 1.
        String clicknum_open1 = ShareData.getShareStringData("clicknum_open"+bean.getIdx()+bean.getOn_off());
        if(clicknum_open1 == null || "".equals(clicknum_open1)){
            clicknum = 1;
        }else {
            clicknum = Integer.parseInt(clicknum_open1);
        }
        Date date = new Date(System.currentTimeMillis());
        long clicktime = ShareData.getShareLongData("clicktime"+bean.getIdx()+bean.getOn_off());//本轮第一次点击的时间
        // Milliseconds since the round began; the window below is 5*60*1000 = 300000 ms.
        long differ = date.getTime() - clicktime;

        // Rounds of three commands per five minutes: counts 2 and 3 run, restarting at 1 if the
        // window has passed; count 4 means three already ran, so inside the window it refuses.
        // Example: commands at 0, 1 and 2 minutes store 2, 3 and 4; one at 3 minutes is refused;
        // one at 6 minutes resets to 1, records a new start time and runs.
        switch (clicknum){
            case 2:
                if(differ>5*60*1000){
                    clicknum = 1;
                }
                break;
            case 3:
                if(differ>5*60*1000){
                    clicknum = 1;
                }
                break;
            case 4:
                if(differ>5*60*1000){
                    clicknum = 1;
                }else {
                    Toast.makeText(this,"5分钟内最多执行3次操作",Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }
        // The first command of a round starts its five minutes.
        if (clicknum == 1) {
            ShareData.setShareLongData("clicktime"+bean.getIdx()+bean.getOn_off(),date.getTime());
        }

        //远程控制轮询请求
        new ControllerPolling().execute(bean);
        clicknum++;
        ShareData.setShareStringData("clicknum_open"+bean.getIdx()+bean.getOn_off(),String.valueOf(clicknum));
    }






    @Override
    protected int getLayoutId() {
        return R.layout.activity_telecontrol;
    }

    @Override
    protected void initData() {
        // loadMore is still empty here, so this first load shows the progress dialog and attaches
        // the adapter when data arrives.
        new getDataTask().execute("");
    }

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        mAdapter = new AppAdapter();
        // One progress dialog is shared by loading, password checking and command sending.
        dialog = new dialogUtil2(this);

    }

    @Override
    protected void initListener() {

        tvlist.get(0).setOnClickListener(this);//返回
        tvlist.get(2).setOnClickListener(this);//控制明细


    }

    @Override
    protected void initView() {

        tvlist.get(1).setText("远程控制");
        tvlist.get(2).setVisibility(View.VISIBLE);
        tvlist.get(2).setBackgroundDrawable(getResources().getDrawable(R.drawable.sign_list_2));

        initSwipe();

    }


    /**
     * 初始化侧滑菜单列表
     */
    private void initSwipe() {


        // Each row's view type, from AppAdapter.getItemViewType, picks its pair of buttons: type 0
        // open and close, type 1 silence and reset, type 2 isolate and release.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                switch (menu.getViewType()) {
                    case 0:
                        createMenu1(menu);
                        break;
                    case 1:
                        createMenu2(menu);
                        break;
                    case 2:
                        createMenu3(menu);
                        break;
                }
            }

            private void createMenu1(SwipeMenu menu) {
                SwipeMenuItem item1 = new SwipeMenuItem(getApplicationContext());
                item1.setBackground(new ColorDrawable(Color.rgb(0xE5, 0x18,0x5E)));
                // 90 dp converted to pixels for the current screen density.
                item1.setWidth(dp2px(90));
                item1.setTitle("开启");
                item1.setTitleSize(18);
                item1.setTitleColor(Color.WHITE);
                menu.addMenuItem(item1);

                SwipeMenuItem item2 = new SwipeMenuItem(getApplicationContext());
                item2.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9,0xCE)));
                item2.setWidth(dp2px(90));
                item2.setTitle("关闭");
                item2.setTitleSize(18);
                item2.setTitleColor(Color.WHITE);
                menu.addMenuItem(item2);
            }

            private void createMenu2(SwipeMenu menu) {
                SwipeMenuItem item1 = new SwipeMenuItem(
                        getApplicationContext());
                item1.setBackground(new ColorDrawable(Color.rgb(0xE5, 0xE0,
                        0x3F)));
                item1.setWidth(dp2px(90));
                item1.setTitle("消音");
                item1.setTitleSize(18);
                item1.setTitleColor(Color.WHITE);
                menu.addMenuItem(item1);

                SwipeMenuItem item2 = new SwipeMenuItem(
                        getApplicationContext());
                item2.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F,
                        0x25)));
                item2.setWidth(dp2px(90));
                item2.setTitle("复位");
                item2.setTitleSize(18);
                item2.setTitleColor(Color.WHITE);
                menu.addMenuItem(item2);
            }

            private void createMenu3(SwipeMenu menu) {
                SwipeMenuItem item1 = new SwipeMenuItem(
                        getApplicationContext());
                item1.setBackground(new ColorDrawable(Color.rgb(0x30, 0xB1,
                        0xF5)));
                item1.setWidth(dp2px(90));
                item1.setTitle("隔离");
                item1.setTitleSize(18);
                item1.setTitleColor(Color.WHITE);
                menu.addMenuItem(item1);

                SwipeMenuItem item2 = new SwipeMenuItem(
                        getApplicationContext());
                item2.setBackground(R.color.anyellow);
                item2.setWidth(dp2px(90));
                item2.setTitle("释放");
                item2.setTitleSize(18);
                item2.setTitleColor(Color.WHITE);
                menu.addMenuItem(item2);
            }
        };
        // set creator
        swmlistview.setMenuCreator(creator);
        swmlistview.setPullLoadEnable(true);
        swmlistview.setPullRefreshEnable(true);
        swmlistview.setXListViewListener(this);//添加监听
        // The listener only gets the button index, not its title: index 0 sets on_off to "0" and
        // index 1 sets "1", whatever the row's type.
        swmlistview.setOnMenuItemClickListener((position, menu, index) -> {


            bean = mlist.get(position);//获取相应的item
            switch (index) {
                case 0:
                    bean.setOn_off("0");
                    break;
                case 1:
                    bean.setOn_off("1");
                    break;
            }
            // Without a prior correct password the command waits for the dialog; the handler then
            // continues with this same bean.
            if(flag==false){
                showDialog("请输入验证码");
            }
            else{
                //运行该项
                storageShareData(bean);//存储共享参数

            }

        });


    }

    @Override
    public void onClick(View v) {
        // Only the details and back text views get this listener in initListener.
        switch (v.getId()) {
            case R.id.txt_top: //控制明细
                Intent intent2 = new Intent(this,ControlDetailsActivity.class);//跳转至控制明细界面
                startActivity(intent2);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);


                break;
            case R.id.txt_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        //下拉刷新
        loadMore = "refresh";
        // Refresh reloads from page 1 and replaces the whole list when the result arrives.
        curPage = 1;
        new getDataTask().execute("");
    }

    @Override
    public void onLoadMore() {
        //上拉加载
        loadMore = "loadMore";
        // The page is advanced before the request; onPostExecute moves it back if that page fails
        // or is empty.
        curPage += 1;
        new getDataTask().execute("");
    }



    /**
     * Converts dp to pixels with the screen's display metrics; at density 2.0, 90 dp gives 180.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Renders mlist; three view types let the list give each row the swipe menu for its device
     * type.
     */
    private class AppAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public MonitorBean getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            int type = 0;

            // istype "0", "1" or "2" maps to the same view type number; any other value falls back
            // to type 0.
            switch (mlist.get(position).getIstype()) {
                case "0":
                    type = 0;
                    break;
                case "1":
                    type = 1;
                    break;
                case "2":
                    type = 2;
                    break;
            }
            return type;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A row is inflated only when no recycled view is passed; the ViewHolder stores itself
            // as the view tag, so recycled rows reuse its lookups.
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(),
                        R.layout.item_list_app, null);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            MonitorBean item = getItem(position);

            // Alternating background colours by row position.
            if(position%2==0){
                //偶数行(包括第0行)
                holder.ll_item_list_app.setBackgroundDrawable(getResources().getDrawable(R.color.controlcolor));
            }else {
                //奇数行
                holder.ll_item_list_app.setBackgroundDrawable(getResources().getDrawable(R.color.controlcolor1));
            }

            // Icons come from the configured communication host under /icon, one PNG per category
            // ID.
            String url = "http://"+app.getComm_ip()+"/icon/"+item.getCategoryID()+".png";
            Glide.with(TelecontrolActivity.this).load(url).into(holder.iv_icon);
            holder.tv_name.setText(item.getChannelName());
            holder.tv_content.setText(item.getChannelInfo());

            return convertView;
        }

        class ViewHolder {
            ImageView iv_icon; //设备图标,设备类型
            TextView tv_name;//设备名称
            TextView tv_content;//设备信息
            LinearLayout ll_item_list_app;

            public ViewHolder(View view) {
                iv_icon = (ImageView) view.findViewById(R.id.iv_icon_swipe);
                tv_name = (TextView) view.findViewById(R.id.tv_name_swipe);
                tv_content = (TextView) view.findViewById(R.id.tv_content_swpie);
                ll_item_list_app = (LinearLayout) view.findViewById(R.id.ll_item_list_app);
                view.setTag(this);
            }
        }
    }



    /**
     * 远程控制轮询请求
     */
    private class ControllerPolling extends AsyncTask<MonitorBean,Integer,String>{


        @Override
        protected String doInBackground(MonitorBean... params) {
            // Runs off the main thread and returns the service's raw reply; the stored account,
            // password and company code are sent with the device's IDs, on_off value, category and
            // type.
            MonitorBean bean = params[0];
            service_offline so = new service_offline(app.getComm_ip());
            String result = so.getList_ControllerPolling(app.getUi_userAccount(),
                    app.getUi_userPwd(),app.getCi_companyCode(),bean.getMonitorID(),
                    bean.getChannelID(),bean.getProID(),bean.getOn_off(),
                    bean.getCategoryID(),bean.getIstype());
            return result;
        }

        @Override
        protected void onPreExecute() {
            dialog.show("正在下发指令...");
        }

        @Override
        protected void onPostExecute(String s) {
            dialog.dismiss();
            // Only the exact reply "true" counts as success; any other text is reported as a
            // failure.
            if(s.equals("true")){
                Toast.makeText(TelecontrolActivity.this,"操作设备成功!",Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(TelecontrolActivity.this,"操作设备失败!",Toast.LENGTH_SHORT).show();
            }
        }
    }



    /**
     * 获取数据
     */
    class getDataTask extends AsyncTask<String, Integer, List<MonitorBean>> {


        @Override
        protected List<MonitorBean> doInBackground(String... params) {
            // Fetches pageSize rows for curPage; a read or parse error from the XML parser turns
            // the result into null, which onPostExecute treats as a failed load.
            service_offline so = new service_offline(app.getComm_ip());
            String result = so.getList_ControllerEquip(app.getUi_userAccount(),app.getUi_userPwd(),
                    app.getCi_companyCode(),String.valueOf(curPage),String.valueOf(pageSize));
            List<MonitorBean> list = new ArrayList<>();
            try {
                list = Analyse_OffilineXml.read_ControllerEquip_xml(result);
            } catch (IOException e) {
                e.printStackTrace();
                list = null;
            } catch (XmlPullParserException e) {
                e.printStackTrace();
                list = null;
            }
            return list;
        }

        @Override
        protected void onPreExecute() {
            // The progress dialog appears only on the first load, not on pull to refresh or load
            // more.
            if(loadMore.equals("")){
                dialog.show("正在读取数据...");
            }

        }

        @Override
        protected void onPostExecute(List<MonitorBean> result) {
            // On failure during refresh or load more the list is left as it was and a load-more
            // page step is undone; on the first load an empty list is used instead so the adapter
            // still gets attached.
            if (result == null) {
                Toast.makeText(TelecontrolActivity.this, "读取数据失败", Toast.LENGTH_SHORT).show();
                if (!loadMore.equals("")) {
                    if (loadMore.equals("loadMore")) {
                        curPage -= 1;
                    }
                    dialog.dismiss();
                    swmlistview.stopLoadMore();
                    swmlistview.stopRefresh();
                    return;
                }
                result = new ArrayList<>();
            }
            switch (loadMore) {
                case "loadMore":
                    // An empty page means the end was reached, so the page number goes back and
                    // the next pull asks for the same page again.
                    if(result.size()>0){

                        for (MonitorBean bean : result){
                            mlist.add(bean);
                        }
                        mAdapter.notifyDataSetChanged();

                    }else {
                        curPage -= 1;
                        Toast.makeText(TelecontrolActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }

                    break;
                case "refresh":
                    mlist = result;
                    //通知数据更改
                    mAdapter.notifyDataSetChanged();
                    break;
                default:
                    // First load: the adapter is attached only here, after mlist exists, because
                    // AppAdapter reads mlist directly.
                    mlist = result;

                    swmlistview.setAdapter(mAdapter);
                    break;
            }
            // Every path reaching here closes the progress dialog and stops both pull indicators.
            dialog.dismiss();
            swmlistview.stopLoadMore();
            swmlistview.stopRefresh();
        }
    }





    /**
     * 登陆验证
     * @param title 标题
     */
    private void showDialog(String title) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this); // 先得到构造器
        builder.setIcon(CommonConstant.getLogo_1(Cfs119Class.getInstance().getComm_ip())); // 为消息框设置图标
        builder.setTitle(title); // 设置标题

        LayoutInflater inflater = LayoutInflater.from(this);
        View viewLayout = inflater.inflate(R.layout.mater_dialog, null);
        builder.setView(viewLayout);
        final EditText edit = (EditText) viewLayout.findViewById(R.id.dialog_edit);
        edit.setHint("请输入登录密码");
        edit.setTextSize(15);
        edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // 设置输入框

        // On OK the progress dialog shows, the handler waits 2000 ms, then the entry is compared
        // with the stored login password.
        builder.setPositiveButton("确定", (di, which) -> {
            dialog.show("验证中...");
            handler.postDelayed(() -> {
                String Edittext = edit.getText().toString();
                String password = app.getUi_userPwd();
                if (password.equals(Edittext)) {
                    // A match goes through handleMessage, which sets flag and runs the pending
                    // command; a mismatch only closes the progress dialog, leaving flag false so
                    // the next swipe asks again.
                    handler.sendEmptyMessage(1);
                } else {
                    ComApplicaUtil.show("密码输入错误");
                    dialog.dismiss();
                }
            },2000);
        }); // 设置确定按钮


        builder.setNegativeButton("取消", (di, which) -> di.dismiss());
        builder.create().show();

    }
}
