/*
 * Groups the scheduled orders for one day together with that day.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationadministration;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ScheduledMedicationOrdersForAdministration implements Serializable {

	private final List<ScheduledMedicationOrderForAdministration> orders;
	private final Date day;

	public ScheduledMedicationOrdersForAdministration(List<ScheduledMedicationOrderForAdministration> orders,
			Date day) {
		this.orders = orders;
		this.day = day;
	}

	/**
	 * Returns the list passed to the constructor as is, not a copy.
	 */
	public List<ScheduledMedicationOrderForAdministration> getNonDispensedOrders() {
		return orders;
	}

	public Date getDay() {
		return day;
	}

	/**
	 * True once the list holds at least one order; a null list throws NullPointerException.
	 */
	public boolean hasOrders() {
		return orders.size() > 0;
	}
}
