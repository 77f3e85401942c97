/*
 * Login screen for the app. It implements ILoginView, so a LoginPresenter built in initNew does
 * the sign-in and calls back into showProgress, hideProgress, setError and login. Accounts saved
 * in the local login database fill a drop-down list for picking an account. The last successful
 * account and password are kept in shared preferences, which initNew reads and login writes, so
 * the next launch can pre-fill the form. On success, login picks the next screen from the returned
 * unit level, org code, location and user level.
 */
package com.torvato.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.beijing.main.FireDivision_NewActivity;
import com.torvato.db.CFS_loginDBManager;
import com.torvato.login.presenter.LoginPresenter;
import com.torvato.login.view.ILoginView;
import com.torvato.main.DetailsActivity;
import com.torvato.main.MainActivity;
import com.torvato.main.entity.Cfs119Class;
import com.cyvirix.FireCompany.FireCompanyActivity;
import com.cyvirix.Operation.activity.OperationActivity;
import com.cyvirix.main.NewMainActivity;
import com.cyvirix.maintenance.home.activity.MaintenanceImageActivity;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.log2file.Log2File;
import com.util.service.BlueTeethService;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewLoginActivity extends MyBaseActivity implements ILoginView {

    /**
     * The account field is at index 0 and the password field at index 1; every handler below
     * indexes the list this way.
     */
    List<EditText> edtlist;
    /**
     * Index 0 is the login button and index 1 opens the test-account screen.
     */
    List<Button> btnlist;
    ImageView iv_userAccount_list,iv_password_can_see;
    RelativeLayout rl_useraccount;//登陆账号
    TextView tv_ys;//隐私协议
    private CFS_loginDBManager db;
    private LoginPresenter presenter;
    private dialogUtil2 dialog;//数据加载提示框
    private MyLoginListAdapter adapter;//登陆账户列表
    private String userAccount = "";//缓存用户账号
    private String userPwd = "";//缓存用户密码
    private long time = 0;

    /**
     * One map per saved account, with keys "account" and "pwd". The adapter keeps this same list
     * object rather than a copy, so a removal there also changes what the popup's item click reads
     * by index.
     */
    ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    @Override
    protected void initNew() {
        // The presenter gets this activity as its view, so it reaches the form, network state and
        // database through the interface methods further down.
        presenter = new LoginPresenter(this);
        db = new CFS_loginDBManager(this);
        // Both values are only written by login after a successful sign-in, so they hold the last
        // good account and password.
        userAccount = ShareData.getShareStringData("XMPP_USERNAME");
        userPwd = ShareData.getShareStringData("XMPP_PASSWORD");
    }

    @Override
    protected void initData() {
        //初始化登录用户列表:查询数据库
        List<Cfs119Class> list2 = db.query();
        // Cleared before refilling because initData runs again when the privacy policy is
        // accepted; without the clear, each account would appear twice.
        list.clear();
        for (int i=0;i<list2.size();i++){
            Cfs119Class cc = list2.get(i);
            HashMap<String , Object> map = new HashMap<String , Object>();
            map.put("account", cc.getUi_userAccount());
            map.put("pwd", cc.getUi_userPwd());
            list.add(map);
        }

        // The adapter is rebuilt each time, and showPopupWindow picks up whichever adapter exists
        // when it opens.
        adapter = new MyLoginListAdapter(NewLoginActivity.this, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    protected void initView() {
        //初始化填充原账号密码
        if(null != userAccount && !"".equals(userAccount) && null != userPwd && !"".equals(userPwd))
        {
            edtlist.get(0).setText(userAccount);
            // Puts the cursor at the end of the pre-filled text.
            edtlist.get(0).setSelection(userAccount.length());
            List<Cfs119Class> list = db.query(userAccount);
            if (list.size() > 0){
                userPwd = list.get(0).getUi_userPwd();
                edtlist.get(1).setText(userPwd);
                edtlist.get(1).setSelection(userPwd.length());
            }
        }
    }

    @Override
    protected void initListener() {
        //登陆
        btnlist.get(0).setOnClickListener(view -> {
            userAccount = edtlist.get(0).getText().toString();
            userPwd = edtlist.get(1).getText().toString();

            // The account is checked before the password, so with both fields empty only the
            // account prompt shows and focus moves to the account field.
            if(userAccount.length()==0){
                ComApplicaUtil.show("请输入用户名");
                edtlist.get(0).requestFocus();
            }
            else if(userPwd.length()==0){
                ComApplicaUtil.show("请输入密码");
                edtlist.get(1).requestFocus();
            }
            else{
                // Sets up the log file before the presenter starts the login request.
                Log2File.init(this, "获取IP地址,端口号.txt");
                presenter.userLogin();//登录
            }
        });

        //用户账号列表
        iv_userAccount_list.setOnClickListener(v -> showPopupWindow(rl_useraccount));

        //测试分类
        btnlist.get(1).setOnClickListener(v -> {
            Intent intent = new Intent(NewLoginActivity.this, TestAccountActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });

        //查看密码
        iv_password_can_see.setOnClickListener(v -> {
            // The raw values are Android input-type constants: 1 is TYPE_CLASS_TEXT (visible) and
            // 129 is TYPE_CLASS_TEXT plus TYPE_TEXT_VARIATION_PASSWORD (1 + 128, masked). Any
            // other input type leaves the field and icon unchanged.
            int inputType = edtlist.get(1).getInputType();
            switch (inputType) {
                case 1://输入类型：文本
                    iv_password_can_see.setImageResource(R.drawable.can_see);
                    edtlist.get(1).setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Changing the input type moves the cursor, so it is put back at the end of
                    // the text.
                    edtlist.get(1).setSelection(edtlist.get(1).getText().length());
                    break;

                case 129://输入类型：密码
                    iv_password_can_see.setImageResource(R.drawable.can_see_dark);
                    edtlist.get(1).setInputType(InputType.TYPE_CLASS_TEXT);
                    edtlist.get(1).setSelection(edtlist.get(1).getText().length());
                    break;
            }
        });

        //隐私协议
        tv_ys.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(NewLoginActivity.this);
            builder.setTitle("隐私政策");
            builder.setMessage("本应用尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，" +
                    "本应用会按照本隐私权政策的规定使用和披露您的个人信息。但本应用将以高度的勤勉、审慎义务对待这些信息。" +
                    "除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。" +
                    "本应用会不时更新本隐私权政策。 您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。" +
                    "本隐私权政策属于本应用服务使用协议不可分割的一部分。\n"
                    + "\n适用范围\n"
                    + "(a) 在您注册本应用帐号时，您根据本应用要求提供的个人注册信息；\n"
                    + "(b) 在您使用本应用网络服务，或访问本应用平台网页时，本应用自动接收并记录的您的浏览器和计算机上的信息，" +
                            "包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据；\n"
                    + "© 本应用通过合法途径从商业伙伴处取得的用户个人数据。\n"
                    + "您了解并同意，以下信息不适用本隐私权政策：\n"
                    + "(a) 您在使用本应用平台提供的搜索服务时输入的关键字信息；\n"
                    + "(b) 本应用收集到的您在本应用发布的有关信息数据，包括但不限于参与活动、成交信息及评价详情；\n"
                    + "© 违反法律规定或违反本应用规则行为及本应用已对您采取的措施。\n"
                    + "信息使用\n"
                    + "(a)本应用不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，" +
                            "除非事先得到您的许可，或该第三方和本应用（含本应用关联公司）单独或共同为您提供服务，且在该服务结束后，" +
                            "其将被禁止访问包括其以前能够访问的所有这些资料。\n"
                    + "(b) 本应用亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。" +
                            "任何本应用平台用户如从事上述活动，一经发现，本应用有权立即终止与该用户的服务协议。\n"
                    + "© 为服务用户的目的，本应用可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，" +
                            "或者与本应用合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。\n"
                    + "信息披露\n"
                    + "在如下情况下，本应用将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息：\n"
                    + "(a) 经您事先同意，向第三方披露；\n"
                    + "(b)为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；\n"
                    + "© 根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；\n"
                    + "(d) 如您出现违反中国有关法律、法规或者本应用服务协议或相关规则的情况，需要向第三方披露；\n"
                    + "(e) 如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；\n"
                    + "(f) 在本应用平台上创建的某一交易中，如交易任何一方履行或部分履行了交易义务并提出信息披露请求的，" +
                            "本应用有权决定向该用户提供其交易对方的联络方式等必要信息，以促成交易的完成或纠纷的解决。\n"
                    + "(g) 其它本应用根据法律、法规或者网站政策认为合适的披露。\n"
                    + "信息存储和交换\n"
                    + "本应用收集的有关您的信息和资料将保存在本应用及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区" +
                            "或本应用收集信息和资料所在地的境外并在境外被访问、存储和展示。\n"
                    + "Cookie的使用\n"
                    + "(a) 在您未拒绝接受cookies的情况下，本应用会在您的计算机上设定或取用cookies ，以便您能登录或使用依赖于cookies的本应用平台服务或功能。" +
                            "本应用使用cookies可为您提供更加周到的个性化服务，包括推广服务。\n"
                    + "(b) 您有权选择接受或拒绝接受cookies。您可以通过修改浏览器设置的方式拒绝接受cookies。但如果您选择拒绝接受cookies，则您可能无法登录或使用依赖于cookies的本应用网络服务或功能。\n"
                    + "© 通过本应用所设cookies所取得的有关信息，将适用本政策。\n"
                    + "信息安全\n"
                    + "(a) 本应用帐号均有安全保护功能，请妥善保管您的用户名及密码信息。本应用将通过对用户密码进行加密等安全措施确保您的信息不丢失，" +
                            "不被滥用和变造。尽管有前述安全措施，但同时也请您注意在信息网络上不存在“完善的安全措施”。\n"
                    + "(b) 在使用本应用网络服务进行网上交易时，您不可避免的要向交易对方或潜在的交易对\n"
                    + "7.本隐私政策的更改\n"
                    + "(a)如果决定更改隐私政策，我们会在本政策中、本公司网站中以及我们认为适当的位置发布这些更改，以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息。\n"
                    + "(b)本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。\n"
                    + "请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是本应用用户名及密码发生泄露，请您立即联络本应用客服，以便本应用采取相应措施。\n"
                    + "如您对本政策或其他相关事宜有疑问，请通过 http://www.company.example/与我们联系。您也可将您的问题发送至service@company.example或寄到如下地址：\n"
                    + "地址：某省某市某区示例路1号（收）\n"
                    + "邮编：000000\n");

            //同意隐私政策
            builder.setPositiveButton("同意", (dialogInterface, i) -> {
                // Saves the agreement flag, then reloads the saved-account list.
                ShareData.setShareBooleanData("agreement",true);
                initData();
            });

            //取消操作
            builder.setNegativeButton("取消", (dialog, which) -> {
                // Declining the policy closes the login screen.
                finish();
            });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        });
    }


    /**
     * Adapter for the account drop-down. Each row shows one saved account with a delete button
     * that asks for confirmation first.
     */
    private class MyLoginListAdapter extends BaseAdapter {
        Context context;
        protected ArrayList<HashMap<String, Object>> list;
        private LayoutInflater mInflater;
        final class ViewHolder {
            TextView login_user;
            ImageButton deleteButton;

        }

        private MyLoginListAdapter(Context context, ArrayList<HashMap<String, Object>> list) {
            super();
            this.mInflater = LayoutInflater.from(context);
            this.context = context;
            this.list = list;
        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {

            return position;
        }

        /**
         * Rows are reused through the ViewHolder tag, so findViewById runs only when a row is
         * first inflated. The text and click listener are set again on every call because a reused
         * row may now show a different position.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.layout_login_list_item, null);
                holder = new ViewHolder();
                holder.login_user = (TextView) convertView.findViewById(R.id.login_user);
                holder.deleteButton = (ImageButton) convertView.findViewById(R.id.login_deleteButton);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.login_user .setText((String) list.get(position).get("account"));
            holder.deleteButton.setOnClickListener(view -> {
                showQuitDialog(position,(String) list.get(position).get("account"));

            });
            return convertView;
        }

        /**
         * On confirm, the account's data is deleted from the database, its row is removed, and the
         * selected index held in LoginActivity.currentSelectedPosition is kept in line with the
         * shorter list. Example: with selection 3, deleting row 1 shifts the selection to 2.
         * Deleting row 3 clears the account field and sets the selection to -1. Deleting row 5
         * leaves it at 3.
         */
        void showQuitDialog(final int position, final String currentName) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
            builder.setTitle("提示").setMessage("点击确定将会删除此账号下的所有用户信息")
                    .setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        db.deleteOldPerson(currentName);
                        list.remove(position);
                        if(position==LoginActivity.currentSelectedPosition){
                            edtlist.get(0).setText("");
                            edtlist.get(0).setHint("请输入账号：");
                            edtlist.get(0).setHintTextColor(Color.GRAY);
                            LoginActivity.currentSelectedPosition=-1;
                        }else if(position<LoginActivity.currentSelectedPosition){
                            LoginActivity.currentSelectedPosition --;
                        }
                        // Refreshes the list so the removed row disappears from the open popup.
                        this.notifyDataSetChanged();
                    }).setNegativeButton("取消", (dialog, which) ->
                    dialog.dismiss()).create().show();
        }
    }

    /**
     * Shows the saved-account list in a popup just below the given view, which is the account row.
     * Tapping an entry copies its account and password into the form and closes the popup.
     */
    private void showPopupWindow(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.window_login_useraccount_list, null);
        ListView lv = (ListView) view.findViewById(R.id.lv_useraccount);
        lv.setAdapter(adapter);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lv.setOnItemClickListener((adapterView, view1, i, l) -> {
            // Reads by the clicked index from the same list the adapter shows, so the index and
            // the entry stay in step even after deletions.
            Map<String, Object> map = list.get(i);
            edtlist.get(0).setText(map.get("account").toString());
            edtlist.get(1).setText(map.get("pwd").toString());
            window.dismiss();
        });
        window.setOutsideTouchable(true);
        // A non-null background together with outside-touchable lets a tap outside the popup close
        // it.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.showAsDropDown(v, 0, 0,3);
    }


    @Override
    public String getUsername() {
        return edtlist.get(0).getText().toString();
    }

    @Override
    public String getPassword() {
        return edtlist.get(1).getText().toString();
    }

    @Override
    public void showProgress() {
        // A new loading dialog is made on each call. hideProgress dismisses whichever one was made
        // last, so it expects showProgress to have run first.
        dialog = new dialogUtil2(this);
        dialog.show("正在登录..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public void login(final Cfs119Class ci_retu) {
        ShareData.setShareStringData("XMPP_USERNAME", edtlist.get(0).getText().toString().trim());
        ShareData.setShareStringData("XMPP_PASSWORD", edtlist.get(1).getText().toString().trim());
        ShareData.setShareStringData("cfs_islogin", "是");
        Intent intent = new Intent();
        if(edtlist.get(0).getText().toString().trim().equals("cfs")){
            intent.putExtra("cfs", "cfs");
        }else {
            intent.putExtra("cfs", "1");
        }

        // The checks run in order and the first match sets the target. The first branch compares
        // the org code on Cfs119Class.getInstance(), not on ci_retu, and excludes the two named
        // locations.
        if ((ci_retu.getCi_companyTypeLevel().equals("支队") || ci_retu.getCi_companyTypeLevel().equals("总队")) && Cfs119Class.getInstance().getCi_companyOrgCode().equals("110101") && (!ci_retu.getLocation().equals("朝阳支队") && !ci_retu.getLocation().equals("海淀支队"))) {
            intent.setClass(NewLoginActivity.this, FireDivision_NewActivity.class);
        } else if (ci_retu.getCi_companyTypeLevel().equals("大队") && ci_retu.getCi_companyOrgCode().equals("130304")) {
            // In the "大队" branch with org code 130304, level "01" goes to the patrol details
            // screen unless the account starts with XL or ZQ. Every other user in that branch goes
            // to MainActivity.
            if (ci_retu.getUi_userLevel().equals("01") && !ci_retu.getUi_userAccount().startsWith("XL")&& !ci_retu.getUi_userAccount().startsWith("ZQ")) {
                intent.setClass(NewLoginActivity.this, DetailsActivity.class);
                intent.putExtra("clickstr", "警务巡查");
            } else {
                intent.setClass(NewLoginActivity.this, MainActivity.class);
            }
        } else {
            // Reached only when neither earlier branch matched, so a "支队" or "总队" user is handled
            // here only if the first branch's org-code or location test failed.
            switch (ci_retu.getCi_companyTypeLevel()) {
                case "总队":
                case "私营企业":
                    intent.setClass(NewLoginActivity.this, NewMainActivity.class);
                    break;
                case "维保公司":
                    intent.setClass(NewLoginActivity.this, MaintenanceImageActivity.class);
                    break;
                case "支队":
                    // For "支队", the two named locations and org code 120001 go to
                    // FireCompanyActivity, and every other "支队" user goes to the new main screen.
                    if (!ci_retu.getLocation().equals("朝阳支队") && !ci_retu.getLocation().equals("海淀支队")
                            && !ci_retu.getCi_companyTypeLevel().equals("防火监督")
                            && !ci_retu.getCi_companyOrgCode().equals("120001")) {
                        intent.setClass(NewLoginActivity.this, NewMainActivity.class);
                    } else {
                        intent.setClass(NewLoginActivity.this, FireCompanyActivity.class);
                    }
                    break;
                case "运维单位":
                    if (ci_retu.getUi_userLevel().equals("01") && ci_retu.getCi_companyOrgCode().equals("110101")){
                        intent.setClass(NewLoginActivity.this, OperationActivity.class);
                    } else{
                        intent.setClass(NewLoginActivity.this, NewMainActivity.class);
                    }
                    break;
                default:
                    // Unlisted unit levels go by user level alone: "01" opens the operation
                    // screen, and any other level opens the new main screen.
                    if (ci_retu.getUi_userLevel().equals("01")){
                        intent.setClass(NewLoginActivity.this, OperationActivity.class);
                    }else {
                        intent.setClass(NewLoginActivity.this, NewMainActivity.class);
                    }
                    break;
            }
        }

        // These flags start the target in a task with the activities above it cleared, and the
        // finish call below removes the login screen, so Back from the next screen does not return
        // here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Records that this session did not end abnormally.
        ShareData.setShareStringData("异常退出","否");
        startActivity(intent);
        NewLoginActivity.this.finish();

    }

    @Override
    public void setError(String error) {
        // The presenter's error text is not shown; the same fixed failure message appears for
        // every error.
        ComApplicaUtil.show("登录失败");
    }

    @Override
    public NetworkInfo getNetWorkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when there is no active network.
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetInfo;
    }

    @Override
    public CFS_loginDBManager getDB() {
        return db;
    }

    @Override
    public void onBackPressed() {
        // Exiting needs two Back presses within 2000 ms. For example, presses at 0 ms and 1500 ms
        // exit the app. A second press at 2500 ms only shows the prompt again and restarts the
        // timer.
        if(System.currentTimeMillis()-time>2000){

            ComApplicaUtil.show("再按一次返回键退出");
            time = System.currentTimeMillis();

        }else{
            // Stops the Bluetooth service before exiting the app.
            stopService(new Intent(NewLoginActivity.this, BlueTeethService.class));
            Cfs119Class.exitApp_nomal();
        }

    }

    @Override
    public String getDianXinIp() {
        // Both address getters read the same "LOGIN_IP" key, so once it is set they return the
        // same value; only their defaults differ.
        return ShareData.getShareStringDefault("LOGIN_IP", "203.0.113.10:10001");
    }

    @Override
    public String getLianTongIp() {
        return ShareData.getShareStringDefault("LOGIN_IP", "203.0.113.20:10001");
    }
}
