package com.privivio.cura.client.component.medication.medicationorder;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationParameter;

/**
 * Navigation parameter for the medication order read only view
 */
public class MedicationOrderReadOnlyNavigationParameter implements NavigationParameter {

	/**
	 * The id is stored as given, with no null check.
	 */
	public MedicationOrderReadOnlyNavigationParameter(IdDt id) {
		super();
		this.id = id;
	}

	private IdDt id;

	/**
	 * @return the id
	 */
	public IdDt getId() {
		return id;
	}

}
