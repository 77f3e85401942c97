/*
 * Screen contract for a WbProject list, with progress and error text; the view supplies no request
 * parameters.
 */
package com.cyvirix.maintain_company.view;

import com.cyvirix.maintain_company.entity.WbProject;

import java.util.List;

public interface IGetWbProjectView {
    void showProgress();
    void showData(List<WbProject> data);
    void hideProgress();
    void setError(String error);
}
