/*
 * Loads sign-in records for the count screen and passes progress, the records or a readable error
 * to the view. The view supplies the query parameters when showData is called; the query runs on
 * the io scheduler while the progress call and every result run on the main thread, and onNext and
 * onError both hide the progress before reporting.
 */
package com.torvato.maintenance.presenter;

import com.torvato.maintenance.biz.GetSignRecordCountBiz;
import com.torvato.maintenance.entity.SignRecords;
import com.torvato.maintenance.view.IGetSignRecordCountView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSignRecordCountPresenter {
    private IGetSignRecordCountView view;
    private GetSignRecordCountBiz biz;

    public GetSignRecordCountPresenter(IGetSignRecordCountView view) {
        this.view = view;
        this.biz = new GetSignRecordCountBiz();
    }

    public void showData(){
        // Parameters are read once, at the moment showData is called, so later changes on the view
        // need another call.
        biz.getData(view.getCountParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showCountProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SignRecords>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideCountProgress();
                        // Errors are told apart by text in e.toString(): a network error asks to
                        // check the network, no data reports no sign-ins in the chosen time span,
                        // anything else shows the exception text.
                        if (e.toString().contains("网络错误")) {
                            view.setCountError("当前网络不可用..请检查网络环境后重试");
                        } else if (e.toString().contains("无数据")) {
                            view.setCountError("当前时间段内无任何签到数据");
                        } else {
                            view.setCountError("发生了一个未知的异常:" + e.toString());
                        }
                    }

                    @Override
                    public void onNext(List<SignRecords> signRecords) {
                        view.hideCountProgress();
                        view.showCountData(signRecords);
                    }

                    // Nothing here; the progress is hidden only in onNext and onError.
                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
