/*
 * The login screen fills its account and password fields from saved preferences, where "love"
 * marks a value that is absent. On login it hands the attempt to LoginPresenter when a network is
 * connected. When offline, it looks the account up in the local CFS_loginDBManager, copies the
 * stored record into the Cfs119Class singleton and opens CFSLoingActivity itself. onCreate runs
 * initNew, initView, initListener and initData in that order; initData can start a login at once
 * and calls init, which sets up NFC foreground dispatch and may turn a tag read at launch into a
 * push-style login. A drop-down of saved accounts, backed by maps built from the database, lets
 * the user pick or delete entries, and two static flags track whether that list is open.
 */
package com.torvato.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.torvato.db.CFS_loginDBManager;
import com.torvato.login.presenter.LoginPresenter;
import com.torvato.login.view.ILoginView;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.NfcVUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.umeng.message.PushAgent;
import com.util.ComApplicaUtil;
import com.util.nfc.NfcUtil;
import com.util.NetworkUtil;
import com.util.dialog.dialogUtil2;
import com.util.picdown.QuitDialog;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 登录的Activity
 */
public class LoginActivity extends Activity implements View.OnClickListener, ILoginView {

    /**
     * Static, so the value outlives any one instance of this screen within the process; onClick
     * and onTouchEvent always set it together with isVisible to mark whether the account drop-down
     * is open.
     */
    private static boolean isIndicatorUp=false;
    private static boolean isVisible = false;
    /**
     * Position in the account list of the entry last copied into the fields, or -1 when none; the
     * delete dialog shifts or clears it so it keeps naming the same account after a row is
     * removed.
     */
    public static int currentSelectedPosition = -1;

    /**
     * Reassigned from Cfs119Class.getInstance before each CopyuserInfo call on the offline paths,
     * because CopyuserInfo writes into whatever this field holds.
     */
    Cfs119Class cfs119 ;
    private LoginPresenter presenter;
    private CFS_loginDBManager db;
    private dialogUtil2 dialog;

    /**
     * One map per stored account with "account" and "pwd" keys; the adapter keeps this same
     * reference, so a removal in the delete dialog is seen by both the adapter and the item click
     * handler.
     */
    ArrayList<HashMap<String,Object>> list = null ;

    @BindView(R.id.login_list)
    ListView loginList;
    @BindView(R.id.btn_set)
    Button btn_set;

    @BindView(R.id.btn_logincfs)
    Button btnlogin;
    @BindView(R.id.imageView1)
    ImageView image_logo;

