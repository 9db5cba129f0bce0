/*
 * Builds display timestamps (created, updated, or both) for batches of FHIR resources, looking up
 * the users and organizations behind them in a single pass. Each batch method first walks the
 * wrappers, reads the timestamp extensions and collects the referenced practitioner, mixed-user
 * and organization ids into a private id container. It then fetches all of those resources at
 * once, and only after that maps every timestamp against the fetched container. Results are keyed
 * by wrapper in a HashMap, or re-keyed by resource id in the IdDt variants. The single-resource
 * methods wrap the resource in a one-element list and take its entry from the batch result.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampType;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.timestamp.TimestampRelatedResourcesContainer;
import com.privivio.cura.client.core.service.fhir.model.timestamp.UserType;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestampExtensionWrapper;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Service used to extract info for a clientTimestamp of a resource, e.g. for display and read only purposes.
 */
public class TimestampService {

    private final PractitionerService practitionerService;
    private final OrganizationService organizationService;
    /**
     * This service resolves every non-practitioner user reference by its full IdDt.
     */
    private final MixedResourceSearchService mixedResourceSearchService;

    @Inject
    public TimestampService(PractitionerService practitionerService, OrganizationService organizationService, MixedResourceSearchService mixedResourceSearchService) {
        this.practitionerService = practitionerService;
        this.organizationService = organizationService;
        this.mixedResourceSearchService = mixedResourceSearchService;
    }

    /**
     * The key type is a wildcard, so callers can look up the wrappers they passed in but cannot
     * add entries to the returned map.
     */
    public Map<? extends FhirWrapper, TimestampDTO> getClientUpdatedTimestampFor(List<? extends FhirWrapper> wrappers) throws ServiceException {
        return getClientTimestampFor(wrappers, ClientTimestampType.UPDATED);
    }

    public Map<? extends FhirWrapper, TimestampDTO> getClientCreatedTimestampFor(List<? extends FhirWrapper> wrappers) throws ServiceException {
        return getClientTimestampFor(wrappers, ClientTimestampType.CREATED);
    }

    /**
     * Null wrappers are skipped, and wrappers whose timestamp is empty get no entry at all, so
     * looking them up returns null. Ids are kept in sets, so ten resources updated by the same
     * practitioner lead to a single practitioner id in the fetch.
     */
    private Map<? extends FhirWrapper, TimestampDTO> getClientTimestampFor(List<? extends FhirWrapper> wrappers, ClientTimestampType timestampType) throws ServiceException {
        TimestampRelatedResourceIdsContainer containerOfIds = new TimestampRelatedResourceIdsContainer();
        List<WrapperTimestamp> wrapperTimestamps = new ArrayList<>(wrappers.size());

        for (FhirWrapper wrapper : wrappers) {
            if (wrapper == null) {
                continue;
            }

            CuraTimestampExtensionWrapper timestamp = getClientTimestamp(wrapper, timestampType);

            if (!timestamp.isEmpty()) {
                containerOfIds.addUserAndOrganisation(timestamp);

                wrapperTimestamps.add(new WrapperTimestamp(wrapper, timestamp));
            }
        }

        // The fetch runs once, after every id has been collected, so each service is called one
        // time per batch; moving it into the loop would cause one lookup per resource.
        TimestampRelatedResourcesContainer resources = fetchTimestampRelatedResources(containerOfIds);

        Map<FhirWrapper, TimestampDTO> wrappersToTimestamps = new HashMap<>();

        for (WrapperTimestamp wrapperTimestamp : wrapperTimestamps) {
            // The mapper reads only from the prefetched container, so it works solely with ids
            // that were gathered in the first loop.
            TimestampDTO timestamp = TimestampDTOMapper.map(wrapperTimestamp.timestamp, resources, timestampType);
            wrappersToTimestamps.put(wrapperTimestamp.wrapper, timestamp);
        }

        return wrappersToTimestamps;
    }

    /**
     * Chooses which of the wrapper's timestamp extensions to read; any other enum value raises
     * IllegalArgumentException. It is static and public, so it can be called without a service
     * instance.
     */
    public static CuraTimestampExtensionWrapper getClientTimestamp(FhirWrapper wrapper, ClientTimestampType timestampType) {
        switch (timestampType) {
            case CREATED:
                return wrapper.getClientCreateOrServerCreateTimestamp();
            case UPDATED:
                return wrapper.getClientUpdateOrServerUpdatedTimestamp();
            default:
                throw new IllegalArgumentException("Unhandled enum: " + timestampType);
        }
    }

