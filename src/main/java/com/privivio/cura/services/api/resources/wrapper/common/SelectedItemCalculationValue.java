/*
 * Wraps a SelectedItemCalculationValueDt that holds a value-set id as text and a single mapping,
 * exposed as a Coding wrapper. Getters convert from the dt's StringDt and CodingDt, setters
 * convert back and return this for chaining, and search lookups go to the dt.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.SelectedItemCalculationValueDt;

import java.util.List;

public class SelectedItemCalculationValue extends DtWrapper<SelectedItemCalculationValueDt> {
    public static final String FIELD_VALUESETID = "valueSetId";
    public static final String FIELD_MAPPING = "mapping";

    public SelectedItemCalculationValue() { this(null); }

    public SelectedItemCalculationValue (SelectedItemCalculationValueDt fhir) {
        super(fhir == null ? new SelectedItemCalculationValueDt(): fhir);
    }

    public String getValueSetId() {
        return ((SelectedItemCalculationValueDt)fhir)._getValueSetId().getValue();
    }

    public SelectedItemCalculationValue setValueSetId(String theValue) {
        ((SelectedItemCalculationValueDt)fhir)._setValueSetId(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * A new Coding wraps the dt's mapping on each call. The DSTU2 CodingDt cast throws
     * ClassCastException if something else is stored.
     */
    public Coding getMapping() {
        return new Coding((ca.uhn.fhir.model.dstu2.composite.CodingDt) (((SelectedItemCalculationValueDt)fhir)._getMapping()));
    }

    /**
     * Stores the Coding's base dt rather than the wrapper, or null when theValue is null.
     */
    public SelectedItemCalculationValue setMapping(Coding theValue) {
        ((SelectedItemCalculationValueDt)fhir)._setMapping(theValue == null ? null : ((ca.uhn.fhir.model.dstu2.composite.CodingDt) theValue.getBaseDt()));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        return ((SelectedItemCalculationValueDt) fhir).getFieldValuesForSearchParam(fieldName);
    }
}
