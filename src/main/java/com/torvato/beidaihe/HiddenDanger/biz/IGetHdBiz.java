/*
 * Contract for loading one page of hidden-danger records, filtered by the entries of a parameter
 * map.
 */
package com.torvato.beidaihe.HiddenDanger.biz;

import com.torvato.beidaihe.entity.CFS_JX_fd;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IGetHdBiz {
    /**
     * 获取隐患数据
     * */
    Observable<List<CFS_JX_fd>> getData(Map<String,Object> map);
}
