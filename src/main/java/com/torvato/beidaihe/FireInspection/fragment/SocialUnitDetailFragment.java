/*
 * Shows one SocialUnit record taken from the fragment arguments, lets the user switch it between a
 * read-only view and an edit form, and sends it through InsertSocialUnitPresenter. The text of
 * btn_operate is the mode flag: freshUI, onClick and showResult all compare it to decide which
 * widgets are shown and what a tap does. freshUI copies unit fields into parallel lists of labels,
 * edit boxes and paired two-choice option rows. Option taps, picker dialogs and the location
 * screen write choices straight into unit, and the upload button copies the edit boxes back before
 * calling presenter.insert(). The presenter answers through the IInsertSocialUnitView callbacks:
 * getJson serializes the current unit, and showResult returns the screen to view mode on success.
 */
package com.torvato.beidaihe.FireInspection.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * Acts as the click listener for every tappable view and as the view side of the presenter. One
 * unit instance is shared by the rendering code, the tap handlers and the presenter callbacks.
 */
public class SocialUnitDetailFragment extends MyBaseFragment implements View.OnClickListener,IInsertSocialUnitView {

    /**
     * Only the value "query" is acted on, in initView, where it hides both buttons.
     */
    private String type;//查看或录入
    /**
     * The record being shown and edited. Every option tap, picker choice and upload mutates this
     * same object, and getJson serializes it, so it must be non-null once initNew has run.
     */
    private SocialUnit unit;
    /**
     * Option rows come in pairs (0,1), (2,3) up to (12,13), and the first of each pair sets the
     * first choice ("重点单位" or "是"). iv_options and tv_options use the same indices for each row's
     * tick image and label.
     */
    List<LinearLayout> options;
    List<ImageView> iv_options;
    List<TextView> tv_options;
    /**
     * Read-only labels. Label k shows field A(k+1), so freshUI indexes entries 0 to 33.
     */
    List<TextView> tvlist;
    /**
     * Edit boxes whose order does not follow the field numbers. freshUI and the upload branch of
     * onClick must use the same index for each field, and index 24 belongs to A7.
     */
    List<EditText> edtlist;
    Button btn_operate,btn_cannel;
    private dialogUtil2 dialog;
    private InsertSocialUnitPresenter presenter;
    /**
     * Choices for the A4 picker. The stored value is the chosen string itself, and preselection
     * matches it with equals, so a stored value outside this array opens the dialog with nothing
     * checked.
     */
    private String[] companyModes={"宾馆","饭店","商市场","公共娱乐",
            "学校","社区(农村)","小区","幼儿园","养老院","工厂企业","景点","其他"};
    /**
     * Choices for the multi-select A21 dialog. Its length must match the five-entry boo array
     * built in onClick.
     */
    private String[] ranliaoModes={"液化石油气","天然气","醇基燃料","其它","无"};
    /**
     * Choices for the A8 picker, matched by exact string in the same way as companyModes.
     */
    private String[] polices={"东山派出所","西山派出所","海宁路派出所","莲蓬山派出所","车站派出所","牛头崖派出所","中海滩派出所"};
    /**
     * Choices for the A20 picker, stored and matched as plain strings.
     */
    private String[] chickens={"地下","半地下","地上"};

    @Override
    protected int getlayoutId() {
        return R.layout.fragment_social_unit_detail;
    }

    @Override
    protected void initNew() {
        // unit must be present in the arguments, because freshUI reads its fields without a null
        // check.
        unit= (SocialUnit) getArguments().getSerializable("unit");
        // The presenter receives this fragment as its IInsertSocialUnitView.
        presenter=new InsertSocialUnitPresenter(this);
        type=getArguments().getString("type");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        //视图设置
        freshUI();
        // All fourteen option rows use this fragment as their listener. onClick ignores them
        // unless the button text shows edit mode.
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
        // These labels are the tap targets for the dialogs and the location screen in onClick's
        // default branch. Like the option rows, they act only in edit mode.
        tvlist.get(2).setOnClickListener(this);
        tvlist.get(3).setOnClickListener(this);
        tvlist.get(4).setOnClickListener(this);
        tvlist.get(7).setOnClickListener(this);
        tvlist.get(19).setOnClickListener(this);
        tvlist.get(20).setOnClickListener(this);
        btn_operate.setOnClickListener(this);
        btn_cannel.setOnClickListener(this);
        // In query mode both buttons are hidden, so the screen can never leave the mode that
        // freshUI just rendered.
        if (type!=null&& "query".equals(type)){
            btn_operate.setVisibility(View.GONE);
            btn_cannel.setVisibility(View.GONE);
        }
    }

