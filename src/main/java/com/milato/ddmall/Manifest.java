package com.milato.ddmall;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Generated from the manifest. Change the permission there, because edits here are overwritten
     * on build.
     */
    public static final String JPUSH_MESSAGE = "com.milato.ddmall.permission.JPUSH_MESSAGE";
  }
}
