package com.privivio.cura.client.app;

import com.privivio.cura.client.core.configuration.BuildConfigReader;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.privivio.cura.client.customer";
  public static final String BUILD_TYPE = "app-customer_prod";
  public static final String FLAVOR = "extendedOs13";
  public static final int VERSION_CODE = 5612;
  public static final String VERSION_NAME = "49.3.5612";
  public static final BuildConfigReader.AppUsage APP_USAGE = BuildConfigReader.AppUsage.CUSTOMER_PRODUCTION;
  public static final boolean ZERO_SECOND_SCREEN_LOCK = false;
  public static final String CURA_API_KEY_ANDROID = "YOUR_API_KEY";
  public static final String SERVER_URL = "https://server.example:20105";
  public static final String SERVER_URL_LIST = "";
}
