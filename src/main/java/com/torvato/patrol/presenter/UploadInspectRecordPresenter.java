/*
 * Uploads an inspect record built from the view's getParams_2 map on an I/O thread. It shows
 * upload progress on the main thread when the call starts. The progress is hidden before the view
 * receives either the result string or the error text.
 */
package com.torvato.patrol.presenter;

import com.torvato.patrol.biz.UploadInspectRecordBiz;
import com.torvato.patrol.view.IUploadInspectRecordView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadInspectRecordPresenter {
    private UploadInspectRecordBiz biz;
    private IUploadInspectRecordView view;
    public UploadInspectRecordPresenter(IUploadInspectRecordView view){
        this.view=view;
        biz=new UploadInspectRecordBiz();
    }
    public void upload(){
        // The subscribeOn placed nearest the source wins for the upload itself, so it runs on io.
        // The second subscribeOn only decides where doOnSubscribe runs, which is the main thread,
        // so showUploadProgress touches the UI safely.
        biz.uploadData(view.getParams_2()).subscribeOn(Schedulers.io()).doOnSubscribe(() -> {
            view.showUploadProgress();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            // Completion needs no handling because onNext already hides progress and hands the
            // result to the view.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideUploadProgress();
                view.setError(e.toString());
            }

            @Override
            public void onNext(String result) {
                view.hideUploadProgress();
                view.upload(result);
            }
        });
    }
}
