/*
 * Shows one unit's base information, loaded through GetUserBaseInfoPresenter, and offers a popup
 * menu that opens related screens. initNew reads the mainFlag, userautoid and companyCode extras
 * and creates the presenter with this activity as its view; initData then calls
 * presenter.showData, so initNew must have run first. The IGetUserBaseInfoView callbacks supply
 * userautoid as the parameter, show and hide a loading dialog, report errors through
 * ComApplicaUtil.show, and fill fifteen text views whose indices follow the order in
 * BaseInfoActivity_ViewBinding.
 */
package com.torvato.jiance.fire.item;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvato.census.activity.BuildingInfoActivity;
import com.torvato.census.activity.PlaneGraphActivity;
import com.torvato.jiance.entity.UserBaseInfo;
import com.torvato.jiance.presenter.GetUserBaseInfoPresenter;
import com.torvato.jiance.util.LocationDemo;
import com.torvato.jiance.view.IGetUserBaseInfoView;
import com.torvato.patrol_new.nfc_connection.activity.EquipListActivity;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.quavazo.main.R;

import java.util.List;

public class BaseInfoActivity extends MyBaseActivity implements IGetUserBaseInfoView {

    /**
     * View fields are package-private so BaseInfoActivity_ViewBinding can assign them; tvlist gets
     * 15 entries and titles gets 2.
     */
    List<TextView> tvlist;
    List<TextView> titles;
    LinearLayout ll_back;
    ImageView iv_coord;
    ImageView iv_qr_code;
    RelativeLayout rl_address;

    /**
     * Popup menu titles in display order; showMenu dispatches on these exact strings, so changing
     * one here means changing the matching case label.
     */
    private String[] names = new String[]{"建筑资料","消防设施","重点部位","平面图"};
    private String userautoid;
    private String mainFlag;
    private String companyCode;
    private GetUserBaseInfoPresenter presenter;
    /**
     * Replaced on each showUserBaseInfoProgress call; hideUserBaseInfoProgress dismisses whichever
     * instance was stored last.
     */
    private com.util.dialog.dialogUtil2 dialog;

    @Override
    protected void initNew() {
        // A missing extra leaves its field null; userautoid is later returned as the parameter and
        // passed to PlaneGraphActivity and LocationDemo.
        mainFlag = getIntent().getStringExtra("mainFlag");
        userautoid = getIntent().getStringExtra("userautoid");
        companyCode = getIntent().getStringExtra("companyCode");
        presenter = new GetUserBaseInfoPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.showData();
    }

    @Override
    protected void initView() {
        // titles index 0 shows mainFlag and index 1 is hidden.
        titles.get(0).setText(mainFlag);
        titles.get(1).setVisibility(View.GONE);
        // iv_qr_code becomes the menu button: it is made visible, given the menu_list drawable,
        // and wired to showMenu in initListener.
        iv_qr_code.setVisibility(View.VISIBLE);
        iv_qr_code.setImageResource(R.drawable.menu_list);
    }

