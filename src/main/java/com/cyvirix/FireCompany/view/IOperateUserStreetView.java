/*
 * Callback contract for a street operation: progress, errors, supplying street fields as strings,
 * and the result.
 */
package com.cyvirix.FireCompany.view;

import java.util.Map;

public interface IOperateUserStreetView {
    void showOperateProgress();

    void hideOperateProgress();

    void setOperateError(String err);

    Map<String, String> getStreet();

    void showOperateResult(String result);
}
