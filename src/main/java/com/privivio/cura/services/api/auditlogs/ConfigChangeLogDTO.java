/*
 * Configuration-change audit entry that extends AuditLogDTO with who made the change (practitioner
 * id, login organisation and its name, and role) and which configuration was changed (type, name
 * and a changed string). All seven fields are plain strings with bare getters and setters and stay
 * null until set.
 */
package com.privivio.cura.services.api.auditlogs;

public class ConfigChangeLogDTO extends AuditLogDTO
{
	/**
	 * These four practitioner fields match AccessLogDTO's in name and type but are declared again
	 * here, as both classes extend AuditLogDTO directly.
	 */
	private String practitionerId;
	private String practitionerLoginOrganization;
	private String practitionerLoginOrganizationName;
	private String practitionerRole;
	private String configurationType;
	private String configurationName;
	/**
	 * The change is stored as one free-form string; this class imposes no format on how it is
	 * described.
	 */
	private String configurationChanged;

	public String getPractitionerId()
	{
		return practitionerId;
	}

	public void setPractitionerId(String practitionerId)
	{
		this.practitionerId = practitionerId;
	}

	public String getPractitionerLoginOrganization()
	{
		return practitionerLoginOrganization;
	}

	public void setPractitionerLoginOrganization(String practitionerLoginOrganization)
	{
		this.practitionerLoginOrganization = practitionerLoginOrganization;
	}

	public String getPractitionerLoginOrganizationName()
	{
		return practitionerLoginOrganizationName;
	}

	public void setPractitionerLoginOrganizationName(String practitionerLoginOrganizationName)
	{
		this.practitionerLoginOrganizationName = practitionerLoginOrganizationName;
	}

	public String getPractitionerRole()
	{
		return practitionerRole;
	}

	public void setPractitionerRole(String practitionerRole)
	{
		this.practitionerRole = practitionerRole;
	}

	public String getConfigurationType()
	{
		return configurationType;
	}

	public void setConfigurationType(String configurationType)
	{
		this.configurationType = configurationType;
	}

	public String getConfigurationName()
	{
		return configurationName;
	}

	public void setConfigurationName(String configurationName)
	{
		this.configurationName = configurationName;
	}

	public String getConfigurationChanged()
	{
		return configurationChanged;
	}

	public void setConfigurationChanged(String configurationChanged)
	{
		this.configurationChanged = configurationChanged;
	}
}
