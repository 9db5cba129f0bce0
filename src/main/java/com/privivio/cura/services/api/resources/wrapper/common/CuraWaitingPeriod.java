package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraWaitingPeriodDt;

import java.util.List;

/**
 * Wraps a CuraWaitingPeriodDt; the period and reason are exposed through their own wrapper types.
 */
public class CuraWaitingPeriod extends DtWrapper<CuraWaitingPeriodDt> {

    /**
     * Constructor - Creates a new instance of the wrapped object.
     */
    public CuraWaitingPeriod() {
        this(null);
    }

    /**
     * Constructor - Wraps an existing instance.
     * @param fhir the existing instance to be wrapped.
     */
    public CuraWaitingPeriod(CuraWaitingPeriodDt fhir) {
        super(fhir != null ? fhir : new CuraWaitingPeriodDt());
    }

	public static final String FIELD_PERIOD = "period";
	public static final String FIELD_REASON = "reason";

	/**
	 * Gets the period property
	 */
	public Period getPeriod () {
		// Each call builds a new Period around the same underlying element, so changes made
		// through it affect this object.
		return new Period(fhir._getPeriod());
	}

	/**
	 * Sets the period property
	 */
	public CuraWaitingPeriod setPeriod (Period theValue) {
		// The wrapped element of the argument is stored itself, so later edits to that Period show
		// up here.
		fhir._setPeriod(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Gets the reason property
	 */
	public Coding getReason () {
		return new Coding(fhir._getReason());
	}

	/**
	 * Sets the reason property
	 */
	public CuraWaitingPeriod setReason (Coding theValue) {
		// The cast assumes that the Coding wrapper holds a CodingDt.
		fhir._setReason(theValue == null ? null : (CodingDt) theValue.getBaseDt());
		return this;
	}
    /**
     * String to be used for Search Param Values mapping.
     * @param theSearchParam the name of the field for which the caller wants values for
     * @return the values supplied by the wrapped element for the field.
     */
     @Override
     public List<String> getFieldValuesForSearchParam(String theSearchParam) {
         return fhir.getFieldValuesForSearchParam(theSearchParam);
     }
}
