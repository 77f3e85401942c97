/*
 * Single callback through which a screen receives a list of CFS_F_fdmode records.
 */
package com.torvato.beidaihe.FireInspection.view;

import com.torvato.beidaihe.entity.CFS_F_fdmode;

import java.util.List;

public interface IGetCFS_F_FdmodeView {
    void setFdmodeData(List<CFS_F_fdmode> list);
}
