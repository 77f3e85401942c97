/*
 * Screen callbacks: supply query parameters, toggle progress, and receive either a list of
 * CFS_F_fdinfo records or an error message.
 */
package com.torvato.beidaihe.FireInspection.view;

import com.torvato.beidaihe.FireInspection.entity.CFS_F_fdinfo;

import java.util.List;
import java.util.Map;

public interface GetFd_infosView {

    void setError(String msg);
    void showData(List<CFS_F_fdinfo> data);
    void showProgress();
    void hideProgress();
    Map<String, Object> getParams_2();
}
