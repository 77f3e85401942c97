// Stand-in for Umeng push's IUmengCallback: told whether enabling or disabling push worked.
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String message);
}
