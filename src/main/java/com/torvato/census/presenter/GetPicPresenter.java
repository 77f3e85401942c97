/*
 * Loads the picture list for the user id the view returns via GetPicBiz, and hands the list or an
 * error to the view. The biz observable is subscribed on the io scheduler, and progress is shown
 * on the main thread at subscription. Callbacks run on the main thread, where progress is hidden
 * before the data or error text is passed on.
 */
package com.torvato.census.presenter;

import com.torvato.census.biz.GetPicBiz;
import com.torvato.census.entity.G_Pic;
import com.torvato.census.view.IGetPicView;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 获取单位图片的presentation层,协调biz和view，同时也增加了返回数据的切换线程，可以使线程切换与业务单独隔离，
 */
public class GetPicPresenter {
    private IGetPicView view;
    private GetPicBiz biz;
    public GetPicPresenter(IGetPicView view) {
        this.view = view;
        biz=new GetPicBiz();
    }

    public void showData(){
        // getUserAutoId is read once per call, on the caller's thread, before subscription.
        Observable<List<G_Pic>> o=biz.getData(view.getUserAutoId());
        o.subscribeOn(Schedulers.io())
        .doOnSubscribe(new Action0() {
                   @Override
                   public void call() {
                       //显示进度条，该方法我们定义在View接口中
                       view.showProgress();
                   }
            } ) .subscribeOn(AndroidSchedulers.mainThread())
                //让Subscriber在主线程中处理回调方法
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<G_Pic>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        //隐藏进度条，同样是我们定义在View接口中的
                        view.hideProgress();
                        // Unlike the other two presenters, the raw toString of the throwable goes
                        // to the view with no mapping to a friendlier text.
                        view.setError(e.toString());
                    }

                    @Override
                    public void onNext(List<G_Pic> list) {
                        //隐藏进度条，同样是我们定义在View接口中的
                        view.hideProgress();
                        view.showData(list);
                    }
                });

    }

}
