/*
 * Wraps a referral record made up of an identifier, a received timestamp, and a diagnosis code,
 * code type and text. Getters unwrap the stored HAPI types to Identifier, Date and String. Setters
 * wrap the given value in a new HAPI element, or store null, and return this so calls can be
 * chained.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraRequestReferralDt;

import java.util.Date;
import java.util.List;

public class CuraRequestReferral extends DtWrapper<CuraRequestReferralDt> {
    public static final String FIELD_IDENTIFIER = "identifier";
    public static final String FIELD_RECEIVED = "received";
    public static final String FIELD_DIAGNOSECODE = "diagnoseCode";
    public static final String FIELD_DIAGNOSETYPECODE = "diagnoseTypeCode";
    public static final String FIELD_DIAGNOSETEXT = "diagnoseText";

    public CuraRequestReferral() {
        this(null);
    }

    public CuraRequestReferral(CuraRequestReferralDt resource) {
        super(resource != null ? resource : new CuraRequestReferralDt());
    }

    public Identifier getIdentifier() {
        // Builds a new Identifier around the stored identifier element on every call, so this
        // getter never returns null itself.
        return new Identifier(fhir._getIdentifier());
    }

    public CuraRequestReferral setIdentifier(Identifier theValue) {
        // Stores the underlying element obtained from getBaseDt; null stores null.
        fhir._setIdentifier((theValue == null ? null : theValue.getBaseDt()));
        return this;
    }

    public Date getReceived() {
        // Received is held as a DateTimeDt, unlike the DateDt fields in CuraRate, and is unwrapped
        // to a Date here.
        return fhir._getReceived().getValue();
    }

    public CuraRequestReferral setReceived(Date theValue) {
        // Builds a new DateTimeDt from the given Date, or stores null when null is given.
        fhir._setReceived((theValue == null ? null : new DateTimeDt(theValue)));
        return this;
    }

    public String getDiagnoseCode() {
        // Each of the three diagnosis fields follows this same StringDt get/set pattern.
        return fhir._getDiagnoseCode().getValue();
    }

    public CuraRequestReferral setDiagnoseCode(String theValue) {
        fhir._setDiagnoseCode((theValue == null ? null : new StringDt(theValue)));
        return this;
    }

    public String getDiagnoseTypeCode() {
        return fhir._getDiagnoseTypeCode().getValue();
    }

    public CuraRequestReferral setDiagnoseTypeCode(String theValue) {
        fhir._setDiagnoseTypeCode((theValue == null ? null : new StringDt(theValue)));
        return this;
    }

    public String getDiagnoseText() {
        return fhir._getDiagnoseText().getValue();
    }

    public CuraRequestReferral setDiagnoseText(String theValue) {
        fhir._setDiagnoseText((theValue == null ? null : new StringDt(theValue)));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String param) {
        // Delegates search parameter lookups to the wrapped element.
        return fhir.getFieldValuesForSearchParam(param);
    }
}
