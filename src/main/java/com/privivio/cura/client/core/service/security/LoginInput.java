/*
 * Carries the values gathered for one login attempt: user name, password, the chosen practitioner
 * and role, and the organisation id, all set once in the constructor and only read afterwards.
 */
package com.privivio.cura.client.core.service.security;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

public class LoginInput
{
	private final String userName;
	private final String password;
	private final CuraPractitioner practitioner;
	private final CuraPractitioner.PractitionerRole role;
	private final IdDt organizationId;
	
	public LoginInput(final String userName,
					  final String password,
					  final CuraPractitioner practitioner,
					  final CuraPractitioner.PractitionerRole role,
					  final IdDt organizationId)
	{
		this.userName = userName;
		this.password = password;
		this.practitioner = practitioner;
		this.role = role;
		this.organizationId = organizationId;
	}

	public String getUserName()
	{
		return userName;
	}

	public String getPassword()
	{
		return password;
	}

	public CuraPractitioner.PractitionerRole getRole()
	{
		return role;
	}

	/**
	 * Converts the stored role into a string by delegating to the static
	 * LoginJson.getRoleForLoginJson; whatever that method does with a null role applies here too.
	 */
	public String getRoleForLoginJson()
	{
		return LoginJson.getRoleForLoginJson(role);
	}
	
	public CuraPractitioner getPractitioner()
	{
		return practitioner;
	}

	public IdDt getOrganizationId()
	{
		return organizationId;
	}
	
}
