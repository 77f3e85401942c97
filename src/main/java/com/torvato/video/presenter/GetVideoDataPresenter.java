/*
 * Follows the same pattern as GetUserVideoPresenter but goes through GetVideoBiz. It fetches the
 * video list for view.getUserID() on the io scheduler, shows progress at subscription on the main
 * thread, and delivers the list or the error on the main thread.
 */
package com.torvato.video.presenter;

import com.torvato.video.biz.GetVideoBiz;
import com.torvato.video.entity.AutoLinkUserVideo;
import com.torvato.video.view.IGetVideoView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetVideoDataPresenter {
    private IGetVideoView view;
    private GetVideoBiz biz;

    public GetVideoDataPresenter(IGetVideoView view) {
        this.view = view;
        this.biz = new GetVideoBiz();
    }

    public void showData() {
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
                        // Unlike GetUserVideoPresenter, this passes the exception's toString text
                        // to the view unchanged, with no mapping to friendlier messages.
                        view.setVideoError(e.toString());
                    }

                    @Override
                    public void onNext(List<AutoLinkUserVideo> autoLinkUserVideos) {
                        // Progress is hidden before the list is handed over, so the view has left
                        // its loading state by the time it draws the data.
                        view.hideVideoProgress();
                        view.showVideoData(autoLinkUserVideos);
                    }
                });
    }
}
