/*
 * Wraps a CuraManualConversionFactorDt. The from and to strengths pass as plain strings, converted
 * to and from StringDt, while the factor itself is handed over as the HAPI DecimalDt without
 * conversion. Setters return the wrapper so they can be chained.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraManualConversionFactorDt;

import java.util.List;

/**
*
* CURA FHIR extended type 'ManualConversionFactor'.
*
*/
public class CuraManualConversionFactor extends DtWrapper<CuraManualConversionFactorDt> {

    public CuraManualConversionFactor() {
        this(null);
    }

    public CuraManualConversionFactor(CuraManualConversionFactorDt theValue) {
        // A null argument is swapped for a new empty element.
        super(theValue != null ? theValue : new CuraManualConversionFactorDt());
    }

    public String getFromStrength() {
        return fhir._getFromStrength().getValue();
    }

    public CuraManualConversionFactor setFromStrength(String theValue) {
        fhir._setFromStrength(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    public String getToStrength() {
        return fhir._getToStrength().getValue();
    }

    public CuraManualConversionFactor setToStrength(String theValue) {
        fhir._setToStrength(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Unlike the strength getters, returns the element's DecimalDt itself rather than its
     * unwrapped value, so the caller reads the number through that type.
     */
    public DecimalDt getFactor() {
        return fhir._getFactor();
    }

    public CuraManualConversionFactor setFactor(DecimalDt theValue) {
        // No null check is made here: the argument, null included, goes to the element unchanged.
        fhir._setFactor(theValue);
        return this;
    }

   @Override
   public List<String> getFieldValuesForSearchParam(String theSearchParam) {
       return fhir.getFieldValuesForSearchParam(theSearchParam);
   }

    public static final String FIELD_FROMSTRENGTH = "fromStrength";
    public static final String FIELD_TOSTRENGTH = "toStrength";
    public static final String FIELD_FACTOR = "factor";


}
