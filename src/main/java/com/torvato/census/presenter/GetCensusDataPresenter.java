/*
 * Loads company records from GetCensusDataBiz using the parameter map the view returns, and
 * reports the result to that view. showData subscribes the biz observable on the io scheduler and
 * shows progress on the main thread as subscription begins. It delivers either the list or a
 * translated error message on the main thread, hiding progress first in both cases.
 */
package com.torvato.census.presenter;

import com.torvato.census.biz.GetCensusDataBiz;
import com.torvato.census.entity.Z_CompanyInfo;
import com.torvato.census.view.IGetCensusDataView;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 获取普查单位的presentation层,协调biz和view，同时也增加了返回数据的切换线程，可以使线程切换与业务单独隔离，
 */
public class GetCensusDataPresenter {
    private IGetCensusDataView view;
    private GetCensusDataBiz biz;
    public GetCensusDataPresenter(IGetCensusDataView view) {
        this.view = view;
        biz=new GetCensusDataBiz();
    }
    public void showData(){
        // getParams is read once per showData call, on the caller's thread, before anything is
        // subscribed.
        Observable<List<Z_CompanyInfo>> o=biz.getData(view.getParams());
        o.subscribeOn(Schedulers.io())
        .doOnSubscribe(new Action0() {
                           // Runs on the main thread because of the mainThread subscribeOn placed
                           // after it, which lets showProgress touch views.
                           @Override
                           public void call() {
                               //显示进度条，该方法我们定义在View接口中
                               view.showProgress();
                           }
                       }
         ) .subscribeOn(AndroidSchedulers.mainThread())
                //让Subscriber在主线程中处理回调方法
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Z_CompanyInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        //隐藏进度条，同样是我们定义在View接口中的
                        view.hideProgress();
                        // Errors are matched by substring of toString: the network marker first,
                        // then the no-data marker; anything else is shown with its full toString
                        // appended.
                        if(e.toString().contains("网络错误"))
                            view.setError("当前网络不可用..请检查网络连接");
                        else if(e.toString().contains("无数据"))
                            view.setError("无数据");
                        else
                            view.setError("发生了一个未知的错误:"+e.toString());
                    }

                    @Override
                    public void onNext(List<Z_CompanyInfo> list) {
                        //隐藏进度条，同样是我们定义在View接口中的
                        view.hideProgress();
                        view.showData(list);
                    }
                });
    }
}
