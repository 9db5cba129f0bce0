/*
 * Wraps a CuraUnavailablePeriodDt holding a period, a coded reason and a free-text remark, each
 * read through a new wrapper or an unwrapped primitive. Writes go through chaining setters where
 * null clears the field, and search-parameter lookups are delegated to the Dt.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraUnavailablePeriodDt;

import java.util.List;

public class CuraUnavailablePeriod extends DtWrapper<CuraUnavailablePeriodDt>{

	public static final String FIELD_PERIOD = "period";
	public static final String FIELD_REASON = "reason";
	public static final String FIELD_REMARK = "remark";

	public CuraUnavailablePeriod() {
		this(null);
	}

	public CuraUnavailablePeriod(CuraUnavailablePeriodDt curaUnavailablePeriodDt) {
		super(curaUnavailablePeriodDt == null ? new CuraUnavailablePeriodDt() : curaUnavailablePeriodDt);
	}

	public Period getPeriod() {
	    return new Period(fhir._getPeriod());
	}

	public CuraUnavailablePeriod setPeriod(Period theValue) {
	    fhir._setPeriod(theValue == null ? null : theValue.getBaseDt());
	    return this;
	}

	/**
	 * Builds a new Coding wrapper around the stored reason on each call; setReason stores a
	 * wrapper's base Dt.
	 */
	public Coding getReason() {
	    return new Coding<>(fhir._getReason());
	}

	public CuraUnavailablePeriod setReason(Coding theValue) {
	    fhir._setReason(theValue == null ? null : theValue.getBaseDt());
	    return this;
	}

	public String getRemark() {
	    return fhir._getRemark().getValue();
	}

	public CuraUnavailablePeriod setRemark(String theValue) {
	    fhir._setRemark(theValue == null ? null : new StringDt(theValue));
	    return this;
	}

    /**
     * Passes the lookup to the wrapped Dt unchanged.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
       return ((CuraUnavailablePeriodDt)fhir).getFieldValuesForSearchParam(searchParam);
    }
	
    

}
