/*
 * Reads the app's managed configuration from the Android application restrictions and turns it
 * into a ManagedConfiguration. Server URLs come either from a pipe-separated list or from a single
 * URL, depending on whether the build allows switching servers. A list with exactly one entry is
 * collapsed into the single-URL form. Each boolean switch falls back to whether a matching marker
 * package is installed, and the screen lock timeout falls back to a resource default or is forced
 * to zero by the build. isServerOK later checks a tenant URL against that result.
 */
package com.privivio.cura.client.core.configuration;

import android.content.Context;
import android.content.RestrictionsManager;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.os.Bundle;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.CuraApplication;
import com.privivio.cura.client.core.configuration.ManagedConfiguration.ServerChoice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class to access the managed app configuration.
 */
public class ManagedAppConfigurationUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(ManagedAppConfigurationUtil.class);

    /**
     * Get the managed configuration.
     *
     * @return the configuration read from the application restrictions
     */
    @SuppressWarnings("java:S3776") // ignore warning and accept the complexities of the following code
    public static ManagedConfiguration getManagedConfiguration() {
        CuraApplication context = CuraApplication.getApplication();
        RestrictionsManager restrictionsManager = (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
        // Only logged below; the restrictions are read whether or not a provider exists.
        boolean hasRestrictionsManager = restrictionsManager.hasRestrictionsProvider();

        Bundle appRestrictions = restrictionsManager.getApplicationRestrictions();

        String multiUrls = "";
        String specificUrl;
        // Only one of the two keys is read: list builds leave specificUrl empty, and single-URL
        // builds leave the list text empty.
        if (BuildConfigReader.APP_USAGE.isMultiServerChangePossible()) {
            specificUrl = "";
            multiUrls = appRestrictions.getString("cura_mgt_configuration_server_url_list", BuildConfigReader.SERVER_URL_LIST);
        } else {
            specificUrl = appRestrictions.getString("cura_mgt_configuration_server_url", BuildConfigReader.SERVER_URL);
        }

        List<ServerChoice> urlChoices = parse(multiUrls);

        // If only one specificUrl is specified then use it directly and dont show a dialog with a serverUrl selection
        if (urlChoices.size() == 1) {
            specificUrl = urlChoices.get(0).getServerURL();
            urlChoices = Collections.emptyList();
            multiUrls = "";
        }

        // When a restriction is absent, each switch defaults to whether its marker package is
        // installed.
        boolean isSharedTabletMode = appRestrictions.getBoolean("cura_mgt_configuration_shared_tablet_enabled", isShareTabletAppInstalled());
        boolean preferMunicipalityIdp = appRestrictions.getBoolean("cura_mgt_configuration_prefer_municipality_idp", preferMunicipalityIdInstalled());
        boolean noPincodeLogin = appRestrictions.getBoolean("cura_mgt_configuration_no_pincode", noPincodeLoginModuleInstalled());

        // Shared tablet mode needs the pincode login, so both cannot be enabled at the same time.
        if (isSharedTabletMode && noPincodeLogin) {
            LOGGER.info("SharedTablet and NoPincode Login cannot co-exists. Pincode enabled");
            noPincodeLogin = false;
        }

        int screenLockTimeout;
        // Builds with ZERO_SECOND_SCREEN_LOCK ignore both the restriction and its resource
        // default.
        if (!BuildConfigReader.ZERO_SECOND_SCREEN_LOCK) {
            Resources res = context.getResources();

            screenLockTimeout = appRestrictions.getInt("cura_mgt_configuration_screen_lock_timeout",
                    res.getInteger(R.integer.managed_configuration_screen_lock_timeout_default));
        } else {
            screenLockTimeout = 0;
        }

        LOGGER.info(
                "ManagedApp, URL: {}, URLs {}, isSharedTablet: {}, screenLockTimeout: {}, hasRestrictionsManager: {}, preferMunicipalityIdp: {}, noPincodeLoginModule: {}",
                specificUrl, multiUrls, isSharedTabletMode, screenLockTimeout, hasRestrictionsManager, preferMunicipalityIdp, noPincodeLogin);

        // This flag is based on the raw text, not on the parsed list; canSelectServerUrlFromList
        // also checks that the list is not empty.
        boolean isMultiServerChangePossible = StringUtils.isNotBlank(multiUrls);
        return new ManagedConfiguration(specificUrl, urlChoices, isSharedTabletMode, screenLockTimeout, isMultiServerChangePossible,
                preferMunicipalityIdp, noPincodeLogin);
    }

    private static List<ServerChoice> parse(String multiUrls) {
        if (StringUtils.isBlank(multiUrls)) {
            return Collections.emptyList();
        }

        List<ServerChoice> urlChoices = new ArrayList<>();

        for (String part : multiUrls.split("\\|")) {
            if (StringUtils.isNotBlank(part)) {
                urlChoices.add(new ServerChoice(part.trim()));
            }
        }

        return urlChoices;
    }

    private static boolean isShareTabletAppInstalled() {
        return isPackageInstalled("com.privivio.cura.sharedtabletmodule");
    }

    private static boolean preferMunicipalityIdInstalled() {
        return isPackageInstalled("com.privivio.cura.prefermunicipalityidpmodule");
    }

    private static boolean noPincodeLoginModuleInstalled() {
        return isPackageInstalled("com.privivio.cura.nopincodeloginmodule");
    }

    private static boolean isPackageInstalled(String packagename) {
        try {
            PackageManager pm = CuraApplication.getApplication().getPackageManager();
            // Flags 0 asks only for basic package info; the lookup serves purely as an existence
            // test, since a missing package throws NameNotFoundException.
            pm.getPackageInfo(packagename, 0);
            return true;
        } catch (NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isServerOK(String tenant, ManagedConfiguration managedConfiguration, boolean serverChangePossible) {

        if (StringUtils.isBlank(tenant)) {
            return true;
        }

        if (serverChangePossible) {
            List<ServerChoice> possibleServers = managedConfiguration.getPossibleServers();
            if (possibleServers.isEmpty()) {
                return true;
            }

            for (ServerChoice loginChoice : possibleServers) {
                if (tenant.equals(loginChoice.getServerURL())) {
                    return true;
                }
            }

            return false;
        } else {
            if (StringUtils.isBlank(managedConfiguration.getSpecificUrl())) {
                return true;
            }

            return tenant.equals(managedConfiguration.getSpecificUrl());
        }
    }
}
