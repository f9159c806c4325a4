/*
 * Exposes the app's custom permission name as a string constant for code.
 */
package com.bm.duducoach;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String JPUSH_MESSAGE="com.bm.duducoach.permission.JPUSH_MESSAGE";
  }
}
