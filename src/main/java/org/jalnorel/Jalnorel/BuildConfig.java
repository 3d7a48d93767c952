package org.jalnorel.Jalnorel;

/**
 * Automatic generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "org.jalnorel.Jalnorel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jalnorel";
  public static final int VERSION_CODE = 134;
  public static final String VERSION_NAME = "4.8.7";
}
