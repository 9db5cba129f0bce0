/*
 * Batches organization lookups: callers register ids with need, call resolve once to fetch all
 * pending ids in one search, then read the results with getResolved. knownOrgs persists across
 * resolve calls, so ids already loaded are never requested again.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

public class OrganizationResolver {
    private final Map<String, CuraOrganization> knownOrgs = new HashMap<>();
    private final Set<String> neededOrgs = new HashSet<>();
    private final FhirServiceWrapper fhirServiceWrapper;
    @Inject
    public OrganizationResolver(FhirServiceWrapper fhirServiceWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    public void need(Reference<CuraOrganization> reference) {
        // An empty reference is ignored rather than passed on as an id.
        if(reference.isEmpty())
            return;
        need(reference.getId().getIdPart());
    }

    public void need(String id) {
        Objects.requireNonNull(id, "id must not be null");
        if(knownOrgs.containsKey(id))
            return;
        neededOrgs.add(id);
    }

    public void resolve() throws ServiceException {
        // The remote search is skipped when nothing is pending; otherwise one query fetches all
        // pending ids and includes the partOf organizations.
        for (CuraOrganization curaOrganization : (neededOrgs.isEmpty() ? new ArrayList<CuraOrganization>(0) :
                fhirServiceWrapper.searchForType(CuraOrganization.class,
                        Collections.singletonList(CuraOrganization.INCLUDE_PARTOF),
                        CuraOrganization.RES_ID.matches().values(new ArrayList<>(neededOrgs))))) {
            // Results are keyed by bare id part, matching the keys need stores.
            knownOrgs.put(curaOrganization.getId().getIdPart(), curaOrganization);
            neededOrgs.remove(curaOrganization.getId().getIdPart());
        }
        // Ids the search did not return stay pending and are reported; a later resolve retries
        // them.
        if(!neededOrgs.isEmpty()) {
            throw new IllegalStateException("Could not resolve the following organizations: " + neededOrgs);
        }
    }

    /**
     * Returns null for an id that was never resolved.
     */
    public CuraOrganization getResolved(String id) {
        return knownOrgs.get(id);
    }

    public CuraOrganization getResolved(Reference<CuraOrganization> org) {
        return getResolved(org.getId().getIdPart());
    }
}
