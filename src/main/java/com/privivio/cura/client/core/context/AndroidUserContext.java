/*
 * Holds the logged-in user's session on Android: practitioner, user role, login organization,
 * practitioner role, functional profiles, feature and help configuration, and the set of allowed
 * citizens. State is set through changeUser, setFunctionalProfiles and setConfiguration, and clear
 * resets everything through those same setters, while initialize always throws. changeUser and
 * restoreState also push the login name and organization into CuraLoggerInfo. getState snapshots
 * the fields into an InnerState, and restoreState reads such a snapshot back. The Kotlin-facing
 * getters convert the same values into Kotlin types.
 */
package com.privivio.cura.client.core.context;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.practitioner.SecurityRoles;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.logging.CuraLoggerInfo;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.basictypes.types.IdReference;
import com.privivio.cura.kotlin.core.model.Coding;
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.Platform;
import com.privivio.cura.kotlin.valuesets.CuraUserRole;
import com.privivio.cura.services.api.configuration.helpondemand.HelpConfiguration;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner.PractitionerRole;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;
import com.privivio.cura.services.api.valuesets.UserRole;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One injected instance per component holds the session, and every setter mutates it in place.
 */
@Singleton
public class AndroidUserContext implements Serializable, UserContext {

    /**
     * Being transient, it is skipped by Java serialization, and getState and restoreState do not
     * carry it either; the constructor is its only source.
     */
    private final transient ResourceManager resourceManager;

    private static final Logger LOGGER = LoggerFactory.getLogger(AndroidUserContext.class);

    private Practitioner currentPractitioner;

    private UserRole userRole;

    private Reference<CuraOrganization> loginOrganization;

    private List<FunctionalProfile> functionalProfiles;

    private PractitionerRole role;

    /**
     * Starts empty rather than null. changeUser empties it in place, whereas restoreState replaces
     * it with the snapshot's set.
     */
    private Set<Reference<CuraCitizen>> allowedCitizens = new HashSet<>();

    private FeatureConfiguration featureConfiguration;

    private HelpConfiguration helpConfiguration;

    @Inject
    public AndroidUserContext(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;

        // The identity hash is also logged by restoreState, which lets the two log lines be
        // matched to the same instance.
        LOGGER.info("User Context Created " +System.identityHashCode(this));
    }

    @Override
    @Deprecated
    public Practitioner getPractitioner() {
        return currentPractitioner;
    }

    @Override
    public Reference<CuraPractitioner> getPractitionerReference() {
        if (currentPractitioner != null) {
            return currentPractitioner.getReference();
        }

        return null;
    }

    @Override
    public UserRole getUserRole() {
        return userRole;
    }

    @Override
    public Reference<CuraOrganization> getLoginOrganization() {
        return loginOrganization;
    }

    @Override
    public List<Reference<CuraOrganization>> getPractitionerOrganizations() {
        if (currentPractitioner != null) {
            return currentPractitioner.getOrganizations();
        }

        return null;
    }

    @Override
    public SecurityRoles getPractitionerSecurityRoles() {
        if (currentPractitioner != null) {
            return currentPractitioner.getSecurityRoles();
        }

        return null;
    }

    @Override
    public List<FunctionalProfile> getFunctionalProfiles() {
        // Throws while profiles are unset, including after clear(); the Kotlin FunctionalProfile
        // overload of hasFunctionalProfile returns false in that case instead.
        if (functionalProfiles == null) {
            throw new IllegalStateException("Functional profiles not initialized.");
        }

        return functionalProfiles;
    }

    @Override
    public boolean hasFunctionalProfile(FunctionalProfile profileCode) {
        if (functionalProfiles == null) {
            throw new IllegalStateException("Functional profiles not initialized.");
        }

        return getFunctionalProfiles().contains(profileCode);
    }

    @Override
    @Deprecated
    public PractitionerRole getLoginRole() {
        return role;
    }

