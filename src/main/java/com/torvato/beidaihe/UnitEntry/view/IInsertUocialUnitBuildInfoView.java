/*
 * Contract for the build-info insert presenter: progress on and off, error text, the reply, and
 * the JSON body to submit.
 */
package com.torvato.beidaihe.UnitEntry.view;

public interface IInsertUocialUnitBuildInfoView {
    void showInsertDataProgress();

    void hideInsertDataProgress();

    void setInsertDataError(String message);

    void showInsertDataResult(String result);

    String getInsertDataJson();
}
