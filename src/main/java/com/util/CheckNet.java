package com.util;

import android.content.Context;

//判断是否联网
public class CheckNet {

    public static boolean islianwang(Context context) {
        return NetworkUtil.isNetworkConnected(context);
    }
}
