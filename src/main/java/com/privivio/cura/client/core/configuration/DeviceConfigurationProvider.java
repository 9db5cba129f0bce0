package com.privivio.cura.client.core.configuration;

import com.privivio.cura.client.core.service.security.AppConfiguration;

/**
 * Provides device and app level configuration.
 */
public interface DeviceConfigurationProvider
{
    /**
     * Stores the current app version
     */
    void recordCurrentAppVersion();

    /**
     * Helper function to check if the app was updated. Since this is based on {@link #recordCurrentAppVersion} a
     * boolean will be returned based on whether or not there is a mismatch between the current app version and what is
     * stored in {@link #recordCurrentAppVersion}
     *
     * @return whether or not the app was updated
     */
    boolean wasAppUpdated();

    /**
     * Saves the app configuration.
     *
     * @param appConfiguration updated AppConfiguration
     */
    void saveAppConfiguration(AppConfiguration appConfiguration);

    /**
     * Removes caches, resets configurations and closes app
     */
    void clearAppDataAndClose();

    /**
     * Returns the app configuration that saveAppConfiguration stores.
     */
    AppConfiguration getAppConfiguration();

    /**
     * Fetches a preference stored in the application.
     *
     * @param peferenceDescription The description of the preference to fetch.
     * @return The preference value.
     */
    String getAppPreference(String peferenceDescription);

    /**
     * Sets a preference to store in the application.
     *
     * @param peferenceDescription The description of the preference to store.
     * @param value                The preference value to store.
     */
    void setAppPreference(String peferenceDescription, String value);

    /**
     * @return the managed configuration (values set from Intune managed configuration)
     */
    ManagedConfiguration getManagedConfiguration();

    /**
     * Retrieves the endpoint URL of the signout page after the user signs out of the identity provider.
     *
     * @param serverUrl String the server base URL of the user's session
     * @return String the endpoint URL of the signed out landing page, after the user signs out of the identity provider.
     */
    String getPermanentSignOutEndpoint(final String serverUrl);

    /**
     * @return true if server root is set but invalid.
     */
    boolean isUsingInvalidServerRoot();

    /**
     * @return the error message string to be shown for unexpected errors.
     */
    String getUnexpectedErrorMessage();

    /**
     * Method used by onboarding to set the server root.
     */
    void forceServerRoot(String serverBaseUrl);
}
