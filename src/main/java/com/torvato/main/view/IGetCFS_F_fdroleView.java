/*
 * Contract for a view that receives a list of role records or an error message.
 */
package com.torvato.main.view;

import com.torvato.beidaihe.entity.CFS_F_fdrole;

import java.util.List;

public interface IGetCFS_F_fdroleView {
    public void showRolesData(List<CFS_F_fdrole> list);
    public void setError(String msg);
}
