/*
 * Wraps a DepotAidRequisitionPlannedArrivalDt that holds a planned arrival as a period, a band
 * taken from a fixed value set, and a configurable band coding. The fixed band is exchanged as an
 * AidRequisitionPlannedDeliveryBandValueSet enum stored in a BoundCodeDt. The period and the
 * configurable band are returned as new wrapper objects on each read. Setters return this and
 * forward null unchanged.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BoundCodeDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidRequisitionPlannedArrivalDt;
import com.privivio.cura.services.api.valuesets.AidRequisitionPlannedDeliveryBandValueSet;

import java.util.List;

public class DepotAidRequisitionPlannedArrival extends DtWrapper<DepotAidRequisitionPlannedArrivalDt> {

	/**
	 * Identifier of the value set that the band element is bound to.
	 */
	public static final String VS_BAND = "http://curafhir.dk/vs/aidRequisitionPlannedDeliveryBand-valueSet";
	public static final String FIELD_PERIOD = "period";
	public static final String FIELD_BAND = "band";
	public static final String FIELD_CONFIGURABLEBAND = "configurableBand";
	
	public DepotAidRequisitionPlannedArrival() {
		this(null);
	}

	public DepotAidRequisitionPlannedArrival(DepotAidRequisitionPlannedArrivalDt depotAidRequisitionPlannedArrivalDt) {
		// A null argument is replaced by a new empty DepotAidRequisitionPlannedArrivalDt.
		super(depotAidRequisitionPlannedArrivalDt==null?new DepotAidRequisitionPlannedArrivalDt():depotAidRequisitionPlannedArrivalDt);
	}

	/**
	 * Returns the value of getPeriod
	 */
	public Period getPeriod() {
		// Builds a new Period wrapper around the stored period on every call.
		return new Period(this.fhir._getPeriod());
	}

	/**
	 * Sets the value for getPeriod
	 */
	public DepotAidRequisitionPlannedArrival setPeriod(Period theValue) {
		this.fhir._setPeriod(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Returns the value of getBand
	 */
	public AidRequisitionPlannedDeliveryBandValueSet getBand() {
		// An empty band yields null before any enum conversion is attempted.
		if (this.fhir._getBand().isEmpty()) {
			return null;
		}
		return this.fhir._getBand().getValueAsEnum();
	}

	/**
	 * Sets the value for getBand
	 */
	public DepotAidRequisitionPlannedArrival setBand(AidRequisitionPlannedDeliveryBandValueSet theValue) {
		// VALUESET_BINDER links the stored code to the enum, so getBand can turn it back into an
		// enum constant with getValueAsEnum.
		this.fhir._setBand(theValue == null ? null : new BoundCodeDt<AidRequisitionPlannedDeliveryBandValueSet>(AidRequisitionPlannedDeliveryBandValueSet.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Returns the value of getConfigurableBand
	 */
	public Coding getConfigurableBand() {
		// A fresh Coding wrapper is built around the stored configurable band on every call.
		return new Coding<>(this.fhir._getConfigurableBand());
	}

	/**
	 * Sets the value for getConfigurableBand
	 */
	public DepotAidRequisitionPlannedArrival setConfigurableBand(Coding theValue) {
		this.fhir._setConfigurableBand(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	
	/**
	 * Returns the field values for the given search parameter
	 */
	@Override
	public List<String> getFieldValuesForSearchParam(String theParamName) {
		// Delegates the lookup to the wrapped planned arrival object.
		return this.fhir.getFieldValuesForSearchParam(theParamName);
	}
}
