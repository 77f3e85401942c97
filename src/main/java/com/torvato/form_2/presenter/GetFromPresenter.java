/*
 * Connects an IGetFromView to GetFromBiz. showData reads the view's current list and parameters,
 * runs the fetch in the background and hands the result or error back to the view on the main
 * thread.
 */
package com.torvato.form_2.presenter;

import com.torvato.form_1.entity.CFSTMPTJDailyClass;
import com.torvato.form_2.biz.GetFromBiz;
import com.torvato.form_2.view.IGetFromView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetFromPresenter {

    private IGetFromView view;
    private GetFromBiz biz;

    public GetFromPresenter(IGetFromView view){
        this.view=view;
        this.biz= new GetFromBiz();
    }

    /**
     * The view's own list is passed in and each result is stored back, so later pages are merged
     * with it.
     */
    public void showData(){
        // The first subscribeOn puts the fetch on an io thread. The second one only moves the
        // doOnSubscribe action, so showProgress runs on the main thread before the request starts,
        // and observeOn brings onNext and onError back to the main thread.
        biz.getData(view.getList(),view.getParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CFSTMPTJDailyClass>>() {
                    // Nothing to do here, because both onNext and onError already hide the
                    // progress.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<CFSTMPTJDailyClass> list) {
                        view.hideProgress();
                        view.setList(list);
                        view.showData(list);
                    }
                });

    }

}
