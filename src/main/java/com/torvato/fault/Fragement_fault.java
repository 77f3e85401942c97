/*
 * Shows two paged lists of records for the two tabs of a ViewPager and lets the user pick rows to
 * share as text. Each tab's load task asks service_znjj for one page, parses the reply with
 * analyseZnjjXml, and appends rows to zs/listData/pageList (tab 0) or
 * zstwo/listDatatwo/pageListTwo (tab 1). Each task then posts a message to mUIhandler, which binds
 * those lists to the tab's HomeListAdapter. The index field names the active tab, and click, pull
 * and share handlers all branch on it. In share mode, item taps toggle up to nine selections kept
 * in map or mapTwo, and the share button turns them into one text for ShareUtil.
 */
package com.torvato.fault;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solbevex.common.refushList.PullDownView;
import com.torvato.datahandling.analyse.analyseZnjjXml;
import com.torvato.datahandling.request.method.service_znjj;
import com.torvato.fault.adapter.SbViewPagerAdapter;
import com.torvato.jiance.adapter.HomeListAdapter;
import com.torvato.jiance.entity.CFS_FAtDailyNew30ByZnjj_ssxxClass;
import com.torvato.jiance.gaojing.item.GzxxInfoActivity;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.notice.item.ContactsActivity;
import com.util.ListCamperUtil;
import com.util.dialog.dialogUtil2;
import com.util.share.ShareUtil;
import com.util.slidingmenuutil.CustomViewAbove;
import com.util.slidingmenuutil.SlidingMenu;
import com.util.staticclass.share.PageChooseItem;
import com.util.staticclass.share.PageChooseItemTwo;
import com.util.viewpage.DepthPageTransformer;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as its own click, pull-down and list-item listener for both tabs, so every callback has
 * to work out from index which tab it acts on.
 */
public class     Fragement_fault extends Fragment implements  View.OnClickListener,PullDownView.OnPullDownListener,AdapterView.OnItemClickListener{
    Activity activity ;
   private View rootView;
    private Cfs119Class app;//Application上下文
    private dialogUtil2 dialog;//加载页面


    private TextView tv_show_menu;
    private TextView txt_jbxx;
    private TextView txt_zwfj;
    private ViewPager mPager;//页卡内容
    private TextView txtfiretitle;    //标题

    private TextView tx_share_1;
    RelativeLayout layoutTitle ;//设置顶部title的Layout布局
    RelativeLayout share_ll ;//设置分享顶部esc  shareTitle 的Layout布局
    /**
     * Handler codes: INITOVER and TWITOVER finish the first load of tab 0 and tab 1. The Sec codes
     * re-bind after a refresh, a load-more or entering share mode, and also set the scroll
     * position. The literal codes 0 and 1 are used for the over-limit toast and a plain redraw.
     */
    private final int INITOVER = 11;
    private final int TWITOVER = 22;
    private final int INITOVERSec = 23;
    private final int TWITOVERSec = 24;
    /**
     * The page numbers start at 1 and are sent with each request for their tab. pageSize is both
     * the number of rows asked for per page and the step used to scroll to a newly appended page.
     */
    public int curPage=1;//默认为第一页
    public int pageSize = 15;//每页显示15条
    public int curPagetwo=1;//默认为第一页
    /**
     * 0 means the first tab is active and 1 the second; set by the tab labels and by
     * changeBottomPic when the pager settles on a page.
     */
    public int index = 0;

    private FloatingActionButton fbtn_fire;//按键
    private  ListView mListView;
    private  ListView mListViewtwo;
    private PullDownView mPullDownView;
    private PullDownView mPullDownViewtwo;
    /**
     * Holds one selection item per row of zs, matched by position, and pageListTwo does the same
     * for zstwo. The shown code only appends to these lists and clears their flags, so after a
     * refresh they keep their earlier length.
     */
    List<PageChooseItem> pageList = new ArrayList<PageChooseItem>();
    List<PageChooseItemTwo> pageListTwo = new ArrayList<PageChooseItemTwo>();


