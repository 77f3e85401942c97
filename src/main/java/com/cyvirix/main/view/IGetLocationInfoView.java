/*
 * Contract for a view with progress, a LocationInfo list and an error message. Its only request
 * input is a single company code string.
 */
package com.cyvirix.main.view;

import com.cyvirix.main.entity.LocationInfo;

import java.util.List;

public interface IGetLocationInfoView {
    void showLocationInfoProgress();

    void hideLocationInfoProgress();

    void showLocationInfoData(List<LocationInfo> mlist);

    void setLocationInfoError(String error);

    String getCompanyCode();
}