    /**
     * This is the default lookup path, which hands the three id sets to the services' non-Online
     * finders.
     */
    private TimestampRelatedResourcesContainer fetchTimestampRelatedResources(TimestampRelatedResourceIdsContainer containerOfIds) throws ServiceException {
        return new TimestampRelatedResourcesContainer(practitionerService.findPractitionersFromIds(containerOfIds.practitionerIds),
                organizationService.findOrganizationsByIdParts(containerOfIds.organizationIds), mixedResourceSearchService.findMixedResourcesByIds(containerOfIds.mixedUserResourcesIdDts));
    }

    /**
     * Works like the default fetch but calls the Online finder of each service; only
     * getClientTimestamps with doFindOnline set to true reaches it.
     */
    private TimestampRelatedResourcesContainer fetchTimestampRelatedResourcesOnline(TimestampRelatedResourceIdsContainer containerOfIds) throws
            ServiceException {
        return new TimestampRelatedResourcesContainer(practitionerService.findPractitionersFromIdsOnline(containerOfIds.practitionerIds),
                organizationService.findOrganizationsByIdPartsOnline(containerOfIds.organizationIds), mixedResourceSearchService.findMixedResourcesByIdsOnline
                (containerOfIds.mixedUserResourcesIdDts));
    }

    /**
     * Entries are re-keyed by each wrapper's getId(). Two wrappers with the same id keep only
     * whichever one is iterated last, and HashMap iteration order is unspecified.
     */
    public Map<IdDt, TimestampDTO> getIdToClientUpdatedTimestampFor(List<? extends FhirWrapper> wrappers) throws ServiceException {
        Map<? extends FhirWrapper, TimestampDTO> wrappersToTimestamps = getClientUpdatedTimestampFor(wrappers);

        Map<IdDt, TimestampDTO> idsTimestamps = new HashMap<>();

        for (Map.Entry<? extends FhirWrapper, TimestampDTO> entry : wrappersToTimestamps.entrySet()) {
            idsTimestamps.put(entry.getKey().getId(), entry.getValue());
        }

        return idsTimestamps;
    }

    /**
     * A wrapper that is null or has no updated timestamp gets no map entry, so this returns null
     * for it.
     */
    public TimestampDTO getClientUpdatedTimestampFor(FhirWrapper fhirWrapper) throws ServiceException {
        return getClientUpdatedTimestampFor(Collections.singletonList(fhirWrapper)).get(fhirWrapper);
    }

    public TimestampDTO getClientCreatedTimestampFor(FhirWrapper fhirWrapper) throws ServiceException {
        return getClientCreatedTimestampFor(Collections.singletonList(fhirWrapper)).get(fhirWrapper);
    }

    /**
     * Null input is handled here before the batch path, because that path does not skip null
     * wrappers.
     */
    public ClientTimestampsDTO getClientTimestamps(FhirWrapper fhirWrapper) throws ServiceException {
        if (fhirWrapper == null) {
            return null;
        }

        return getClientTimestamps(Arrays.asList(fhirWrapper)).get(fhirWrapper);
    }

    public <T extends FhirWrapper> Map<T, ClientTimestampsDTO> getClientTimestamps(Collection<T> wrappers) throws ServiceException {
        return getClientTimestamps(wrappers, false);
    }

    public <T extends FhirWrapper> Map<T, ClientTimestampsDTO> getClientTimestampsOnline(Collection<T> wrappers) throws ServiceException {
        return getClientTimestamps(wrappers, true);
    }

    /**
     * Unlike getClientTimestampFor, every wrapper gets an entry, even when its timestamps are
     * empty, and null wrappers are not skipped, so each element must be non-null. Both the created
     * and updated timestamps add their ids before the single fetch.
     */
    private <T extends FhirWrapper> Map<T, ClientTimestampsDTO> getClientTimestamps(Collection<T> wrappers, boolean doFindOnline) throws ServiceException {
        TimestampRelatedResourceIdsContainer containerOfIds = new TimestampRelatedResourceIdsContainer();
        List<WrapperTimestamps<T>> timestamps = new ArrayList<>(wrappers.size());

        for (T wrapper : wrappers) {
            CuraTimestampExtensionWrapper created = getClientTimestamp(wrapper, ClientTimestampType.CREATED);
            CuraTimestampExtensionWrapper updated = getClientTimestamp(wrapper, ClientTimestampType.UPDATED);

            containerOfIds.addUserAndOrganisation(created);
            containerOfIds.addUserAndOrganisation(updated);

            timestamps.add(new WrapperTimestamps<>(wrapper, created, updated));
        }

        // doFindOnline decides whether the Online finders or the default finders resolve the
        // collected ids.
        TimestampRelatedResourcesContainer resources = doFindOnline ? fetchTimestampRelatedResourcesOnline(containerOfIds) : fetchTimestampRelatedResources(containerOfIds);

        Map<T, ClientTimestampsDTO> wrappersToTimestamps = new HashMap<>(wrappers.size());

        for (WrapperTimestamps<T> wrapperTimestamp : timestamps) {
            ClientTimestampsDTO timestamp = ClientTimestampsDTOMapper.map(wrapperTimestamp.created, wrapperTimestamp.updated, resources);
            wrappersToTimestamps.put(wrapperTimestamp.wrapper, timestamp);
        }

        return wrappersToTimestamps;
    }

