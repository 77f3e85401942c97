/*
 * Callback contract for a unit's danger list: it provides request parameters, shows and hides
 * progress, and receives DangerItem entries or an error message.
 */
package com.cyvirix.bdh_2019.record.view;

import com.cyvirix.bdh_2019.record.entity.DangerItem;

import java.util.List;
import java.util.Map;

public interface IGetUnitDangerListView {
    Map<String, String> getUnitDangerListParams();
    void showUnitDangerListProgress();
    void hideUnitDangerListProgress();
    void showUnitDangerListData(List<DangerItem> list);
    void setUnitDangerListError(String msg);
}
