/*
 * Wraps a CuraUnfinishedDt recording a practitioner reference and a date, converting Date to
 * DateTimeDt on write and back on read. Null in a setter clears the field, and a null Dt in the
 * constructor becomes an empty one.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateTimeDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnfinishedDt;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.util.Date;
import java.util.List;

public class CuraUnfinished extends DtWrapper<CuraUnfinishedDt> {

	public static final String FIELD_PRACTITIONER = "practitioner";
	public static final String FIELD_DATE = "date";

	public CuraUnfinished() {
		this(null);
	}

	public CuraUnfinished(CuraUnfinishedDt curaUnfinishedDt) {
		super(curaUnfinishedDt == null ? new CuraUnfinishedDt() : curaUnfinishedDt);
	}
	
	/**
	 * Returns a new Reference wrapper over the stored practitioner reference on each call.
	 */
	public Reference<CuraPractitioner> getPractitioner() {
	    return new Reference<>(fhir._getPractitioner());
	}

	public CuraUnfinished setPractitioner(Reference<CuraPractitioner> theValue) {
	    fhir._setPractitioner(theValue == null ? null : theValue.getBaseDt());
	    return this;
	}

	public Date getDate() {
	    return fhir._getDate().getValue();
	}

	public CuraUnfinished setDate(Date theValue) {
	    fhir._setDate(theValue == null ? null : new DateTimeDt(theValue));
	    return this;
	}

    /**
     * Delegates search-parameter lookups to the Dt.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
       return ((CuraUnfinishedDt)fhir).getFieldValuesForSearchParam(searchParam);
    }
	

    

}
