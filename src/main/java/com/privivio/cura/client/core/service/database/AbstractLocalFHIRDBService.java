package com.privivio.cura.client.core.service.database;

import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.api.MethodOutcome;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.synchronization.SynchronizationDTO;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface AbstractLocalFHIRDBService {
	/**
	 * Deletes a Resource from the Local FHIR Database.
	 *
	 * @param fhirId the Resource id
	 */
	void deleteResourceFromLocalDB(String fhirId);

	/**
	 * Deletes all rows from the relevant tables.
	 */
	void clearTables();

	/**
	 * Create a Resource in the local FHIR database.
	 *
	 * @param fhirWrapper the Resource
	 * @return the resulting method outcome
	 * @throws ServiceException on data-parsing errors
	 */
	MethodOutcome syncResource(final FhirWrapper fhirWrapper) throws ServiceException;

	/**
	 * Unlike syncResource, the caller supplies both the local modification time and the time of
	 * the last synchronization.
	 */
	MethodOutcome createOrUpdateResource(final FhirWrapper resource, Date modifiedDateTime, Date synchronizationDateTime) throws ServiceException;

	/**
	 * The id is an IdDt rather than a plain string, so the resource type and version part of the
	 * id are available to the lookup.
	 */
	LocalFHIRDBResource getResource(final IdDt id) throws ServiceException;

	/**
	 * Retrieves the web publishable id for several resources (Patients and Organisations)
	 *
	 * @param fhirId the Resource id
	 * @return an instance of LocalFHIRDBResource containing the web publishable id.
	 */
	LocalFHIRDBResource getResourceWithIdOnly(final String fhirId);

	<W extends FhirWrapper> List<SimpleLocalFHIRDBResource> loadResources(final Class<W> clazz) throws ServiceException;

	<W extends FhirWrapper> List<SimpleLocalFHIRDBResource> loadResources(final Class<W> clazz, Set<String> citizenIds, CuraCitizen citizen) throws ServiceException;

	/**
	 * Removes a single wrapper, while deleteResources removes a list of them in one call.
	 */
	void deleteResource(final FhirWrapper wrapper) throws ServiceException;

	void deleteResources(final List<? extends FhirWrapper> wrappers) throws ServiceException;

	/**
	 * Writes the whole list as one unit, either creating or updating each wrapper.
	 */
	void createOrUpdateInTransaction(final List<? extends FhirWrapper> wrappers) throws ServiceException;

	/**
	 * Checks by id only, so no resource has to be loaded or parsed.
	 */
	boolean hasResource(final IdDt id);

	/**
	 * The map values are the synchronization strings for each DTO, and derivedFromGeneratedClass
	 * identifies which generated class they belong to.
	 */
	void syncSynchronizationList(final Map<SynchronizationDTO, String> synchronizationMap, final String derivedFromGeneratedClass);

	/**
	 * Returns only those ids from applicableIds that already have a stored resource, so an empty
	 * result means none of them exist.
	 */
	Set<String> getIdsOfExistingResources(final List<String> applicableIds);

	void insertSynchronizationStrings(List<String> synchronizationStringList);

	/**
	 * The criteria apply to the resources of wrapperClass under the given path. Chained criteria
	 * may also join other tables.
	 */
	List<SimpleLocalFHIRDBResource> searchResources(final Class wrapperClass, final String path, final List<SearchCriteria> criterias);

	/**
	 * Callers invoke this before any blocking database work.
	 */
	void assertNotOnUIThread();

	void analyze();

	/**
	 * Looks up several resources in one call, one id per resource.
	 */
	List<SimpleLocalFHIRDBResource> getResources(Collection<IdDt> ids) throws ServiceException;
}
