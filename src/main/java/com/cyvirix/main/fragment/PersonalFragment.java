/*
 * Shows the signed-in user's profile and links to the settings screens. initNew creates the
 * presenter, and initView shows the cached user name and wires each row and the logout button.
 * initData asks the presenter to load, and the presenter answers through showData, which fills the
 * text fields and the avatar. Coming back from the profile-editing screen calls onActivityResult,
 * which asks the presenter to load again.
 */
package com.cyvirix.main.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvato.datahandling.analyse.UpdateSoftware;
import com.torvato.login.NewLoginActivity;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.setting.activity.ChangePwdActivity;
import com.cyvirix.setting.activity.PersonalInfoActivity;
import com.cyvirix.setting.activity.PushConfigActivity;
import com.cyvirix.setting.activity.ShareAppActivity;
import com.cyvirix.setting.activity.UnitInfoactivity;
import com.cyvirix.setting.entity.UserInfo;
import com.cyvirix.setting.presenter.GetUserInfoPresenter;
import com.cyvirix.setting.view.IGetUserInfoView;
import com.util.base.MyBaseFragment;
import com.util.sp.ShareData;
import com.quavazo.main.R;

public class PersonalFragment extends MyBaseFragment implements IGetUserInfoView {

    ImageView iv_head;
    TextView tv_name, tv_level, tv_mobile, tv_email, tv_address;
    ConstraintLayout cl_unit, cl_push, cl_password, cl_share, cl_userinfo;
    Button btn_quit;

    /**
     * Shared singleton that supplies the cached user name, the server address used for avatar URLs
     * and the company type.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    private GetUserInfoPresenter presenter;

    @Override
    protected void initNew() {
        presenter = new GetUserInfoPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        // Shows the cached name right away, before the presenter's answer replaces it in showData.
        tv_name.setText(app.getUi_userName());//用户名
        // Asks for confirmation first. On confirm, it sets the update flag, exits, opens the login
        // screen, marks the stored login state as logged out, removes the stored XMPP credentials
        // and push class, and finishes the host activity.
        btn_quit.setOnClickListener(v -> new AlertDialog.Builder(getActivity())
                .setMessage("确定要退出当前账户吗?")
                .setPositiveButton("退出", (dialogInterface, i) -> {
                    UpdateSoftware.interceptFlag = true;
                    Cfs119Class.exitApp_nomal();
                    startActivity(new Intent(getActivity(), NewLoginActivity.class));
                    ShareData.setShareStringData("cfs_islogin", "否");
                    ShareData.remove("XMPP_USERNAME");
                    ShareData.remove("XMPP_PASSWORD");
                    ShareData.remove("umPushClass");
                    getActivity().finish();
                }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).create().show());
        cl_share.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ShareAppActivity.class));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        cl_password.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), ChangePwdActivity.class));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        cl_push.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), PushConfigActivity.class));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        cl_userinfo.setOnClickListener(v -> {
            // Started for a result so that onActivityResult runs on return and the fields are
            // reloaded.
            startActivityForResult(new Intent(getActivity(), PersonalInfoActivity.class), 1);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
        cl_unit.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), UnitInfoactivity.class));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    public void showData(UserInfo userInfo) {
        tv_name.setText(userInfo.getUserName());//用户名
        tv_address.setText(userInfo.getUserAddress());//地址
        tv_email.setText(userInfo.getUserEmail());//邮箱
        tv_level.setText(userInfo.getLevel());//用户级别
        tv_mobile.setText(userInfo.getUserMobile());//手机号码

        if (userInfo.getUserPhoto() != null && !"".equals(userInfo.getUserPhoto())) {
            //加载头像
            String userPhoto = "http://" + app.getComm_ip() + userInfo.getUserPhoto();
            Glide.with(this)
                    .load(userPhoto)
                    .apply(new RequestOptions().error(R.drawable.wbwd_head_portrait))//加载失败显示默认图片
                    .into(iv_head);
        } else if (app.getCi_companyTypeLevel().equals("维保公司")) {
            //头像地址为空时按单位类型显示默认头像
            iv_head.setImageResource(R.drawable.wb_person_logo);
        } else {
            iv_head.setImageResource(R.drawable.wbwd_head_portrait);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any return, without checking the request or result code.
        presenter.showData();
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_personal;
    }
}
