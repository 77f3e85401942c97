/*
 * Contract for loading form column definitions as an Observable list.
 */
package com.torvato.main.biz;

import com.torvato.main.entity.CFS_JX_table;

import java.util.List;

import rx.Observable;

public interface IGetTableDataBiz {
    Observable<List<CFS_JX_table>> getTableData();
}
