/*
 * Connects a user-info view to a business object through RxJava. Each operation shows progress
 * when subscribed, runs the business call on the io scheduler, and handles the result on the
 * Android main thread, where progress is hidden again. showData loads user info and displays it.
 * uploadData sends the view's parameter map, parses the returned string as settings XML into a
 * UserInfo, and reports success or failure with a toast.
 */
package com.torvato.setting.presenter;

import com.torvato.datahandling.analyse.Analyse_SettingXml;
import com.torvato.setting.biz.MyUserInfoBiz;
import com.torvato.setting.entity.UserInfo;
import com.torvato.setting.view.IUserInfoView;
import com.util.ComApplicaUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyUserInfoPresenter {
    private IUserInfoView view;
    private MyUserInfoBiz biz ;

    public MyUserInfoPresenter(IUserInfoView view) {
        this.view = view;
        biz = new MyUserInfoBiz();
    }

    /*
    展示数据
     */
    public void showData(){
        // The first subscribeOn(io) decides where getUserInfo's work runs. The later
        // subscribeOn(mainThread) decides where doOnSubscribe runs, so showProgress is called on
        // the main thread.
        biz.getUserInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((UserInfo info) -> {
                    view.hideProgress();
                    view.showData(info);
                }, (Throwable e) -> view.hideProgress());
    }
    public void uploadData(){
        // getParmas is read right away on the calling thread, before anything is subscribed.
        biz.uploadUserInfo(view.getParmas())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap((String s) -> {
                    return Observable.<UserInfo>create(subscriber -> {
                        UserInfo info = null;
                        // A reply of exactly "false" skips parsing and emits null, which the
                        // subscriber turns into the failure toast. Any other reply is parsed as
                        // settings XML.
                        if(!s.equals("false")){
                            try {
                                info = Analyse_SettingXml.read_offline_xml(s);
                            }catch (Exception e){
                                // A parse failure ends the stream through onError, which only
                                // hides progress and shows no toast.
                                subscriber.onError(e);
                                return;
                            }
                        }
                        subscriber.onNext(info);
                        subscriber.onCompleted();
                    });
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((UserInfo info) -> {
                    view.hideProgress();
                    if(info != null){
                        view.showData(info);
                        ComApplicaUtil.show("修改成功");
                    }else {
                        ComApplicaUtil.show("修改失败");
                    }
                }, (Throwable e) -> view.hideProgress());
    }
}
