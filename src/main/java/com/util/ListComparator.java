package com.util;

import java.util.Comparator;

//选中行号按升序排列
public class ListComparator implements Comparator<Integer> {

    @Override
    public int compare(Integer lhs, Integer rhs) {
        return lhs.compareTo(rhs);
    }
}
