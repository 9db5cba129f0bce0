/*
 * Carries one prescription command, CANCEL or RENEW_REORDER, for a citizen CPR and medicine card
 * version. It also holds the requested role, the on-behalf-of value, the user info and a bundle
 * kept as a JSON string. The constructor stores every value as given without checks, and each
 * field has a setter, so any of them may be null or be replaced later.
 */
package com.privivio.cura.services.api.integration.prescriptions;

import com.privivio.cura.services.api.integration.RequestedRole;
import com.privivio.cura.services.api.integration.fmk.OnBehalfOf;
import com.privivio.cura.services.api.sosi.CuraUserInfo;

public class PrescriptionOperation {

	private PrescriptionCommandEnum command;
	private String cpr;
	private long medicineCardVersion;
	private RequestedRole requestedRole;
	private String bundleJson;

	private OnBehalfOf onBehalfOf;
	private CuraUserInfo curaUserInfo;

	/**
	 * Parameter order differs from field order: requestedRole comes second and cpr third.
	 */
	public PrescriptionOperation(PrescriptionCommandEnum command, RequestedRole requestedRole, String cpr, long medicineCardVersion, String bundleJson,
			OnBehalfOf onBehalfOf, CuraUserInfo curaUserInfo) {
		this.command = command;
		this.cpr = cpr;
		this.medicineCardVersion = medicineCardVersion;
		this.requestedRole = requestedRole;
		this.bundleJson = bundleJson;
		this.onBehalfOf = onBehalfOf;
		this.curaUserInfo = curaUserInfo;
	}

	public OnBehalfOf getOnBehalfOf() {
		return onBehalfOf;
	}

	public CuraUserInfo getCuraUserInfo() {
		return curaUserInfo;
	}

	/**
	 * Returns the same value as getBundleJson, since both read the one bundleJson field, so
	 * setBundleJson changes what either returns.
	 */
	public String getBundle() {
		return bundleJson;
	}

	public String getBundleJson() {
		return bundleJson;
	}

	public void setBundleJson(String bundleJson) {
		this.bundleJson = bundleJson;
	}

	public PrescriptionCommandEnum getCommand() {
		return command;
	}

	public void setCommand(PrescriptionCommandEnum command) {
		this.command = command;
	}

	public RequestedRole getRequestedRole() {
		return requestedRole;
	}

	public void setRequestedRole(RequestedRole requestedRole) {
		this.requestedRole = requestedRole;
	}

	public String getCpr() {
		return cpr;
	}

	public void setCpr(String cpr) {
		this.cpr = cpr;
	}

	public long getMedicineCardVersion() {
		return medicineCardVersion;
	}

	public void setMedicineCardVersion(long medicineCardVersion) {
		this.medicineCardVersion = medicineCardVersion;
	}

	public void setOnBehalfOf(OnBehalfOf onBehalfOf) {
		this.onBehalfOf = onBehalfOf;
	}

	public void setCuraUserInfo(CuraUserInfo curaUserInfo) {
		this.curaUserInfo = curaUserInfo;
	}
}
