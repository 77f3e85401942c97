/*
 * Shows the user's name and phone, and wires the settings rows and the logout button. Rows are
 * reached by index into rllist, whose order follows the @BindViews id list, so reordering those
 * ids changes which handler each row gets. The unit row's target and visibility depend on the
 * company type level and user level read from the shared Cfs119Class instance.
 */
package com.cyvirix.main.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.datahandling.analyse.UpdateSoftware;
import com.torvato.login.NewLoginActivity;
import com.torvato.main.DetailsActivity;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.setting.item.MYUserInfoActivity;
import com.cyvirix.setting.activity.LocationConnectActivity;
import com.cyvirix.setting.activity.OperateUnitInfoActivity;
import com.cyvirix.setting.activity.PushConfigActivity;
import com.cyvirix.setting.activity.SystemConfigActivity;
import com.util.base.MyBaseFragment;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.util.List;

public class NewSettingFragment extends MyBaseFragment {

    @BindView(R.id.btn_quit)
    Button btn_quit;
    @BindView(R.id.tv_mode2)
    TextView tv_mode2;

    /**
     * Index 0 is tv_username and 1 is tv_tel, matching the order of the ids.
     */
    @BindViews({R.id.tv_username, R.id.tv_tel})
    List<TextView> tvlist;

    /**
     * Indices 0 to 4 are rl_info, rl_message, rl_unit_info, rl_about and rl_push, which is how the
     * handlers below pick their rows.
     */
    @BindViews({R.id.rl_info, R.id.rl_message, R.id.rl_unit_info, R.id.rl_about, R.id.rl_push})
    List<RelativeLayout> rllist;

    private Cfs119Class app=Cfs119Class.getInstance();
    @Override
    protected void initNew() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvlist.get(0).setText(app.getUi_userName());
        tvlist.get(1).setText(app.getUi_userMobile());
        btn_quit.setOnClickListener(v -> {
            new AlertDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("确定要退出当前账户吗？")
                    .setPositiveButton("退出", (dialogInterface, i) -> {
                        // Order here: the login screen is launched, the stored login flag is set
                        // to "否" and the XMPP and push keys removed, and only then is the hosting
                        // activity finished with a right-slide transition.
                        UpdateSoftware.interceptFlag = true;
                        Cfs119Class.exitApp_nomal();
                        Intent intent = new Intent(getActivity(), NewLoginActivity.class);
                        startActivity(intent);
                        ShareData.setShareStringData("cfs_islogin", "否");
                        ShareData.remove("XMPP_USERNAME");
                        ShareData.remove("XMPP_PASSWORD");
                        ShareData.remove("umPushClass");
                        getActivity().finish();
                        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    })
                    .setNegativeButton("取消", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    }).create().show();
        });

        //基本信息
        rllist.get(0).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(),MYUserInfoActivity.class));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        //消防通知
        rllist.get(1).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("clickstr","消防通知"));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        //单位连线,辖区管理
        rllist.get(2).setOnClickListener(v -> {
            // For levels other than 私营企业 and 支队 no activity starts, but the transition override
            // still runs. The visibility code below hides this row for those levels.
            if (app.getCi_companyTypeLevel().equals("私营企业")) {
                startActivity(new Intent(getActivity(), OperateUnitInfoActivity.class));
            }else if (app.getCi_companyTypeLevel().equals("支队")) {
                startActivity(new Intent(getActivity(), LocationConnectActivity.class));
            }
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        //关于
        rllist.get(3).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SystemConfigActivity.class));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        //推送配置
        rllist.get(4).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), PushConfigActivity.class));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        // Row 2 is shown for 私营企业. For 支队 it is shown and relabelled "辖区管理" unless the user level
        // is "01". Every other level hides it.
        if (app.getCi_companyTypeLevel().equals("私营企业")) {
            rllist.get(2).setVisibility(View.VISIBLE);
        }else if(app.getCi_companyTypeLevel().equals("支队")){
            if (!app.getUi_userLevel().equals("01")) {
                rllist.get(2).setVisibility(View.VISIBLE);
                tv_mode2.setText("辖区管理");
            }else{
                rllist.get(2).setVisibility(View.GONE);
            }
        }else {
            rllist.get(2).setVisibility(View.GONE);
        }
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_setting_new;
    }
}
