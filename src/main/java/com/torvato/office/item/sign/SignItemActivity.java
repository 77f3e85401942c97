/*
 * Shows the details of one sign-in record and lets the user score it. initNew reads the app
 * singleton and the isJudge extra, and initData's background request depends on both. initData
 * fetches and parses the record into item; on the UI thread the screen closes if item is null,
 * otherwise initViews fills the views. An isJudge of "1" shows a stored rating read-only, and any
 * other value reveals the input row. The commit button checks both star ratings and the text, then
 * getCommitTask sends them and closes the screen when the server replies "true".
 */
package com.torvato.office.item.sign;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.bumptech.glide.Glide;
import com.torvato.datahandling.analyse.Analyse_OffilineXml;
import com.torvato.datahandling.request.method.service_offline;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.office.entity.SignItem;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class SignItemActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_logo_sginitem)
    ImageView iv_logo_sginitem;
    @BindView(R.id.edt_content_signitem)
    EditText edt_content_signitem;
    @BindView(R.id.btn_commit_signitem)
    Button btn_commit_signitem;
    /**
     * The list follows the id order in this annotation, so initViews and initListener depend on
     * it: 3 is the phone number, 8 to 10 are the stored comment and rater, 11 is the title and 12
     * is the back text.
     */
    @BindViews({R.id.tv_name_signitem, R.id.tv_code_signitem, R.id.tv_email_signitem, R.id.tv_phone_signitem,
            R.id.tv_unit_signitem, R.id.tv_reason_signitem, R.id.tv_method_signitem, R.id.tv_isfix_signitem,
    R.id.tv_content_signitem, R.id.tv_usercode_signitem, R.id.tv_username_signitem,R.id.txtfiretitle,R.id.txt_back})
    List<TextView> tvlist;
    @BindViews({R.id.rb_service_signitem, R.id.rb_manyi_signitem})
    List<RatingBar> rblist;
    /**
     * Indices 0 to 5 follow this id order; initViews hides rows by position, so reordering the ids
     * changes which rows disappear.
     */
    @BindViews({R.id.ll_content_signitem, R.id.ll_shuru_signitem, R.id.ll_code_sign, R.id.ll_name_sign
            , R.id.ll_service_sign, R.id.ll_manyi_sign})
    List<LinearLayout> lilist;
    /**
     * Written on the AsyncTask's worker thread in initData and read on the UI thread in
     * onPostExecute, initViews and the phone click.
     */
    private SignItem item;
    private String imagepath;
    private String isJudge;//是否评价
    /**
     * Filled by the commit click just before getCommitTask runs, which reads these three fields in
     * the background.
     */
    private String service;//服务态度分数
    private String satisfy;//你的满意度分数
    private String content;//我的想法
    Cfs119Class app;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The result string is unused; the parsed record travels through the item field instead.
        new AsyncTask<String,Integer,String>(){

            @Override
            protected String doInBackground(String... strings) {
                service_offline request = new service_offline(app.getComm_ip());
                // isJudge is passed through to the server unchanged, so the reply shape may depend
                // on whether the record was already rated.
                String  okList = request.getjudgeViewData(app.getUi_userAccount(),app.getUi_userPwd(),getIntent().getStringExtra("signAccount"),
                        getIntent().getStringExtra("listCode"),isJudge);
                try {
                    // A parse exception is only printed, so item keeps its previous value, which
                    // is null on first load, and onPostExecute then closes the screen.
                    item = Analyse_OffilineXml.read_ScoreFinish_xml(okList);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                // Without a record every view would have nothing to show, so the screen closes
                // instead of rendering empty fields.
                if (item == null) {
                    finish();
                    return;
                }
                initViews();
                super.onPostExecute(s);
            }
        }.execute("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_item;
    }

    /**
     * Its doInBackground returns the raw server reply, and only the exact string "true" counts as
     * success in onPostExecute.
     */
    private class getCommitTask extends AsyncTask<String,Integer,String>{

        @Override
        protected String doInBackground(String... strings) {
            service_offline request = new service_offline(app.getComm_ip());
            // The scores go out as doubled star values such as "7.0", together with the sign time
            // and module extras from the launching intent.
            String  okList = request.commitJudgeData(app.getUi_userAccount(),app.getUi_userPwd(),getIntent().getStringExtra("signAccount"),
                    getIntent().getStringExtra("signtime"),getIntent().getStringExtra("listCode"),service,satisfy,content,getIntent().getStringExtra("SignModu"));

            return okList;
        }

        @Override
        protected void onPostExecute(String s) {
            if("true".equals(s)){
                ComApplicaUtil.show("评论成功!");
                // The caller has to test for RESULT_CANCELED rather than RESULT_OK.
                setResult(RESULT_CANCELED);
                finish();
            }else{
                // On failure the screen stays open with the user's input intact, so the commit can
                // be tried again.
                ComApplicaUtil.show("添加评论失败!");
            }
            super.onPostExecute(s);
        }
    }

    protected void initViews() {
        // The photo path from the record is appended to the server address; imagepath is kept so
        // the logo click can pass the same URL to ImageView.
        imagepath="http://"+app.getComm_ip()+item.getUser_photo();
        Glide.with(this)
                .load(imagepath)
                .into(iv_logo_sginitem);
        tvlist.get(0).setText(item.getUserName());
        tvlist.get(1).setText(item.getUserCode());
        tvlist.get(2).setText(item.getUserEmail());
        tvlist.get(3).setText(item.getUserMobile());
        // Underlined because initListener makes this text dial the number when tapped.
        tvlist.get(3).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvlist.get(3).getPaint().setAntiAlias(true);
        tvlist.get(4).setText(item.getCompanyFName());
        tvlist.get(5).setText(item.getS_problem());
        tvlist.get(6).setText(item.getS_method());
        tvlist.get(7).setText(item.getS_status());
        tvlist.get(11).setText("评分");
        // Outside the private-enterprise company type, an unrated record hides all six rows. For a
        // rated record, the judged branch below sets both bars back to indicator mode, so they
        // stay read-only.
        if(!"私营企业".equals(app.getCi_companyTypeLevel())){
            if(!isJudge.equals("1")){
                lilist.get(0).setVisibility(View.GONE);
                lilist.get(1).setVisibility(View.GONE);
                lilist.get(2).setVisibility(View.GONE);
                lilist.get(3).setVisibility(View.GONE);
                lilist.get(4).setVisibility(View.GONE);
                lilist.get(5).setVisibility(View.GONE);
            }else{
                rblist.get(0).setIsIndicator(false);
                rblist.get(1).setIsIndicator(false);
            }
        }
        // The server keeps points on a scale twice the star count, so a stored "8" shows as 4
        // stars. An unrated record hides rows 0, 2 and 3 and shows input row 1, while rows 4 and 5
        // keep whatever the block above left.
        if(isJudge.equals("1")){
            tvlist.get(8).setText(item.getJudegeContent());
            tvlist.get(9).setText(item.getD_userCode());
            tvlist.get(10).setText(item.getD_userName());
            // Float.parseFloat expects a numeric string here and throws NumberFormatException on
            // anything else.
            float ratingbar=Float.parseFloat(item.getServicePoint());
            rblist.get(0).setRating(ratingbar/2);
            rblist.get(0).setIsIndicator(true);
            float ratingbar1=Float.parseFloat(item.getSatisfiedPoint());
            rblist.get(1).setRating(ratingbar1/2);
            rblist.get(1).setIsIndicator(true);
        }else{
            lilist.get(0).setVisibility(View.GONE);
            lilist.get(2).setVisibility(View.GONE);
            lilist.get(3).setVisibility(View.GONE);
            lilist.get(1).setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initListener() {
        btn_commit_signitem.setOnClickListener(this);
        // Tapping the phone text dials it, and tapping the back text (index 12) closes the screen.
        tvlist.get(3).setOnClickListener(this);
        tvlist.get(12).setOnClickListener(this);
        iv_logo_sginitem.setOnClickListener(this);
    }

    @Override
    protected void initNew() {
        app=Cfs119Class.getInstance();
        // Compared with "1" in initViews and passed to the detail request in initData.
        isJudge=getIntent().getStringExtra("isJudge");
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // ImageActivity receives the URL built in initViews, which is still null if the record
            // has not loaded yet.
            case R.id.iv_logo_sginitem:
                Intent intent = new Intent();
                intent.putExtra("image", imagepath);
                intent.setClass(SignItemActivity.this, ImageActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_phone_signitem:
                Uri uri = Uri.parse("tel:" + item.getUserMobile());
                startActivity(new Intent(Intent.ACTION_DIAL, uri));
                break;
            case R.id.txt_back:
                finish();
                break;
            case R.id.btn_commit_signitem:
                // Stars are doubled back to the server scale: 3.5 stars gives "7.0". An untouched
                // bar gives 0f, which String.valueOf renders as "0.0", the value tested below.
                service=String.valueOf(rblist.get(0).getRating()*2);
                satisfy=String.valueOf(rblist.get(1).getRating()*2);
                content=edt_content_signitem.getText().toString();
                if(service.equals("0.0")){
                    ComApplicaUtil.show("请评定服务态度星级");
                } else if(satisfy.equals("0.0")){
                    ComApplicaUtil.show("请评定满意度星级");
                } else if(content.equals("")){
                    // An empty comment is flagged on the field itself rather than with a toast,
                    // and focus moves there.
                    edt_content_signitem.setError("请填写评论内容");
                    edt_content_signitem.requestFocus();
                } else{
                    // A new task is made for each click because an AsyncTask instance can be
                    // executed only once.
                    getCommitTask commit = new getCommitTask();
                    commit.execute("");
                }
                break;
            default:
                break;
        }
    }
}
