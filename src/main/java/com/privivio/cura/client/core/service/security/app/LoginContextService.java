/*
 * Builds and checks the login context for the device user from the login row kept in a local
 * database. The stored login supplies a practitioner id, a unit code and a role code. These become
 * FHIR ids and are resolved against offline storage; only fetchPractitionerForLogin falls back to
 * the online server. When the managed device configuration enables no-pincode login, hashes are
 * replaced by a sentinel and remembered logins are ignored. The recorded app version ties the
 * stored login to the installed build, so setLoginInfo and verifyLoginInfoNotOutOfSync both record
 * it.
 */
package com.privivio.cura.client.core.service.security.app;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.authorization.functionalprofile.FunctionalProfileResolver;
import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.domain.helpondemand.HelpService;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.database.LoginInfoDBService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceUnsynchronizedDataExists;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.PractitionerOfflineService;
import com.privivio.cura.client.core.service.fhir.offline.UnsynchronizedResourceState;
import com.privivio.cura.client.core.service.security.AppLoginInfo;
import com.privivio.cura.client.core.service.security.HashedPincode;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.security.LoginInfo;
import com.privivio.cura.client.core.service.security.SecurityTokenJson;
import com.privivio.cura.client.core.service.security.auth.impl.FhirServerAuthorizer;
import com.privivio.cura.client.core.util.CodingUtil;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.services.api.configuration.helpondemand.HelpConfiguration;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.security.JwtTokenParserUtil;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class LoginContextService
{
    /**
     * All collaborators are final and set once in the constructor; the class keeps no other state,
     * so every method reads current data through them.
     */
    private final DeviceConfigurationProvider deviceConfigurationProvider;
    private final FeatureConfigurationService featureConfigurationService;
    private final HelpService helpService;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;
    private final FunctionalProfileResolver functionalProfileResolver;
    private final LoginHierarchyService loginHierarchyService;
    private final LoginInfoDBService loginInfoDBService;
    private final PractitionerOfflineService practitionerOfflineService;
    private final FhirServerAuthorizer fhirServerAuthorizer;
    private final DialogService dialogService;

    /**
     * Dependencies are stored without null checks, so a missing one only surfaces when a method
     * uses it.
     */
    @Inject
    public LoginContextService( DeviceConfigurationProvider deviceConfigurationProvider,
                                FeatureConfigurationService featureConfigurationService,
                                HelpService helpService,
                                FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
                                FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
                                FunctionalProfileResolver functionalProfileResolver,
                                LoginHierarchyService loginHierarchyService,
                                LoginInfoDBService loginInfoDBService,
                                PractitionerOfflineService practitionerOfflineService,
                                FhirServerAuthorizer fhirServerAuthorizer,
                                DialogService dialogService )
    {
        this.deviceConfigurationProvider = deviceConfigurationProvider;
        this.featureConfigurationService = featureConfigurationService;
        this.helpService = helpService;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
        this.functionalProfileResolver = functionalProfileResolver;
        this.loginHierarchyService = loginHierarchyService;
        this.loginInfoDBService = loginInfoDBService;
        this.practitionerOfflineService = practitionerOfflineService;
        this.fhirServerAuthorizer = fhirServerAuthorizer;
        this.dialogService = dialogService;
    }

    /**
     * The stored login together with its pincode hash for this practitioner id is returned
     * unchanged from the database service.
     */
    public AppLoginInfo getAppLoginInfo( String practitionerId )
    {
        return loginInfoDBService.getLoginInfoWithPincodeForUser( practitionerId );
    }

    public HashedPincode getUserHashedPincode( Reference<CuraPractitioner> practitioner )
    {
        // In no-pincode mode the database is not consulted and the practitioner argument is not
        // touched, so the shared NO_PINCODE sentinel comes back even for a null practitioner.
        if ( isNoPincodeLogin() )
        {
            return HashedPincode.NO_PINCODE;
        }

        // The hash is keyed by the id part of the reference, the same key form that updatePincode
        // writes.
        return loginInfoDBService.getHashedPincode( practitioner.getId().getIdPart() );
    }

    public void updatePincode( Practitioner practitioner, HashedPincode hashedPincode ) throws ServiceException
    {
        loginInfoDBService.updatePincode( practitioner.getId().getIdPart(), hashedPincode );
    }

    public LoginInfo getLoginInfo()
    {
        return loginInfoDBService.getLoginInfo();
    }

    public void setLoginInfo( LoginInfo loginInfo, HashedPincode hashedPincode ) throws ServiceException
    {
        // Login and hash are stored first; if storing throws, the app version is not recorded, so
        // only a successful login marks the current build as known.
        loginInfoDBService.setLoginInfoAndOrganization( loginInfo, hashedPincode );
        deviceConfigurationProvider.recordCurrentAppVersion();
    }

    public void recordCurrentAppVersion()
    {
        deviceConfigurationProvider.recordCurrentAppVersion();
    }

    public void clearLoginInfo()
    {
        loginInfoDBService.clearLoginInfoTable();
    }

    /**
     * Null when no login row is stored, otherwise the practitioner id as kept in that row.
     */
    public String getPractitionerId()
    {
        LoginInfo loginInfo = getLoginInfo();
        if ( loginInfo == null )
        {
            return null;
        }
        else
        {
            return loginInfo.getPractitionerId();
        }
    }

    public void verifyLoginInfoNotOutOfSync() throws LoginContextException
    {
        // The update branch records nothing; the new version is recorded only by the else branch
        // on a later check, or through setLoginInfo or recordCurrentAppVersion.
        if ( deviceConfigurationProvider.wasAppUpdated() )
        {
            throw new LoginContextException( "Login info no longer valid since the app has been updated" );
        }
        else
        {
            deviceConfigurationProvider.recordCurrentAppVersion();
        }
    }

    /**
     * Returns the stored login only when it can be resumed with a pincode; no-pincode mode, a
     * missing row or missing general data all give null.
     */
    public LoginInfo getLoginInfoWhenAlreadyLoggedIn()
    {
        if ( isNoPincodeLogin() )
        {
            return null;
        }

        AppLoginInfo loginInfoWithPincode = loginInfoDBService.getLoginInfoWithPincode();
        if ( loginInfoWithPincode == null )
        {
            return null;
        }

        LoginInfo loginInfo = loginInfoWithPincode.getGeneral();
        if ( loginInfo == null )
        {
            return null;
        }

        // The unit code, the role code and a real hash are all required; the hash object is
        // null-checked before getHash is called on it, and a no-pincode hash leaves nothing to
        // unlock with.
        if ( loginInfo.getUnitCode() == null
            || loginInfo.getPractitionerRoleCode() == null
            || loginInfoWithPincode.getPasswordHash() == null
            || loginInfoWithPincode.getPasswordHash().getHash() == null
            || HashedPincode.isNoPincodeHash( loginInfoWithPincode.getPasswordHash() ) )
        {
            return null;
        }
        else
        {
            return loginInfo;
        }
    }

    /**
     * Read from the managed configuration on each call rather than cached in this class.
     */
    private boolean isNoPincodeLogin()
    {
        return deviceConfigurationProvider.getManagedConfiguration().isNoPincodeLogin();
    }

    /**
     * Only an exception from the offline lookup triggers the online lookup; a null returned
     * offline goes straight to the null check and throws.
     */
    public Practitioner fetchPractitionerForLogin( LoginInfo loginInfo )
        throws LoginContextException
    {
        Practitioner practitioner;
        try
        {
            practitioner = getPractitionerByLoginInfoOffline( loginInfo );
        }
        catch ( ServiceException e )
        {
            // Fall back to the online lookup when the offline lookup fails
            try
            {
                // The online result is checked below, so a null from the server raises the same
                // exception as a null offline result.
                practitioner = getPractitionerByLoginInfoOnline( loginInfo );
            }
            catch ( ServiceException e1 )
            {
                throw new LoginContextException( "Login info for practitioner is no longer valid" );
            }
        }

        // Reached when the offline lookup succeeded without throwing, or after the online lookup.
        if ( practitioner == null )
        {
            throw new LoginContextException( "Login info for practitioner is no longer valid" );
        }
        else
        {
            return practitioner;
        }
    }

    /**
     * Resolves the practitioner and organization from the server for a raw access token; only
     * IOException is translated, and its message is kept in the new text.
     */
    public Practitioner fetchPractitionerForToken( String accessToken )
        throws LoginContextException
    {
        try
        {
            return fhirServerAuthorizer.getCurrentPractitionerWithOrganization( new SecurityTokenJson( accessToken ) );
        }
        catch ( IOException e )
        {
            throw new LoginContextException( "Failed to fetch practitioner for token: " + e.getMessage() );
        }
    }

    /**
     * May throw ServiceException or return null, and each caller handles both cases.
     */
    private Practitioner getPractitionerByLoginInfoOffline( LoginInfo loginInfo )
        throws ServiceException
    {
        return practitionerOfflineService.getPractitioner( createIdFromLoginInfo( loginInfo ) );
    }

    private Practitioner getPractitionerByLoginInfoOnline( LoginInfo loginInfo )
        throws ServiceException
    {
        return getPractitionerByIdOnline( createIdFromLoginInfo( loginInfo ) );
    }

    /**
     * A null read is passed on as null so that fetchPractitionerForLogin can reject it.
     */
    private Practitioner getPractitionerByIdOnline( IdDt practitionerId )
        throws ServiceException
    {
        CuraPractitioner curaPractitioner = fhirServiceOnlineWrapper.readWithId( CuraPractitioner.class, practitionerId );
        if ( curaPractitioner != null )
        {
            return new Practitioner( curaPractitioner );
        }
        else
        {
            return null;
        }
    }

    /**
     * Builds a typed id from the stored bare id, e.g. "123" gives Practitioner/123; a null id is
     * not checked here.
     */
    private static IdDt createIdFromLoginInfo( LoginInfo loginInfo )
    {
        return new IdDt( "Practitioner", loginInfo.getPractitionerId() );
    }

    /**
     * Unlike the other lookups, this one returns null early for a login without a practitioner id
     * instead of building an id around null.
     */
    public CuraPractitioner fetchCuraPractitionerForLoginOffline( LoginInfo loginInfo )
        throws ServiceException
    {
        if ( loginInfo.getPractitionerId() == null )
        {
            return null;
        }
        return fhirServiceOfflineWrapper.readWithId( CuraPractitioner.class, createIdFromLoginInfo( loginInfo ) );
    }

    /**
     * Offline only; a null read becomes LoginContextException, which is allowed by the declared
     * ServiceException because it is a subclass.
     */
    public CuraOrganization fetchCuraOrganizationForLoginOffline( LoginInfo loginInfo )
        throws ServiceException
    {
        CuraOrganization organization = fhirServiceOfflineWrapper.readWithId( CuraOrganization.class, getOrganizationId( loginInfo ) );
        if ( organization == null )
        {
            throw new LoginContextException( "Login info for organization is no longer valid" );
        }
        else
        {
            return organization;
        }
    }

    /**
     * The unit code serves as the Organization id, e.g. unit code "U1" gives Organization/U1.
     */
    private IdDt getOrganizationId( LoginInfo loginInfo )
    {
        return new IdDt( "Organization", loginInfo.getUnitCode() );
    }

    /**
     * Sets the organization name as the display only when none is set, so an existing label is
     * kept; the object obtained from getReference is the one returned.
     */
    public Reference<CuraOrganization> getSelectedOrganizationReference( CuraOrganization organization )
    {
        Reference<CuraOrganization> reference = organization.getReference();
        if( reference.getDisplay() == null ) {
            reference.setDisplay( organization.getName() );
        }
        return reference;
    }

    /**
     * Roles are scanned in order and the first whose first coding code equals loginRoleCode,
     * ignoring case, is returned, e.g. stored "nurse" matches "NURSE".
     */
    public CuraPractitioner.PractitionerRole getSelectedPractitionerRole( Practitioner practitioner, String loginRoleCode )
        throws LoginContextException
    {
        for ( CuraPractitioner.PractitionerRole role : practitioner.getPractitionerRoles() )
        {
            String code = role.getRole().getCodingFirstRep().getCode();
            // A role without a code ends the whole scan with IllegalArgumentException even if a
            // later role would match; the message lists that role's codings.
            if ( code == null )
            {
                throw new IllegalArgumentException( "Practitioner : " + practitioner.getLoginName() + ", has roles : " + CodingUtil.getDebugString( role.getRole() ) );
            }
            if ( code.equalsIgnoreCase( loginRoleCode ) )
            {
                return role;
            }
        }

        // Reached when no role matches, including for a practitioner with no roles.
        throw new LoginContextException( "Login info for practitioner role is no longer valid" );
    }

    public FeatureConfiguration getFeatureConfiguration()
        throws ServiceException
    {
        return featureConfigurationService.getFeatureConfiguration();
    }

    public HelpConfiguration getHelpConfiguration()
        throws ServiceException
    {
        return helpService.getHelpConfiguration();
    }

    public List<FunctionalProfile> getFunctionalProfiles( Reference<CuraOrganization> organizationReference )
        throws ServiceException
    {
        // Precondition: the parent organization hierarchy must be loaded, because profiles are
        // resolved against it.
        if ( !loginHierarchyService.isHierarchyInitialized() )
        {
            throw new LoginContextException( "LoginHierarchy has not been initialized, the context cannot be loaded." );
        }
        return functionalProfileResolver.getFunctionalProfilesGrantedToOrganizationForRead( organizationReference, loginHierarchyService.getParentOrganizationHierarchy() );
    }

    /**
     * The id token is read before the table is cleared, because the sign-out endpoint is built
     * from it; with no login or no id token, null is passed.
     */
    public void signOutKeycloak()
    {
        LoginInfo loginInfo = getLoginInfo();

        String idTokenJson = loginInfo != null && loginInfo.getIdToken() != null ? loginInfo.getIdToken().getToken() : null;

        String permanentSignOutEndpoint = deviceConfigurationProvider.getPermanentSignOutEndpoint( idTokenJson );
        dialogService.showCustomTab( permanentSignOutEndpoint, 666 );

        // The local login is cleared after showCustomTab returns, whatever the sign-out page does
        // afterwards.
        loginInfoDBService.clearLoginInfoTable();
    }

    /**
     * Passes silently when no resources are unsynchronized; otherwise it reports whose pending
     * data it is and when that login's token expires.
     */
    public void validateOfflineData()
        throws ServiceException
    {
        UnsynchronizedResourceState unsynchronizedResourceState = fhirServiceOfflineWrapper.getUnsynchronizedResourcesState();
        if ( unsynchronizedResourceState.isEmpty() )
        {
            return;
        }
        else
        {
            // With unsynchronized data but no stored login or token, the method returns without
            // throwing.
            LoginInfo loginInfo = loginInfoDBService.getLoginInfo();
            if ( loginInfo != null && loginInfo.getSecurityToken() != null )
            {
                // When JwtTokenParserUtil yields no expiration, the exception carries "N/A"
                // instead of a formatted date.
                Date expiration = JwtTokenParserUtil.getExpiration( loginInfo.getSecurityToken() );
                throw new ServiceUnsynchronizedDataExists( "Offline data exists" + unsynchronizedResourceState,
                                                           loginInfo.getPractitionerId(),
                                                           loginInfo.getFullName(),
                                                           expiration != null ? DateUtil.DATE_AND_TIME.format( expiration ) :
                                                               "N/A" );
            }
        }
    }

    /**
     * Builds a snapshot of the current login from offline data only; with no stored login, the
     * holder is returned with all fields null.
     */
    public LoginContextHolder getLoginContextHolder()
        throws ServiceException
    {
        LoginContextHolder holder = new LoginContextHolder();

        LoginInfo loginInfo = loginInfoDBService.getLoginInfo();

        if ( loginInfo != null )
        {
            Practitioner practitioner = getPractitionerByLoginInfoOffline( loginInfo );

            // The offline lookup may return null, which is reported as a login context error.
            if ( practitioner == null )
            {
                throw new LoginContextException( "Login info for practitioner is no longer valid" );
            }
            holder.practitionerId = practitioner.getReference();
            // The organization reference comes from the unit code alone; the organization resource
            // is not read.
            holder.practitionerOrganization = new Reference<>( getOrganizationId( loginInfo ) );
            // Throws LoginContextException when the stored role code no longer matches any of the
            // practitioner's roles.
            holder.practitionerRole = CodeDTO.mapDTO( getSelectedPractitionerRole( practitioner, loginInfo.getPractitionerRoleCode() ).getRole() );
        }

        return holder;
    }
}
