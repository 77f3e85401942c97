/*
 * Contract for loading the detail items for a uid as an Observable list.
 */
package com.torvato.beidaihe.SocialUnit.biz;

import com.torvato.beidaihe.SocialUnit.entity.SC_Inspect_Record_Info;

import java.util.List;

import rx.Observable;

public interface IGetSocialUnitInspectRecordInfoBiz {
    Observable<List<SC_Inspect_Record_Info>> getData(String uid);
}
