/*
 * Never-editable navigation parameter carrying a FHIR id; the period card uses it when the user
 * lacks edit permission.
 */
package com.privivio.cura.client.component.medication.cards.citizen.dispensation;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;

public class MedicationDispenseNeverEditableNavigationParameter extends NeverEditableNavigationParameter {
	public MedicationDispenseNeverEditableNavigationParameter(IdDt idDt) {
		super(idDt);
	}
}
