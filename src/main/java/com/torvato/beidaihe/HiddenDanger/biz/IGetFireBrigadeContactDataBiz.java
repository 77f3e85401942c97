package com.torvato.beidaihe.HiddenDanger.biz;

import java.util.List;

import rx.Observable;

/**
 * 该接口执行获取消防大队联系方式的方法
 * */
public interface IGetFireBrigadeContactDataBiz {
    /**
     * 获得消防大队联系方式的数据集
     * */
    Observable<List<String>> getData();
}
