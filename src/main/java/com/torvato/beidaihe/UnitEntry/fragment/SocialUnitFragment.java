/*
 * Lets the user edit a SocialUnit record handed in through the fragment arguments, then uploads it
 * as JSON through InsertSocialUnitPresenter. Yes/no rows and pick-lists write their answers
 * straight into the shared unit as soon as they are clicked, and coordinates come back from
 * UpdateLocationActivity. Free text is copied from the input fields only when the handler gets
 * message 0, just before presenter.insert() is called. The presenter reports back through the
 * IInsertSocialUnitView methods here. On a "true" result, message 0 goes on to the hosting
 * SocialUnitActivity's handler. initNew must run before any other method, because it creates the
 * presenter and loads the unit.
 */
package com.torvato.beidaihe.UnitEntry.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvato.beidaihe.UnitEntry.SocialUnitActivity;
import com.torvato.beidaihe.UnitEntry.UpdateLocationActivity;
import com.torvato.beidaihe.UnitEntry.entity.SocialUnit;
import com.torvato.beidaihe.UnitEntry.presenter.InsertSocialUnitPresenter;
import com.torvato.beidaihe.UnitEntry.view.IInsertSocialUnitView;
import com.google.gson.Gson;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseFragment;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.List;

/**
 * Acts as the click listener for every option row and pick-list label, and as the view the
 * presenter uses for progress, JSON and results.
 */
public class SocialUnitFragment extends MyBaseFragment implements View.OnClickListener, IInsertSocialUnitView {
    /**
     * Created with this fragment as its view, so it can call back into showProgress, getJson,
     * showResult and the other view methods.
     */
    private InsertSocialUnitPresenter presenter;
    /**
     * Replaced by a new dialog on each showProgress call, so hideProgress closes only the latest
     * one and needs a showProgress call before it.
     */
    private dialogUtil2 dialog;
    /**
     * The one record every handler edits in place: clicks, dialog choices, returned coordinates
     * and the upload handler all write to it, and getJson serializes it.
     */
    private SocialUnit unit;

    /**
     * Fourteen rows that work as seven yes/no pairs, where index 2k is the first option and 2k+1
     * the second: 0/1 for A3, 2/3 A10, 4/5 A11, 6/7 A12, 8/9 A16, 10/11 A17, 12/13 A19. iv_options
     * and tv_options use the same indices.
     */
    List<LinearLayout> options;
    List<ImageView> iv_options;
    List<TextView> tv_options;
    /**
     * Needs at least 25 entries, since the handler reads indices 0 to 24. Index 24 feeds A7, and
     * the visibility of indices 8 and 9 follows the A16 and A17 answers.
     */
    List<EditText> edtlist;
    /**
     * Labels that display pick-list values: index 0 shows A4, 2 shows A8, 3 shows A20 and 4 shows
     * A21. Index 1 gets a click listener but onClick never writes to it.
     */
    List<TextView> tvlist;

    /**
     * Single-choice values for A4. The stored value is the chosen string itself, not its index.
     */
    private String[] companyModes = {"宾馆", "饭店", "商市场", "公共娱乐", "学校", "社区(农村)", "小区","幼儿园","养老院","工厂企业","景点","其他"};
    /**
     * Multi-choice values for A21. There must be exactly five of them, one for each entry of the
     * boolean array in the tv_21 case.
     */
    private String[] ranliaoModes = {"液化石油气","天然气","醇基燃料","其它","无"};
    /**
     * Single-choice police station names for A8.
     */
    private String[] polices = {"东山派出所","西山派出所","海宁路派出所","莲蓬山派出所","车站派出所","牛头崖派出所","中海滩派出所"};
    /**
     * Single-choice values for A20.
     */
    private String[] chickens={"地下","半地下","地上"};

