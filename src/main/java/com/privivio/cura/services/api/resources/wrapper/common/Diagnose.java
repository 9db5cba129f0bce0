/*
 * Wraps a diagnosis element made of one main-details part and a list of other-details parts. The
 * main part is exchanged as a MainDiagnoseDetails wrapper. The list is stored on the element as
 * OtherDiagnoseDetailsDt objects and wrapped in OtherDiagnoseDetails again on each read, while the
 * add methods append straight to the element's list.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.DiagnoseDt;
import com.privivio.cura.services.api.resources.fhir.common.OtherDiagnoseDetailsDt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Diagnose extends DtWrapper<DiagnoseDt> {
    public static final String FIELD_OTHERDIAGNOSEDETAILS = "otherDiagnoseDetails";
    public static final String FIELD_MAINDIAGNOSEDETAILS = "mainDiagnoseDetails";

    public Diagnose() {
	this(null);
    }

    public Diagnose(DiagnoseDt fhirObject) {
	super(fhirObject != null ? fhirObject : new DiagnoseDt());
    }

    
    public MainDiagnoseDetails getMainDiagnoseDetails() {
	return new MainDiagnoseDetails(fhir._getMainDiagnoseDetails());
    }

    public Diagnose setMainDiagnoseDetails(MainDiagnoseDetails theValue) {
	fhir._setMainDiagnoseDetails(theValue == null ? null : theValue.getBaseDt());
	return this;
    }
    

    /**
     * Returns a fresh unmodifiable list in the element's order with nulls kept; for example, three
     * stored entries give three wrappers. New entries are appended through
     * addOtherDiagnoseDetails.
     */
    public List<OtherDiagnoseDetails> getOtherDiagnoseDetailses() {
	List<OtherDiagnoseDetailsDt> fhirList = fhir._getOtherDiagnoseDetails();
	List<OtherDiagnoseDetails> ret = new ArrayList<OtherDiagnoseDetails>();
	for (OtherDiagnoseDetailsDt fhirObj : fhirList) {
	    ret.add(fhirObj == null ? null : new OtherDiagnoseDetails(fhirObj));
	}
	return Collections.unmodifiableList(ret);
    }

    /**
     * A null list is forwarded as null; any other list is copied into a new list of base elements
     * that replaces the element's list.
     */
    public Diagnose setOtherDiagnoseDetailses(List<OtherDiagnoseDetails> curaList) {
	if (curaList == null) {
	    fhir._setOtherDiagnoseDetails(null);
	    return this;
	}

	List<OtherDiagnoseDetailsDt> fhirList = new ArrayList<OtherDiagnoseDetailsDt>();
	for (OtherDiagnoseDetails curaObj : curaList) {
	    fhirList.add(curaObj == null ? null : curaObj.getBaseDt());
	}
	fhir._setOtherDiagnoseDetails(fhirList);
	return this;
    }

    public Diagnose addOtherDiagnoseDetails(OtherDiagnoseDetails curaObj) {
	fhir._getOtherDiagnoseDetails().add(curaObj == null ? null : curaObj.getBaseDt());
	return this;
    }
    
    /**
     * The new empty entry is appended before it is returned, so the caller fills it in place.
     */
    public OtherDiagnoseDetails addOtherDiagnoseDetails() {
	OtherDiagnoseDetails curaObj = new OtherDiagnoseDetails();
	this.addOtherDiagnoseDetails(curaObj);
	return curaObj;
    }
    
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
	return fhir.getFieldValuesForSearchParam(searchParam);
    }
    
}
