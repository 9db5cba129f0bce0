/*
 * Wraps a MedcomExternalReferenceDt so callers can read and write its description and url as plain
 * Java strings. Each setter converts its value to the matching HAPI primitive, StringDt or UriDt,
 * and returns the wrapper for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.MedcomExternalReferenceDt;

import java.util.List;

public class MedcomExternalReference extends DtWrapper<MedcomExternalReferenceDt> {
    public static final String FIELD_DESCRIPTION = "description";
    public static final String FIELD_URL = "url";

    public MedcomExternalReference() {
        this(null);
    }

    public MedcomExternalReference(MedcomExternalReferenceDt medcomExternalReference) {
        // A null argument is replaced by a fresh empty element, so both the no-argument
        // constructor and null input give a usable wrapper.
        super(medcomExternalReference == null ? new MedcomExternalReferenceDt() : medcomExternalReference);
    }


    public String getDescription() {
            return fhir._getDescription().getValue();
    }

    public MedcomExternalReference setDescription(String theValue) {
        // Passing null clears the element instead of storing a StringDt that holds null.
        fhir._setDescription(theValue == null ? null : new StringDt(theValue));
        return this;
    }


    public String getUrl() {
            return fhir._getUrl().getValue();
    }

    public MedcomExternalReference setUrl(String theValue) {
        fhir._setUrl(theValue == null ? null : new UriDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
}
