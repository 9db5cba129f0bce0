/*
 * Looks up resources of possibly different types by id using one of two wrappers; the two public
 * methods differ only in the flag they pass to one private method. That method reads all ids in a
 * single call, checks that every requested id part came back, and returns the results keyed by id
 * part.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class MixedResourceSearchService {

    private FhirServiceWrapper fhirServiceWrapper;
    private FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

    @Inject
    public MixedResourceSearchService(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
    }

    public Map<String, ? extends FhirWrapper> findMixedResourcesByIds(Collection<IdDt> ids) throws ServiceException {
        return findMixedResourcesByIds(ids, false);
    }

    public Map<String, ? extends FhirWrapper> findMixedResourcesByIdsOnline(Collection<IdDt> ids) throws ServiceException {
        return findMixedResourcesByIds(ids, true);
    }

    /**
     * Example: for ids A, B and C where only A and C come back, the sizes are 2 and 3, B is absent
     * from the map, and the exception lists [B]. The size check only gates the detailed check, so
     * a request naming A twice that returns A once passes without error.
     */
    private Map<String, ? extends FhirWrapper> findMixedResourcesByIds(Collection<IdDt> ids, boolean isOnline) throws ServiceException {
        List<? extends FhirWrapper> resources;
        if (isOnline) {
            // The online wrapper takes plain id-part strings, while the other wrapper receives the
            // IdDt values as given.
            resources = fhirServiceOnlineWrapper.readMixedTypesWithIds(
                    ids.stream().map(IdDt::getIdPart).collect(Collectors.toList())
            );
        } else {
            resources = fhirServiceWrapper.readWithIds(ids);
        }
        if (resources.size() != ids.size()) {
            Map<String, ? extends FhirWrapper> mapByIds = resources.stream().collect(Collectors.toMap(r -> r.getId().getIdPart(), Function.identity()));
            Map<String, ? extends FhirWrapper> notFoundIds = new HashMap<>();
            for (final IdDt id : ids) {
                if (!mapByIds.containsKey(id.getIdPart())) {
                    notFoundIds.put(id.getIdPart(), null);
                }
            }

            if (!notFoundIds.isEmpty()) {
                throw new ServiceException("Could not find resources with ids: " + notFoundIds.keySet());
            }
        }

        // Collectors.toMap throws IllegalStateException if two returned resources share an id
        // part.
        return resources.stream().collect(Collectors.toMap(r -> r.getId().getIdPart(), Function.identity()));
    }
}
