/*
 * Declares the local store for content resources that the client exchanges with a server. It
 * extends the generic local FHIR database and the offline database interface. It covers three
 * flows. Outgoing changes: listing unsynchronized resources and binaries, recording a status for
 * each, marking them synchronized, merging and updating synced ids. Incoming pulls: pull status,
 * topics, notification messages and baseline dates. Removing a citizen. Most methods declare
 * ServiceException.
 */
package com.privivio.cura.client.core.service.database;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.logging.dto.UnsynchronizedResourceAuditLog;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToServerService;
import com.privivio.cura.client.core.service.fhir.offline.UnsynchronizedResourceState;
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite.OfflineDatabaseInterface;
import com.privivio.cura.services.api.notification.NotificationData;
import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public interface LocalContentFHIRDBService extends AbstractLocalFHIRDBService, OfflineDatabaseInterface {
	/**
	 * Retrieves all not-synchronized resources from the Local FHIR Database.
	 *
	 * @return a list of LocalFHIRDBResource containing the resources not-synchronized resources.
	 * @throws ServiceException on data-parsing errors
	 */
	List<LocalFHIRDBResource> getResourcesForSynchronization() throws ServiceException;

	/**
	 * Retrieves all not-synchronized binary resources from the Local FHIR Database.
	 *
	 * @return a list of LocalBinaryDBResource containing the not-synchronized binary resources.
	 * @throws ServiceException on data-parsing errors
	 */
	List<LocalBinaryDBResource> getBinaryResourcesForSynchronization() throws ServiceException;

	void deleteCitizen(IdDt citizenRef) throws ServiceException;

	/**
	 * Both markResourceAsSynchronized and markBinaryResourceAsSynchronized take a long row id.
	 * Unlike most methods here, they declare no checked exception.
	 */
	void markResourceAsSynchronized(long resourceID);

	/**
	 * The two overloads find status rows differently: one by transaction id alone, the other by
	 * resource id plus a sub-event id. Both store a StatusType together with free text.
	 */
	void updateResourceSynchronizationStatus(long transactionId, LocalFHIRDBResource.StatusType status, String statusText) throws ServiceException;

	void updateResourceSynchronizationStatus(long resourceID, String subEventId,
																					 LocalFHIRDBResource.StatusType status, String statusText) throws ServiceException;

	void deleteBinaryResourcesFromSyncTable(List<String> transactionIdList);

	void markBinaryResourceAsSynchronized(long binaryResourceID);

	void updateBinaryResourceSynchronizationStatus(final long binaryResourceID, final Date syncDateTime,
	                                               final LocalFHIRDBResource.StatusType status, final String statusText) throws ServiceException;

	/**
	 * Records a binary for upload. It is tagged with its citizen, a string transaction id, an
	 * integer sequence, the command executed, a profile, the referenced resource and its
	 * modification time.
	 */
	void addBinaryResourceForSynchronization(final String citizenId, final String transactionId, final int transactionSequence,
	                                         final String commandExecuted, final String profile, final IdDt resourceReference, final Date modifiedDateTime) throws ServiceException;

	/**
	 * These two lookups return the pending entries for one referenced resource, with binaries and
	 * resources returned separately.
	 */
	List<LocalBinaryDBResource> getUnsynchronizedBinaryResources(final IdDt resourceReference) throws ServiceException;

	List<LocalFHIRDBResource> getUnsynchronizedResources(final IdDt resourceReference) throws ServiceException;

	Collection<UnsynchronizedResourceAuditLog> getUnsynchronizedResourcesForAuditLog() throws ServiceException;

	UnsynchronizedResourceState getUnsynchronizedResourcesState() throws ServiceException;

	/**
	 * Merging works per numeric transaction id. getMergeResources reads that transaction's
	 * entries, and mergeResource writes the given wrappers with the synchronization time.
	 */
	List<? extends SimpleLocalFHIRDBResource> getMergeResources(final long transactionId) throws ServiceException;

	void mergeResource(final long transactionId, final List<FhirWrapper> wrappers, final Date synchronizationDateTime) throws ServiceException;

	void updateResourceAndIds(final List<FHIRSynchronizeToServerService.SyncedResourceInfo> syncedResources, final Date synchronizationDateTime) throws ServiceException;

	long deleteUnsynchronizedDataById(final long id) throws ServiceException;

	PullSynchronizationStatus readPullSynchronizationInfo() throws ServiceException;

	void completePullSynchronization(String lastIdSet) throws ServiceException;

	void addPullMessage(final NotificationData notification, final Date date) throws ServiceException;

	PullTopics readPullTopics() throws ServiceException;

	/**
	 * Push messages are read per topic string. They are deleted either all at once or as a list of
	 * processed messages.
	 */
	List<PushMessage> readPushMessages(String topic) throws ServiceException;

	void writePullTopic(String topic) throws ServiceException;

	void deleteAllPushMessages() throws ServiceException;

	void deletePushMessages(List<PushMessage> processedMessages) throws ServiceException;

	void addPushMessage(final NotificationData notification) throws ServiceException;

	void bumpPullBaselineDateWithoutSynchronizingResources(Date date) throws ServiceException;

	void inverseSynchronize(LocalFHIRDBResource savedResource) throws ServiceException;
}
