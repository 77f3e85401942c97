/*
 * Shows a five-entry patrol menu grid and keeps local tables of checkpoints, mode records and
 * check-type records filled from two presenters. On load it fetches only what the local tables
 * lack, unless a scanned tag string is waiting in shared preferences under "nfc". That tag is
 * handled at once if checkpoints are cached. Otherwise both fetches start, and the checkpoint
 * callback handles the tag after storing the results. initData relies on the fields created in
 * initNew, and initView relies on the grid and text views bound by the binding class.
 */
package com.torvato.patrol;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.torvato.db.CFS_F_cktpyeDBManager;
import com.torvato.db.CFS_F_fdmodeDBManager;
import com.torvato.db.CFS_checkpointDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.torvato.patrol.activity.CheckRecordDetailActivity;
import com.torvato.patrol.activity.InspectActivity;
import com.torvato.patrol.activity.PatrolActivity;
import com.torvato.patrol.entity.CFS_F_cktpye;
import com.torvato.patrol.entity.CFS_F_fdmode;
import com.torvato.patrol.entity.CheckPoint;
import com.torvato.patrol.presenter.GetCFS_F_fdmodePresenter;
import com.torvato.patrol.presenter.GetCheckPointPresenter;
import com.torvato.patrol.view.IGetCFS_F_fdmodeView;
import com.torvato.patrol.view.IGetCheckPointView;
import com.torvato.show.rfid.adapter.FacilitiesAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.sp.ShareData;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class PatrolFragment extends MyBaseFragment implements IGetCheckPointView, IGetCFS_F_fdmodeView {

    GridView gv_facilities;
    /**
     * names and icons are parallel arrays: initNew pairs entry i of each into one map, and the
     * click handler maps a grid position back to its label.
     */
    private String[] names = {"开始巡查", "检查痕迹", "巡查点", "消防隐患", "督办记录"};
    private int[] icons = {R.drawable.startpatrol, R.drawable.luxian, R.drawable.xunchadian, R.drawable.yinhuan, R.drawable.dubanjilu};
    private List<Map<String, Object>> mData = new ArrayList<>();
    private Cfs119Class app;
    private CFS_checkpointDBManager db;
    private CFS_F_fdmodeDBManager fdb;
    private GetCheckPointPresenter presenter;
    private GetCFS_F_fdmodePresenter fdmodePresenter;
    /**
     * The tag text is read once in initNew. Handling the tag removes the preference entry, but
     * this field keeps its value, so showData can still process the tag after a fetch.
     */
    private String nfc;
    private CFS_F_cktpyeDBManager cdb;

    @Override
    protected int getlayoutId() {
        return R.layout.facilities_fragment;
    }


    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        nfc = ShareData.getShareStringData("nfc");
        db = new CFS_checkpointDBManager(getActivity());
        fdb = new CFS_F_fdmodeDBManager(getActivity());
        cdb = new CFS_F_cktpyeDBManager(getActivity());
        presenter = new GetCheckPointPresenter(this);
        fdmodePresenter = new GetCFS_F_fdmodePresenter(this);
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", names[i]);
            map.put("icon", icons[i]);
            map.put("bg", R.drawable.circle_bg);
            mData.add(map);
        }
    }

    @Override
    protected void initData() {
        // With no pending tag, checkpoints are fetched only when none are stored for this user
        // account and company. Mode data is fetched when either the mode table or the check-type
        // table is empty.
        if (nfc == null || "".equals(nfc)) {
            if (db.query(app.getUi_userAccount(),
                    app.getCi_companyCode()).size() == 0) {
                presenter.showData();
            }
            if (fdb.query().size() == 0 || cdb.query().size() == 0) {
                fdmodePresenter.showData();
            }
        } else {
            if (db.query(app.getUi_userAccount(),
                    app.getCi_companyCode()).size() > 0) {
                // The tag string is comma-separated: a 14-character record code, a name shown when
                // the tag belongs elsewhere, and a company code. "code,name,company" with a
                // matching company opens the record detail for code.
                String[] data = nfc.split(",");
                // The preference is removed before any checks, so the same tag is not handled
                // again on a later load, whatever the outcome.
                ShareData.remove("nfc");
                if (data[0].length() == 14 && data.length >= 3) {
                    if (data[2].equals(Cfs119Class.getInstance().getCi_companyCode())) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), CheckRecordDetailActivity.class);
                        intent.putExtra("code", data[0]);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    } else {
                        ComApplicaUtil.show("该标签属于" + data[1] + ",无法操作");
                    }
                } else {
                    ComApplicaUtil.show("非法标签");
                }
            } else {
                // No checkpoints are cached, so both tables are fetched whatever they hold, and
                // handling of the tag moves to showData.
                fdmodePresenter.showData();
                presenter.showData();
            }
        }
    }

    List<TextView> tvlist;

    @Override
    protected void initView() {
        // Indexes follow the binding order: 0 is the menu button, used here as back; 1 is the
        // title; 2 is the share view, which is hidden.
        tvlist.get(1).setText("消防巡查");
        tvlist.get(2).setVisibility(View.GONE);
        tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        // debounce collapses clicks within 500 ms into one and emits it on a background scheduler,
        // so observeOn moves the finish call back to the main thread.
        RxView.clicks(tvlist.get(0)).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                });
        gv_facilities.setAdapter(new FacilitiesAdapter(getActivity(), mData));
        gv_facilities.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            // The "status" preference decides the first entry: "1" opens InspectActivity, and any
            // other value opens PatrolActivity with the label as type.
            String a = ShareData.getShareStringData("status");
            switch (names[position]) {
                case "开始巡查":
                    if (a.equals("1")) {
                        intent.setClass(getActivity(), InspectActivity.class);
                    } else {
                        intent.setClass(getActivity(), PatrolActivity.class);
                        intent.putExtra("type", names[position]);
                    }
                    break;
                case "督办记录":
                    // Returning here skips startActivity, so this entry only shows a notice.
                    ComApplicaUtil.show("建设中..");
                    return;
                default:
                    intent.setClass(getActivity(), PatrolActivity.class);
                    intent.putExtra("type", names[position]);
                    break;
            }
            startActivity(intent);

            getActivity().overridePendingTransition(R.anim.push_left_in,
                    R.anim.push_left_out);
        });
    }

    @Override
    public Map<String, String> getParams_2() {
        Map<String, String> map = new HashMap<>();
        // Checkpoint requests send the company code under the key ck_userid.
        map.put("ck_userid", app.getCi_companyCode());
        return map;
    }

    @Override
    public Map<String, String> getModeParams() {
        Map<String, String> map = new HashMap<>();
        // The mode request carries no parameters.
        return map;
    }

    @Override
    public void showData(List<CheckPoint> checkPoints) {
        // db.delete() runs before the inserts, and each checkpoint is stored with the current user
        // account, the key that initData later queries by.
        db.delete();
        for (CheckPoint cp : checkPoints) {
            db.add(cp, app.getUi_userAccount());
        }
        // A tag deferred by initData is handled here, with the same parsing and company check.
        if (nfc != null && !"".equals(nfc)) {
            String[] data = nfc.split(",");
            ShareData.remove("nfc");
            if (data[0].length() == 14 && data.length >= 3) {
                if (data[2].equals(Cfs119Class.getInstance().getCi_companyCode())) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), CheckRecordDetailActivity.class);
                    intent.putExtra("code", data[0]);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                } else {
                    ComApplicaUtil.show("该标签属于" + data[1] + ",无法操作");
                }
            } else {
                ComApplicaUtil.show("非法标签");
            }
        }
    }

    /**
     * The progress and error callbacks do nothing, so a failed fetch shows no message and this
     * fragment leaves the local tables as they were.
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
    public void showModeData(List<CFS_F_fdmode> list, List<CFS_F_cktpye> clist) {
        // Each mode record is upserted by uid: a stored entry whose uid is null or empty counts as
        // absent, so the record is added; otherwise it is updated.
        for (CFS_F_fdmode cf : list) {
            CFS_F_fdmode stored = fdb.queryByUid(cf.getUid());
            if (stored.getUid() == null || "".equals(stored.getUid())) {
                fdb.add(cf);
            } else {
                fdb.update(cf);
            }
        }
        // Check types follow the same rule, keyed by idx.
        for (CFS_F_cktpye cc : clist) {
            CFS_F_cktpye stored = cdb.queryByIdx(cc.getIdx());
            if (stored.getIdx() == null || "".equals(stored.getIdx())) {
                cdb.add(cc);
            } else {
                cdb.update(cc);
            }
        }
    }
}
