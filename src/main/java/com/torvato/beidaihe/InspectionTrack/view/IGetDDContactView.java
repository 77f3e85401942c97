/*
 * Lets the presenter drive a contact screen: it shows and hides progress, supplies the request
 * parameters, and receives either the contact list or an error text.
 */
package com.torvato.beidaihe.InspectionTrack.view;

import com.torvato.beidaihe.InspectionTrack.entity.DDContact;

import java.util.List;
import java.util.Map;

public interface IGetDDContactView {
    void showDDContactProgress();

    void hideDDContactProgress();

    Map<String,Object> getDDContactParams();

    void showDDContactData(List<DDContact> list);

    void setDDContactError(String e);
}
