/*
 * Contract for a source that emits the login statistics as one list.
 */
package com.torvato.login_statistics.biz;

import com.torvato.login_statistics.entity.Login_Data;

import java.util.List;

import rx.Observable;

public interface IGetLoginDataBiz {
    Observable<List<Login_Data>> getData();
}
