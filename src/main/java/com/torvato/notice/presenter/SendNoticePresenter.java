/*
 * Sends a notice through SendNoticeBiz on behalf of an ISendNoticeView. The view supplies the
 * parameters, progress is shown on the main thread at subscription, the request runs on io, and
 * the view's upload callback runs when a result arrives.
 */
package com.torvato.notice.presenter;

import com.torvato.notice.biz.SendNoticeBiz;
import com.torvato.notice.view.ISendNoticeView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendNoticePresenter {
    private ISendNoticeView view;
    private SendNoticeBiz biz;

    public SendNoticePresenter(ISendNoticeView view) {
        this.view = view;
        biz = new SendNoticeBiz();
    }

    public void sendNotice() {
        // As in the other presenters, doOnSubscribe follows the main-thread subscribeOn below it,
        // while the request itself stays on io.
        biz.sendNotice(view.getParams_2())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) //如果结果在其它线程，可加此代码转换到主线程处理
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        showError(e);
                    }

                    @Override
                    public void onNext(String s) {
                        view.hideProgress();
                        view.upload();
                    }
                });
    }

    /**
     * Only errors whose text contains one of the two known phrases reach the view; any other error
     * hides the progress without showing a message.
     */
    private void showError(Throwable e) {
        if (e.toString().contains("上传文件错误")) {
            view.setError("上传文件错误");
        } else if (e.toString().contains("发送失败")) {
            view.setError("发送失败,未开通此服务");
        }
    }

}
