/*
 * Declares an image upload that takes a parameter map and emits the server's reply.
 */
package com.torvato.login.biz;

import java.util.Map;

import rx.Observable;

public interface IUpdateImageBiz {
  public  Observable<String> update(Map<String, Object> parmas);
}
