/*
 * Shows the office menu as a six-cell grid and starts the matching screen when a cell is tapped.
 * initNew builds the cell data from two parallel arrays, derives the IsAdd and IsRole flags from
 * the company type level, and relabels cell 2 for non-private companies. initView binds that data
 * to the grid, then routes each tapped position to an activity. Both the relabel and the routing
 * read the same company type, so they must stay in step. The menu text closes the host activity.
 */
package com.torvato.office.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.torvato.equipment.item.XjqdActivity;
import com.torvato.main.adapter.FragmentGridAdapter;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.item.office.OfficeActivity;
import com.torvato.office.item.office.TelecontrolActivity;
import com.torvato.office.item.sign.Activity_patrol_history;
import com.torvato.office.item.sign.SignHistoryActivity;
import com.torvato.setting.item.InspectActivity;
import com.torvato.setting.item.SceneEvidenceActivity;
import com.torvato.setting.item.SigninActivity;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragement_office extends Fragment implements View.OnClickListener {
    TextView txtfiretitle,tx_share_1;
    /** 当前上下文环境 */
    Activity activity;
    /** 根视图 */
    private View rootView;
    TextView tv_show_menu = null;
    private GridView fragment_gridview;
    /**
     * Set to "1" or "2" from the company type level and forwarded to OfficeActivity; a level in
     * neither group leaves them at their previous value, which is null on first use.
     */
    String IsAdd, IsRole;
    List<Map<String, Object>> mData;
    private Cfs119Class app;
    /**
     * names and drawables are read by the same index, so they must keep equal length and order;
     * the index is also the grid position switched on in initView.
     */
    String[] names = {"移动办公", "签到记录", "远程控制", "现场取证", "设施管理","上下班签到"};
    int[] drawables = {R.drawable.mobile_office, R.drawable.home_ewm_xjqd, R.drawable.control, R.drawable.set_qz,
            R.drawable.wait_yan,R.drawable.shangxiabanqiandao};

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * 创建View时的回调方法
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is reused when the fragment's view is recreated, but initNew and
        // initView still run each time, rebuilding mData and reattaching the adapter.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_setting, null);
        }
        initNew();
        initView();
        return rootView;
    }

    private void initNew() {
        app = Cfs119Class.getInstance();
        mData = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("drawable", drawables[i]);
            map.put("name", names[i]);
            mData.add(map);
        }
        // equals is called on the level itself, so it must be non-null here.
        String level = app.getCi_companyTypeLevel();
        if(level.equals("总队") || level.equals("运维单位") || level.equals("维保公司")){
            IsAdd = "1";
            IsRole = "1";
        }else if(level.equals("支队") || level.equals("防火监督") || level.equals("私营企业")){
            IsAdd = "2";
            IsRole = "2";
        }

        // The map is changed in place inside mData, so the grid shows the maintenance sign-in
        // label and icon at position 2 instead of remote control.
        if(!level.equals("私营企业")){
            Map<String, Object> map = mData.get(2);
            map.put("drawable", R.drawable.weibaoqiandao);
            map.put("name", "维保签到");
        }
    }

    private void initView() {
        tv_show_menu = rootView.findViewById(R.id.tv_oa_show_menu);
        tv_show_menu.setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tv_show_menu.setOnClickListener(this);
        txtfiretitle=rootView.findViewById(R.id.txtfiretitle);
        txtfiretitle.setText("移动办公");
        tx_share_1 = rootView.findViewById(R.id.tx_share_1);
        tx_share_1.setVisibility(View.GONE);
        fragment_gridview = rootView.findViewById(R.id.fragment_gridview);
        FragmentGridAdapter fragmentGridAdapter = new FragmentGridAdapter(getActivity());
        fragmentGridAdapter.setmData(mData);
        fragment_gridview.setAdapter(fragmentGridAdapter);
        // position indexes mData, so each case number must match the entry order built in initNew.
        fragment_gridview.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            switch (position) {
                case 0:
                    intent.putExtra("IsAdd", IsAdd);
                    intent.putExtra("IsRole", IsRole);
                    intent.setClass(activity, OfficeActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                    // User level "01" or the private-enterprise company type gets the sign-in
                    // history screen; everyone else gets the patrol history screen.
                    if ("01".equals(app.getUi_userLevel())||"私营企业".equals(app.getCi_companyTypeLevel())) {
                        intent.setClass(activity, SignHistoryActivity.class);
                        startActivity(intent);
                    } else {
                        intent.setClass(activity, Activity_patrol_history.class);
                        startActivity(intent);
                    }
                    break;
                case 2://维保签到
                    // Mirrors the relabel in initNew: non-private companies see maintenance
                    // sign-in and open XjqdActivity, while private ones keep remote control and
                    // open TelecontrolActivity.
                    if(!app.getCi_companyTypeLevel().equals("私营企业")){
                        intent.putExtra("ModeStr", "维保签到");
                        intent.setClass(activity, XjqdActivity.class);
                        startActivity(intent);
                    }else{
                        startActivity(new Intent(getActivity(),TelecontrolActivity.class));
                    }
                    break;
                case 3:
                    intent.setClass(activity, SceneEvidenceActivity.class);
                    startActivity(intent);
                    break;

                case 4:
                    intent.setClass(activity, InspectActivity.class);
                    startActivity(intent);
                    break;
                case 5:
                    intent.putExtra("ModeStr", "上下班签到");
                    intent.setClass(activity, SigninActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
            // Runs after every tap, including positions that start nothing, so the slide-in
            // animation is always requested.
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_oa_show_menu:
                // Closing the host activity is this fragment's back action, paired with the
                // reverse slide animation.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
