/*
 * Callbacks for the networked-unit presenter: it reads the location and reports progress, errors
 * and the unit list.
 */
package com.cyvirix.IntegrateAnalysis.view;

import com.cyvirix.IntegrateAnalysis.entity.NetWorkingUnit;

import java.util.List;

public interface GetNetWorkingUnitView {

   void showProgress();

   void hideProgress();

   String getLoaction();//获取位置信息

   void setError(String error);

   void showData(List<NetWorkingUnit> mData);
}
