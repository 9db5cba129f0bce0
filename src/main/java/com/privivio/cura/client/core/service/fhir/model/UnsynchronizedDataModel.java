/*
 * Describes one locally stored resource that is waiting for server sync: its ids, resource name,
 * dates, linked citizens and sync status. Callers group resources by transaction with
 * addResourcesInSameTransaction. The text helper then translates and joins the names of those
 * grouped resources. hasBlockingErrors scans a list for a blocking status, and getCalculatedStatus
 * uses such a flag to turn WAITING into SERVER_NOT_AVAILABLE.
 */
package com.privivio.cura.client.core.service.fhir.model;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.LocalFHIRDBResource;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UnsynchronizedDataModel {
	private final long id;
	private final long transactionId;
	private final String fhirId;
	private final String resourceName;
	private final Date syncDate;
	private final Date modificationDate;
	private final List<CuraCitizen> curaCitizens;
	private final LocalFHIRDBResource.StatusType status;
	private final String statusText;
	/**
	 * Starts empty and only grows. The getter returns this live list, not a copy.
	 */
	private final List<UnsynchronizedDataModel> resourcesInSameTransaction = new ArrayList<>();

	public UnsynchronizedDataModel(long id, long transactionId, String fhirId, String resourceName, Date syncDate, Date modificationDate, List<CuraCitizen> curaCitizens, LocalFHIRDBResource.StatusType status, String statusText) {
		this.id = id;
		this.transactionId = transactionId;
		this.fhirId = fhirId;
		this.resourceName = resourceName;
		this.syncDate = syncDate;
		this.modificationDate = modificationDate;
		this.curaCitizens = curaCitizens;
		this.status = status;
		this.statusText = statusText;
	}

	public List<UnsynchronizedDataModel> getResourcesInSameTransaction() {
		return resourcesInSameTransaction;
	}

	public void addResourcesInSameTransaction(UnsynchronizedDataModel localFHIRDBResourceDetail) {
		resourcesInSameTransaction.add(localFHIRDBResourceDetail);
	}

	public long getId() {
		return id;
	}

	public long getTransactionId() {
		return transactionId;
	}

	public String getFhirId() {
		return fhirId;
	}

	public String getResourceName() {
		return resourceName;
	}

	public Date getSyncDate() {
		return syncDate;
	}

	public Date getModificationDate() {
		return modificationDate;
	}

	public List<CuraCitizen> getCuraCitizens() {
		return curaCitizens;
	}

	public LocalFHIRDBResource.StatusType getModelStatus() {
		return status;
	}

	/**
	 * Calculate if status should be WAITING or SERVER_NOT_AVAILABLE
	 *
	 * @param isBlockedByError whether the resource is held back by a blocking error
	 * @return SERVER_NOT_AVAILABLE for a waiting resource that is not blocked, otherwise the model status
	 */
	public LocalFHIRDBResource.StatusType getCalculatedStatus(boolean isBlockedByError) {
		LocalFHIRDBResource.StatusType status = getModelStatus();
		// WAITING without a blocking error becomes SERVER_NOT_AVAILABLE, while WAITING with one
		// stays WAITING. Every other status is returned unchanged.
		if (status == LocalFHIRDBResource.StatusType.WAITING && !isBlockedByError)
			status = LocalFHIRDBResource.StatusType.SERVER_NOT_AVAILABLE;
		return status;
	}

	public String getStatusText() {
		return statusText;
	}

	public static boolean hasBlockingErrors(List<UnsynchronizedDataModel> unsynchronizedDataModels) {
		for (UnsynchronizedDataModel unsynchronizedDataModel : unsynchronizedDataModels) {
			// Stops at the first blocking status. An empty list gives false.
			if (unsynchronizedDataModel.getModelStatus().isBlockingError())
				return true;
		}
		return false;
	}

	/**
	 * Returns the translated names of all resources that are in the same resource-transaction, joined as text
	 *
	 * @param resourceManager to use for translating
	 * @param stringValue     delimiter
	 */
	public String getResourcesInSameTransactionAsText(ResourceManager resourceManager, String stringValue) {
		List<String> transactions = new ArrayList<>();
		for (UnsynchronizedDataModel localFHIRDBResourceDetail : getResourcesInSameTransaction()) {
			// Each resource name is used as a translation key, in list order. With no grouped
			// resources the result is an empty string.
			transactions.add(resourceManager.getResource(localFHIRDBResourceDetail.getResourceName()));
		}
		return StringUtils.join(transactions, stringValue);
	}
}
