/*
 * Contract for loading a list of linked video entries from a map of request parameters.
 */
package com.torvato.video.biz;

import com.torvato.video.entity.AutoLinkUserVideo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetVideoBiz {
    Observable<List<AutoLinkUserVideo>> getData(Map<String, Object> params);
}
