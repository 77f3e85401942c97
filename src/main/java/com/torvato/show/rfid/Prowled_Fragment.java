/*
 * Reads text from an NFC tag on a patrol screen. initView sets up the header views bound into
 * tvlist, reports NFC availability in the fourth text view, and builds the PendingIntent, NDEF
 * filter and tech lists. On the first initView only, if the hosting activity was started by an
 * NDEF discovery intent, the payload of the first record is decoded as UTF-8 into readResult and
 * shown in that same view.
 */
package com.torvato.show.rfid;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.util.base.MyBaseFragment;
import com.quavazo.main.R;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class Prowled_Fragment extends MyBaseFragment {
    private Button toWBtn;
    /**
     * Filled by Prowled_Fragment_ViewBinding; initView relies on indexes 0 to 3 matching the
     * binding order.
     */
    List<TextView> tvlist;
    // NFC的适配器
    private NfcAdapter nfcAdapter;
    // 传递数据的过滤器
    private IntentFilter ndef;
    private IntentFilter[] mFilters;
    private PendingIntent pendingIntent;
    private String[][] mTechLists;
    private String readResult = "";
    /**
     * Limits the tag read to the first initView; later view creations skip it.
     */
    private boolean isFirst = true;


    @Override
    protected int getlayoutId() {
        return R.layout.prowled_fragment;
    }

    @Override
    protected void initNew() {

    }

    @Override
    protected void initView() {
        tvlist.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.back));
        tvlist.get(1).setText("消防巡查");
        tvlist.get(2).setVisibility(View.GONE);

        nfcAdapter = NfcAdapter.getDefaultAdapter(this.getActivity());
        ifNFCUse();
        pendingIntent = PendingIntent.getActivity(getActivity(), 0,
                new Intent(getActivity(), this.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        // 监听标签
        ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        ndef.addCategory("*/*");
        mFilters = new IntentFilter[]{ndef,};
        // One NFC technology per inner array: NFC-A, NFC-F, NFC-B and NFC-V.
        mTechLists = new String[][]{
                new String[]{NfcA.class.getName()},
                new String[]{NfcF.class.getName()},
                new String[]{NfcB.class.getName()},
                new String[]{NfcV.class.getName()},};
        if (isFirst) {
            // Checks the hosting activity's own intent, so the read fires only when that activity
            // was launched by an NDEF tag discovery.
            if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(getActivity().getIntent().getAction())) {
                System.out.println(getActivity().getIntent().getAction());
                if (readFromTag(getActivity().getIntent())) {
                    tvlist.get(3).setText(readResult);
                    System.out.println("1.5...");
                } else
                    tvlist.get(3).setText("标签数据为空");
            }
            isFirst = false;
        }
        System.out.println("onCreate...");
    }
    /**
     * 判断NFC功能
     */
    private Boolean ifNFCUse() {
        // Writes the reason into the info view and returns false when the device has no adapter or
        // NFC is switched off.
        if (nfcAdapter == null) {
            tvlist.get(3).setText("设备不支持NFC！");
            return false;
        }
        if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
            tvlist.get(3).setText("请在系统设置中先启用NFC功能！");
            return false;
        }
        return true;
    }

    /**
     * 读取NFC的数据
     */
    private boolean readFromTag(Intent intent) {
        // Only the first record of the first NDEF message is read, and its whole payload becomes
        // readResult; returns false when the intent carries no NDEF messages or decoding fails.
        Parcelable[] rawArray = intent
                .getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (rawArray != null) {
            NdefMessage mNdefMsg = (NdefMessage) rawArray[0];
            NdefRecord mNdefRecord = mNdefMsg.getRecords()[0];
            if (mNdefRecord != null) {
                try {
                    readResult = new String(mNdefRecord.getPayload(), "UTF-8");
                    return true;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
    @Override
    protected void initData() {

    }
}
