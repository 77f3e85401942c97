/*
 * Supplies operation parameters and shows either the result text or an error.
 */
package com.cyvirix.maintenance.person.view;

import java.util.Map;

public interface IOperateContractPersonView {
    Map<String,String> getOperateParams();
    void showOperateResult(String result);
    void setOperateError();
}
