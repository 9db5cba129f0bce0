/*
 * Reads and builds citizen care provider resources through two FHIR wrappers: fhirServiceWrapper
 * for the plain lookups, counts and saves, and fhirServiceOnlineWrapper for the *Online lookups.
 * Every lookup runs two searches, one for deleted exactly false and one for deleted missing, and
 * joins the results, so a provider without a deleted flag counts as active and one flagged true is
 * never returned. The build methods create CitizenCareProvider objects in memory with deleted
 * false, only for organization references not already held by the citizen's providers, and do not
 * store them. deleteCareProvidersForCitizen saves its changes in one transaction, while
 * collectCareProvidersToUpdateInBulk returns soft-deleted and newly built providers for the caller
 * to save.
 */
package com.privivio.cura.client.core.service.fhir.citizencareprovider.impl;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.util.OrganizationUtil;
import com.privivio.cura.client.core.util.fhir.FhirReferenceUtil;
import com.privivio.cura.client.core.util.fhir.FhirValidationUtil;
import com.privivio.cura.services.api.resources.wrapper.CitizenCareProvider;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Core implementation of {@link CitizenCareProviderService}.
 *
 */
public class CitizenCareProviderServiceImpl implements CitizenCareProviderService {

	/**
	 * Used by the non-online searches, by careProviderExists' counts and by the transactional save
	 * in deleteCareProvidersForCitizen.
	 */
	private final FhirServiceWrapper fhirServiceWrapper;

	/**
	 * Used only on the paths of getCareProvidersOnline, getCareProvidersByCitizensOnline and
	 * getCareProviderNamesOnline.
	 */
	private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

	/**
	 * Stores both wrappers as given without null checks, so a null wrapper fails only when a
	 * method first uses it.
	 */
	@Inject
	public CitizenCareProviderServiceImpl(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
		super();
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
	}

	@Override
	public List<CitizenCareProvider> getCareProviders(IdDt citizenId) throws ServiceException {
		// An empty include list means only the provider resources are fetched, so
		// getOrganization().getResource(...) is not filled by this call.
		return searchForCitizenCareProviders(citizenId, Collections.emptyList());
	}

	@Override
	public List<CitizenCareProvider> getCareProvidersOnline(IdDt citizenId) throws ServiceException {
		return searchForCitizenCareProvidersOnline(citizenId, Collections.emptyList());
	}

	@Override
	public Map<String, List<CitizenCareProvider>> getCareProvidersByCitizens(List<IdDt> citizenIds) throws ServiceException {
		// A null list throws, while an empty list returns an immutable empty map without any
		// search.
		if (citizenIds == null) {
			throw new IllegalArgumentException("Citizen ids must not be null.");
		}

		if (citizenIds.isEmpty()) {
			return Collections.emptyMap();
		}

		// The first result is extended with addAll, so searchForType must return a modifiable
		// list; a provider with deleted true matches neither search.
		List<CitizenCareProvider> citizenCareProviders = fhirServiceWrapper.searchForType(CitizenCareProvider.class, CitizenCareProvider.SUBJECT
				.hasAnyOfIds(FhirReferenceUtil.getTypeAndIds(citizenIds)), CitizenCareProvider.DELETED.exactly().code(Boolean.toString(false)));
		citizenCareProviders.addAll(fhirServiceWrapper.searchForType(CitizenCareProvider.class, CitizenCareProvider.SUBJECT
				.hasAnyOfIds(FhirReferenceUtil.getTypeAndIds(citizenIds)), CitizenCareProvider.DELETED.isMissing(true)));

		return getCitizenWithProvidersMap(citizenIds, citizenCareProviders);
	}

