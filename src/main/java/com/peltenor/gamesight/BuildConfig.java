package com.peltenor.gamesight;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.peltenor.gamesight";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dimension";
  public static final int VERSION_CODE = 310;
  public static final String VERSION_NAME = "3.1.0";
}
