package com.privivio.cura.client.core.service.fhir.serviceaccount.dto;

/**
 * A security compartment (organization label) of a service account: its code as id and its display.
 */
public class SecurityCompartmentDTO {

	private String id;
	private String display;

	/**
	 * Leaves both fields null; this class has no setters.
	 */
	public SecurityCompartmentDTO() {
	}

	public SecurityCompartmentDTO(String id, String display) {
		this.id = id;
		this.display = display;
	}

	public String getId() {
		return id;
	}

	public String getDisplay() {
		return display;
	}
}
