/*
 * Contract for loading the building records tied to one user id.
 */
package com.torvato.census.biz;

import com.torvato.census.entity.G_BUILDINGINFO;

import java.util.List;

import rx.Observable;

public interface IGetBuildingInfoBiz {
    Observable<List<G_BUILDINGINFO>> getData(String userautoid);
}
