/*
 * Callbacks UpdateSoftwarePresenter uses to show progress, hold the update records and act on
 * them.
 */
package com.torvato.login.view;

import com.quavazo.struct.updateSoftwareClass;

import java.util.List;

public interface IUpdateSoftwareView {
    void showProgress();//显示加载动画
    void hideProgress();//隐藏加载动画
    void setUpdateList(List<updateSoftwareClass> list);//更新记录
    List<updateSoftwareClass> getUpdateList();//更新记录
    /**
     * The sign of the result chooses the path: below zero shows the update dialog, otherwise
     * startActivity runs.
     */
    int getResult(List<updateSoftwareClass> list);//获取返回结果
    void startActivity(List<updateSoftwareClass> list);//启动程序
    void showUpdateDialog(List<updateSoftwareClass> list);//显示更新对话框
    void setError(String error);//显示错误
}
