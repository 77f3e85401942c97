/*
 * Screen callbacks that supply a company code, toggle progress, and receive a single SocialUnit or
 * an error message.
 */
package com.torvato.beidaihe.FireInspection.view;

import com.torvato.beidaihe.UnitEntry.entity.SocialUnit;

public interface IGetSocialUnitDataView {

    void setError(String msg);
    void showData(SocialUnit data);

    String getCompanyCode();
    void showProgress();

    void hideProgress();
}
