/*
 * Fetches a list of row maps for a view through GetHisDataBiz and reports progress, data or an
 * error back to it. showData reads the view's getParams_2 map and runs the fetch on the RxJava io
 * scheduler. It shows progress on the main thread at subscription and hands the result or failure
 * to the view on the main thread.
 */
package com.torvato.current.presenter;

import com.torvato.current.biz.GetHisDataBiz;
import com.torvato.current.view.IGetHisDataView;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetHisDataPresenter {
    private IGetHisDataView view;
    private GetHisDataBiz biz;

    public GetHisDataPresenter(IGetHisDataView view) {
        this.view=view;
        this.biz=new GetHisDataBiz();
    }
    public void showData(){
        biz.getData(view.getParams_2())
                .subscribeOn(Schedulers.io()) //指定事件发生的线程调度 @io()意思是IO操作 @newthread意思是普通线程
                .doOnSubscribe(() -> view.showProgress()) //在其执行时动态插入行为 @在执行订阅之前立即回调用户的doOnSubscribe() 在doOnSubscribe()的后面跟一个subscribeOn(),它能指定 doOnSubscribe()回调在哪个线程中执行
                .subscribeOn(AndroidSchedulers.mainThread()) //在onStart被执行的线程指定为主线程
                .observeOn(AndroidSchedulers.mainThread()) //指定事件消费的线程调度
                .subscribe(new Observer<List<Map<String, Object>>>() { //最后生成一个Observer给View,回到了Observable和Observer的设计模式
                    @Override
                    public void onError(Throwable e) {//报错之后显示的状态
                        // Progress is hidden before the message is chosen, so the indicator goes
                        // away whichever branch runs.
                        view.hideProgress();
                        // The exception's toString is searched for "网络错误". A match yields the
                        // fixed network message, and any other failure shows its full toString
                        // after the generic prefix.
                        if(e.toString().contains("网络错误")){
                            view.setError("当前网络不可用..请检查网络环境后重试");
                        }else{
                            view.setError("发生了一个未知的异常:"+e.toString());
                        }
                    }
                    @Override
                    public void onNext(List<Map<String, Object>> list ) {
                        // Unlike CurrentPresenter, progress is hidden before the rows are passed
                        // on.
                        view.hideProgress();
                        view.showData(list);

                    }
                    @Override
                    public void onCompleted() {
                    }
                });
    }

}
