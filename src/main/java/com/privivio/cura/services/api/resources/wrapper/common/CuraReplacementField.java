/*
 * Holds one key and its value as StringDt elements of the wrapped CuraReplacementFieldDt, read and
 * written as plain strings through chained setters.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraReplacementFieldDt;

import java.util.List;

/**
 * Stores a replacement key and its value.
 */
public class CuraReplacementField extends DtWrapper<CuraReplacementFieldDt> {
    public static final String FIELD_KEY = "key";
    public static final String FIELD_VALUE = "value";

    public CuraReplacementField() {
        this(null);
    }

    public CuraReplacementField(CuraReplacementFieldDt resource) {
        // A null argument is replaced by a new empty element.
        super(resource != null ? resource : new CuraReplacementFieldDt());
    }

    public String getKey() {
        return fhir._getKey().getValue();
    }

    public CuraReplacementField setKey(String theValue) {
        // Null stores null rather than a StringDt holding null, and setValue follows the same
        // rule.
        fhir._setKey((theValue == null ? null : new StringDt(theValue)));
        return this;
    }

    public String getValue() {
        return fhir._getValue().getValue();
    }

    public CuraReplacementField setValue(String theValue) {
        fhir._setValue((theValue == null ? null : new StringDt(theValue)));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String param) {
        // Search parameter lookups are answered by the wrapped element.
        return fhir.getFieldValuesForSearchParam(param);
    }
}