    @Override
    public CodeDTO<PractitionerRole> getLoginPractitionerRole() {
        if (role != null) {
            return CodeDTO.mapDTO(role.getRole());
        }

        return null;
    }

    @Override
    public boolean isLoggedIn() {
        // Logged in depends only on the practitioner being set; role, organization and profiles
        // may still be null.
        return currentPractitioner != null;
    }

    @Override
    public String getLoginUserNameDisplay() {
        Practitioner practitioner = getPractitioner();

        if (practitioner != null) {
            return practitioner.getNameWithStatus(resourceManager);
        }

        // Never returns null for the display; with no practitioner set, the display is empty.
        return "";
    }

    @Override
    public String getLoginUserRoleAndOrganizationDisplay() {
        PractitionerRole practitionerRole = getLoginRole();
        String role = "";
        if (practitionerRole != null) {
            // Takes the display of the role's first coding. StringUtils.capitalize upper-cases
            // only the first character, so "nurse" becomes "Nurse".
            role = StringUtils.capitalize(practitionerRole.getRole().getCodingFirstRep().getDisplay());
        }
        Reference<CuraOrganization> organization = getLoginOrganization();
        String org = "";
        if (organization != null) {
            org = StringUtils.capitalize(organization.getDisplay());
        }
        // Example: role display "nurse" and organization display "north unit" give "Nurse, North
        // unit"; if both are blank, the result is an empty string.
        if (StringUtils.isNotBlank(role) || StringUtils.isNotBlank(org)) {
            return (role) + ", " + (org);
        }

        return "";
    }

    @Override
    public AuditLogService.ClientType getClientType() {
        return AuditLogService.ClientType.ANDROID;
    }

    @Override
    @Deprecated
    public FeatureConfiguration getFeatureConfiguration() {
        if (featureConfiguration == null) {
            // Builds a new empty configuration on every call while none is set, so callers never
            // get null, but changes to the returned object are not kept.
            return new FeatureConfiguration(new HashMap<>());
        }

        return featureConfiguration;
    }

    @Override
    @Deprecated
    public HelpConfiguration getHelpConfiguration() {
        if (helpConfiguration == null) {
            return new HelpConfiguration();
        }

        return helpConfiguration;
    }

    @Override
    public void clear() {
        LOGGER.info("Clearing User Context");
        // Resets through the same setters used at login, so changeUser's null logging and its
        // CuraLoggerInfo reset also run.
        setFunctionalProfiles(null);
        setConfiguration(null, null);
        changeUser(null, null, null, null);
    }

    @Override
    public Set<Reference<CuraCitizen>> getAllowedCitizens() {
        // Returns a copy, so changes to the returned set do not reach the context; additions go
        // through addAllowedCitizen.
        return new HashSet<> (this.allowedCitizens);
    }

    @Override
    public void addAllowedCitizen(Reference<CuraCitizen> citizenReference) {
        allowedCitizens.add(citizenReference);
    }

    @Override
    public void setFunctionalProfiles(List<FunctionalProfile> functionalProfilesList) {
        this.functionalProfiles = functionalProfilesList;
        if (functionalProfilesList == null ) {
            LOGGER.info("FunctionalProfiles is null ");
        }
    }

    @Override
    public void setConfiguration(FeatureConfiguration featureConfiguration, HelpConfiguration helpConfiguration) {
        this.featureConfiguration = featureConfiguration;
        this.helpConfiguration = helpConfiguration;
        if (featureConfiguration == null ) {
            LOGGER.info("FeatureConfiguration is null ");
        }
        if(helpConfiguration == null) {
            LOGGER.info("HelpConfiguration is null ");
        }
    }

