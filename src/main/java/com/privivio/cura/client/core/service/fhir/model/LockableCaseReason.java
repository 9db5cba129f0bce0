/*
 * Serializable holder that pairs a case type with a case date and is kept in
 * LockableOrganizationDetailedReasons; the fields are public.
 */
package com.privivio.cura.client.core.service.fhir.model;

import java.io.Serializable;
import java.util.Date;

public class LockableCaseReason implements Serializable {

	public String caseType;
	public Date caseDate;

	/**
	 * The no-argument constructor leaves both fields null.
	 */
	public LockableCaseReason() {
	}

	public LockableCaseReason(String caseType, Date caseDate) {
		this.caseType = caseType;
		this.caseDate = caseDate;
	}


	public String getCaseType() {
		return caseType;
	}

	public Date getCaseDate() {
		return caseDate;
	}

	public void setCaseType(String caseType) {
		this.caseType = caseType;
	}

	public void setCaseDate(Date caseDate) {
		this.caseDate = caseDate;
	}
}
