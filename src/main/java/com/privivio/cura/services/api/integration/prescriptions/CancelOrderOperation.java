/*
 * Carries one cancel request: the citizen CPR, the medicine card version, the list of FHIR
 * identifiers to cancel, the requested role, the on-behalf-of value and the user info. Fields are
 * stored as given, with no checks. isEmpty looks only at the identifier list, so a request that
 * has a CPR but no identifiers counts as empty.
 */
package com.privivio.cura.services.api.integration.prescriptions;

import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;

import com.privivio.cura.services.api.integration.RequestedRole;
import com.privivio.cura.services.api.integration.fmk.OnBehalfOf;
import com.privivio.cura.services.api.sosi.CuraUserInfo;

import java.util.List;

public class CancelOrderOperation {

	private String cpr;
	private long medicineCardVersion;
	private List<IdentifierDt> identifierList;
	private RequestedRole role;

	private OnBehalfOf onBehalfOf;
	private CuraUserInfo curaUserInfo;
	
	/**
	 * Role comes first in the parameter list, ahead of cpr. The identifier list is kept by
	 * reference and is not copied.
	 */
	public CancelOrderOperation(RequestedRole role, String cpr, long medicineCardVersion, List<IdentifierDt> identifierList, OnBehalfOf onBehalfOf, CuraUserInfo curaUserInfo) {
		this.cpr = cpr;
		this.medicineCardVersion = medicineCardVersion;
		this.identifierList = identifierList;
		this.role = role;
		this.onBehalfOf = onBehalfOf;
		this.curaUserInfo = curaUserInfo;
	}
	
	/**
	 * Throws a NullPointerException when identifierList is null, because neither the constructor
	 * nor setIdentifierList rejects null.
	 */
	public boolean isEmpty() {
		return this.identifierList.isEmpty();
	}
	
	public OnBehalfOf getOnBehalfOf() {
		return onBehalfOf;
	}

	public CuraUserInfo getCuraUserInfo() {
		return curaUserInfo;
	}

	public RequestedRole getRole() {
		return role;
	}

	public void setRole(RequestedRole role) {
		this.role = role;
	}

	public List<IdentifierDt> getIdentifierList() {
		return identifierList;
	}

	public void setIdentifierList(List<IdentifierDt> identifierList) {
		this.identifierList = identifierList;
	}

	public long getMedicineCardVersion() {
		return medicineCardVersion;
	}

	public void setMedicineCardVersion(long medicineCardVersion) {
		this.medicineCardVersion = medicineCardVersion;
	}

	public String getCpr() {
		return cpr;
	}

	public void setCpr(String cpr) {
		this.cpr = cpr;
	}

}
