/*
 * Implemented by GetUnitWorkingDatabiz; the list it emits mixes header rows with data rows.
 */
package com.cyvirix.main.biz;

import com.cyvirix.main.entity.UnitWorkingData;

import java.util.List;

import rx.Observable;

public interface IGetUnitWorkingDatabiz {
    Observable<List<UnitWorkingData>>getData(String unitId);
}
