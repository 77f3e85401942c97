// Stand-in for Umeng analytics' MobclickAgent: there is no analytics service; page and sign-in events go nowhere.
package com.umeng.analytics;

public class MobclickAgent {

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onProfileSignIn(String userId) {
    }
}
