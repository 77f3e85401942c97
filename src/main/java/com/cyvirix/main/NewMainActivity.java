/*
 * Main screen after login: it hosts five tab fragments in one container, checks for an app update,
 * uploads exception records saved in a local store, asks once per account for privacy consent,
 * routes scanned NFC tags and opens a task screen when a push source is stored. initNew creates
 * the presenter, the store manager and the fragment instances; initData and initView read those
 * fields, so initNew must run before either of them. initView adds every tab fragment to
 * frame_main once, and the tab listeners only toggle visibility and tab styling afterwards. NFC
 * intents arrive in onNewIntent, which hands the tag text to skip for dispatch by prefix.
 */
package com.cyvirix.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvato.datahandling.analyse.UpdateSoftware;
import com.torvato.datahandling.request.method.service_cfs_zhaotong;
import com.torvato.db.zhaotong.ExceptionDBManager;
import com.torvato.login.presenter.UpdateSoftwarePresenter;
import com.torvato.login.view.IUpdateSoftwareView;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.mession.activity.MessionDetailActivity;
import com.torvato.patrol.activity.CheckRecordDetailActivity;
import com.torvato.patrol_new.equip_inspect.activity.EquipInspectDetailActivity;
import com.torvato.show.rfid.activity.NfcActivity;
import com.torvato.show.rfid.entity.RfidInfo;
import com.cyvirix.main.activity.AddMonitorActivity;
import com.cyvirix.main.fragment.AnalysisFragment;
import com.cyvirix.main.fragment.HomePageFragment;
import com.cyvirix.main.fragment.NewMainFragment;
import com.cyvirix.main.fragment.NewMonitorFragment;
import com.cyvirix.main.fragment.NewSettingFragment;
import com.cyvirix.main.fragment.PersonalFragment;
import com.cyvirix.main.fragment.StatisticsModeFragment;
import com.cyvirix.maintenance.fragment.MaintenanceMainFragment;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.NetworkUtil;
import com.util.app_update.BaseUpdateDialogFragment;
import com.util.app_update.SimpleUpdateFragment;
import com.util.app_update.VersionCompare;
import com.util.app_update.VersionInfo;
import com.util.base.MyBaseActivity;
import com.util.nfc.NfcUtil;
import com.util.service.BlueTeethService;
import com.util.sp.ShareData;
import com.quavazo.main.R;
import com.quavazo.struct.updateSoftwareClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.BindViews;

/**
 * 新的主程序程序入口
 * */
public class NewMainActivity extends MyBaseActivity implements IUpdateSoftwareView, UpdateSoftware.onNoticeBack {

    //返回二维码的扫描结果
    public static final int RESULT_CODE_QR_SCAN = 0xA1;//扫描二维码返回

    /**
     * Fragment instances are kept in fields so the tab listeners show and hide the same objects
     * that initView added, instead of creating new ones.
     */
    private NewMainFragment newMainFragment;
    private NewMonitorFragment newMonitorFragment;
    private StatisticsModeFragment statisticsModeFragment;
    private NewSettingFragment newSettingFragment;
    private MaintenanceMainFragment maintenanceMainFragment;

    private AnalysisFragment analysisFragment;
    private HomePageFragment homePageFragment;
    private PersonalFragment personalFragment;
    /**
     * Filled in initNew in the order main, monitor, statistics, analysis, setting, which is not
     * the order of the bottom buttons (home, monitor, safety, setting, analysis).
     */
    private List<Fragment> flist = new ArrayList<>();

    /**
     * Shared singleton with the logged-in user's and company's data; the title, logo host, consent
     * key and NFC company check all read from it.
     */
    private Cfs119Class app = Cfs119Class.getInstance();
    /**
     * Update records handed over through setUpdateList and returned by getUpdateList.
     */
    private List<updateSoftwareClass> Luscs = new ArrayList<>();
    private UpdateSoftwarePresenter presenter;
    /**
     * Installed versionName, filled in initData and compared with the server version in
     * showUpdateDialog; it is set to "" when the package lookup fails.
     */
    private String version;
    private long time = 0;

    /**
     * NFC
     **/
    private String readResult;

    /**
     * Single container for all tab fragments; they are stacked here and switched by hide/show.
     */
    @BindView(R.id.frame_main)
    FrameLayout frame_main;

