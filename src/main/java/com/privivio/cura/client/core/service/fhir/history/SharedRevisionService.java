package com.privivio.cura.client.core.service.fhir.history;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.history.dto.CompositeRevisionDTO;
import com.privivio.cura.client.core.service.fhir.history.dto.VersionedIdWithProfileDTO;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.LinkedHashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.FhirProfileMap;
import com.privivio.cura.services.api.resources.wrapper.Revision;
import com.privivio.cura.services.api.resources.wrapper.WrapperMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Service that operates on client-side version of revisions that potentially span multiple resources.
 */
public class SharedRevisionService {

	/**
	 * The minimum difference between two revisions for them to be separate.
	 * I.e, if two revisions occurr within this interval, they are group together as a shared history.
	 */
	public static final int TIMESTAMP_TOLERANCE = 1000;

	private final FhirServiceWrapper fhirServiceWrapper;
	private final TimestampService timestampService;

	@Inject
	public SharedRevisionService(FhirServiceWrapper fhirServiceWrapper, TimestampService timestampService) {
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.timestampService = timestampService;
	}

	/**
	 * Fetches resources for views in a shared version
	 */
	public RevisionBundle loadResourcesForRevision(CompositeRevisionDTO compositeRevision) throws ServiceException {
		RevisionBundle bundle = new RevisionBundle();
		MultiMap<String, IdDt> ids = new HashMultiMap<>();
		for (VersionedIdWithProfileDTO wrapper : compositeRevision.versionedIds) {
			ids.put(wrapper.profile, wrapper.toIdDt());
		}
		for (String profile : ids.keySet()) {
			// The profile string is mapped to a FHIR type and then back to its wrapper class; the
			// bundle's typed lookups compare against this class.
			Class<? extends FhirWrapper> wrapperType = (Class<? extends FhirWrapper>) WrapperMap.getInverseMap().get(FhirProfileMap.get(profile));
			for (FhirWrapper resource : fhirServiceWrapper.vReadWithIds(wrapperType, ids.get(profile))) {
				// add throws if two read resources share an id part.
				bundle.add(resource, wrapperType);
			}
		}
		setUpdateTimeFromNewestResource(bundle);
		return bundle;
	}

	public ClientTimestampsDTO getSharedClientTimestamps(List<FhirWrapper> sharedResources) throws ServiceException {
		return timestampService.getClientTimestamps(FHIRResourceHelper.findNewestResource(sharedResources));
	}

	private void setUpdateTimeFromNewestResource(RevisionBundle revision) throws ServiceException {
		// An empty bundle leaves both timestamps null.
		if (!revision.isEmpty()) {
			FhirWrapper newestResource = revision.getNewestResource();
			revision.setServerUpdateTime(newestResource.getLastUpdateTime());
			revision.setClientTimestamps(timestampService.getClientTimestamps(newestResource));
		}
	}

	public List<CompositeRevisionDTO> fetchSharedHistoryByIds(Collection<FHIRId> ids) throws ServiceException {
		MultiMap<String, FHIRId> idBag = new HashMultiMap<>();
		// Any single key works here; it only carries all ids through the grouped overload and is
		// read back below.
		idBag.putAll("Army of one", ids);
		Map<String, List<CompositeRevisionDTO>> revisions = fetchSharedHistoriesByIds(idBag);
		return revisions.get("Army of one");
	}

	private static <T> boolean areAllUnique(List<T> l) {
		// HashSet.add returns false for a repeat, and allMatch stops at the first one.
		return l.stream().allMatch(new HashSet<>()::add);
	}

	/**
	 * Fetches all {@code Revision}s related to the given ids.
	 *
	 * @param idGroups Map from a key value to a collection of ids.
	 *
	 * @return A map from each key to every {@code CompositeRevisionDTO} related to its ids.
	 */
	public <K> LinkedHashMap<K, List<CompositeRevisionDTO>> fetchSharedHistoriesByIds(Map<K, ? extends Collection<FHIRId>> idGroups) throws ServiceException {
		MultiMap<K, FHIRId> idGroupsBag = new HashMultiMap<>();
		for (Map.Entry<K, ? extends Collection<FHIRId>> entry : idGroups.entrySet())
			idGroupsBag.putAll(entry.getKey(), entry.getValue());
		return fetchSharedHistoriesByIds(idGroupsBag);
	}

