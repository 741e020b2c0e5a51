package com.dorlalio.im;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dorlalio.im";
  public static final String BUILD_TYPE = "release";
  public static final String IM_LIBRARY_VERSION_NAME = "1.0.1";
}
