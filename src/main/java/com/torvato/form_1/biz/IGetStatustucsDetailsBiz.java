/*
 * Declares the single package-private contract that GetStatustucsDetailBiz implements: one page of
 * details merged with an existing list.
 */
package com.torvato.form_1.biz;

import com.torvato.jiance.entity.CFS_FAtDailyNew30ByZnjj_ssxxClass;

import java.util.List;
import java.util.Map;

import rx.Observable;

interface IGetStatustucsDetailsBiz{
    Observable<List<CFS_FAtDailyNew30ByZnjj_ssxxClass>>
    getDetails(List<CFS_FAtDailyNew30ByZnjj_ssxxClass> Cfslist, Map<String, String> para);
}