	/**
	 * Fetches all {@code Revision}s related to the given ids.
	 *
	 * @param idGroups Map from a key value to a collection of ids.
	 *
	 * @return A map from each key to every {@code CompositeRevisionDTO} related to its ids.
	 * There is one entry for each key/resource-group, in the iteration order of the given groups.
	 */
	public <K> LinkedHashMap<K, List<CompositeRevisionDTO>> fetchSharedHistoriesByIds(MultiMap<K, FHIRId> idGroups) throws ServiceException {

		List<String> fhirIdParts = idGroups.values().stream()
				.map(FHIRId::getIdPart)
				.collect(Collectors.toList());

		// Revisions are matched to groups by id part alone, so a repeated id part would place the
		// same revisions in more than one group.
		if (!areAllUnique(fhirIdParts)) {
			throw new IllegalArgumentException("FHIRIds must not contain duplicate IdParts in or across groups, but these do: " + Iterables.join(fhirIdParts));
		}

		// With no ids, the server is never queried and every group gets an empty list.
		List<Revision> revisions = fhirIdParts.isEmpty() ? Collections.emptyList() : fhirServiceWrapper.searchForType(
				Revision.class,
				FhirServiceWrapper.QUERY_PARAM.matches().values("readRevisionsForIds"),
				BaseResource.RES_ID.matches().values(fhirIdParts)
		);

		LinkedHashMap<K, List<CompositeRevisionDTO>> composites = new LinkedHashMap<>(idGroups.size());
		for (Map.Entry<K, ? extends Collection<FHIRId>> entry : idGroups.entrySet()) {

			// Separate the revisions for each idGroup.
			Set<String> innerIds = entry.getValue().stream()
					.map(FHIRId::getIdPart)
					.collect(Collectors.toCollection(HashSet::new));

			List<Revision> rev = revisions.stream()
					.filter(revision -> innerIds.contains(revision.getResource().getReference().getId().getIdPart()))
					.collect(Collectors.toList());

			composites.put(entry.getKey(), collapse(rev));
		}

		return composites;
	}

	private List<CompositeRevisionDTO> collapse(List<Revision> revisions) {
		List<List<Revision>> shared = groupRevisionsByTime(revisions);
		List<CompositeRevisionDTO> collapsed = new ArrayList<>();
		CompositeRevision previous = new CompositeRevision();// empty to begin with
		for (List<Revision> revisionGroup : shared) {
			List<CompositeRevision> composites = createCompositeRevisionsForUsers(revisionGroup, previous);
			List<CompositeRevisionDTO> dtos = Iterables.map(composites, compositeRevision -> compositeRevision.getDto());
			collapsed.addAll(dtos);
			// simplify if there is only on composite revision
			if (composites.size() == 1) {
				// With a single user in the group, that composite becomes the base for the next
				// group as it is.
				previous = composites.get(composites.size() - 1);
			} else {
				// else just merge them together
				previous = new CompositeRevision();
				for (CompositeRevision compositeRevision : composites) {
					previous.putAll(compositeRevision);
				}
			}
		}
		// Groups are built oldest first so each composite can build on the one before it;
		// reversing returns the newest composite first.
		Collections.reverse(collapsed); // flip the order
		return collapsed;
	}

	private List<List<Revision>> groupRevisionsByTime(List<Revision> revisions) {
		// group them first by timestamp. The only revisions that can be seen together, are the ones close in time
		if (revisions.isEmpty()) {
			return new ArrayList<>();
		}

		// Sorting happens in place, so the caller's list is reordered; later grouping relies on
		// ascending update time.
		Collections.sort(revisions, (o1, o2) -> o1.getUpdateTime().compareTo(o2.getUpdateTime()));
		List<List<Revision>> shared = new ArrayList<>();

		List<Revision> sharedGroup = new ArrayList<>();
		sharedGroup.add(revisions.get(0));
		for (int i = 1; i < revisions.size(); i++) {
			// Each group is anchored on its first revision, not the last one added, so a chain of
			// revisions 600 ms apart splits: at 0, 600 and 1200 ms the third starts a new group
			// because 1200 exceeds 1000.
			if (Math.abs(sharedGroup.get(0).getUpdateTime().getTime() - revisions.get(i).getUpdateTime().getTime()) <= TIMESTAMP_TOLERANCE) {
				// Within the tolerance, group togheter
				sharedGroup.add(revisions.get(i));
			} else {
				shared.add(sharedGroup);
				sharedGroup = new ArrayList<>();
				sharedGroup.add(revisions.get(i));
			}
		}
		shared.add(sharedGroup);
		return shared;
	}

	/**
	 * Separates a list revisions by which users made them and creates a list of CompositeRevisions,
	 * one revision for each time a user made a revisions
	 * <p>
	 * Each entry in the list is a copy of a combination of <code>priorHistory</code> and the revisions made by a specific user
	 * This is to ensure that it is clear that the revisions made by different users are distinct
	 */
	private List<CompositeRevision> createCompositeRevisionsForUsers(List<Revision> revisions, CompositeRevision priorHistory) {
		// disperse the revisions
		LinkedHashMultiMap<String, Revision> userRevisions = new LinkedHashMultiMap<>();
		for (Revision revision : revisions) {
			userRevisions.put(revision.getModifiedBy(), revision);
		}

		// get a list of the modifying users first
		List<Revision> firstRevisionForEachUser = new ArrayList<>(userRevisions.size());
		// Users keep the order of their first revision in the group, which is time order because
		// the input is sorted.
		for (String user : userRevisions.keySet()) {
			firstRevisionForEachUser.add(userRevisions.get(user).iterator().next());
		}
		List<String> users = Iterables.map(firstRevisionForEachUser, revision -> revision.getModifiedBy());

		// create the composite revisions
		List<CompositeRevision> compositeRevisions = new ArrayList<>(userRevisions.size());
		for (String user : users) {
			// Each user's composite starts from its own copy of the prior history, so putAll for
			// one user does not leak into another's.
			compositeRevisions.add(priorHistory.copy().putAll(userRevisions.get(user)));
		}

		return compositeRevisions;
	}

}
