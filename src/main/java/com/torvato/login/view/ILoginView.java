package com.torvato.login.view;

import android.net.NetworkInfo;

import com.torvato.db.CFS_loginDBManager;
import com.torvato.main.entity.Cfs119Class;

/**
 * Everything the login presenter reads from or shows on the login screen; both IPs feed the login
 * chain.
 */
public interface ILoginView {
    String getUsername();//获取用户名
    String getPassword();//获取密码
    String getDianXinIp();//获取电信IP
    String getLianTongIp();//获取联通IP
    NetworkInfo getNetWorkInfo();//获取网络信息
    CFS_loginDBManager getDB();//获取本地数据库
    void login(Cfs119Class cfs119);//登陆
    void showProgress();//显示加载
    void hideProgress();//隐藏加载画面
    void setError(String error);//显示错误
}