    // 账号、密码输入框
    @BindViews({R.id.edt_userID, R.id.edt_password})
    List<EditText> edtlist;
    // 清空账号、清空密码、账号列表下拉箭头
    @BindViews({R.id.delete_account_edit, R.id.delete_pwd_edit, R.id.ListIndicator})
    List<ImageButton> ibnlist;
    /**
     * Text taken from the last NFC tag by readFromTag; init stores it under "nfc" and uses its
     * length to pick the push class.
     */
    private String readResult;
    /**
     * Loaded in initNew from preferences; when nothing is stored it holds "love", which every
     * check in this class treats as no saved credential.
     */
    private String userid;
    private String pwd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Status and navigation bar colours can only be set from API 21 on, hence the version
        // guard.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.setStatusBarColor(Color.WHITE);
            window.setNavigationBarColor(Color.WHITE);
        }

        setContentView(R.layout.activity_login);
        PushAgent mPushAgent = PushAgent.getInstance(LoginActivity.this);
        mPushAgent.onAppStart();

        //屏幕分辩率
        WindowManager wm = this.getWindowManager();
        Log.i("屏幕宽高","宽:"+wm.getDefaultDisplay().getWidth()+",高:"+wm.getDefaultDisplay().getHeight());
        // Binding must come before initNew, which already writes into edtlist; every init step
        // after this relies on the bound views.
        ButterKnife.bind(LoginActivity.this);
        initNew();
        initView();
        initListener();
        initData();
    }


    /**
     * Puts each saved value into its field only when it is non-null, non-empty and not the "love"
     * marker; initNew has already filled the fields for any value other than "love".
     */
    protected void initView() {

        if(userid!=null&&!"".equals(userid)&&!userid.equals("love")){
            edtlist.get(0).setText(userid);
        }

        if(pwd!=null&&!"".equals(pwd)&&!pwd.equals("love")){
            edtlist.get(1).setText(pwd);
        }

    }

    /**
     * Creates what the rest of the screen uses: the singleton with this activity registered, the
     * local DB, the progress dialog and the presenter. It also loads the saved credentials, so it
     * must run before initListener and initData, which read db, presenter, userid and pwd.
     */
    protected void initNew() {

        cfs119 = Cfs119Class.getInstance();
        cfs119.addActivity(LoginActivity.this);

        db = new CFS_loginDBManager(LoginActivity.this);
        dialog = new dialogUtil2(LoginActivity.this);
        presenter = new LoginPresenter(LoginActivity.this);

        // A missing key yields "love", so userid and pwd are never null after these calls unless
        // the preference store itself returns null.
        userid = ShareData.getShareStringDefault("XMPP_USERNAME", "love");
        pwd = ShareData.getShareStringDefault("XMPP_PASSWORD", "love");

        if(userid!=null&&!"love".equals(userid)){
            edtlist.get(0).setText(userid);
        }

        if(pwd!=null&&!"love".equals(pwd)){
            edtlist.get(1).setText(pwd);
        }

    }

    protected void initListener() {
        // Debounce acts on a click only after a second passes with no further click, so rapid taps
        // give a single attempt. Debounce emits off the main thread, which is why observeOn moves
        // back to it before views are read or an activity is started.
        RxView.clicks(btnlogin)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Offline path: the typed account and password are looked up locally. Only a
                    // record with a comm IP is copied into the singleton and logged in without the
                    // server; anything else shows a "no user data" toast.
                    if(!NetworkUtil.isNetworkConnected(LoginActivity.this)){
                        Cfs119Class cc = db.queryByuserAccount(getUsername(), getPassword());
                        if(cc != null && cc.getComm_ip()!=null){
                            cfs119 = Cfs119Class.getInstance();
                            CopyuserInfo(cc);
                            autoLogin();
                        }else{
                            ComApplicaUtil.show("没有用户数据");
                            return ;
                        }
                    }else{
                        presenter.userLogin();
                    }

                });


        // When the password field empties, the hint is restored and its clear button hidden;
        // nothing here shows that button again, since onClick on the password field does that.
        Observable<String> edtpwd_pwd= RxTextView.textChanges(edtlist.get(1)).map(CharSequence::toString);
        edtpwd_pwd.subscribe(s -> {
            if(s.length()==0){
                edtlist.get(1).setHint("请输入密码：  ");
                edtlist.get(1).setHintTextColor(getResources().getColor(R.color.grey));
                ibnlist.get(1).setVisibility(View.GONE);
            }
        });

        // Unlike the password watcher, this one also shows the account clear button as soon as any
        // text is present.
        Observable<String> edtpwd_userID= RxTextView.textChanges(edtlist.get(0)).map(CharSequence::toString);
        edtpwd_userID.subscribe(s -> {
            if(s.length()==0){
                edtlist.get(0).setHint("请输入账号：");
                edtlist.get(0).setHintTextColor(getResources().getColor(R.color.grey));
                ibnlist.get(0).setVisibility(View.GONE);
            }else{
                ibnlist.get(0).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds the drop-down data from every stored account, then in turn handles a pending push
     * login, NFC setup, auto-login, account-switch extras and the list adapter.
     */
    protected void initData() {
        list = new ArrayList<>();
        List<Cfs119Class> userlist = db.query();
        for(int i = 0; i < userlist.size(); i++){
            Cfs119Class cc = userlist.get(i);
            HashMap<String,Object> item = new HashMap<>();
            item.put("account",cc.getUi_userAccount());
            item.put("pwd",cc.getUi_userPwd());
            list.add(item);
        }

        //判断友盟推送
        if(ShareData.getShareStringData("umPush").equals("1")){

            Cfs119Class.umengSongData();
            presenter.userLogin();
            return ;

        }else{

            Cfs119Class.tuiChuData();
        }


        // init may itself set "umPush" to "1" and start a login; the check right after it then
        // stops the rest of initData. For example, a tag read at launch with saved credentials
        // sets the flag, init returns early, and initData returns at the next check.
        init();
        if("1".equals(ShareData.getShareStringData("umPush"))){
            return ;
        }

        // Auto-login runs only when both credentials are saved, "cfs_islogin" is "是" and the
        // "异常退出" flag is not "是"; autoLogin and login both set that flag to "否" before leaving.
        if(!userid.equals("love") && !pwd.equals("love")){



            if(ShareData.getShareStringData("cfs_islogin").equals("是")&& !"是".equals(ShareData.getShareStringData("异常退出"))){
                if(!NetworkUtil.isNetworkConnected(LoginActivity.this)){
                    cfs119 = Cfs119Class.getInstance();
                    CopyuserInfo(db.queryByuserAccount(userid,pwd));
                    autoLogin();
                }else{
                    presenter.userLogin();
                }

            }

        }

        //换账号登录
        Intent i = getIntent();
        // Extras from the launching intent override the saved values in the fields. Both the
        // account and the password blocks are gated on a saved userid other than "love", and a
        // null extra falls back to the saved value.
        String extrauser = "";
        String extrapwd="";
        try {
            extrauser = i.getStringExtra("extrauser");
            extrapwd= i.getStringExtra("extrapwd");
        }catch (Exception e){
            e.printStackTrace();
        }

        if(!"love".equals(userid)){
            if(extrauser == null){
                edtlist.get(0).setText(userid);
            }else{
                edtlist.get(0).setText(extrauser);
            }

        }

        if(!"love".equals(userid)){

            if(extrapwd==null){
                edtlist.get(1).setText(pwd);
            }else {
                edtlist.get(1).setText(extrapwd);
            }

        }

        MyLoginListAdapter adapter = new MyLoginListAdapter(LoginActivity.this,list);
        loginList.setAdapter(adapter);
        // Picking a row copies that account's credentials into the fields, remembers its position
        // for the delete dialog and closes the list with the arrow set back to down.
        loginList.setOnItemClickListener((adapterView, view, i1, l) -> {
            edtlist.get(0).setText((String) list.get(i1).get("account"));
            edtlist.get(1).setText((String) list.get(i1).get("pwd"));
            currentSelectedPosition = i1;
            loginList.setVisibility(View.GONE);
            ibnlist.get(2).setBackgroundResource(R.drawable.indicator_down);
        });

    }

    /**
     * Only when the device has NFC switched on does this build the foreground-dispatch pieces used
     * by onResume; otherwise pendingIntent, mFilters and mTechLists stay null.
     */
    private void init() {

        nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        if(ifNFCUse()){

            // The pending intent targets this activity class with SINGLE_TOP, so a tag seen while
            // this screen is on top goes to the running instance; FLAG_MUTABLE lets the system add
            // the tag extras to it.
            pendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
            IntentFilter ndef = NfcUtil.ndefFilter();
            mFilters = new IntentFilter[] { ndef, };

            // Setup a tech list for NfcA, NfcF, NfcB and NfcV tags
            mTechLists = new String[][] { new String[] { NfcA.class.getName() },
                    new String[] { NfcF.class.getName() }, new String[] { NfcB.class.getName() }, new String[] { NfcV.class.getName()}, };

            // The launching intent is inspected only on the first pass in this instance, and only
            // when it is an NDEF or tech discovery action.
            if (isFirst) {
                // handle intent
                if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(getIntent()
                        .getAction())
                        || NfcAdapter.ACTION_TECH_DISCOVERED.equals(getIntent()
                        .getAction())) {
                    boolean resu=readFromTag(getIntent());
                    //判断是否获取ID成功
                    if(resu){
                        // A tag turns into a push login only with both credentials saved. A
                        // 14-character result selects "消防巡查"; any other length, say 10, selects
                        // "消防设施". The login then goes offline through the DB or online through the
                        // presenter.
                        if(userid != null && !"".equals(userid)
                                && !userid.equals("love") && pwd != null && !"".equals(pwd)
                                && !pwd.equals("love")){
                            ShareData.setShareStringData("nfc", readResult);
                            ShareData.setShareStringData("umPush", "1");
                            if(readResult.length()==14){
                                ShareData.setShareStringData("umPushClass", "消防巡查");
                            }else{
                                ShareData.setShareStringData("umPushClass", "消防设施");
                            }
                            if(!NetworkUtil.isNetworkConnected(LoginActivity.this)){
                                cfs119 = Cfs119Class.getInstance();
                                Cfs119Class cc = db.queryByuserAccount(userid,pwd);
                                if(cc != null){
                                    CopyuserInfo(cc);
                                    autoLogin();
                                }
                            }else{
                                presenter.userLogin();
                            }
                            // Returning here leaves isFirst true, unlike the other paths through
                            // this block.
                            return;
                        }
                    }else{
                        ComApplicaUtil.show("NFC标签无数据!");
                    }
                }
                isFirst = false;
            }
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Dispatch is enabled while the screen is in front and disabled in onPause, so tags reach
        // this activity only while it is resumed.
        if(nfcAdapter!=null && nfcAdapter.isEnabled()){
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, mFilters, mTechLists);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(nfcAdapter!=null && nfcAdapter.isEnabled()){
            nfcAdapter.disableForegroundDispatch(this);
        }
    }
    /**
     * True only when the device has an NFC adapter and it is switched on.
     */
    private Boolean ifNFCUse(){
        if(nfcAdapter==null
                || !nfcAdapter.isEnabled()){
            return false;
        }
        return true;
    }
    /**
     * Copies the stored record into the singleton field by field; cc and its module code are
     * dereferenced, so both must be non-null. The module code has every "RFID管理:RFID管理;" entry
     * renamed, for example "A:A;RFID管理:RFID管理;" becomes "A:A;消防设施:消防设施;".
     */
    private void CopyuserInfo(Cfs119Class cc) {
        cfs119.setComm_ip(cc.getComm_ip());

        cfs119.setUi_userCode(cc.getUi_userCode());
        cfs119.setUi_userAccount(cc.getUi_userAccount());
        cfs119.setUi_userName(cc.getUi_userName());
        cfs119.setUi_userPwd(cc.getUi_userPwd());
        cfs119.setUi_ZipCode(cc.getUi_ZipCode());
        cfs119.setUi_userAddress(cc.getUi_userAddress());
        cfs119.setUi_userTel(cc.getUi_userTel());
        cfs119.setUi_userMobile(cc.getUi_userMobile());
        cfs119.setUi_userFax(cc.getUi_userFax());
        cfs119.setUi_userEmail(cc.getUi_userEmail());
        cfs119.setUi_userLevel(cc.getUi_userLevel());
        cfs119.setUi_userRegDateTime(cc.getUi_userRegDateTime());
        cfs119.setUi_userEffDate(cc.getUi_userEffDate());
        cfs119.setUi_positionCode(cc.getUi_positionCode());
        cfs119.setUi_purviewCode(cc.getUi_purviewCode());
        String moduleCode = cc.getUi_moduleCode();
        if(moduleCode.contains("RFID管理:RFID管理;")){
            moduleCode = moduleCode.replace("RFID管理:RFID管理;", "消防设施:消防设施;");
            cfs119.setUi_moduleCode(moduleCode);
        }else{
            cfs119.setUi_moduleCode(moduleCode);
        }


        cfs119.setUi_userNameQP(cc.getUi_userNameQP());
        cfs119.setUi_userNameJP(cc.getUi_userNameJP());
        cfs119.setCi_companyCode(cc.getCi_companyCode());
        cfs119.setCi_companyFName(cc.getCi_companyFName());
        cfs119.setCi_companySName(cc.getCi_companySName());
        cfs119.setCi_companyFNameQP(cc.getCi_companyFNameQP());
        cfs119.setCi_companyFNameJP(cc.getCi_companyFNameJP());
        cfs119.setCi_companySNameQP(cc.getCi_companySNameQP());
        cfs119.setCi_companySNameJP(cc.getCi_companySNameJP());
        cfs119.setCi_companyTaxCode(cc.getCi_companyTaxCode());
        cfs119.setCi_companyOrgCode(cc.getCi_companyOrgCode());
        cfs119.setCi_companyZipCode(cc.getCi_companyZipCode());
        cfs119.setCi_companyAddress(cc.getCi_companyAddress());
        cfs119.setCi_companyTel(cc.getCi_companyTel());
        cfs119.setCi_companyFax(cc.getCi_companyFax());
        cfs119.setCi_companyLegal(cc.getCi_companyLegal());
        cfs119.setCi_companyContact(cc.getCi_companyContact());
        cfs119.setCi_nation(cc.getCi_nation());
        cfs119.setCi_province(cc.getCi_province());
        cfs119.setCi_city(cc.getCi_city());
        cfs119.setCi_township(cc.getCi_township());
        cfs119.setCi_industry(cc.getCi_industry());
        cfs119.setCi_groups(cc.getCi_groups());
        cfs119.setCi_pcCode(cc.getCi_pcCode());
        cfs119.setCi_webSite(cc.getCi_webSite());
        cfs119.setCi_domain(cc.getCi_domain());
        cfs119.setCi_companyType(cc.getCi_companyType());
        cfs119.setCi_companyTypeName(cc.getCi_companyTypeName());
        cfs119.setCi_companyTypeLevel(cc.getCi_companyTypeLevel());
        cfs119.setSp_xxhzpara1(cc.getSp_xxhzpara1());

        cfs119.setLocation(cc.getLocation());

    }
    /**
     * Offline counterpart of login: it saves the field text untrimmed, marks the session as logged
     * in and clears the abnormal-exit flag. The "cfs" extra is "cfs" only when the saved userid,
     * not the field text, is "cfs", and "1" otherwise. This screen is not finished when the next
     * one starts.
     */
    private void autoLogin() {

        ShareData.setShareStringData("XMPP_USERNAME",
                edtlist.get(0).getText().toString());
        ShareData.setShareStringData("XMPP_PASSWORD",
                edtlist.get(1).getText().toString());
        ShareData.setShareStringData("cfs_islogin", "是");
        Intent intent = new Intent();
        if ("cfs".equals(userid)) {
            intent.putExtra("cfs", "cfs");
        } else {
            intent.putExtra("cfs", "1");
        }
        intent.setClass(LoginActivity.this, CFSLoingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        ShareData.setShareStringData("异常退出", "否");
        startActivity(intent);

    }
    /**
     * Both getters return the raw, untrimmed field text; the offline lookup in initListener passes
     * them straight to the DB query.
     */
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
        dialog.show("正在登录...");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    /**
     * Saves the trimmed field values and starts CFSLoingActivity with the same flags as autoLogin;
     * the cfs119 parameter shadows the field and is not read here.
     */
    @Override
    public void login(Cfs119Class cfs119) {
        ShareData.setShareStringData("XMPP_USERNAME",
                edtlist.get(0).getText().toString().trim());
        ShareData.setShareStringData("XMPP_PASSWORD",
                edtlist.get(1).getText().toString().trim());
        ShareData.setShareStringData("cfs_islogin", "是");
        Intent intent = new Intent();
        if ("cfs".equals(edtlist.get(0).getText().toString().trim())) {
            intent.putExtra("cfs", "cfs");
        } else {
            intent.putExtra("cfs", "1");
        }
        intent.setClass(LoginActivity.this, CFSLoingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        ShareData.setShareStringData("异常退出", "否");
        startActivity(intent);

    }
    @Override
    public void setError(String msg) {
        ComApplicaUtil.show(msg);
    }
    @Override
    public NetworkInfo getNetWorkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }

    @Override
    public CFS_loginDBManager getDB() {
        return db;
    }

    // 点击空白处
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Activity.onTouchEvent only sees touches no view consumed. When the list is open and the
        // touch lies outside its window rectangle, the list closes. For example, with the list at
        // (40,300) sized 600x400, a touch at y=750 is past 700 and closes it.
        if (event.getAction() == MotionEvent.ACTION_DOWN && isVisible) {
            int[] location = new int[2];
            loginList.getLocationInWindow(location);

            int x = (int) event.getX();
            int y = (int) event.getY();
            if (x < location[0] || x > location[0] + loginList.getWidth()
                    || y < location[1] || y > location[1] + loginList.getHeight()) {
                isIndicatorUp = false;
                isVisible = false;
                ibnlist.get(2).setBackgroundResource(R.drawable.indicator_down);
                loginList.setVisibility(View.GONE);
            }
        }
        return super.onTouchEvent(event);
    }


    // 自定义账号下拉框的适配器
    private class MyLoginListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        protected Context context;
        // 数据加载
        protected ArrayList<HashMap<String, Object>> list;

        /**
         * Keeps the caller's list itself rather than a copy, so removals made in showQuitDialog
         * change the data the activity's item click handler reads.
         */
        private MyLoginListAdapter(Context context,
                                   ArrayList<HashMap<String, Object>> list) {
            mInflater = LayoutInflater.from(context);
            this.context = context;
            this.list = list;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        public int getCount() {
            return list.size();
        }

        /**
         * Rows are reused through the ViewHolder tag, and the delete listener is set again on
         * every bind, so a recycled row always deletes the account at its current position.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.layout_login_list_item, null);
                holder = new ViewHolder();
                holder.login_user = (TextView) convertView
                        .findViewById(R.id.login_user);
                holder.deleteButton = (ImageButton) convertView
                        .findViewById(R.id.login_deleteButton);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.login_user.setText((String) list.get(position).get("account"));
            holder.deleteButton.setOnClickListener(view -> showQuitDialog(position, (String) list.get(position).get("account")));

            return convertView;
        }

        /**
         * On confirm the account is deleted from the DB and the list. The selection is then kept
         * in step: with entry 3 selected, deleting 1 makes it 2, deleting 3 clears the account
         * field and sets -1, and deleting 5 leaves it at 3. An emptied list closes the drop-down
         * before the adapter is refreshed.
         */
        void showQuitDialog(final int position, String account) {
            AlertDialog.Builder quitSureDialog = new AlertDialog.Builder(context);
            quitSureDialog.setTitle("温馨提示：确定要删除该账号吗？");
            quitSureDialog.setIcon(R.drawable.logo_1);
            quitSureDialog.setMessage("点击确定将会删除此账号下的所有用户信息");
            quitSureDialog.setPositiveButton("确定", (dialogInterface, i) -> {
                dialogInterface.dismiss();
                db.deleteOldPerson(account);
                list.remove(position);
                if(position == currentSelectedPosition){
                    edtlist.get(0).setText("");
                    edtlist.get(0).setHint("请输入账号：");
                    edtlist.get(0).setHintTextColor(-7829368);
                    currentSelectedPosition = -1;
                }else if(position < currentSelectedPosition){
                    currentSelectedPosition--;
                }
                if(list.size()==0){
                    ibnlist.get(2).setBackgroundResource(R.drawable.indicator_down);
                    loginList.setVisibility(View.GONE);
                }
                notifyDataSetChanged();
            });
            quitSureDialog.setNegativeButton("取消", (dialogInterface, whichButton) -> dialogInterface.dismiss());
            quitSureDialog.create().show();
        }

        class ViewHolder {
            TextView login_user;
            ImageButton deleteButton;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the DB opened in initNew; no listener may use db after this.
        db.closeDB();
        super.onDestroy();
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            // 点击账号输入框右边的下箭头时，弹出账号列表

            case R.id.ListIndicator:
                // 当当前是向上的箭头时
                if (isIndicatorUp) {
                    isIndicatorUp = false;
                    isVisible = false;
                    ibnlist.get(2).setBackgroundResource(R.drawable.indicator_down);

                    loginList.setVisibility(View.GONE);
                }
                // 当当前是向下的箭头时
                else {
                    isIndicatorUp = true;
                    isVisible = true;
                    ibnlist.get(2).setBackgroundResource(R.drawable.indicator_up);

                    loginList.setVisibility(View.VISIBLE);
                }
                break;
            // 点击设置功能时
            case R.id.btn_set:
                startActivity(new Intent(LoginActivity.this, TestAccountActivity.class));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            // 清空“账号”和“密码”两个输入框
            case R.id.delete_account_edit:
                // No break here: execution falls into the next case, which clears the password
                // again and then breaks.
                edtlist.get(0).setText("");
                edtlist.get(1).setText("");

            case R.id.delete_pwd_edit:
                edtlist.get(1).setText("");
                break;
            // 显示账号输入框右边的清除图标
            case R.id.edt_userID:
                // A blank field leaves both clear buttons as they are; otherwise the account clear
                // button shows and the password one hides, so at most one is visible.
                if (edtlist.get(0).getText().toString().trim().equals("")) {

                } else {

                    ibnlist.get(0).setVisibility(View.VISIBLE);
                    ibnlist.get(1).setVisibility(View.GONE);
                }
                break;
            // 显示密码输入框右边的清除图标
            case R.id.edt_password:
                if (edtlist.get(1).getText().toString().trim().equals("")) {

                } else {
					ibnlist.get(1).setVisibility(View.VISIBLE);
                    ibnlist.get(0).setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first, non-repeated back press runs QuitDialog.exitApp_nomal. Every key returns false
        // and super.onKeyDown is never called.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            QuitDialog.exitApp_nomal();
            return false;
        }
        return false;
    }

    // NFC接口
    private NfcAdapter nfcAdapter;

    private PendingIntent pendingIntent;

    private IntentFilter[] mFilters;

    private String[][] mTechLists;

    /**
     * Gates the check of the launching intent in init; set to false after that check except when
     * the push login path returns early.
     */
    private boolean isFirst = true;

    /**
     * Returns true once readResult is set. With NDEF extras, the whole payload of the first record
     * of the first message is decoded as UTF-8, with no parsing by record type. Otherwise the tag
     * is opened as NfcV and read through NfcVUtil with arguments 1 and 27. A result starting with
     * "string" is kept whole, while any other is cut at its first comma, so "A12,B" becomes "A12".
     * The tag is closed in finally, and an IOException returns false.
     */
    private boolean readFromTag(Intent intent) {

        Parcelable[] rawArray = intent
                .getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);

        if (rawArray != null) {
            NdefMessage msg = (NdefMessage) rawArray[0];
            NdefRecord record = msg.getRecords()[0];
            if (record != null) {
                try {
                    byte[] payload = record.getPayload();
                    readResult = new String(payload, "UTF-8");
                    return true;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            } else {
                return false;
            }
        } else {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            NfcV mNfcA = NfcV.get(tag);

            try {
                mNfcA.connect();
                NfcVUtil mvu = new NfcVUtil(mNfcA);
                readResult = mvu.readBlocks(1, 27);
                if(readResult.startsWith("string")){

                }else{
                    readResult = readResult.split(",")[0];
                }
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                NfcUtil.close(mNfcA);
            }
        }
        return false;
    }


    @Override
    public String getDianXinIp() {
        // Both address getters read "LOGIN_IP" and differ only in the default returned when that
        // key is unset.
        return ShareData.getShareStringDefault("LOGIN_IP", "203.0.113.10:10001");
    }

    @Override
    public String getLianTongIp() {
        return ShareData.getShareStringDefault("LOGIN_IP", "app.server.example:10001");
    }
}
