/*
 * Holds the managed configuration: the single server URL, the list of selectable servers, the
 * screen lock settings and the login switches. It also defines ServerChoice, which splits one list
 * entry into a title and a URL.
 */
package com.privivio.cura.client.core.configuration;

import java.util.List;

public final class ManagedConfiguration {

    private final String specificUrl;
    private final List<ServerChoice> urlChoices;
    private final boolean screenLockActive;
    private final int screenLockTimeout;
    private final boolean isMultiServerChangePossible;
    private final boolean preferMunicipalityIdp;
    private final boolean noPincodeLoginModule;

    public ManagedConfiguration(String specificUrl, List<ServerChoice> urlChoices, boolean isShareTabletMode, int screenLockTimeout,
            boolean isMultiServerChangePossible, boolean preferMunicipalityIdp, boolean noPincodeLoginModule) {
        this.specificUrl = specificUrl;
        this.urlChoices = urlChoices;
        // The shared tablet mode flag is stored and exposed as screenLockActive.
        this.screenLockActive = isShareTabletMode;
        this.screenLockTimeout = screenLockTimeout;
        this.isMultiServerChangePossible = isMultiServerChangePossible;
        this.preferMunicipalityIdp = preferMunicipalityIdp;
        this.noPincodeLoginModule = noPincodeLoginModule;
    }

    public String getSpecificUrl() {
        return specificUrl;
    }

    public boolean isScreenLockActive() {
        return screenLockActive;
    }

    public int getScreenLockTimeout() {
        return screenLockTimeout;
    }

    public boolean isPreferMunicipalityIdp() {
        return preferMunicipalityIdp;
    }

    public boolean isNoPincodeLogin() {
        return noPincodeLoginModule;
    }

    public List<ServerChoice> getPossibleServers() {
        // Returns the list as passed in; when built by ManagedAppConfigurationUtil it is empty
        // rather than null.
        return urlChoices;
    }

    /**
     * Selecting from a list requires both the multi-server flag and at least one choice.
     */
    public boolean canSelectServerUrlFromList() {
        return isMultiServerChangePossible && !getPossibleServers().isEmpty();
    }

    public static final class ServerChoice {
        private final String title;
        private final String serverUrl;

        public ServerChoice(String title) {
            // the entry is either url with a title prefix or just url
            // foo=url or url(without a title)
            if (title.indexOf('=') != -1) {
                this.title = title.substring(0, title.indexOf('='));
                this.serverUrl = title.substring(title.indexOf('=') + 1);
                return;
            }

            this.title = title;
            this.serverUrl = title; // no title specified so the title is the url
        }

        @Override
        public String toString() {
            // Rejoins the parts as title=url, so an entry without a title prints as url=url.
            return title + "=" + serverUrl;
        }

        public String getServerURL() {
            return serverUrl;
        }

        public String getTitle() {
            return title;
        }
    }

}
