/*
 * Contract for loading WbCompany records as an Observable, with no arguments.
 */
package com.torvato.faultdaily.biz;

import com.torvato.faultdaily.entity.WbCompany;

import java.util.List;

import rx.Observable;

public interface IGetWbCompanyBiz {
    Observable<List<WbCompany>> getData();
}
