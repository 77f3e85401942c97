/*
 * Callbacks for the operate screen. getParams_2 must hold "operate" plus the matching "dynamic",
 * "photos" or "list" entry.
 */
package com.torvato.beidaihe.Trends.view;

import java.util.Map;

public interface UpdateCFS_JX_dynamicView {
    public Map<String,Object> getParams_2();
    public void showProgress();
    public void hideProgress();
    public void setError(String url);
    public void success(String msg);
}
