/*
 * Wraps a DepotAidRequisitionRequesterDt so that a requester's name is handled as a plain String
 * and its contact point as a CuraContactPoint. Setters return this for chaining and forward null
 * unchanged.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidRequisitionRequesterDt;

import java.util.List;

public class DepotAidRequisitionRequester extends DtWrapper<DepotAidRequisitionRequesterDt> {

	public static final String FIELD_TELECOM = "telecom";
	public static final String FIELD_NAME = "name";
	
	public DepotAidRequisitionRequester() {
		this(null);
	}

	public DepotAidRequisitionRequester(DepotAidRequisitionRequesterDt depotAidRequisitionRequesterDt) {
		// A null argument is replaced by a new empty DepotAidRequisitionRequesterDt.
		super(depotAidRequisitionRequesterDt==null?new DepotAidRequisitionRequesterDt():depotAidRequisitionRequesterDt);
	}

	/**
	 * Returns the value of getName
	 */
	public String getName() {
		// Returns the String inside the stored StringDt, which is null for a StringDt with no
		// value.
		return this.fhir._getName().getValue();
	}

	/**
	 * Sets the value for getName
	 */
	public DepotAidRequisitionRequester setName(String theValue) {
		// A null name is forwarded as null rather than as an empty StringDt.
		this.fhir._setName((theValue == null ? null : new StringDt(theValue)));
		return this;
	}

	/**
	 * Returns the value of getTelecom
	 */
	public CuraContactPoint getTelecom() {
		// Builds a new CuraContactPoint around the stored telecom each time it is called.
		return new CuraContactPoint(this.fhir._getTelecom());
	}

	/**
	 * Sets the value for getTelecom
	 */
	public DepotAidRequisitionRequester setTelecom(CuraContactPoint theValue) {
		this.fhir._setTelecom(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	
	/**
	 * Returns the field values for the given search parameter
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String theParamName) {
		// Delegates the lookup to the wrapped requester object.
		return this.fhir.getFieldValuesForSearchParam(theParamName);
	}
}
