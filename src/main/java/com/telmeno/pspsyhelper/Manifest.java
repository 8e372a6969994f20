/*
 * Custom permission names, each made of the application id plus a permission suffix, kept as
 * constants so code can refer to them without retyping the strings.
 */
package com.telmeno.pspsyhelper;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.telmeno.pspsyhelper.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE="com.telmeno.pspsyhelper.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG="com.telmeno.pspsyhelper.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER="com.telmeno.pspsyhelper.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER="com.telmeno.pspsyhelper.permission.PUSH_WRITE_PROVIDER";
  }
}
