/*
 * Loads the cameras linked to the view's user through GetUserVideoBiz and reports progress, data
 * or a readable error back to the IGetVideoView. The request runs on the io scheduler, while the
 * progress callback and all results are delivered on the Android main thread.
 */
package com.torvato.video.presenter;

import com.torvato.video.biz.GetUserVideoBiz;
import com.torvato.video.entity.AutoLinkUserVideo;
import com.torvato.video.view.IGetVideoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUserVideoPresenter {
    private IGetVideoView view;
    private GetUserVideoBiz biz;

    public GetUserVideoPresenter(IGetVideoView view) {
        this.view = view;
        this.biz = new GetUserVideoBiz();
    }

    public void showData() {
        // The first subscribeOn puts the biz source on the io thread. The second, placed after
        // doOnSubscribe, makes showVideoProgress run on the main thread at subscription.
        biz.getData(view.getUserID())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showVideoProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AutoLinkUserVideo>>() {


                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideVideoProgress();
                        // The error is matched by substring in e.toString(): 网络错误 becomes a
                        // network-unavailable message, 无数据 a no-linked-camera message, and
                        // anything else is shown together with the raw exception text.
                        if(e.toString().contains("网络错误")){
                            view.setVideoError("当前网络不可用..请检查网络环境后重试");
                        }else if(e.toString().contains("无数据")){
                            view.setVideoError("当前无任何关联摄像机");
                        }else{
                            view.setVideoError("发生了一个未知的异常:"+e.toString());
                        }

                    }

                    @Override
                    public void onNext(List<AutoLinkUserVideo> autoLinkUserVideos) {
                        view.hideVideoProgress();
                        view.showVideoData(autoLinkUserVideos);

                    }
                });
    }

}
