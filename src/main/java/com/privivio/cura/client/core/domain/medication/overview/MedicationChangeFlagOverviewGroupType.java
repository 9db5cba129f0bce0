/*
 * Groups for the external medication change overview. Each carries a resource key naming the
 * group, and the overview model picks one from a flag's highlight type.
 */
package com.privivio.cura.client.core.domain.medication.overview;

public enum MedicationChangeFlagOverviewGroupType {
	IMPORTANT("medication_change_important"),
	NON_IMPORTANT("medication_change_non_important"),
	NORMAL("medication_change_normal"),
	INACTIVE("medication_change_unimportant");

	private final String resourceKey;

	MedicationChangeFlagOverviewGroupType(String resourceKey) {
		this.resourceKey = resourceKey;
	}

	public String getResourceKey() {
		return resourceKey;
	}
}
