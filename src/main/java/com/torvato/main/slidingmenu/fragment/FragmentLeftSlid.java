/*
 * Builds and drives a two-level expandable side menu. Each time the view is created, it loads the
 * shared Cfs119Class state and starts the push registration in UmTask. It then parses the module
 * code string into group names (list1) and child lists (hash2), picks the selected entry from the
 * saved "currStr" or a pending push class, and opens the matching fragment through CfsMenuSkip and
 * the hosting SlidMenuActivity. Group and child clicks go through exClick, which either swaps the
 * content and rebuilds the adapter or closes the menu when the current entry is tapped again.
 * clickStr also names the page reported to analytics in onResume and onPause.
 */
package com.torvato.main.slidingmenu.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.torvato.datahandling.request.method.service_common;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.main.slidingmenu.SlidMenuActivity;
import com.torvato.main.slidingmenu.fragment.adapter.FragmLeftAdapter;
import com.torvato.main.util.CfsMenuSkip;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.util.CommonUtil;
import com.util.sp.ShareData;
import com.util.staticclass.CommonConstant;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentLeftSlid extends Fragment implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {
    Fragment newContent;
    FragmLeftAdapter adapter;
    Cfs119Class app;
    ImageView iv_oa_mark;
    /**
     * Group labels in display order; position i here corresponds to key "" + i in hash2.
     */
    List list1 = new ArrayList();//只是二级父类的数据(list1代表父类名)
    /**
     * Keys are decimal strings "0", "1", … with no gaps. When the module code is not empty, one
     * extra empty list follows the last group, so hash2.size() is list1.size() + 1.
     */
    HashMap<String, List> hash2 = new HashMap<>();//父类+孩子

    private Activity activity;
    private View rootView;
    private ExpandableListView lv_menu;
    /**
     * Selected child position inside the selected group; handed to FragmLeftAdapter together with
     * index.
     */
    private int index1 = 0;
    /**
     * Selected group position, used both for the adapter's highlight and for the group expanded
     * after loading.
     */
    private int index = 0;
    /**
     * Label of the selected entry and analytics page name; it keeps this placeholder until
     * showData picks an entry.
     */
    String clickStr = "侧滑";


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view and its listeners are created once and reused, but the menu below is
        // rebuilt on every view creation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.item_fragment_left_demo, null);
            lv_menu = rootView.findViewById(R.id.fragment_left_demo);
            lv_menu.setOnChildClickListener(this);
            lv_menu.setOnGroupClickListener(this);
        }
        // initNew must come first because initView and showData read app.
        initNew();
        initView();
        showData();
        return rootView;
    }

    private void initView() {
        iv_oa_mark = rootView.findViewById(R.id.iv_oa_mark);
        iv_oa_mark.setImageResource(CommonConstant.getLogo_4(app.getComm_ip()));
    }

    /***
     * 初始化
     ***/
    private void initNew() {
        app = Cfs119Class.getInstance();
        UmTask();
    }

    private PushAgent mPushAgent;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(clickStr + "android"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(clickStr + "android");
    }


    private void showData() {
        // Fills list1 and hash2, replacing any previous contents.
        getmenuData();
        // A level with no default menu and no module code gets no groups: nothing to show or select.
        if (list1.isEmpty()) {
            return;
        }

        // Label last opened through switchBuJu; an empty value means nothing has been opened yet,
        // so the first group is used.
        String currStr = ShareData.getShareStringData("currStr");//点击后的值
        //判断是否存在子类当中，如果没有取推送值，如果有显示子类布局
        if (!"".equals(currStr)) {
            //判断是否是在子类当中的值
            if (!list1.contains(currStr)) {
                boolean flag = false;
                for (int i = 0; i < hash2.size(); i++) {
                    //获取孩子数据<List>
                    List list_chid = hash2.get("" + i);
                    //判断是否存在当前的值
                    if (list_chid.contains(currStr)) {
                        index = i;
                        flag = true;
                        break;
                    }
                }
                //如果删除了上次点击的值，则展示默认第一个
                if (flag) {
                    clickStr = currStr;
                    List list = hash2.get("" + index);
                    index1 = list.indexOf(currStr);
                } else {
                    clickStr = "" + list1.get(0);
                }
            } else {
                //判断只有二级菜单的时候
                clickStr = currStr;
                index = list1.indexOf(currStr);
            }

        } else {
            clickStr = "" + list1.get(0);

        }

        // When "umPush" is "1", the pushed class replaces the saved selection, using the same
        // group-then-child search. On a miss, the selection falls back to group 0, child 0.
        String isPushNotification = ShareData.getShareStringData("umPush");//推送广播
        String unitTypeManage = ShareData.getShareStringData("umPushClass");
        // Accounts that have a 实时监测 module receive 火警监测 pushes under that module instead.
        if (app.getUi_moduleCode().contains("实时监测") && unitTypeManage.equals("火警监测")) {
            unitTypeManage = "实时监测";
        }

        Log.i("显示侧边栏", "" + unitTypeManage);

        if ("1".equals(isPushNotification)) {//存在的话
            if (!list1.contains(unitTypeManage)) {
                boolean flag = false;
                for (int i = 0; i < hash2.size(); i++) {
                    //获取孩子数据<List>
                    List<String> list_chid = hash2.get("" + i);
                    //判断是否存在当前的值
                    if (list_chid.contains(unitTypeManage)) {
                        index = i;
                        flag = true;
                        break;
                    }
                }
                //如果删除了上次点击的值，则展示默认第一个
                if (flag) {
                    clickStr = unitTypeManage;
                    List list = hash2.get("" + index);
                    index1 = list.indexOf(unitTypeManage);
                } else {
                    clickStr = "" + list1.get(0);
                    index = 0;
                    index1 = 0;
                }
            } else {
                //判断只有二级菜单的时候
                clickStr = unitTypeManage;
                index = list1.indexOf(unitTypeManage);
            }
        }

        // The adapter is created with the chosen index and index1 so it can mark the selection.
        adapter = new FragmLeftAdapter(list1, activity, hash2, lv_menu, index, index1);
        lv_menu.setAdapter(adapter);
        //将组菜单展开
        lv_menu.expandGroup(index);
        //隐藏父类的图标为空
        lv_menu.setGroupIndicator(null);

        // tzFramage maps a label to its fragment; for a null result the current content and the
        // stored currStr stay unchanged.
        newContent = CfsMenuSkip.tzFramage(activity, clickStr);//跳转moudle
        if (newContent != null) {
            switchBuJu(clickStr, newContent, "");
        }
    }


    /**
     * Parses the module code, formatted as segments "group:child1,child2" joined by ';'. When the
     * code is empty, a preset is stored for the company level. For an unlisted level the code
     * stays empty, so both collections remain empty.
     */
    private void getmenuData() {
        //获取存有孩子父类的数据
        HashMap<String, List> hmap2 = new HashMap<String, List>();//过程数据
        HashMap<String, List> hmap1 = new HashMap<String, List>();//按顺序重新编号的数据
        list1.clear();
        hash2.clear();

        if (CommonUtil.isNull(app.getUi_moduleCode())) {
            if (app.getCi_companyTypeLevel().equals("总队") || app.getCi_companyTypeLevel().equals("运维单位")) {
                // The preset is written into the shared app state, so later rebuilds parse it
                // directly.
                app.setUi_moduleCode("统计报表:统计报表;统计汇总:统计汇总;趋势分析:趋势分析;消防资讯:消防通知,消防动态,消防常识;" +
                        "消防欣赏:系统展示,产品展示;关于CFS:关于CFS;个人设置:个人设置");
            } else if (app.getCi_companyTypeLevel().equals("支队")) {
                app.setUi_moduleCode("统计报表:统计报表;统计汇总:统计汇总;趋势分析:趋势分析;火警监测:火警监测;故障维修:故障维修;" +
                        "消防资讯:消防通知,消防动态,消防常识;消防欣赏:系统展示,产品展示;关于CFS:关于CFS;个人设置:个人设置;移动办公:移动办公");
            } else if (app.getCi_companyTypeLevel().equals("防火监督")) {
                app.setUi_moduleCode("统计报表:统计报表;统计汇总:统计汇总;趋势分析:趋势分析;火警监测:火警监测;故障维修:故障维修;" +
                        "消防资讯:消防通知,消防动态,消防常识;消防欣赏:系统展示,产品展示;关于CFS:关于CFS;个人设置:个人设置");
            } else if (app.getCi_companyTypeLevel().equals("私营企业")) {
                app.setUi_moduleCode("火警监测:火警监测;水情监测:水情监测;故障维修:故障维修;视频查岗:视频查岗;统计报表:统计报表;" +
                        "消防资讯:消防通知,消防动态,消防常识;消防欣赏:系统展示,产品展示,消防商城;关于CFS:关于CFS;个人设置:个人设置;移动办公:移动办公");
            } else if (app.getCi_companyTypeLevel().equals("维保公司")) {
                app.setUi_moduleCode("故障维修:故障维修;移动办公:移动办公;统计报表:统计报表;消防资讯:消防通知,消防动态,消防常识;" +
                        "消防欣赏:系统展示,产品展示,消防商城;关于CFS:关于CFS;个人设置:个人设置");
            } else if (app.getCi_companyTypeLevel().equals("公共平台")) {
                app.setUi_moduleCode("消防通知:消防通知;消防动态:消防动态;消防常识:消防常识;系统展示:系统展示;" +
                        "产品展示:产品展示;消防商城:消防商城;关于CFS:关于CFS");
            }
        }

        if (!CommonUtil.isNull(app.getUi_moduleCode())) {
            String[] arry = app.getUi_moduleCode().split(";");
            for (int i = 0; i < arry.length; i++) {
                List listChild = new ArrayList();
                String[] split = arry[i].split(":");
                // A stored value of "0" under the group name hides the whole group.
                String s = ShareData.getShareStringData(split[0] + "");
                if (split[1].contains(",")) {
                    String[] children = split[1].split(",");
                    int size = 0;
                    for (int j = 0; j < children.length; j++) {
                        // Each child has its own stored flag, and "0" drops only that child.
                        String show = ShareData.getShareStringData(children[j] + "");
                        if (show.equals("0")) {
                            size += 1;
                        } else {
                            listChild.add(children[j]);
                        }
                    }
                    // A multi-child group is kept only if at least one child is visible and the
                    // group itself is not hidden. Example: 消防资讯 with 消防动态 set to "0" keeps [消防通知,
                    // 消防常识].
                    if (size != children.length && !"0".equals(s)) {//说明权限大体有一个，并且父类
                        list1.add(split[0]);
                        // hmap2 is keyed by the original segment index, so hidden groups leave
                        // gaps.
                        hmap2.put(i + "", listChild);
                    } else {
                        continue;
                    }
                } else {
                    // For a single-child segment, the value becomes the only child. When it equals
                    // the group name, the click handlers treat the group as a direct entry.
                    if (!"0".equals(s)) {//不为0的时候
                        list1.add(split[0]);
                        listChild.add(split[1]);
                        hmap2.put(i + "", listChild);
                    }
                }
            }


            // Closes the gaps, for example kept segments 0, 2 and 5 become keys "0", "1" and "2",
            // matching positions in list1.
            for (int i = 0; i < arry.length; i++) {
                try {
                    if (hmap2.get(i + "") != null) {
                        hmap1.put(hmap1.size() + "", hmap2.get(i + ""));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //处理自己该特殊模块
            List<String> arrayList = new ArrayList<>();

            // The trailing empty list goes in at the key after the last kept group.
            hmap1.put(hmap1.size() + "", arrayList);

            // Runs to arry.length + 1 because hmap1 can hold one kept group per segment plus the
            // trailing empty list. Keys come from hash2.size(), which was cleared above.
            for (int i = 0; i < arry.length + 1; i++) {
                try {
                    if (hmap1.get(i + "") != null) {
                        hash2.put(hash2.size() + "", hmap1.get(i + ""));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Does nothing when the fragment is detached or hosted by another activity; otherwise the host
     * activity swaps the content.
     */
    private void switchFragment(Fragment fragment, String type) {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof SlidMenuActivity) {
            SlidMenuActivity fca = (SlidMenuActivity) getActivity();
            fca.switchConent(fragment, type);
        }
    }

    private void switchBuJu(String currentBuJu, Fragment fragment, String type) {
        // The previous label must be read before it is overwritten. The orientation value selects
        // which transition needs the screen switch.
        int i = ShareData.getShareIntData("screenOrientation");
        String item = ShareData.getShareStringData("currStr");
        ShareData.setShareStringData("currStr", currentBuJu);
        // Uses switchScreen when entering 趋势分析 with orientation 1, or leaving it with orientation
        // 0. Example: moving from 统计报表 to 趋势分析 with orientation 1 takes the first branch; every
        // other change uses a plain fragment switch.
        if (("趋势分析".equals(currentBuJu) && !currentBuJu.equals(item) && i == 1)
                || ("趋势分析".equals(item) && !currentBuJu.equals(item) && i == 0)) {
            if (getActivity() == null) {
                return;
            }
            if (getActivity() instanceof SlidMenuActivity) {
                SlidMenuActivity fca = (SlidMenuActivity) getActivity();
                fca.switchScreen(fragment, type);
            }
        } else {
            switchFragment(fragment, type);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Direct group entries are opened in onGroupClick, so their child row is ignored here.
        // Returning false in both branches leaves the event unconsumed.
        if (hash2.get(groupPosition + "").size() == 1 &&
                list1.get(groupPosition).toString().equals(hash2.get(groupPosition + "").get(0))) {
            return false;
        } else {
            String child = adapter.getChild(groupPosition, childPosition) + "";
            exClick(child, groupPosition, childPosition);
            return false;
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // A group whose only child matches its own name behaves as a leaf: it opens at once and
        // returns true, so the list does not toggle it. Every other group returns false and keeps
        // the default expand and collapse.
        if (hash2.get(groupPosition + "").size() == 1) {
            if (list1.get(groupPosition).toString().equals(hash2.get(groupPosition + "").get(0) + "")) {
                String child = adapter.getChild(groupPosition, 0) + "";
                exClick(child, groupPosition, 0);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private void exClick(String child, int group, int childPosition) {
        // Registration is retried on each click until the device report has succeeded.
        UmTask();
        String item = ShareData.getShareStringData("currStr");
        // This label is remapped before the comparison and the lookup, so it is stored and opened
        // as RFID管理.
        if (child.equals("消防设施")) {
            child = "RFID管理";
        }
        // Selecting a new entry rebuilds the adapter with the clicked group and child so the
        // highlight moves. Tapping the current entry only toggles the sliding menu.
        if (!child.equals(item)) {
            newContent = CfsMenuSkip.tzFramage(activity, child);//更换Module
            if (newContent != null) {
                switchBuJu(child, newContent, "");
            }
            //更换值
            adapter = new FragmLeftAdapter(list1, activity, hash2, lv_menu, group, childPosition);
            adapter.notifyDataSetChanged();
            lv_menu.setAdapter(adapter);
            //将组菜单展开
            lv_menu.expandGroup(group);
        } else {
            //判断是否选中状态，若是收起来侧滑
            SlidMenuActivity.switchSlidMenu();
        }
    }

    /**
     * Runs on the thread that creates the fragment. msg.obj carries the Boolean from GetUser_Ts,
     * and only a true result sets the flag that stops further UmTask work.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String msg1 = msg.obj + "";
            Log.v("友盟", "--判断是否插入数据--" + msg1);
            if ("true".equals(msg1)) {
                ShareData.setShareBooleanData("umengBoolean", true);
            }
        }
    };

    /********友盟推送：上传标签并上报设备号********/
    private void UmTask() {
        // Everything below runs only while umengBoolean is false. An empty registration id sends
        // nothing, so the next call tries again.
        boolean umengBoolean = ShareData.getShareBooleanData("umengBoolean");
        if (!umengBoolean) {
            mPushAgent = PushAgent.getInstance(activity);
            mPushAgent.onAppStart();
            String device_token = mPushAgent.getRegistrationId();
            if (!"".equals(device_token)) {
                Log.v("友盟", "获取到设备值了" + device_token);
                // Tags the device with organisation code, level, short name and location on a
                // background thread; the callback ignores the outcome.
                new Thread(() -> {
                    try {
                        mPushAgent.getTagManager().addTags((success, result) -> {
                                },
                                app.getCi_companyOrgCode() + "",
                                app.getCi_companyTypeLevel() + "",
                                app.getCi_companySName() + "",
                                app.getLocation() + ""
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }).start();
            }
            //上报设备号，成功后置为true，不再重复上报
            if (!"".equals(device_token)) {
                try {
                    String final_device_token = device_token;
                    // The report runs off the main thread, and its result reaches the main thread
                    // through handler.
                    new Thread(() -> {
                        service_common serviceCommon = new service_common(app.getComm_ip());
                        boolean result = serviceCommon.GetUser_Ts(app.getUi_userAccount(),
                                app.getCi_companyOrgCode(),
                                app.getCi_companyTypeLevel(),
                                app.getCi_companySName(),
                                app.getLocation(),
                                "1",
                                final_device_token);
                        Message msg = new Message();
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
