/*
 * Declares callbacks a screen implements to request one user's base info by a string parameter,
 * render it, or report failure.
 */
package com.torvato.jiance.view;

import com.torvato.jiance.entity.UserBaseInfo;

public interface IGetUserBaseInfoView {
    void showUserBaseInfoProgress();
    void hideUserBaseInfoProgress();

    void setUserBaseInfoError(String msg);


    String getUserBaseInfoParams();
    void showUserBaseInfoData(UserBaseInfo userBaseInfo);


}
