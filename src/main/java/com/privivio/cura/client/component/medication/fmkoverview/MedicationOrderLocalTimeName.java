/*
 * Maps four named times of day to fixed clock strings, e.g. MORNING to 08:00.
 */
package com.privivio.cura.client.component.medication.fmkoverview;

public enum MedicationOrderLocalTimeName {

	MORNING("08:00"), MIDDAY("12:00"), EVENING("17:00"), NIGHT("22:00");

	private final String time;

	MedicationOrderLocalTimeName(String time) {
		this.time = time;
	}

	public String getTime() {
		return time;
	}
}
