/*
 * A screen where the user types free text and returns it to the screen that started it, with a
 * list view and a three-view title bar around the text box. initNew creates the database manager,
 * the adapter and the app singleton reference. initView styles the title bar, and initListener
 * wires the OK and back actions. All three rely on the views that DangerItemActivity_ViewBinding
 * has already bound.
 */
package com.torvato.beidaihe.FireInspection.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torvato.beidaihe.FireInspection.adapter.DangerItemAdapter;
import com.torvato.beidaihe.FireInspection.presenter.GetCFS_F_FdmodePresenter;
import com.torvato.beidaihe.entity.CFS_F_fdmode;
import com.torvato.db.CFS_F_fdmodeDBManager;
import com.torvato.main.entity.Cfs119Class;
import com.util.base.MyBaseActivity;
import com.util.mylistview.MyListView;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.List;

public class DangerItemActivity extends MyBaseActivity {


    MyListView lv_fdmode;
    EditText edt_other;
    Button btn_ok;
    List<TextView> titles;
    TextView tv_other;

    private CFS_F_fdmodeDBManager db;
    private List<CFS_F_fdmode> flist, mData = new ArrayList<>();//违法行为列表
    private DangerItemAdapter adapter;
    private GetCFS_F_FdmodePresenter presenter;
    private Cfs119Class app;

    @Override
    protected void initNew() {
        db = new CFS_F_fdmodeDBManager(this);
        adapter = new DangerItemAdapter(this);
        app = Cfs119Class.getInstance();
    }

    @Override
    protected void initView() {
        // Indexes follow the binding order: view 0 gets the back-arrow background and acts as the
        // back button, view 1 holds the title, and view 2 is hidden.
        titles.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back_arrow));
        titles.get(1).setText("消防安全违法行为");
        titles.get(2).setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        //列表项点击事件
        lv_fdmode.setOnItemClickListener((adapterView, view, i, l) -> {
            CFS_F_fdmode data = flist.get(i);

        });
        //OK 按钮点击事件
        btn_ok.setOnClickListener(view -> {
            String desc = edt_other.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("content", desc);
            // The text, which may be empty, goes back under the extra key "content" with
            // RESULT_OK, for a caller that started this screen for a result.
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        //返回按钮点击事件
        titles.get(0).setOnClickListener(view -> {
            // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller
            // receives no text.
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });

    }

    public String getParams_2() {
        return app.getCi_companyCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_danger_item;
    }

    @Override
    protected void initData() {

    }
}