    /**
     * Re-renders the whole screen from unit and picks the edit or view layout from the button
     * text. It runs after every mode change and after each upload press so the widgets mirror
     * unit. A null or empty field is skipped, so its widgets keep their previous text and
     * highlight.
     */
    void freshUI(){
        //先设置可编辑状态
        if (btn_operate.getText().equals("上传单位信息")){//上传时
            for (int i=0;i<tvlist.size();i++){
               // In edit mode, labels 3, 4, 7, 18, 19 and 20 stay visible next to the edit boxes
               // and option rows. Every other label is hidden because an input takes its place.
               if (i==3||i==4||i==7||i==18||i==19||i==20) tvlist.get(i).setVisibility(View.VISIBLE);
               else tvlist.get(i).setVisibility(View.GONE);
            }
            for (EditText edt:edtlist)edt.setVisibility(View.VISIBLE);
            for (LinearLayout ll:options)ll.setVisibility(View.VISIBLE);
        }else {//查看时
            // View mode shows every label and hides every input, including the cancel button.
            btn_cannel.setVisibility(View.GONE);
            for (int i=0;i<tvlist.size();i++){
                tvlist.get(i).setVisibility(View.VISIBLE);
            }
            for (EditText edt:edtlist)edt.setVisibility(View.GONE);
            for (LinearLayout ll:options)ll.setVisibility(View.GONE);
        }
        //设置单位信息
        if (unit.getA1()!=null&&!"".equals(unit.getA1())){
            tvlist.get(0).setText(unit.getA1());
            edtlist.get(0).setText(unit.getA1());
        }
        if (unit.getA2()!=null&&!"".equals(unit.getA2())){
            tvlist.get(1).setText(unit.getA2());
            edtlist.get(1).setText(unit.getA2());
        }
        if (unit.getA3()!=null&&!"".equals(unit.getA3())){
            tvlist.get(2).setText(unit.getA3());
            // Any A3 other than exactly "重点单位" highlights the second row, so an unknown stored
            // value renders as the second choice.
            if (unit.getA3().equals("重点单位")){
                options.get(0).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(0).setVisibility(View.VISIBLE);
                tv_options.get(0).setTextColor(getResources().getColor(R.color.white));
                options.get(1).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(1).setVisibility(View.GONE);
                tv_options.get(1).setTextColor(getResources().getColor(R.color.alarm_online));
            }else{
                options.get(1).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(1).setVisibility(View.VISIBLE);
                tv_options.get(1).setTextColor(getResources().getColor(R.color.white));
                options.get(0).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(0).setVisibility(View.GONE);
                tv_options.get(0).setTextColor(getResources().getColor(R.color.alarm_online));
            }
        }
        if (unit.getA4()!=null&&!"".equals(unit.getA4())){
            tvlist.get(3).setText(unit.getA4());
        }
        // In edit mode, label 4 always reads as a blue location link whatever A5 holds, while the
        // raw A5 goes to edit box 2. In view mode the label shows A5 in the offline colour.
        if (unit.getA5()!=null&&!"".equals(unit.getA5())){
            if (btn_operate.getText().equals("上传单位信息")){
                tvlist.get(4).setText("定位");
                tvlist.get(4).setTextColor(getResources().getColor(R.color.clickblue));
            }else {
                tvlist.get(4).setTextColor(getResources().getColor(R.color.offline));
                tvlist.get(4).setText(unit.getA5());
            }
            edtlist.get(2).setText(unit.getA5());
        }else {
            if (btn_operate.getText().equals("上传单位信息")) {
                tvlist.get(4).setText("定位");
                tvlist.get(4).setTextColor(getResources().getColor(R.color.clickblue));
            }else {
                tvlist.get(4).setTextColor(getResources().getColor(R.color.offline));
                tvlist.get(4).setText(unit.getA5());
            }
        }
        if (unit.getA6()!=null&&!"".equals(unit.getA6())){
            tvlist.get(5).setText(unit.getA6());
            edtlist.get(3).setText(unit.getA6());
        }
        if (unit.getA7()!=null&&!"".equals(unit.getA7())){
            tvlist.get(6).setText(unit.getA7());
            // A7 pairs with edit box 24, out of sequence with its neighbours. The upload branch
            // reads it back from the same index.
            edtlist.get(24).setText(unit.getA7());
        }
        // A8 has no edit box. It changes only through the polices picker in onClick.
        if (unit.getA8()!=null&&!"".equals(unit.getA8())){
            tvlist.get(7).setText(unit.getA8());
        }
        if (unit.getA9()!=null&&!"".equals(unit.getA9())){
            tvlist.get(8).setText(unit.getA9());
            edtlist.get(4).setText(unit.getA9());
        }
        if (unit.getA10()!=null&&!"".equals(unit.getA10())){
            tvlist.get(9).setText(unit.getA10());
            // Only exactly "是" highlights the first row of pair (2,3). Any other value, such as
            // "否", highlights the second.
            if (unit.getA10().equals("是")){
                options.get(2).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(2).setVisibility(View.VISIBLE);
                tv_options.get(2).setTextColor(getResources().getColor(R.color.white));
                options.get(3).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(3).setVisibility(View.GONE);
                tv_options.get(3).setTextColor(getResources().getColor(R.color.alarm_online));
            }else{
                options.get(3).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(3).setVisibility(View.VISIBLE);
                tv_options.get(3).setTextColor(getResources().getColor(R.color.white));
                options.get(2).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(2).setVisibility(View.GONE);
                tv_options.get(2).setTextColor(getResources().getColor(R.color.alarm_online));
            }
        }
        if (unit.getA11()!=null&&!"".equals(unit.getA11())){
            tvlist.get(10).setText(unit.getA11());
            if (unit.getA11().equals("是")){
                options.get(4).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(4).setVisibility(View.VISIBLE);
                tv_options.get(4).setTextColor(getResources().getColor(R.color.white));
                options.get(5).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(5).setVisibility(View.GONE);
                tv_options.get(5).setTextColor(getResources().getColor(R.color.alarm_online));
            }else{
                options.get(5).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(5).setVisibility(View.VISIBLE);
                tv_options.get(5).setTextColor(getResources().getColor(R.color.white));
                options.get(4).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(4).setVisibility(View.GONE);
                tv_options.get(4).setTextColor(getResources().getColor(R.color.alarm_online));
            }
        }
        if (unit.getA12()!=null&&!"".equals(unit.getA12())){
            tvlist.get(11).setText(unit.getA12());
            if (unit.getA12().equals("是")){
                options.get(6).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(6).setVisibility(View.VISIBLE);
                tv_options.get(6).setTextColor(getResources().getColor(R.color.white));
                options.get(7).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(7).setVisibility(View.GONE);
                tv_options.get(7).setTextColor(getResources().getColor(R.color.alarm_online));
            }else{
                options.get(7).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(7).setVisibility(View.VISIBLE);
                tv_options.get(7).setTextColor(getResources().getColor(R.color.white));
                options.get(6).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(6).setVisibility(View.GONE);
                tv_options.get(6).setTextColor(getResources().getColor(R.color.alarm_online));
            }
        }
        if (unit.getA13()!=null&&!"".equals(unit.getA13())){
            tvlist.get(12).setText(unit.getA13());
            edtlist.get(5).setText(unit.getA13());
        }
        if (unit.getA14()!=null&&!"".equals(unit.getA14())){
            tvlist.get(13).setText(unit.getA14());
            edtlist.get(6).setText(unit.getA14());
        }
        if (unit.getA15()!=null&&!"".equals(unit.getA15())){
            tvlist.get(14).setText(unit.getA15());
            edtlist.get(7).setText(unit.getA15());
        }
        if (unit.getA16()!=null&&!"".equals(unit.getA16())){
            // The count in A35 is appended only when it is not "0". For example, A16 "是" with A35
            // "3" shows "是 3个", and with "0" it shows just "是". A35 is read whenever A16 is
            // non-empty.
            if (unit.getA35().equals("0"))tvlist.get(15).setText(unit.getA16());
            else tvlist.get(15).setText(unit.getA16()+" "+unit.getA35()+"个");
            edtlist.get(8).setText(unit.getA35());
            if (unit.getA16().equals("是")){
                options.get(8).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(8).setVisibility(View.VISIBLE);
                tv_options.get(8).setTextColor(getResources().getColor(R.color.white));
                options.get(9).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(9).setVisibility(View.GONE);
                tv_options.get(9).setTextColor(getResources().getColor(R.color.alarm_online));
            }else{
                options.get(9).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(9).setVisibility(View.VISIBLE);
                tv_options.get(9).setTextColor(getResources().getColor(R.color.white));
                options.get(8).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(8).setVisibility(View.GONE);
                tv_options.get(8).setTextColor(getResources().getColor(R.color.alarm_online));
            }
        }
        if (unit.getA17()!=null&&!"".equals(unit.getA17())){
            if (unit.getA36().equals("0"))tvlist.get(16).setText(unit.getA17());
            else tvlist.get(16).setText(unit.getA17()+" "+unit.getA36()+"个");
            // A36 plays the same role for A17, with edit box 9 holding the count.
            edtlist.get(9).setText(unit.getA36());
            if (unit.getA17().equals("是")){
                options.get(10).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(10).setVisibility(View.VISIBLE);
                tv_options.get(10).setTextColor(getResources().getColor(R.color.white));
                options.get(11).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(11).setVisibility(View.GONE);
                tv_options.get(11).setTextColor(getResources().getColor(R.color.alarm_online));
            }else{
                options.get(11).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(11).setVisibility(View.VISIBLE);
                tv_options.get(11).setTextColor(getResources().getColor(R.color.white));
                options.get(10).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(10).setVisibility(View.GONE);
                tv_options.get(10).setTextColor(getResources().getColor(R.color.alarm_online));
            }
        }
        if (unit.getA18()!=null&&!"".equals(unit.getA18())){
            tvlist.get(17).setText(unit.getA18());
            edtlist.get(10).setText(unit.getA18());
        }
        if (unit.getA19()!=null&&!"".equals(unit.getA19())){
            tvlist.get(18).setText(unit.getA19());
            if (unit.getA19().equals("是")){
                options.get(12).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(12).setVisibility(View.VISIBLE);
                tv_options.get(12).setTextColor(getResources().getColor(R.color.white));
                options.get(13).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(13).setVisibility(View.GONE);
                tv_options.get(13).setTextColor(getResources().getColor(R.color.alarm_online));
            }else{
                options.get(13).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                iv_options.get(13).setVisibility(View.VISIBLE);
                tv_options.get(13).setTextColor(getResources().getColor(R.color.white));
                options.get(12).setBackgroundResource(R.drawable.inspect_item_bg_white);
                iv_options.get(12).setVisibility(View.GONE);
                tv_options.get(12).setTextColor(getResources().getColor(R.color.alarm_online));
            }
        }
        // A20 and A21 have labels only and change through the dialogs in onClick. Here A21 is
        // shown as stored, including the trailing comma that the dialog strips from its own
        // display.
        if (unit.getA20()!=null&&!"".equals(unit.getA20())){
            tvlist.get(19).setText(unit.getA20());
        }
        if (unit.getA21()!=null&&!"".equals(unit.getA21())){
            tvlist.get(20).setText(unit.getA21());
        }
        if (unit.getA22()!=null&&!"".equals(unit.getA22())){
            tvlist.get(21).setText(unit.getA22());
            edtlist.get(11).setText(unit.getA22());
        }
        if (unit.getA23()!=null&&!"".equals(unit.getA23())){
            tvlist.get(22).setText(unit.getA23());
            edtlist.get(12).setText(unit.getA23());
        }
        if (unit.getA24()!=null&&!"".equals(unit.getA24())){
            tvlist.get(23).setText(unit.getA24());
            edtlist.get(13).setText(unit.getA24());
        }
        if (unit.getA25()!=null&&!"".equals(unit.getA25())){
            tvlist.get(24).setText(unit.getA25());
            edtlist.get(14).setText(unit.getA25());
        }
        if (unit.getA26()!=null&&!"".equals(unit.getA26())){
            tvlist.get(25).setText(unit.getA26());
            edtlist.get(15).setText(unit.getA26());
        }
        if (unit.getA27()!=null&&!"".equals(unit.getA27())){
            tvlist.get(26).setText(unit.getA27());
            edtlist.get(16).setText(unit.getA27());
        }
        if (unit.getA28()!=null&&!"".equals(unit.getA28())){
            tvlist.get(27).setText(unit.getA28());
            edtlist.get(17).setText(unit.getA28());
        }
        if (unit.getA29()!=null&&!"".equals(unit.getA29())){
            tvlist.get(28).setText(unit.getA29());
            edtlist.get(18).setText(unit.getA29());
        }
        if (unit.getA30()!=null&&!"".equals(unit.getA30())){
            tvlist.get(29).setText(unit.getA30());
            edtlist.get(19).setText(unit.getA30());
        }
        if (unit.getA31()!=null&&!"".equals(unit.getA31())){
            tvlist.get(30).setText(unit.getA31());
            edtlist.get(20).setText(unit.getA31());
        }
        if (unit.getA32()!=null&&!"".equals(unit.getA32())){
            tvlist.get(31).setText(unit.getA32());
            edtlist.get(21).setText(unit.getA32());
        }
        if (unit.getA33()!=null&&!"".equals(unit.getA33())){
            tvlist.get(32).setText(unit.getA33());
            edtlist.get(22).setText(unit.getA33());
        }
        if (unit.getA34()!=null&&!"".equals(unit.getA34())){
            tvlist.get(33).setText(unit.getA34());
            edtlist.get(23).setText(unit.getA34());
        }
    }

