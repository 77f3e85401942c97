/*
 * Contract for a view with progress, a UserBaseInfo list and an error message, which supplies
 * string-valued request parameters.
 */
package com.cyvirix.main.view;

import com.cyvirix.main.entity.UserBaseInfo;

import java.util.List;
import java.util.Map;

public interface IGetUserBaseInfoView {
    void showProgress();

    void hideProgress();

    void showData(List<UserBaseInfo> list);

    void setError(String error);

    Map<String, String> getParams();
}
