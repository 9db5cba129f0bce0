/*
 * Wraps a diagnosis made of a list of diagnosis types and a free-text description. The types are
 * stored on the element as DiagnosisTypeDt objects: reads wrap them in DiagnosisType, and writes
 * unwrap them with getBaseDt. The text converts between String and StringDt.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.DiagnosisDt;
import com.privivio.cura.services.api.resources.fhir.common.DiagnosisTypeDt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Diagnosis extends DtWrapper<DiagnosisDt> {
    public static final String FIELD_TEXT = "text";
    public static final String FIELD_DIAGNOSISTYPE = "diagnosisType";

    public Diagnosis() {
	this(null);
    }

    public Diagnosis(DiagnosisDt fhirObject) {
	super(fhirObject != null ? fhirObject : new DiagnosisDt());
    }

    
    /**
     * Builds a new unmodifiable list on each call in the same order with nulls kept; for two
     * stored types it returns two wrappers. New types are added through addDiagnosisType.
     */
    public List<DiagnosisType> getDiagnosisTypes() {
	List<DiagnosisTypeDt> fhirList = fhir._getDiagnosisType();
	List<DiagnosisType> ret = new ArrayList<DiagnosisType>();
	for (DiagnosisTypeDt fhirObj : fhirList) {
	    ret.add(fhirObj == null ? null : new DiagnosisType(fhirObj));
	}
	return Collections.unmodifiableList(ret);
    }

    /**
     * A null list is forwarded as null; otherwise the element gets a new list, so the caller's
     * list is not kept.
     */
    public Diagnosis setDiagnosisTypes(List<DiagnosisType> curaList) {
	if (curaList == null) {
	    fhir._setDiagnosisType(null);
	    return this;
	}

	List<DiagnosisTypeDt> fhirList = new ArrayList<DiagnosisTypeDt>();
	for (DiagnosisType curaObj : curaList) {
	    fhirList.add(curaObj == null ? null : curaObj.getBaseDt());
	}
	fhir._setDiagnosisType(fhirList);
	return this;
    }

    /**
     * Appends directly to the list the element returns; a null argument appends a null entry.
     */
    public Diagnosis addDiagnosisType(DiagnosisType curaObj) {
	fhir._getDiagnosisType().add(curaObj == null ? null : curaObj.getBaseDt());
	return this;
    }
    
    public DiagnosisType addDiagnosisType() {
	DiagnosisType curaObj = new DiagnosisType();
	this.addDiagnosisType(curaObj);
	return curaObj;
    }
    

    public String getText() {
	return fhir._getText().getValue();
    }

    public Diagnosis setText(String theValue) {
	// Null is forwarded as null rather than wrapped in a StringDt.
	fhir._setText(theValue == null ? null : new StringDt(theValue));
	return this;
    }
    
    
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
	return fhir.getFieldValuesForSearchParam(searchParam);
    }
    
}
