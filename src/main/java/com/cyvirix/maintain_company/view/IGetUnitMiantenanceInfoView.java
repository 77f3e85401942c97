/*
 * Screen contract for one UnitMaintenanceInfo: progress, the single result and an error string. It
 * takes no request parameters from the view.
 */
package com.cyvirix.maintain_company.view;

import com.cyvirix.maintain_company.entity.UnitMaintenanceInfo;

public interface IGetUnitMiantenanceInfoView {

    void showUnitMaintenanceInfoProgress();
    void showUnitMaintenanceInfoData(UnitMaintenanceInfo maintenanceInfo);
    void hideUnitMaintenanceInfoProgress();
    void setUnitMiantenanceInfoError(String error);
}
