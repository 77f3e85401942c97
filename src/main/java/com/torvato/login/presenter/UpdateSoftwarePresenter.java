/*
 * Loads the software update records through UpdateSoftwareBiz and lets IUpdateSoftwareView decide
 * whether to offer an update or carry on. The list is stored on the view and scored by
 * view.getResult, and on the main thread the score picks either the dialog or the next activity.
 * Progress is hidden on both success and error.
 */
package com.torvato.login.presenter;

import com.torvato.login.biz.UpdateSoftwareBiz;
import com.torvato.login.view.IUpdateSoftwareView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateSoftwarePresenter {

    private UpdateSoftwareBiz biz;
    private IUpdateSoftwareView  view;

    public UpdateSoftwarePresenter(IUpdateSoftwareView view) {
        this.view = view;
        this.biz = new UpdateSoftwareBiz();
    }

    /**
     * 获取更新记录
     */
    public void update() {
        biz.getUpdateSoftware()
                .subscribeOn(Schedulers.io())  // 指定subscribe()发生在IO线程
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .map((list)->{
                    // Storing the list first lets onNext read it back through getUpdateList, since
                    // only the Integer result travels downstream.
                    view.setUpdateList(list);
                    return view.getResult(list);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        // Only an error whose text contains 无法取得数据 gets the closing message.
                        if(e.toString().contains("无法取得数据"))view.setError("无法取得数据..程序即将关闭");
                        else view.setError("无法取得更新记录");
                    }

                    @Override
                    public void onNext(Integer integer) {
                        view.hideProgress();
                        // A negative result, e.g. -1, opens the update dialog, and zero or above
                        // starts the activity with the same list.
                        if(integer<0)view.showUpdateDialog(view.getUpdateList());
                        else view.startActivity(view.getUpdateList());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