    /**
     * Re-keys the created/updated results by wrapper id in the same way as
     * getIdToClientUpdatedTimestampFor, using the default non-Online fetch.
     */
    public <T extends FhirWrapper> Map<IdDt, ClientTimestampsDTO> getClientTimestampMap(Collection<T> wrappers) throws ServiceException {
        Map<T, ClientTimestampsDTO> wrappersToTimestamps = getClientTimestamps(wrappers);

        Map<IdDt, ClientTimestampsDTO> idsTimestamps = new HashMap<>(wrappersToTimestamps.size());

        for (Map.Entry<T, ClientTimestampsDTO> entry : wrappersToTimestamps.entrySet()) {
            idsTimestamps.put(entry.getKey().getId(), entry.getValue());
        }

        return idsTimestamps;
    }

    /**
     * Runs the id collection and bulk fetch for callers that hold only timestamps, so they can
     * pass the returned container to TimestampDTOMapper.map themselves.
     */
    public TimestampRelatedResourcesContainer getTimestampRelatedResources(List<CuraTimestampExtensionWrapper> timestamps) throws ServiceException {
        TimestampRelatedResourceIdsContainer containerOfIds = new TimestampRelatedResourceIdsContainer();

        for (CuraTimestampExtensionWrapper timestamp : timestamps) {
            containerOfIds.addUserAndOrganisation(timestamp);
        }

        return fetchTimestampRelatedResources(containerOfIds);
    }

    /**
     * Collects ids without duplicates. Practitioners are stored by id part, other users by full
     * IdDt to match the mixed-resource lookup, and organizations by id part.
     */
    private static final class TimestampRelatedResourceIdsContainer {

        Set<String> practitionerIds = new HashSet<>();
        Set<IdDt> mixedUserResourcesIdDts = new HashSet<>();
        Set<String> organizationIds = new HashSet<>();

        /**
         * Null or empty references are ignored, so an empty timestamp adds nothing.
         */
        void addUserAndOrganisation(CuraTimestampExtensionWrapper timestamp) {
            addUser(timestamp.getUser());
            addOrganization(timestamp.getOrganization());
        }

        private void addUser(Reference<?> user) {
            if (user == null || user.isEmpty()) return;

            // For example, a practitioner reference adds only its id part to practitionerIds,
            // while a citizen reference adds its whole IdDt to mixedUserResourcesIdDts.
            if (UserType.fromReference(user).equals(UserType.PRACTITIONER)) {
                practitionerIds.add(user.getId().getIdPart());
            } else {
                mixedUserResourcesIdDts.add(user.getId());
            }
        }

        private void addOrganization(Reference<CuraOrganization> organization) {
            if (organization == null || organization.isEmpty()) return;

            organizationIds.add(organization.getId().getIdPart());
        }

    }

    /**
     * Holds a wrapper together with its one timestamp between the collecting pass and the mapping
     * pass.
     */
    private static final class WrapperTimestamp {
        public final FhirWrapper wrapper;
        public final CuraTimestampExtensionWrapper timestamp;

        public WrapperTimestamp(FhirWrapper wrapper, CuraTimestampExtensionWrapper timestamp) {
            this.wrapper = wrapper;
            this.timestamp = timestamp;
        }
    }

    /**
     * Holds a wrapper together with both its created and updated timestamps between the collecting
     * pass and the mapping pass.
     */
    private static final class WrapperTimestamps<T extends FhirWrapper> {
        public final T wrapper;
        public final CuraTimestampExtensionWrapper created;
        public final CuraTimestampExtensionWrapper updated;

        public WrapperTimestamps(T wrapper, CuraTimestampExtensionWrapper created, CuraTimestampExtensionWrapper updated) {
            this.wrapper = wrapper;
            this.created = created;
            this.updated = updated;
        }
    }

}