	@Override
	public Map<String, List<CitizenCareProvider>> getCareProvidersByCitizensOnline(List<CuraCitizen> citizens) throws ServiceException {
		if (citizens == null) {
			throw new IllegalArgumentException("Citizens must not be null.");
		}

		if (citizens.isEmpty()) {
			return Collections.emptyMap();
		}

		// Ids are taken from the citizen wrappers themselves, and the include list is empty, so no
		// related resources are resolved.
		List<String> citizenIds = FhirReferenceUtil.getTypeAndIdsFromFhirWrapper(citizens);
		List<CitizenCareProvider> citizenCareProviders = fhirServiceOnlineWrapper.searchForType(CitizenCareProvider.class, Collections.emptyList(), CitizenCareProvider.SUBJECT
				.hasAnyOfIds(citizenIds), CitizenCareProvider.DELETED.exactly().code(Boolean.toString(false)));
		citizenCareProviders.addAll(fhirServiceOnlineWrapper.searchForType(CitizenCareProvider.class, Collections.emptyList(), CitizenCareProvider.SUBJECT.hasAnyOfIds(citizenIds),
				CitizenCareProvider.DELETED.isMissing(true)));

		// Map keys come from each CuraCitizen's id, so citizens with no active provider still get
		// an entry.
		return getCitizenWithProvidersMap(citizens.stream().map(CuraCitizen::getId).collect(Collectors.toList()), citizenCareProviders);
	}

	/**
	 * Groups providers by the id part of their citizen reference, then adds an empty list for each
	 * requested citizen without one; for ids [7, 9, 11] and providers p1 (7), p2 and p3 (9) the
	 * result is {7=[p1], 9=[p2, p3], 11=[]}.
	 */
	private Map<String, List<CitizenCareProvider>> getCitizenWithProvidersMap(List<IdDt> citizenIds, List<CitizenCareProvider> citizenCareProviders) {

		Map<String, List<CitizenCareProvider>> citizenWithProvidersMap = citizenCareProviders.stream().collect(
				Collectors.groupingBy(careProvider -> careProvider.getCitizen().getId().getIdPart()));

		// Add empty lists for citizens without care providers
		citizenIds.stream().forEach(citizenId -> citizenWithProvidersMap.putIfAbsent(citizenId.getIdPart(), new ArrayList<>()));
		return citizenWithProvidersMap;
	}

	@Override
	public List<CitizenCareProvider> getCareProvidersWithOrganizations(IdDt citizenId) throws ServiceException {
		// Including the organization lets getCareProviderNames read the resolved CuraOrganization
		// from each provider's reference.
		return searchForCitizenCareProviders(citizenId, Collections.singletonList(CitizenCareProvider.INCLUDE_ORGANIZATION));
	}

	@Override
	public List<String> getCareProviderNames(IdDt citizenId) throws ServiceException {
		// Each provider's organization reference must carry its resolved resource; names follow
		// provider order and duplicates are kept.
		return getCareProvidersWithOrganizations(citizenId).stream().map(careProvider -> careProvider.getOrganization().getResource(CuraOrganization.class)).map(
				OrganizationUtil::getName).collect(Collectors.toList());
	}

	@Override
	public List<String> getCareProviderNamesOnline(IdDt citizenId) throws ServiceException {
		return getCareProvidersWithOrganizationsOnline(citizenId).stream().map(careProvider -> careProvider.getOrganization().getResource(CuraOrganization.class)).map(
				OrganizationUtil::getName).collect(Collectors.toList());
	}

	@Override
	public List<CuraCitizen> getCitizensForCareProviderOrganizations(List<String> organizationsIds) throws ServiceException {
		// Both searches append into this list, so neither list returned by the wrapper is
		// modified.
		List<CitizenCareProvider> citizenCareProviders = new LinkedList<>();
		// INCLUDE_SUBJECT resolves the citizen so getCitizen().getResource(...) below returns the
		// CuraCitizen.
		citizenCareProviders.addAll(fhirServiceWrapper.searchForType(CitizenCareProvider.class, Collections.singletonList(CitizenCareProvider.INCLUDE_SUBJECT),
				CitizenCareProvider.ORGANIZATION.hasAnyOfIds(organizationsIds), CitizenCareProvider.DELETED.exactly().code(Boolean.toString(false))));
		citizenCareProviders.addAll(fhirServiceWrapper.searchForType(CitizenCareProvider.class, Collections.singletonList(CitizenCareProvider.INCLUDE_SUBJECT),
				CitizenCareProvider.ORGANIZATION.hasAnyOfIds(organizationsIds), CitizenCareProvider.DELETED.isMissing(true)));
		// distinct relies on CuraCitizen equality, so a citizen linked to several matching
		// organizations appears once, at its first position.
		return citizenCareProviders.stream().map(careProvider -> careProvider.getCitizen().getResource(CuraCitizen.class)).distinct().collect(Collectors.toList());
	}

