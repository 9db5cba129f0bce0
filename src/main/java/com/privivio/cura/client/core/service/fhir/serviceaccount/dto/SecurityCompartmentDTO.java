package com.privivio.cura.client.core.service.fhir.serviceaccount.dto;

/**
 * A security compartment (organization label) of a service account: its code as id and its display as text.
 */
public class SecurityCompartmentDTO {

	private String id;
	private String text;

	public SecurityCompartmentDTO() {
	}

	public SecurityCompartmentDTO(String id, String text) {
		this.id = id;
		this.text = text;
	}

	public String getId() {
		return id;
	}

	public String getText() {
		return text;
	}
}