    /**
     * Shows the company logo downloaded from the server address held in app.
     */
    @BindView(R.id.iv_logo)
    ImageView iv_logo;

    /**
     * Opens AddMonitorActivity when tapped, see initListener.
     */
    @BindView(R.id.iv_qr)
    ImageView iv_qr;

    @BindView(R.id.tv_title)
    TextView tv_title;


    //底部按钮的点击事件,内容项的字体颜色,底部按钮内的图标和标题,
    @BindViews({R.id.rl_buttom_home, R.id.rl_buttom_monitor,R.id.rl_buttom_safety, R.id.rl_buttom_setting, R.id.rl_analysis})
    List<RelativeLayout> rl_buttom_list;

    /**
     * Index order matches rl_buttom_list: 0 home, 1 monitor, 2 safety, 3 setting, 4 analysis;
     * every tab listener relies on these indices.
     */
    @BindViews({R.id.iv_buttom_home, R.id.iv_buttom_monitor,R.id.iv_buttom_safety, R.id.iv_buttom_setting,R.id.iv_analysis})
    List<ImageView> iv_buttom_list;

    /**
     * Tab titles in the same index order as the icons, so icon i and text i are always styled
     * together.
     */
    @BindViews({R.id.tv_buttom_home, R.id.tv_buttom_monitor,R.id.tv_buttom_safety, R.id.tv_buttom_setting, R.id.tv_analysis})
    List<TextView> tv_buttom_list;


    /**
     * Always returns -1, whatever list is passed.
     */
    @Override
    public int getResult(List<updateSoftwareClass> list) {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_main;
    }

    /**
     * Local store of exception records waiting to be uploaded; initData queries it and clears it
     * after a fully successful upload.
     */
    private ExceptionDBManager edb;
    /**
     * Builds the presenter with this activity as its view, opens the exception store and creates
     * the tab fragments that initView adds and the listeners switch.
     */
    @Override
    protected void initNew() {
        presenter = new UpdateSoftwarePresenter(this);
        edb=new ExceptionDBManager(this);
        newMainFragment = new NewMainFragment();
        newMonitorFragment=new NewMonitorFragment();
        statisticsModeFragment=new StatisticsModeFragment();
        newSettingFragment = new NewSettingFragment();
        analysisFragment=new AnalysisFragment();
        homePageFragment = new HomePageFragment();
        flist.add(newMainFragment);
        flist.add(newMonitorFragment);
        flist.add(statisticsModeFragment);
        flist.add(analysisFragment);
        flist.add(newSettingFragment);
        UmTask();
    }

