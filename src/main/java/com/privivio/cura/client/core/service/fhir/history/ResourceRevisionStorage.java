/*
 * Indexes every known version of a set of resources by id part and numeric version, together with
 * client timestamps for all of them. loadResourcesForRevision turns a composite revision into a
 * RevisionBundle holding the exact versions it names. Either init method fills the index, from a
 * HistoryBundle or from a collection of wrappers, and then fetches client timestamps for every
 * stored version in one call. loadResourcesForRevision and getExactVersion only read that state,
 * so init must run before them.
 */
package com.privivio.cura.client.core.service.fhir.history;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.history.dto.CompositeRevisionDTO;
import com.privivio.cura.client.core.service.fhir.history.dto.VersionedIdWithProfileDTO;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.FhirProfileMap;
import com.privivio.cura.services.api.resources.wrapper.WrapperMap;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ResourceRevisionStorage {

    private final TimestampService timestampService;
    /**
     * Both init methods add to this map. The HistoryBundle init replaces the whole version map for
     * an id part, whereas the collection init adds into an existing one.
     */
    Map<String, TreeMap<Integer, ? extends FhirWrapper>> idPartToVersionToWrapper = new HashMap<>();
    private Map<? extends FhirWrapper, ClientTimestampsDTO> allClientTimestamps;

    @Inject
    public ResourceRevisionStorage(TimestampService timestampService) {
        this.timestampService = timestampService;
    }

    public ResourceRevisionStorage init(HistoryBundle historyBundle) throws ServiceException {
        for (String idPart : historyBundle.getAllIdParts()) {
            TreeMap<Integer, ? extends FhirWrapper> versionToWrapper = historyBundle.getVersionIdOrderedHistory(FhirWrapper.class,
                    new IdDt(idPart));
            idPartToVersionToWrapper.put(idPart,
                    versionToWrapper);
        }
        // Timestamps are recomputed over the whole index, so they also cover versions from earlier
        // init calls.
        getAllTimestamps();
        return this;
    }

    public ResourceRevisionStorage init(Collection<FhirWrapper> fhirWrappers) throws ServiceException {
        for (FhirWrapper fhirWrapper : fhirWrappers) {
            String idPart = fhirWrapper.getId().getIdPart();
            TreeMap<Integer, FhirWrapper> allVersions = (TreeMap<Integer, FhirWrapper>) idPartToVersionToWrapper.get(idPart);
            if (allVersions == null) {
                allVersions = new TreeMap<>();
                idPartToVersionToWrapper.put(idPart, allVersions);
            }
            // The version part is parsed with Integer.valueOf, so a non-numeric version throws
            // NumberFormatException, and a repeated version keeps the wrapper put last.
            allVersions.put(Integer.valueOf(fhirWrapper.getId().getVersionIdPart()), fhirWrapper);
        }
        getAllTimestamps();
        return this;
    }

    private void getAllTimestamps() throws ServiceException {
        List<? extends FhirWrapper> allFhirWrappers = idPartToVersionToWrapper.values().stream()
                .flatMap(v -> v.values().stream()).collect(Collectors.toList());
        allClientTimestamps = timestampService.getClientTimestamps(allFhirWrappers);
    }

    /**
     * For each versioned id, the wrapper class is resolved from the stored profile through
     * FhirProfileMap and then WrapperMap's inverse map, and the exact stored version is added
     * under that class. The server update time and the client timestamps both come from the newest
     * resource in the bundle.
     */
    public RevisionBundle loadResourcesForRevision(CompositeRevisionDTO revisionDTO) {
        RevisionBundle res = new RevisionBundle();
        for (VersionedIdWithProfileDTO versionedId : revisionDTO.versionedIds) {
            Class<? extends BaseResource> baseResourceClass = FhirProfileMap.get(versionedId.profile);
            Class<? extends FhirWrapper> wrapperClass = (Class<? extends FhirWrapper>) WrapperMap.getInverseMap().get(baseResourceClass);
            FhirWrapper wrapper = get(versionedId);
            res.add(wrapper, wrapperClass);
        }
        FhirWrapper newestResource = res.getNewestResource();
        res.setServerUpdateTime(newestResource.getLastUpdateTime());
        ClientTimestampsDTO clientTimestamps = allClientTimestamps.get(newestResource);
        res.setClientTimestamps(clientTimestamps);

        return res;
    }

    private FhirWrapper get(VersionedIdWithProfileDTO versionedId) {
        // An unknown id part throws NullPointerException here, while an unknown version of a known
        // id part yields null.
        return idPartToVersionToWrapper.get(versionedId.idPart).get(Integer.valueOf(versionedId.version));
    }

    /**
     * Returns null for an unknown id part or version; fhirId's version must parse as an integer.
     */
    public <T extends BaseResource> FhirWrapper<T> getExactVersion(FHIRId fhirId) {
        TreeMap<Integer, ? extends FhirWrapper> itemVersions = idPartToVersionToWrapper.get(fhirId.getIdPart());
        if (itemVersions == null) {
            return null;
        }
        return itemVersions.get(Integer.valueOf(fhirId.getVersion()));
    }
}
