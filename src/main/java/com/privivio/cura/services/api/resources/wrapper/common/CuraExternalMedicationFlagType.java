/*
 * Wraps a CuraExternalMedicationFlagTypeDt whose single coded value is read and written as an
 * ExternalMedicationFlagTypeValueSet constant. The setter binds the constant through the value
 * set's VALUESET_BINDER, and the getter casts the bound enum back to that type.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BoundCodeDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraExternalMedicationFlagTypeDt;
import com.privivio.cura.services.api.valuesets.ExternalMedicationFlagTypeValueSet;

import java.util.List;

public class CuraExternalMedicationFlagType extends DtWrapper<CuraExternalMedicationFlagTypeDt> {

	public CuraExternalMedicationFlagType() {
		this(null);
	}

	public CuraExternalMedicationFlagType(CuraExternalMedicationFlagTypeDt base) {
		super(base == null ? new CuraExternalMedicationFlagTypeDt() : base);
	}

	/**
	 * null safe getter for valueCode
	 *
	 */

	public ExternalMedicationFlagTypeValueSet getValueCode() {
		// The enum from getValueAsEnum is cast to ExternalMedicationFlagTypeValueSet, so it relies
		// on the code having been bound with that value set.
		return (ExternalMedicationFlagTypeValueSet)fhir._getValueCode().getValueAsEnum();
	}

	/**
	 * null safe setter for valueCode
	 *
	 */

	public CuraExternalMedicationFlagType setValueCode( ExternalMedicationFlagTypeValueSet theValue) {
		// Unlike the other setters in this package, a null argument is not turned into a null
		// field; it is wrapped in a new BoundCodeDt together with the binder.
		fhir._setValueCode(new BoundCodeDt<ExternalMedicationFlagTypeValueSet>(ExternalMedicationFlagTypeValueSet.VALUESET_BINDER, theValue));
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String theName) {
		return fhir.getFieldValuesForSearchParam(theName);
	}
}
