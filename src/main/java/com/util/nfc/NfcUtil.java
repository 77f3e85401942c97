package com.util.nfc;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.nfc.tech.TagTechnology;
import android.os.Parcelable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

//NFC标签读写：标签内容为一条UTF-8文本记录的负载
public class NfcUtil {

    private static NfcUtil instance;
    private NfcAdapter nfcAdapter;

    public static synchronized NfcUtil getInstance() {
        if (instance == null) {
            instance = new NfcUtil();
        }
        return instance;
    }

    /**
     * 取得NFC适配器与前台分发用的过滤器，设备没有NFC时返回null
     */
    public Map<String, Object> init(Activity activity) {
        nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        if (nfcAdapter == null) {
            return null;
        }
        IntentFilter ndef = ndefFilter();
        IntentFilter tech = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("nfcAdapter", nfcAdapter);
        map.put("ndef", ndef);
        map.put("mFilters", new IntentFilter[]{ndef, tech});
        map.put("mTechLists", new String[][]{new String[]{NfcA.class.getName()},
                new String[]{NfcF.class.getName()}, new String[]{NfcB.class.getName()},
                new String[]{NfcV.class.getName()}, new String[]{Ndef.class.getName()}});
        return map;
    }

    /**
     * 前台分发用的NDEF过滤器：接受任何MIME类型的NDEF标签
     */
    public static IntentFilter ndefFilter() {
        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        try {
            ndef.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            e.printStackTrace();
        }
        return ndef;
    }

    /**
     * Closes a tag connection; a failure to close is only logged.
     */
    public static void close(TagTechnology tech) {
        if (tech != null) {
            try {
                tech.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * NFC可用：有适配器且已打开
     */
    public boolean ifNFCUse() {
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }

    /**
     * 读取标签第一条记录的文本，没有内容时返回""
     */
    public String readFromTag(Intent intent) {
        NdefMessage msg = null;
        Parcelable[] rawArray = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (rawArray != null && rawArray.length > 0) {
            msg = (NdefMessage) rawArray[0];
        } else {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            Ndef ndef = tag == null ? null : Ndef.get(tag);
            if (ndef != null) {
                try {
                    ndef.connect();
                    msg = ndef.getNdefMessage();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        ndef.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (msg == null || msg.getRecords().length == 0) {
            return "";
        }
        byte[] payload = msg.getRecords()[0].getPayload();
        return payload == null ? "" : new String(payload, Charset.forName("UTF-8"));
    }

    /**
     * 一条text/plain记录，负载为UTF-8文本，读取时按UTF-8还原
     */
    static NdefMessage createTextMessage(String text) {
        NdefRecord record = NdefRecord.createMime("text/plain", text.getBytes(Charset.forName("UTF-8")));
        return new NdefMessage(new NdefRecord[]{record});
    }

    /**
     * 把文本写入标签，成功返回true
     */
    public boolean writeToTag(Intent intent, String text) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null || text == null) {
            return false;
        }
        NdefMessage message = createTextMessage(text);
        Ndef ndef = Ndef.get(tag);
        try {
            if (ndef != null) {
                ndef.connect();
                if (!ndef.isWritable() || ndef.getMaxSize() < message.toByteArray().length) {
                    return false;
                }
                ndef.writeNdefMessage(message);
                return true;
            }
            NdefFormatable format = NdefFormatable.get(tag);
            if (format != null) {
                try {
                    format.connect();
                    format.format(message);
                    return true;
                } finally {
                    try {
                        format.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ndef != null) {
                try {
                    ndef.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
