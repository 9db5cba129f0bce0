/*
 * Read-only navigation parameter carrying a FHIR id; the period card uses it for users with edit
 * permission.
 */
package com.privivio.cura.client.component.medication.cards.citizen.dispensation;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

public class MedicationDispenseEditNavigationParameter extends ReadOnlyNavigationParameter {
	public MedicationDispenseEditNavigationParameter(IdDt idDt) {
		super(idDt);
	}
}
