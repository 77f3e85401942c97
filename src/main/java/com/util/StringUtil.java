/*
 * Turns a string into gzip bytes carried inside a String, and back again. Each compressed byte is
 * mapped to one char through ISO-8859-1, so the binary data survives the trip through String.
 */
package com.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class StringUtil {
	
	//字符串压缩
	 public static String compress(String str) throws IOException {    
	  // Null and empty input come back unchanged, in both directions.
	  if (str == null || str.length() == 0) {    
	   return str;    
	  }    
	  ByteArrayOutputStream out = new ByteArrayOutputStream();    
	  GZIPOutputStream gzip = new GZIPOutputStream(out);    
	  // Encodes with the platform default charset.
	  gzip.write(str.getBytes());    
	  // close must come before out is read, because it writes the gzip trailer.
	  gzip.close();    
	  return out.toString("ISO-8859-1");   
	 }   
	 //字符串解压缩
	 public static String unCompress(String str) throws IOException {    
	  if (str == null || str.length() == 0) {    
	   return str;    
	  }    
	  ByteArrayOutputStream out = new ByteArrayOutputStream();    
	  // ISO-8859-1 maps each char in the range 0–255 back to the same byte, which restores exactly
	  // what compress produced.
	  ByteArrayInputStream in = new ByteArrayInputStream(str.getBytes("ISO-8859-1"));    
	  GZIPInputStream gunzip = new GZIPInputStream(in);    
	  byte[] buffer = new byte[256];    
	  int n;    
	  while ((n = gunzip.read(buffer)) >= 0) {    
	   out.write(buffer, 0, n);    
	  }    
	  // The inflated bytes are decoded as UTF-8.
	  return out.toString("UTF-8");   
	 } 

}
