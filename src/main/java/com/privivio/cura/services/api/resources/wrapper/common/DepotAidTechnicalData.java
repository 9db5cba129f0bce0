/*
 * Wraps one technical-data entry of a depot aid, which holds a property, its value, a unit and a
 * sort number. It converts between plain Java values and the StringDt and IntegerDt primitives
 * held by the element. DepotAidSupplierData creates these wrappers when it reads its
 * technical-data list and unwraps them with getBaseDt when it writes that list.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.DepotAidTechnicalDataDt;

import java.util.List;

public class DepotAidTechnicalData extends DtWrapper<DepotAidTechnicalDataDt> {
    public static final String FIELD_UNIT = "unit";
    public static final String FIELD_SORTINGNUMBER = "sortingNumber";
    public static final String FIELD_PROPERTY = "property";
    public static final String FIELD_VALUE = "value";

    public DepotAidTechnicalData() {
	this(null);
    }

    /**
     * A null element is replaced with a new empty one, which is also what the no-argument
     * constructor gets.
     */
    public DepotAidTechnicalData(DepotAidTechnicalDataDt fhirObject) {
	super(fhirObject != null ? fhirObject : new DepotAidTechnicalDataDt());
    }

    
    public Integer getSortingNumber() {
	return fhir._getSortingNumber().getValue();
    }

    public DepotAidTechnicalData setSortingNumber(Integer theValue) {
	// Null is forwarded unwrapped because intValue() on a null Integer would throw.
	fhir._setSortingNumber(theValue == null ? null : new IntegerDt(theValue.intValue()));
	return this;
    }
    
    

    public String getProperty() {
	return fhir._getProperty().getValue();
    }

    public DepotAidTechnicalData setProperty(String theValue) {
	fhir._setProperty(theValue == null ? null : new StringDt(theValue));
	return this;
    }
    
    

    /**
     * Value and unit are separate strings; no parsing or unit checking happens in this wrapper.
     */
    public String getValue() {
	return fhir._getValue().getValue();
    }

    public DepotAidTechnicalData setValue(String theValue) {
	fhir._setValue(theValue == null ? null : new StringDt(theValue));
	return this;
    }
    
    

    public String getUnit() {
	return fhir._getUnit().getValue();
    }

    public DepotAidTechnicalData setUnit(String theValue) {
	fhir._setUnit(theValue == null ? null : new StringDt(theValue));
	return this;
    }
    
    
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
	return fhir.getFieldValuesForSearchParam(searchParam);
    }
    
}
