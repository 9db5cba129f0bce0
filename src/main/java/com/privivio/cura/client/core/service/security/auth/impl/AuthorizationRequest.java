/*
 * Mutable holder for the organisation, practitioner and practitioner role that an authorization is
 * requested for. It is filled either through the three-argument constructor or through setters
 * after the no-argument one. forTransfer turns it into a UTF-8 form-encoded OkHttp request body.
 */
package com.privivio.cura.client.core.service.security.auth.impl;

import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.util.ApiVersion;

import java.nio.charset.StandardCharsets;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class AuthorizationRequest
{

	private Reference<CuraOrganization> organization;
	private CuraPractitioner practitioner;
	private CuraPractitioner.PractitionerRole practitionerRole;

	public AuthorizationRequest()
	{
	}

	public AuthorizationRequest(CuraPractitioner curaPractitioner,
								CuraPractitioner.PractitionerRole role,
								Reference<CuraOrganization> organization)
	{
		this.organization = organization;
		this.practitioner = curaPractitioner;
		this.practitionerRole = role;
	}

	public CuraPractitioner.PractitionerRole getPractitionerRole()
	{
		return practitionerRole;
	}

	public void setPractitionerRole(final CuraPractitioner.PractitionerRole practitionerRole)
	{
		this.practitionerRole = practitionerRole;
	}

	public CuraPractitioner getPractitioner()
	{
		return practitioner;
	}

	public void setPractitioner(final CuraPractitioner practitioner)
	{
		this.practitioner = practitioner;
	}

	public Reference<CuraOrganization> getOrganization()
	{
		return organization;
	}

	public void setOrganization(final Reference<CuraOrganization> organization)
	{
		this.organization = organization;
	}

	/**
	 * Sends three fields: the API version, the id part of the organisation reference and the code
	 * of the role's first coding; the practitioner is not sent. The organisation and the role must
	 * be set before this call, or a NullPointerException is raised.
	 */
	public RequestBody forTransfer()
	{
		return new FormBody.Builder(StandardCharsets.UTF_8)
			.add("apiVersion", ApiVersion.getVersion())
			.add("organization", organization.getId().getIdPart())
			.add("userRole", practitionerRole.getRole().getCodingFirstRep().getCode())
			.build();
	}
}
