/*
 * Lets the user draw a signature, saves it as a JPEG and returns its absolute path to the caller
 * in the "file" extra with RESULT_OK. WbSignActivity reads that extra in onActivityResult. Leaving
 * by the back bar finishes without setting a result, so the caller receives RESULT_CANCELED and
 * ignores it. Write permission for external storage is checked while the screen is being set up,
 * and a refusal only produces a warning toast.
 */
package com.torvato.maintenance.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.main.entity.Cfs119Class;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.util.base.MyBaseActivity;
import com.util.showpic.PictureUtil;
import com.quavazo.main.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WbSignNaturePadActivity extends MyBaseActivity {

    /**
     * The view with id ll_back is bound to this field under the name ll_bck.
     */
    @BindView(R.id.ll_back)
    LinearLayout ll_bck;
    @BindView(R.id.pad_zy)
    SignaturePad mSignaturePad;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.btn_clear)
    Button btn_clear;

    @BindViews({R.id.tv_title, R.id.tv_title2})
    List<TextView> titles;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {"android.permission" +
            ".WRITE_EXTERNAL_STORAGE"};

    @Override
    protected void initNew() {

    }

    @Override
    protected int getLayoutId() {
        // The permission check runs whenever the base class asks for the layout id, before the
        // user can save.
        verifyStoragePermissions(this);
        return R.layout.activity_wb_sign_nature_pad;
    }

    @Override
    protected void initView() {
        // Index 0 is tv_title, the visible heading; the second title view is hidden.
        titles.get(0).setText("单位负责人签字");
        titles.get(1).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // No result is set here, so the caller sees RESULT_CANCELED.
        ll_bck.setOnClickListener((View v) -> {
            finish();
            overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
        });
        // All three callbacks are empty; saving checks isEmpty() directly instead.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
            }

            @Override
            public void onClear() {
            }
        });

        // Save the signature and return its file path to the caller
        btn_save.setOnClickListener((View v) -> {
            // An empty pad is rejected so the caller never receives a blank signature file.
            if (mSignaturePad.isEmpty()) {
                Toast.makeText(this, "Please sign before saving", Toast.LENGTH_SHORT).show();
                return;
            }
            Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();
            // The name is the user account followed by a 14-digit yyyyMMddHHmmss time and ".jpg".
            // Two saves by the same account within one second produce the same name.
            File file = PictureUtil.saveBitmapFile(signatureBitmap, Cfs119Class.getInstance().getUi_userAccount() + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())) + ".jpg");
            Intent intent = new Intent();
            // Key "file" is the name that WbSignActivity.onActivityResult reads.
            intent.putExtra("file", file.getAbsolutePath());
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

        btn_clear.setOnClickListener((View v) -> {
            mSignaturePad.clear();
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A refused or empty grant only shows a toast; saving stays available.
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Cannot write images to external storage", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Checks if the app has permission to write to device storage
     * <p>
     * If the app does not has permission then the user will be prompted to grant permissions
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Permission is requested only when it is not already granted; the answer arrives in
        // onRequestPermissionsResult with code 1.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }
}