    @Override
    public void changeUser(String userRole,Practitioner practitioner, PractitionerRole role, Reference<CuraOrganization> organization) {
        // Converts the role code to the UserRole enum first; a null code leaves the role null.
        setUserRole(userRole);
        this.currentPractitioner = practitioner;
        this.role = role;
        this.loginOrganization = organization;
        // Citizens allowed for the previous user are dropped on every call, even when the same
        // practitioner is set again.
        this.allowedCitizens.clear();

        CuraLoggerInfo.setUserLoginName(practitioner == null ? null : practitioner.getLoginName());
        // Keeps logger info in step with the new user, and null clears it. Example: an
        // organization with id part "42" and display "Ward A" is logged as "42(Ward A)".
        CuraLoggerInfo.setLoginOrganisation(organization != null ? organization.getId().getIdPart()+"("+organization.getDisplay()+")" : null);

        if (userRole == null ) {
            LOGGER.info("UserRole is null ");
        }
        if (practitioner == null ) {
            LOGGER.info("Practitioner is null ");
        }
        if (role == null ) {
            LOGGER.info("Role is null ");
        }
        if (organization == null ) {
            LOGGER.info("Organization is null ");
        }
    }

    private void setUserRole(String userRole) {

        // A null code gives a null role without calling the lookup.
        this.userRole = userRole != null ? ValueSetEnumUtil.enumForCode(UserRole.class, userRole): null;
    }

    @Override
    public void initialize(Practitioner practitioner, PractitionerRole role, Reference<CuraOrganization> organization, List<FunctionalProfile> functionalProfiles, UserRole userRole) {
        // Always throws, so Android callers must set the user through changeUser.
        throw new IllegalStateException("For the moment, the Android application cannot use the initialize() method. Use changeUser() instead.");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("UserContext(");

        // Prints the practitioner only when its wrapper has a non-empty name; otherwise
        // "currentUser: null" appears even though a practitioner is set.
        if( currentPractitioner != null
                && currentPractitioner.getWrapper() != null
                && currentPractitioner.getWrapper().getName() != null
                && !currentPractitioner.getWrapper().getName().isEmpty()){
            sb.append("currentUser: ").append(currentPractitioner.toString()).append(", ");
        } else {
            sb.append("currentUser: null, ");
        }

        if(loginOrganization != null) {
            sb.append("loginOrg: ").append("Reference<CuraOrganization>(").append("id:").append(loginOrganization.getId().getIdPart()).append(", ").append("name:").append(loginOrganization.getDisplay()).append("), ");
        } else {
            sb.append("loginOrg: null, ");
        }

        if(role != null && role.getRole() != null){
            sb.append("loginRole: ").append("PractitionerRole(").append("code: ").append(role.getRole().getCodingFirstRep().getCode()).append(", ").append("name:").append(role.getRole().getCodingFirstRep().getDisplay()).append("), ");
        } else {
            sb.append("loginRole: null, ");
        }

        // Prints only the number of allowed citizens, not their references.
        if(allowedCitizens != null){
            sb.append("allowedCitizens: ").append(allowedCitizens.size());
        } else {
            sb.append("allowedCitizens: null");
        }

        sb.append(')');
        return sb.toString();
    }

    public void restoreState(java.io.Serializable state) {
        // The state must be an InnerState produced by getState; any other Serializable throws
        // ClassCastException. Its set and lists are adopted as they are, not copied.
        InnerState innerState = (InnerState) state;

        this.currentPractitioner = innerState.currentPractitioner;
        // The snapshot holds the role as a code string, so it is converted back to the enum
        // through setUserRole.
        setUserRole(innerState.userRole);
        this.loginOrganization = innerState.loginOrganization;
        this.functionalProfiles = innerState.functionalProfiles;
        this.role = innerState.role;
        this.allowedCitizens = innerState.allowedCitizens;
        this.featureConfiguration = innerState.featureConfiguration;
        this.helpConfiguration = innerState.helpConfiguration;

        // Refreshes logger info the same way changeUser does, so restored sessions log under the
        // restored user.
        CuraLoggerInfo.setUserLoginName(currentPractitioner == null ? null : currentPractitioner.getLoginName());
        CuraLoggerInfo.setLoginOrganisation(loginOrganization != null ? loginOrganization.getId().getIdPart()+"("+loginOrganization.getDisplay()+")" : null);
        LOGGER.info("UserContext State restore : " +System.identityHashCode(this) + " value " +  toString());
    }

