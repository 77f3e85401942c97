/*
 * Acts as the startup screen: it reads stored credentials, uploads queued exception rows in the
 * background, and asks once for acceptance of the privacy text, closing itself if the user
 * declines. Once accepted, it signs the user in with the stored account, either through
 * LoginPresenter when a network is up or offline from the local login database, and otherwise
 * falls back to NewLoginActivity after a short delay. The presenter talks back through the
 * ILoginView methods: getUsername, getPassword, getDB and getNetWorkInfo supply input, and login
 * or setError choose the next screen. initData depends on the managers and credential fields that
 * initNew fills, and a tag read on an NFC launch is carried into the next screen as the "nfc"
 * extra.
 */
package com.torvato.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v7.app.AlertDialog;

import com.torvato.beijing.main.FireDivision_NewActivity;
import com.torvato.datahandling.request.method.service_cfs_zhaotong;
import com.torvato.db.CFS_loginDBManager;
import com.torvato.db.zhaotong.ExceptionDBManager;
import com.torvato.login.presenter.LoginPresenter;
import com.torvato.login.view.ILoginView;
import com.torvato.main.DetailsActivity;
import com.torvato.main.MainActivity;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.FireCompany.FireCompanyActivity;
import com.cyvirix.Operation.activity.OperationActivity;
import com.cyvirix.main.NewMainActivity;
import com.cyvirix.maintenance.home.activity.MaintenanceImageActivity;
import com.util.NetworkUtil;
import com.util.base.MyBaseActivity;
import com.util.nfc.NfcUtil;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.util.List;
import java.util.Map;

public class NewLoadingActivity extends MyBaseActivity implements ILoginView {
	/**
	 * Local login store; signInOffline looks up cached user data here and getDB hands the same
	 * instance to callers.
	 */
	private CFS_loginDBManager db;
 private ExceptionDBManager edb;
 private LoginPresenter presenter;
 /**
  * Installed version name, filled in initData and sent with every uploaded exception row; it stays
  * empty if the package lookup fails.
  */
 private  String version;
 /**
  * Tag payload read only on an NFC launch; login and autoLogin pass it on as the "nfc" extra only
  * when it is non-null and non-empty.
  */
 private String readResult;
	/**
	 * Credentials read once in initNew from the stored XMPP keys; they feed both the presenter
	 * through getUsername and getPassword and the offline lookup.
	 */
	private String userAccount;
	private String userPwd;
    private Handler handler = new Handler();
    /**
     * Guards the exception upload so that the second initData call after the dialog is accepted
     * does not start another one.
     */
    private boolean uploadStarted;
	/**
	 * Shared user object that CopyuserInfo fills field by field from the offline database record.
	 */
	private Cfs119Class cfs119=Cfs119Class.getInstance();

