/*
 * Callback contract for a unit keyword query; results arrive as untyped maps of field name to
 * value.
 */
package com.cyvirix.bdh_2019.record.view;

import java.util.List;
import java.util.Map;

public interface IQueryUnitView {
    Map<String, String> getQueryParams();
    void showQueryProgress();
    void hideQueryProgress();
    void showQueryData(List<Map<String, Object>> list);
    void setQueryError(String msg);
}
