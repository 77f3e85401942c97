/*
 * Builds the home screen's grid of module shortcuts and routes taps on them. initNew keeps each
 * entry of the authority_home resource array whose name appears as the prefix before ':' in the
 * ';'-separated module code of the shared Cfs119Class instance, adds the fire-equipment entry for
 * one account, and pads the list with filler entries to a multiple of three. initView hands that
 * same names list to MainItemAdapter, so it relies on initNew having filled it first. Taps open an
 * external app by URL scheme, FireEquipActivity or DetailsActivity, and a stored NFC value opens
 * DetailsActivity straight away.
 */
package com.torvato.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;

import butterknife.BindView;

import com.torvato.FireEquip.FireEquipActivity;
import com.torvato.main.adapter.MainItemAdapter;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.main.util.ApkUpload;
import com.util.base.MyBaseFragment;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends MyBaseFragment {

    /**
     * Labels shown in the grid, in display order; a grid position indexes straight into this list,
     * including filler entries.
     */
    private List<String> names;
    private String clickstr;
    @BindView(R.id.gv_main)
    GridView gv_main;

    @Override
    protected int getlayoutId() {
        return R.layout.main_fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {
        Cfs119Class classs = com.torvato.main.entity.Cfs119Class.getInstance();
        //权限
        String modules = classs.getUi_moduleCode();
        //权限项
        String[] homes = getResources().getStringArray(R.array.authority_home);

        String[] str = modules.split(";");
        names = new ArrayList<>();
        if (str.length > 0) {
            // The outer loop over homes makes the grid follow the resource array's order, not the
            // module code's: homes [A, B] with modules "B:1;A:1" gives [A, B]. A name listed twice
            // in the module code is added twice.
            for (String h : homes) {
                for (String s : str) {
                    // Pairs without ':' have no name prefix and are skipped rather than matched
                    // whole.
                    if (!s.contains(":")) {
                        continue;
                    }
                    String ss = s.substring(0, s.indexOf(":"));
                    if (ss.equals(h)) {
                        names.add(ss);
                    }
                }
            }
        }
        //该账号主界面多了个消防装备入口
        if (classs.getUi_userAccount().equals("demo_user_a")) {
            names.add("消防装备");
        }
        //补充至3的倍数
        int add = 0;
        // Pads to full rows of three: 7 names leave remainder 1, so 2 fillers make 9; remainder 2
        // adds 1 filler; remainder 0 adds none.
        if (names.size() % 3 > 0) {
            if (names.size() % 3 == 1) {
                add = 2;
            } else if (names.size() % 3 == 2) {
                add = 1;
            }
        } else {
            add = 0;
        }
        for (int i = 0; i < add; i++) {
            names.add("空白");
        }

    }

    @Override
    protected void initView() {
        //初始化gridview
        MainItemAdapter adapter = new MainItemAdapter(getActivity(), names);
        gv_main.setAdapter(adapter);
        //item点击事件
        gv_main.setOnItemClickListener((parent, view1, position, id) -> {
            clickstr = names.get(position);
            // Filler cells are shown empty, so taps on them do nothing.
            if (!clickstr.equals("空白")) {
                if (clickstr.equals("CFS消防云")) {
                    // Launches the companion app through its custom URL scheme, passing account
                    // and password as query parameters.
                    String scheme = "urlschemel://eleloadingactivity?userAccount="+ "demo_user_b" +"&userPwd="+ "PASSWORD_PLACEHOLDER";
                    Uri uri = Uri.parse(scheme);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        getActivity();
                        startActivityForResult(it, Activity.RESULT_OK);//it这个intent是启动目标APP的intent
                    } catch (Exception e) {
                        e.printStackTrace();
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("提示");
                        builder.setMessage("需要下载CFS消防云APP软件,是否下载?");
                        builder.setPositiveButton("是", (dialog, which) -> {
                            dialog.dismiss();
                            ApkUpload apkUpload = new ApkUpload(getActivity(),"http://downloads.example:10001/Interface/electric/electric.apk");
                            apkUpload.uploadApk();
                        });
                        builder.setNegativeButton("否", (dialog, which) -> dialog.dismiss());
                        builder.create().show();
                    }

                } else if(clickstr.equals("消防装备")) {
                    Intent intent = new Intent(getActivity(), FireEquipActivity.class);
                    intent.putExtra("clickstr", clickstr);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    // Every other real label opens DetailsActivity, which learns what to show from
                    // the clickstr extra.
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("clickstr", clickstr);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });

        //NFC
        String nfc = ShareData.getShareStringData("nfc");
        // A stored NFC value skips the grid: its first comma-separated field picks the screen, so
        // a 14-character field opens patrol and any other length opens facilities.
        if (nfc != null && !"".equals(nfc)) {
            Intent intent = new Intent(getActivity(), DetailsActivity.class);
            String s = nfc.split(",")[0];
            //14位标签进入消防巡查,其他进入消防设施
            if (s.length() == 14) {
                intent.putExtra("clickstr", "消防巡查");
            } else {
                intent.putExtra("clickstr", "消防设施");
            }
            startActivity(intent);
            //效果
            getActivity().overridePendingTransition(
                    R.anim.push_left_in, R.anim.push_left_out);
        }

    }

}
