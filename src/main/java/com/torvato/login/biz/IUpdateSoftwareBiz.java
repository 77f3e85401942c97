/*
 * Declares a lookup that emits the available software version records as a list.
 */
package com.torvato.login.biz;

import com.quavazo.struct.updateSoftwareClass;

import java.util.List;

import rx.Observable;

public interface IUpdateSoftwareBiz {
  public  Observable<List<updateSoftwareClass>> getUpdateSoftware();
}