    /**
     * The Lcfs lists hold the last parsed page of each tab. zs and zstwo collect every row shown
     * so far, and listData/listDatatwo hold the display maps in the same order. Position i
     * therefore means the same row in the data list, the display list and the page list of a tab.
     */
    private List<CFS_FAtDailyNew30ByZnjj_ssxxClass> Lcfsfatdnzscs;
    private ArrayList<HashMap<String, String>> listData;
    private ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass> zs;
    private List<CFS_FAtDailyNew30ByZnjj_ssxxClass> Lcfsfatdnzscstwo;
    private ArrayList<HashMap<String, String>> listDatatwo;
    private ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass> zstwo;
    private HomeListAdapter adapter;
    private HomeListAdapter adaptertwo;
    /**
     * Keys and values are both a row position written as a string. map serves tab 0 and mapTwo tab
     * 1, and the share button reads the values as the rows to include.
     */
    public HashMap<String, String> mapTwo = new HashMap<>();
    public HashMap<String, String> map = new HashMap<>();
    /**
     * Turns true once any page for tab 0 (IsHaveData) or tab 1 (IsHaveData1) returns rows. In the
     * shown code it is never set back to false.
     */
    private boolean IsHaveData = false;//是否已加载到数据
    private boolean IsHaveData1 = false;//是否已加载到数据
    /**
     * Empty until a unit is chosen in ContactsActivity; it is passed with every request of both
     * tabs.
     */
    private  String userautoid = "";
    /**
     * Created without a looper argument, so it runs on the thread that builds the fragment. Every
     * adapter and ListView change goes through it, including those requested from onPostExecute
     * and click handlers.
     */
    Handler mUIhandler= new Handler()
    {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what){
                case INITOVER:
                    // First load of tab 0: gives the adapter the selection items and display rows,
                    // then attaches it to the list.
                    adapter.setPageItem(pageList);
                    adapter.setData(listData);
                    // While share mode is on, the adapter's IsShareed flag is set before binding,
                    // so rebuilt rows are drawn in share mode too.
                    if(boolOnLongClick){
                        adapter.IsShareed=true;
                    }

                    mListView.setAdapter(adapter);

                    break;

                case TWITOVER:
                    // First load of tab 1, handled the same way as tab 0 but with an explicit
                    // notifyDataSetChanged before attaching the adapter.
                    adaptertwo.setData(listDatatwo);
                    adaptertwo.setPageItem(pageListTwo);
                    if(boolOnLongClick){
                        adaptertwo.IsShareed=true;
                    }

                    adaptertwo.notifyDataSetChanged();
                    mListViewtwo.setAdapter(adaptertwo);

                    break;
                case INITOVERSec:
                    adapter.setData(listData);
                    adapter.setPageItem(pageList);
                    if(boolOnLongClick){
                        adapter.IsShareed=true;
                    }

                    adapter.notifyDataSetChanged();
                    mListView.setAdapter(adapter);
                    // After a load-more, the list jumps to the first row of the new page. For
                    // example, with curPage 3 and pageSize 15 it calls setSelection(30), the first
                    // of rows 30 to 44. After any other reload it returns to the top.
                    if("more".equals(LoadMore)){
                        mListView.setSelection(pageSize * (curPage - 1));
                    }else{
                        mListView.setSelection(0);
                    }
                    // LoadMore is cleared here so the next reload of either tab is not taken for a
                    // load-more.
                    LoadMore="";
                    break;

                case TWITOVERSec:
                    adaptertwo.setPageItem(pageListTwo);
                    adaptertwo.setData(listDatatwo);
                    if(boolOnLongClick){
                        adaptertwo.IsShareed=true;
                    }

                    adaptertwo.notifyDataSetChanged();
                    mListViewtwo.setAdapter(adaptertwo);
                    if ("more".equals(LoadMore)) {
                        // Same scroll rule for tab 1, using curPagetwo.
                        mListViewtwo.setSelection(pageSize * (curPagetwo - 1));
                    } else {
                        mListViewtwo.setSelection(0);
                    }
                    LoadMore="";
                    break;
                // Posted by onItemClick when a tenth row is tapped in share mode.
                case 0:
                    Toast.makeText(activity,"分享的数据超过9条了", Toast.LENGTH_SHORT).show();

                    break;
                // Redraws only the adapter of the active tab after its selection flags change.
                case 1:
                    if(index==0){
                        adapter.notifyDataSetChanged();
                    }else if(index==1){
                        adaptertwo.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Reports how many rows are currently selected; the registered callback writes that count into
     * tx_live_share_show.
     */
    public interface TextCallback{
    public void onListen(int count);

    }



    /**
     * Holds "more" from onMore until the handler's Sec case clears it. Both tabs share the one
     * field.
     */
    private String  LoadMore = "";//是否 加载更多
    private TextView bt_live_share;
    private TextView bt_live_cannel;
    private TextView tx_live_share_show;
    /**
     * Only read in onItemClick, where both branches require it to be true; the shown code never
     * changes it.
     */
    private boolean bool=true;
    /**
     * Share-mode flag, set by tx_share_1 and cleared by initPage. It switches item taps from
     * opening the detail screen to toggling selection.
     */
    private boolean boolOnLongClick = false;//长按分享显示
    private  TextCallback textcallback=null;

    public void setTextCallback(TextCallback listener){
        textcallback = listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is inflated only once and reused if the view is created again. The init steps
        // below still run on every call, so adapters are rebuilt and both tabs reload each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_fault, null);
        }
        // The order matters. initNew sets app, which initView reads, and initView finds mPager,
        // which initData's InitViewPager needs.
        initNew();
        initView();
        initData();
        return rootView;
    }

    private void initNew() {
        app = Cfs119Class.getInstance();//初始化Application全局变量
        dialog = new dialogUtil2(getActivity());
        adaptertwo = new HomeListAdapter(getActivity());
        // Both adapters start empty; the handler fills them when the load tasks finish.
        adapter = new HomeListAdapter(getActivity());

    }

    private void initView() {
        layoutTitle = (RelativeLayout) rootView.findViewById(R.id.layoutTitle);
        tv_show_menu = (TextView) rootView.findViewById(R.id.tv_oa_show_menu);
        tv_show_menu.setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tv_show_menu.setOnClickListener(this);
        txtfiretitle = (TextView) rootView.findViewById(R.id.txtfiretitle);
        txtfiretitle.setText("故障维修");

        tx_share_1 = (TextView) rootView.findViewById(R.id.tx_share_1);
        tx_share_1.setOnClickListener(this);
        share_ll = (RelativeLayout) rootView.findViewById(R.id.share_ll);
        bt_live_share = (TextView) rootView.findViewById(R.id.bt_live_share);
        bt_live_share.setOnClickListener(this);
        bt_live_cannel = (TextView) rootView.findViewById(R.id.bt_live_cannel);
        bt_live_cannel.setOnClickListener(this);
        tx_live_share_show = (TextView) rootView.findViewById(R.id.tx_live_share_show);
        // Registers the selection-count callback that shows the number of selected rows.
        setTextCallback(new TextCallback() {
            @Override
            public void onListen(int count) {
                tx_live_share_show.setText("已选定("+count+")条");
            }
        });

        fbtn_fire = (FloatingActionButton) rootView.findViewById(R.id.fbtn_fire);
        fbtn_fire.setOnClickListener(this);

        //单位级别
        if(app.getCi_companyTypeLevel().contains("支队")||app.getCi_companyTypeLevel().contains("总队")){
            // The contacts button appears only when the company type level text contains either of
            // the two strings checked; otherwise it is GONE.
            fbtn_fire.setVisibility(View.VISIBLE);
        }else{
            fbtn_fire.setVisibility(View.GONE);
        }

        txt_jbxx = (TextView) rootView.findViewById(R.id.txt_jbxx);
        txt_zwfj = (TextView) rootView.findViewById(R.id.txt_zwfj);

        txt_jbxx.setOnClickListener(this);
        txt_zwfj.setOnClickListener(this);
        mPager = (ViewPager) rootView.findViewById(R.id.vPager);

    }

    private void initData() {
        // Registers the same count callback again, replacing the one set in initView.
        setTextCallback(new TextCallback() {
            @Override
            public void onListen(int count) {
                tx_live_share_show.setText("已选定("+count+")条");
            }
        });
        // The pages and their PullDownViews must exist before the tasks start, because the tasks
        // call NoAddThings on them. Both tabs start at their current page, which is 1 on first
        // display.
        InitViewPager();
        new  getDataTask().execute("");
        new  getDataTasktwo().execute("");

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // onPageSelected turns this static flag off while page 1 is showing, so it is switched
        // back on when the fragment goes away.
        CustomViewAbove.mEnabled = true;
    }

    /**
     * The two pages inflate the same layout, so each page's PullDownView is found by the same id
     * inside its own page view.
     */
    private List<View> listViews ;

    /**
     * InitViewPager:初始化Pageview
     */
    private void InitViewPager() {
        listViews = new ArrayList<View>();
        LayoutInflater mInflater = activity.getLayoutInflater();
        listViews.add(mInflater.inflate(R.layout.cfsactivity_oa_home_main_pageone, null));
        listViews.add(mInflater.inflate(R.layout.cfsactivity_oa_home_main_pageone, null));
        // DepthPageTransformer animates the swipe between the two pages, and the change listener
        // keeps index and the highlighted label in step with the page shown.
        mPager.setPageTransformer(true , new DepthPageTransformer());
        mPager.setAdapter(new SbViewPagerAdapter(listViews));
        mPager.setCurrentItem(0);
        mPager.setOnPageChangeListener(new MyOnPageChangeListener());
        firstView();
        secondView();
    }
    private void firstView() {
        // This fragment becomes the pull and item listener for the first page's list; secondView
        // does the same for the second page.
        mPullDownView = (PullDownView) listViews.get(0).findViewById(R.id.fw_main_listview_one);

        mPullDownView.setOnPullDownListener(this);
        mListView = mPullDownView.getListView();
        mListView.setOnItemClickListener(this);
    }
  private void secondView() {
      mPullDownViewtwo = (PullDownView) listViews.get(1).findViewById(R.id.fw_main_listview_one);
      mPullDownViewtwo.setOnPullDownListener(this);
      mListViewtwo = mPullDownViewtwo.getListView();
      mListViewtwo.setOnItemClickListener(this);
  }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_oa_show_menu:
                // The back control closes the host activity with a slide-right animation.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
                break;
            case R.id.tx_share_1:
                // Enters share mode: the title bar is swapped for the share bar, and the active
                // tab is re-bound through its Sec message so the adapter picks up IsShareed.
                // LoadMore is normally empty at this point, so the list scrolls to the top.
                layoutTitle.setVisibility(View.GONE);
                share_ll.setVisibility(View.VISIBLE);
                tx_share_1.setVisibility(View.GONE);
                boolOnLongClick = true;
                if(index==0){
                Message msg = new Message();
                msg.what=INITOVERSec;
                mUIhandler.sendMessage(msg);}
                else if(index==1){
                    Message msg = new Message();
                    msg.what=TWITOVERSec;
                    mUIhandler.sendMessage(msg);
                }

                break;
            case R.id.fbtn_fire:
                // Request code 1 is matched in onActivityResult, which reloads both tabs for the
                // chosen unit.
                startActivityForResult(new Intent(getActivity(), ContactsActivity.class).putExtra("type","单位"), 1);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.txt_jbxx:
                // Switching tabs also leaves share mode and clears the selections of the newly
                // active tab through initPage.
                index=0;
                mPager.setCurrentItem(0);
                initPage();
                break;
            case R.id.txt_zwfj:
                index=1;
                mPager.setCurrentItem(1);
                initPage();
                break;
            case R.id.bt_live_cannel:
                // Cancel leaves share mode and clears the active tab's selections without sharing.
                initPage();
                break;
            case R.id.bt_live_share:
                // For the active tab, each selected position from map or mapTwo (passed through
                // ListCamperUtil.CampListNum) is parsed as an index into zs or zstwo. Each row
                // becomes a text block numbered from 1; for example, position 4 is labelled "第5条".
                // Any exception while building replaces the whole text with the error message. The
                // result is then shared along with the user's account name.
                String s="";
                if(index==0) {
                    ArrayList<String> resultlist= ListCamperUtil.CampListNum(map.values());
                    try
                    {
                        for(int i = 0;i<resultlist.size();i++)
                        {
                            int temp = Integer.valueOf(resultlist.get(i));
                            s+=  "第"+(temp+1)+"条"+"\n"+"单位名称："+zs.get(temp).getShortName()+ "\n"
                                    +"建筑名称："+zs.get(temp).getMonitorName()+ "\n"
                                    +"警情概述："+zs.get(temp).getAlarm_Summary()+ "\n"
                                    +"接警时间："+zs.get(temp).getReceive_time()+ "\n"
                                    +"报警时间："+zs.get(temp).getHappen_time()+ "\n"
                                    +"所属中心："+zs.get(temp).getCenterName()+ "\n"
                                    +"用户地址："+zs.get(temp).getUser_Add()+ "\n"
                                    +"联网设备："+zs.get(temp).getMonitorID()+ "\n"
                                    +"警情编号："+zs.get(temp).getAlarm_SN()+ "\n"
                                    +"探测器号："+zs.get(temp).getNode_Num()+ "\n";
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        s="分享出错！！！！";
                    }
                }else if(index==1){
                    ArrayList<String> resultlist= ListCamperUtil.CampListNum(mapTwo.values());
                    try
                    {
                        for(int i = 0;i<resultlist.size();i++)
                        {
                            int temp = Integer.valueOf(resultlist.get(i));
                            s+=  "第"+(temp+1)+"条"+"\n"+"单位名称："+zstwo.get(temp).getShortName()+ "\n"
                                    +"建筑名称："+zstwo.get(temp).getMonitorName()+ "\n"
                                    +"警情概述："+zstwo.get(temp).getAlarm_Summary()+ "\n"
                                    +"接警时间："+zstwo.get(temp).getReceive_time()+ "\n"
                                    +"报警时间："+zstwo.get(temp).getHappen_time()+ "\n"
                                    +"所属中心："+zstwo.get(temp).getCenterName()+ "\n"
                                    +"用户地址："+zstwo.get(temp).getUser_Add()+ "\n"
                                    +"联网设备："+zstwo.get(temp).getMonitorID()+ "\n"
                                    +"警情编号："+zstwo.get(temp).getAlarm_SN()+ "\n"
                                    +"探测器号："+zstwo.get(temp).getNode_Num()+ "\n";
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        s="分享出错！！！！";
                    }
                }
                ShareUtil.ShareToOthersApp(activity, "故障维修分享：", "来自" + app.getUi_userAccount() + "的‘故障维修’分享：\n"+s);
                break;
        }
    }

    //初始化历史记录单选状态
    private void initPage() {
        // Leaves share mode and restores the title bar. Selection flags, the selection map and the
        // count label are reset only when the active tab already has display rows. listData or
        // listDatatwo must have been assigned by a load task before this runs.
        layoutTitle.setVisibility(View.VISIBLE);
        tx_share_1.setVisibility(View.VISIBLE);
        share_ll.setVisibility(View.GONE);
        boolOnLongClick = false;
        if(index==0) {
            if(listData.size() > 0){
                adapter.IsShareed=false;
                for (int i = 0; i < pageList.size(); i++) {
                    pageList.get(i).isSelected = false;
                }
                map.clear();
                if (textcallback != null) {
                    textcallback.onListen(0);
                }
                Message msg=new Message();
                msg.what=1;
                mUIhandler.sendMessage(msg);
            }
        }else if(index==1){
            if(listDatatwo.size() > 0){
                adaptertwo.IsShareed=false;
                for (int i = 0; i < pageListTwo.size(); i++) {
                    pageListTwo.get(i).isSelectedTwo = false;
                }
                mapTwo.clear();
                if (textcallback != null) {
                    textcallback.onListen(0);
                }
                Message msg=new Message();
                msg.what=1;
                mUIhandler.sendMessage(msg);
            }
        }

    }

    /**
     * Only page selection is handled; scroll progress and scroll state are ignored.
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int page) {
            switch (page) {
                case 0:
                    // A new SlidingMenu is built over the activity on every page change. If it
                    // reports its menu as showing, the content is shown and the highlight goes to
                    // the first label. On page 1, the pager is also sent back to page 0.
                    SlidingMenu siv0 = new SlidingMenu(activity);
                    if (siv0.isMenuShowing()) {
                        siv0.showContent();
                        changeBottomPic(0);
                    } else {
                        changeBottomPic(0);
                    }
                    CustomViewAbove.mEnabled = true;
                    break;
                case 1:
                    SlidingMenu siv1 = new SlidingMenu(activity);
                    if (siv1.isMenuShowing()) {
                        siv1.showContent();
                        changeBottomPic(0);
                        mPager.setCurrentItem(0);

                    } else {
                        changeBottomPic(1);
                    }
                    // The static CustomViewAbove.mEnabled is true while page 0 shows and false
                    // while page 1 shows.
                    CustomViewAbove.mEnabled = false;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 切换选项卡的选中背景
     * @param index
     */
    private void changeBottomPic(int index) {
        // The parameter hides the field, so this.index is where the active tab is stored. The
        // labels are looked up through the activity rather than rootView, and only the label at
        // the given position keeps the white_touming background.
        this.index = index;
        List<TextView> listText = new ArrayList<TextView>();
        listText.add((TextView)activity.findViewById(R.id.txt_jbxx));
        listText.add((TextView)activity.findViewById(R.id.txt_zwfj));

        for (int i = 0; i < listText.size(); i++) {
            if (i == index) {
                listText.get(i).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.white_touming));
            } else {
                listText.get(i).setBackgroundDrawable(null);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts the active tab at page 1. Because LoadMore is not "more",
        // getDataTaskMore replaces that tab's rows instead of appending to them.
        if(index == 0){
            curPage = 1;
        }else if(index == 1){
            curPagetwo = 1;
        }
        new getDataTaskMore().execute("");
    }



    @Override
    public void onMore() {
        // Advances only the active tab's page. LoadMore tells getDataTaskMore to append and tells
        // the handler to scroll to the new page.
        LoadMore="more";
        if(index==0){
            curPage=curPage+1;
        }else if(index==1){
            curPagetwo = curPagetwo + 1;
        }

        new getDataTaskMore().execute("");
    }

    private class getDataTaskMore extends AsyncTask<String, Integer,String> {
        /**
         * The tab is captured when the task is created, so the result updates the tab that asked
         * for it even if the user switches tabs during the request.
         */
        private final int tab = index;

        @Override
        protected String doInBackground(String... params) {
            if(tab==0){
                service_znjj z = new service_znjj(app.getComm_ip());
                // Asks for page curPage of tab 0 with the stored account, password and chosen
                // unit.
                String result = z.getCFS_FAtDailyNew30ByZnjj_hjjkq(app.getUi_userAccount(),app.getUi_userPwd(),userautoid,curPage,pageSize);
                analyseZnjjXml analyseZnjjXml = new analyseZnjjXml();
                // A reply that fails to parse becomes an empty list and takes the same path as a
                // page with no rows.
                try {
                    Lcfsfatdnzscs= analyseZnjjXml.read_CFS_FAtDailyNew30ByZnjj_ssxx_XML(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    Lcfsfatdnzscs = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
                }
                //如果返回的数据是大于0条，那么是有数据的
                if(Lcfsfatdnzscs.size() > 0){
                    IsHaveData = true;
                    //如果数据返回的是0条，并且之前的IsHaveData=true 那么是没有数据了
                }else if(IsHaveData == true ){
                    // An empty page marks the list with NoAddThings(true); both empty-result
                    // branches do the same thing.
                    mPullDownView.NoAddThings(true);

                }else if(Lcfsfatdnzscs.size() <= 0 ){
                    mPullDownView.NoAddThings(true);
                }

                // Only a refresh starts new row lists. A load-more keeps the existing zs and
                // listData so onPostExecute appends to them.
                if (!"more".equals(LoadMore)){
                    listData=new ArrayList<HashMap<String, String>>();
                    zs = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
                }
            }else if(tab==1){
                service_znjj z = new service_znjj(app.getComm_ip());
                String result = z.getCFS_FAtDailyNew30ByZnjj_hjkgj(app.getUi_userAccount(),app.getUi_userPwd(),userautoid,curPagetwo,pageSize);
                analyseZnjjXml analyseZnjjXml = new analyseZnjjXml();
                try {
                    Lcfsfatdnzscstwo= analyseZnjjXml.read_CFS_FAtDailyNew30ByZnjj_ssxx_XML(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    Lcfsfatdnzscstwo = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
                }
                if(Lcfsfatdnzscstwo.size() > 0){
                    IsHaveData1 = true;
                }else if(IsHaveData1 == true ){
                    mPullDownViewtwo.NoAddThings(true);
                }else if(Lcfsfatdnzscstwo.size() <= 0 ){
                    mPullDownViewtwo.NoAddThings(true);
                }

                if (!"more".equals(LoadMore)){
                    listDatatwo=new ArrayList<HashMap<String, String>>();
                    zstwo = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
                }
            }

            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Ends the pull-down state of the list of the tab this task was started for, whether
            // or not rows came back.
            if(tab == 0){
                // Ends the pull state of the tab that asked, whether or not rows came back.
                mPullDownView.RefreshComplete();
                mPullDownView.notifyDidMore();    //通知mPullDownView 我们已经更新完毕了。。。

            }else{
                mPullDownViewtwo.RefreshComplete();
                mPullDownViewtwo.notifyDidMore();    //通知mPullDownView 我们已经更新完毕了。。。
            }


            if(tab==0){
                // Each row's display map holds the short name, the receive and happen times, a
                // fixed type_id (109 on this tab, 110 on the other) and the alarm summary after
                // its first '-'. For example, "A-B-C" gives "B-C". A summary without '-' is kept
                // whole, since indexOf returns -1 and the substring then starts at 0.
                for (int i = 0; i<Lcfsfatdnzscs.size(); i++) {
                    HashMap<String, String> map=new HashMap<String, String>();
                    CFS_FAtDailyNew30ByZnjj_ssxxClass cfsfadnbzc = Lcfsfatdnzscs.get(i);
                    zs.add(cfsfadnbzc);
                    map.put("jqbh", cfsfadnbzc.getShortName());
                    map.put("jqgs", cfsfadnbzc.getAlarm_Summary().substring(cfsfadnbzc.getAlarm_Summary().indexOf("-")+1,cfsfadnbzc.getAlarm_Summary().length()));
                    map.put("jjsj", cfsfadnbzc.getReceive_time());
                    map.put("bjsj", cfsfadnbzc.getHappen_time());
                    map.put("type_id","109");
                    listData.add(map);
                }
                //当前页面数量比pageList数量多
                for (int i = pageList.size(); i < zs.size(); i++) {
                    // Grows the selection list to match zs, each new item tagged with its
                    // position. For example, with 15 items and 30 rows, items 15 to 29 are added.
                    PageChooseItem item = new PageChooseItem();
                    item.imageId = i+""; //设置假数据
                    pageList.add(item);
                }
                // The Sec message re-binds the adapter and applies the load-more scroll rule.
                Message message=new Message();
                message.what=INITOVERSec;
                mUIhandler.sendMessage(message);
            }else if(tab==1){
                for (int i = 0; i<Lcfsfatdnzscstwo.size(); i++) {
                    HashMap<String, String> map=new HashMap<String, String>();
                    CFS_FAtDailyNew30ByZnjj_ssxxClass cfsfadnbzc = Lcfsfatdnzscstwo.get(i);
                    zstwo.add(cfsfadnbzc);
                    map.put("jqbh", cfsfadnbzc.getShortName());
                    map.put("jqgs", cfsfadnbzc.getAlarm_Summary().substring(cfsfadnbzc.getAlarm_Summary().indexOf("-")+1,cfsfadnbzc.getAlarm_Summary().length()));
                    map.put("jjsj", cfsfadnbzc.getReceive_time());
                    map.put("bjsj", cfsfadnbzc.getHappen_time());
                    map.put("type_id","110");
                    listDatatwo.add(map);
                }
                //当前页面数量比pageList数量多
                for (int i = pageListTwo.size(); i < zstwo.size(); i++) {
                    PageChooseItemTwo item = new PageChooseItemTwo();
                    item.imageId = i+""; //设置假数据
                    pageListTwo.add(item);
                }
                Message message=new Message();
                message.what=TWITOVERSec;
                mUIhandler.sendMessage(message);
            }
        }
    }









    /**
     * 内部类,查询并更新UI
     */
    public class getDataTask extends AsyncTask<String, Integer,String> {

        @Override
        protected String doInBackground(String... params) {
            zs=new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
            listData = new ArrayList<HashMap<String, String>>();
            try {
                service_znjj z = new service_znjj(app.getComm_ip());
                String result = z.getCFS_FAtDailyNew30ByZnjj_hjjkq(app.getUi_userAccount(),app.getUi_userPwd(),userautoid,curPage,pageSize);
                analyseZnjjXml analyseZnjjXml = new analyseZnjjXml();
                try {
                    Lcfsfatdnzscs= analyseZnjjXml.read_CFS_FAtDailyNew30ByZnjj_ssxx_XML(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    Lcfsfatdnzscs = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
                }
                if(Lcfsfatdnzscs.size() > 0){
                    IsHaveData = true;
                }else if(IsHaveData == true ){
                    mPullDownView.NoAddThings(true);
                }else if(Lcfsfatdnzscs.size()  <= 0 ){
                    mPullDownView.NoAddThings(true);
                }

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            return "";
        }
        @Override
        protected void onPreExecute() {
            // Only this tab-0 load shows the loading dialog; onPostExecute dismisses it.
            super.onPreExecute();
            dialog.show("加载中..");
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();

            // Builds the display maps with the same fields and type_id 109 as the refresh task.
            for (int i = 0; i<Lcfsfatdnzscs.size(); i++) {
                HashMap<String, String> map=new HashMap<String, String>();
                CFS_FAtDailyNew30ByZnjj_ssxxClass cfsfadnbzc = Lcfsfatdnzscs.get(i);
                zs.add(cfsfadnbzc);
                map.put("jqbh", cfsfadnbzc.getShortName());
                map.put("jqgs", cfsfadnbzc.getAlarm_Summary().substring(cfsfadnbzc.getAlarm_Summary().indexOf("-")+1,cfsfadnbzc.getAlarm_Summary().length()));
                map.put("jjsj", cfsfadnbzc.getReceive_time());
                map.put("bjsj", cfsfadnbzc.getHappen_time());
                map.put("type_id","109");
                listData.add(map);
            }

            //当前页面数量比pageList数量多
            for (int i = pageList.size(); i < zs.size(); i++) {
                // Selection items already present are kept, and only rows beyond the current size
                // get new ones.
                PageChooseItem item = new PageChooseItem();
                item.imageId = i+""; //设置假数据
                pageList.add(item);
            }

            Message message=new Message();
            // INITOVER binds the adapter without changing the scroll position.
            message.what=INITOVER;
            mUIhandler.sendMessage(message);

        }
    }

    /**
     * 内部类,查询第二页数据并更新UI
     */
    private class getDataTasktwo extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            zstwo = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
            listDatatwo = new ArrayList<HashMap<String, String>>();
            try {
                service_znjj z = new service_znjj(app.getComm_ip());
                String result = z.getCFS_FAtDailyNew30ByZnjj_hjkgj(app.getUi_userAccount(), app.getUi_userPwd(), userautoid, curPagetwo, pageSize);
                analyseZnjjXml analyseZnjjXml = new analyseZnjjXml();
                try {
                    Lcfsfatdnzscstwo = analyseZnjjXml.read_CFS_FAtDailyNew30ByZnjj_ssxx_XML(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    Lcfsfatdnzscstwo = new ArrayList<CFS_FAtDailyNew30ByZnjj_ssxxClass>();
                }
                // An empty result marks the list as having nothing more; the chain below repeats
                // the same call for empty results.
                if (Lcfsfatdnzscstwo.size()  <= 0) {
                    mPullDownViewtwo.NoAddThings(true);
                }

                if (Lcfsfatdnzscstwo.size() > 0) {
                    IsHaveData1 = true;
                } else if (IsHaveData1 == true) {
                    mPullDownViewtwo.NoAddThings(true);
                } else if (Lcfsfatdnzscstwo.size() <= 0) {
                    mPullDownViewtwo.NoAddThings(true);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            for (int i = 0; i < Lcfsfatdnzscstwo.size(); i++) {
                // Display maps for tab 1 carry type_id 110.
                HashMap<String, String> map = new HashMap<String, String>();
                CFS_FAtDailyNew30ByZnjj_ssxxClass cfsfadnbzc = Lcfsfatdnzscstwo.get(i);
                zstwo.add(cfsfadnbzc);
                map.put("jqbh", cfsfadnbzc.getShortName());
                map.put("jqgs", cfsfadnbzc.getAlarm_Summary().substring(cfsfadnbzc.getAlarm_Summary().indexOf("-") + 1, cfsfadnbzc.getAlarm_Summary().length()));
                map.put("jjsj", cfsfadnbzc.getReceive_time());
                map.put("bjsj", cfsfadnbzc.getHappen_time());
                map.put("type_id","110");
                listDatatwo.add(map);
            }

            //当前页面数量比pageList数量多
            for (int i = pageListTwo.size(); i < zstwo.size(); i++) {
                PageChooseItemTwo item = new PageChooseItemTwo();
                item.imageId = i + ""; //设置假数据
                pageListTwo.add(item);
            }

            Message message = new Message();
            // TWITOVER sets the rows and selection items, then attaches the adapter.
            message.what = TWITOVER;
            mUIhandler.sendMessage(message);

        }
    }



    /**
     * 选择单位后的回调，按所选单位重新加载数据
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, returns without reloading.
        switch (resultCode) {
            case Activity.RESULT_OK:
                break;
            default:
                return;
        }
        switch (requestCode) {
            case 1:
                // requestCode 1 comes from the fbtn_fire click. The chosen userautoid is sent with
                // every later request of both tabs, and both tabs reload from page 1.
                userautoid=data.getStringExtra("userautoid");
                curPage = 1;
                curPagetwo = 1;
                // Both are full reloads that replace the row lists; only the tab-0 load shows the
                // dialog.
                new getDataTask().execute("");
                new getDataTasktwo().execute("");
                break;
        }
    }
    //列表单击效果
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        // Turns the tapped position into a row index by subtracting the header count, taken from
        // the first tab's list for either tab. That index is used for both the detail screen and
        // the selection list.
        int hjjkgj = (position-mListView.getHeaderViewsCount());
        Intent intentToDesActivity;
        PageChooseItem pageItem;
        PageChooseItemTwo pageItemTwo;
        if(bool &&!boolOnLongClick){
            // In normal mode, opens GzxxInfoActivity with the row index and the whole row list of
            // the active tab.
            intentToDesActivity = new Intent();
            intentToDesActivity.setClass(activity, GzxxInfoActivity.class);
            intentToDesActivity.putExtra("hjkgj",hjjkgj);
            if(index==0){
                intentToDesActivity.putParcelableArrayListExtra("list", zs);
            }else if(index==1){
                intentToDesActivity.putParcelableArrayListExtra("list", zstwo);
            }
            startActivity(intentToDesActivity);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }else if(bool &&boolOnLongClick){
            if (index==0){
                pageItem=pageList.get(hjjkgj);
                int ItemNum;
                ItemNum=0;
                // Counts the selected items and makes sure each one has a key in map, using its
                // position as a string.
                for (int j = 0; j < pageList.size(); j++) {
                    if(pageList.get(j).isSelected == true){
                        ItemNum = ItemNum + 1;
                        if(!(map.values().contains(j)))
                        {
                            map.put(j+"", j+"");
                        }
                    }
                }

                // With fewer than nine selected, the tap flips the row. For example, with 8
                // selected, tapping an unselected row makes 9. With nine selected, tapping a
                // selected row removes it (leaving 8), while tapping an unselected row posts the
                // toast and changes nothing.
                if(ItemNum<9){
                    pageItem.isSelected = !pageItem.isSelected ;}
                else if(ItemNum>=9){
                    if(pageItem.isSelected==true){
                        pageItem.isSelected=!pageItem.isSelected ;
                        ItemNum=ItemNum-1;
                        if(textcallback!=null){
                            textcallback.onListen(ItemNum);
                        }
                        map.remove(hjjkgj+"");
                        Message msg=new Message();
                        msg.what=1;
                        mUIhandler.sendMessage(msg);
                        return;
                    }else{
                        Message msg=new Message();
                        msg.what=0;
                        mUIhandler.sendMessage(msg);
                        return;
                    }
                }

                // After the flip, the count goes up or down by one, is reported through the
                // callback, and the row's key is added to or removed from map.
                if(pageItem.isSelected ==true){
                    ItemNum=ItemNum+1;
                    if(textcallback!=null){
                        textcallback.onListen(ItemNum);
                    }
                    map.put(hjjkgj+"", hjjkgj+"");
                }else{
                    if(pageItem.isSelected ==false){
                        ItemNum=ItemNum-1;
                        if(textcallback!=null){
                            textcallback.onListen(ItemNum);
                        }
                        map.remove(hjjkgj+"");
                    }
                }

                // Redraws the active adapter so the new selection shows.
                Message msg=new Message();
                msg.what=1;
                mUIhandler.sendMessage(msg);

            }else if (index==1){
                // Tab 1 follows the same nine-row rule, using pageListTwo, isSelectedTwo and
                // mapTwo.
                pageItemTwo=pageListTwo.get(hjjkgj);
                int ItemNum;
                ItemNum=0;
                for (int j = 0; j < pageListTwo.size(); j++) {
                    if(pageListTwo.get(j).isSelectedTwo == true){
                        ItemNum = ItemNum + 1;
                        if(!(mapTwo.values().contains(j)))
                        {
                            mapTwo.put(j+"", j+"");
                        }
                    }
                }

                if(ItemNum<9){
                    pageItemTwo.isSelectedTwo = !pageItemTwo.isSelectedTwo ;}
                else if(ItemNum>=9){
                    if(pageItemTwo.isSelectedTwo==true){
                        pageItemTwo.isSelectedTwo=!pageItemTwo.isSelectedTwo ;
                        ItemNum=ItemNum-1;
                        if(textcallback!=null){
                            textcallback.onListen(ItemNum);
                        }
                        mapTwo.remove(hjjkgj+"");
                        Message msg=new Message();
                        msg.what=1;
                        mUIhandler.sendMessage(msg);
                        return;
                    }else{
                        Message msg=new Message();
                        msg.what=0;
                        mUIhandler.sendMessage(msg);
                        return;
                    }
                }

                if(pageItemTwo.isSelectedTwo ==true){
                    ItemNum=ItemNum+1;
                    if(textcallback!=null){
                        textcallback.onListen(ItemNum);
                    }
                    mapTwo.put(hjjkgj+"", hjjkgj+"");
                }else{
                    if(pageItemTwo.isSelectedTwo ==false){
                        ItemNum=ItemNum-1;
                        if(textcallback!=null){
                            textcallback.onListen(ItemNum);
                        }
                        mapTwo.remove(hjjkgj+"");
                    }
                }

                // Redraws tab 1's adapter after its selection changes.
                Message msg=new Message();
                msg.what=1;
                mUIhandler.sendMessage(msg);
            }

        }
    }

    /**
     * Empty override; this callback does nothing in this fragment.
     */
    @Override
    public void onLongclick() {

    }

    /**
     * Empty override; this callback does nothing in this fragment.
     */
    @Override
    public void onclick() {

    }

    /**
     * Empty override with no action.
     */
    @Override
    public void right() {
    }

    /**
     * Empty override with no action.
     */
    @Override
    public void left() {
    }
}
