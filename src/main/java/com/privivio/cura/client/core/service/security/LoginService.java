/*
 * Logs a practitioner in and out of the client and runs the checks made before login. The checks
 * fetch the server's app configuration, compare the app's major version with the server's, and
 * test whether the client and server clocks agree on offset and time. There are three login paths:
 * online from a fresh security token, offline from a stored pincode, and from organization and
 * role picker choices. Each path builds or loads a LoginInfo, stores it, and then goes through
 * postAuthorize, which configures the security context, initializes the login hierarchy, applies
 * configuration and starts pull notifications and background synchronization. Logout undoes this
 * inside an audited performance measurement.
 */
package com.privivio.cura.client.core.service.security;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.login.LoginFlowInfo;
import com.privivio.cura.client.core.logging.perf.CommonPerfKey;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.pull.PullNotificationService;
import com.privivio.cura.client.core.service.database.LoginInfoDBService;
import com.privivio.cura.client.core.service.exceptions.ServerNotAvailableException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.exceptions.ServiceNoConnectionException;
import com.privivio.cura.client.core.service.exceptions.ServiceSecurityException;
import com.privivio.cura.client.core.service.httpclient.OKHttpUtil;
import com.privivio.cura.client.core.service.httpclient.OKHttpUtility;
import com.privivio.cura.client.core.service.security.app.LoginContextException;
import com.privivio.cura.client.core.service.security.app.LoginContextHolder;
import com.privivio.cura.client.core.service.security.app.LoginContextService;
import com.privivio.cura.client.core.service.security.app.LoginInitializationService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.ProgressDialogProgressUpdate;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.client.core.util.security.LoginTokenExpirationNotificationService;
import com.privivio.cura.services.api.configuration.helpondemand.HelpConfiguration;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.security.JwtTokenParserUtil;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;
import com.privivio.cura.services.api.valuesets.UserRole;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.time.FastDateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginService {

    /**
     * Matches only when the whole string ends in a sign and four digits, with an optional colon
     * after the hours. The group captures that offset. A string ending in +01:00 gives +01:00
     * here, and getTimeZone then turns it into +0100.
     */
    private static final Pattern TIMEZONE_PATTERN = Pattern.compile(".*([+-][0-9]{2}:?[0-9]{2})");
    private final Logger LOGGER = LoggerFactory.getLogger(LoginService.class);
    /**
     * Passed to okHttpUtil.buildOKHttpClient, and used only for the app configuration request made
     * in getAppConfiguration.
     */
    private final Duration INITIAL_APP_CONFIG_CONNECT_TIMEOUT = Duration.ofSeconds(2);
    private final ConfigurationService configurationService;
    private final OKHttpUtil okHttpUtil;
    private final CuraPerformanceLogger curaPerformanceLogger;
    private final PullNotificationService pullNotificationService;
    private final LoginContextService loginContextService;
    private final LoginInitializationService loginInitializationService;
    private final LoginInfoDBService loginInfoDBService;
    private final PincodeValidation pincodeValidation;
    private final SecurityService securityService;
    private final ViewModelStorage viewModelStorage;
    private final LoginTokenExpirationNotificationService loginTokenExpirationNotificationService;

    /**
     * Every dependency is injected. LoginService_Factory calls this constructor with all eleven
     * arguments in this same order.
     */
    @Inject
    public LoginService(ConfigurationService configurationService,
                        OKHttpUtil okHttpUtil,
                        CuraPerformanceLogger curaPerformanceLogger,
                        PullNotificationService pullNotificationService,
                        LoginContextService loginContextService,
                        LoginInitializationService loginInitializationService,
                        LoginInfoDBService loginInfoDBService,
                        PincodeValidation pincodeValidation,
                        SecurityService securityService,
                        ViewModelStorage viewModelStorage,
                        LoginTokenExpirationNotificationService loginTokenExpirationNotificationService) {
        this.configurationService = configurationService;
        this.okHttpUtil = okHttpUtil;
        this.curaPerformanceLogger = curaPerformanceLogger;
        this.pullNotificationService = pullNotificationService;
        this.loginContextService = loginContextService;
        this.loginInitializationService = loginInitializationService;
        this.loginInfoDBService = loginInfoDBService;
        this.pincodeValidation = pincodeValidation;
        this.securityService = securityService;
        this.viewModelStorage = viewModelStorage;
        this.loginTokenExpirationNotificationService = loginTokenExpirationNotificationService;
    }

    /**
     * Sends a GET to the FHIR server base plus /appConfigurationReader/configuration and parses
     * the JSON body into AppConfiguration. A null parse result is raised as
     * ServiceNoConnectionException. ServiceException and IOException failures are both rethrown
     * through ServiceExceptionTranslater.translateException.
     */
    public AppConfiguration getAppConfiguration() throws ServiceException {
        HttpUrl url = HttpUrl.parse(configurationService.getFhirServerBase() + "/appConfigurationReader/configuration");
        OkHttpClient client = okHttpUtil.buildOKHttpClient(INITIAL_APP_CONFIG_CONNECT_TIMEOUT);

        // Try-with-resources closes the Response even when reading the body, parsing or the null
        // check throws.
        try (Response response = client.newCall(new Request.Builder().url(url).get().build()).execute()) {
            AppConfiguration result = JacksonParser.fromJson(OKHttpUtility.responseBodyToString(response), AppConfiguration.class);

            if (result == null) {
                throw new ServiceNoConnectionException("Received a null AppConfiguration from '" + url +
                        "'. This should never happen, but can be caused by a proxy replacing error responses with blank OK responses. In short, the server is probably failing or not running.");
            }

            return result;
        } catch (ServiceException | IOException e) {
            throw ServiceExceptionTranslater.translateException(e);
        }
    }

    /**
     * Returns OK when the versions are equal and SHOULD_UPDATE when the server is exactly one
     * major version ahead. Anything else gives MUST_UPDATE, including a server that is behind the
     * app. Example: app 7 with server 8 gives SHOULD_UPDATE, while server 9 or server 6 gives
     * MUST_UPDATE.
     */
    public AppUpToDate isAppUpToDate(int majorVersionAtServer) {
        int majorVersionOfApp = configurationService.getMajorVersion();

        if (majorVersionOfApp == majorVersionAtServer) {
            return AppUpToDate.OK;
        }

        // The app's version is raised by one so that the next comparison tests whether the server
        // is exactly one version ahead.
        majorVersionOfApp = majorVersionOfApp + 1;

        if (majorVersionOfApp == majorVersionAtServer) {
            return AppUpToDate.SHOULD_UPDATE;
        }

        return AppUpToDate.MUST_UPDATE;
    }

    /**
     * The reply is returned whether or not it is OK, so the caller decides how to react. Only a
     * reply that is not OK is logged, at error level.
     */
    public TimeZoneReply isTimeZoneOk(String timeReply) {
        TimeZoneReply reply = assertTimeZone(timeReply);

        if (!reply.isOk) {
            LOGGER.error("Timezone wrong : " + reply);
        }
        return reply;
    }

    /**
     * The client offset comes from formatting the current time in the web service pattern in the
     * default zone, so it is always a real offset. The reply is OK only when both offset strings
     * are equal and the parsed server time is at most 30 minutes from now in either direction.
     * Example: both sides at +0100 with the server 20 minutes behind gives OK. The same offsets 31
     * minutes apart, or +0100 against +0000, give not OK.
     */
    static TimeZoneReply assertTimeZone(String timeReply) {
        String serverTimeZone = getTimeZone(timeReply);
        Date now = new Date();
        // Both formats use the default zone and Locale.US. The first renders the times placed in
        // the reply. The second is the pattern the server reply must follow, and its ZZ writes an
        // offset with a colon, such as +01:00.
        FastDateFormat curaLogPassthroughDate = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss", TimeZone.getDefault(), Locale.US);
        FastDateFormat curaWebServiceDate = FastDateFormat.getInstance("yyyy-MM-dd'T'HH:mm:ss.SSSZZ", TimeZone.getDefault(), Locale.US);
        String clientTimeZone = getTimeZone(curaWebServiceDate.format(now));
        Date serverTime;

        try {
            // The parsed reply carries its own offset, so diff compares real instants whatever the
            // two zones are.
            serverTime = curaWebServiceDate.parse(timeReply);
        } catch (ParseException e) {
            // When the reply cannot be parsed, the result is not OK and the raw reply is passed
            // unchanged as serverTime.
            return new TimeZoneReply(false, serverTimeZone, clientTimeZone, timeReply, curaLogPassthroughDate.format(now));
        }

        // The absolute value is taken next, so the order of the two dates passed to minutesBetween
        // does not change the result.
        long diff = DateUtil.minutesBetween(serverTime, now);
        boolean isOK = Objects.equals(clientTimeZone, serverTimeZone) && Math.abs(diff) <= 30;

        return new TimeZoneReply(isOK, serverTimeZone, clientTimeZone, curaLogPassthroughDate.format(serverTime),
                curaLogPassthroughDate.format(now));
    }

    /**
     * Returns the offset at the end of the string with its colon removed. If the string has no
     * trailing offset, it returns the literal "Unknown timezone", which never equals a real client
     * offset.
     */
    private static String getTimeZone(String timeString) {
        Matcher matcher = TIMEZONE_PATTERN.matcher(timeString);

        if (matcher.matches()) {
            return matcher.group(1).replace(":", "");
        }

        return "Unknown timezone";
    }

    /**
     * Delegates to loginContextService without adding any logic.
     */
    public HashedPincode getUserHashedPincode(Reference<CuraPractitioner> practitionerReference) {
        return loginContextService.getUserHashedPincode(practitionerReference);
    }

    public void updatePincode(Practitioner practitioner, HashedPincode pincode) throws ServiceException {
        loginContextService.updatePincode(practitioner, pincode);
    }

    /**
     * The practitioner is fetched for the token. The token's organization and role claims must
     * each match one of that practitioner's organizations and roles, or a ServiceException is
     * thrown. The resulting LoginInfo is stored with the practitioner's hashed pincode,
     * postAuthorize then runs with base synchronization requested, and the notification is updated
     * last. The live practitioner is returned to the caller.
     */
    public Practitioner authenticateOnline(String securityToken, String idToken, ProgressDialogProgressUpdate progressDialogProgressUpdate)
            throws ServiceException {
        Practitioner livePractitioner = loginContextService.fetchPractitionerForToken(securityToken);
        String loggedInOrganizationResourceId = JwtTokenParserUtil.getOrganization(securityToken);
        String userRole = JwtTokenParserUtil.getUserRole(securityToken);
        String selectedPractitionerRoleId = JwtTokenParserUtil.getRole(securityToken);

        // A role matches when the code of its first coding equals the token's role claim. The
        // first match is used and any later duplicates are ignored.
        CuraPractitioner.PractitionerRole practitionerRole = livePractitioner.getPractitionerRoles().stream()
                .filter(role -> role.getRole().getCodingFirstRep().getCode().equals(selectedPractitionerRoleId))
                .findFirst()
                .orElseThrow(() -> new ServiceException("Role " + selectedPractitionerRoleId + " from token not found in practitioner roles"));

        // An organization matches when the id part of its reference equals the token's
        // organization claim.
        Reference<CuraOrganization> loggedInOrganizationReference = livePractitioner
                .getOrganizations().stream()
                .filter(organizationReference -> organizationReference.getId().getIdPart().equals(loggedInOrganizationResourceId))
                .findFirst().orElseThrow(() -> new ServiceException("Organization " + loggedInOrganizationResourceId
                        + " from token not found in practitioner organizations"));

        // The role claim string is mapped to a UserRole, and only that role's code goes into the
        // LoginInfo.
        UserRole realUserRole = ValueSetEnumUtil.enumForName(UserRole.class, userRole);

        LoginInfo loginInfo = new LoginInfo(new SecurityTokenJson(securityToken), new IDToken(idToken), realUserRole.getCode(),
                livePractitioner.getName(),
                loggedInOrganizationReference.getId().getIdPart(), loggedInOrganizationReference.getDisplay(),
                livePractitioner.getId().getIdPart(), practitionerRole.getRole().getCodingFirstRep().getCode());

        // This runs before postAuthorize, so if postAuthorize throws, this login info has already
        // been stored.
        loginInfoDBService.setLoginInfoAndOrganization(loginInfo, loginContextService.getUserHashedPincode(livePractitioner.getReference()));

        postAuthorize(loginInfo, livePractitioner, practitionerRole, loggedInOrganizationReference.getResource(CuraOrganization.class),
                true, progressDialogProgressUpdate);

        loginInitializationService.updateNotification();

        return livePractitioner;
    }

    /**
     * Three checks run in order, each with its own exception. Stored login info must exist for the
     * practitioner id, the practitioner must be available on the device, and the pincode must
     * match the stored password hash. Only after all three pass is the stored info made current.
     */
    public void authenticateOffline(String pincode, String livePractitionerId, ProgressDialogProgressUpdate progressDialogProgressUpdate)
            throws ServiceException {
        AppLoginInfo storedLoginInfo = loginContextService.getAppLoginInfo(livePractitionerId);

        if (storedLoginInfo == null) {
            throw new ServerNotAvailableException("The server was not available, and there was no (longer any) record of a user previously being logged in.", null);
        }

        if (loginContextService.fetchCuraPractitionerForLoginOffline(storedLoginInfo.getGeneral()) == null) {
            throw new ServerNotAvailableException("The server was not available, and the information needed to log in specified user is not available on the device", null);
        }

        if (!pincodeValidation.isValid(pincode, storedLoginInfo.getPasswordHash())) {
            throw new ServiceSecurityException("On-device password incorrect", null);
        }

        // Set before setContextForOfflineLogin, because that method reads the current login back
        // through getLoginInfoWhenAlreadyLoggedIn.
        loginContextService.setLoginInfo(storedLoginInfo.getGeneral(), storedLoginInfo.getPasswordHash());

        setContextForOfflineLogin(progressDialogProgressUpdate);
    }

    public LoginInfo getValidContextForExistingUser() {
        return loginContextService.getLoginInfoWhenAlreadyLoggedIn();
    }

    /**
     * Returns false when there is no current login. Otherwise it verifies the stored context,
     * loads the practitioner, organization and selected role, and runs postAuthorize without
     * requesting base synchronization, then returns true.
     */
    public boolean setContextForOfflineLogin(ProgressDialogProgressUpdate progressDialogProgressUpdate) throws ServiceException {
        LoginInfo loginContext = loginContextService.getLoginInfoWhenAlreadyLoggedIn();

        if (loginContext == null) {
            return false;
        }

        Practitioner curaPractitioner;
        CuraOrganization loginOrganization;
        CuraPractitioner.PractitionerRole selectedRole;

        try {
            loginContextService.verifyLoginInfoNotOutOfSync();

            curaPractitioner = loginContextService.fetchPractitionerForLogin(loginContext);
            loginOrganization = loginContextService.fetchCuraOrganizationForLoginOffline(loginContext);
            selectedRole = loginContextService.getSelectedPractitionerRole(curaPractitioner, loginContext.getPractitionerRoleCode());
        } catch (LoginContextException e) {
            // Any LoginContextException from the steps above clears the stored login info and is
            // logged before the same exception is rethrown.
            loginContextService.clearLoginInfo();
            LOGGER.error("Login error, login context cleared", e);
            throw e;
        }

        // We have a working login context

        postAuthorize(loginContext, curaPractitioner, selectedRole, loginOrganization,
                false, progressDialogProgressUpdate);

        return true;
    }

    /**
     * Every login path in this class ends here. The user context is configured and the login
     * hierarchy initialized before the feature, help and functional-profile settings are read and
     * applied. Pull notifications and background synchronization start last.
     */
    public void postAuthorize(LoginInfo loginInfo, Practitioner practitioner, CuraPractitioner.PractitionerRole practitionerRole, CuraOrganization loginOrganization,
                              boolean requestBaseSynchronization, ProgressDialogProgressUpdate progressDialogProgressUpdate) throws ServiceException {
        Reference<CuraOrganization> loginOrganizationReference = loginContextService.getSelectedOrganizationReference(loginOrganization);
        securityService.configureUserContext(loginInfo, practitionerRole, practitioner, loginOrganizationReference);
        loginInitializationService.initializeLoginHierarchy(practitioner, loginOrganization, practitionerRole,
                requestBaseSynchronization, progressDialogProgressUpdate);

        FeatureConfiguration configuration = loginContextService.getFeatureConfiguration();

        HelpConfiguration helpConfiguration = loginContextService.getHelpConfiguration();
        List<FunctionalProfile> functionalProfileCodes = loginContextService.getFunctionalProfiles(loginOrganization.getReference());
        securityService.setFunctionalProfiles(functionalProfileCodes);
        securityService.setConfiguration(configuration, helpConfiguration);
        // The flag passed is true exactly when no base synchronization was requested, as in the
        // offline path.
        pullNotificationService.initializePullNotificationJob(!requestBaseSynchronization);
        loginInitializationService.initializeBackgroundSynchronization();
    }

    /**
     * Logs in with the organization and role chosen in the login pickers, as authenticateOnline
     * does with the ones named in the token.
     */
    public void authorize(LoginPickerInfo loginPickerInfo, boolean requestBaseSynchronization) throws ServiceException {
        LoginFlowInfo loginFlowInfo = loginPickerInfo.getLoginFlowInfo();
        Practitioner practitioner = loginFlowInfo.getPractitioner();
        Reference<CuraOrganization> organization = loginFlowInfo.getChosenOrganization();
        CuraPractitioner.PractitionerRole practitionerRole = loginFlowInfo.getChosenRole();
        // Only the user role is read from the token. The organization and role come from the
        // picker choices, and no progress is reported.
        UserRole userRole = ValueSetEnumUtil.enumForName(UserRole.class,
                JwtTokenParserUtil.getUserRole(loginFlowInfo.getSecurityTokenJson().getSecurityToken()));

        LoginInfo loginInfo = new LoginInfo(loginFlowInfo.getSecurityTokenJson(), loginFlowInfo.getIdToken(), userRole.getCode(),
                practitioner.getName(), organization.getId().getIdPart(), organization.getDisplay(),
                practitioner.getId().getIdPart(), practitionerRole.getRole().getCodingFirstRep().getCode());
        // The login info is stored together with the practitioner's hashed pincode before
        // postAuthorize, as in authenticateOnline.
        loginInfoDBService.setLoginInfoAndOrganization(loginInfo, loginContextService.getUserHashedPincode(practitioner.getReference()));
        postAuthorize(loginInfo, practitioner, practitionerRole, organization.getResource(CuraOrganization.class),
                requestBaseSynchronization, ProgressDialogProgressUpdate.DO_NOTHING);
    }

    /**
     * Logs out the login hierarchy that loginContextService currently holds.
     */
    public void logout() throws ServiceException {
        logout(loginContextService.getLoginContextHolder());
    }

    /**
     * Pending data is synchronized to the server first. A failing server logout and a failing view
     * model deletion are only logged, so the hierarchy and the notification are still cleared. The
     * measurement ends in finally and is marked successful only when every step completed. The
     * expiration timer is removed only when no exception escaped the try block.
     */
    public void logout(LoginContextHolder loginHierarchy) {
        PerfToken perfToken = curaPerformanceLogger.beginPerfMeasurement(new CuraPerformanceLogger.PerfTokenBuilder(CommonPerfKey.LOGOUT).auditLog(true));
        perfToken.getData().setLoginContextHolder(loginHierarchy);

        try {
            loginInitializationService.synchronizeToServerBeforeUserLogout();

            try {
                securityService.logout();
            } catch (Exception e) {
                LOGGER.warn("Unable to logout from server", e);
            }

            loginInitializationService.clearLoginHierarchy();
            loginInitializationService.clearNotification();

            try {
                viewModelStorage.deleteAll();
            } catch (IOException e) {
                LOGGER.warn("Unable to delete supposedly temporary view model storage: ", e);
            }

            perfToken.setSuccess();
        } finally {
            curaPerformanceLogger.endPerfMeasurement(perfToken);
        }

        // Cancel timer task that shows login expiration time.
        loginTokenExpirationNotificationService.removeLoginTokenExpirationTimer();
        LOGGER.debug("User logged off. Stop showing token expiration notification.");
    }

    /**
     * Result of isAppUpToDate, which depends on how far the server's major version is from the
     * app's.
     */
    public enum AppUpToDate {
        MUST_UPDATE, SHOULD_UPDATE, OK
    }

    /**
     * Result of assertTimeZone, with all fields fixed at construction. The offsets are colon-free
     * or "Unknown timezone". The times use yyyy-MM-dd HH:mm:ss in the default zone, except that
     * serverTime holds the raw reply when it could not be parsed.
     */
    public static final class TimeZoneReply implements Serializable {
        public final boolean isOk;
        public final String serverTimeZone;
        public final String clientTimeZone;
        public final String serverTime;
        public final String clientTime;

        public TimeZoneReply(boolean isOk, String serverTimeZone, String clientTimeZone, String serverTime, String clientTime) {
            this.isOk = isOk;
            this.serverTimeZone = serverTimeZone;
            this.clientTimeZone = clientTimeZone;
            this.serverTime = serverTime;
            this.clientTime = clientTime;
        }

        /**
         * Its output is what isTimeZoneOk writes to the error log.
         */
        @Override
        public String toString() {
            return "TimeZoneReply{" +
                    "isOk=" + isOk +
                    ", serverTimeZone='" + serverTimeZone + '\'' +
                    ", clientTimeZone='" + clientTimeZone + '\'' +
                    ", serverTime='" + serverTime + '\'' +
                    ", clientTime='" + clientTime + '\'' +
                    '}';
        }
    }
}
