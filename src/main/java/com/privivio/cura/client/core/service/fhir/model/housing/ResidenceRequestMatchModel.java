/*
 * Groups a citizen, a request, the case that belongs to that request and a residence request into
 * one mutable holder filled through setters.
 */
package com.privivio.cura.client.core.service.fhir.model.housing;

import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraResidenceRequest;

/**
 * Every field starts null. Unlike the other holders in this package, this class does not implement
 * Serializable.
 */
public class ResidenceRequestMatchModel {

	private CuraCitizen citizen;

	/**
	 * This field is read and written through getRequest and setRequest, not through accessors
	 * named after it.
	 */
	private CuraRequest requestTask;

	private CuraCase requestTaskCase;

	private CuraResidenceRequest residenceRequest;

	public CuraRequest getRequest() {
		return requestTask;
	}

	public void setRequest(CuraRequest requestTask) {
		this.requestTask = requestTask;
	}

	public CuraCitizen getCitizen() {
		return citizen;
	}

	public void setCitizen(CuraCitizen citizen) {
		this.citizen = citizen;
	}

	public CuraResidenceRequest getResidenceRequest() {
		return residenceRequest;
	}

	public void setResidenceRequest(CuraResidenceRequest residenceRequest) {
		this.residenceRequest = residenceRequest;
	}

	public CuraCase getRequestTaskCase() {
		return requestTaskCase;
	}

	public void setRequestTaskCase(CuraCase requestTaskCase) {
		this.requestTaskCase = requestTaskCase;
	}

}
