/*
 * Backs the app's "About" settings screen. It reads the installed version name, asks
 * UpdateSoftwarePresenter for the server's version and marks a newer one with a badge. Its rows
 * offer an optional update dialog, clearing local files, the database and Glide caches, a
 * push-notification switch, sharing a download link and logging out. The activity is also the
 * presenter's view. The presenter stores its list through setUpdateList and delivers the latest
 * entry through showUpdateDialog, which fills new_version for the update row.
 */
package com.cyvirix.setting.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvato.db.DBHelper;
import com.torvato.login.NewLoginActivity;
import com.torvato.login.presenter.UpdateSoftwarePresenter;
import com.torvato.login.view.IUpdateSoftwareView;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.main.util.ApkUpload;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.util.AdStrUtil;
import com.util.ComApplicaUtil;
import com.util.CommonUtil;
import com.util.app_update.BaseUpdateDialogFragment;
import com.util.app_update.SimpleUpdateFragment;
import com.util.app_update.VersionCompare;
import com.util.base.MyBaseActivity;
import com.util.picdown.QRcode;
import com.util.share.ShareUtil;
import com.util.sp.ShareData;
import com.quavazo.main.R;
import com.quavazo.struct.updateSoftwareClass;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SystemConfigActivity extends MyBaseActivity implements IUpdateSoftwareView {

    LinearLayout        ll_back;
    TextView            tv_title;
    RelativeLayout      rl_quit;
    RelativeLayout      rl_sys;
    TextView            tv_soft_version;
    RelativeLayout      rl_ys;
    RelativeLayout      rl_cache;
    RelativeLayout      rl_share;
    ImageView iv_code;
    TextView            tv_cache;
    /**
     * Installed version name, set in initNew. It stays "" if the package lookup fails.
     */
    private String old_version;//当前系统版本
    /**
     * Server version from the first entry passed to showUpdateDialog. It stays null until then,
     * and the update row ignores clicks while it is null.
     */
    private String new_version;//最新系统版本


    /**
     * Created in initNew. initData and the privacy "agree" button both use it to request the
     * server version list.
     */
    private UpdateSoftwarePresenter presenter;
    ImageView iv_new_version;
    TextView tv_version;
    TextView tv_download;
    Switch switch_push;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_config;
    }

    @Override
    protected void initNew() {
        presenter = new UpdateSoftwarePresenter(this);
        // Reset to "" before the lookup so later equals and compare calls never see null, even
        // when NameNotFoundException is caught.
        old_version = "";
        //获取当前版本号
        PackageManager packageManager = this.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);//第二个参数一般是 0
            old_version = packageInfo.versionName;//当前系统版本
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Each call starts a new version request. The privacy dialog's agree button calls it
        // again, so the request can run more than once per screen.
        presenter.update();
    }

    @Override
    protected void initView() {
        tv_title.setText("关于APP");
        // Reads old_version, so initNew must already have run for the real version to appear.
        tv_soft_version.setText("当前版本:" + old_version);
        String size = getCleanCache();
        tv_cache.setText("缓存大小:" + size);
        Bitmap logoBitmap;
        // The QR logo depends on the user's organisation code. One specific code gets its own
        // logo, and every other code gets the default one.
        if (Cfs119Class.getInstance().getCi_companyOrgCode().equals("440183")) {
            logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_zhongyunzhian);//该机构专用logo
        } else {
            logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.defoult_logo);//默认logo
        }
        try {
            // Encodes the fixed download address as a QR code with the chosen logo drawn in. If
            // encoding throws WriterException, create2dCode stays null and the check below leaves
            // iv_code unchanged.
            create2dCode = QRcode.createCode("http://203.0.113.10:10001/Interface/upload/cfsSmartSoft.apk", logoBitmap, BarcodeFormat.QR_CODE);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        if (create2dCode != null) {
            iv_code.setImageBitmap(create2dCode);
        }
        // Shows the saved push preference under key "push", treating a missing value as enabled.
        if (ShareData.getShareBooleanDefault("push", true)){
            switch_push.setChecked(true);
        }else {
            switch_push.setChecked(false);
        }
        rl_quit.setVisibility(View.VISIBLE);
    }

    /**
     * Holds the generated QR bitmap, or null if encoding failed.
     */
    private Bitmap create2dCode;

    @Override
    protected void initListener() {
        rl_ys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder= new AlertDialog.Builder(SystemConfigActivity.this);
                builder.setTitle("隐私政策");
                builder.setMessage("本应用尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。但本应用将以高度的勤勉、审慎义务对待这些信息。" +
                        "除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。本应用会不时更新本隐私权政策。 您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。" +
                        "本隐私权政策属于本应用服务使用协议不可分割的一部分。\n\n" +
                        "适用范围\n" +
                        "(a) 在您注册本应用帐号时，您根据本应用要求提供的个人注册信息；\n" +
                        "(b) 在您使用本应用网络服务，或访问本应用平台网页时，本应用自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据；\n" +
                        "© 本应用通过合法途径从商业伙伴处取得的用户个人数据。\n" +
                        "您了解并同意，以下信息不适用本隐私权政策：\n" +
                        "(a) 您在使用本应用平台提供的搜索服务时输入的关键字信息；\n" +
                        "(b) 本应用收集到的您在本应用发布的有关信息数据，包括但不限于参与活动、成交信息及评价详情；\n" +
                        "© 违反法律规定或违反本应用规则行为及本应用已对您采取的措施。\n" +
                        "信息使用\n" +
                        "(a)本应用不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先得到您的许可，或该第三方和本应用（含本应用关联公司）单独或共同为您提供服务，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些资料。\n" +
                        "(b) 本应用亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何本应用平台用户如从事上述活动，一经发现，本应用有权立即终止与该用户的服务协议。\n" +
                        "© 为服务用户的目的，本应用可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，或者与本应用合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。\n" +
                        "信息披露\n" +
                        "在如下情况下，本应用将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息：\n" +
                        "(a) 经您事先同意，向第三方披露；\n" +
                        "(b)为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；\n" +
                        "© 根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；\n" +
                        "(d) 如您出现违反中国有关法律、法规或者本应用服务协议或相关规则的情况，需要向第三方披露；\n" +
                        "(e) 如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；\n" +
                        "(f) 在本应用平台上创建的某一交易中，如交易任何一方履行或部分履行了交易义务并提出信息披露请求的，本应用有权决定向该用户提供其交易对方的联络方式等必要信息，以促成交易的完成或纠纷的解决。\n" +
                        "(g) 其它本应用根据法律、法规或者网站政策认为合适的披露。\n" +
                        "信息存储和交换\n" +
                        "本应用收集的有关您的信息和资料将保存在本应用及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或本应用收集信息和资料所在地的境外并在境外被访问、存储和展示。\n" +
                        "Cookie的使用\n" +
                        "(a) 在您未拒绝接受cookies的情况下，本应用会在您的计算机上设定或取用cookies ，以便您能登录或使用依赖于cookies的本应用平台服务或功能。本应用使用cookies可为您提供更加周到的个性化服务，包括推广服务。\n" +
                        "(b) 您有权选择接受或拒绝接受cookies。您可以通过修改浏览器设置的方式拒绝接受cookies。但如果您选择拒绝接受cookies，则您可能无法登录或使用依赖于cookies的本应用网络服务或功能。\n" +
                        "© 通过本应用所设cookies所取得的有关信息，将适用本政策。\n" +
                        "信息安全\n" +
                        "(a) 本应用帐号均有安全保护功能，请妥善保管您的用户名及密码信息。本应用将通过对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施，但同时也请您注意在信息网络上不存在“完善的安全措施”。\n" +
                        "(b) 在使用本应用网络服务进行网上交易时，您不可避免的要向交易对方或潜在的交易对\n" +

                        "7.本隐私政策的更改\n" +
                        "(a)如果决定更改隐私政策，我们会在本政策中、本公司网站中以及我们认为适当的位置发布这些更改，以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息。\n" +
                        "(b)本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。\n" +
                        "请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是本应用用户名及密码发生泄露，请您立即联络本应用客服，以便本应用采取相应措施。\n" +
                        "如您对本政策或其他相关事宜有疑问，请通过 http://www.example.example/与我们联系。您也可将您的问题发送至support@mail.example或寄到如下地址：\n" +
                        "地址：示例省示例市示例区示例路1号（收）\n" +
                        "邮编：000000\n");
                // Agreeing stores a per-user flag, keyed by the account name with "ys" appended,
                // and then requests the version list again.
                builder.setPositiveButton("同意", (dialog, which) -> {
                    ShareData.setShareBooleanData(Cfs119Class.getInstance().getUi_userAccount()+"ys",true);
                    initData();
                });
                // Declining closes the whole activity, not just the dialog.
                builder.setNegativeButton("取消", (dialog, which) -> {
                    finish();
                });
                builder.create().show();

            }
        });
        // The "push" preference is written only in onSuccess. If the push SDK reports failure, the
        // switch stays toggled but the saved value and the toast are unchanged.
        switch_push.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                PushAgent mPushAgent =  PushAgent.getInstance(getApplicationContext());
                mPushAgent.enable(new IUmengCallback() {

                    @Override
                    public void onSuccess() {
                        ShareData.setShareBooleanData("push",true);//保存推送开关
                        ComApplicaUtil.show("打开推送");
                    }

                    @Override
                    public void onFailure(String s, String s1) {

                    }
                });
            }else {
                PushAgent mPushAgent =  PushAgent.getInstance(getApplicationContext());
                mPushAgent.disable(new IUmengCallback() {

                    @Override
                    public void onSuccess() {
                        ShareData.setShareBooleanData("push",false);//保存推送开关
                        ComApplicaUtil.show("关闭推送");
                    }

                    @Override
                    public void onFailure(String s, String s1) {

                    }
                });
            }
        });
        rl_cache.setOnClickListener(v -> {
            // The dialog opens only when the label text is not exactly "0B". The label is compared
            // as a whole string.
            if (!tv_cache.getText().toString().equals("0B")) {
                new android.app.AlertDialog.Builder(this).setTitle("提示")
                        .setMessage("是否清理缓存?")
                        .setPositiveButton("确定", (dialog, whichButton) -> cleanCache())
                        .setNegativeButton("取消", (dialog, whichButton) -> dialog.dismiss()).create().show();
            }
        });
        rl_sys.setOnClickListener(v -> {
            //最新版本尚未获取到
            if (new_version == null) {
                return;
            }
            //当前版本号和服务器中的版本号进行比较
            if (!old_version.equals(new_version)) {
                if (VersionCompare.compare(old_version, new_version) < 0) {
                    SimpleUpdateFragment baseUpdateDialogFragment = new SimpleUpdateFragment();
                    Bundle bundle = new Bundle();
                    // Passes the VersionInfo as a Serializable under the key SimpleUpdateFragment
                    // reads, built as an optional update.
                    bundle.putSerializable(BaseUpdateDialogFragment.INTENT_KEY, initVersionData(10012));
                    baseUpdateDialogFragment.setArguments(bundle);
                    baseUpdateDialogFragment.show(getFragmentManager(), "tag");
                }
            }
        });
        rl_share.setOnClickListener(view -> {
            // The shared link is built from the server address stored in Cfs119Class at click
            // time, not from the fixed address used for the QR code.
            String imgstring = "http://"+ Cfs119Class.getInstance().getComm_ip()+"/Interface/upload/cfsSmartSoft.apk";
            ShareUtil.ShareToOthersApp(this,"分享：","来自"+
                    Cfs119Class.getInstance().getUi_userAccount()+"的手机app账号给您的分享：\n"+imgstring);
        });
        ll_back.setOnClickListener(view -> {
            finish();
            // Runs the slide-out animation after finish so the screen leaves to the right.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        tv_download.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("需要下载CFS小微调试工具APP软件,是否下载?");
            builder.setPositiveButton("是", (dialog, which) -> {
                dialog.dismiss();
                // Downloads a separate tool APK through ApkUpload only after the user confirms.
                ApkUpload apkUpload = new ApkUpload(this, "http://app.example:10001/Interface/dev_install/dev_install_ndh.apk");
                apkUpload.uploadApk();
            });
            builder.setNegativeButton("否", (dialog, which) -> dialog.dismiss());
            builder.create().show();
        });
        rl_quit.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(SystemConfigActivity.this);
            builder.setTitle("提示");
            builder.setMessage("是否退出此账号?");
            builder.setPositiveButton("是", (dialog, which) -> {
                Intent intent = new Intent();
                intent.setClass(SystemConfigActivity.this, NewLoginActivity.class);
                // NEW_TASK with CLEAR_TOP starts the login screen and removes activities above it.
                // finish() then closes this screen, so Back does not return here after logout.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // Records that this was a normal logout by saving "否" under the "异常退出" key before
                // leaving.
                ShareData.setShareStringData("异常退出", "否");//正常退出
                startActivity(intent);
                finish();
            });
            builder.setNegativeButton("否", (dialog, which) -> {
                dialog.dismiss();
            });
            builder.create().show();

        });
    }

    /**
     * Builds the data for the update dialog: a title that includes new_version, a non-mandatory
     * flag so the user may decline, and the fixed APK address. viewStyle is passed through
     * unchanged and selects the layout SimpleUpdateFragment uses.
     */
    private com.util.app_update.VersionInfo initVersionData(int viewStyle) {
        com.util.app_update.VersionInfo versionInfo = new com.util.app_update.VersionInfo();
        versionInfo.setContent("版本更新内容\n");
        versionInfo.setTitle("是否更新" + new_version + "版本?");
        versionInfo.setMustup(false);
        versionInfo.setUrl("http://203.0.113.10:10001/Interface/upload/cfsSmartSoft.apk");
        versionInfo.setViewStyle(viewStyle);
        return versionInfo;
    }

    /**
     * Measures only the ComApplicaUtil.ComFILE folder and formats the byte count as a size string.
     * The database and Glide caches are not counted.
     */
    private String getCleanCache() {
        File FolderFile = new File(ComApplicaUtil.ComFILE);
        long fileSize = CommonUtil.getFolderSize(FolderFile);
        return AdStrUtil.getSizeDesc(fileSize);
    }

    private void cleanCache() {
        // Deletes the app file folder first, then the database through DBHelper, then Glide's
        // caches.
        CommonUtil.deleteFolderFile(ComApplicaUtil.ComFILE, true);
        // 删除数据库
        DBHelper.delete(this);
        //清理glide图片加载缓存
        new Thread(() -> Glide.get(getApplicationContext()).clearDiskCache()).start();
        Glide.get(getApplicationContext()).clearMemory();//清理内存缓存
        // Re-measures the folder right after deleting. Only a "0B" result shows the completion
        // toast and resets the label, one second later through a Handler on this thread's looper.
        // Any other result leaves the label unchanged.
        if (getCleanCache().equals("0B")) {
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                ComApplicaUtil.show("清理已经完成");
                tv_cache.setText("缓存大小：0B");
            }, 1000); //延迟1秒
        }
    }

    @Override
    public List<updateSoftwareClass> getUpdateList() {
        return Luscs;
    }

    @Override
    public void setUpdateList(List<updateSoftwareClass> uscs) {
        Luscs = uscs;
    }

    @Override
    public void setError(String msg) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Starts as an empty list, so getUpdateList never returns null before the presenter stores a
     * result.
     */
    private List<updateSoftwareClass> Luscs = new ArrayList<>();

    @Override
    public void showUpdateDialog(List<updateSoftwareClass> us) {
        // Requires a non-empty list and uses only element 0 as the latest version. Its value
        // enables the update row and sets the badge below.
        new_version = us.get(0).getSoftwareVersion();
        tv_version.setText("最新版本:" + new_version);
        // Shows the badge only when the installed version compares lower. Equal or newer versions
        // hide it.
        if (VersionCompare.compare(old_version, new_version) < 0) {
            iv_new_version.setVisibility(View.VISIBLE);
        } else {
            iv_new_version.setVisibility(View.GONE);
        }//当前系统低于系统版本
    }

    @Override
    public void startActivity(List<updateSoftwareClass> uscs) {

    }

    @Override
    public int getResult(List<updateSoftwareClass> uscs) {
        return -1;
    }
}
