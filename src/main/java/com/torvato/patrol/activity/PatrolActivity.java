/*
 * Hosts one of four patrol screens in a single frame, chosen by the "type" string extra, and keeps
 * two local stores filled from the server: check points, and hazard-mode plus check-type records.
 * initData relies on the managers, presenters and type set up in initNew, so initNew must run
 * first. It asks the presenters for remote data only when a local table is empty, then adds the
 * fragment for the type. The presenters call back into showData and showModeData, which insert or
 * update rows by key. The action button's effect depends on the same type value.
 */
package com.torvato.patrol.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torvato.db.CFS_F_cktpyeDBManager;
import com.torvato.db.CFS_F_fdmodeDBManager;
import com.torvato.db.CFS_checkpointDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.entity.CFS_F_cktpye;
import com.torvato.patrol.entity.CFS_F_fdmode;
import com.torvato.patrol.entity.CheckPoint;
import com.torvato.patrol.fragment.CheckRecordFragment;
import com.torvato.patrol.fragment.DangerFragment;
import com.torvato.patrol.fragment.PointLocationFragment;
import com.torvato.patrol.fragment.StartPatrolFragment;
import com.torvato.patrol.presenter.GetCFS_F_fdmodePresenter;
import com.torvato.patrol.presenter.GetCheckPointPresenter;
import com.torvato.patrol.view.IGetCFS_F_fdmodeView;
import com.torvato.patrol.view.IGetCheckPointView;
import com.jakewharton.rxbinding.view.RxView;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.BindViews;
import rx.android.schedulers.AndroidSchedulers;

public class PatrolActivity extends MyBaseActivity implements IGetCheckPointView,IGetCFS_F_fdmodeView{
    /**
     * Order matters: index 0 acts as the back control, index 1 shows the type as the title, and
     * index 2 is hidden in initData.
     */
    @BindViews({R.id.tv_oa_show_menu,R.id.txtfiretitle,R.id.tx_share_1})
    List<TextView> tvlist;
    @BindView(R.id.frame_patrol)
    FrameLayout frame_patrol;

    @BindView(R.id.ibn_action)
    ImageButton btn_action;

    /**
     * Read from the launching intent; if it is absent, switching on it in initData or in the
     * action-button listener throws NullPointerException.
     */
    private String type;

    /**
     * Each fragment field is non-null only when its type created it; onActivityResult, showData
     * and the action-button listener depend on that.
     */
    private StartPatrolFragment sf;
    private PointLocationFragment pf;
    private CheckRecordFragment cf;

