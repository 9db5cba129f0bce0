/*
 * Holds a service account id with lists of security role and compartment DTOs, all as public
 * fields.
 */
package com.privivio.cura.client.core.service.fhir.serviceaccount.dto;

import java.util.List;

public class UpdateBody {

	public String serviceAccountId;
	public List<SecurityRoleDTO> securityRoles;
	public List<SecurityCompartmentDTO> securityCompartments;
	
}
