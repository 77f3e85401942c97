/*
 * Fetches a list of building records from GetBuildingInfoBiz for the string parameter the view
 * supplies, and sends the outcome back to that view. showData builds one RxJava chain per call.
 * The biz observable is subscribed on the io scheduler, and the progress indicator is shown when
 * subscription starts. onNext or onError then hide the indicator on the main thread before passing
 * on the list or an error text.
 */
package com.torvato.census.presenter;

import com.torvato.census.biz.GetBuildingInfoBiz;
import com.torvato.census.entity.G_BUILDINGINFO;
import com.torvato.census.view.IGetBuildingInfoView;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 获取单位基本信息的presentation层,协调biz和view，同时也增加了返回数据的切换线程，可以使线程切换与业务单独隔离，
 */
public class GetBuildingInfoPresenter {
    private IGetBuildingInfoView view;
    private GetBuildingInfoBiz biz;
    public GetBuildingInfoPresenter(IGetBuildingInfoView view) {
        this.view = view;
        biz=new GetBuildingInfoBiz();
    }
    public void showData(){
        Observable<List<G_BUILDINGINFO>> o=biz.getData(view.getParam());
        // The subscribeOn nearest the source decides where the biz work runs, so it runs on io;
        // the later mainThread subscribeOn only places the doOnSubscribe action on the main
        // thread.
        o.subscribeOn(Schedulers.io())
        .doOnSubscribe(new Action0() {
                           @Override
                           public void call() {
                               //显示进度条，该方法我们定义在View接口中
                               view.showProgress();
                           }
                       }
         ) .subscribeOn(AndroidSchedulers.mainThread())
                //让Subscriber在主线程中处理回调方法
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<G_BUILDINGINFO>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        //隐藏进度条，同样是我们定义在View接口中的
                        view.hideProgress();
                        // A text carrying both markers gets the network message, since that test
                        // comes first; any other error is shown with its full toString appended.
                        if(e.toString().contains("网络错误"))
                            view.setError("当前网络不稳定..请调整网络环境后重试");
                        else if(e.toString().contains("无数据"))
                            view.setError("无数据");
                        else
                            view.setError("发生了一个未知的错误:"+e.toString());
                    }

                    @Override
                    public void onNext(List<G_BUILDINGINFO> list) {
                        //隐藏进度条，同样是我们定义在View接口中的
                        view.hideProgress();
                        view.showData(list);
                    }
                });
    }
}
