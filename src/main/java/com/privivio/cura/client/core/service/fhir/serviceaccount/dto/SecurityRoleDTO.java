package com.privivio.cura.client.core.service.fhir.serviceaccount.dto;

/**
 * A security role of a service account: its code as id and its display as text.
 */
public class SecurityRoleDTO {

	private String id;
	private String text;

	public SecurityRoleDTO() {
	}

	public SecurityRoleDTO(String id, String text) {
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
