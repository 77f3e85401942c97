/*
 * Orders CFS_sbxj_info entries by offline time and breaks ties by corder, for use in sorting.
 */
package com.torvato.equipment;

import com.torvato.equipment.entity.CFS_sbxj_info;

import java.util.Comparator;

public class ComparatorCompany implements Comparator{
    @Override
    public int compare(Object o1, Object o2) {
        CFS_sbxj_info entity1 = (CFS_sbxj_info) o1;
        CFS_sbxj_info entity2 = (CFS_sbxj_info) o2;
        //首先按单位离线时间排序
        int flag = entity1.getOfflineTime().compareTo(entity2.getOfflineTime());
        // Ties fall through to corder. The casts above throw ClassCastException for any other
        // element type.
        if(flag==0){
            //如果离线时间一样则按接口顺序排序
            return entity1.getCorder().compareTo(entity2.getCorder());
        }else{
            return flag;
        }
    }
}
