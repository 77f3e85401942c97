/*
 * Requests fire dangers using the view's current list and parameters, stores the result back on
 * the view as its new list, and then shows it.
 */
package com.torvato.patrol.presenter;

import com.torvato.patrol.biz.GetDangerBiz;
import com.torvato.patrol.entity.FireDanger;
import com.torvato.patrol.view.IGetDangerView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetDangerPresenter {
    private IGetDangerView view;
    private GetDangerBiz biz;

    public GetDangerPresenter(IGetDangerView view) {
        this.view = view;
        biz = new GetDangerBiz();
    }

    public void showData() {
        // The view's existing list goes to GetDangerBiz along with the parameters, and progress is
        // shown on the main thread at subscribe time.
        biz.getDanger(view.getDangerList(), view.getDangerParams()).subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    view.showDangerProgress();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FireDanger>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideDangerProgress();
                        // Only an error whose text contains the no-data marker reaches the view,
                        // as a no-more-data message; any other error just hides the progress.
                        if (e.toString().contains("无数据")) {
                            view.setDangerError("无更多数据");
                        }
                    }

                    @Override
                    public void onNext(List<FireDanger> fds) {
                        // The list is stored on the view before progress is hidden and the data
                        // drawn.
                        view.setDangerList(fds);
                        view.hideDangerProgress();
                        view.showDangerData(fds);
                    }
                });
    }
}
