/*
 * Shows the about screen with the current version, update status, a QR code of the download link,
 * the cache size and a support number. It also offers actions to share, dial, update, clear the
 * cache, view update notes or log out. The base class drives setup through initNew, initView,
 * initListener and initData. initData starts getDataTask, which fetches the latest release from
 * the common service, keeps the first entry in softwareClass and builds ShareStr from it. The
 * share, update and update-record actions read those fields and show a fallback message until the
 * task has filled them. logo_res, picked in initView, is read when the task draws the QR code.
 */
package com.torvato.setting.item;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvato.datahandling.analyse.UpdateSoftware;
import com.torvato.datahandling.analyse.analyseCommonXml;
import com.torvato.datahandling.request.method.service_common;
import com.torvato.db.DBHelper;
import com.torvato.login.NewLoginActivity;
import com.torvato.main.entity.Cfs119Class;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.util.AdStrUtil;
import com.util.ComApplicaUtil;
import com.util.CommonUtil;
import com.util.app_update.VersionCompare;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.picdown.QRcode;
import com.util.share.ShareUtil;
import com.util.sp.ShareData;
import com.util.staticclass.CommonConstant;
import com.quavazo.main.R;
import com.quavazo.struct.updateSoftwareClass;

import java.io.File;
import java.util.List;

public class AboutAppActivity extends MyBaseActivity implements View.OnClickListener{
    TextView txt_back;
    LinearLayout clean_app;
    LinearLayout rl_record;

    LinearLayout rl_tel;
    LinearLayout       share_app;
    TextView txtfiretitle;
    Cfs119Class app;
    Button         exit_app;
    ImageView      image_code;
    TextView       txt_code;
    /**
     * Stays empty until getDataTask finds a release, and the share action refuses to share while
     * it is empty.
     */
    private String ShareStr = "";
    String versionName = "";

    LinearLayout       update_app;
    updateSoftwareClass softwareClass;
    TextView txt_bbh;
    TextView txt_tel;
    TextView txt_clean2;
    TextView txt_record2;
    private dialogUtil2 dialogUtil2;

    private UpdateSoftware updateSW;
    /**
     * Release entries parsed from the service reply; only the first one is used.
     */
    private List<updateSoftwareClass> Luscs;

    /**
     * Drawable drawn into the QR code once getDataTask has a download link.
     */
    private int logo_res;

    @Override
    protected void initNew() {
        this.app = Cfs119Class.getInstance();
        this.app.addActivity(this);
        this.dialogUtil2 = new dialogUtil2(this);

    }

    @Override
    protected void initView() {
        txt_bbh = (TextView) this.findViewById(R.id.txt_bbh);
        txt_tel = (TextView)findViewById(R.id.txt_tel);
        txtfiretitle=(TextView)findViewById(R.id.txtfiretitle);
        txt_code=(TextView)findViewById(R.id.txt_code);
        txtfiretitle.setText("关于app");
        txt_back = (TextView) findViewById(R.id.txt_back);
        exit_app = (Button)findViewById(R.id.exit_app);
        update_app=(LinearLayout)findViewById(R.id.update_app);
        rl_tel = (LinearLayout)findViewById(R.id.rl_tel);
        share_app = (LinearLayout)findViewById(R.id.share_app);
        clean_app = (LinearLayout)findViewById(R.id.clean_app);
        rl_record=(LinearLayout)findViewById(R.id.rl_record);
        image_code=(ImageView) this.findViewById(R.id.image_code);
        txt_clean2 = (TextView)findViewById(R.id.txt_clean2);
        txt_record2 = (TextView)findViewById(R.id.txt_record2);


        // The organisation code selects both the logo embedded in the QR code and the support
        // number on the dial row.
        if(app.getCi_companyOrgCode().equals("440183")){
            logo_res = R.drawable.logo_zhongyunzhian;
            txt_tel.setText("000-00000000/000-00000001");
        }else{
            logo_res = R.drawable.defoult_logo;
            txt_tel.setText("400-000-0000");
        }

    }

    @Override
    protected void initListener() {
        txt_tel.setOnClickListener(this);
        txt_back.setOnClickListener(this);
        exit_app.setOnClickListener(this);
        update_app.setOnClickListener(this);
        rl_tel.setOnClickListener(this);
        share_app.setOnClickListener(this);
        clean_app.setOnClickListener(this);
        rl_record.setOnClickListener(this);

    }

