/*
 * Pairs a housing stay with a housing unit location, as one element of WaitingListItemModel's
 * waitingStays list. The constructor sets both parts, and either can be replaced through its
 * setter.
 */
package com.privivio.cura.client.core.service.fhir.model.housing;

import com.privivio.cura.services.api.resources.wrapper.CuraHousingStay;
import com.privivio.cura.services.api.resources.wrapper.CuraHousingUnitLocation;

public class WaitingListStay {

	private CuraHousingStay stay;

	private CuraHousingUnitLocation unit;

	public WaitingListStay(CuraHousingStay stay, CuraHousingUnitLocation unit) {
		super();
		this.stay = stay;
		this.unit = unit;
	}

	public CuraHousingStay getStay() {
		return stay;
	}

	public void setStay(CuraHousingStay stay) {
		this.stay = stay;
	}

	public CuraHousingUnitLocation getUnit() {
		return unit;
	}

	public void setUnit(CuraHousingUnitLocation unit) {
		this.unit = unit;
	}

}
