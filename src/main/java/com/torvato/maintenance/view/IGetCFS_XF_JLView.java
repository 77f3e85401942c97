/*
 * Callback contract for a screen that loads CFS_XF_JL records: it toggles a progress indicator,
 * then receives either the record list or an error message.
 */
package com.torvato.maintenance.view;

import com.torvato.maintenance.entity.CFS_XF_JL;

import java.util.List;

public interface IGetCFS_XF_JLView {

    void showCFS_XF_JLProgress();
    void hideCFS_XF_JLProgress();
    /*结果*/
    void showCFS_XF_JLData(List<CFS_XF_JL> loglist);
    void setCFS_XF_JLError(String message);
}
