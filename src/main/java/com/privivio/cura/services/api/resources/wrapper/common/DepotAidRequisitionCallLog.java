/*
 * Wraps a DepotAidRequisitionCallLogDt so that a call's time and its contact point can be read and
 * written as a Date and a CuraContactPoint. Setters return this for chaining and pass null through
 * unchanged.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateTimeDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidRequisitionCallLogDt;

import java.util.Date;
import java.util.List;

public class DepotAidRequisitionCallLog extends DtWrapper<DepotAidRequisitionCallLogDt> {

	public static final String FIELD_CALLTIME = "callTime";
	public static final String FIELD_TELECOM = "telecom";
	
	public DepotAidRequisitionCallLog() {
		this(null);
	}

	public DepotAidRequisitionCallLog(DepotAidRequisitionCallLogDt depotAidRequisitionCallLogDt) {
		// A null argument is swapped for a new empty DepotAidRequisitionCallLogDt.
		super(depotAidRequisitionCallLogDt==null?new DepotAidRequisitionCallLogDt():depotAidRequisitionCallLogDt);
	}

	/**
	 * Returns the value of getCallTime
	 */
	public Date getCallTime() {
		return this.fhir._getCallTime().getValue();
	}

	/**
	 * Sets the value for getCallTime
	 */
	public DepotAidRequisitionCallLog setCallTime(Date theValue) {
		// The Date is boxed in a DateTimeDt, and a null Date is forwarded as null.
		this.fhir._setCallTime((theValue == null ? null : new DateTimeDt(theValue)));
		return this;
	}

	/**
	 * Returns the value of getTelecom
	 */
	public CuraContactPoint getTelecom() {
		// Each call creates a new CuraContactPoint around the stored telecom element.
		return new CuraContactPoint(this.fhir._getTelecom());
	}

	/**
	 * Sets the value for getTelecom
	 */
	public DepotAidRequisitionCallLog setTelecom(CuraContactPoint theValue) {
		this.fhir._setTelecom(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	
	/**
	 * Returns the field values for the given search parameter
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String theParamName) {
		// Delegates the lookup to the wrapped call log object.
		return this.fhir.getFieldValuesForSearchParam(theParamName);
	}
}