	private List<CitizenCareProvider> getCareProvidersWithOrganizationsOnline(IdDt citizenId) throws ServiceException {
		return searchForCitizenCareProvidersOnline(citizenId, Collections.singletonList(CitizenCareProvider.INCLUDE_ORGANIZATION));
	}

	/**
	 * An empty citizen id throws before any search; the include list is passed to both the
	 * deleted-false and deleted-missing searches.
	 */
	private List<CitizenCareProvider> searchForCitizenCareProviders(IdDt citizenId, List<Include> includeParameters) throws ServiceException {
		if (FhirValidationUtil.isObjectEmpty(citizenId)) {
			throw new IllegalArgumentException("The citizen id cannot be empty.");
		}
		List<CitizenCareProvider> citizenCareProviders = fhirServiceWrapper.searchForType(CitizenCareProvider.class, includeParameters, CitizenCareProvider.SUBJECT.hasId(citizenId),
				CitizenCareProvider.DELETED.exactly().code(Boolean.toString(false)));
		citizenCareProviders.addAll(fhirServiceWrapper.searchForType(CitizenCareProvider.class, includeParameters, CitizenCareProvider.SUBJECT.hasId(citizenId),
				CitizenCareProvider.DELETED.isMissing(true)));
		return citizenCareProviders;
	}

	/**
	 * Same validation and two-search join as searchForCitizenCareProviders, but run through the
	 * online wrapper.
	 */
	private List<CitizenCareProvider> searchForCitizenCareProvidersOnline(IdDt citizenId, List<Include> includeParameters) throws ServiceException {
		if (FhirValidationUtil.isObjectEmpty(citizenId)) {
			throw new IllegalArgumentException("The citizen id cannot be empty.");
		}
		List<CitizenCareProvider> citizenCareProviders = fhirServiceOnlineWrapper.searchForType(CitizenCareProvider.class, includeParameters, CitizenCareProvider.SUBJECT
				.hasId(citizenId), CitizenCareProvider.DELETED.exactly().code(Boolean.toString(false)));
		citizenCareProviders.addAll(fhirServiceOnlineWrapper.searchForType(CitizenCareProvider.class, includeParameters, CitizenCareProvider.SUBJECT.hasId(citizenId),
				CitizenCareProvider.DELETED.isMissing(true)));
		return citizenCareProviders;
	}

	@Override
	public boolean careProviderExists(IdDt citizenId, IdDt organizationId) throws ServiceException {
		if (FhirValidationUtil.isAnyObjectEmpty(citizenId, organizationId)) {
			throw new IllegalArgumentException("Both the citizen id and the oprganization id must be not empty.");
		}

		// Adds the counts of deleted-false and deleted-missing matches; for example 0 + 1 = 1
		// yields true, and only 0 + 0 yields false.
		long count = fhirServiceWrapper.count(CitizenCareProvider.class, CitizenCareProvider.SUBJECT.hasId(citizenId), CitizenCareProvider.ORGANIZATION.hasId(organizationId),
				CitizenCareProvider.DELETED.exactly().code(Boolean.toString(false)))
				+ fhirServiceWrapper.count(CitizenCareProvider.class, CitizenCareProvider.SUBJECT.hasId(citizenId), CitizenCareProvider.ORGANIZATION.hasId(organizationId),
						CitizenCareProvider.DELETED.isMissing(true));

		return count != 0;
	}

