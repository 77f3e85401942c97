// Stand-in for Umeng push's TagManager: there is no push service, so no tag is registered.
package com.umeng.message;

public class TagManager {

    public interface TCallBack {
        void onMessage(boolean isSuccess, Object result);
    }

    public void addTags(TCallBack callBack, String... tags) {
        callBack.onMessage(false, null);
    }
}
