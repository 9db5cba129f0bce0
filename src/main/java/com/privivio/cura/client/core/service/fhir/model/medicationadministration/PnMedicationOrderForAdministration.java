/*
 * Pairs a medication order with its recent administrations, exposed through a read-only view.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationadministration;

import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;

import java.util.Collection;
import java.util.Collections;

public class PnMedicationOrderForAdministration {

	private final MedicationOrder medicationOrder;
	private final Collection<MedicationAdministration> recentAdministrationsForOrder;

	public PnMedicationOrderForAdministration(MedicationOrder medicationOrder,
			Collection<MedicationAdministration> recentAdministrationsForOrder) {
		this.medicationOrder = medicationOrder;
		// Wraps the collection rather than copying it. Later changes to the caller's collection
		// show through, modifying it via the getter throws UnsupportedOperationException, and a
		// null collection throws NullPointerException here.
		this.recentAdministrationsForOrder = Collections.unmodifiableCollection(recentAdministrationsForOrder);
	}

	public MedicationOrder getMedicationOrder() {
		return medicationOrder;
	}

	public Collection<MedicationAdministration> getRecentAdministrationsForOrder() {
		return recentAdministrationsForOrder;
	}
}
