/*
 * Callbacks for a view that receives a list of CFS_F_ckmode entries or an error message.
 */
package com.torvato.patrol_new.view;

import com.torvato.patrol_new.entity.CFS_F_ckmode;

import java.util.List;

public interface IGetCFS_F_ckmodeView {
    void success(List<CFS_F_ckmode> data);
    void setError(String error);
}
