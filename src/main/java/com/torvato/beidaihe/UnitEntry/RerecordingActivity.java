/*
 * Lets a user search for units by keyword, pick one from the results, and then either open it for
 * editing or write its company code onto an NFC tag again. initNew builds the presenter and the
 * NFC foreground-dispatch settings, and it closes the screen at once if the device has no NFC or
 * NFC is off. Submitting a search asks the presenter for data, and showData fills the list with a
 * result list and sets up the item menu. Choosing the card option stores the unit's code in
 * nfcCode and shows a blocking dialog, and the next tag that reaches onNewIntent receives that
 * code.
 */
package com.torvato.beidaihe.UnitEntry;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.torvato.beidaihe.FireInspection.presenter.GetMiniUnitDataPresenter;
import com.torvato.beidaihe.FireInspection.view.IGetMiniUnitDataView;
import com.torvato.beidaihe.entity.CFS_JX_Unit;
import com.torvato.main.entity.Cfs119Class;
import com.util.ComApplicaUtil;
import com.util.base.MyBaseActivity;
import com.util.dialog.dialogUtil2;
import com.util.nfc.NfcUtil;
import com.quavazo.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RerecordingActivity extends MyBaseActivity implements IGetMiniUnitDataView {
    @BindView(R.id.search_rerecording)
    SearchView search_rerecording;
    @BindView(R.id.lv_companyName)
    ListView lv_companyName;
    /**
     * Holds the current search results. showData and setList replace it whole, and the adapter and
     * the item menu read it by position.
     */
    private List<CFS_JX_Unit> mData;
    private GetMiniUnitDataPresenter presenter;
    private dialogUtil2 dialog;
    private Cfs119Class app;

    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;             // 延迟意图
    /**
     * These foreground-dispatch settings and pendingIntent stay null when init returns early
     * because NFC cannot be used.
     */
    private IntentFilter[] mFilters;
    private String[][] mTechLists;
    private IntentFilter ndef;
    @BindViews({R.id.tv_oa_show_menu, R.id.txtfiretitle, R.id.tx_share_1})
    List<TextView> titles;
    /**
     * A blocking prompt shown while the screen waits for a tag. It is created in the same click
     * that sets nfcCode, so whenever nfcCode is non-null, nfcDialog is set too.
     */
    private AlertDialog nfcDialog;
    /**
     * The company code to write to the next tag. It is null until the user confirms the reissue
     * popup, and a write does not clear it.
     */
    private String nfcCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rerecording;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initNew() {
        app = Cfs119Class.getInstance();
        dialog = new dialogUtil2(this);
        presenter = new GetMiniUnitDataPresenter(this);
        init();
    }


    @Override
    protected void initView() {
        // The @BindViews ids fill titles in this order: back arrow, page title, share item. The
        // share item is hidden here.
        titles.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back_arrow));
        titles.get(1).setText("单位补录");
        titles.get(2).setVisibility(View.GONE);
        // Shows the submit button. A search runs only on submit, not while the text changes.
        search_rerecording.setSubmitButtonEnabled(true);
    }

    @Override
    protected void initListener() {
        search_rerecording.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // getParams_2 reads the keyword back from the search view, so the query argument
                // itself is not passed on.
                presenter.showData();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the search view's default handling.
                return false;
            }
        });
        titles.get(0).setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
        });
    }

    @Override
    public void showProgress() {
        dialog.show("正在加载..");

    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
    }

    @Override
    public Map<String, Object> getParams_2() {
        final Map<String, Object> params = new HashMap<>();
        params.put("keyword", search_rerecording.getQuery().toString());
        params.put("userAccount", app.getUi_userAccount());
        params.put("curPage", 0);
        return params;
    }

    @Override
    public void setError(String msg) {
        // The presenter's message is ignored, so the user always sees the same "no unit found"
        // text.
        ComApplicaUtil.show("没有找到任何单位");
    }

    @Override
    public void showData(List<CFS_JX_Unit> list) {
        // Copies the results into a fresh list and builds a new adapter each time, so each result
        // set fully replaces the earlier rows.
        mData = new ArrayList<CFS_JX_Unit>();
        mData.addAll(list);
        companyNameAdapter adapter = new companyNameAdapter();
        lv_companyName.setAdapter(adapter);
        // Each tap opens a two-choice menu. Index 0 reissues the unit's NFC card through the
        // popup, and index 1 opens UnitEntryActivity with the unit under the extra key unit.
        lv_companyName.setOnItemClickListener((parent, view, position, id) -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("请选择");
            final String[] num_names = {"NFC卡片补发", "单位信息修改"};
            // With -1, no item starts selected, so every tap is a real choice. The menu closes
            // after either branch.
            dialog.setSingleChoiceItems(num_names, -1, (di, which) -> {
                        switch (which) {
                            case 0:
                                showPopupWindow(mData.get(position));
                                break;
                            case 1:
                                startActivity(new Intent(this, UnitEntryActivity.class)
                                        .putExtra("unit", mData.get(position)));
                                overridePendingTransition(R.anim.push_left_in,
                                        R.anim.push_left_out);
                                break;
                        }
                        di.dismiss();
                    }
            );
            AlertDialog dialog1 = dialog.create();
            dialog1.show();
            Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
            WindowManager.LayoutParams p = dialog1.getWindow().getAttributes();  //获取对话框当前的参数值
            // The width is set after show(), once the window attributes exist. On a display 1080
            // pixels wide this gives (int)(1080 × 0.95) = 1026 pixels.
            p.width = (int) (d.getWidth() * 0.95);    //宽度设置为屏幕
            dialog1.getWindow().setAttributes(p);     //设置生效
        });
    }

    /**
     * Shows a full-screen popup with the unit's name, address, contact and phone. Cancel, or a tap
     * on the background layout, closes it. OK closes it, records the unit's code for the next tag,
     * and shows a prompt asking for a tag.
     */
    private void showPopupWindow(CFS_JX_Unit unit) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_unit, null);
        LinearLayout ll_bg = ((LinearLayout) contentView.findViewById(R.id.ll_bg));
        TextView tv_ok = (TextView) contentView.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tv_address = (TextView) contentView.findViewById(R.id.tv_address);
        TextView tv_contact = (TextView) contentView.findViewById(R.id.tv_contact);
        TextView tv_tel = (TextView) contentView.findViewById(R.id.tv_tel);
        tv_title.setText(unit.getCompanySName());
        tv_address.setText(unit.getCompanyAddress());
        tv_contact.setText(unit.getCompanyContact());
        tv_tel.setText(unit.getCompanyTel());

        final PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        // 设置好参数之后再show
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);//设置可聊焦模式
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.bantm));
        tv_cancel.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        ll_bg.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        tv_ok.setOnClickListener(v -> {
            popupWindow.dismiss();
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("提示");
            dialog.setMessage("请将单位编号写入NFC标签");
            // Because the prompt cannot be cancelled, it stays up until onNewIntent dismisses it
            // after a write attempt.
            dialog.setCancelable(false);
            // Stored before the dialog appears, because onNewIntent reads it when the tag arrives.
            nfcCode = unit.getCompanyCode();
            nfcDialog = dialog.create();
            nfcDialog.show();
            Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
            WindowManager.LayoutParams p = nfcDialog.getWindow().getAttributes();  //获取对话框当前的参数值
            p.width = (int) (d.getWidth() * 0.95);    //宽度设置为屏幕
            nfcDialog.getWindow().setAttributes(p);     //设置生效
        });
        // Anchored to the decor view and centred. At MATCH_PARENT size it covers the whole window.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void setList(List<CFS_JX_Unit> list) {
        // Swaps only the list reference. The adapter reads mData on each call, so it sees this
        // list on its next refresh.
        this.mData = list;
    }

    /**
     * Keeps a row's child views in the row's tag, so recycled rows skip findViewById.
     */
    private class ViewHolder {
        TextView tv_content, tv_result, tv_other;
        RelativeLayout rl_action;
        ImageView iv_action;
    }

    /**
     * Reads mData directly, so its count and rows follow whichever list mData refers to at that
     * moment.
     */
    private class companyNameAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position also serves as the id, since rows carry no stable ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when no recycled view is offered; otherwise it reuses the holder
            // stored in that view's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(RerecordingActivity.this).inflate(R.layout.item_adddanger, null);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                holder.tv_result = (TextView) convertView.findViewById(R.id.tv_result);
                holder.tv_other = (TextView) convertView.findViewById(R.id.tv_other);
                holder.iv_action = (ImageView) convertView.findViewById(R.id.iv_action);
                holder.rl_action = (RelativeLayout) convertView.findViewById(R.id.rl_action);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CFS_JX_Unit bean = mData.get(position);
            // Each row resets every visibility, because a recycled view may keep any earlier
            // state. Only the action area and the company short name stay shown.
            holder.rl_action.setVisibility(View.VISIBLE);
            holder.tv_other.setVisibility(View.GONE);
            holder.tv_content.setText(bean.getCompanySName());
            holder.tv_result.setVisibility(View.GONE);
            holder.iv_action.setVisibility(View.GONE);
            return convertView;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            // Foreground dispatch sends matching tags to this activity while it is in front. They
            // arrive through onNewIntent because pendingIntent targets this class with
            // FLAG_ACTIVITY_SINGLE_TOP. The dispatch is switched off again in onPause.
            nfcAdapter.enableForegroundDispatch(this, pendingIntent, mFilters, mTechLists);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only NDEF and tech discovery actions are handled; other intents pass through untouched.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction()) || NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            if (nfcCode != null) {
                // The dialog is dismissed on success and on failure, but nfcCode keeps its value,
                // so a further tag can be written with the same code.
                if (NfcUtil.getInstance().writeToTag(intent, nfcCode)) {
                    ComApplicaUtil.show("标签写入成功");
                    nfcDialog.dismiss();
                } else {
                    ComApplicaUtil.show("标签写入失败,请重试");
                    nfcDialog.dismiss();
                }
            } else {
                // Reached when a tag arrives before any unit has been chosen for reissue.
                ComApplicaUtil.show("没有获取到nfc编号,无法写入标签!");
            }
        }
    }


    /**
     * Returns false and closes the activity with the back animation when the device has no NFC
     * adapter or NFC is off; otherwise returns true.
     */
    private Boolean ifNFCUse() {
        if (nfcAdapter == null) {
            ComApplicaUtil.show("手机不支持NFC功能,无法扫描标签!");
            finish();
            overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
            return false;
        }
        if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
            ComApplicaUtil.show("请开启系统NFC功能");
            finish();
            overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
            return false;
        }
        return true;
    }

    private void init() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // Stops setup early if NFC cannot be used. The guards in onResume and onPause then skip
        // dispatch, because the adapter is null or disabled.
        if (!ifNFCUse()) return;
        // FLAG_MUTABLE lets the system add the tag data to the intent it delivers.
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this,
                getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);

        // 创建一个意图过滤器
        ndef = NfcUtil.ndefFilter();
        mFilters = new IntentFilter[]{ndef,};

        // Each inner array is a separate alternative, so a tag that exposes any one of NfcA, NfcF,
        // NfcB or NfcV matches.
        mTechLists = new String[][]{new String[]{NfcA.class.getName()},
                new String[]{NfcF.class.getName()},
                new String[]{NfcB.class.getName()},
                new String[]{NfcV.class.getName()}};
    }
}
