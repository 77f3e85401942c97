/*
 * View contract for plans: parameters, progress, and an error path, with the fetched CFS_F_plan
 * list handed to setPlanDialog for display.
 */
package com.torvato.patrol.view;

import com.torvato.patrol.entity.CFS_F_plan;

import java.util.List;
import java.util.Map;

public interface IGetPlanView {
    Map<String,String> getPlanParams();

    void showPlanProgress();

    void hidePlanProgress();

    void setPlanDialog(List<CFS_F_plan> planList);

    void setPlanError(String msg);
}
