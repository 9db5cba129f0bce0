/*
 * Wraps a recipient datatype that refers to a care team and a practitioner, and exposes each of
 * them as its own wrapper type. Each getter builds a fresh wrapper around what the backing object
 * returns. Each setter stores the given wrapper's base datatype, or null to clear it, and returns
 * this for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.StructuredSpecificRecipientDt;

import java.util.List;

public class StructuredSpecificRecipient extends DtWrapper<StructuredSpecificRecipientDt> {

    public final static String FIELD_CARECOMPRACTITIONER = "careComPractitioner";
    public final static String FIELD_CARECOMCARETEAM = "careComCareTeam";

    public StructuredSpecificRecipient() {
        this(null);
    }

    public StructuredSpecificRecipient(StructuredSpecificRecipientDt fhir) {
        // Swapping null for an empty backing object keeps the getters below from dereferencing
        // null.
        super(fhir != null ? fhir : new StructuredSpecificRecipientDt());
    }

    public CareComCareTeam getCareComCareTeam() {
        // A new wrapper is made on every call, so two calls return different wrapper instances.
        return new CareComCareTeam(fhir._getCareComCareTeam());
    }

    public StructuredSpecificRecipient setCareComCareTeam(CareComCareTeam theValue) {
        fhir._setCareComCareTeam(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public CareComPractitioner getCareComPractitioner() {
        return new CareComPractitioner(fhir._getCareComPractitioner());
    }

    public StructuredSpecificRecipient setCareComPractitioner(CareComPractitioner theValue) {
        fhir._setCareComPractitioner(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns a list of the values of the specified field.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Field values are looked up by search parameter name in the backing object.
        return ((StructuredSpecificRecipientDt) fhir).getFieldValuesForSearchParam(searchParam);
    }
}
