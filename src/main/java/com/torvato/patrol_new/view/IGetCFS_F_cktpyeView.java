/*
 * Callbacks for showing a CFS_F_cktpye list or an error message.
 */
package com.torvato.patrol_new.view;

import com.torvato.patrol.entity.CFS_F_cktpye;

import java.util.List;

public interface IGetCFS_F_cktpyeView {
    void showData(List<CFS_F_cktpye> data);
    void setError(String error);
}
