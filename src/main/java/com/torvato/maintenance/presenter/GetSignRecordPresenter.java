/*
 * Loads sign-in records for the record list and passes progress, the records or a readable error
 * to the view. The view supplies the query parameters when showData is called; the query runs on
 * the io scheduler, while the progress call and every result run on the main thread, and onNext
 * and onError both hide the progress first.
 */
package com.torvato.maintenance.presenter;

import com.torvato.maintenance.biz.GetSignRecordBiz;
import com.torvato.maintenance.entity.SignRecords;
import com.torvato.maintenance.view.IGetSignRecordView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSignRecordPresenter {
    private IGetSignRecordView view;
    private GetSignRecordBiz biz;

    public GetSignRecordPresenter(IGetSignRecordView view) {
        this.view = view;
        this.biz = new GetSignRecordBiz();
    }

    public void showData(){
        // The later subscribeOn(mainThread) only moves the doOnSubscribe progress call; getData's
        // own work stays on io.
        biz.getData(view.getSignParams())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showSignProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SignRecords>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideSignProgress();
                        // Errors are told apart by text in e.toString(): network error, then no
                        // data (no sign-in records in the time span), else the raw exception text.
                        if (e.toString().contains("网络错误")) {
                            view.setSignError("当前网络不可用..请检查网络环境后重试");
                        } else if (e.toString().contains("无数据")) {
                            view.setSignError("当前时间段内无签到记录");
                        } else {
                            view.setSignError("发生了一个未知的异常:" + e.toString());
                        }
                    }

                    @Override
                    public void onNext(List<SignRecords> signRecords) {
                        view.hideSignProgress();
                        view.showSignData(signRecords);
                    }

                    // Nothing here; the progress is hidden only in onNext and onError.
                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
