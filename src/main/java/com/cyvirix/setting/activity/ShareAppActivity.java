/*
 * Shows the installed version name, draws a 350 by 350 QR code for a download address, and shares
 * that code as an image. The code bitmap is built once in initView and kept in create2dCode for
 * the share button.
 */
package com.cyvirix.setting.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.encoding.EncodingHandler;
import com.util.base.MaintenanceBaseActivity;
import com.quavazo.main.R;

public class ShareAppActivity extends MaintenanceBaseActivity {
  TextView tv_version;
  ImageView iv_code;
  Toolbar toolbar;
  Button btn_share;

  private String versionName;
  private Bitmap create2dCode;

  @Override
  protected void initNew() {

  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView() {
    // The app's own package is looked up with flags 0, which is enough to read versionName.
    PackageManager pm = getPackageManager();
    try {
      PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
      versionName = info.versionName;
      tv_version.setText("CFS掌控消防" + " - " + versionName);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      tv_version.setText("未获取到版本号");
    }
    // The QR bitmap is built with a logo bitmap decoded from resources, and a null result leaves
    // the image view empty.
    create2dCode = EncodingHandler.createQRCode("http://203.0.113.10:10001/Interface/upload/cfsSmartSoft.apk", 350, 350,
        BitmapFactory.decodeResource(getResources(), R.drawable.defoult_logo));
    if (create2dCode != null)
      iv_code.setImageBitmap(create2dCode);
    toolbar.setNavigationIcon(R.drawable.back);
    toolbar.setTitle("分享APP");
    toolbar.setNavigationOnClickListener(v -> {
      ShareAppActivity.this.finish();
      ShareAppActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    });
  }

  @Override
  protected void initListener() {
    btn_share.setOnClickListener(v -> {
      // imgPath stays null when there is no bitmap or when the MediaStore insert throws a
      // RuntimeException, and the click then ends without sharing.
      String imgPath = null;
      if (create2dCode != null) {
        try {
          // Each click saves the bitmap as a new gallery image, and the returned content URI
          // string is what gets shared.
          imgPath = MediaStore.Images.Media.insertImage(getContentResolver(), create2dCode, null,null);
        } catch (RuntimeException e) {
          e.printStackTrace();
        }
      }
      if (imgPath == null)
        return;
      Uri imgUri = Uri.parse(imgPath);
      Intent shareIntent = new Intent();
      // A chooser lets the user pick any app that accepts an image stream.
      shareIntent.setAction(Intent.ACTION_SEND);
      shareIntent.setType("image/*");
      shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
      startActivity(Intent.createChooser(shareIntent, "分享"));
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_share_app;
  }
}
