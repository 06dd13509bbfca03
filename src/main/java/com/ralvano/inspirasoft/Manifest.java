package com.ralvano.inspirasoft;

@SuppressWarnings("all")
public final class Manifest {
  /**
   * Each constant holds the full permission name, prefixed with the application id.
   */
  public static final class permission {
    /**
     * GCM permission to register with GCM servers
     */
    public static final String C2D_MESSAGE = "com.xcr.android.eventticketscenter.permission.C2D_MESSAGE";
  }
}
