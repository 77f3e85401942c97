/*
 * Contract for loading maintenance persons: toggles progress, signals an error, supplies request
 * parameters as a string map and displays the loaded list.
 */
package com.cyvirix.maintenance.person.view;

import com.cyvirix.maintenance.person.entity.MaintenancePerson;

import java.util.List;
import java.util.Map;

public interface IGetMaintenancePersonView {
    void showPersonProgress();
    void hidePersonProgress();
    void setPersonError();
    Map<String,String> getParams_2();
    void showPersonData(List<MaintenancePerson> data);

}
