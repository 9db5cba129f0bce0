/*
 * Wraps the internal sender datatype, whose care-team and practitioner fields use the internal
 * wrapper variants and not the plain ones. The getters make a new internal wrapper around the
 * backing object's field on every call. The setters store the wrapper's base datatype, or null to
 * clear the field, and return this for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.StructuredSpecificSenderInternalDt;

import java.util.List;

public class StructuredSpecificSenderInternal extends DtWrapper<StructuredSpecificSenderInternalDt> {

    /**
     * These field names carry an Internal suffix, which sets them apart from the sender's plain
     * care-team and practitioner fields.
     */
    public final static String FIELD_CARECOMPRACTITIONERINTERNAL = "careComPractitionerInternal";
    public final static String FIELD_CARECOMCARETEAMINTERNAL = "careComCareTeamInternal";

    public StructuredSpecificSenderInternal() {
        this(null);
    }

    public StructuredSpecificSenderInternal(StructuredSpecificSenderInternalDt fhir) {
        // Using an empty backing object in place of null keeps the getters below from hitting
        // null.
        super(fhir != null ? fhir : new StructuredSpecificSenderInternalDt());
    }

    public CareComCareTeamInternal getCareComCareTeamInternal() {
        return new CareComCareTeamInternal(fhir._getCareComCareTeamInternal());
    }

    public StructuredSpecificSenderInternal setCareComCareTeamInternal(CareComCareTeamInternal theValue) {
        // A null argument clears the care-team field and does not throw.
        fhir._setCareComCareTeamInternal(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public CareComPractitionerInternal getCareComPractitionerInternal() {
        return new CareComPractitionerInternal(fhir._getCareComPractitionerInternal());
    }

    public StructuredSpecificSenderInternal setCareComPractitionerInternal(CareComPractitionerInternal theValue) {
        fhir._setCareComPractitionerInternal(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns a list of the values of the specified field.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Finding field values by search parameter name is left to the backing object.
        return ((StructuredSpecificSenderInternalDt) fhir).getFieldValuesForSearchParam(searchParam);
    }
}
