/*
 * Loads the base data list for an IGetBaseDataView and reports progress, data or an error back to
 * it. showData runs the biz observable on the io scheduler. The progress call in doOnSubscribe and
 * all observer callbacks run on the Android main thread. Both onNext and onError hide the progress
 * before passing on the data or a message.
 */
package com.torvato.bigdata.presenter;

import com.torvato.bigdata.biz.GetBaseDataBiz;
import com.torvato.bigdata.entity.BaseData;
import com.torvato.bigdata.view.IGetBaseDataView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetBaseDataPresenter {
    private IGetBaseDataView view;
    private GetBaseDataBiz biz;

    public GetBaseDataPresenter(IGetBaseDataView view) {
        this.view = view;
        biz = new GetBaseDataBiz();
    }

    public void showData() {
        // The second subscribeOn moves the doOnSubscribe action onto the main thread, because in
        // RxJava 1 that action runs on the scheduler of the nearest subscribeOn after it; the
        // first subscribeOn still sends the biz work to io.
        biz.getData().subscribeOn(Schedulers.io()).doOnSubscribe(
                () -> view.showBaseProgress()
        ).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BaseData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideBaseProgress();
                        // Matching uses a substring of e.toString(), so both the exception class
                        // name and the message count; text that matches neither marker is shown
                        // with the full exception string appended.
                        if (e.toString().contains("网络错误")) {
                            view.setBaseError("当前网络不可用..请检查网络环境后重试");
                        } else if(e.toString().contains("无数据")) {
                            view.setBaseError("无数据");
                        }else {
                            view.setBaseError("发生了一个未知的异常:"+e.toString());
                        }
                    }

                    @Override
                    public void onNext(List<BaseData> data) {
                        view.hideBaseProgress();
                        view.showBaseData(data);
                    }
                });
    }
}
