/*
 * Screen contract for an alarm update: it supplies parameters and receives the result, progress
 * and errors.
 */
package com.torvato.jiance.fire.view;

import java.util.Map;

public interface IUpdateAlarmView {
     Map<String, Object>getParams();
     void success(String s);
     void showProgress();
     void hideProgress();
     void setError(String s);
}