    /**
     * Singleton supplying the user account and company code used as query keys and request
     * parameters.
     */
    private Cfs119Class app ;
    private CFS_checkpointDBManager db;
    private GetCheckPointPresenter presenter;
    //危害隐患模块
    private CFS_F_fdmodeDBManager fdb;
    private CFS_F_cktpyeDBManager cdb;
    private GetCFS_F_fdmodePresenter fdmodePresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_patrol;
    }

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        db = new CFS_checkpointDBManager(this);
        fdb = new CFS_F_fdmodeDBManager(this);
        cdb = new CFS_F_cktpyeDBManager(this);
        type = this.getIntent().getStringExtra("type");

        presenter = new GetCheckPointPresenter(this);
        fdmodePresenter = new GetCFS_F_fdmodePresenter(this);
    }

    @Override
    protected void initData() {
        // The third text view is not used on this screen.
        tvlist.get(2).setVisibility(View.GONE);
        // A server fetch happens only when nothing is stored for this user account and company
        // code; rows arrive later in showData.
        if(db.query(app.getUi_userAccount(),app.getCi_companyCode()).size() == 0){
            presenter.showData();
        }

        // If either table is empty, one request refills both through showModeData.
        if(fdb.query().size() == 0 || cdb.query().size() == 0){
            fdmodePresenter.showData();
        }

        // Each case adds exactly one fragment; the three non-start cases also show the action
        // button, with an icon matching what initListener does for that type. An unrecognised type
        // adds no fragment.
        switch (type){
            case "开始巡查":
                sf = new StartPatrolFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.frame_patrol,sf).commit();
                break;
            case "巡查点":
                pf = new PointLocationFragment();
                btn_action.setVisibility(View.VISIBLE);
                btn_action.setImageResource(R.drawable.async_cp);
                getSupportFragmentManager().beginTransaction().add(R.id.frame_patrol,pf).commit();
                break;
            case "消防隐患":
                // Kept local because the action button for this type starts AddDangerActivity and
                // never touches the fragment.
                DangerFragment df = new DangerFragment();
                btn_action.setVisibility(View.VISIBLE);
                btn_action.setImageResource(R.drawable.add_pic);
                getSupportFragmentManager().beginTransaction().add(R.id.frame_patrol,df).commit();
                break;
            case "检查痕迹":
                cf = new CheckRecordFragment();
                String nfc = getIntent().getStringExtra("nfc");

                // The NFC value is passed on only when it is exactly 14 characters, so an empty or
                // 13-character value leaves the fragment without arguments.
                if(nfc != null && !"".equals(nfc) && nfc.length() == 14){
                    Bundle bundle = new Bundle();
                    bundle.putString("nfc",nfc);
                    cf.setArguments(bundle);
                }

                btn_action.setVisibility(View.VISIBLE);
                btn_action.setImageResource(R.drawable.query_xungeng);
                getSupportFragmentManager().beginTransaction().add(R.id.frame_patrol,cf).commit();
                break;
        }
    }

    @Override
    protected void initView() {
        tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tvlist.get(1).setText(type);
    }

    /**
     * Progress and error callbacks from both presenters are no-ops; nothing is displayed for them.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setError(String msg) {

    }

    @Override
    protected void initListener() {
        // Debounce emits a click only after 500 ms without another, so a burst of taps gives one
        // action; debounce delivers on a computation thread, so observeOn returns to the main
        // thread before finishing the activity.
        RxView.clicks(tvlist.get(0)).debounce(500,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    PatrolActivity.this.finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                });

        RxView.clicks(btn_action).debounce(500,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    switch (type){
                        case "巡查点":
                            // Clears the local check-point table, then has the fragment's own
                            // presenters reload; pf is set because this type created it in
                            // initData.
                            db.delete();
                            pf.presenter.showData();
                            pf.fdmodePresenter.showData();
                            break;
                        case "消防隐患":
                            Intent intent = new Intent(this,AddDangerActivity.class);
                            intent.putExtra("type","添加");
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                            break;
                        case "检查痕迹":
                            // Signals CheckRecordFragment through its handler with message 0.
                            cf.handler.sendEmptyMessage(0);
                            break;
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from any child activity are ignored.
        if(resultCode != Activity.RESULT_OK){
            return;
        }

        // A non-null sf means the start-patrol screen is showing; any OK result, whatever the
        // request code, closes this activity with the same slide as the back control.
        if(sf != null){
            PatrolActivity.this.finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    /**
     * 获取巡查点模块
     */
    @Override
    public Map<String, String> getParams_2() {
        Map<String, String> map = new HashMap<>();
        // The company code is sent under the "ck_userid" key.
        map.put("ck_userid", app.getCi_companyCode());
        return map;
    }

    @Override
    public void showData(List<CheckPoint> list) {
        // Upsert per item: a stored match whose uid is null or empty counts as no row and is
        // added; otherwise it is updated for the current user account.
        for(CheckPoint cp : list){
            CheckPoint cpoint = db.queryByUid(cp.getUid(), app.getUi_userAccount());
            if(cpoint.getUid() == null || "".equals(cpoint.getUid())){
                db.add(cp,app.getUi_userAccount());
            }else {
                db.update(cp,app.getUi_userAccount());
            }
        }

        // Only the check-point screen is told to refresh; on the other screens the rows are just
        // stored.
        if(pf != null){
            pf.handler.sendEmptyMessage(0);
        }

    }

    /**
     * 获取危害隐患模块
     */
    @Override
    public Map<String, String> getModeParams() {
        // The hazard-mode request sends no parameters.
        return new HashMap<>();
    }

    @Override
    public void showModeData(List<CFS_F_fdmode> list1, List<CFS_F_cktpye> list2) {
        // Same upsert as showData, keyed by uid and not scoped to the user.
        for(CFS_F_fdmode fdmode : list1){
            CFS_F_fdmode uid = fdb.queryByUid(fdmode.getUid());
            if(uid.getUid() == null || "".equals(uid.getUid())){
                fdb.add(fdmode);
            }else {
                fdb.update(fdmode);
            }
        }

        // Check types are upserted by idx; an empty or null idx on the stored match means insert.
        for(CFS_F_cktpye cktpye : list2){
            CFS_F_cktpye idx = cdb.queryByIdx(cktpye.getIdx());
            if(idx.getIdx() == null || "".equals(idx.getIdx())){
                cdb.add(cktpye);
            }else {
                cdb.update(cktpye);
            }
        }
    }

}
