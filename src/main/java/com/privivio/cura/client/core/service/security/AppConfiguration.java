/*
 * A serializable holder with public fields: endpoint strings, an error configuration string, a
 * major version check flag and number, and server time text.
 */
package com.privivio.cura.client.core.service.security;

import java.io.Serializable;

public class AppConfiguration implements Serializable {
    public String authorizationEndpoint;
    public String tokenEndpoint;
    public String logoutEndpoint;
    public String changePasswordEndpoint;
    public String errorConfiguration;
    public boolean majorVersionCheckEnabled;
    public int majorVersion;
    public String serverTimeWithTimezone;
}
