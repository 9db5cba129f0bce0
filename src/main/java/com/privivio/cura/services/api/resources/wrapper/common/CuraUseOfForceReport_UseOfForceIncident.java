/*
 * Wraps a CuraUseOfForceReport_UseOfForceIncidentDt holding a start time, an end time, a
 * practitioner reference and a comment. Dates and text are converted to DateTimeDt and StringDt on
 * write and unwrapped on read. The practitioner is read as a Reference wrapper around the stored
 * reference. Every setter returns this for chaining, with null clearing the field, and
 * search-parameter lookups go to the Dt.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraUseOfForceReport_UseOfForceIncidentDt;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.util.Date;
import java.util.List;

public class CuraUseOfForceReport_UseOfForceIncident extends DtWrapper<CuraUseOfForceReport_UseOfForceIncidentDt>{

	/**
	 * Names of the Dt's fields as strings.
	 */
	public static final String FIELD_START = "start";
	public static final String FIELD_END = "end";
	public static final String FIELD_PRACTITIONER = "practitioner";
	public static final String FIELD_COMMENT = "comment";

	public CuraUseOfForceReport_UseOfForceIncident() {
		this(null);
	}

	/**
	 * A null Dt is replaced by an empty one, so getters and setters always have a Dt to work on.
	 */
	public CuraUseOfForceReport_UseOfForceIncident(CuraUseOfForceReport_UseOfForceIncidentDt curaUseOfForceReport_UseOfForceIncidentDt) {
		super(curaUseOfForceReport_UseOfForceIncidentDt == null ? new CuraUseOfForceReport_UseOfForceIncidentDt() : curaUseOfForceReport_UseOfForceIncidentDt);
	}

	public Date getStart() {
	    return fhir._getStart().getValue();
	}

	public CuraUseOfForceReport_UseOfForceIncident setStart(Date theValue) {
	    fhir._setStart(theValue == null ? null : new DateTimeDt(theValue));
	    return this;
	}

	public Date getEnd() {
	    return fhir._getEnd().getValue();
	}

	public CuraUseOfForceReport_UseOfForceIncident setEnd(Date theValue) {
	    fhir._setEnd(theValue == null ? null : new DateTimeDt(theValue));
	    return this;
	}

	/**
	 * Builds a new Reference wrapper on each call; setPractitioner stores a wrapper's base Dt.
	 */
	public Reference<CuraPractitioner> getPractitioner() {
	    return new Reference<>(fhir._getPractitioner());
	}

	public CuraUseOfForceReport_UseOfForceIncident setPractitioner(Reference<CuraPractitioner> theValue) {
	    fhir._setPractitioner(theValue == null ? null : theValue.getBaseDt());
	    return this;
	}

	public String getComment() {
	    return fhir._getComment().getValue();
	}

	public CuraUseOfForceReport_UseOfForceIncident setComment(String theValue) {
	    fhir._setComment(theValue == null ? null : new StringDt(theValue));
	    return this;
	}

    /**
     * Passes the lookup to the Dt unchanged.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
       return ((CuraUseOfForceReport_UseOfForceIncidentDt)fhir).getFieldValuesForSearchParam(searchParam);
    }
	
	
    

}