    @Override
    protected void initListener() {
        ll_back.setOnClickListener(view -> {
            // Finishes first, then sets the right-slide transition for the closing animation.
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
        iv_qr_code.setOnClickListener(view -> {
            showMenu();
        });
    }


    private void showMenu() {
        // Anchored to iv_qr_code, with items added in names order.
        PopupMenu menu = new PopupMenu(this,iv_qr_code);
        Menu menu1 = menu.getMenu();
        menu1.add(names[0]);
        menu1.add(names[1]);
        menu1.add(names[2]);
        menu1.add(names[3]);
        menu.setOnMenuItemClickListener(item -> {
            String s = item.getTitle().toString();
            // The title string picks the target; "重点部位" still opens EquipListActivity, but with
            // type "巡查点" rather than its own title.
            switch (s){
                case "消防设施":
                    startActivity(new Intent(this, EquipListActivity.class)
                            .putExtra("companycode",companyCode)
                            .putExtra("type","消防设施"));
                    overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    break;
                case "重点部位":
                    startActivity(new Intent(this, EquipListActivity.class)
                            .putExtra("companycode",companyCode)
                            .putExtra("type","巡查点"));
                    overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    break;
                case "平面图":
                    startActivity(new Intent(this, PlaneGraphActivity.class)
                            .putExtra("userautoid",userautoid));
                    overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    break;
                case "建筑资料":
                    // BuildingInfoActivity receives companyCode under the key "userid", unlike the
                    // keys used for the other entries.
                    startActivity(new Intent(this, BuildingInfoActivity.class)
                            .putExtra("userid",companyCode));
                    overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    break;
            }
            // Returns false, reporting the click as not consumed by this listener.
            return false;
        });
        menu.show();
    }


    @Override
    public void showUserBaseInfoProgress() {
        // A new dialog is built on every call, so hideUserBaseInfoProgress must follow a show call
        // to have one to dismiss.
        dialog = new dialogUtil2(this);
        dialog.show("正在加载..");
    }

    @Override
    public void hideUserBaseInfoProgress() {
        dialog.dismiss();
    }

    @Override
    public void showUserBaseInfoData(UserBaseInfo result) {
        // Index mapping follows the binding order: 0 from getShortName, 1 getFullName, 2
        // getCenterName, 3 getAddress, 4 getUserStreet, 5 getFireProofingLevel, 6 and 7 legal
        // person and phone, 8 and 9 fire chief and phone, 10 to 14 getTel1 to getTel5.
        tvlist.get(0).setText(result.getShortName());
        tvlist.get(1).setText(result.getFullName());
        tvlist.get(2).setText(result.getCenterName());
        tvlist.get(3).setText(result.getAddress());
        tvlist.get(4).setText(result.getUserStreet());
        tvlist.get(5).setText(result.getFireProofingLevel());
        tvlist.get(6).setText(result.getLegalPerson());
        tvlist.get(7).setText(result.getLegalPersonTel());
        tvlist.get(8).setText(result.getFireChief());
        tvlist.get(9).setText(result.getChiefTel());
        tvlist.get(10).setText(result.getTel1());
        tvlist.get(11).setText(result.getTel2());
        tvlist.get(12).setText(result.getTel3());
        tvlist.get(13).setText(result.getTel4());
        tvlist.get(14).setText(result.getTel5());
        // A phone text view becomes tappable only when its value is not empty; each getter must
        // return non-null here since equals is called on its result. The same pattern repeats for
        // each number below.
        if (!result.getLegalPersonTel().equals("")){
            tvlist.get(7).setOnClickListener(view ->{
                Intent intent = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in, without placing the
                // call; a value of 12345 becomes the URI tel:12345.
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+result.getLegalPersonTel()));
                startActivity(intent);
            });
        }
        if (!result.getChiefTel().equals("")){
            tvlist.get(9).setOnClickListener(view ->{
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+result.getChiefTel()));
                startActivity(intent);
            });
        }
        if (!result.getTel1().equals("")){
            tvlist.get(10).setOnClickListener(view ->{
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+result.getTel1()));
                startActivity(intent);
            });
        }
        if (!result.getTel2().equals("")){
            tvlist.get(11).setOnClickListener(view ->{
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+result.getTel2()));
                startActivity(intent);
            });
        }
        if (!result.getTel3().equals("")){
            tvlist.get(12).setOnClickListener(view ->{
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+result.getTel3()));
                startActivity(intent);
            });
        }
        if (!result.getTel4().equals("")){
            tvlist.get(13).setOnClickListener(view ->{
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+result.getTel4()));
                startActivity(intent);
            });
        }
        if (!result.getTel5().equals("")){
            tvlist.get(14).setOnClickListener(view ->{
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+result.getTel5()));
                startActivity(intent);
            });
        }

        // A null or empty getJd means no location, so the coordinate icon is hidden and the
        // address row gets no click listener.
        if (result.getJd() == null || result.getJd().equals("")){
            iv_coord.setVisibility(View.GONE);
        }else {
            iv_coord.setVisibility(View.VISIBLE);
            // Otherwise the address text is colored clickblue to mark it as tappable, and
            // rl_address opens LocationDemo with userautoid and the short name.
            tvlist.get(3).setTextColor(getResources().getColor(R.color.clickblue));
            rl_address.setOnClickListener(view -> {
                Intent intent = new Intent();
                intent.setClass(this, LocationDemo.class)
                        .putExtra("userautoid",userautoid)
                        .putExtra("name",result.getShortName());
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            });
        }

    }

    @Override
    public void setUserBaseInfoError(String msg) {
        ComApplicaUtil.show(msg);
    }

    @Override
    public String getUserBaseInfoParams() {
        // Supplies userautoid from the intent extra, or null if that extra was missing.
        return userautoid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_info;
    }
}
