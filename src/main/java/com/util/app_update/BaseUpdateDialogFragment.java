package com.util.app_update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

//版本更新对话框：参数INTENT_KEY中放VersionInfo
public abstract class BaseUpdateDialogFragment extends DialogFragment {

    public static final String INTENT_KEY = "versionInfo";

    protected VersionInfo mInfo;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mInfo = getArguments() == null ? null : (VersionInfo) getArguments().getSerializable(INTENT_KEY);
        if (mInfo == null) {
            mInfo = new VersionInfo();
        }
        // 强制更新时不能取消
        setCancelable(!mInfo.isMustup());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(mInfo.getTitle())
                .setMessage(mInfo.getContent())
                .setPositiveButton("立即更新", (dialog, which) -> startUpdate(mInfo));
        if (!mInfo.isMustup()) {
            builder.setNegativeButton("以后再说", (dialog, which) -> dismiss());
        }
        return builder.create();
    }

    /**
     * 开始下载更新
     */
    protected abstract void startUpdate(VersionInfo info);
}
