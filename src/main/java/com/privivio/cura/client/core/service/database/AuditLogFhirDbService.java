package com.privivio.cura.client.core.service.database;

import com.privivio.cura.client.core.service.exceptions.ServiceException;

import java.util.List;

/**
 * An audit-log store keeps its size bounded by deleting the oldest rows rather than by deleting
 * resources one at a time.
 */
public interface AuditLogFhirDbService extends AbstractLocalFHIRDBService {
	/**
	 * Deletes {numberOfRows} oldest rows from the database.
	 *
	 * @param numberOfRows the maximum number of rows that will be deleted.
	 * @throws ServiceException on data-parsing errors
	 */
	void deleteRows(final int numberOfRows) throws ServiceException;

	/**
	 * Loads at most maxRows resources, so the caller decides how large one batch may be.
	 */
	List<SimpleLocalFHIRDBResource> loadResourcesMaxRows(final int maxRows) throws ServiceException;
}