    @Override
    protected void initNew() {
        // Throws if the arguments carry no "unit" entry, because the cast result is used without a
        // null check in every later handler.
        presenter=new InsertSocialUnitPresenter(this);
        unit=(SocialUnit)getArguments().getSerializable("unit");
    }

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_social_unit;
    }

    @Override
    protected void initView() {
        // Only these fourteen rows and five labels send clicks to onClick, which picks its action
        // from the view id.
        options.get(0).setOnClickListener(this);
        options.get(1).setOnClickListener(this);
        options.get(2).setOnClickListener(this);
        options.get(3).setOnClickListener(this);
        options.get(4).setOnClickListener(this);
        options.get(5).setOnClickListener(this);
        options.get(6).setOnClickListener(this);
        options.get(7).setOnClickListener(this);
        options.get(8).setOnClickListener(this);
        options.get(9).setOnClickListener(this);
        options.get(10).setOnClickListener(this);
        options.get(11).setOnClickListener(this);
        options.get(12).setOnClickListener(this);
        options.get(13).setOnClickListener(this);

        tvlist.get(0).setOnClickListener(this);
        tvlist.get(1).setOnClickListener(this);
        tvlist.get(2).setOnClickListener(this);
        tvlist.get(3).setOnClickListener(this);
        tvlist.get(4).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A builder is made on every click, though only the dialog cases use it; the yes/no
        // toggles ignore it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        switch (view.getId()){

            // Finds the index of the current A4 so the dialog opens with it checked; which1 stays
            // -1 when nothing matches, and then no item is checked. For example, A4 = "学校" gives
            // which1 = 4. A4 must not be null, because equals is called on it.
            case R.id.tv_4:
                int which1 = -1;
                for (int i = 0; i < companyModes.length; i++) {
                    if (unit.getA4().equals(companyModes[i])) {
                        which1 = i;
                    }
                }
                builder.setTitle("请选择");
                // Choosing an item writes it into the unit, updates the label at once and closes
                // the dialog, so no confirm button is needed.
                builder.setSingleChoiceItems(companyModes, which1, (dialogInterface, i) -> {
                    unit.setA4(companyModes[i]);
                    tvlist.get(0).setText(unit.getA4());
                    dialogInterface.dismiss();
                });
                builder.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
                builder.create().show();
                break;

            // Same pattern as the tv_4 case, but for A8 with the police station list, shown in
            // label 2.
            case R.id.tv_8:
                int which2 = -1;
                for (int i = 0; i < polices.length; i++) {
                    if (unit.getA8().equals(polices[i])) {
                        which2 = i;
                    }
                }
                builder.setTitle("请选择");
                builder.setSingleChoiceItems(polices, which2, (dialogInterface, ii) -> {
                    unit.setA8(polices[ii]);
                    tvlist.get(2).setText(unit.getA8());
                    dialogInterface.dismiss();
                });
                builder.setNegativeButton("取消", (dialogInterface, iii) -> dialogInterface.dismiss());
                builder.create().show();
                break;

            // Opens the location picker. The current coordinates go along only when both are
            // non-empty, so a half-set pair is never sent.
            case R.id.tv_5:
                Intent intent1 = new Intent(getActivity(), UpdateLocationActivity.class);
                String x = unit.getJd();
                String y = unit.getWd();
                // pass the current coordinates only when both are set
                if (x != null && !"".equals(x) && y != null && !"".equals(y)) {
                    intent1.putExtra("jd", x);
                    intent1.putExtra("wd", y);
                }
                // Request code 1 is the only case onActivityResult handles. Starting from the
                // fragment sends the result to this fragment's onActivityResult.
                startActivityForResult(intent1, 1);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;

            // Every yes/no pair works the same way: the clicked row gets the blue background, its
            // icon and white text, and its partner goes back to white with the icon hidden. The
            // unit field gets the option's fixed string, here "重点单位" for A3.
            case R.id.ll_3_1:
                options.get(0).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(0).setVisibility(View.VISIBLE);
                tv_options.get(0).setTextColor(getResources().getColor(R.color.white));
                options.get(1).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(1).setVisibility(View.GONE);
                tv_options.get(1).setTextColor(getResources().getColor(R.color.alarm_online));
                unit.setA3("重点单位");
                break;

            case R.id.ll_3_2:
                options.get(1).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(1).setVisibility(View.VISIBLE);
                tv_options.get(1).setTextColor(getResources().getColor(R.color.white));
                options.get(0).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(0).setVisibility(View.GONE);
                tv_options.get(0).setTextColor(getResources().getColor(R.color.alarm_online));
                unit.setA3("一般单位");
                break;

            // Sets A10 to "是" (yes). The case below sets "否" (no) and highlights the other row.
            case R.id.ll_10_1:
                options.get(2).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(2).setVisibility(View.VISIBLE);
                tv_options.get(2).setTextColor(getResources().getColor(R.color.white));
                options.get(3).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(3).setVisibility(View.GONE);
                tv_options.get(3).setTextColor(getResources().getColor(R.color.alarm_online));
                unit.setA10("是");
                break;

            case R.id.ll_10_2:
                options.get(3).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(3).setVisibility(View.VISIBLE);
                tv_options.get(3).setTextColor(getResources().getColor(R.color.white));
                options.get(2).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(2).setVisibility(View.GONE);
                tv_options.get(2).setTextColor(getResources().getColor(R.color.alarm_online));
                unit.setA10("否");
                break;

            case R.id.ll_11_1:
                options.get(4).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(4).setVisibility(View.VISIBLE);
                tv_options.get(4).setTextColor(getResources().getColor(R.color.white));
                options.get(5).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(5).setVisibility(View.GONE);
                tv_options.get(5).setTextColor(getResources().getColor(R.color.alarm_online));
                unit.setA11("是");
                break;

            case R.id.ll_11_2:
                options.get(5).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(5).setVisibility(View.VISIBLE);
                tv_options.get(5).setTextColor(getResources().getColor(R.color.white));
                options.get(4).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(4).setVisibility(View.GONE);
                tv_options.get(4).setTextColor(getResources().getColor(R.color.alarm_online));
                unit.setA11("否");
                break;

            case  R.id.ll_12_1:
                options.get(6).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(6).setVisibility(View.VISIBLE);
                tv_options.get(6).setTextColor(getResources().getColor(R.color.white));
                options.get(7).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(7).setVisibility(View.GONE);
                tv_options.get(7).setTextColor(getResources().getColor(R.color.alarm_online));
                unit.setA12("是");
                break;

            case R.id.ll_12_2:
                options.get(7).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(7).setVisibility(View.VISIBLE);
                tv_options.get(7).setTextColor(getResources().getColor(R.color.white));
                options.get(6).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(6).setVisibility(View.GONE);
                tv_options.get(6).setTextColor(getResources().getColor(R.color.alarm_online));
                unit.setA12("否");
                break;

            // Besides setting A16 to "是", this shows edtlist 8. The "否" case hides that field, and
            // the handler then sends "0" for A35.
            case R.id.ll_16_1:
                options.get(8).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(8).setVisibility(View.VISIBLE);
                tv_options.get(8).setTextColor(getResources().getColor(R.color.white));
                options.get(9).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(9).setVisibility(View.GONE);
                tv_options.get(9).setTextColor(getResources().getColor(R.color.alarm_online));
                unit.setA16("是");
                edtlist.get(8).setVisibility(View.VISIBLE);
                break;

            case R.id.ll_16_2:
                options.get(9).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(9).setVisibility(View.VISIBLE);
                tv_options.get(9).setTextColor(getResources().getColor(R.color.white));
                options.get(8).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(8).setVisibility(View.GONE);
                tv_options.get(8).setTextColor(getResources().getColor(R.color.alarm_online));
                unit.setA16("否");
                edtlist.get(8).setVisibility(View.GONE);
                break;

            // Same as the A16 pair, but for A17 and edtlist 9, which feeds A36.
            case R.id.ll_17_1:
                options.get(10).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(10).setVisibility(View.VISIBLE);
                tv_options.get(10).setTextColor(getResources().getColor(R.color.white));
                options.get(11).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(11).setVisibility(View.GONE);
                tv_options.get(11).setTextColor(getResources().getColor(R.color.alarm_online));
                unit.setA17("是");
                edtlist.get(9).setVisibility(View.VISIBLE);
                break;

            case R.id.ll_17_2:
                options.get(11).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(11).setVisibility(View.VISIBLE);
                tv_options.get(11).setTextColor(getResources().getColor(R.color.white));
                options.get(10).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(10).setVisibility(View.GONE);
                tv_options.get(10).setTextColor(getResources().getColor(R.color.alarm_online));
                unit.setA17("否");
                edtlist.get(9).setVisibility(View.GONE);
                break;

            // A19 has no linked input field, so only the row styling and the value change.
            case R.id.ll_19_1:
                options.get(12).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(12).setVisibility(View.VISIBLE);
                tv_options.get(12).setTextColor(getResources().getColor(R.color.white));
                options.get(13).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(13).setVisibility(View.GONE);
                tv_options.get(13).setTextColor(getResources().getColor(R.color.alarm_online));
                unit.setA19("是");
                break;

            case R.id.ll_19_2:
                options.get(13).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(13).setVisibility(View.VISIBLE);
                tv_options.get(13).setTextColor(getResources().getColor(R.color.white));
                options.get(12).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(12).setVisibility(View.GONE);
                tv_options.get(12).setTextColor(getResources().getColor(R.color.alarm_online));
                unit.setA19("否");
                break;
            // Same single-choice pattern as tv_4, but for A20 with the chickens list, shown in
            // label 3.
            case R.id.tv_20:
                int which20 = -1;
                for (int i = 0; i < chickens.length; i++) {
                    if (unit.getA20().equals(chickens[i])) {
                        which20 = i;
                    }
                }
                builder.setTitle("请选择");
                builder.setSingleChoiceItems(chickens, which20, (dialogInterface, i) -> {
                    unit.setA20(chickens[i]);
                    tvlist.get(3).setText(unit.getA20());
                    dialogInterface.dismiss();
                });
                builder.setNegativeButton("取消", (dialogInterface, ii) -> dialogInterface.dismiss());
                builder.create().show();
                break;

            case R.id.tv_21:
                // A21 holds the selected fuels as a comma-terminated list
                boolean a[] = {false, false, false,false,false};
                // For example, "天然气,无," splits to ["天然气", "无"] because split drops the trailing
                // empty string, which checks indices 1 and 4. An empty A21 splits to [""] and
                // checks nothing. A21 must not be null.
                String[] bs = unit.getA21().split(",");
                for (int i = 0; i < ranliaoModes.length; i++) {
                    for (String aBs : bs) {
                        if (ranliaoModes[i].equals(aBs)) {
                            a[i] = true;
                        }
                    }
                }
                builder.setTitle("请选择");
                // Each tick edits A21 right away, so closing with 取消 keeps the changes already
                // made. Ticking 无 on "天然气," gives "天然气,无,", and unticking 天然气 then removes "天然气,"
                // and leaves "无,".
                builder.setMultiChoiceItems(ranliaoModes, a, (dialogInterface, i, b) -> {
                    String s;
                    if (b) {
                        s = unit.getA21() + ranliaoModes[i] + ",";
                        unit.setA21(s);
                    } else {
                        String r = ranliaoModes[i] + ",";
                        s = unit.getA21().replace(r, "");
                        unit.setA21(s);
                    }
                    if (unit.getA21().length() == 0) {
                        tvlist.get(4).setText("");
                    } else {
                        // Drops the trailing comma for display, so "天然气,无," shows as "天然气,无". The
                        // length check above avoids substring(0, -1) when the list is empty.
                        tvlist.get(4).setText(unit.getA21().substring(0, unit.getA21().length() - 1));
                    }
                });
                // Both buttons only close the dialog, since every change was already written while
                // ticking.
                builder.setPositiveButton("确定", (dialogInterface, i) -> dialogInterface.dismiss());
                builder.setNegativeButton("取消", (dialogInterface, ii) -> dialogInterface.dismiss());
                builder.create().show();
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves the unit's coordinates as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // Only the unit is updated; no label shows the coordinates, so the new values can
                // be seen only in the log line below.
                String x = data.getStringExtra("jd");
                String y = data.getStringExtra("wd");
                unit.setJd(x);
                unit.setWd(y);
                Log.i("北戴河经纬度上传", "经度:" + x + " 纬度:" + y);
                break;
        }

    }

    @Override
    public void showProgress() {
        // A new dialog every time; see the dialog field for how this pairs with hideProgress.
        dialog=new dialogUtil2(getActivity());
        dialog.show("正在上传..");
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public String getJson() {
        // Serializes the whole unit as it stands when called. The text fields therefore reach the
        // JSON only if handler message 0 has already copied them in.
        return new Gson().toJson(unit);
    }

    @Override
    public void setError(String error) {
        ComApplicaUtil.show(error);
    }

    @Override
    public void showResult(String result) {
        // Only the exact string "true" counts as success, and any other value gives the retry
        // message. result must not be null.
        if(result.equals("true")){
            ComApplicaUtil.show("单位信息导入成功");
            ((SocialUnitActivity)getActivity()).handler.sendEmptyMessage(0);
        }else {
            ComApplicaUtil.show("单位信息导入失败,请重试");
        }
    }

    @Override
    protected void initData() {

    }

    // copies the input fields into the unit and uploads it
    public Handler handler=new Handler(){
        // Message 0 is the only one handled. It gathers all free-text input into the unit and
        // starts the upload. Other message codes do nothing.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    unit.setA1(edtlist.get(0).getText().toString());
                    unit.setA2(edtlist.get(1).getText().toString());
                    unit.setA5(edtlist.get(2).getText().toString());
                    unit.setA6(edtlist.get(3).getText().toString());
                    // A7 comes from index 24, out of step with the other fields, which use indices
                    // in field order.
                    unit.setA7(edtlist.get(24).getText().toString());
                    unit.setA9(edtlist.get(4).getText().toString());
                    unit.setA13(edtlist.get(5).getText().toString());

                    unit.setA14(edtlist.get(6).getText().toString());

                    unit.setA15(edtlist.get(7).getText().toString());

                    // An empty field is sent as "0" rather than "". Hiding this field through the
                    // "否" option does not clear it, so a "否" answer in A16 also sends "0" into
                    // A35, whatever text was typed earlier. A17 does the same for A36.
                    if(edtlist.get(8).getText().length()==0 || "否".equals(unit.getA16())){
                        unit.setA35("0");
                    }else {
                        unit.setA35(edtlist.get(8).getText().toString());
                    }

                    if(edtlist.get(9).getText().length()==0 || "否".equals(unit.getA17())){
                        unit.setA36("0");
                    }else {
                        unit.setA36(edtlist.get(9).getText().toString());
                    }


                    // A19, A20 and A21 are not read here, because the click handlers already set
                    // them.
                    unit.setA18(edtlist.get(10).getText().toString());

                    unit.setA22(edtlist.get(11).getText().toString());
                    unit.setA23(edtlist.get(12).getText().toString());
                    unit.setA24(edtlist.get(13).getText().toString());
                    unit.setA25(edtlist.get(14).getText().toString());
                    unit.setA26(edtlist.get(15).getText().toString());
                    unit.setA27(edtlist.get(16).getText().toString());
                    unit.setA28(edtlist.get(17).getText().toString());
                    unit.setA29(edtlist.get(18).getText().toString());
                    unit.setA30(edtlist.get(19).getText().toString());
                    unit.setA31(edtlist.get(20).getText().toString());
                    unit.setA32(edtlist.get(21).getText().toString());
                    unit.setA33(edtlist.get(22).getText().toString());
                    unit.setA34(edtlist.get(23).getText().toString());
                    // Runs only after every field is copied, so the JSON the presenter gets
                    // through getJson holds the current input.
                    presenter.insert();
                    break;
            }
        }
    };
}