    /**
     * Dispatches by view id. The operate button enters edit mode or uploads, the cancel button
     * returns to view mode, and every other id is handled only while the button text shows edit
     * mode.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_operate:
                // From view mode this only flips the text that freshUI reads. The freshUI call
                // after the if/else then swaps the labels for inputs.
                if (btn_operate.getText().equals("修改单位信息")){
                    btn_operate.setText("上传单位信息");
                    btn_cannel.setVisibility(View.VISIBLE);
                }else {
                    // 读取输入的单位信息并上传
                    unit.setA1(edtlist.get(0).getText().toString());
                    // Values are copied without trimming or validation, so a cleared box writes an
                    // empty string into unit.
                    unit.setA2(edtlist.get(1).getText().toString());
                    unit.setA5(edtlist.get(2).getText().toString());
                    unit.setA6(edtlist.get(3).getText().toString());
                    unit.setA7(edtlist.get(24).getText().toString());
                    unit.setA9(edtlist.get(4).getText().toString());
                    unit.setA13(edtlist.get(5).getText().toString());
                    unit.setA14(edtlist.get(6).getText().toString());
                    unit.setA15(edtlist.get(7).getText().toString());
                    // An empty count box becomes "0" so that freshUI's equals("0") test leaves the
                    // count off the label. For example, an empty box 8 stores A35 as "0".
                    if (edtlist.get(8).getText().length()==0) unit.setA35("0");
                    else unit.setA35(edtlist.get(8).getText().toString());
                    if (edtlist.get(9).getText().length()==0)unit.setA36("0");
                    else unit.setA36(edtlist.get(9).getText().toString());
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
                    // A3, A4, A8, A10 to A12, A16, A17, A19 to A21, Jd and Wd were already written
                    // into unit by taps, dialogs and the location screen. The screen stays in edit
                    // mode here, and only showResult switches it back after a successful upload.
                    presenter.insert();
                }
                freshUI();
                break;
            // Only the button text and cancel visibility change here. Values already written into
            // unit by option taps or pickers are kept and rendered again by freshUI.
            case R.id.btn_quxiao :
                btn_operate.setText("修改单位信息");
                btn_cannel.setVisibility(View.GONE);
                freshUI();
                break;
            default:
                // In view mode, taps on option rows and picker labels fall through with no effect.
                if (btn_operate.getText().equals("上传单位信息")){//上传时
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // A value of -1 tells setSingleChoiceItems to check nothing. The matching
                    // loops below replace it with the stored value's index; for example, A4 "学校"
                    // gives 4.
                    int i = -1;
                    switch (v.getId()){
                        case R.id.ll_3_1://重点单位
                            options.get(0).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                            iv_options.get(0).setVisibility(View.VISIBLE);
                            tv_options.get(0).setTextColor(getResources().getColor(R.color.white));
                            options.get(1).setBackgroundResource(R.drawable.inspect_item_bg_white);
                            iv_options.get(1).setVisibility(View.GONE);
                            tv_options.get(1).setTextColor(getResources().getColor(R.color.alarm_online));
                            unit.setA3("重点单位");
                            break;
                        case R.id.ll_3_2://一般单位
                            options.get(1).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                            iv_options.get(1).setVisibility(View.VISIBLE);
                            tv_options.get(1).setTextColor(getResources().getColor(R.color.white));
                            options.get(0).setBackgroundResource(R.drawable.inspect_item_bg_white);
                            iv_options.get(0).setVisibility(View.GONE);
                            tv_options.get(0).setTextColor(getResources().getColor(R.color.alarm_online));
                            unit.setA3("一般单位");
                            break;
                        case R.id.tv_4://单位类型
                            for (int j=0;j<companyModes.length;j++){
                                if (unit.getA4().equals(companyModes[j]))i=j;
                            }
                            builder.setTitle("请选择");
                            // Choosing an item writes the string into unit and the label at once
                            // and closes the dialog, with no separate confirm step.
                            builder.setSingleChoiceItems(companyModes, i, (dialog, which) -> {
                                unit.setA4(companyModes[which]);
                                tvlist.get(3).setText(unit.getA4());
                                dialog.dismiss();
                            });
                            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                            builder.create().show();
                            break;
                        case R.id.tv_5://跳转到位置上传页面
                            // Existing coordinates are passed only when both Jd and Wd are
                            // non-empty, so the location screen receives either both extras or
                            // neither.
                            Intent intent = new Intent(getActivity(), UpdateLocationActivity.class);
                            if (unit.getJd()!=null&&!"".equals(unit.getJd())&&unit.getWd()!=null&&!"".equals(unit.getWd())) {
                                intent.putExtra("jd", unit.getJd());
                                intent.putExtra("wd", unit.getWd());
                            }
                            // Request code 1 is the only one that onActivityResult handles.
                            startActivityForResult(intent,1);
                            getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                            break;
                        case R.id.tv_8://所属派出所
                            for (int j=0;j<polices.length;j++){
                                if (unit.getA8().equals(polices[j]))i=j;
                            }
                            builder.setTitle("请选择");
                            builder.setSingleChoiceItems(polices, i, (dialog, which) -> {
                                unit.setA8(polices[which]);
                                tvlist.get(7).setText(unit.getA8());
                                dialog.dismiss();
                            });
                            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                            builder.create().show();
                            break;
                        case R.id.ll_16_1:
                            options.get(8).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                            iv_options.get(8).setVisibility(View.VISIBLE);
                            tv_options.get(8).setTextColor(getResources().getColor(R.color.white));
                            options.get(9).setBackgroundResource(R.drawable.inspect_item_bg_white);
                            iv_options.get(9).setVisibility(View.GONE);
                            tv_options.get(9).setTextColor(getResources().getColor(R.color.alarm_online));
                            // "是" shows edit box 8 for the count and "否" hides it. Hiding keeps
                            // the box's text, and the upload branch still copies that text into
                            // A35.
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
                        case R.id.ll_17_1:
                            options.get(10).setBackgroundResource(R.drawable.inspect_item_bg_blue);
                            iv_options.get(10).setVisibility(View.VISIBLE);
                            tv_options.get(10).setTextColor(getResources().getColor(R.color.white));
                            options.get(11).setBackgroundResource(R.drawable.inspect_item_bg_white);
                            iv_options.get(11).setVisibility(View.GONE);
                            tv_options.get(11).setTextColor(getResources().getColor(R.color.alarm_online));
                            // The same show/hide rule links A17 to edit box 9 and its count field
                            // A36.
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
                        case R.id.ll_12_1:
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
                        case R.id.tv_20://地下/半地下/地上
                            // Same single-choice pattern as the A4 picker, applied to A20 and
                            // label 19.
                            for (int j=0;j<chickens.length;j++){
                                if (unit.getA20().equals(chickens[j]))i=j;
                            }
                            builder.setTitle("请选择");
                            builder.setSingleChoiceItems(chickens, i, (dialog, which) -> {
                                unit.setA20(chickens[which]);
                                tvlist.get(19).setText(unit.getA20());
                                dialog.dismiss();
                            });
                            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                            builder.create().show();
                            break;
                        case R.id.tv_21://燃料（多选）
                            // One flag per ranliaoModes entry, in the same order, giving the
                            // dialog its initial ticks.
                            boolean[] boo={false,false,false,false,false};
                            // A21 is a comma-terminated list. split drops the trailing empty
                            // piece, so "天然气,醇基燃料," gives two entries that tick items 1 and 2.
                            String[] strs=unit.getA21().split(",");
                            for (int j=0;j<ranliaoModes.length;j++){
                                for (String str:strs){
                                    if (ranliaoModes[j].equals(str)){
                                        boo[j]=true;
                                    }
                                }
                            }
                            builder.setTitle("请选择");
                            builder.setMultiChoiceItems(ranliaoModes,boo,((dialog, which, isChecked) -> {
                                if (isChecked){
                                    // Ticking appends the choice and a comma, and unticking
                                    // removes that exact text. For example, starting from "",
                                    // ticking 液化石油气 then 天然气 gives "液化石油气,天然气,", and unticking
                                    // 液化石油气 leaves "天然气,".
                                    String str=unit.getA21()+ranliaoModes[which]+",";
                                    unit.setA21(str);
                                }else {
                                    String myStr=ranliaoModes[which]+",";
                                    String newStr=unit.getA21().replace(myStr,"");
                                    unit.setA21(newStr);
                                }
                                // 去掉末尾的逗号，全部取消时显示为空
                                String selected=unit.getA21();
                                tvlist.get(20).setText(selected.length()>0?selected.substring(0,selected.length()-1):"");
                            }));
                            // Both buttons only close the dialog, because each tick has already
                            // been written to unit.
                            builder.setPositiveButton("确定",((dialog, which) -> dialog.dismiss()));
                            builder.setNegativeButton("取消",((dialog, which) -> dialog.dismiss()));
                            builder.create().show();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Receives the result of the location screen started with request code 1. Cancelled results
     * and other request codes leave unit unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Only Jd and Wd are updated here. A5 and the labels stay as they are, and the
                    // coordinates go out with the next getJson.
                    String jd=data.getStringExtra("jd");
                    String wd=data.getStringExtra("wd");
                    unit.setJd(jd);
                    unit.setWd(wd);
                    Log.i("北戴河经纬度上传","经度:"+jd+" 纬度:"+wd);
                    break;
            }
        }
    }

    @Override
    public void showProgress() {
        dialog=new dialogUtil2(getActivity());
        dialog.show("正在上传..");
    }
    @Override
    public void hideProgress() {
        dialog.dismiss();
    }
    @Override
    public String getJson() {
        // Serializes the entire unit as it stands, so every option tap, picker choice and copied
        // edit box made before insert is included.
        String json=new Gson().toJson(unit);
        return json;
    }
    @Override
    public void setError(String msg) {
        // Shows the presenter's message unchanged. The button text is not touched, so the screen
        // stays in edit mode for another try.
        ComApplicaUtil.show(msg);
    }
    @Override
    public void showResult(String msg) {
        // Only the exact string "true" counts as success. On success the text flips to view mode
        // and freshUI hides the inputs. Any other reply keeps edit mode and the entered values.
        if (msg.equals("true")){
            ComApplicaUtil.show("单位信息上传成功");
            btn_operate.setText("修改单位信息");

            freshUI();
        }else {
            ComApplicaUtil.show("单位信息上传失败,请重试");
        }
    }
}
