/*
 * Contract for loading a company's inspection records as an Observable list.
 */
package com.torvato.beidaihe.SocialUnit.biz;

import com.torvato.beidaihe.SocialUnit.entity.SC_Inspect_Record;

import java.util.List;

import rx.Observable;

public interface IGetSocialUnitInspectRecordBiz {
    Observable<List<SC_Inspect_Record>> getData(String companyCode);
}
