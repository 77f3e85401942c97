/*
 * Reads the G_Pic under the "pic" argument in initNew, then in initView turns it into an http URL
 * that Glide loads into iv_pic.
 */
package com.torvato.census.fragment;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torvato.census.entity.G_Pic;
import com.torvato.main.entity.Cfs119Class;
import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import butterknife.BindView;

public class PicFragment extends MyBaseFragment {

    @BindView(R.id.iv_pic)
    ImageView iv_pic;

    private Cfs119Class app = Cfs119Class.getInstance();
    private G_Pic pic;


    @Override
    protected void initNew() {
        pic = (G_Pic) getArguments().getSerializable("pic");
    }

    @Override
    protected void initView() {
        String picPath = pic.getPicfilename().replace("\\", "/");
        String url = "http://" + app.getComm_ip() + picPath;
        Glide.with(this).load(url).into(iv_pic);
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_pic;
    }

    @Override
    protected void initData() {

    }
}
