/*
 * Serializable holder that pairs a request reason with a request date and is kept in
 * LockableOrganizationDetailedReasons.
 */
package com.privivio.cura.client.core.service.fhir.model;

import java.io.Serializable;
import java.util.Date;

public class LockableRequestReason implements Serializable {

	public String requestReason;
	public Date requestDate;

	public LockableRequestReason() {
	}

	/**
	 * The requestType argument is stored as requestReason, which getRequestReason returns.
	 */
	public LockableRequestReason(String requestType, Date requestDate) {
		this.requestReason = requestType;
		this.requestDate = requestDate;
	}

	public String getRequestReason() {
		return requestReason;
	}

	public Date getRequestDate() {
		return requestDate;
	}

	public void setRequestReason(String requestReason) {
		this.requestReason = requestReason;
	}

	public void setRequestDate(Date requestDate) {
		this.requestDate = requestDate;
	}
}
