/*
 * Declares storage for citizens queued for synchronization. It can add a citizen by reference,
 * remove one by id, mark one as downloading, check whether one is waiting, clear every record and
 * read the queue back as a CitizensWaitingForSync. The add, remove and mark calls declare
 * ServiceException.
 */
package com.privivio.cura.client.core.service.database;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public interface CitizensWaitingForSyncDBService {
	void addCitizenWaitingForSync(Reference<CuraCitizen> citizenReference) throws ServiceException;

	void removeCitizenWaitingForSync(final String id)  throws ServiceException;
	
	void clearWaitingForSyncRecords();

	CitizensWaitingForSync getCitizenWaitingForSync();

	boolean isCitizenWaiting(final Reference<CuraCitizen> citizenReference);

	void markCitizenAsDownloading(final String citizenId) throws ServiceException;
}
