/*
 * Declares the contact lookup as an Observable that emits the contact list built from the request
 * parameters.
 */
package com.torvato.beidaihe.InspectionTrack.biz;

import com.torvato.beidaihe.InspectionTrack.entity.DDContact;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetDDContactsBiz {
    Observable<List<DDContact>> getContactData(Map<String,Object> responseParams);
}
