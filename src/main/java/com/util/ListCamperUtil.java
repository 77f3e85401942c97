package com.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

//把选中的行号（字符串）按数值升序排列
public class ListCamperUtil {

    public static ArrayList<String> CampListNum(Collection<String> values) {
        ArrayList<String> list = new ArrayList<String>(values);
        Collections.sort(list, (lhs, rhs) -> Integer.valueOf(lhs).compareTo(Integer.valueOf(rhs)));
        return list;
    }
}
