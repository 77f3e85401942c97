/*
 * Declares callbacks a device-alarm screen implements: toggle progress, supply request parameters
 * as a string map, hold and render a device list, report errors.
 */
package com.torvato.jiance.view;

import com.torvato.jiance.entity.MinDev;

import java.util.List;
import java.util.Map;

public interface IGetMinDevAlarmView {

        void showProgress();
        void hideProgress();


        List<MinDev> getList();

        Map<String, String> getParams();

        void setList(List<MinDev> List);

        void showData(List<MinDev> name);

        void setError(String msg);



}
