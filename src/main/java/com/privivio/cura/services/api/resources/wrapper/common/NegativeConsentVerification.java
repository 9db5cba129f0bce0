/*
 * Wraps a NegativeConsentVerificationDt to expose whether verification happened and when, as a
 * Boolean and a Date. Setters convert to BooleanDt and DateTimeDt, clear the element on null, and
 * return the wrapper for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.NegativeConsentVerificationDt;

import java.util.Date;
import java.util.List;

public class NegativeConsentVerification extends DtWrapper<NegativeConsentVerificationDt> {
    public static final String FIELD_VERIFICATIONDATE = "verificationDate";
    public static final String FIELD_VERIFIED = "verified";

    public NegativeConsentVerification() {
        this(null);
    }

    public NegativeConsentVerification(NegativeConsentVerificationDt negativeConsentVerification) {
        super(negativeConsentVerification == null ? new NegativeConsentVerificationDt() : negativeConsentVerification);
    }


    /**
     * The result is a boxed Boolean taken from the BooleanDt, so code that unboxes it to boolean
     * must handle a null value first.
     */
    public Boolean getVerified() {
            return fhir._getVerified().getValue();
    }

    public NegativeConsentVerification setVerified(Boolean theValue) {
        fhir._setVerified(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }


    public Date getVerificationDate() {
            return fhir._getVerificationDate().getValue();
    }

    public NegativeConsentVerification setVerificationDate(Date theValue) {
        // DateTimeDt keeps the time of day as well as the date, unlike the date-only DateDt used
        // in the Meeting wrapper.
        fhir._setVerificationDate(theValue == null ? null : new DateTimeDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
}
