/*
 * Callback contract for an image update: it supplies parameters as a map, shows progress, and
 * receives a success or error message.
 */
package com.torvato.maintenance.view;

import java.util.Map;

public interface IUpdateImageView {

    void showImageProgress();
    void hideImageProgress();
    /*入参*/
    Map<String, Object> getImageParams();
    /*结果*/
    void imageSuccess(String message);
    void setImageError(String message);

}
