/*
 * Callback pair for street loading: one receives StreetInfo results, the other an error.
 */
package com.cyvirix.FireCompany.view;

import com.cyvirix.FireCompany.entity.StreetInfo;

import java.util.List;

public interface IGetUserStreetView {
    void showStreetData(List<StreetInfo> list);

    void setStreetError(String err);
}
