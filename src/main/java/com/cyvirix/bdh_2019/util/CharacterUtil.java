/*
 * Spells a digit string as Chinese numerals, putting a place word after each nonzero digit except
 * the last and writing 零 only where a zero run is followed by a nonzero digit.
 */
package com.cyvirix.bdh_2019.util;

public class CharacterUtil {

    private static String[] num = {"零", "一", "二", "三", "四",
            "五", "六", "七", "八", "九", "十"};

    /**
     * Index k holds the place word for 10^(k+1), so inputs of up to 12 digits fit the table.
     */
    private static String[] unit = {"十", "百", "千", "万", "十", "百", "千",
            "亿", "十", "百", "千"};

    // Converts a string of decimal digits into Chinese numerals with place units
    public static String toChinese(String string) {
        String result = "";

        int n = string.length();
        for (int i = 0; i < n; i++) {
            // This local num shadows the static table, which is why the table is reached as
            // CharacterUtil.num.
            int num = string.charAt(i) - '0';

            // For example "105" gives 一百 here, then 零 for the zero followed by 5, then 五 for the
            // last digit; a lone "0" yields 零.
            if (i != n - 1 && num != 0) {
                result += CharacterUtil.num[num] + CharacterUtil.unit[n - 2 - i];
            } else if (num != 0 || n == 1 || (i != n - 1 && string.charAt(i + 1) != '0')) {
                result += CharacterUtil.num[num];
            }
        }

        return result;
    }
}
