/*
 * Decides whether the current user may write a set of FHIR resources, and throws
 * ResourceIsShieldedServiceException when the user may not. checkMayCreateResources first lets
 * through any set made only of whitelisted profiles. It then builds the user's allowed labels from
 * the security roles named in the UserContext, read through the lazily created FhirServiceWrapper.
 * If those labels equal the full label value set, the check passes without labelling anything.
 * Otherwise the InformationalLabellingEngine labels each resource, using one dependency holder
 * built for the whole set, and each resource must share at least one label with the allowed set.
 */
package com.privivio.cura.client.core.shielding;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.CodeDt;

import com.privivio.cura.client.core.service.exceptions.ResourceIsShieldedServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.shielding.dependency.DependencyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.fhir.CuraSecurityRoleFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraSecurityRole;
import com.privivio.cura.services.api.valuesets.SecurityInformationLabel;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;
import com.privivio.cura.services.shared.shielding.dependency.DependencyHolder;
import com.privivio.cura.services.shared.shielding.informational.InformationalLabellingEngine;
import com.privivio.cura.services.shared.util.ProfileHelper;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * ShieldingEngine allow or deny access to Resources by checking shielding logic against a UserContext
 */
public class ShieldingEngine {
    private final InformationalLabellingEngine labellingEngine;
    private final UserContext userContext;
    /**
     * Lazy, so the service wrapper is only resolved when a non-whitelisted write first needs the
     * user's roles.
     */
    private final Lazy<FhirServiceWrapper> fhirServiceWrapper;
    private final DependencyService dependencyService;
    /**
     * Built once from every value of the enum, and compared by set equality to recognise a user
     * who holds every label.
     */
    private static final Set<SecurityInformationLabel> ALL_SECURITY_INFORMATION_LABELS = new HashSet<>(ValueSetEnumUtil.getAllValues(SecurityInformationLabel.class));

    // Profiles of resources that are always allowed to be sent to the server
    private static Set<String> whitelistedResources= Collections.singleton("http://curafhir.dk/p/CuraAuditEvent");

    @Inject
    public ShieldingEngine(InformationalLabellingEngine labellingEngine,UserContext userContext, Lazy<FhirServiceWrapper> fhirServiceWrapper, DependencyService dependencyService) {
        this.labellingEngine = labellingEngine;
        this.userContext = userContext;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.dependencyService = dependencyService;
    }

    /**
     * Check if a resource is writeable bases on the SecurityInformationLabels of the resource and the Users SecurityRoles
     */
    public void checkMayCreateResources(Set<BaseResource> resources) throws ServiceException {

        // CuraAuditEvent is always writable
        if (areResourcesWhitelisted(resources)) {
            // An empty set also returns here, because the whitelist loop finds no resource to
            // reject.
            return;
        }

        Set<SecurityInformationLabel> allowedSecurityInformationLabels = getAllowedSecurityInformationLabels();

        // With every label allowed, no resource can be shielded, so both labelling and building
        // the dependency holder are skipped.
        if (!hasPermissionsToAllInformationLabels(allowedSecurityInformationLabels)) {
            // The holder is built once from the whole set and shared by the labelling of every
            // resource in it.
            if (!hasPermissionsToResources(resources, dependencyService.buildDependencyHolder(resources), allowedSecurityInformationLabels)) {

                // The message lists every resource id in the set, not only the refused one, joined
                // with ", ", for example "a, b".
                StringBuilder resourceIds = new StringBuilder();
                for (BaseResource baseResource : resources) {
                    if (resourceIds.length() != 0) {
                        resourceIds.append(", ");
                    }
                    resourceIds.append(baseResource.getId().getValue());
                }

                throw new ResourceIsShieldedServiceException("You are not allowed to modify resource(s) " + resourceIds);
            }

        }
    }

    /**
     * Returns true if all resources are writable by all users.
     */
    private boolean areResourcesWhitelisted(Set<BaseResource> resources) {
        for (BaseResource baseResource : resources) {
            if(!isResourceWhitelisted(baseResource)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true if the allowed labels cover every security information label.
     */
    private boolean hasPermissionsToAllInformationLabels(Set<SecurityInformationLabel> allowedSecurityInformationLabels) {
        return allowedSecurityInformationLabels.equals(ALL_SECURITY_INFORMATION_LABELS);
    }

    /**
     * Returns false as soon as one resource's labels share nothing with the allowed labels. A
     * resource with no labels is therefore refused, since an empty collection is disjoint from any
     * set, while an empty input yields true. Example: with allowed {A, B}, labels {B, C} pass and
     * labels {C} fail.
     */
    private boolean hasPermissionsToResources(Collection<BaseResource> baseResources, DependencyHolder dependencyHolder, Set<SecurityInformationLabel> allowedSecurityInformationLabels) {
        boolean hasPermission = true;

        for (BaseResource baseResource: baseResources) {
            boolean disjoint = Collections.disjoint(allowedSecurityInformationLabels,
                    labellingEngine.getSecurityInformationLabels(baseResource, dependencyHolder));

            hasPermission = !disjoint;

            if (disjoint) {
                return hasPermission;
            }

        }
        return hasPermission;
    }


    /**
     * CuraAuditEvent resources can always be sent from the client.
     */
    private boolean isResourceWhitelisted(final BaseResource baseResource) {
        // Compares the resource's main profile against the single whitelisted audit event profile.
        return whitelistedResources.contains(ProfileHelper.getMainProfile((baseResource)));
    }

    private Set<SecurityInformationLabel> getAllowedSecurityInformationLabels() throws ServiceException {
        // The role ids come from the practitioner's role list in the user context, and the first
        // call here also resolves the lazily held wrapper.
        List<CuraSecurityRole> curaSecurityRoles = fhirServiceWrapper.get().readWithIds(CuraSecurityRole.class, userContext.getPractitionerSecurityRoles().getSecurityRoleFHIRIds());

        Set<SecurityInformationLabel> allowedSecurityInformationLabels = new HashSet<>();

        // Union over all roles, so a label granted by any one role is allowed and duplicates
        // collapse in the set. With no roles the set stays empty, so unless the label value set
        // itself is empty, any non-whitelisted write of at least one resource is refused.
        for (CuraSecurityRole curaSecurityRole : curaSecurityRoles) {
            allowedSecurityInformationLabels.addAll(getSecurityInformationLabelsForSecurityRole(curaSecurityRole));
        }

        return allowedSecurityInformationLabels;
    }

    /**
     * Maps the role's raw label codes to enum values. Null, empty and unrecognised codes are
     * dropped silently, so a misspelt code in a role grants nothing.
     */
    List<SecurityInformationLabel> getSecurityInformationLabelsForSecurityRole(CuraSecurityRole curaSecurityRole) {
        List<CodeDt> allowedLabelStrings = ((CuraSecurityRoleFHIR) curaSecurityRole.getFhirResource())._getSecurityInformationLabel();
        List<SecurityInformationLabel> allowedLabels = new ArrayList<>();

        for (CodeDt allowedLabelString : allowedLabelStrings) {
            if (allowedLabelString != null && !allowedLabelString.isEmpty()) {
                SecurityInformationLabel securityInformationLabel = ValueSetEnumUtil.enumForCodeOrNull(SecurityInformationLabel.class, allowedLabelString.getValue());

                if (securityInformationLabel != null) {
                    allowedLabels.add(securityInformationLabel);
                }
            }
        }

        // Read-only view, and the caller here only copies its elements into a set.
        return Collections.unmodifiableList(allowedLabels);
    }



}
