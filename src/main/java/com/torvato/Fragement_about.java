/*
 * Shows an about screen with a back button and a grid of ten fixed entries, each holding an icon,
 * a title and a web address. Finishing the host activity uses a slide animation. A tap opens an
 * entry's address through ACTION_VIEW, as a video for most positions and as a plain link for
 * positions 2 and 3. A long press shows a dialog that offers to share the entry's title and
 * address, tagged with the current user's account name. lstImageItem is rebuilt on every
 * onCreateView, and the share dialog later reads it by grid position.
 */
package com.torvato;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.util.share.ShareUtil;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Fragement_about extends Fragment implements View.OnClickListener {

    /**
     * Saved in onAttach; the dialog builder and the SimpleAdapter use it as their context, so
     * onAttach must have run before either one is created.
     */
    Activity activity;
    /**
     * Rows backing the grid, keyed by ItemImage, ItemText and ItemUrl. CreatDialog indexes this
     * list by grid position, so its order must match the adapter's.
     */
    final ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
    private TextView tv_show_menu;
    private TextView tx_share_1;
    private TextView txtfiretitle;
    private View rootView;
    /**
     * Singleton fetched in initNew; only the share text reads from it, to get the user account.
     */
    private Cfs119Class app;
    /**
     * Checked by ItemClickListener, where taps are ignored while it is false; in the shown code it
     * starts true and is never reassigned.
     */
    private boolean flag = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept in a field so that a later onCreateView reuses it. The init
        // steps below still run every time, which rebinds the listeners and rebuilds the grid
        // data.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_about, null);
        }
        // initNew has to run before any share can happen, since the share button's action reads
        // app.
        initNew();
        initView();
        initData();
        return rootView;
    }

    private void initNew() {
        app = Cfs119Class.getInstance();
    }

    private void initView() {
        tv_show_menu = (TextView) rootView.findViewById(R.id.tv_oa_show_menu);
        tv_show_menu.setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tv_show_menu.setOnClickListener(this);

        tx_share_1 = (TextView) rootView.findViewById(R.id.tx_share_1);
        // The share text view stays hidden on this screen.
        tx_share_1.setVisibility(View.GONE);
        txtfiretitle = (TextView) rootView.findViewById(R.id.txtfiretitle);
        txtfiretitle.setText("CFS-119消防物联网");
    }

    private void initData() {
        initDateSource_fwgl();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_oa_show_menu:

                // overridePendingTransition is called right after finish() so that the closing
                // uses the push-right animations instead of the default one.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            default:
                break;
        }
    }

    /**
     * Builds and shows a dialog for grid entry i. For type 0 it shows the entry's title and
     * address, plus a share button that sends them to ShareUtil with the account name from app;
     * the cancel button only dismisses. For any other type the builder gets no title, message or
     * buttons. i must be a valid index into lstImageItem, or get(i) throws.
     */
    public void CreatDialog(int type, int i) {


        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (type == 0) {
            builder.setTitle(" 分享:");
            builder.setIcon(R.drawable.logo_1);
            builder.setMessage(lstImageItem.get(i).get("ItemText") + "\n" + lstImageItem.get(i).get("ItemUrl"));
            // The share lambda looks up entry j when the button is pressed, not when the dialog is
            // built.
            final int j = i;
            builder.setPositiveButton("分享", (dialog, which) -> {
                ShareUtil.ShareToOthersApp(activity, "关于cfs分享：", "来自" + app.getUi_userAccount() + "的‘关于cfs’分享：\n" + lstImageItem.get(j).get("ItemText") + "\n" + lstImageItem.get(j).get("ItemUrl"));
            });
            builder.setNegativeButton("取消", (dialog, which) -> {

            });
        }
        AlertDialog alertDialog1 = builder.create();
        alertDialog1.show();
    }

    private void initDateSource_fwgl() {
        GridView gd = (GridView) rootView
                .findViewById(R.id.cxzbwid);
        // Clearing first keeps the entries from doubling when onCreateView runs again on the
        // cached root view.
        lstImageItem.clear();

        // Each map becomes one grid cell, and the order they are added sets the positions that
        // ItemClickListener switches on. For example, map3 is the fourth added, so it is position
        // 3 and opens as a plain link.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("ItemImage", R.drawable.two);
        map.put("ItemText", "北京消防物联网远程监宣传片");
        map.put("ItemUrl", "http://203.0.113.10:10001/center/xcp.avi");
        lstImageItem.add(map);
        HashMap<String, Object> map1 = new HashMap<String, Object>();
        map1.put("ItemImage", R.drawable.wu);
        map1.put("ItemText", "北京消防物联网远程监控系统");
        map1.put("ItemUrl", "http://203.0.113.10:10001/center/北京消防物联网远程监控系统.avi");
        lstImageItem.add(map1);
        HashMap<String, Object> map2 = new HashMap<String, Object>();
        map2.put("ItemImage", R.drawable.gs);
        map2.put("ItemText", "示例科技官网");
        map2.put("ItemUrl", "http://www.company.example");
        lstImageItem.add(map2);
        HashMap<String, Object> map3 = new HashMap<String, Object>();
        map3.put("ItemImage", R.drawable.bjpt);
        map3.put("ItemText", "北京消防物联网信息管理平台");
        map3.put("ItemUrl", "http://www.company.example/bjxf/");
        lstImageItem.add(map3);
        HashMap<String, Object> map4 = new HashMap<String, Object>();
        map4.put("ItemImage", R.drawable.liu);
        map4.put("ItemText", "海淀支队消防物联网处警流程");
        map4.put("ItemUrl", "http://203.0.113.10:10001/center/abcd.avi");
        lstImageItem.add(map4);
        // map51 is added sixth, so it sits at position 5, ahead of map5 at position 6.
        HashMap<String, Object> map51 = new HashMap<String, Object>();
        map51.put("ItemImage", R.drawable.one);
        map51.put("ItemText", "示例科技公司简介");
        map51.put("ItemUrl", "http://203.0.113.10:10001/center/abcd.avi");
        lstImageItem.add(map51);
        HashMap<String, Object> map5 = new HashMap<String, Object>();
        map5.put("ItemImage", R.drawable.si);
        map5.put("ItemText", "北京消防物联网支队用户培训");
        map5.put("ItemUrl", "http://203.0.113.10:10001/center/zd.avi");
        lstImageItem.add(map5);
        HashMap<String, Object> map6 = new HashMap<String, Object>();
        map6.put("ItemImage", R.drawable.san);
        map6.put("ItemText", "北京消防物联网联网用户培训");
        map6.put("ItemUrl", "http://203.0.113.10:10001/center/yh.avi");
        lstImageItem.add(map6);

        HashMap<String, Object> map7 = new HashMap<String, Object>();
        map7.put("ItemImage", R.drawable.qi);
        map7.put("ItemText", "福建移动安全监控宣传片");
        map7.put("ItemUrl", "http://203.0.113.10:10001/center/abcd.avi");
        lstImageItem.add(map7);
        HashMap<String, Object> map8 = new HashMap<String, Object>();
        map8.put("ItemImage", R.drawable.swjm);
        map8.put("ItemText", "CFS三维消防模拟演练");
        map8.put("ItemUrl", "http://203.0.113.10:10001/center/ab.avi");
        lstImageItem.add(map8);

        //生成适配器的Item和动态数组对应的元素
        SimpleAdapter saImageItems = new SimpleAdapter(activity, lstImageItem,//数据来源
                R.layout.night_item,
                new String[]{"ItemImage", "ItemText"},
                new int[]{R.id.ItemImage, R.id.ItemText});
        //添加并且显示
        gd.setAdapter(saImageItems);
        // Single taps go to ItemClickListener, and long presses go to the share dialog below.
        gd.setOnItemClickListener(new ItemClickListener());
        gd.setOnItemLongClickListener((parent, view, position, id) -> {

            CreatDialog(0, position);
            // Returning true consumes the long press, so no click event follows it.
            return true;
        });
    }

    private class ItemClickListener implements AdapterView.OnItemClickListener {
        //当用户点击其中的一个项目的时候，会回调此方法
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
            if (flag) {
                // The branches are keyed by position and their addresses are written out again,
                // not read from the item's ItemUrl. Reordering the maps in initDateSource_fwgl
                // therefore means changing this chain too.
                if (position == 0) {
                    HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);
                    android.net.Uri data = Uri.parse("http://203.0.113.10:10001/center/xcp.avi");
                    Intent intent = new Intent(Intent.ACTION_VIEW, data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // setDataAndType replaces the data and adds a video MIME type, so the system
                    // looks for a video player rather than treating the address as a web page.
                    intent.setDataAndType(data, "video/*");
                    startActivity(intent);
                } else if (position == 1) {
                    HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);
                    android.net.Uri data = Uri.parse("http://203.0.113.10:10001/center/北京消防物联网远程监控系统.avi");
                    Intent intent = new Intent(Intent.ACTION_VIEW, data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setDataAndType(data, "video/*");
                    startActivity(intent);
                } else if (position == 2) {
                    // Positions 2 and 3 carry no MIME type, so the system resolves them as
                    // ordinary web links.
                    Intent it = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("http://www.company.example"));
                    startActivity(it);
                } else if (position == 3) {
                    Intent it = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("http://www.company.example/bjxf/"));
                    startActivity(it);
                } else if (position == 5) {
                    HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);
                    android.net.Uri data = Uri.parse("http://203.0.113.10:10001/center/abcd.avi");
                    Intent intent = new Intent(Intent.ACTION_VIEW, data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setDataAndType(data, "video/*");
                    startActivity(intent);
                } else if (position == 6) {
                    HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);
                    android.net.Uri data = Uri.parse("http://203.0.113.10:10001/center/zd.avi");
                    Intent intent = new Intent(Intent.ACTION_VIEW, data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setDataAndType(data, "video/*");
                    startActivity(intent);
                } else if (position == 7) {
                    HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);
                    android.net.Uri data = Uri.parse("http://203.0.113.10:10001/center/yh.avi");
                    Intent intent = new Intent(Intent.ACTION_VIEW, data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setDataAndType(data, "video/*");
                    startActivity(intent);
                } else if (position == 9) {
                    HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);
                    android.net.Uri data = Uri.parse("http://203.0.113.10:10001/center/ab.avi");
                    Intent intent = new Intent(Intent.ACTION_VIEW, data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setDataAndType(data, "video/*");
                    startActivity(intent);
                } else {
                    HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);
                    android.net.Uri data = Uri.parse("http://203.0.113.10:10001/center/abcd.avi");
                    Intent intent = new Intent(Intent.ACTION_VIEW, data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setDataAndType(data, "video/mp4");
                    startActivity(intent);
                }
            }
            } catch (ActivityNotFoundException e) {
                // No installed app can open this link; the tap does nothing.
            }
        }
    }
}
