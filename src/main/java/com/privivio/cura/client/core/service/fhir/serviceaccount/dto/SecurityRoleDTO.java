package com.privivio.cura.client.core.service.fhir.serviceaccount.dto;

/**
 * A security role of a service account: its code as id and its display as the security role name.
 */
public class SecurityRoleDTO {

	private String id;
	private String securityRole;

	/**
	 * Leaves both fields null; this class has no setters.
	 */
	public SecurityRoleDTO() {
	}

	public SecurityRoleDTO(String id, String securityRole) {
		this.id = id;
		this.securityRole = securityRole;
	}

	public String getId() {
		return id;
	}

	public String getSecurityRole() {
		return securityRole;
	}
}
