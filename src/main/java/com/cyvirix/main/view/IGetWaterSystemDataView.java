/*
 * Contract for a view with progress, a Water_ChannelInfo list, an error and string parameters. Its
 * water-prefixed names let it coexist with other view contracts in one class.
 */
package com.cyvirix.main.view;

import com.cyvirix.main.entity.Water_ChannelInfo;

import java.util.List;
import java.util.Map;

public interface IGetWaterSystemDataView {

    void showWaterProgress();

    void hideWaterProgress();

    void showWaterData(List<Water_ChannelInfo> mlist);

    void setWaterError(String error);

    Map<String, String> getWaterParams();
}
