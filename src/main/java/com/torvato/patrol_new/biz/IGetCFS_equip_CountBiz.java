/*
 * Contract implemented by GetCFS_equip_CountBiz: equipment count summaries emitted as one list.
 */
package com.torvato.patrol_new.biz;

import com.torvato.patrol_new.entity.CFS_F_collect;

import java.util.List;

import rx.Observable;

public interface IGetCFS_equip_CountBiz {

    Observable<List<CFS_F_collect>> getCFS_equip_count();
}
