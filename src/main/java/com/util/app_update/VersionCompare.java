package com.util.app_update;

//版本号比较
public class VersionCompare {

    /**
     * Compares two dotted versions part by part as numbers, so "2.10" is newer than "2.9". A
     * missing or empty part counts as 0; any other part must be digits, or parseInt throws.
     * Returns a negative number when installed is older than served, 0 when they are equal.
     */
    public static int compare(String installed, String served) {
        String[] a = installed.split("[.]");
        String[] b = served.split("[.]");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && !a[i].isEmpty() ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && !b[i].isEmpty() ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }
}
