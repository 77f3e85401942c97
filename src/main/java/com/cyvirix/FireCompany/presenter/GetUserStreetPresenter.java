/*
 * Loads a street list from the biz object with no input from the view. It hands the list to
 * showStreetData, or the error message to setStreetError.
 */
package com.cyvirix.FireCompany.presenter;

import com.cyvirix.FireCompany.biz.GetUserStreetBiz;
import com.cyvirix.FireCompany.view.IGetUserStreetView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUserStreetPresenter {
    private IGetUserStreetView view;
    private GetUserStreetBiz biz;

    public GetUserStreetPresenter(IGetUserStreetView view) {
        this.view  = view;
        biz=new GetUserStreetBiz();
    }

    public void showData() {
        // No progress is shown here. Throwable.getMessage may be null, in which case
        // setStreetError receives null.
        biz.getData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> view.showStreetData(list), e -> view.setStreetError(e.getMessage()));
    }
}
