package com.privivio.cura.client.androidcore;

import com.privivio.cura.client.core.configuration.BuildConfigReader;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.privivio.cura.client.androidcore";
  public static final BuildConfigReader.AppUsage APP_USAGE = BuildConfigReader.AppUsage.INTERNAL_RELEASE;
  public static final String CURA_API_KEY_ANDROID = "null";
  public static final Boolean ZERO_SECOND_SCREEN_LOCK = false;
}
