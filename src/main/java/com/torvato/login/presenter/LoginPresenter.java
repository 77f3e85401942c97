/*
 * Validates the login form read from ILoginView, then runs a chain of LoginBiz calls that turns
 * the entered credentials into a Cfs119Class and reports the outcome back to the view. userLogin
 * is the only public entry, and it calls login only after both fields and the network check pass.
 * login shows progress, and each end of the chain, showData or showError, either logs in or sets a
 * message and then hides progress.
 */
package com.torvato.login.presenter;

import android.text.TextUtils;

import com.torvato.login.biz.LoginBiz;
import com.torvato.login.view.ILoginView;
import com.torvato.main.entity.Cfs119Class;
import com.quavazo.struct.xxhz.WebInfo;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter {

    private ILoginView view;
    private LoginBiz biz;
    private Cfs119Class cfs119 = Cfs119Class.getInstance();

    public LoginPresenter(ILoginView view) {
        this.view = view;
        this.biz = new LoginBiz();
    }

    /**
     * 获取Cfs119(登录)
     */
    public void userLogin() {
        // An empty username, or one containing 请, stops here with an error and no request is made.
        if(TextUtils.isEmpty(view.getUsername())||view.getUsername().contains("请")){
            view.setError("请输入20位以内的账号");
            return;
        }
        if(TextUtils.isEmpty(view.getPassword())||view.getPassword().contains("请")){
            view.setError("请输入20位以内的密码");
            return;
        }
        // A null NetworkInfo counts as offline, so no progress is shown and login never runs.
        if(view.getNetWorkInfo()==null||!view.getNetWorkInfo().isAvailable())view.setError("无互联网连接");
        else login();
    }

    /***
     * 向服务器登录
     */
    private void login(){
        // Each step feeds the next: the query result goes with the LianTong IP to
        // getStringObserable, that string with the DianXin IP to getJson, then on to getObject,
        // whose result is cast to WebInfo for getCfs119. The first subscribeOn puts the upstream
        // work on the IO thread, while the later mainThread subscribeOn makes showProgress run on
        // the main thread.
        biz.queryData(view.getUsername(),view.getPassword(),view.getDB())
                .subscribeOn(Schedulers.io())  // 指定subscribe()发生在IO线程
                .doOnSubscribe(()->view.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap((list)->biz.getStringObserable(list,view.getUsername(),view.getPassword(),view.getLianTongIp()))
                .map((s)->biz.getJson(s,view.getUsername(),view.getPassword(),view.getDianXinIp()))
                .map((s)->biz.getObject(s,view.getUsername(),view.getDB()))
                .flatMap((o)->biz.getCfs119(o,(WebInfo)o,view.getUsername(),view.getPassword(),view.getDB()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Cfs119Class>() {
                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onNext(Cfs119Class cc) {
                        showData(cc);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    private void showData(Cfs119Class cc){
        // Success is judged by comm_ip on the shared Cfs119Class instance held in cfs119, and only
        // then is cc handed to the view.
        if(cfs119.getComm_ip()!=null)view.login(cc);
        else view.setError("登录失败!");
        view.hideProgress();
    }

    private void showError(Throwable e){
        String s=e.toString();
        // e.toString() holds the exception class name and message, so the first matching phrase
        // wins and any other text falls back to the generic failure.
        if(s.contains("用户名密码错误"))view.setError("用户名密码错误!");
        else if(s.contains("系统正在升级"))view.setError("系统正在升级!");
        else if(s.contains("账户已过期"))view.setError("账户已过期!");
        else view.setError("登录失败!");
        view.hideProgress();
    }
}
