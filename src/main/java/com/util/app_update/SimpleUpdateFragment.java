package com.util.app_update;

import com.torvato.main.util.ApkUpload;

//下载安装包并安装，进度显示在通知栏
public class SimpleUpdateFragment extends BaseUpdateDialogFragment {

    @Override
    protected void startUpdate(VersionInfo info) {
        ApkUpload.interceptFlag = false;
        new ApkUpload(getActivity(), info.getUrl()).uploadApk();
    }
}
