package com.torvato.fire_engine.view;

import com.torvato.fire_engine.entity.PersonPatrolDateData;

import java.util.List;
import java.util.Map;

/**
 * showProgress is called first; hideProgress is always called before the data or the error
 * callback.
 */
public interface IGetPersonPatrolDateDataView {
    void setPersonPatrolDateDataError(String err);

    Map<String, String> getPersonPatrolDateDataParams();

    void showPersonPatrolDateDataData(List<PersonPatrolDateData> personPatrolDateData);
    void showProgress();

    void hideProgress();
}
