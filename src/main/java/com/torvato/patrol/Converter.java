/*
 * Converts the first len bytes of a byte array into an uppercase hexadecimal string, two
 * characters per byte, by looking up each byte's high and low four bits in a sixteen-entry digit
 * table.
 */
package com.torvato.patrol;

public class Converter {

    // 2: 转换16进制字符串表的 char 数组
    private static final byte[] HEX_CHAR_TABLE = {
            (byte) '0', (byte) '1', (byte) '2', (byte) '3',
            (byte) '4', (byte) '5', (byte) '6', (byte) '7',
            (byte) '8', (byte) '9', (byte) 'A', (byte) 'B',
            (byte) 'C', (byte) 'D', (byte) 'E', (byte) 'F'
    };


    public static String getHexString(byte[] raw, int len) {
        // 3: 构造16进制数据占用内存空间
        byte[] hex = new byte[2 * len];
        int index = 0;
        int pos = 0; // 4:遍历数组，转换
        // 处理原字节数据
        for (byte b : raw) {
            if (pos >= len)
                break;
            pos++;
            // Masking with 0xFF makes a negative byte unsigned: byte -1 becomes 255, so entries 15
            // and 15 give "FF".
            int v = b & 0xFF;
            // 高四位
            hex[index++] = HEX_CHAR_TABLE[v >>> 4];
            // 低四位
            hex[index++] = HEX_CHAR_TABLE[v & 0xF];
        }
        // 5：转换成字符串
        return new String(hex);
    }
}
