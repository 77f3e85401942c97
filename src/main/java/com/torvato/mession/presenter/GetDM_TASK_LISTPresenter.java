/*
 * Fetches the task list for a view and hands the result back to it. The view supplies the request
 * parameters, the biz observable does the work on an io thread, and the list or an error message
 * returns to the view on the main thread.
 */
package com.torvato.mession.presenter;

import com.torvato.mession.biz.GetDM_TASK_LISTBiz;
import com.torvato.mession.entity.DM_TASK_LIST;
import com.torvato.mession.view.IGetDM_TASK_LISTView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetDM_TASK_LISTPresenter {
    private IGetDM_TASK_LISTView view;
    private GetDM_TASK_LISTBiz biz;

    public GetDM_TASK_LISTPresenter(IGetDM_TASK_LISTView view) {
        this.view = view;
        biz = new GetDM_TASK_LISTBiz();
    }

    public void showData() {
        // doOnSubscribe sits between the two subscribeOn calls, so showTaskProgress runs on the
        // main thread while the first subscribeOn keeps the fetch on an io thread.
        biz.getData(view.getTaskParams()).subscribeOn(Schedulers.io()).doOnSubscribe(() -> view.showTaskProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DM_TASK_LIST>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideTaskProgress();
                // The progress indicator is hidden in both onNext and onError. Any error whose
                // text contains the word for network gets the network message; every other error
                // gets the generic failure message.
                if (e.toString().contains("网络")) {
                    view.setTaskError("网络环境不佳……请稍后重试");
                } else {
                    view.setTaskError("上传失败,请稍后重试");
                }
            }

            @Override
            public void onNext(List<DM_TASK_LIST> list) {
                view.hideTaskProgress();
                view.showTaskData(list);
            }
        });


    }

}
