/*
 * Shows the monitoring entries the current user may open in a GridView and routes taps and pending
 * push notifications to the matching screen. initNew filters module codes against the
 * authority_monitor array and pads the list to a multiple of three. initView binds that list, so
 * it needs initNew to have run. Tapping the "智慧用电" entry hands off to another app through a view
 * intent, other entries open DetailsActivity, and a stored push flag can open DetailsActivity
 * straight away.
 */
package com.torvato.main.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;

import com.torvato.main.DetailsActivity;
import com.torvato.main.adapter.MainItemAdapter;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.main.util.ApkUpload;
import com.util.base.MyBaseFragment;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MonitorFragment extends MyBaseFragment {
    @BindView(R.id.gv_monitor)
    GridView gv_monitor;
    private List<String> names;
    private String clickstr;
    private Cfs119Class app = Cfs119Class.getInstance();

    @Override
    protected int getlayoutId() {
        return R.layout.monitor_fragment;
    }

    @Override
    protected void initNew() {
        String[] defauts;
        String moduleCode = Cfs119Class.getInstance().getUi_moduleCode();
        defauts = getResources().getStringArray(R.array.authority_monitor);
        String[] modules = moduleCode.split(";");
        names = new ArrayList<>();
        String name;
        if (modules.length>0){
            // Unlike the mine tab, the outer loop walks the authority array, so names come out in
            // the array's order rather than the module code's order.
            for (String aDefaut : defauts) {
                for (String module : modules) {
                    if (!module.contains(":")) {
                        continue;
                    }
                    name = module.substring(0, module.indexOf(":"));
                    if (name.equals(aDefaut)) {
                        names.add(name);
                    }
                }
            }
        }
        // 补足空白项，使条目数为3的倍数
        int num = 0;
        if (names.size() % 3 > 0) {
            // Same padding as the mine tab: 7 names give 7 % 3 = 1, so two blanks make 9.
            num = names.size() % 3 == 1 ? 2 : names.size() % 3 == 2 ? 1 : num;
        }
        for (int i = 0; i < num; i++) {
            names.add("空白");
        }
    }

    @Override
    protected void initData() {

    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        gv_monitor.setAdapter(new MainItemAdapter(getActivity(), names));
        gv_monitor.setOnItemClickListener((parent, view, position, id) -> {
            clickstr = names.get(position);
            if (!clickstr.equals("空白")) {
                if (clickstr.equals("智慧用电")) {
                    // The account and password travel as query parameters of a view intent that
                    // another installed app must handle.
                    Uri uri = Uri.parse("urlschemel://eleloadingactivity?" + "userAccount="+app.getUi_userAccount()+"&userPwd="+app.getUi_userPwd());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        getActivity();
                        startActivityForResult(intent,Activity.RESULT_OK);
                    } catch (Exception e) {
                        e.printStackTrace();
                        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());  //先得到构造器
                        builder.setTitle("提示"); //设置标题
                        builder.setMessage("需要下载CFS消防云APP软件,是否下载?"); //设置内容
                        builder.setPositiveButton("是", (dialog, which) -> {
                            dialog.dismiss();
                            ApkUpload apkUpload = new ApkUpload(getActivity(), "http://apps.vendor.example:10001/Interface/electric/cfs_electric.apk");
                            apkUpload.uploadApk();
                        });
                        builder.setNegativeButton("否", (dialog, which) -> dialog.dismiss());
                        builder.create().show();
                    }

                } else {
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("clickstr", clickstr);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }

            }
        });
        //推送接收
        String umPush = ShareData.getShareStringData("umPush");
        // A stored umPush other than "0" means a push arrived, and umPushClass names the entry it
        // targets.
        if (umPush != null && !umPush.equals("0")) {
            clickstr = ShareData.getShareStringData("umPushClass");
            if (clickstr.contains("监测") || clickstr.equals("真实火警") || clickstr.equals("视频查岗" )|| clickstr.equals("故障维修")) {
                Intent intent = new Intent(getActivity(), DetailsActivity.class);
                intent.putExtra("clickstr", clickstr);
                startActivity(intent);
                // The flag is cleared only when the class matched, so an unmatched push stays
                // pending and is checked again on the next initView.
                ShareData.remove("umPush");
            }
        }
    }


}
