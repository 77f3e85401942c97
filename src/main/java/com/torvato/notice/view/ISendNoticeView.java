/*
 * Callbacks a send screen implements: progress, errors, upload and request parameters.
 */
package com.torvato.notice.view;

import java.util.Map;

public interface ISendNoticeView {

    void showProgress();

    void hideProgress();

    void setError(String msg);

    void upload();

    Map<String, String> getParams_2();
}
