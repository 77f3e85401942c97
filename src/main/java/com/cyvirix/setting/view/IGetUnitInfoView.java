/*
 * Callbacks through which the unit list presenter delivers the list or the error text.
 */
package com.cyvirix.setting.view;

import java.util.List;
import java.util.Map;

public interface IGetUnitInfoView {
    void setError(String error);

    void showData(List<Map<String, String>> list);
}
