/*
 * Supplies a parameter map, toggles progress, and receives a CFS_F_fd list or an error message.
 */
package com.torvato.patrol_new.view;

import com.torvato.patrol_new.entity.CFS_F_fd;

import java.util.List;
import java.util.Map;

public interface IGetCFS_F_fdView {
    Map<String,Object> getParams_2();
    void showProgress();
    void hideProgress();
    void showData(List<CFS_F_fd> data);
    void setError(String error);
}
