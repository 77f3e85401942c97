/*
 * Presents a grid menu of three fire-safety entries and, on load, forwards any pending NFC tag
 * value saved under the key "nfc" to NfcActivity. initNew pairs names and icons into mData for the
 * grid adapter, initData consumes the stored value, and initView wires the header back button and
 * the grid clicks. Grid positions map back to labels through names, so its order must match mData.
 */
package com.torvato.show.rfid;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.show.rfid.activity.FacilitiesActivity;
import com.torvato.show.rfid.activity.NfcActivity;
import com.torvato.show.rfid.adapter.FacilitiesAdapter;
import com.torvato.show.rfid.entity.RfidInfo;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class Facilities_fragment extends MyBaseFragment  {

    GridView gv_facilities;
    List<TextView> tvlist;
    private RfidInfo.UserBean user;
    private Cfs119Class app;
    /**
     * names and icons are parallel arrays: index i of each forms one grid cell, and the loop in
     * initNew runs over names.length.
     */
    private String[] names = new String[]{"消防巡检", "消防设施", "巡检记录"};
    private int[] icons = new int[]{R.drawable.xuncha_nfc, R.drawable.sheshi_nef, R.drawable.xunjianjilu_nef};
    private List<Map<String,Object>> mData = new ArrayList<>();

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        for(int i = 0;i < names.length;i++){
            Map<String,Object> map = new HashMap<>();
            map.put("name",names[i]);
            map.put("icon",icons[i]);
            mData.add(map);
        }

    }

    @Override
    protected int getlayoutId() {
        return R.layout.facilities_fragment;
    }

    @Override
    protected void initData() {
        // There are three cases: a value starting with "string" is passed on raw, any other
        // non-empty value is parsed as JSON into a UserBean, and null or empty does nothing. The
        // key is removed before launching, so a later initData call does not open NfcActivity
        // twice.
        String s = ShareData.getShareStringData("nfc");
        if(s != null && !"".equals(s) && s.startsWith("string")){
            ShareData.remove("nfc");
            startActivity(new Intent(getActivity(),NfcActivity.class).putExtra("string",s));
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        }else if(s != null && !"".equals(s)){
            try {
                user = new Gson().fromJson(s, RfidInfo.UserBean.class);
                // If parsing yields null, nothing launches and the stored value stays in place.
                if (user != null) {
                    ShareData.remove("nfc");
                    startActivity(new Intent(getActivity(), NfcActivity.class).putExtra("nfc", user));
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                ComApplicaUtil.show("NFC标签数据无效");
                ShareData.remove("nfc");
            }
        }

    }

    @Override
    protected void initView() {
        // Header slots follow the binding order: 0 becomes the back button, 1 is the title and 2
        // is hidden.
        tvlist.get(1).setText("消防设施");
        tvlist.get(2).setVisibility(View.GONE);
        tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        // debounce emits only after 500 ms with no further click, so a burst of taps finishes the
        // activity once. It delivers off the main thread, which is why observeOn comes before the
        // activity is finished.
        untilDestroyView(RxView.clicks(tvlist.get(0))
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
                }));
        gv_facilities.setAdapter(new FacilitiesAdapter(getActivity(),mData));
        gv_facilities.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes names in the same order as mData, so the label picks the
            // target. The inspection entry opens NfcActivity with no extras.
            String type = names[position];
            Intent intent = new Intent();
            switch (type) {
                case "消防设施":
                    intent.setClass(getActivity(), FacilitiesActivity.class);
                    intent.putExtra("type","消防设施");
                    break;
                case "消防巡检":
                    intent.setClass(getActivity(), NfcActivity.class);
                    break;
                case "巡检记录":
                    intent.setClass(getActivity(), FacilitiesActivity.class);
                    intent.putExtra("type","巡检记录");
                    break;
            }
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
    }

}