    /**
     * Starts the update check, reads the installed version and, if records are stored and the
     * network is up, uploads them on a background thread. It also runs again when the user accepts
     * the privacy dialog.
     */
    @Override
    protected void initData() {
        presenter.update();
        // Declared final because the anonymous AsyncTask below reads it from its background
        // thread.
        final List<Map<String, String>> list = edb.query();

        PackageManager manager = this.getPackageManager();

        try {
            PackageInfo packageInfo = manager.getPackageInfo(this.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // The empty fallback keeps version non-null for the upload call and the equals check
            // in showUpdateDialog.
            version = "";
        }
        // With no stored records or no connection nothing is sent, and the records stay in the
        // store for the next initData call.
        if (list.size() > 0) {
            if (NetworkUtil.isNetworkConnected(this)) {
                new AsyncTask<String, Integer, String>() {
                    // Holds the most recent server reply; because list is non-empty here, the loop
                    // sets it at least once before it is returned.
                    String state="";

                    @Override
                    protected String doInBackground(String... strings) {
                        // Uploads records one at a time and stops at the first reply that is not
                        // "true". Example: with three records where the second returns "false",
                        // the third is never sent and state ends as "false".
                        for (Map<String, String> item : list) {
                            service_cfs_zhaotong service_cfs_zhaotong = new service_cfs_zhaotong();
                            // Each stored row must supply the keys userAccount, userPwd and
                            // exception; the installed version is sent with every row.
                            state = service_cfs_zhaotong.insertException(item.get("userAccount"), item.get("userPwd"), item.get("exception"), version);
                            if (!"true".equals(state)) {
                                break;
                            }
                        }
                        return state;
                    }

                    @Override
                    protected void onPostExecute(String state) {
                        // The store is cleared only when the last reply was "true", which means
                        // the loop ran to the end. Any failure leaves every record, including ones
                        // already sent, in the store.
                        if (state.equals("true")) {
                            edb.delete();
                        }
                    }
                }.execute("");
            }
        }

    }

    /**
     * Sets the title, adds all tab fragments with only the home one visible, loads the logo and
     * shows the privacy dialog if this account has not accepted it.
     */
    @Override
    protected void initView() {
        tv_title.setText(app.getCi_companySName());

        // The home fragment is added visible; the other four are added hidden below, so all five
        // live in frame_main from the start.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_main,newMainFragment).show(newMainFragment).commit();
        String url = "http://" + app.getComm_ip() + "/logo/app_logo.jpg";
        Glide.with(this).load(url).into(iv_logo);

        //隐藏其他Fragment
        getSupportFragmentManager().beginTransaction().add(R.id.frame_main,newMonitorFragment).hide(newMonitorFragment).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.frame_main,statisticsModeFragment).hide(statisticsModeFragment).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.frame_main,newSettingFragment).hide(newSettingFragment).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.frame_main,analysisFragment).hide(analysisFragment).commit();
        // Consent is stored per account under the account name plus "ys"; for account "abc" the
        // key is "abcys", and a missing key counts as not accepted.
        if(!ShareData.getShareBooleanDefault(app.getUi_userAccount()+"ys",false)){
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setTitle("隐私政策");
            builder.setMessage("本应用尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。但本应用将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。本应用会不时更新本隐私权政策。 您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私权政策属于本应用服务使用协议不可分割的一部分。\n" +
                    "\n" +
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
                    "如您对本政策或其他相关事宜有疑问，请通过 http://www.support.example/与我们联系。您也可将您的问题发送至support@mail.example或寄到如下地址：\n" +
                    "地址：示例省示例市示例区示例路1号（收）\n" +
                    "邮编：000000\n");

            // Accepting stores the flag under the same key and calls initData again, so the update
            // check and the pending upload run a second time.
            builder.setPositiveButton("同意", (dialog, which) -> {
                dialog.dismiss();
                ShareData.setShareBooleanData(Cfs119Class.getInstance().getUi_userAccount() + "ys", true);
                initData();
            });

            // Cancelling only closes the dialog; the flag stays false, so the dialog appears again
            // the next time initView runs.
            builder.setNegativeButton("取消", (dialog, which) -> {
                dialog.dismiss();
            });


            builder.create().show();
        }

    }

    /**
     * Wires the QR button and the five bottom tabs. Each tab shows its own fragment, hides the
     * other four, and sets its own icon and text to the selected state and the others to normal.
     */
    @Override
    protected void initListener() {
        iv_qr.setOnClickListener((view) -> {
            // Uses request code 2; onActivityResult only passes to super, so the result is not
            // handled in this class.
            startActivityForResult(new Intent(this, AddMonitorActivity.class),2);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });


        // Tab 0 shows newMainFragment. Each show or hide is its own committed transaction, and
        // adding a tab means changing all five listeners to hide it and reset its style.
        rl_buttom_list.get(0).setOnClickListener((view) -> {
            getSupportFragmentManager().beginTransaction().show(newMainFragment).commit();
            getSupportFragmentManager().beginTransaction().hide(newMonitorFragment).commit();
            getSupportFragmentManager().beginTransaction().hide(statisticsModeFragment).commit();
            getSupportFragmentManager().beginTransaction().hide(newSettingFragment).commit();
            getSupportFragmentManager().beginTransaction().hide(analysisFragment).commit();

            iv_buttom_list.get(0).setImageResource(R.drawable.home_page_click);
            tv_buttom_list.get(0).setTextColor(getResources().getColor(R.color.new_app_buttom_text_check));
            iv_buttom_list.get(1).setImageResource(R.drawable.alarm_information_nor);
            tv_buttom_list.get(1).setTextColor(getResources().getColor(R.color.new_app_buttom_text_nor));
            iv_buttom_list.get(2).setImageResource(R.drawable.query_statistic_nor);
            tv_buttom_list.get(2).setTextColor(getResources().getColor(R.color.new_app_buttom_text_nor));
            iv_buttom_list.get(3).setImageResource(R.drawable.personal_center_nor);
            tv_buttom_list.get(3).setTextColor(getResources().getColor(R.color.new_app_buttom_text_nor));
            iv_buttom_list.get(4).setImageResource(R.drawable.analysis_icon_normal);
            tv_buttom_list.get(4).setTextColor(getResources().getColor(R.color.new_app_buttom_text_nor));
        });

        // Tab 1 shows newMonitorFragment and marks the alarm icon as selected.
        rl_buttom_list.get(1).setOnClickListener((view) -> {
            getSupportFragmentManager().beginTransaction().show(newMonitorFragment).commit();
            getSupportFragmentManager().beginTransaction().hide(newMainFragment).commit();
            getSupportFragmentManager().beginTransaction().hide(statisticsModeFragment).commit();
            getSupportFragmentManager().beginTransaction().hide(newSettingFragment).commit();
            getSupportFragmentManager().beginTransaction().hide(analysisFragment).commit();

            iv_buttom_list.get(0).setImageResource(R.drawable.home_page_nor);
            tv_buttom_list.get(0).setTextColor(getResources().getColor(R.color.new_app_buttom_text_nor));
            iv_buttom_list.get(1).setImageResource(R.drawable.alarm_information_click);
            tv_buttom_list.get(1).setTextColor(getResources().getColor(R.color.new_app_buttom_text_check));
            iv_buttom_list.get(2).setImageResource(R.drawable.query_statistic_nor);
            tv_buttom_list.get(2).setTextColor(getResources().getColor(R.color.new_app_buttom_text_nor));
            iv_buttom_list.get(3).setImageResource(R.drawable.personal_center_nor);
            tv_buttom_list.get(3).setTextColor(getResources().getColor(R.color.new_app_buttom_text_nor));
            iv_buttom_list.get(4).setImageResource(R.drawable.analysis_icon_normal);
            tv_buttom_list.get(4).setTextColor(getResources().getColor(R.color.new_app_buttom_text_nor));
        });

        // Tab 2 shows statisticsModeFragment and marks the statistics icon as selected.
        rl_buttom_list.get(2).setOnClickListener((view) -> {
            getSupportFragmentManager().beginTransaction().show(statisticsModeFragment).commit();
            getSupportFragmentManager().beginTransaction().hide(newMonitorFragment).commit();
            getSupportFragmentManager().beginTransaction().hide(newMainFragment).commit();
            getSupportFragmentManager().beginTransaction().hide(newSettingFragment).commit();
            getSupportFragmentManager().beginTransaction().hide(analysisFragment).commit();

            iv_buttom_list.get(0).setImageResource(R.drawable.home_page_nor);
            tv_buttom_list.get(0).setTextColor(getResources().getColor(R.color.new_app_buttom_text_nor));
            iv_buttom_list.get(1).setImageResource(R.drawable.alarm_information_nor);
            tv_buttom_list.get(1).setTextColor(getResources().getColor(R.color.new_app_buttom_text_nor));
            iv_buttom_list.get(2).setImageResource(R.drawable.query_statistic_click);
            tv_buttom_list.get(2).setTextColor(getResources().getColor(R.color.new_app_buttom_text_check));
            iv_buttom_list.get(3).setImageResource(R.drawable.personal_center_nor);
            tv_buttom_list.get(3).setTextColor(getResources().getColor(R.color.new_app_buttom_text_nor));
            iv_buttom_list.get(4).setImageResource(R.drawable.analysis_icon_normal);
            tv_buttom_list.get(4).setTextColor(getResources().getColor(R.color.new_app_buttom_text_nor));
        });

        // Tab 3 shows newSettingFragment and marks the personal icon as selected.
        rl_buttom_list.get(3).setOnClickListener((view) -> {
            getSupportFragmentManager().beginTransaction().show(newSettingFragment).commit();
            getSupportFragmentManager().beginTransaction().hide(newMonitorFragment).commit();
            getSupportFragmentManager().beginTransaction().hide(statisticsModeFragment).commit();
            getSupportFragmentManager().beginTransaction().hide(newMainFragment).commit();
            getSupportFragmentManager().beginTransaction().hide(analysisFragment).commit();

            iv_buttom_list.get(0).setImageResource(R.drawable.home_page_nor);
            tv_buttom_list.get(0).setTextColor(getResources().getColor(R.color.new_app_buttom_text_nor));
            iv_buttom_list.get(1).setImageResource(R.drawable.alarm_information_nor);
            tv_buttom_list.get(1).setTextColor(getResources().getColor(R.color.new_app_buttom_text_nor));
            iv_buttom_list.get(2).setImageResource(R.drawable.query_statistic_nor);
            tv_buttom_list.get(2).setTextColor(getResources().getColor(R.color.new_app_buttom_text_nor));
            iv_buttom_list.get(3).setImageResource(R.drawable.personal_center_click);
            tv_buttom_list.get(3).setTextColor(getResources().getColor(R.color.new_app_buttom_text_check));
            iv_buttom_list.get(4).setImageResource(R.drawable.analysis_icon_normal);
            tv_buttom_list.get(4).setTextColor(getResources().getColor(R.color.new_app_buttom_text_nor));
        });

        // Tab 4 shows analysisFragment and marks the analysis icon as selected.
        rl_buttom_list.get(4).setOnClickListener((view) -> {
            getSupportFragmentManager().beginTransaction().show(analysisFragment).commit();
            getSupportFragmentManager().beginTransaction().hide(newMonitorFragment).commit();
            getSupportFragmentManager().beginTransaction().hide(statisticsModeFragment).commit();
            getSupportFragmentManager().beginTransaction().hide(newMainFragment).commit();
            getSupportFragmentManager().beginTransaction().hide(newSettingFragment).commit();

            iv_buttom_list.get(0).setImageResource(R.drawable.home_page_nor);
            tv_buttom_list.get(0).setTextColor(getResources().getColor(R.color.new_app_buttom_text_nor));
            iv_buttom_list.get(1).setImageResource(R.drawable.alarm_information_nor);
            tv_buttom_list.get(1).setTextColor(getResources().getColor(R.color.new_app_buttom_text_nor));
            iv_buttom_list.get(2).setImageResource(R.drawable.query_statistic_nor);
            tv_buttom_list.get(2).setTextColor(getResources().getColor(R.color.new_app_buttom_text_nor));
            iv_buttom_list.get(3).setImageResource(R.drawable.personal_center_nor);
            tv_buttom_list.get(3).setTextColor(getResources().getColor(R.color.new_app_buttom_text_nor));
            iv_buttom_list.get(4).setImageResource(R.drawable.analysis_icon_click);
            tv_buttom_list.get(4).setTextColor(getResources().getColor(R.color.new_app_buttom_text_check));
        });
    }

    /**
     * Reacts only to NDEF or TECH discovered NFC intents; the tag text is read into readResult,
     * and an empty result means nothing is dispatched.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        String action = intent.getAction();
        if ("android.nfc.action.NDEF_DISCOVERED".equals(action) || "android.nfc.action.TECH_DISCOVERED".equals(action)) {
            readResult = NfcUtil.getInstance().readFromTag(intent);
            if (!readResult.equals("")) {
                skip();
            }
        }
    }

    /**
     * On each resume it checks the stored push values "source_id" and "source_type"; a non-empty
     * id with type "DM_TASK" opens the task detail screen. Nothing here clears those values, so
     * the check repeats on each later resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String tuisong_id = ShareData.getShareStringData("source_id");
        String tuisong_type = ShareData.getShareStringData("source_type");
        if(tuisong_id != null && !tuisong_id.equals("") && tuisong_type !=null && tuisong_type.equals("DM_TASK")){
            Intent mIntent = new Intent();
            mIntent.setClass(this, MessionDetailActivity.class).putExtra("clickStr","隐患处置");
            startActivity(mIntent);
        }
    }

    // 当子Intent返回后，即当子Activity退出后，会触发父Activity中的该方法
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes to super; no request code, including 2 from the QR button, is acted on here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Routes tag text by its prefix, checked in order: "string", JSON starting with "{", 微型消防站
     * (ignored), 巡查点, 消防设施, and everything else. The comma-separated kinds use field 0 as the
     * type, field 1 as the id and field 2 as the owning company code.
     */
    private void skip(){
        if(readResult.startsWith("string")){
            startActivity(new Intent(this, NfcActivity.class).putExtra("string",readResult));
        }else if(readResult.startsWith("{")){
            // JSON tags are parsed with Gson into RfidInfo.UserBean and passed to NfcActivity as
            // the "nfc" extra.
            RfidInfo.UserBean userBean = new Gson().fromJson(readResult,RfidInfo.UserBean.class);
            startActivity(new Intent(this, NfcActivity.class).putExtra("nfc",userBean));
        }else if(readResult.startsWith("微型消防站")){
            // 微型消防站标签不跳转
        }else if(readResult.startsWith("巡查点")){
            // For example "巡查点,P01,C100" gives queryType "巡查点" and nfc "P01". For "私营企业"
            // companies, C100 must equal the company's own code, otherwise a toast is shown.
            String []str=readResult.split(",");
            if(Cfs119Class.getInstance().getCi_companyTypeLevel().equals("私营企业")){
                if(Cfs119Class.getInstance().getCi_companyCode().equals(str[2])){
                    startActivity(new Intent(this, EquipInspectDetailActivity.class).putExtra("nfc",str[1]).putExtra("queryType",str[0]));
                }else{
                    ComApplicaUtil.show("不能读取非本单位标签");
                }
            }else{
                startActivity(new Intent(this, EquipInspectDetailActivity.class).putExtra("nfc",str[1]).putExtra("queryType",str[0]));
            }
        }else if(readResult.startsWith("消防设施")){
            // Same ownership rule as the patrol-point branch, but only field 1 is passed, as
            // "code", to NfcActivity.
            String []str=readResult.split(",");
            if(Cfs119Class.getInstance().getCi_companyTypeLevel().equals("私营企业")){
                if(Cfs119Class.getInstance().getCi_companyCode().equals(str[2])){
                    startActivity(new Intent(this,NfcActivity.class).putExtra("code",str[1]));
                }else{
                    ComApplicaUtil.show("不能读取非本单位标签");
                }
            }else{
                startActivity(new Intent(this,NfcActivity.class).putExtra("code",str[1]));
            }
        }else{
            // The fallback passes the first comma field to CheckRecordDetailActivity; text with no
            // comma is passed whole.
            String []str=readResult.split(",");
            startActivity(new Intent(this,CheckRecordDetailActivity.class).putExtra("code",str[0]));
        }
        // Runs after every branch, including the ignored prefix and the toast cases, where no
        // activity was started.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Back stops BlueTeethService and sends the whole task to the background instead of finishing
     * this activity.
     */
    @Override
    public void onBackPressed() {
        stopService(new Intent(this, BlueTeethService.class));
        moveTaskToBack(true);
    }

    /**
     * Errors from the presenter are ignored.
     */
    @Override
    public void setError(String s) {

    }

    @Override
    public void startActivity(List<updateSoftwareClass> List) {

    }

    /**
     * Progress start and end from the presenter are not shown.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Only the first record is used. The dialog appears when the versions differ and
     * VersionCompare ranks the installed one lower; for example "1.2" against "1.3" shows it,
     * while "1.3" against "1.2" does not.
     */
    @Override
    public void showUpdateDialog(List<updateSoftwareClass> list) {
        updateSoftwareClass usc = list.get(0);
        String serviceVersion = usc.getSoftwareVersion();
        if (!version.equals(serviceVersion)) {
            if (VersionCompare.compare(version, serviceVersion) < 0) {
                SimpleUpdateFragment dialogFragment = new SimpleUpdateFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable(BaseUpdateDialogFragment.INTENT_KEY, initVersionData(10012, usc));
                dialogFragment.setArguments(bundle);
                // Uses the platform fragment manager, not the support one used for the tabs.
                dialogFragment.show(getFragmentManager(), "tag");
            }
        }
    }

    /**
     * Fills the dialog data: an optional update, the hint text as content and the style passed in
     * (10012 here). The download URL is the path and the file name joined directly, so the path
     * must end with its separator.
     */
    private VersionInfo initVersionData(int style, updateSoftwareClass usc) {
        VersionInfo versioninfo = new VersionInfo();
        versioninfo.setContent("版本更新内容\n" + usc.getUpdateHint());
        versioninfo.setTitle("是否更新" + usc.getSoftwareVersion() + "版本?");
        versioninfo.setMustup(false);
        versioninfo.setUrl(usc.getDownloadPath() + usc.getSoftwareName());
        versioninfo.setViewStyle(style);
        return versioninfo;
    }

    @Override
    public List<updateSoftwareClass> getUpdateList() {
        return Luscs;
    }

    /**
     * Replaces the held list reference; the previous list is dropped.
     */
    @Override
    public void setUpdateList(List<updateSoftwareClass> list) {
        Luscs = list;
    }

    /**
     * No action on this callback.
     */
    @Override
    public void AlreadClick() {

    }
}
