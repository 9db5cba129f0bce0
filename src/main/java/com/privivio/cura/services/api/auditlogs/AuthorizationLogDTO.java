/*
 * Authorization audit entry that extends AuditLogDTO with a subtype, the acting participant's id
 * and name, and details of the object acted on, namely user id, human name, organisation id and
 * name, role and security compartment. Every value is a string set through its own setter with no
 * checks.
 */
package com.privivio.cura.services.api.auditlogs;

import javax.annotation.Nullable;

public class AuthorizationLogDTO extends AuditLogDTO
{
	@Nullable
	private String objectSecurityCompartment;
	
	private String subtype;
	private String participantUserId;
	@Nullable
	private String participantName;
	/**
	 * The object fields are filled one by one, so nothing keeps the id, name, organisation and
	 * role consistent with one another.
	 */
	@Nullable
	private String objectUserId;
	@Nullable
	private String objectHumanName;
	@Nullable
	private String objectOrganizationId;
	@Nullable
	private String objectOrganizationName;
	@Nullable
	private String objectRole;

	@Nullable
	public String getObjectSecurityCompartment()
	{
		return objectSecurityCompartment;
	}
	
	public void setObjectSecurityCompartment(@Nullable String securityCompartment)
	{
		objectSecurityCompartment = securityCompartment;
	}

	public String getSubtype()
	{
		return subtype;
	}

	public void setSubtype(final String subType)
	{
		this.subtype = subType;
	}

	public String getParticipantUserId()
	{
		return participantUserId;
	}

	public void setParticipantUserId(final String userId)
	{
		this.participantUserId = userId;
	}

	@Nullable
	public String getParticipantName()
	{
		return participantName;
	}

	public void setParticipantName(@Nullable final String participantName)
	{
		this.participantName = participantName;
	}

	@Nullable
	public String getObjectUserId()
	{
		return objectUserId;
	}

	public void setObjectUserId(@Nullable final String objectUserId)
	{
		this.objectUserId = objectUserId;
	}

	@Nullable
	public String getObjectHumanName()
	{
		return objectHumanName;
	}

	public void setObjectHumanName(@Nullable final String objectHumanName)
	{
		this.objectHumanName = objectHumanName;
	}

	@Nullable
	public String getObjectOrganizationId()
	{
		return objectOrganizationId;
	}

	public void setObjectOrganizationId(@Nullable final String objectOrganizationId)
	{
		this.objectOrganizationId = objectOrganizationId;
	}

	@Nullable
	public String getObjectOrganizationName()
	{
		return objectOrganizationName;
	}

	public void setObjectOrganizationName(@Nullable final String objectOrganizationName)
	{
		this.objectOrganizationName = objectOrganizationName;
	}

	@Nullable
	public String getObjectRole()
	{
		return objectRole;
	}

	public void setObjectRole(@Nullable final String objectRole)
	{
		this.objectRole = objectRole;
	}

	/**
	 * Builds a one-line summary that quotes each value, printing an unset field as 'null' inside
	 * the quotes. It leaves out objectSecurityCompartment and every field inherited from
	 * AuditLogDTO.
	 */
	@Override
	public String toString()
	{
		return "AuthorizationLogDTO{" +
			   "subtype='" + subtype + '\'' +
			   ", participantUserId='" + participantUserId + '\'' +
			   ", participantName='" + participantName + '\'' +
			   ", objectUserId='" + objectUserId + '\'' +
			   ", objectHumanName='" + objectHumanName + '\'' +
			   ", objectOrganizationId='" + objectOrganizationId + '\'' +
			   ", objectOrganizationName='" + objectOrganizationName + '\'' +
			   ", objectRole='" + objectRole + '\'' +
			   '}';
	}
}
