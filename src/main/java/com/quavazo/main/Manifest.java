/*
 * Exposes three permission name strings as constants in a nested static class, each a full name
 * under this package.
 */
package com.quavazo.main;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.quavazo.main.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.quavazo.main.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.quavazo.main.permission.MIPUSH_RECEIVE";
  }
}
