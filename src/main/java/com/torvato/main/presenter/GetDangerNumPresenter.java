/*
 * Requests a danger count with the parameters the view supplies, on the IO scheduler, and returns
 * the string result to the view on the main thread.
 */
package com.torvato.main.presenter;

import com.torvato.main.biz.GetDangerNumBiz;
import com.torvato.main.view.IGetDangerNumView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetDangerNumPresenter {
    private IGetDangerNumView view;
    private GetDangerNumBiz biz;

    public GetDangerNumPresenter(IGetDangerNumView view) {
        this.view = view;
        biz = new GetDangerNumBiz();
    }

    public void showData() {
        biz.getDangerNum(view.getDangerNumParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors arrive through setDangerNumData as the exception text, kept apart from
                // showDangerNumData, which receives a result.
                view.setDangerNumData(e.toString());
            }

            @Override
            public void onNext(String str) {
                view.showDangerNumData(str);
            }

        });
    }
}
