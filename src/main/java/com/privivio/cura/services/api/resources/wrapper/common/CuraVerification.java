/*
 * Wraps a CuraVerificationDt holding a verified flag and a verification date, converting Boolean
 * to BooleanDt and Date to DateTimeDt on write and unwrapping them on read. Setters chain and
 * clear the field on null, and search-parameter lookups are delegated to the Dt.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraVerificationDt;

import java.util.Date;
import java.util.List;

public class CuraVerification extends DtWrapper<CuraVerificationDt>{
	public static final String FIELD_VERIFIED = "verified";
	public static final String FIELD_VERIFICATIONDATE = "verificationDate";

	public CuraVerification() {
		this(null);
	}

	/**
	 * A null Dt becomes an empty CuraVerificationDt.
	 */
	public CuraVerification(CuraVerificationDt curaVerificationDt) {
		super(curaVerificationDt == null ? new CuraVerificationDt() : curaVerificationDt);
	}

	public Boolean getVerified() {
	    return fhir._getVerified().getValue();
	}

	public CuraVerification setVerified(Boolean theValue) {
	    fhir._setVerified(theValue == null ? null : new BooleanDt(theValue));
	    return this;
	}

	public Date getVerificationDate() {
	    return fhir._getVerificationDate().getValue();
	}

	public CuraVerification setVerificationDate(Date theValue) {
	    fhir._setVerificationDate(theValue == null ? null : new DateTimeDt(theValue));
	    return this;
	}

    /**
     * Delegates the lookup to the Dt.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
       return ((CuraVerificationDt)fhir).getFieldValuesForSearchParam(searchParam);
    }
	


}
