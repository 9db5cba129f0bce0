/*
 * Wraps a CuraTimingIntervalDt holding a minimum, a maximum and a unit of time, converting between
 * Integer and IntegerDt and between UnitsOfTimeEnum and a bound code. A null Dt passed to the
 * constructor is replaced by an empty one, setters chain and clear a field on null, and
 * search-parameter lookups are passed through to the Dt.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.valueset.UnitsOfTimeEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.IntegerDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraTimingIntervalDt;

import java.util.List;

public class CuraTimingInterval extends DtWrapper<CuraTimingIntervalDt> {

      /**
       * Field names of the Dt; VS_UNIT holds the value-set URI paired with the unit field.
       */
      public static final String FIELD_UNIT = "unit";
      public static final String VS_UNIT = "http://hl7.org/fhir/ValueSet/units-of-time";
	
	public static final String FIELD_MIN = "min";
	public static final String FIELD_MAX = "max";

	public CuraTimingInterval() {
		this(null);
	}

	public CuraTimingInterval(CuraTimingIntervalDt curaTimingIntervalDt) {
		super(curaTimingIntervalDt == null ? new CuraTimingIntervalDt() : curaTimingIntervalDt);
	}

    public Integer getMin() {
        return fhir._getMin().getValue();
    }

    public CuraTimingInterval setMin(Integer theValue) {
        fhir._setMin(theValue == null ? null : new IntegerDt(theValue));
        return this;
    }

    public Integer getMax() {
        return fhir._getMax().getValue();
    }

    public CuraTimingInterval setMax(Integer theValue) {
        fhir._setMax(theValue == null ? null : new IntegerDt(theValue));
        return this;
    }

    /**
     * An empty unit code reads as null rather than as an enum.
     */
    public UnitsOfTimeEnum getUnit() {
        if (((CuraTimingIntervalDt)fhir)._getUnit().isEmpty()) {
                return null;
        }
        return ((CuraTimingIntervalDt)fhir)._getUnit().getValueAsEnum();
    }

    public CuraTimingInterval setUnit(UnitsOfTimeEnum theValue) {
        ((CuraTimingIntervalDt)fhir)._setUnit(theValue == null ?  null : new BoundCodeDt<UnitsOfTimeEnum>(UnitsOfTimeEnum.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Delegates to the Dt, so the values returned for a search parameter are whatever the Dt
     * reports for that name.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
       return ((CuraTimingIntervalDt)fhir).getFieldValuesForSearchParam(searchParam);
    }
    
    

}
