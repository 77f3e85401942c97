package com.torvato.fire_engine.view;

import com.torvato.fire_engine.entity.PatrolPerson;

import java.util.List;
import java.util.Map;

/**
 * The show and error callbacks arrive on the main thread.
 */
public interface IGetPatrolPersonView {
    void setGetDataError(String err);
    Map<String, String> getGetDataParams();

    void showGetDataData(List<PatrolPerson> personData);
}
