/*
 * Holds a residence location together with its housing stays and the date from which it is
 * available, as a serializable value with no logic of its own.
 */
package com.privivio.cura.client.core.service.fhir.model.housing;

import com.privivio.cura.services.api.resources.wrapper.CuraHousingStay;
import com.privivio.cura.services.api.resources.wrapper.CuraResidenceLocation;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so all three fields stay null until their
 * setters are called. The list is stored and returned without copying.
 */
public class ResidenceModel implements Serializable {

	private Date availableFrom;

	private CuraResidenceLocation curaResidenceLocation;

	private List<CuraHousingStay> curaHousingStays;

	public CuraResidenceLocation getCuraResidenceLocation() {
		return curaResidenceLocation;
	}

	public void setCuraResidenceLocation(CuraResidenceLocation curaResidenceLocation) {
		this.curaResidenceLocation = curaResidenceLocation;
	}

	public List<CuraHousingStay> getCuraHousingStays() {
		return curaHousingStays;
	}

	public void setCuraHousingStays(List<CuraHousingStay> curaHousingStays) {
		this.curaHousingStays = curaHousingStays;
	}

	public Date getAvailableFrom() {
		return availableFrom;
	}

	public void setAvailableFrom(Date availableFrom) {
		this.availableFrom = availableFrom;
	}

}
