/*
 * Supplies connection settings for the Android client. The server base is read from
 * AndroidDeviceConfigurationProvider on every call, so a root stored by forceServerRoot takes
 * effect at once. Version numbers and the API key come from BuildConfigReader.
 */
package com.privivio.cura.client.core.configuration;

import javax.inject.Inject;

public class AndroidConfigurationService implements ConfigurationService {

  private final String CURA_API_KEY_ANDROID = BuildConfigReader.CURA_API_KEY_ANDROID;

  @Inject
  public AndroidConfigurationService() {
  }

  @Override
  public String getServerBase() {
    return AndroidDeviceConfigurationProvider.getServerRoot();
  }

  @Override
  public String getFhirServerBase() {
    // Appends the fhir-server path to the current root, so both bases always share one host.
    return AndroidDeviceConfigurationProvider.getServerRoot() + "/fhir-server";
  }

  @Override
  public String getBuildVersion() {
    return String.valueOf(BuildConfigReader.VERSION_CODE);
  }

  @Override
  public String getReleaseVersionForDisplay() {
    return BuildConfigReader.VERSION_NAME;
  }

  @Override
  public int getMajorVersion() {
    return ServerVersionMatcher.getMajorVersion();
  }

  @Override
  public String getCuraApiKey() {
    return CURA_API_KEY_ANDROID;
  }

  @Override
  public int getConnectionTimeout() {
    return 15 * 1000; // 15 seconds
  }

  @Override
  public int getSocketTimeout() {
    return (30 + 100) * 1000; // 2 minutes and 10 seconds
  }
}
