/*
 * Wraps a sender datatype with a care-team field and a practitioner field, and exposes each one
 * through its wrapper type. The getters wrap whatever the backing object returns in a new wrapper
 * on every call. The setters unwrap the given value to its base datatype, or pass null to clear
 * it, and return this so calls can be chained.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.StructuredSpecificSenderDt;

import java.util.List;

public class StructuredSpecificSender extends DtWrapper<StructuredSpecificSenderDt> {

    public final static String FIELD_CARECOMPRACTITIONER = "careComPractitioner";
    public final static String FIELD_CARECOMCARETEAM = "careComCareTeam";

    public StructuredSpecificSender() {
        this(null);
    }

    public StructuredSpecificSender(StructuredSpecificSenderDt fhir) {
        // A null argument is replaced by an empty backing object, which keeps later getter calls
        // from failing on null.
        super(fhir != null ? fhir : new StructuredSpecificSenderDt());
    }

    public CareComCareTeam getCareComCareTeam() {
        // Each call builds a new wrapper instance, so callers should not compare the results by
        // identity.
        return new CareComCareTeam(fhir._getCareComCareTeam());
    }

    public StructuredSpecificSender setCareComCareTeam(CareComCareTeam theValue) {
        fhir._setCareComCareTeam(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public CareComPractitioner getCareComPractitioner() {
        return new CareComPractitioner(fhir._getCareComPractitioner());
    }

    public StructuredSpecificSender setCareComPractitioner(CareComPractitioner theValue) {
        fhir._setCareComPractitioner(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns a list of the values of the specified field.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Search parameter lookups are handed on to the backing object.
        return ((StructuredSpecificSenderDt) fhir).getFieldValuesForSearchParam(searchParam);
    }
}
