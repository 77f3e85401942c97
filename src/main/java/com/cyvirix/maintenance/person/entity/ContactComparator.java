/*
 * Sorts contact keys by their upper-cased first character alone, so strings sharing a first
 * character compare equal.
 */
package com.cyvirix.maintenance.person.entity;

import java.util.Comparator;

/**
 * 获取ascii比较大小
 */

public class ContactComparator implements Comparator<String> {

    @Override
    public int compare(String s, String t1) {
        // 获取首字母的assii值进行比较
        int flag = 0;
        // Both arguments must be non-null and non-empty, because charAt(0) is read.
        String str1 = ("" + s.charAt(0)).toUpperCase();
        String str2 = ("" + t1.charAt(0)).toUpperCase();

        // A one-character string's hashCode is its char code, so "A".hashCode() is 65 and these
        // are plain char values.
        int a = str1.hashCode();
        int b = str2.hashCode();

        boolean flag1 = str1.hashCode() >= "A".hashCode() && str1.hashCode() <= "Z".hashCode();
        boolean flag2 = str2.hashCode() >= "A".hashCode() && str2.hashCode() <= "Z".hashCode();

        // Letters come before any other first character, so "bob" vs "#x" returns -1; within one
        // group the codes are subtracted, so "apple" vs "Bob" gives 65 - 66 = -1.
        if (flag1 == false && flag2 == true) {
            flag = 1;
        } else if (flag1 == true && flag2 == false) {
            flag = -1;
        } else {
            flag = a - b;
        }
        return flag;
    }

}
