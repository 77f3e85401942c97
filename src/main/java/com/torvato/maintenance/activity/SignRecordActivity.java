/*
 * Lists a user's sign records as the view half of GetSignRecordPresenter. The account, sign mode,
 * date range and display name come from intent extras. initNew creates the presenter and reads the
 * extras, initView builds the adapter and sets the title, and initData asks the presenter to load.
 * The presenter then calls back through the IGetSignRecordView methods: it shows and hides
 * progress, reports errors, reads the query parameters and delivers the records. The adapter must
 * exist before showSignData is called.
 */
package com.torvato.maintenance.activity;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.main.entity.Cfs119Class;
import com.torvato.maintenance.adapter.SignRecordAdapter;
import com.torvato.maintenance.entity.SignRecords;
import com.torvato.maintenance.presenter.GetSignRecordPresenter;
import com.torvato.maintenance.view.IGetSignRecordView;
import com.torvato.patrol_new.entity.CFS_F_task;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignRecordActivity extends MyBaseActivity implements IGetSignRecordView {

    @BindView(R.id.lv_inspect)
    ListView lv_inspect;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindViews({R.id.txt_title, R.id.txt_title2})
    List<TextView> titles;
    private int curPage = 1;
    private List<CFS_F_task> mData = new ArrayList<>();
    private Cfs119Class app = Cfs119Class.getInstance();
    private String userAccount;
    private GetSignRecordPresenter presenter;
    private dialogUtil2 dialog;
    private SignRecordAdapter adapter;
    private String startDate;
    private String endDate;
    private String signMode;
    private String userName;

    @Override
    protected void initNew() {
        presenter = new GetSignRecordPresenter(this);
        signMode = getIntent().getStringExtra("signMode");
        userAccount = getIntent().getStringExtra("userAccount");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        userName = getIntent().getStringExtra("userName");
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        adapter = new SignRecordAdapter(this);
        tv_name.setText(userName);
        // Only the three listed modes change the title; an empty mode gives the generic record
        // title, and any other value leaves the layout's title.
        switch (signMode) {
            case "月检签到":
                titles.get(0).setText("月检签到记录");
                break;
            case "任务单签到":
                titles.get(0).setText("任务单签到记录");
                break;
            case "":
                titles.get(0).setText("签到记录");
                break;
        }

    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_record;
    }

    @Override
    public void showSignProgress() {
        // Each call makes a new dialog and overwrites the field, so hideSignProgress dismisses
        // only the most recent one and must follow a show.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideSignProgress() {
        dialog.dismiss();
    }

    @Override
    public void setSignError(String s) {
        ComApplicaUtil.show(s);
    }

    @Override
    public Map<String, Object> getSignParams() {
        // Passes the four query extras unchanged under their own names; userName is shown on
        // screen but not sent.
        Map<String, Object> map = new HashMap<>();
        map.put("userAccount", userAccount);
        map.put("signMode", signMode);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        return map;
    }

    @Override
    public void showSignData(List<SignRecords> list) {
        // The adapter's data is replaced on each delivery and the adapter is reattached to the
        // list view.
        adapter.setmData(list);
        lv_inspect.setAdapter(adapter);
    }
}