    public java.io.Serializable getState() {
        // The snapshot holds references to the same objects as the context, including the live
        // allowedCitizens set, not copies.
        return new InnerState(currentPractitioner, userRole, loginOrganization, functionalProfiles, role, allowedCitizens, featureConfiguration, helpConfiguration);
    }

    /**
     * Immutable, serializable snapshot of the context's fields, with the user role kept as its
     * code string instead of the enum.
     */
    private final static class InnerState implements Serializable {
        private final Practitioner currentPractitioner;

        private final String userRole;

        private final Reference<CuraOrganization> loginOrganization;

        private final List<FunctionalProfile> functionalProfiles;

        private final PractitionerRole role;

        private final Set<Reference<CuraCitizen>> allowedCitizens;

        private final FeatureConfiguration featureConfiguration;

        private final HelpConfiguration helpConfiguration;

        public InnerState(Practitioner currentPractitioner, UserRole userRole, Reference<CuraOrganization> loginOrganization, List<FunctionalProfile> functionalProfiles, PractitionerRole role, Set<Reference<CuraCitizen>> allowedCitizens, FeatureConfiguration featureConfiguration, HelpConfiguration helpConfiguration) {
            this.currentPractitioner = currentPractitioner;
            this.userRole = userRole != null ? userRole.getCode() : null;
            this.loginOrganization = loginOrganization;
            this.functionalProfiles = functionalProfiles;
            this.role = role;
            this.allowedCitizens = allowedCitizens;
            this.featureConfiguration = featureConfiguration;
            this.helpConfiguration = helpConfiguration;
        }
    }

    @Override
    public IdReference getKotlinLoginOrganizationIdReference() {
        if (this.loginOrganization != null) {
            // Converts the login organization's id through KotlinHelper, and gives null when no
            // organization is set.
            return KotlinHelper.convertToKotlinIdReference(this.loginOrganization.getId());
        } else {
            return null;
        }
    }

    @Override
    public IdReference getKotlinCurrentPractitionerIdReference() {
        if (this.currentPractitioner != null) {
            return KotlinHelper.convertToKotlinIdReference(this.currentPractitioner.getId());
        } else {
            return null;
        }
    }

    @Override
    public Platform getCurrentPlatform() {
        return Platform.ANDROID;
    }

    @Override
    public CuraUserRole getKotlinUserRole() {
        if (this.getUserRole() != null) {
            // The Kotlin role is looked up by the Java enum's code, so the two value sets are
            // matched by code string.
            return CuraUserRole.Companion.get(this.getUserRole().getCode());
        } else {
            return null;
        }
    }

    @Override
    public List<String> getKotlinPractitionerSecurityRoleIds() {
        // Requires a logged-in practitioner, because getPractitionerSecurityRoles returns null
        // otherwise and the chained call then throws NullPointerException. Each security role id
        // is reduced to its id part.
        return this.getPractitionerSecurityRoles()
                .getSecurityRoleFHIRIds()
                .stream()
                .map(IdDt::getIdPart)
                .collect(Collectors.toList());
    }

    @Override
    public Coding getKotlinPractitionerRole() {
        // Converts the login role's coding to the Kotlin Coding type, or gives null when no
        // practitioner role is set.
        if (this.getLoginPractitionerRole() != null) {
            return KotlinHelper.convertCodingToKotlinCoding(this.getLoginPractitionerRole().getCoding());
        } else {
            return null;
        }
    }

    @Override
    public boolean hasFunctionalProfile(com.privivio.cura.kotlin.valuesets.FunctionalProfile profileCode) {
        // Returns false rather than throwing when profiles are unset. Matching compares code
        // strings, so a stored profile and a Kotlin profile with the same code count as equal.
        if (this.functionalProfiles == null) {
            return false;
        }

        return this.functionalProfiles.stream()
                .anyMatch(functionalProfile -> functionalProfile.getCode().equals(profileCode.getCode()));
    }
}
