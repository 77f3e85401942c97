/*
 * Contract for loading one SocialUnit by its unit code.
 */
package com.torvato.beidaihe.FireInspection.biz;

import com.torvato.beidaihe.UnitEntry.entity.SocialUnit;

import rx.Observable;

public interface IGetSocialUnitDataBiz {
    Observable<SocialUnit> getData(String unitcode);
}
