/*
 * Mutable bean for one service account whose fields start null and are filled through the setters.
 * The role and compartment lists are stored and returned by reference, so a change to a list
 * passed in or handed out also changes this object.
 */
package com.privivio.cura.client.core.service.fhir.serviceaccount.dto;

import java.util.List;

/**
 * A service account (a Device) as ServiceAccountMapper assembles it: id part, display name, client
 * id (the identifier's value), status name, security roles and compartments.
 */
public class ServiceAccountDTO {

	private String id;
	private String displayName;
	private String clientId;
	private String status;
	/**
	 * Null until it is set, so readers must handle a null list as well as an empty one.
	 */
	private List<SecurityRoleDTO> securityRoles;
	private List<SecurityCompartmentDTO> compartments;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<SecurityRoleDTO> getSecurityRoles() {
		return securityRoles;
	}

	public void setSecurityRoles(List<SecurityRoleDTO> securityRoles) {
		this.securityRoles = securityRoles;
	}

	public List<SecurityCompartmentDTO> getCompartments() {
		return compartments;
	}

	public void setCompartments(List<SecurityCompartmentDTO> compartments) {
		this.compartments = compartments;
	}
}
