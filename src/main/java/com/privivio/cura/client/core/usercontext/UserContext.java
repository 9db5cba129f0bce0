package com.privivio.cura.client.core.usercontext;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.practitioner.SecurityRoles;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext;
import com.privivio.cura.services.api.configuration.helpondemand.HelpConfiguration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.TimestampType;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestamp;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;
import com.privivio.cura.services.api.valuesets.UserRole;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Holds the identity, organization, role and access data of the logged-in user, on top of the
 * multiplatform user context.
 */
public interface UserContext extends IMultiplatformUserContext {
    @Deprecated(since = "36.0")
    Practitioner getPractitioner();

    /**
     * @return a Reference to the CuraPractitioner for the user who is logged in
     */
    Reference<CuraPractitioner> getPractitionerReference();

    /**
     * @return a Reference to the CuraOrganization where the user is logged in
     */
    Reference<CuraOrganization> getLoginOrganization();

    /**
     * Sets up the context after login. The timestamp helpers below read the practitioner
     * reference, login role and organization, so they rely on this having run.
     */
    void initialize(Practitioner practitioner, CuraPractitioner.PractitionerRole role, Reference<CuraOrganization> loginOrganization, List<FunctionalProfile> profiles, UserRole userRole);

    /**
     * @param citizenReference the reference to add to the list of allowed citizens
     */
    void addAllowedCitizen(Reference<CuraCitizen> citizenReference);

    /**
     * Change the identity of the logged-in user.
     *
     * @param fhirId            the ID of this user on the server
     * @param practitioner      the practitioner of this user
     * @param role              the role this user has at this organization
     * @param loginOrganization the organization that this user now belong to
     */
    void changeUser(String fhirId, Practitioner practitioner, CuraPractitioner.PractitionerRole role, Reference<CuraOrganization> loginOrganization);

    /**
     * @return the full display for the user name
     */
    String getLoginUserNameDisplay();

    /**
     * @return return if we are logged in or not.
     */
    boolean isLoggedIn();

    /**
     * @return the list of functional profiles for the user
     */
    List<FunctionalProfile> getFunctionalProfiles();

    /**
     * @param functionalProfile the functional profile we want to check if the user has
     * @return true if the user has the functional profile, false otherwise
     */
    boolean hasFunctionalProfile(FunctionalProfile functionalProfile);

    /**
     * @return the user role that user is logged in with on the organization
     */
    UserRole getUserRole();

    /**
     * @return the practitioner role that user is logged in with on the organization
     */
    @Deprecated(since = "36.0")
    CuraPractitioner.PractitionerRole getLoginRole();

    /**
     * @return the CodeDTO representing the current practitioner role of the user context
     */
    CodeDTO<CuraPractitioner.PractitionerRole> getLoginPractitionerRole();

    /**
     * @return a combined string with the current role and organization for the user context
     */
    String getLoginUserRoleAndOrganizationDisplay();

    /**
     * After this, the default timestamp helpers read state that may be absent; getLoginRole() must
     * again return a non-null role before newCuraTimestampWithUserContextInfo is called.
     */
    void clear();

    /**
     * @return a set of Reference to the citizens allowed for this user context
     */
    Set<Reference<CuraCitizen>> getAllowedCitizens();

    /**
     * Organizations linked to the practitioner, separate from the single login organization
     * returned by getLoginOrganization.
     */
    List<Reference<CuraOrganization>> getPractitionerOrganizations();

    void setFunctionalProfiles(List<FunctionalProfile> listFunctionalProfile);

    @Deprecated(since = "36.0")
    FeatureConfiguration getFeatureConfiguration();

    @Deprecated(since = "36.0")
    HelpConfiguration getHelpConfiguration();

    SecurityRoles getPractitionerSecurityRoles();

    AuditLogService.ClientType getClientType();

    /**
     * Default implementation to wrap a timestamp around a fhir object.
     *
     * @param type         - determine which timestamp is set
     */
    default void timestampFhirWrapperWithUserContextInfo(FhirWrapper resource, TimestampType type) {
        // The timestamp is built from the current context at call time, so the user, role and
        // organization stamped are those active when this is called.
        resource.setTimestamp(newCuraTimestampWithUserContextInfo(), type);
    }

    default CuraTimestamp newCuraTimestampWithUserContextInfo() {
        // Every timestamp this creates carries the current time, user reference, login role coding
        // and login organization, matching what is active at that moment.
        CuraTimestamp timestamp = new CuraTimestamp();
        // Taken from the local clock at call time, not from the server.
        timestamp.setInstant(new Date());
        timestamp.setUser(getPractitionerReference());
        // Uses only the first coding of the login role, wrapped in a new Coding. This throws
        // NullPointerException if getLoginRole() returns null, which is possible before initialize
        // or after clear.
        timestamp.setPractitionerRole(new Coding<>(getLoginRole().getRole().getCodingFirstRep()));
        timestamp.setOrganization(getLoginOrganization());
        return timestamp;
    }

    /**
     * Supplies the values returned by the deprecated getFeatureConfiguration and
     * getHelpConfiguration.
     */
    void setConfiguration(FeatureConfiguration featureConfiguration, HelpConfiguration helpConfiguration);
}
