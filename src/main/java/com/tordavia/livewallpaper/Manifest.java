/*
 * Holds one permission name string, scoped under the application ID.
 */
package com.tordavia.livewallpaper;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.vbizhi.mikusix.permission.C2D_MESSAGE";
  }
}
