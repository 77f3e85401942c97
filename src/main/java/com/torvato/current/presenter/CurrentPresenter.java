/*
 * Loads a list of CFS_Sbdqzt records for a view and reports progress, data or an error back to it.
 * showData passes the view's parameter map to CurrentBiz.getData and runs that call on the RxJava
 * io scheduler. The result comes back on the Android main thread, where onNext fills the view and
 * onError goes through showError.
 */
package com.torvato.current.presenter;

import com.torvato.current.biz.CurrentBiz;
import com.torvato.current.entity.CFS_Sbdqzt;
import com.torvato.current.view.ICurrentView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CurrentPresenter {
    private ICurrentView view;
    private CurrentBiz biz;

    public CurrentPresenter(ICurrentView view) {
        this.view=view;
        this.biz=new CurrentBiz();
    }
    public void showData(){
        // The first subscribeOn, nearest the source, decides where getData's work runs. The later
        // main-thread subscribeOn only governs doOnSubscribe, so showProgress runs on the UI
        // thread.
        biz.getData(view.getParams())
                .subscribeOn(Schedulers.io()) //指定事件发生的线程调度 @io()意思是IO操作 @newthread意思是普通线程
                .doOnSubscribe(() -> view.showProgress()) //在其执行时动态插入行为 @在执行订阅之前立即回调用户的doOnSubscribe() 在doOnSubscribe()的后面跟一个subscribeOn(),它能指定 doOnSubscribe()回调在哪个线程中执行
                .subscribeOn(AndroidSchedulers.mainThread()) //在onStart被执行的线程指定为主线程
                .observeOn(AndroidSchedulers.mainThread()) //指定事件消费的线程调度
                .subscribe(new Observer<List<CFS_Sbdqzt>>() { //最后生成一个Observer给View,回到了Observable和Observer的设计模式
                    @Override
                    public void onError(Throwable e) {//报错之后显示的状态
                        showError(e);
                    }
                    @Override
                    public void onNext(List<CFS_Sbdqzt> list ) {
                        // Progress is hidden only here and in showError, never in onCompleted.
                        view.showData(list);
                        view.hideProgress();
                    }
                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Hides progress, then picks the message by a substring match on the exception's toString.
     * Text containing "无有效数据" gives "无有效数据!", and any other failure gives "无数据!".
     */
    private void showError(Throwable e) {
        view.hideProgress();
        if(e.toString().contains("无有效数据")){
            view.setError("无有效数据!");
        }else{
            view.setError("无数据!");
        }
    }

}
