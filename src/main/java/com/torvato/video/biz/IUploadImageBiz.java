/*
 * Contract for uploading image data and emitting the service's reply string.
 */
package com.torvato.video.biz;

import java.util.Map;

import rx.Observable;

public interface IUploadImageBiz {
    Observable<String> uploadImageData(Map<String, String> params);
}
