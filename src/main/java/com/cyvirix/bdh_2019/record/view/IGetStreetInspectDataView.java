/*
 * Callback contract for street inspection data: it provides request parameters, shows and hides
 * progress, and receives the StreetInspectData list or an error.
 */
package com.cyvirix.bdh_2019.record.view;

import com.cyvirix.bdh_2019.record.entity.StreetInspectData;

import java.util.List;
import java.util.Map;

public interface IGetStreetInspectDataView {
    Map<String, String> getStreetInspectDataParams();
    void showStreetInspectDataProgress();
    void hideStreetInspectDataProgress();
    void showStreetInspectDataData(List<StreetInspectData> list);
    void setStreetInspectDataError(String msg);
}
