/*
 * Loads StreetInspectData lists for an IGetStreetInspectDataView and sends progress, the list or
 * an error message back to it. Parameters come from the view at the moment showData is called, and
 * the Observable comes from a GetStreetInspectDataBiz owned by this presenter. Work runs on an io
 * thread, and every view callback runs on the Android main thread.
 */
package com.cyvirix.bdh_2019.record.presenter;

import com.cyvirix.bdh_2019.record.biz.GetStreetInspectDataBiz;
import com.cyvirix.bdh_2019.record.entity.StreetInspectData;
import com.cyvirix.bdh_2019.record.view.IGetStreetInspectDataView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetStreetInspectDataPresenter {
    private IGetStreetInspectDataView view;
    private GetStreetInspectDataBiz biz;

    public GetStreetInspectDataPresenter(IGetStreetInspectDataView view) {
        this.view = view;
        biz=new GetStreetInspectDataBiz();
    }

    public void showData() {
        // getStreetInspectDataParams is evaluated immediately on the caller's thread, before any
        // scheduler applies. Only the subscription to the returned Observable moves to io.
        biz.getData(view.getStreetInspectDataParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showStreetInspectDataProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<StreetInspectData>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        // Hides progress before showing the list. Because observeOn(mainThread)
                        // delivers here, both view calls can update the UI directly.
                        @Override
                        public void onNext(List<StreetInspectData> lists) {
                                view.hideStreetInspectDataProgress();
                                view.showStreetInspectDataData(lists);
                        }

                        @Override
                        public void onError(Throwable e) {
                                view.hideStreetInspectDataProgress();
                                view.setStreetInspectDataError(e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                });
    }
}
