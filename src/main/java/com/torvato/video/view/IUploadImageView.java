/*
 * View contract for an image upload: progress toggles, the uploaded path on success, and string
 * request parameters.
 */
package com.torvato.video.view;

import java.util.Map;

public interface IUploadImageView {

    void showProgress();
    void hideProgress();
    void uploadSuccess(String path);
    //传参
    Map<String,String> getParams();
}
