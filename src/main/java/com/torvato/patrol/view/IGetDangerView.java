/*
 * View contract for danger data: parameters, progress, results and error, plus a getter and setter
 * so a caller can read or replace the list the view holds.
 */
package com.torvato.patrol.view;

import com.torvato.patrol.entity.FireDanger;

import java.util.List;
import java.util.Map;

public interface IGetDangerView {
    Map<String,String> getDangerParams();
    void showDangerProgress();
    void hideDangerProgress();
    void showDangerData(List<FireDanger> dangers);
    void setDangerError(String msg);
    /**
     * These accessors let a caller keep the view's own list, for example to append later pages.
     */
    public List<FireDanger> getDangerList();
    public void setDangerList(List<FireDanger> dangerList);
}
