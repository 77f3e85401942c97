/*
 * Full-screen image viewer that takes its image source from the launching intent and closes on a
 * tap. When a node is passed, the file is also shown in the FctImageView.
 */
package com.torvato.office.item.sign;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torvato.datahandling.analyse.nodeinfo;
import com.torvato.jiance.fct.FctImageView;
import com.quavazo.main.R;

import java.io.File;

public class ImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor and setNavigationBarColor exist only from API 21 onwards, so older
        // devices keep their default bar colours.
        if (Build.VERSION.SDK_INT >= 21) {//21
            Window window = getWindow();
            //设置状态栏颜色
            window.setStatusBarColor(Color.BLACK);
            //设置导航栏颜色
            window.setNavigationBarColor(Color.BLACK);
        }
        setContentView(getLayoutId());
        String imageUrl = getIntent().getStringExtra("image");
        String filePath = getIntent().getStringExtra("file");
        nodeinfo node = (nodeinfo) getIntent().getSerializableExtra("node");
        ImageView iv_icon_fu = (ImageView) findViewById(R.id.iv_icon_full);
        FctImageView iv_fctimageview = (FctImageView) findViewById(R.id.iv_fctimageview);
        if (node != null) {
            // decodeFile returns null for a missing or unreadable path.
            Bitmap bm = BitmapFactory.decodeFile(filePath);
            iv_fctimageview.setmActivity(ImageActivity.this, node, "1");
            iv_fctimageview.setImageBitmap(bm);
        }
        // Source order: the image URL first, then the file path, then a Bitmap passed as a
        // parcelable extra.
        if (imageUrl != null) {
            Glide.with(this).load(imageUrl).into(iv_icon_fu);
        } else {
            if (filePath != null) {
                File file = new File(filePath);
                Glide.with(this).load(file).into(iv_icon_fu);
            } else {
                Bitmap bit = getIntent().getParcelableExtra("bitmap");
                iv_icon_fu.setImageBitmap(bit);
            }
        }
        iv_icon_fu.setOnClickListener(v -> finish());
    }

    protected int getLayoutId() {
        return R.layout.activity_image;
    }
}