    @Override
    protected void initData() {

        // Starts the background fetch; the cache size and version fields below are filled at once,
        // while it runs.
        getAppData();

        String cleanCache = getCleanCache();
        txt_clean2.setText("缓存大小:"+cleanCache);


        // A logo chosen from the server address shows here until getDataTask replaces it with the
        // generated QR code.
        image_code.setImageResource(CommonConstant.getLogo_4(app.getComm_ip()));

        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            txt_code.setText("当前版本号: " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            txt_bbh.setText("未获取到版本号");
        }
    }
    /**
     * 获取缓存值
     */
    private String getCleanCache() {
        // Size of the app's file folder, formatted as text by AdStrUtil.
        String cacheSize = ComApplicaUtil.ComFILE;
        String newSize = AdStrUtil.getSizeDesc(CommonUtil.getFolderSize(new File(cacheSize)));
        return newSize;
    }

    private void getAppData() {
        //初始化二维码工具
        QRcode.init(this);
        // Resets the flag that the logout action sets to true, so each visit to this screen starts
        // with it cleared.
        UpdateSoftware.interceptFlag = false;
        new getDataTask().execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txt_back:
                finish();
                break;
            case R.id.share_app:
                if (ShareStr.equals("")) {
                    ComApplicaUtil.show("分享内容为空，不能分享");
                } else {
                    ShareUtil.ShareToOthersApp(this, "分享：", "来自"+app.getUi_userAccount() + "的手机app账号给您的分享：\n" + ShareStr);
                }
                break;
            case R.id.update_app:
                updateApp();
                break;
            case R.id.rl_tel:
                // Only the first number of the label goes into the tel: URI, since the "440183"
                // case shows two numbers joined by "/".
                String tel = txt_tel.getText().toString().split("/")[0];

                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                startActivity(intent);
                break;
            case R.id.clean_app:
                /**
                 * 弹出清理对话框
                 */
                String s = getCleanCache();
                // The text "0B" counts as an empty cache, so the confirm dialog only appears when
                // some size is reported.
                if(!s.equals("0B")){
                    new AlertDialog.Builder(AboutAppActivity.this)
                            .setTitle("提示")
                            .setMessage("是否清理缓存?")
                            .setPositiveButton("确定",
                                    (dialog, which)->cleanCache())
                            .setNegativeButton("取消",
                                    (dialog, which)->dialog.dismiss()).create().show();
                }else{
                      ComApplicaUtil.show("无缓存");
                }

                break;
            case      R.id.exit_app:
                /**
                 * 弹出退出当前登录界面对话框
                 */
                new AlertDialog.Builder(AboutAppActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("确定要退出当前账户吗?")
                        .setPositiveButton("退出",
                                (dialog, which)->{
                                    // The flag is set before logging out; getAppData clears it
                                    // again on the next visit to this screen.
                                    UpdateSoftware.interceptFlag = true;
                                    Cfs119Class.exitApp_nomal();
                                    startActivity(new Intent(AboutAppActivity.this, NewLoginActivity.class));
                                    // Marks the user as logged out and removes the stored XMPP
                                    // credentials and push data before this screen closes.
                                    ShareData.setShareStringData("cfs_islogin", "否");
                                    ShareData.remove("XMPP_USERNAME");
                                    ShareData.remove("XMPP_PASSWORD");
                                    ShareData.remove("umPushClass");
                                    finish();
                                })
                        .setNegativeButton("取消",
                                (dialog, which)->dialog.dismiss()).create().show();
                break;

            case R.id.rl_record:
                // String concatenation turns a null date into "null", so only an empty date counts
                // as having no record here.
                if(softwareClass == null || "".equals(softwareClass.getUpdateDateTime() + "")){
                 ComApplicaUtil.show("暂无更新记录");
                }else{
                new AlertDialog.Builder(AboutAppActivity.this)
                        .setTitle("提示")
                        .setMessage(softwareClass.getUpdateDateTime() + "  更新如下：" + "\n" + " \n" + softwareClass.getUpdateHint())
                        .setNegativeButton("返回",
                                (dialog, which) -> dialog.dismiss()).create().show();
                }
                break;
        }
    }


