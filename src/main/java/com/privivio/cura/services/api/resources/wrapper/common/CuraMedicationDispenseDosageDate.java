/*
 * Wraps a CuraMedicationDispenseDosageDateDt holding a dose time and a dose quantity. The time is
 * reached only through CuraTime, built around the element's time field. The dose is passed as a
 * QuantityDt without conversion.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.QuantityDt;

import com.privivio.cura.services.api.resources.CuraTime;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraMedicationDispenseDosageDateDt;

import java.util.List;

/**
*
* CURA FHIR extended type 'MedicationDispense.dosage.date'.
*
*/
public class CuraMedicationDispenseDosageDate extends
		DtWrapper<CuraMedicationDispenseDosageDateDt> {

	public CuraMedicationDispenseDosageDate() {
		this(null);
	}

	public CuraMedicationDispenseDosageDate(CuraMedicationDispenseDosageDateDt theValue) {
		super(theValue != null ? theValue : new CuraMedicationDispenseDosageDateDt());
	}

	/**
	 * Always throws UnsupportedOperationException, so callers reading the time must use
	 * getCuraTime.
	 */
	@Deprecated
	public String getTime() {
		throw new UnsupportedOperationException("Use getCuraTime() instead");
	}

	public CuraTime getCuraTime() {
		return new CuraTime(fhir._getTime());
	}

	/**
	 * Instead of a _setTime call, the string is written through a CuraTime built around the
	 * element's time field, the same route getCuraTime uses for reading.
	 */
	public CuraMedicationDispenseDosageDate setTime(String theValue) {
		new CuraTime(fhir._getTime()).setTime(theValue, false);
		return this;
	}

	public QuantityDt getDose() {
		return fhir._getDose();
	}

	public CuraMedicationDispenseDosageDate setDose(QuantityDt theValue) {
		fhir._setDose(theValue);
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String theSearchParam) {
		return fhir.getFieldValuesForSearchParam(theSearchParam);
	}

	public static final String FIELD_TIME = "time";
	public static final String FIELD_DOSE = "dose";

}
