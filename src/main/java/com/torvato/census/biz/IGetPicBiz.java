/*
 * Contract for loading the pictures tied to one id.
 */
package com.torvato.census.biz;

import com.torvato.census.entity.G_Pic;

import java.util.List;

import rx.Observable;

public interface IGetPicBiz {
    Observable<List<G_Pic>> getData(String logintoken_autoid);
}
