package com.privivio.cura.client.core.service.fhir.citizencareprovider;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CitizenCareProvider;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * This interface wraps the care provider related database query operations.
 *
 */
public interface CitizenCareProviderService {

	/**
	 * Get care providers by citizen id.
	 * 
	 * @param citizenId must not be null.
	 * @return a list of care providers.
	 */
	public List<CitizenCareProvider> getCareProviders(IdDt citizenId) throws ServiceException;

	/**
	 * Equivalent to {@link #getCareProviders(IdDt)} but with online lookup
	 */
	public List<CitizenCareProvider> getCareProvidersOnline(IdDt citizenId) throws ServiceException;

	/**
	 * Get care providers by a list of citizen ids and map them by citizen ids.
	 * 
	 * @param citizenIds must not be null.
	 * @return the care providers mapped by citizen id.
	 */
	public Map<String, List<CitizenCareProvider>> getCareProvidersByCitizens(List<IdDt> citizenIds) throws ServiceException;

	/**
	 * Equivalent to {@link #getCareProvidersByCitizens(List)} but with online lookup
	 */
	public Map<String, List<CitizenCareProvider>> getCareProvidersByCitizensOnline(List<CuraCitizen> citizens) throws ServiceException;

	/**
	 * Get care providers by citizen id with the included care provider organizations.
	 * 
	 * @param citizenId must not be null.
	 * @return a list of care providers with the linked organizations.
	 */
	public List<CitizenCareProvider> getCareProvidersWithOrganizations(IdDt citizenId) throws ServiceException;

	/**
	 * Get care provider organization names.
	 * 
	 * @param citizenId must not be null.
	 * @return a list of organization names.
	 */
	public List<String> getCareProviderNames(IdDt citizenId) throws ServiceException;

	/**
	 * Equivalent to {@link #getCareProviderNames(IdDt)} but with online lookup
	 */
	public List<String> getCareProviderNamesOnline(IdDt citizenId) throws ServiceException;

	/**
	 * Get the citizens that relate to the specified organizations.
	 * 
	 * @param organizationsIds the ids of the care provider organizations.
	 * @return the distinct citizens with a care provider in one of the organizations.
	 */
	public List<CuraCitizen> getCitizensForCareProviderOrganizations(List<String> organizationsIds) throws ServiceException;

	/**
	 * Check if a care provider between the given citizen and organization already exists in the database.
	 * 
	 * @param citizenId should not be null otherwise will throw an {@link IllegalArgumentException}.
	 * @param organizationId should not be null otherwise will throw an {@link IllegalArgumentException}.
	 * @return true if a care provider exists for with the above criteria.
	 */
	public boolean careProviderExists(IdDt citizenId, IdDt organizationId) throws ServiceException;

	/**
	 * Build a simple care provider object that can be stored in the database if it does not already exist.
	 * 
	 * @param citizenReference should not be null otherwise will throw an {@link IllegalArgumentException}.
	 * @param organizationReference should not be null otherwise will throw an {@link IllegalArgumentException}.
	 * @return the built care provider or an empty {@link Optional}.
	 */
	public Optional<CitizenCareProvider> buildCareProviderIfNotAlreadyExisting(Reference<CuraCitizen> citizenReference, Reference<CuraOrganization> organizationReference)
			throws ServiceException;

	/**
	 * Builds a simple care provider between a citizen and a series of organizations. The care providers are not automatically stored in the
	 * datastore.
	 * 
	 * @param citizenReference must not be null.
	 * @param organizations must not be null.
	 * @return a list of care providers that can be saved.
	 */
	public List<CitizenCareProvider> buildCareProviders(Reference<CuraCitizen> citizenReference, List<Reference<CuraOrganization>> organizations);

	/**
	 * Build a care provider in memory without storing it in the database. The function accepts a list of existing care providers. If the
	 * combination organization - care provider already exists the care provider will not be created.
	 * 
	 * @param citizenReference must not be null (or empty).
	 * @param organizationReference must not be null (or empty).
	 * @param existingCareProviders not null can be empty.
	 * @return the built care provider or empty {@link Optional}.
	 */
	public Optional<CitizenCareProvider> buildCareProviderIfNotAlreadyExisting(Reference<CuraCitizen> citizenReference, Reference<CuraOrganization> organizationReference,
			List<CitizenCareProvider> existingCareProviders);

	/**
	 * Build care providers between citizen and new organizations provided that they are not already stored. The care providers are not automatically
	 * stored in the datastore.
	 * 
	 * @param citizenReference must not be null.
	 * @param newCareProviderOrgs must not be null but can be empty.
	 * @return a list of care providers that can be saved.
	 */
	public List<CitizenCareProvider> buildCareProvidersIfNotAlreadyExisting(Reference<CuraCitizen> citizenReference, Set<Reference<CuraOrganization>> newCareProviderOrgs)
			throws ServiceException;

	/**
	 * Build care providers in memory provided that they are not among the existing ones. The care providers are not automatically stored in the
	 * datastore.
	 * 
	 * @param citizenReference must not be null.
	 * @param newCareProviderOrgs must not be null but can be empty (if the organization already exists will not be created).
	 * @param existingCareProviders must not be null but can be empty.
	 * @return a list of care providers that can be saved.
	 */
	public List<CitizenCareProvider> buildCareProvidersIfNotAlreadyExisting(Reference<CuraCitizen> citizenReference, Set<Reference<CuraOrganization>> newCareProviderOrgs,
			List<CitizenCareProvider> existingCareProviders);

	/**
	 * Hide (set deleted to true) the care providers of the specified organizations for the given citizen and save them in a transaction.
	 * 
	 * @param citizenId must not be null.
	 * @param careProviderOrgIdsToDelete must not be null but can be empty.
	 */
	public void deleteCareProvidersForCitizen(IdDt citizenId, Set<String> careProviderOrgIdsToDelete) throws ServiceException;

	/**
	 * Compute the difference between stored care providers and the new ones: stored care providers whose organization is not among the new ones are
	 * marked as deleted, and care providers for new organizations are built.
	 * 
	 * @param citizenReference must not be null.
	 * @param newCareProviderOrgs must not be null but can be empty (if the organization already exists will not be created).
	 * @return a list of care providers ready to be saved in a transactional batch.
	 */
	public List<CitizenCareProvider> collectCareProvidersToUpdateInBulk(Reference<CuraCitizen> citizenReference, Set<Reference<CuraOrganization>> newCareProviderOrgs)
			throws ServiceException;
}
