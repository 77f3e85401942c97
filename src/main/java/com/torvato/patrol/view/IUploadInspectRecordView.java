/*
 * View contract for uploading an inspect record, taking object-valued parameters and reporting a
 * result string or an error.
 */
package com.torvato.patrol.view;

import java.util.Map;

public interface IUploadInspectRecordView {
    Map<String, Object> getParams_2();

    void showUploadProgress();

    void hideUploadProgress();

    void upload(String result);

    void setError(String msg);
}