	@Override
	public Optional<CitizenCareProvider> buildCareProviderIfNotAlreadyExisting(Reference<CuraCitizen> citizenReference, Reference<CuraOrganization> organizationReference)
			throws ServiceException {
		// Both references must be non-empty; the existence check then queries the store for the
		// pair rather than using an in-memory list.
		if (FhirValidationUtil.isAnyObjectEmpty(citizenReference, organizationReference)) {
			throw new IllegalArgumentException("All input arguments must be not empty.");
		}

		if (careProviderExists(citizenReference.getId(), organizationReference.getId())) {
			return Optional.empty();
		}

		// Setting deleted to false explicitly means that, once stored, the provider matches the
		// deleted-false searches.
		CitizenCareProvider careProvider = new CitizenCareProvider();
		careProvider.setCitizen(citizenReference);
		careProvider.setOrganization(organizationReference);
		careProvider.setDeleted(false);
		return Optional.of(careProvider);
	}

	/**
	 * Passing an empty existing list skips any store lookup, so each non-empty organization in the
	 * input yields a provider, repeats included; an empty reference is skipped and a null list
	 * throws at size().
	 */
	@Override
	public List<CitizenCareProvider> buildCareProviders(Reference<CuraCitizen> citizenReference, List<Reference<CuraOrganization>> organizations) {

		List<CitizenCareProvider> careProviders = new ArrayList<>(organizations.size());
		for (Reference<CuraOrganization> organization : organizations) {
			buildCareProviderIfNotAlreadyExisting(citizenReference, organization, Collections.emptyList()).ifPresent(careProviders::add);
		}

		return careProviders;
	}

	@Override
	public Optional<CitizenCareProvider> buildCareProviderIfNotAlreadyExisting(Reference<CuraCitizen> citizenReference, Reference<CuraOrganization> organizationReference,
			List<CitizenCareProvider> existingCareProviders) {
		if (FhirValidationUtil.isAnyObjectEmpty(citizenReference, organizationReference) && existingCareProviders == null) {
			throw new IllegalArgumentException("All input arguments must be not empty.");
		}

		// The set is rebuilt on every call, so the loops below rebuild it once per organization.
		Set<Reference<CuraOrganization>> existingOrganizations = collectOrganizations(existingCareProviders);
		// An empty organization reference yields an empty Optional; otherwise membership uses
		// Reference equality against the organizations of the existing providers.
		if (!organizationReference.isEmpty() && !existingOrganizations.contains(organizationReference)) {
			CitizenCareProvider careProvider = new CitizenCareProvider();
			careProvider.setCitizen(citizenReference);
			careProvider.setOrganization(organizationReference);
			careProvider.setDeleted(false);
			return Optional.of(careProvider);
		}

		return Optional.empty();
	}

	@Override
	public List<CitizenCareProvider> buildCareProvidersIfNotAlreadyExisting(Reference<CuraCitizen> citizenReference, Set<Reference<CuraOrganization>> newCareProviderOrgs)
			throws ServiceException {
		// An empty set returns an immutable empty list before the store is queried.
		if (FhirValidationUtil.isObjectEmpty(citizenReference) || newCareProviderOrgs == null) {
			throw new IllegalArgumentException("All input arguments must be not empty.");
		}

		if (newCareProviderOrgs.isEmpty()) {
			return Collections.emptyList();
		}

		// Active providers are loaded once and shared by every per-organization check in the loop.
		List<CitizenCareProvider> existingCareProviders = getCareProviders(citizenReference.getId());

		List<CitizenCareProvider> careProviders = new ArrayList<>();
		for (Reference<CuraOrganization> organization : newCareProviderOrgs) {
			buildCareProviderIfNotAlreadyExisting(citizenReference, organization, existingCareProviders).ifPresent(careProviders::add);
		}

		return careProviders;
	}

