/*
 * String constants for authentication endpoint paths. ROOT_URL is the base and every other
 * constant begins with a slash, so concatenating ROOT_URL with one, such as "/auth" + "/verify",
 * gives "/auth/verify" without a doubled separator.
 */
package com.privivio.cura.services.api.security;

public class SecurityResources {

    public static final String ROOT_URL = "/auth";
    public static final String AUTHORIZE_URL = "/authorize";
    public static final String VERIFY_URL = "/verify";
    public static final String AUTHORIZE_SERVICE_ACCOUNT_URL = "/authorize-service-account";
    public static final String AUTHENTICATED_PERSON_INFO_URL = "/authenticated-person-info";
    public static final String USERINFO_URL = "/userinfo";
    public static final String AUTHORIZE_CITIZEN_OR_DELEGATED_PERSON_URL = "/authorize-citizen-or-delegated-person";
}