    private void cleanCache() {
        dialogUtil2.show("正在清理缓存...");
        String path = ComApplicaUtil.ComFILE;
        // Deletes the folder's files and the app database before the size is checked again below.
        CommonUtil.deleteFolderFile(path,true);
        DBHelper.delete(this);
        // Glide's disk cache must be cleared off the main thread, while clearMemory must run on
        // it, hence the split.
        new Thread(() -> Glide.get(getApplicationContext()).clearDiskCache()).start();
        Glide.get(getApplicationContext()).clearMemory();
        String s= getCleanCache();
        // When the recheck reads "0B", the label resets and the dialog closes after a one-second
        // delay.
        if(s.equals("0B")){
            new Handler().postDelayed( () -> {
                ComApplicaUtil.show("清理已经完成");
                txt_clean2.setText("缓存大小：0B");
                dialogUtil2.dismiss();
            }, 1000);

        }
    }


    /**
     * Fetches the newest release info on a background thread and updates the labels and QR code on
     * the main thread.
     */
    public  class getDataTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            // Returns the raw XML reply, which onPostExecute parses.
            return new service_common(app.getComm_ip()).GetVersionByNew(app.getUi_userAccount(),app.getUi_userPwd());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialogUtil2.show("加载中...");
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            dialogUtil2.dismiss();
            analyseCommonXml xml = new analyseCommonXml();
            // A parse failure is only logged; Luscs then keeps its earlier value, which is null on
            // the first run.
            try {
                Luscs = xml.read_GetVersionByNew_XML(result);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // With no release, the labels and logo stay as set in initData, and the update and
            // record actions show their fallback messages.
            if (Luscs == null || Luscs.size() == 0) {
                return;
            } else {
                softwareClass = Luscs.get(0);
                // The download path and software name are joined with no separator; this text is
                // both the shared message and the QR content.
                ShareStr = Luscs.get(0).getDownloadPath() + softwareClass.getSoftwareName();
                Bitmap bitmapBg = BitmapFactory.decodeResource(AboutAppActivity.this.getResources(), logo_res);
                Bitmap bitmap = null;
                try {
                    // If encoding fails, bitmap stays null and the logo set in initData remains
                    // shown.
                    bitmap = QRcode.createCode(ShareStr, bitmapBg, BarcodeFormat.QR_CODE);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                if (bitmap != null)
                    image_code.setImageBitmap(bitmap);


                PackageManager packageManager = getPackageManager();
                try {
                    // The installed version is read again here, so the comparison does not rely on
                    // the lookup in initData.
                    PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                    versionName = packageInfo.versionName;

                    if (Luscs.size() > 0) {
                        String softVersion = softwareClass.getSoftwareVersion();
                        // Versions are compared component by component as numbers, so "1.10" is
                        // newer than "1.9".
                        if (VersionCompare.compare(versionName, softVersion) < 0) {
                            //发现新版本,提示用户更新
                            txt_bbh.setText("有新版本可更新");
                        } else {
                            txt_bbh.setText("当前已是最新版 ");
                        }
                    }
                    txt_code.setText("当前版本号: " + versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    txt_bbh.setText("未获取到版本号");
                }

                // Clears the update-record label once a release is known.
                txt_record2.setText("");
            }
        }
    }



    /**
     * Depends on getDataTask having filled Luscs and softwareClass. It uses the same version
     * comparison as the version label.
     */
    private void updateApp(){
        // softwareClass is set whenever Luscs is non-empty, since both come from the same task
        // result.
        if (Luscs != null && Luscs.size() > 0) {

            String softVersion = softwareClass.getSoftwareVersion();
            if (VersionCompare.compare(versionName, softVersion) < 0) {
                //发现新版本,提示用户更新
                UpdateSoftware.OtherPageFlag=true;
                // Only reached when the server version is newer; UpdateSoftware then runs its own
                // update check with the release kept in softwareClass.
                updateSW=new UpdateSoftware(this, softwareClass);
                updateSW.checkUpdateInfo();
            } else {
                ComApplicaUtil.show("当前是最新版本");
            }
        }else{
            ComApplicaUtil.show("未获取到当前版本号");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_app;
    }


}
