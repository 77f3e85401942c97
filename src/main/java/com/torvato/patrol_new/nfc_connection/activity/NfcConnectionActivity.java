/*
 * Shows a menu screen titled NFC关联 with three rows, each opening another screen. MyBaseActivity
 * drives setup through the overridden hooks: getLayoutId supplies the layout, initView sets the
 * title, and initListener wires the back row and the three rows bound into rlist. The first two
 * rows open EquipListActivity with a type string and the company code read from the Cfs119Class
 * singleton. The third row opens EquipDetailActivity with operate set to read.
 */
package com.torvato.patrol_new.nfc_connection.activity;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.main.entity.Cfs119Class;
import com.util.base.MyBaseActivity;
import com.quavazo.main.R;

import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;

public class NfcConnectionActivity extends MyBaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    /**
     * The order of the ids fixes the list indices (0 is rl_cp, 1 is rl_rfid, 2 is rl_operate), and
     * initListener relies on that order.
     */
    @BindViews({R.id.rl_cp,R.id.rl_rfid,R.id.rl_operate})
    List<RelativeLayout> rlist;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_nfc_connection;
    }

    @Override
    protected void initNew() {

    }

    @Override
    protected void initView() {
        tv_title.setText("NFC关联");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view -> {
            finish();
            // Called right after finish so that closing uses the right-slide transition rather
            // than the default one.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        rlist.get(0).setOnClickListener(view -> {
            // EquipListAdapter switches its row rendering on the exact string 消防设施, so the type
            // values sent here must match it character for character.
            startActivity(new Intent(this,EquipListActivity.class)
                    .putExtra("type","巡查点")
                    .putExtra("companycode", Cfs119Class.getInstance().getCi_companyCode()));
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
        rlist.get(1).setOnClickListener(view -> {
            startActivity(new Intent(this,EquipListActivity.class)
                    .putExtra("type","消防设施")
                    .putExtra("companycode", Cfs119Class.getInstance().getCi_companyCode()));
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        });
        rlist.get(2).setOnClickListener(view -> {
            startActivity(new Intent(this,EquipDetailActivity.class)
                    .putExtra("operate", "read"));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        });
    }
}
