/*
 * Loads KgNodeData for the parameters the IGetFireDoorDataView supplies and reports back to that
 * same view. showData reads view.getParams() at the moment it is called and hands the parameters
 * to GetFireDoorDataBiz, whose request runs on an io thread. Progress is shown on the main thread
 * as the subscription is made. Results and failures both arrive on the main thread, and each one
 * first hides progress.
 */
package com.cyvirix.main.presenter;

import com.cyvirix.main.biz.GetFireDoorDataBiz;
import com.cyvirix.main.entity.KgNodeData;
import com.cyvirix.main.view.IGetFireDoorDataView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetFireDoorDataPresenter {
    private IGetFireDoorDataView view;
    private GetFireDoorDataBiz biz;

    public GetFireDoorDataPresenter(IGetFireDoorDataView view) {
        this.view = view;
        this.biz = new GetFireDoorDataBiz();
    }

    public void showData(){
        biz.getData(view.getParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<KgNodeData>>() {
                    // The io.reactivex Observer also requires onSubscribe and onComplete, unlike
                    // the onCompleted-only observers used by the rx-based presenters.
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(List<KgNodeData> kgNodeData) {
                        view.hideProgress();
                        view.showData(kgNodeData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.setError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