    @Override
    protected void initNew() {
        // Both database managers and the presenter are created here, so initData and the
        // ILoginView callbacks can use them.
        edb = new ExceptionDBManager(this);
        presenter = new LoginPresenter(this);
        userAccount = ShareData.getShareStringData("XMPP_USERNAME");
		userPwd = ShareData.getShareStringData("XMPP_PASSWORD");
 		db = new CFS_loginDBManager(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_loading;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Rows are read once on the UI thread; the background task below iterates this same list.
        final List list = edb.query();
        PackageManager manager = getPackageManager();
        version = "";

        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Queued exception rows are uploaded only when there is at least one row, a network
        // connection and no upload already started; the upload runs off the UI thread.
        if (!uploadStarted && list.size() > 0 && NetworkUtil.isNetworkConnected(this)) {
            uploadStarted = true;
            new AsyncTask<String, Integer, String>() {

                @Override
                protected String doInBackground(String... strings) {

                    String msg = "";
                    // The upload stops at the first row whose reply is not "true", so the stored
                    // rows are deleted only when every row was accepted.
                    for (Map map : (List<Map>) list) {
                        // Each row carries its own account and password, so rows queued under
                        // different users are all sent with the current version name.
                        msg = new service_cfs_zhaotong().insertException((String) map.get("userAccount"),
                                (String) map.get("userPwd"), (String) map.get("exception"), version);
                        if (!"true".equals(msg)) {
                            break;
                        }
                    }

                    // After the loop, msg holds the reply for the last row sent, so it equals
                    // "true" only when no row broke the loop.
                    if (msg.equals("true")) {
                        edb.delete();
                    }

                    return msg;
                }

                protected void onPostExecute(String s) {

                }
            }.execute("");
        }

        // The acceptance flag defaults to false, so a fresh install always gets the dialog before
        // any sign-in is tried.
        boolean b = ShareData.getShareBooleanDefault("agreement", false);

        if (!b) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
					"如您对本政策或其他相关事宜有疑问，请通过 http://www.example-service.example/与我们联系。您也可将您的问题发送至privacy@example-service.example或寄到如下地址：\n" +
					"地址：示例省示例市示例区示例路1号（收）\n" +
					"邮编：000000\n");
			builder.setPositiveButton("同意", (dialog, which) -> {
				ShareData.setShareBooleanData("agreement", true);
				// Re-running initData now takes the accepted branch; it also starts the exception
				// upload if rows remain and no upload was started yet.
				initData();
			});
			// Declining closes the screen without storing anything, so the dialog appears again on
			// the next launch.
			builder.setNegativeButton("取消", (dialog, which) -> finish());
			AlertDialog dialog = builder.create();
			dialog.show();
		} else {
			// Only an NFC launch takes this branch; any other intent action uses the timed path
			// below.
			if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(getIntent().getAction()) ||
					NfcAdapter.ACTION_TECH_DISCOVERED.equals(getIntent().getAction())) {
				String userAccount = this.userAccount;
				// The account and password must be non-empty and differ from "love"; if either
				// check fails, nothing is scheduled and this screen stays open.
				if (userAccount != null && !"".equals(userAccount) && !userAccount.equals("love")) {
					String userPwd = this.userPwd;
					if (userPwd != null && !"".equals(userPwd) && !userPwd.equals("love")) {
						readResult = NfcUtil.getInstance().readFromTag(getIntent());
						// Offline, the sign-in is served from the local database instead of the
						// presenter, with no delay, unlike the non-NFC path.
						if (!NetworkUtil.isNetworkConnected(this)) {
							cfs119 = Cfs119Class.getInstance();
							signInOffline(userAccount, userPwd);
						} else {
							presenter.userLogin();
						}
					}
				}
			} else {
				String userAccount = this.userAccount;
				if (userAccount != null && !"".equals(userAccount)) {
					String userPwd = this.userPwd;
					if (userPwd != null && !"".equals(userPwd)) {
						// The one-second delay keeps the startup screen visible before the
						// sign-in; the network is checked when the delay ends, not when it is
						// posted.
						handler.postDelayed(() -> {
							if (NetworkUtil.isNetworkConnected(this))
								presenter.userLogin();
							else {
								signInOffline(userAccount, userPwd);
							}
						}, 1000);
						// Returning here skips the two-second fallback, so only one delayed task
						// is ever posted per initData pass.
						return;
					}
				}

				// Reached when either stored credential is missing or empty; the user is sent to
				// the login screen after two seconds.
				handler.postDelayed(() -> {
					startActivity(new Intent(this,NewLoginActivity.class));
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					finish();
				}, 2000);
			}
		}
    }

    @Override
    protected void initListener() {

    }

    private void signInOffline(String userAccount, String userPwd) {
        // A null result means no cached record matched this account and password, which leads to
        // the login screen.
        Cfs119Class cfs119Class = db.queryByuserAccount(userAccount, userPwd);
        if (cfs119Class != null) {
            // CopyuserInfo must run first: autoLogin reads getComm_ip through
            // Cfs119Class.getInstance(), the accessor that also filled the cfs119 field.
            CopyuserInfo(cfs119Class);
            autoLogin(cfs119Class);
        } else {
            startActivity(new Intent(this,NewLoginActivity.class));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending delayed sign-in or navigation tasks, so none of them starts an activity
        // after this screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public String getDianXinIp() {
	 // Both IP getters read the same LOGIN_IP key, so once it is stored they return the same
	 // value; the defaults differ only when the key is absent.
	 return ShareData.getShareStringDefault("LOGIN_IP", "203.0.113.10:10001");
    }

    @Override
    public String getLianTongIp() {
      return ShareData.getShareStringDefault("LOGIN_IP", "203.0.113.11:10001");

    }


//    ========================自动登录================================
    private void autoLogin(Cfs119Class cfs119Class) {
        // Writes the credentials back and marks the user as logged in, matching what login does
        // after an online sign-in.
        ShareData.setShareStringData("XMPP_USERNAME", userAccount);
        ShareData.setShareStringData("XMPP_PASSWORD", userPwd);
        ShareData.setShareStringData("cfs_islogin", "是");
        Intent intent = new Intent();
        // The level test uses the cached record, while the comm_ip test uses the shared object
        // that CopyuserInfo has just filled.
        if (((cfs119Class.getCi_companyTypeLevel().equals("支队") || cfs119Class.getCi_companyTypeLevel().equals("总队"))
                && Cfs119Class.getInstance().getComm_ip().contains("10043"))){
            // No home screen is opened offline in this case; the user signs in on the login screen.
            intent.setClass(NewLoadingActivity.this, NewLoginActivity.class);
        }else {
            intent.setClass(NewLoadingActivity.this, MainActivity.class);
        }

        // NEW_TASK with CLEAR_TOP and RESET_TASK_IF_NEEDED, followed by finish, keeps this startup
        // screen out of the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        ShareData.setShareStringData("异常退出", "否");

        if (readResult != null && !readResult.equals("")) {
            intent.putExtra("nfc", readResult);
        }

        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }

    /**
     * Copies the cached record into the shared cfs119 object one field at a time; the only field
     * changed on the way is the module code.
     */
    private void CopyuserInfo(Cfs119Class cfs119Class) {
	cfs119.setComm_ip(cfs119Class.getComm_ip());
	 /****用户信息部分****/
        cfs119.setUi_userCode(cfs119Class.getUi_userCode());
         cfs119.setUi_userAccount(cfs119Class.getUi_userAccount());
        cfs119.setUi_userName(cfs119Class.getUi_userName());
       cfs119.setUi_userPwd(cfs119Class.getUi_userPwd());
        cfs119.setUi_ZipCode(cfs119Class.getUi_ZipCode());
         cfs119.setUi_userAddress(cfs119Class.getUi_userAddress());

        cfs119.setUi_userTel(cfs119Class.getUi_userTel());
        cfs119.setUi_userMobile(cfs119Class.getUi_userMobile());
       cfs119.setUi_userFax(cfs119Class.getUi_userFax());
         cfs119.setUi_userEmail(cfs119Class.getUi_userEmail());
       cfs119.setUi_userLevel(cfs119Class.getUi_userLevel());

          cfs119.setUi_userRegDateTime(cfs119Class.getUi_userRegDateTime());
          cfs119.setUi_userEffDate(cfs119Class.getUi_userEffDate());
      cfs119.setUi_positionCode(cfs119Class.getUi_positionCode());
        cfs119.setUi_purviewCode(cfs119Class.getUi_purviewCode());
         String moduleCode = cfs119Class.getUi_moduleCode();
		    // String.replace swaps every occurrence, so a module code such as
		    // "A:A;RFID管理:RFID管理;B:B;" is stored as "A:A;消防设施:消防设施;B:B;"; codes without that entry
		    // are copied unchanged.
		    if (moduleCode.contains("RFID管理:RFID管理;")) {
			    moduleCode = moduleCode.replace("RFID管理:RFID管理;", "消防设施:消防设施;");
			    cfs119.setUi_moduleCode(moduleCode);
		    } else {
			    cfs119.setUi_moduleCode(moduleCode);
		    }

       cfs119.setUi_userNameQP(cfs119Class.getUi_userNameQP());
       cfs119.setUi_userNameJP(cfs119Class.getUi_userNameJP());

       /****企业基本信息***/
       cfs119.setCi_companyCode(cfs119Class.getCi_companyCode());
       cfs119.setCi_companyFName(cfs119Class.getCi_companyFName());
      cfs119.setCi_companySName(cfs119Class.getCi_companySName());

        cfs119.setCi_companyFNameQP(cfs119Class.getCi_companyFNameQP());
       cfs119.setCi_companyFNameJP(cfs119Class.getCi_companyFNameJP());

       cfs119.setCi_companySNameQP(cfs119Class.getCi_companySNameQP());
       cfs119.setCi_companySNameJP(cfs119Class.getCi_companySNameJP());

      cfs119.setCi_companyTaxCode(cfs119Class.getCi_companyTaxCode());
     cfs119.setCi_companyOrgCode(cfs119Class.getCi_companyOrgCode());

      cfs119.setCi_companyZipCode(cfs119Class.getCi_companyZipCode());
     cfs119.setCi_companyAddress(cfs119Class.getCi_companyAddress());

     cfs119.setCi_companyTel(cfs119Class.getCi_companyTel());
         cfs119.setCi_companyFax(cfs119Class.getCi_companyFax());
         cfs119.setCi_companyLegal(cfs119Class.getCi_companyLegal());

       cfs119.setCi_companyContact(cfs119Class.getCi_companyContact());
        cfs119.setCi_nation(cfs119Class.getCi_nation());
       cfs119.setCi_province(cfs119Class.getCi_province());

        cfs119.setCi_city(cfs119Class.getCi_city());
        cfs119.setCi_township(cfs119Class.getCi_township());
    cfs119.setCi_industry(cfs119Class.getCi_industry());

        cfs119.setCi_groups(cfs119Class.getCi_groups());

         cfs119.setCi_pcCode(cfs119Class.getCi_pcCode());
       cfs119.setCi_webSite(cfs119Class.getCi_webSite());

           cfs119.setCi_domain(cfs119Class.getCi_domain());
           cfs119.setCi_companyType(cfs119Class.getCi_companyType());

          cfs119.setCi_companyTypeName(cfs119Class.getCi_companyTypeName());
          cfs119.setCi_companyTypeLevel(cfs119Class.getCi_companyTypeLevel());
          cfs119.setSp_xxhzpara1(cfs119Class.getSp_xxhzpara1());
           cfs119.setLocation(cfs119Class.getLocation());
      }

    @Override
    public String getUsername() {
        // Returns the value read in initNew, not any value the presenter may have stored since.
        return userAccount;
    }

    @Override
    public String getPassword() {
        return userPwd;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void login(Cfs119Class cfs119) {
        ShareData.setShareStringData("XMPP_USERNAME", userAccount);
        ShareData.setShareStringData("XMPP_PASSWORD", userPwd);
        ShareData.setShareStringData("cfs_islogin", "是");

        Intent intent = new Intent();
        // The "cfs" extra is "cfs" only for the exact account name "cfs", and "1" for every other
        // account.
        if ("cfs".equals(userAccount)) {
            intent.putExtra("cfs", "cfs");
        } else
            intent.putExtra("cfs", "1");

        // The first test reads the organization code from Cfs119Class.getInstance(), while the
        // location tests read the cfs119 parameter.
        if ((cfs119.getCi_companyTypeLevel().equals("支队") || cfs119.getCi_companyTypeLevel().equals("总队"))
                && Cfs119Class.getInstance().getCi_companyOrgCode().equals("110101")
                && !cfs119.getLocation().equals("朝阳支队") && !cfs119.getLocation().equals("海淀支队")) {
            intent.setClass(NewLoadingActivity.this, FireDivision_NewActivity.class);
        } else {
            // For this level and organization code, user level "01" picks DetailsActivity unless
            // the account starts with "XL" or "ZQ"; for example "AB12" at level "01" goes to
            // DetailsActivity, and "XL01" goes to MainActivity.
            if (cfs119.getCi_companyTypeLevel().equals("大队") && cfs119.getCi_companyOrgCode().equals("130304")) {
                if (cfs119.getUi_userLevel().equals("01") && !cfs119.getUi_userAccount().startsWith("XL") && !cfs119.getUi_userAccount().startsWith("ZQ")) {
                    intent.setClass(NewLoadingActivity.this, DetailsActivity.class);
                    intent.putExtra("clickstr", "警务巡查");
                } else {
                    intent.setClass(NewLoadingActivity.this, MainActivity.class);
                }
            } else {
                // The switch compares the level string exactly; a level that matches no case falls
                // to the default, where user level "01" opens OperationActivity and any other
                // level opens NewMainActivity.
                switch (cfs119.getCi_companyTypeLevel()) {
                    case "维保公司":
                        intent.setClass(NewLoadingActivity.this, MaintenanceImageActivity.class);
                        break;
                    case "运维单位":
                        intent.setClass(NewLoadingActivity.this, NewMainActivity.class);
                        break;
                    case "总队":
                        intent.setClass(NewLoadingActivity.this, NewMainActivity.class);
                        break;
                    case "支队":
                        // For this case, the named locations or organization code "120001" open
                        // FireCompanyActivity; every other record at this level opens
                        // NewMainActivity.
                        if (cfs119.getLocation().equals("朝阳支队") || cfs119.getLocation().equals("海淀支队") || cfs119.getCi_companyTypeLevel().equals("防火监督") || cfs119.getCi_companyOrgCode().equals("120001")) {
                            intent.setClass(NewLoadingActivity.this, FireCompanyActivity.class);
                        } else {
                            intent.setClass(NewLoadingActivity.this, NewMainActivity.class);
                        }
                        break;
                    case "私营企业":
                        intent.setClass(NewLoadingActivity.this, NewMainActivity.class);
                        break;
                    default:
                        if (cfs119.getUi_userLevel().equals("01")) {
                            intent.setClass(NewLoadingActivity.this, OperationActivity.class);
                        } else {
                            intent.setClass(NewLoadingActivity.this, NewMainActivity.class);
                        }
                }
            }

        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The same flag value is written on the offline path in autoLogin before its activity
        // starts.
        ShareData.setShareStringData("异常退出", "否");

        if (readResult != null && !readResult.equals("")) {
            intent.putExtra("nfc", readResult);
        }

        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }

    @Override
    public void setError(String error) {
        Intent intent = new Intent();
        intent.setClass(NewLoadingActivity.this, NewLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }

    @Override
    public NetworkInfo getNetWorkInfo() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, so callers of this
        // method must handle null.
        return manager.getActiveNetworkInfo();
    }

    @Override
    public CFS_loginDBManager getDB() {
        // Returns the instance created in initNew; before initNew has run it is null.
        return db;
    }

}
