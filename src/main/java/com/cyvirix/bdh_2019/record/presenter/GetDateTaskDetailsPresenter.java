/*
 * Requests DateTaskDetail records for an IGetDateTaskDetailsView and pushes a progress indicator,
 * the loaded list or an error string back to that view. The constructor binds the view and creates
 * its own GetDateTaskDetailsBiz. showData can be called repeatedly, and each call opens a new
 * stream whose source runs on an io thread and whose results arrive on the main thread.
 */
package com.cyvirix.bdh_2019.record.presenter;

import com.cyvirix.bdh_2019.record.biz.GetDateTaskDetailsBiz;
import com.cyvirix.bdh_2019.record.entity.DateTaskDetail;
import com.cyvirix.bdh_2019.record.view.IGetDateTaskDetailsView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetDateTaskDetailsPresenter {
    private IGetDateTaskDetailsView view;
    private GetDateTaskDetailsBiz biz;
    public GetDateTaskDetailsPresenter(IGetDateTaskDetailsView view) {
        this.view = view;
        biz=new GetDateTaskDetailsBiz();
    }

    public void showData() {
        biz.getData(view.getGetDateTaskDetailsParams()).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showGetDateTaskDetailsProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DateTaskDetail>>() {
                    // The Disposable is ignored, so once started the request runs until the source
                    // ends and nothing here can stop it.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Progress is hidden before the list is shown, the reverse of the order in
                    // GetDateTaskDataPresenter. Both calls run on the main thread because of
                    // observeOn.
                    @Override
                    public void onNext(List<DateTaskDetail> dateTaskDetails) {
                        view.hideGetDateTaskDetailsProgress();
                        view.showGetDateTaskDetailsData(dateTaskDetails);


                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideGetDateTaskDetailsProgress();
                        view.setGetDateTaskDetailsError(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
