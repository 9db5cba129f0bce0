/*
 * Wraps a CuraMainDiagnoseDetailsDt, exposing the diagnose code and text as plain strings while
 * the element stores them as StringDt; setters return the wrapper for chaining, and
 * search-parameter lookups go straight to the element.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraMainDiagnoseDetailsDt;

import java.util.List;

/**
*
* CURA FHIR extended type 'MainDiagnoseDetails'.
*
*/
public class CuraMainDiagnoseDetails extends DtWrapper<CuraMainDiagnoseDetailsDt> {

    public CuraMainDiagnoseDetails() {
        this(null);
    }

    /**
     * Null becomes a fresh empty element, so both constructors leave the wrapper holding a usable
     * value.
     */
    public CuraMainDiagnoseDetails(CuraMainDiagnoseDetailsDt theValue) {
        super(theValue != null ? theValue : new CuraMainDiagnoseDetailsDt());
    }

    public String getDiagnoseCode() {
        return fhir._getDiagnoseCode().getValue();
    }

    public CuraMainDiagnoseDetails setDiagnoseCode(String theValue) {
        // A null code clears the field; any other string, including an empty one, is wrapped in a
        // new StringDt.
        fhir._setDiagnoseCode(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getDiagnoseText() {
        return fhir._getDiagnoseText().getValue();
    }

    public CuraMainDiagnoseDetails setDiagnoseText(String theValue) {
        fhir._setDiagnoseText(theValue == null ? null : new StringDt(theValue));
        return this;
    }

   @Override
   public List<String> getFieldValuesForSearchParam(String theSearchParam) {
       return fhir.getFieldValuesForSearchParam(theSearchParam);
   }

    public static final String FIELD_DIAGNOSECODE = "diagnoseCode";
    public static final String FIELD_DIAGNOSETEXT = "diagnoseText";


}
