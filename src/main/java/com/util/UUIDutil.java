/*
 * Produces random UUID strings, either one at a time or as an array of a requested size.
 */
package com.util;

import java.util.UUID;

public class UUIDutil {
	/** 
     * Java生成UUID 
     */ 
    public static String getUUID() { 
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    } 
      
    /** 
     * 获取nSize个不重复的UUID 
     * @param nSize 大于0，负数或0返回null 
     */ 
    public static String[] getUUID(int nSize) { 
        if (nSize < 1) 
            return null; 
        String[] strUUIDs = new String[nSize]; 
        for (int n = 0; n < nSize; n++) { 
            // Each entry is an independently generated random version-4 UUID.
            strUUIDs[n] = getUUID(); 
        } 
        return strUUIDs; 
    } 
}
