/*
 * Builds and serves the organization hierarchy for the logged-in practitioner.
 * initializeLoginHierarchy resolves the login organization through OrganizationService, builds a
 * list of that organization followed by its descendants, fetches its ancestors, and derives a
 * relevance hierarchy with RelevanceHierarchyFactory. All three lists are then stored in the
 * shared LoginHierarchy. Most other methods only read back from LoginHierarchy, so their answers
 * reflect whatever the last initialize or clear call stored. getChildOrganizationFor reuses the
 * descendant-building step for any organization and leaves stored state untouched.
 */
package com.privivio.cura.client.core.context;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.shared.relevancehierarchy.RelevanceHierarchyFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Holds no hierarchy state itself; all stored lists live in the injected LoginHierarchy, and this
 * class keeps only its collaborators.
 */
public class AndroidLoginHierarchyService implements LoginHierarchyService {
    private final OrganizationService organizationService;
    private final LoginHierarchy loginHierarchy;
    private final CuraLogger curaLogger;

    @Inject
    public AndroidLoginHierarchyService(LoginHierarchy loginHierarchy,
                                        OrganizationService organizationService,
                                        CuraLogger curaLogger) {
        this.organizationService = organizationService;
        this.loginHierarchy = loginHierarchy;
        this.curaLogger = curaLogger;
    }

    @Override
    public void initializeLoginHierarchy(CuraPractitioner practitioner, Reference<CuraOrganization> loginOrganizationReference)
            throws ServiceException {
        // A ServiceException from this or any later lookup propagates before setLoginHierarchy
        // runs, so a failed call leaves the previously stored hierarchy in place.
        final CuraOrganization loginOrganization = organizationService.findOrganizationById(loginOrganizationReference.getId());
        // Element 0 is the login organization itself, followed by its descendants in the order
        // findAllChildrenRecursively returns them.
        final List<CuraOrganization> organizationHierarchy = createOrganizationsHierarchy(loginOrganization);
        final List<CuraOrganization> parentOrganizationHierarchy = organizationService.findAllParentOrganizations(loginOrganization);
        // Must run after both lookups, because the relevance step takes the ancestor list and
        // reuses the descendant list through its second fetcher.
        final List<CuraOrganization> relevancyHierarchy = createRelevanceHierarchy(practitioner, organizationHierarchy, parentOrganizationHierarchy, loginOrganization);
        // The three lists are handed over in a single call, only after every lookup has succeeded.
        loginHierarchy.setLoginHierarchy(organizationHierarchy, parentOrganizationHierarchy, relevancyHierarchy);
    }

    @Override
    public boolean isHierarchyInitialized() {
        return loginHierarchy.isHierarchyInitialized();
    }

    @Override
    public void clearLoginHierarchy() {
        // Passing three nulls is the reset; what isHierarchyInitialized and the getters report
        // afterwards is decided by LoginHierarchy.
        loginHierarchy.setLoginHierarchy(null, null, null);
    }

    @Override
    public List<Reference<CuraOrganization>> getLoginOrganizationHierarchyAsIds() {
        // Keeps the stored order, so after initializeLoginHierarchy the login organization's
        // reference comes first.
        return loginHierarchy.getLoginOrganizationHierarchy()
                .stream()
                .map(CuraOrganization::getReference)
                .collect(Collectors.toList());
    }

    @Override
    public boolean isOrganizationInRelevancyHierarchy(Reference<CuraOrganization> relevantOrganization) {
        // An empty reference is never relevant. Otherwise matching uses only the id part, so with
        // HAPI FHIR ids "Organization/7" and "Organization/7/_history/3" both match a stored "7".
        if (!relevantOrganization.isEmpty()) {
            final String organizationIdPart = relevantOrganization.getId().getIdPart();
            return loginHierarchy.getRelevantOrganizationsByIdPart().contains(organizationIdPart);

        }
        return false;
    }

    @Override
    public List<CuraOrganization> getRelevantOrganizationHierarchy() {
        return loginHierarchy.getRelevantOrganizationalHierarchy();
    }

    @Override
    public List<String> getRelevantOrganizationHierarchyIdParts() {
        return loginHierarchy.getRelevantOrganizationsByIdPart();
    }

    @Override
    public List<Reference<CuraOrganization>> getCareHomeHierarchy() {
        return loginHierarchy.getCareHomeHierarchy();
    }

    @Override
    public boolean isOnCareHome() {
        return loginHierarchy.isOnCareHome();
    }

