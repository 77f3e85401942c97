/*
 * View contract for inspection records: it supplies a company code, shows and hides progress,
 * reports an error message, and receives the resulting list of records.
 */
package com.torvato.beidaihe.SocialUnit.view;

import com.torvato.beidaihe.SocialUnit.entity.SC_Inspect_Record;

import java.util.List;

public interface IGetSocialUnitInspectRecordView {
    String getCompanyCode();
    void showProgress();
    void hideProgress();
    void setError(String msg);
    void showData(List<SC_Inspect_Record> list);
}
