/*
 * Holds a single int constant, zero, in a static field named _all.
 */
package com.quavazo.main;

public class BR {
  public static final int _all = 0;
}
