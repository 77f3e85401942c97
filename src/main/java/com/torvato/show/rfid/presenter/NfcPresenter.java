/*
 * Uploads the view's NFC records through NfcBiz and cleans up local data according to the reply,
 * then shows the view a success or failure message. The upload and the cleanup run on the io
 * scheduler; progress and messages run on the Android main thread.
 */
package com.torvato.show.rfid.presenter;

import com.torvato.show.rfid.model.NfcBiz;
import com.torvato.show.rfid.view.IUpdateNfcView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NfcPresenter {
    private IUpdateNfcView view;
    private NfcBiz biz;

    public NfcPresenter(IUpdateNfcView view) {
        this.view = view;
        biz = new NfcBiz();
    }

    public void update() {
        biz.updateNFC(view.getNfcInfo())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
            view.showProgress();
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(resultInfo -> Observable.create(new Observable.OnSubscribe<String>() {
                            @Override
                            public void call(Subscriber<? super String> subscriber) {
                                if (resultInfo.getResult().equals("成功")) {
                                    view.deleteData(resultInfo.getSbbydate());
                                }
                                if (resultInfo.getResult().equals("true")) {
                                    view.deleteData(resultInfo.getSbbydate());
                                    view.deleteImageFile(resultInfo.getFilename());
                                }
                                subscriber.onNext(resultInfo.getResult());
                            }
                        })).observeOn(AndroidSchedulers.mainThread())
                .subscribe((s -> {
                    view.hideProgress();
                    // Both success strings give the same success message; any other result, and
                    // any error, gives the failure message.
                    if (s.equals("成功") || s.equals("true")) {
                        view.update("上传记录成功");
                    } else {
                        view.update("上传记录失败");
                    }
                }), throwable -> {
                    view.hideProgress();
                    view.update("上传记录失败");
                });
    }
}
