package com.torvato.setting.main;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvato.setting.item.AboutAppActivity;
import com.torvato.setting.item.MYUserInfoActivity;
import com.torvato.setting.item.NewPwdActivity;
import com.torvato.setting.item.PersonCamerActivity;
import com.torvato.setting.item.SceneEvidenceActivity;
import com.torvato.setting.item.SigninActivity;
import com.torvato.setting.item.UserInfoActivity;
import com.torvato.setting.item.liuyan.MessageBord_mainActivity;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import butterknife.BindView;

/**
 * 个人设置：各设置项的入口
 */
public class Fragement_setting extends MyBaseFragment {
    @BindView(R.id.tv_oa_show_menu)
    TextView tv_oa_show_menu;
    @BindView(R.id.txtfiretitle)
    TextView txtfiretitle;
    @BindView(R.id.lv_setting)
    ListView lv_setting;

    private String[] names = {"个人资料", "参数设置", "修改密码", "签到", "现场取证", "我的相册", "留言板", "关于"};
    private Class<?>[] pages = {MYUserInfoActivity.class, UserInfoActivity.class, NewPwdActivity.class, SigninActivity.class,
            SceneEvidenceActivity.class, PersonCamerActivity.class, MessageBord_mainActivity.class, AboutAppActivity.class};

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initNew() {

    }

    @Override
    protected void initView() {
        txtfiretitle.setText("个人设置");
        tv_oa_show_menu.setOnClickListener(v -> {
            getActivity().finish();
            getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        lv_setting.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_setting, R.id.tv_setting_name, names));
        lv_setting.setOnItemClickListener((parent, view, position, id) -> {
            startActivity(new Intent(getActivity(), pages[position]));
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }

    @Override
    protected void initData() {

    }
}
