/*
 * Callbacks a video-list screen implements: progress and error display, delivery of
 * AutoLinkUserVideo results, and request parameters from getUserID.
 */
package com.torvato.video.view;

import com.torvato.video.entity.AutoLinkUserVideo;

import java.util.List;
import java.util.Map;

public interface IGetVideoView {

    void showVideoProgress();
    void hideVideoProgress();
    void setVideoError(String error);
    void showVideoData(List<AutoLinkUserVideo> list);
    //传参
    Map<String,Object> getUserID();
}
