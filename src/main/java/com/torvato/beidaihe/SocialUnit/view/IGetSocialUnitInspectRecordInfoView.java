/*
 * View contract for inspection record details: it supplies a uid, shows and hides progress,
 * reports an error message, and receives the resulting list of record info entries.
 */
package com.torvato.beidaihe.SocialUnit.view;

import com.torvato.beidaihe.SocialUnit.entity.SC_Inspect_Record_Info;

import java.util.List;

public interface IGetSocialUnitInspectRecordInfoView {
    String getUid();
    void showProgress();
    void hideProgress();
    void setError(String msg);
    void showData(List<SC_Inspect_Record_Info> list);
}
