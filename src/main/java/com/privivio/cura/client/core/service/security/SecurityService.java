/*
 * Keeps the logged-in user's LoginInfo as state of a singleton and turns it into request headers
 * for three HTTP client types. getHeaders builds an ordered map with the build version when known,
 * a Bearer Authorization header from the current token, and the API key. Login goes through
 * setLoginInfo or configureUserContext, and logout clears both the user and the UserContext.
 * getState and restoreState let the LoginInfo be saved and restored as a Serializable.
 */
package com.privivio.cura.client.core.service.security;

import ca.uhn.fhir.rest.client.api.IHttpRequest;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.configuration.EmulateExpiredLoginTestService;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.configuration.helpondemand.HelpConfiguration;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.security.JwtTokenExpiryUtil;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Request;

@Singleton
public class SecurityService implements AuthenticatedRequestBuilder
{
    private static final String ANDROID_BUILD_VERSION = "AndroidBuildVersion";

    /**
     * A null value means no user is logged in. isAuthorized, getTokenId, getSecurityToken and
     * getHeaders all branch on it.
     */
    protected LoginInfo currentUser;
    private final ConfigurationService configurationService;
    private final UserContext userContext;
    private final EmulateExpiredLoginTestService emulateExpiredLoginTestService;

    @Inject
    public SecurityService(ConfigurationService configurationService, UserContext userContext, EmulateExpiredLoginTestService emulateExpiredLoginTestService)
    {
        this.configurationService = configurationService;
        this.userContext = userContext;
        this.emulateExpiredLoginTestService = emulateExpiredLoginTestService;
    }

    @Override
    public void addCurrentUserAuthentication(HttpURLConnection httpURLConnection)
    {
        // Passes true, so preparing an HttpURLConnection with no logged-in user throws
        // IllegalStateException.
        for (Map.Entry<String, String> entry : getHeaders(true).entrySet()) {
            httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void configureHttpRequest(IHttpRequest request, boolean requireAuthentication) {
        // Headers are built with false whatever requireAuthentication holds, so with no user these
        // requests carry only the build version and the API key.
        for (Map.Entry<String, String> entry : getHeaders(false).entrySet()) {
            request.addHeader(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void configureHttpRequest(Request.Builder requestBuilder, boolean requireAuthentication)
    {
        for (Map.Entry<String, String> entry : getHeaders(requireAuthentication).entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Retrieves different headers
     * @param requireAuthentication throw if no current user is set
     * @return Map containing headers
     */
    private Map<String, String> getHeaders(boolean requireAuthentication) {
        Map<String, String> headers = new LinkedHashMap<>();

        String buildNumber = configurationService.getBuildVersion();
        // With a null build version the header is left out rather than sent empty.
        if (buildNumber != null) {
            headers.put(ANDROID_BUILD_VERSION, buildNumber);
        }
        if (currentUser != null) {
            // While the expired-login emulation is active, the real token is replaced by the value
            // the test service derives from it.
            if (emulateExpiredLoginTestService.isInvalidSecurityTokenActive()) {
                headers.put("Authorization", "Bearer " + emulateExpiredLoginTestService.getInvalidToken(currentUser.getSecurityToken()));
            } else {
                headers.put("Authorization", "Bearer " + currentUser.getSecurityToken());
            }
        } else if (requireAuthentication) {
            throw new IllegalStateException("Current user not set");
        }

        // Added in every case and last, and LinkedHashMap keeps that insertion order when callers
        // iterate the headers.
        headers.put("CURA-API-KEY", configurationService.getCuraApiKey());
        return headers;
    }

    public String getTokenId() {
        return currentUser != null ? currentUser.getTokenId() : null;
    }

    public String getSecurityToken() {
        return currentUser != null ? currentUser.getSecurityToken() : null;
    }

    public boolean isSessionExpired() {
        // Passes a null token when nobody is logged in, so the result then depends wholly on
        // JwtTokenExpiryUtil's handling of null.
        return JwtTokenExpiryUtil.isExpired(getSecurityToken());
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        currentUser = loginInfo;
    }

    public void configureUserContext(LoginInfo loginInfo, CuraPractitioner.PractitionerRole practitionerRole, Practitioner currentPractitioner, Reference<CuraOrganization> currentOrganization) {
        // When either argument is missing, only the UserContext is cleared, and currentUser keeps
        // whatever value it had before.
        if (loginInfo == null || practitionerRole == null) {
            userContext.clear();
            return;
        }

        // The login is stored before the context changes, so headers carry the new token as soon
        // as the user switches.
        currentUser = loginInfo;
        userContext.changeUser(loginInfo.getUserRole(), currentPractitioner, practitionerRole, currentOrganization);
    }

    public void setFunctionalProfiles(List<FunctionalProfile> functionalProfiles) {
        userContext.setFunctionalProfiles(functionalProfiles);
    }

    public void setConfiguration(FeatureConfiguration featureConfiguration, HelpConfiguration helpConfiguration) {
        userContext.setConfiguration(featureConfiguration, helpConfiguration);
    }

    public void logout() {
        // Clears both pieces of state, so isAuthorized turns false and required-auth header builds
        // throw.
        currentUser = null;
        userContext.clear();
    }

    public boolean isAuthorized() {
        return currentUser != null;
    }

    public Serializable getState() {
        return currentUser;
    }

    public void restoreState(Serializable state)
    {
        // Any Serializable that is not a LoginInfo fails here with ClassCastException, while null
        // restores the logged-out state.
        currentUser = (LoginInfo) state;
    }
}
