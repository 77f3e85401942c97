/*
 * Supplies orbit parameters and receives either an update success string or an error message.
 */
package com.torvato.patrol_new.view;

import java.util.Map;

public interface IOperateCFS_F_ORBITView {
    Map<String,Object> getOrbitParams();
    void updateSuccess(String success);
    void setOrbitError(String error);
}
