/*
 * Wraps a NegativeConsentSurrogateDt so its title and name can be read and set as plain strings,
 * each converted to and from StringDt. Setters return the wrapper for chaining, and a null value
 * clears the element.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.NegativeConsentSurrogateDt;

import java.util.List;

public class NegativeConsentSurrogate extends DtWrapper<NegativeConsentSurrogateDt> {
    public static final String FIELD_NAME = "name";
    public static final String FIELD_TITLE = "title";

    public NegativeConsentSurrogate() {
        this(null);
    }

    public NegativeConsentSurrogate(NegativeConsentSurrogateDt negativeConsentSurrogate) {
        // Falling back to a new element on null ensures the inherited fhir field is set before any
        // getter runs.
        super(negativeConsentSurrogate == null ? new NegativeConsentSurrogateDt() : negativeConsentSurrogate);
    }


    public String getTitle() {
            return fhir._getTitle().getValue();
    }

    public NegativeConsentSurrogate setTitle(String theValue) {
        fhir._setTitle(theValue == null ? null : new StringDt(theValue));
        return this;
    }


    public String getName() {
            return fhir._getName().getValue();
    }

    public NegativeConsentSurrogate setName(String theValue) {
        fhir._setName(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // Search-parameter lookups are answered entirely by the wrapped element.
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
}
