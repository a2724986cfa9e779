package com.dormerio;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "ir.haamim.tajvidq";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tajvidq";
  public static final int VERSION_CODE = 2202;
  public static final String VERSION_NAME = "2.2.2";
}
