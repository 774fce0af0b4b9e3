package com.ixvano.android.dpointsdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.ixvano.android.dpointsdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vendorEnable";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "1.12.01";
  // Field from product flavor: vendor
  public static final String FLAVOR_target = "vendor";
  // Field from product flavor: enable
  public static final String FLAVOR_analytics = "enable";
  // Library package name
  public static final String LIBRARY_PACKAGE_NAME = "com.ixvano.android.dpointsdk";
}
