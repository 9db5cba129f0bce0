/*
 * Wraps a SelectionListCalculationValueDt that holds a value-set id and a list of mappings,
 * exposing the mappings as Coding wrappers. Reads copy the dt's CodingDt list into a fresh
 * read-only list of wrappers. Writes either replace the whole list or append to the dt's live
 * list. Every mutator returns this for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.SelectionListCalculationValueDt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectionListCalculationValue extends DtWrapper<SelectionListCalculationValueDt> {
    public static final String FIELD_VALUESETID = "valueSetId";
    public static final String FIELD_MAPPING = "mapping";

    public SelectionListCalculationValue() { this(null); }

    public SelectionListCalculationValue (SelectionListCalculationValueDt fhir) {
        super(fhir == null ? new SelectionListCalculationValueDt(): fhir);
    }

    public String getValueSetId() {
        return ((SelectionListCalculationValueDt)fhir)._getValueSetId().getValue();
    }

    public SelectionListCalculationValue setValueSetId(String theValue) {
        ((SelectionListCalculationValueDt)fhir)._setValueSetId(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Each call builds a new unmodifiable list, so adding to it throws and later changes to the
     * dt's list are not reflected. Null entries stay null.
     */
    public List<Coding> getMappings() {
        List<CodingDt> theValue = ((SelectionListCalculationValueDt) fhir)._getMapping();
        List<Coding> theValueList = new ArrayList();
        for (CodingDt theItem : theValue) {
            theValueList.add(theItem == null ? null : new Coding(theItem));
        }
        return Collections.unmodifiableList(theValueList);
    }

    public SelectionListCalculationValue setMappings(List<Coding> theValue) {
        // A null list is passed on as null. Otherwise each Coding is unwrapped to its base dt,
        // with nulls kept, and the new list replaces the old one.
        if (theValue==null) {
            ((SelectionListCalculationValueDt)fhir)._setMapping(null);
        }
        else {
            List<CodingDt> theValueList = new ArrayList();
            for (Coding theItem : theValue) {
                theValueList.add(theItem==null ? null : ((CodingDt) theItem.getBaseDt()));
            }
            ((SelectionListCalculationValueDt)fhir)._setMapping(theValueList);
        }
        return this;
    }

    /**
     * Appends to the list returned by the dt getter itself, unlike getMappings, which only hands
     * out a copy.
     */
    public SelectionListCalculationValue addMapping(Coding theValue) {
        ((SelectionListCalculationValueDt)fhir)._getMapping().add(theValue==null ? null : ((CodingDt) theValue.getBaseDt()));
        return this;
    }

    /**
     * Creates an empty Coding, appends its base dt through addMapping(Coding), and returns that
     * same Coding so the caller can fill in the new entry.
     */
    public Coding addMapping() {
        Coding theValue = new Coding();
        this.addMapping(theValue);
        return theValue;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String fieldName) {
        return ((SelectionListCalculationValueDt) fhir).getFieldValuesForSearchParam(fieldName);
    }
}
