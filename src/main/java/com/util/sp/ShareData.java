package com.util.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavazo.struct.publicClass;

//共享参数存取
public class ShareData {

    private static SharedPreferences getSp() {
        return publicClass.getContext().getSharedPreferences(Constants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void setShareStringData(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static String getShareStringData(String key) {
        return getSp().getString(key, "");
    }

    public static String getShareStringDefault(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void setShareIntData(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public static int getShareIntData(String key) {
        return getSp().getInt(key, 0);
    }

    public static int getShareIntDefault(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public static void setShareBooleanData(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static boolean getShareBooleanData(String key) {
        return getSp().getBoolean(key, false);
    }

    public static boolean getShareBooleanDefault(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void setShareLongData(String key, long value) {
        getSp().edit().putLong(key, value).apply();
    }

    public static long getShareLongData(String key) {
        return getSp().getLong(key, 0L);
    }

    public static void remove(String key) {
        getSp().edit().remove(key).apply();
    }
}
