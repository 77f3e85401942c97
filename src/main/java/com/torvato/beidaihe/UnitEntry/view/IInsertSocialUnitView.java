/*
 * Callbacks the insert presenter uses to show progress, an error or the reply, and to get the JSON
 * to send.
 */
package com.torvato.beidaihe.UnitEntry.view;

public interface IInsertSocialUnitView {
    void showProgress();

    void hideProgress();

    void setError(String message);

    void showResult(String result);

    String getJson();
}
