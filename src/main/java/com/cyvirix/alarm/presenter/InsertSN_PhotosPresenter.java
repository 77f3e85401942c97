/*
 * Sends the view's JSON through InsertSN_PhotosBiz.insertData and reports the returned string or
 * an error message to the view. The insert runs on an IO thread and results arrive on the main
 * thread.
 */
package com.cyvirix.alarm.presenter;

import com.cyvirix.alarm.biz.InsertSN_PhotosBiz;
import com.cyvirix.alarm.view.IInsertSN_PhotosView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InsertSN_PhotosPresenter {
    private IInsertSN_PhotosView view;
    private InsertSN_PhotosBiz biz;
    public InsertSN_PhotosPresenter(IInsertSN_PhotosView view) {
        this.view = view;
        biz=new InsertSN_PhotosBiz();
    }
    public void insert(){
        // No progress is shown while the insert runs; the view is only told the result or the
        // error.
        biz.insertData(view.getJson())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors whose text contains the network-error marker get a network
                        // message. All other errors include the full exception text.
                        if (e.toString().contains("网络错误")){
                            view.setInsertError("当前网络不可用..请检查网络环境后重试");
                        }else{
                            view.setInsertError("发生了一个未知的异常:" + e.toString() + ",请联系技术人员");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        view.insertResult(s);
                    }
                });
    }
}
