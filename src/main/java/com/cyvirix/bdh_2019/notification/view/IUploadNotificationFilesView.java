/*
 * Callbacks a screen implements to upload files for a notification: show and hide progress, report
 * an error, supply request parameters and show the string result.
 */
package com.cyvirix.bdh_2019.notification.view;

import java.util.Map;

public interface IUploadNotificationFilesView {
    void showUploadNotificationFilesProgress();

    void hideUploadNotificationFilesProgress();

    void setUploadNotificationFilesError(String error);

    Map<String, String> uploadNotificationFilesParams();

    void showUploadNotificationFilesResult(String data);
}
