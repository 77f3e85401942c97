/*
 * Builds a grid of the modules granted to the current user and routes taps to the matching screen.
 * initNew runs first: it fills names from the user's module code string, filtered and ordered by
 * the authority string array, then pads the list. initView hands names to the grid adapter, so
 * names must be complete by then. initView also opens DetailsActivity at once when a stored "nfc"
 * value is present.
 */
package com.cyvirix.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;

import butterknife.BindView;

import com.torvato.main.DetailsActivity;
import com.torvato.main.adapter.MainItemAdapter;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.main.util.ApkUpload;
import com.util.base.MyBaseFragment;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class NewOtherFragment extends MyBaseFragment {

    @BindView(R.id.gv_main)
    GridView gv_main;

    private List<String> names = new ArrayList<>();
    private String clickstr;

    @Override
    protected void initNew() {
        //界面图片初始化
        String authority = Cfs119Class.getInstance().getUi_moduleCode();
        String[] str = getResources().getStringArray(R.array.authority);
        // Each ';'-separated entry is read as "name:rest". Only the text before the first colon is
        // compared, and entries without a colon are skipped.
        String[] power = authority.split(";");
        names = new ArrayList<>();
        if (power.length > 0) {
            // The outer loop over the resource array fixes the order. With authority "A:1;B:2;C"
            // and array {B, A, D}, names becomes [B, A]: C has no colon and D is not granted. A
            // name listed twice in authority is added twice.
            for (String aStr : str) {
                for (String aPower : power) {
                    int colon = aPower.indexOf(":");
                    if (colon < 0) {
                        continue;
                    }
                    String power1 = aPower.substring(0, colon);
                    if (power1.equals(aStr)) {
                        names.add(power1);
                    }
                }
            }
        }

        // Pads the list to a multiple of three with "空白": 2 entries gain 1, 4 gain 2, and 6 gain
        // none.
        int needAdd = 0;
        if (names.size() % 3 > 0) {
            if (names.size() % 3 == 1) {
                needAdd = 2;
            } else if (names.size() % 3 == 2) {
                needAdd = 1;
            }
        }
        for (int i = 0; i < needAdd; i++) {
            names.add("空白");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        gv_main.setAdapter(new MainItemAdapter(getActivity(), names));
        gv_main.setOnItemClickListener((parent, view, position, id) -> {
            clickstr = names.get(position);

            // Padding cells do nothing when tapped. "CFS消防云" leaves the app through a VIEW intent,
            // and every other entry opens DetailsActivity keyed by its name.
            if (!clickstr.equals("空白")) {
                if (!clickstr.equals("CFS消防云")) {
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("clickstr", clickstr);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    Uri uri = Uri.parse("urlschemel://eleloadingactivity?userAccount=ACCOUNT_PLACEHOLDER&userPwd=PASSWORD_PLACEHOLDER");
                    Intent elect = new Intent("android.intent.action.VIEW", uri);
                    elect.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // If launching throws, for example when no installed app handles the intent's
                    // scheme, the catch shows a dialog offering a download through ApkUpload.
                    try {
                        startActivityForResult(elect, Activity.RESULT_OK);
                    } catch (Exception e) {
                        e.printStackTrace();
                        //跳转Elect失败,提醒下载
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("提示");
                        builder.setMessage("需要下载CFS消防云APP软件,是否下载?");
                        builder.setPositiveButton("是", (dialog, which) -> {
                            dialog.dismiss();
                            //下载Elect
                            ApkUpload apk = new ApkUpload(getActivity(), "http://apps.example:10001/Interface/electric/cfs_electric.apk");
                            apk.uploadApk();
                        });
                        builder.setNegativeButton("否", (dialog, which) -> dialog.dismiss());
                        builder.create().show();
                    }
                }
            }
        });
        String nfc = ShareData.getShareStringData("nfc");
        if (!(nfc == null || "".equals(nfc))) {
            Intent intent = new Intent(getActivity(), DetailsActivity.class);
            // Only the first comma-separated part is checked: exactly 14 characters opens 消防巡查,
            // and any other length opens 消防设施.
            String[] split = nfc.split(",");
            if (split[0].length() == 14) {
                intent.putExtra("clickstr", "消防巡查");
            } else {
                intent.putExtra("clickstr", "消防设施");
            }
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_other_new;
    }
}
