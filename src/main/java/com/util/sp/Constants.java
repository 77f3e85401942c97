/*
 * Gathers shared constants into one class: a preference file name, three broadcast action strings,
 * many string constants whose values mostly repeat their own names, and two nested interfaces,
 * Resource with integer type codes and IntentKey with lowercase extra-name strings. Every field
 * except the log tag is final, and BASE_URL is the only one computed rather than written as a
 * literal.
 */
package com.util.sp;

import com.torvato.main.entity.Cfs119Class;

/**
 * Constants.
 */
public class Constants {
    // log tag
    public static String LOG_TAG = "TFNTEST";

    /**
     * Name of the preference file, kept apart from the key constants that follow.
     */
    public static final String SHARED_PREFERENCE_NAME = "client_preferences";

    /**
     * The three action strings share one prefix and differ only in their last segment.
     */
    public static final String ACTION_NOTIFICATION_CLICKED = "org.androidpn.client.NOTIFICATION_CLICKED";
    public static final String ACTION_NOTIFICATION_CLEARED = "org.androidpn.client.NOTIFICATION_CLEARED";
    public static final String ACTION_SHOW_NOTIFICATION = "org.androidpn.client.SHOW_NOTIFICATION";

    /**
     * Like most constants below, the value is the constant's own name as a string; for example,
     * SERVER_IP is "SERVER_IP".
     */
    public final static String SERVER_IP = "SERVER_IP";
    public final static String SERVER_PROT = "SERVER_PROT";
    public final static String XMPP_HOST = "XMPP_HOST";
    public final static String XMPP_PORT = "XMPP_PORT";
    public static final String API_KEY = "API_KEY";
    public static final String VERSION = "VERSION";
    public static final String XMPP_USERNAME = "XMPP_USERNAME";
    public static final String XMPP_PASSWORD = "XMPP_PASSWORD";

    public static final String NOTIFICATION_ID = "NOTIFICATION_ID";
    public static final String NOTIFICATION_API_KEY = "NOTIFICATION_API_KEY";
    public static final String NOTIFICATION_TITLE = "NOTIFICATION_TITLE";
    public static final String NOTIFICATION_MESSAGE = "NOTIFICATION_MESSAGE";
    public static final String NOTIFICATION_URI = "NOTIFICATION_URI";
    public static final String NOTIFICATION_ICON = "NOTIFICATION_ICON";

    public static final String CALLBACK_ACTIVITY_PACKAGE_NAME = "CALLBACK_ACTIVITY_PACKAGE_NAME";
    public static final String CALLBACK_ACTIVITY_CLASS_NAME = "CALLBACK_ACTIVITY_CLASS_NAME";

    public static final String SETTINGS_SOUND_ENABLED = "SETTINGS_SOUND_ENABLED";
    public static final String SETTINGS_VIBRATE_ENABLED = "SETTINGS_VIBRATE_ENABLED";
    public static final String SETTINGS_TOAST_ENABLED = "SETTINGS_TOAST_ENABLED";
    public static final String SETTINGS_NOTIFICATION_ENABLED = "SETTINGS_NOTIFICATION_ENABLED";

    /**
     * Distinct from IntentKey.DEVICE_ID, whose value is "device_id". Inside IntentKey the simple
     * name DEVICE_ID means that inner constant, so qualify the name when the outer one is wanted.
     */
    public static final String DEVICE_ID = "DEVICE_ID";
    public static final String EMULATOR_DEVICE_ID = "EMULATOR_DEVICE_ID";

    public static final String BASE_URL = "http://" + Cfs119Class.getInstance().getComm_ip() + "/interface/";

    public static final String isFirstLogin = "isFirstLogin";//控制第一次导航
    public static final String UpLocaServLon = "UPLOCA_SERV_LON";//定位经度
    public static final String UpLocaServLat = "UPLOCA_SERV_LAT";//定位纬度

    public static final String CODE = "CODE";

    public static final String isjs = "isjs";//监听是否有接警消息

    public static final String THIRD_IP = "THIRD_IP";
    public static final String THIRD_PROT = "THIRD_PROT";
    public static final String Comm_ip = "Comm_ip";
    /**
     * These two values are lowercase, unlike most neighbours, and string comparison is
     * case-sensitive, so "alarm_sn" never equals "ALARM_SN".
     */
    public static final String ALARM_SN = "alarm_sn";
    public static final String PARENT_CODE = "parent_code";

    public static final String currStr = "currStr";
    public static final String barCode = "barCode";
    public static final String umengBoolean = "umengBoolean";
    public static final String umPush = "umPush";
    public static final String umPushClass = "umPushClass";
    public static final String screenOrientation = "screenOrientation";


    /**
     * Three distinct codes 1, 2 and 3; interface fields are implicitly public static final.
     */
    public interface Resource {
        int TYPE_CTRL_UNIT = 1;
        int TYPE_REGION = 2;
        int TYPE_UNKNOWN = 3;
    }

    /**
     * Interface defining keys for Intent objects as well as
     * Bundle objects
     */
    public interface IntentKey {
        /**
         * String extra, which indicates the ID of a control unit
         */
        public static final String CONTROL_UNIT_ID = "control_unit_id";

        /**
         * String extra, which indicates the ID of a region
         */
        public static final String REGION_ID = "region_id";

        /**
         * String extra, which indicates the ID of a device
         */
        public static final String DEVICE_ID = "device_id";

        /**
         * String extra, which indicates the ID of a camera
         */
        public static final String CAMERA_ID = "camera_id";
    }
}