	@Override
	public List<CitizenCareProvider> buildCareProvidersIfNotAlreadyExisting(Reference<CuraCitizen> citizenReference, Set<Reference<CuraOrganization>> newCareProviderOrgs,
			List<CitizenCareProvider> existingCareProviders) {
		// All three inputs are required, and the existing list is used as given, with no store
		// lookup.
		if (FhirValidationUtil.isObjectEmpty(citizenReference) || newCareProviderOrgs == null || existingCareProviders == null) {
			throw new IllegalArgumentException("All input arguments must be not empty.");
		}

		if (newCareProviderOrgs.isEmpty()) {
			return Collections.emptyList();
		}

		List<CitizenCareProvider> careProviders = new ArrayList<>();
		for (Reference<CuraOrganization> organization : newCareProviderOrgs) {
			buildCareProviderIfNotAlreadyExisting(citizenReference, organization, existingCareProviders).ifPresent(careProviders::add);
		}

		return careProviders;
	}

	@Override
	public void deleteCareProvidersForCitizen(IdDt citizenId, Set<String> careProviderOrgIdsToDelete) throws ServiceException {
		if (FhirValidationUtil.isObjectEmpty(citizenId) || careProviderOrgIdsToDelete == null) {
			throw new IllegalArgumentException("The citizen id and care provider org ids must be not empty.");
		}

		// Providers are matched by the id part of their organization; for ids {"42"} and providers
		// of organizations 42 and 43, only the first gets deleted true and is saved.
		List<CitizenCareProvider> citizenCareProviders = getCareProviders(citizenId);

		List<CitizenCareProvider> careProvidersToUpdate = new ArrayList<>();
		citizenCareProviders.forEach(careProvider -> {
			if (careProviderOrgIdsToDelete.contains(careProvider.getOrganization().getId().getIdPart())) {
				careProvider.setDeleted(true);
				careProvidersToUpdate.add(careProvider);
			}
		});
		// Only the flagged providers are saved; an empty id set still calls the save with an empty
		// list.
		fhirServiceWrapper.saveResourceBundleInTransaction(careProvidersToUpdate);
	}

	@Override
	public List<CitizenCareProvider> collectCareProvidersToUpdateInBulk(Reference<CuraCitizen> citizenReference, Set<Reference<CuraOrganization>> newCareProviderOrgs)
			throws ServiceException {
		if (FhirValidationUtil.isObjectEmpty(citizenReference) || newCareProviderOrgs == null) {
			throw new IllegalArgumentException("All input arguments must be not empty.");
		}

		// The stored providers are fetched once and used both to find deletions and to skip
		// organizations that already exist.
		List<CitizenCareProvider> storedCareProviders = getCareProviders(citizenReference.getId());
		List<CitizenCareProvider> careProvidersToUpdate = new ArrayList<>();
		// Deletions come first in the result; for stored {A, B} and new {B, C}, A is marked
		// deleted, C is built and B is left out, and an empty new set marks every stored provider
		// deleted.
		careProvidersToUpdate.addAll(collectCareProvidersToDeleteInBulk(storedCareProviders, newCareProviderOrgs));
		careProvidersToUpdate.addAll(buildCareProvidersIfNotAlreadyExisting(citizenReference, newCareProviderOrgs, storedCareProviders));
		return careProvidersToUpdate;
	}

	private List<CitizenCareProvider> collectCareProvidersToDeleteInBulk(List<CitizenCareProvider> storedCareProviders, Set<Reference<CuraOrganization>> newCareProviderOrgs) {
		// Matches whole Reference objects through the set's equality, unlike
		// deleteCareProvidersForCitizen, which compares organization id parts; deleted is set on
		// the fetched objects themselves.
		List<CitizenCareProvider> carePovidersToDelete = storedCareProviders.stream().filter(careProvider -> !newCareProviderOrgs.contains(careProvider.getOrganization()))
				.collect(Collectors.toList());
		carePovidersToDelete.forEach(careProvider -> careProvider.setDeleted(true));
		return carePovidersToDelete;
	}

	/**
	 * Equal organization references collapse into one entry, so membership checks depend on
	 * Reference equality and hashing.
	 */
	private Set<Reference<CuraOrganization>> collectOrganizations(List<CitizenCareProvider> citizenCareProviders) {
		return citizenCareProviders.stream().map(CitizenCareProvider::getOrganization).collect(Collectors.toSet());
	}

}
