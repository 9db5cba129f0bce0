/*
 * Keeps device-level settings in the application's default SharedPreferences: the chosen server
 * root, the last recorded app version code, the app configuration as Gson JSON and an extracted
 * unexpected-error message. The server-root helpers are static, so AndroidConfigurationService and
 * other callers use them without an instance. They fall back to the built-in SERVER_URL when no
 * root has been forced. The build usage from BuildConfigReader decides whether the root may be
 * edited, whether it counts as invalid and how the environment id is formed. All writes use apply,
 * which saves asynchronously.
 */
package com.privivio.cura.client.core.configuration;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.service.security.AppConfiguration;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.configuration.errorconfiguration.ErrorConfiguration;

import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AndroidDeviceConfigurationProvider implements DeviceConfigurationProvider {

  private static final Logger LOGGER                           = LoggerFactory.getLogger(AndroidDeviceConfigurationProvider.class);
  private static final String AppVersionCodeKey                = "AppVersionCode";
  private static final String APP_CONFIGURATION                = "AppConfiguration";
  private static final String UNEXPECTED_ERROR_CONFIGURATION   = "UnexpectedErrorConfiguration";

  @Override
  public ManagedConfiguration getManagedConfiguration() {
    return ManagedAppConfigurationUtil.getManagedConfiguration();
  }

  @Override
  public void forceServerRoot(String chosenServerRoot) {
    // A blank root is rejected before anything is written, so a stored root is never empty.
    if ( StringUtils.isBlank(chosenServerRoot)) {
      throw new IllegalArgumentException("No server provided : '" + chosenServerRoot + "'");
    }

    final SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(CuraApplication.getApplication()).edit();
    // The key is the APP_USAGE name, the same key getServerRoot reads.
    preferences.putString(getSharedPreferenceLocation(), chosenServerRoot);
    preferences.apply();
  }

  private static String getSharedPreferenceLocation() {
    return BuildConfigReader.APP_USAGE.name();
  }

  @Override
  public void clearAppDataAndClose() {
    clearAppData();
  }

  public static void clearAppData() {
    LOGGER.info("Clear App Data Activated");
    final ActivityManager activityManager = (ActivityManager) CuraApplication.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
    // Android's clearApplicationUserData wipes the app's data and kills the app's process.
    activityManager.clearApplicationUserData();
  }

  @Override
  public boolean isUsingInvalidServerRoot() {
    // True only for internal-usage builds whose root matches none of the recognised host suffixes;
    // other builds never report an invalid root.
    return BuildConfigReader.APP_USAGE.isBuildForInternalUsage() && isUsingSystematicServer() == false;
  }

  @Override
  public boolean wasAppUpdated() {
    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CuraApplication.getApplication());
    int lastAppVersionCode = preferences.getInt(AppVersionCodeKey, -1);
    // -1 means no version was ever recorded, as on a first install, and that counts as not
    // updated. For example, a stored 41 with a current code of 42 gives true. Callers must call
    // recordCurrentAppVersion afterwards, or the same update keeps being reported.
    if (lastAppVersionCode == -1) {
      return false;
    } else {
      return lastAppVersionCode != BuildConfigReader.VERSION_CODE;
    }
  }

  @Override
  public void recordCurrentAppVersion() {
    PreferenceManager.getDefaultSharedPreferences(CuraApplication.getApplication())
        .edit()
        .putInt(AppVersionCodeKey, BuildConfigReader.VERSION_CODE)
        .apply();
  }

  @Override
  public void saveAppConfiguration(AppConfiguration appConfiguration) {
    final String appConfigurationJson = new Gson().toJson(appConfiguration);

    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CuraApplication.getApplication());
    preferences
        .edit()
        .putString(APP_CONFIGURATION, appConfigurationJson)
        .apply();

    // The error configuration is parsed with Jackson. A missing or empty message becomes null, and
    // a non-empty one is trimmed, so "  Try again " becomes "Try again".
    String unexpectedErrorMessage = Optional.ofNullable(JacksonParser.fromJson(appConfiguration.errorConfiguration, ErrorConfiguration.class))
        .map(ErrorConfiguration::getUnexpectedErrorMessage)
        .filter(m -> StringUtils.isNotEmpty(m))
        .map(m -> m.trim())
        .orElse(null);

    preferences
        .edit()
        .putString(UNEXPECTED_ERROR_CONFIGURATION, unexpectedErrorMessage)
        .apply();
  }

  @Override
  public AppConfiguration getAppConfiguration() {
    String appConfiguration = PreferenceManager.getDefaultSharedPreferences(CuraApplication.getApplication())
        .getString(APP_CONFIGURATION, "{}");
    return new Gson().fromJson(appConfiguration, AppConfiguration.class);
  }

  @Override
  public String getPermanentSignOutEndpoint(String idToken) {
    String appAuthScheme = CuraApplication.getApplication().getString(R.string.appAuthScheme);
    // Builds the logout URL from the saved configuration's endpoint, the id token and a redirect
    // built from the appAuthScheme resource.
    return getAppConfiguration().logoutEndpoint +
        "?id_token_hint=" + idToken +
        "&post_logout_redirect_uri=" + appAuthScheme + "://authpermanentsignout";
  }

  @Override
  public String getAppPreference(String key) {
    return PreferenceManager.getDefaultSharedPreferences(CuraApplication.getApplication()).getString(key, null);
  }

  @Override
  public void setAppPreference(String key, String value) {
    PreferenceManager.getDefaultSharedPreferences(CuraApplication.getApplication())
        .edit()
        .putString(key, value)
        .apply();
  }

  @Override
  public String getUnexpectedErrorMessage() {
    return getAppPreference(UNEXPECTED_ERROR_CONFIGURATION);
  }

  public static boolean isInTestEnvironment() {
    return BuildConfigReader.APP_USAGE.isBuildForInternalUsage() && isUsingSystematicServer();
  }

  public static boolean isServerRootManuallyEditable() {
    return BuildConfigReader.APP_USAGE.isBuildForInternalUsage();
  }

  public static String getServerRoot() {
    // Falls back to the build's SERVER_URL until forceServerRoot stores a value.
    return PreferenceManager.getDefaultSharedPreferences(CuraApplication.getApplication()).getString(getSharedPreferenceLocation(), BuildConfigReader.SERVER_URL);
  }

  private static boolean isUsingSystematicServer() {
    final String serverRoot = getServerRoot();
    final String shortServerName = serverRoot.replaceFirst("https?://", "").replaceAll(":[0-9]*", "");
    final boolean usingSystematicServer = shortServerName.endsWith(".dmzhost-internal.example") ||
        shortServerName.endsWith(".dmzhost.example") ||
        shortServerName.endsWith("-jboss.proxy.clinic-suite.example") ||
        shortServerName.endsWith("-depotjboss.proxy.clinic-suite.example") ||
        shortServerName.endsWith(".vendorgroup-internal.example") ||
        shortServerName.endsWith(".vendorgroup.example") ||
        shortServerName.endsWith("-jboss.training-site.example") ||
        shortServerName.endsWith("340-jboss.training-site.example") ||
        shortServerName.endsWith("341-jboss.training-site.example") ||
        shortServerName.endsWith("342-jboss.training-site.example");
    return usingSystematicServer;
  }

  public static String getEnvironmentID() {
    BuildConfigReader.AppUsage usage = BuildConfigReader.APP_USAGE;
    if (usage.isProduction()) {
      String baseEnvironmentID = sanitizeEnvironmentID(getServerRoot());
      if (StringUtils.isNotEmpty(baseEnvironmentID)) {
        // Production builds with a non-empty sanitised root get the suffix "_cura (prod)"; every
        // other case falls back to the usage name.
        return baseEnvironmentID + "_cura " + (BuildConfigReader.APP_USAGE.isProduction() ? "(prod)" : "(test)");
      }
    }
    return usage.name();
  }

  /*package*/ static String sanitizeEnvironmentID(String backEndURI) {
    // A null root yields null, which getEnvironmentID treats as empty. Worked example:
    // "cura.x-y.dk:20104" loses "dk:20104", then "cura.", then the trailing dot, and its dashes
    // become underscores, giving "x_y".
    if (backEndURI == null) {
      return null;
    }
    // strip http:// https://, dk:20104 dk:20105 and cura. columna.
    String sanitized = backEndURI
        .replaceAll("http[s]?://", "")
        .replaceAll("dk:2010[45]", "")
        .replaceAll("cura\\.|columna\\.", "");
    // strip trailing .
    if (sanitized.endsWith(".")) {
      // Only one trailing dot is removed.
      sanitized = sanitized.substring(0, sanitized.length() - 1);
    }
    // replace the . and - with _
    sanitized = sanitized.replace('.', '_');
    sanitized = sanitized.replace('-', '_');
    return sanitized;
  }
}
