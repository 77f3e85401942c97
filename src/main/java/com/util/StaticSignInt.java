/*
 * Holds two shared int constants with the fixed values 11 and 22.
 */
package com.util;

public class StaticSignInt {

	
	public static final int INITOVER1 = 11;
	public static final int INITOVERSec1 = 22;
}