    @Override
    public boolean isBelowAnActivitySupplierOrganization() {
        return loginHierarchy.isBelowAnActivitySupplierOrganization();
    }

    @Override
    public boolean isParentAuthorityOrganization() {
        // Delegates to isBelowAnAuthorityOrganization, so the answer is whether the login sits
        // below an authority organization.
        return loginHierarchy.isBelowAnAuthorityOrganization();
    }

    @Override
    public CuraOrganization getParentActivitySupplierOrganization() {
        return loginHierarchy.getParentActivitySupplierOrganization();
    }

    @Override
    public FHIRId getParentActivitySupplierId() {
        CuraOrganization parentActivitySupplierOrganization = getParentActivitySupplierOrganization();

        // No activity-supplier ancestor is stored, so the caller gets null instead of an
        // exception.
        if (parentActivitySupplierOrganization == null) {
            return null;
        }

        return new FHIRId(parentActivitySupplierOrganization.getId());
    }

    @Override
    public CuraOrganization getParentAuthoritySupplierOrganization() {
        return loginHierarchy.getParentAuthoritySupplierOrganization();
    }

    @Override
    public boolean isOnTopCareHomeOrganization(Reference<CuraOrganization> organization) {
        return loginHierarchy.isOnCareHomeParent(organization);
    }

    @Override
    public List<CuraOrganization> getParentOrganizationHierarchy() {
        return loginHierarchy.getLoginParentOrganizationHierarchy();
    }

    @Override
    public List<String> getRelevantOrganizationHierarchyForSearch() {
        return loginHierarchy.getRelevantOrganizationsForSearch();
    }

    @Override
    public List<CuraOrganization> getOrganizations() {
        return loginHierarchy.getLoginOrganizationHierarchy();
    }

    @Override
    public List<Reference<CuraOrganization>> getParentOrganizationHierarchyAsIds() {
        return loginHierarchy.getLoginParentOrganizationHierarchy()
                .stream()
                .map(CuraOrganization::getReference)
                .collect(Collectors.toList());
    }

    @Override
    public List<CuraOrganization> getChildOrganizationFor(Reference<CuraOrganization> organization) throws ServiceException {
        // Resolves the reference and returns that organization followed by all its descendants;
        // nothing is stored, and a ServiceException from either lookup propagates.
        final CuraOrganization curaOrganization = organizationService.findOrganizationById(organization.getId());
        return createOrganizationsHierarchy(curaOrganization);
    }

    /**
     * Result is the given organization at index 0 plus its recursive descendants; a
     * ServiceException from the descendant lookup is passed up to the caller.
     */
    private List<CuraOrganization> createOrganizationsHierarchy(CuraOrganization loginOrganization) throws ServiceException {
        final List<CuraOrganization> organizationHierarchy = new ArrayList<>();
        organizationHierarchy.add(loginOrganization);
        organizationHierarchy.addAll(organizationService.findAllChildrenRecursively(loginOrganization.getId()));
        return organizationHierarchy;
    }

    private List<CuraOrganization> createRelevanceHierarchy(CuraPractitioner loginPractitioner, List<CuraOrganization> organizationHierarchy, List<CuraOrganization> parentOrganizationHierarchy, CuraOrganization loginOrganization) {
        // Two fetchers are passed. The first queries the service for any organization id. The
        // second always answers with the login hierarchy that has already been built.
        return RelevanceHierarchyFactory.createRelevantOrganizationHierarchy(loginPractitioner, loginOrganization, parentOrganizationHierarchy, new RelevanceHierarchyFactory.ChildCuraOrganizationFetcher() {
            @Override
            public Collection<CuraOrganization> getChildOrganizations(IdDt organizationId) {
                try {
                    return organizationService.findAllChildrenRecursively(organizationId);
                } catch (ServiceException e) {
                    // The failure is logged and turned into a null result instead of propagating,
                    // so initializeLoginHierarchy still completes; how a null is handled is up to
                    // RelevanceHierarchyFactory.
                    curaLogger.logError("Unable to get child organizations", e);
                    return null;
                }
            }
        }, new RelevanceHierarchyFactory.ChildCuraOrganizationFetcher() {
            @Override
            public Collection<CuraOrganization> getChildOrganizations(IdDt organizationId) {
                // Ignores organizationId and returns the list built in initializeLoginHierarchy,
                // so no further service call is made.
                return organizationHierarchy;
            }
        });
    }
}
