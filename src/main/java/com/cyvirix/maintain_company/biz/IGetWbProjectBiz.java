/*
 * Contract for loading WbProject records as an Observable list, taking no arguments.
 */
package com.cyvirix.maintain_company.biz;

import com.cyvirix.maintain_company.entity.WbProject;

import java.util.List;

import rx.Observable;

public interface IGetWbProjectBiz {
    Observable<List<WbProject>> getData();
}
