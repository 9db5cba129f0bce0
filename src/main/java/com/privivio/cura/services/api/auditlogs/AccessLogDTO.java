/*
 * Access audit entry that extends AuditLogDTO with string details about the acting practitioner
 * and the citizen, the accessed card, and current and target navigation details for Android and
 * iOS clients and for page tabs, the latter held as AccessLogCodeDisplayDTO values. Every field
 * starts null and changes only through its own setter, which stores the value with no checks or
 * conversion. The caller therefore decides which fields to fill, and each getter returns exactly
 * what was last set.
 */
package com.privivio.cura.services.api.auditlogs;

import com.privivio.cura.services.api.auditlogs.integrationsDTOs.AccessLogCodeDisplayDTO;

public class AccessLogDTO extends AuditLogDTO
{
	/**
	 * All practitioner fields are plain strings, so ids, organisations and roles must already be
	 * turned into text by whoever fills this entry.
	 */
	private String practitionerId;
	private String practitionerLoginOrganization;
	private String practitionerLoginOrganizationName;
	private String practitionerRole;
	/**
	 * The CPR number and the citizen name are stored exactly as the setters receive them.
	 */
	private String citizenCPR;
	private String citizenName;
	/**
	 * The card is held as two independent strings; setting one leaves the other unchanged.
	 */
	private String accessedCard;
	private String accessedCardDisplay;
	/**
	 * The Android fields and the iOS fields below are independent of each other; nothing here
	 * requires any of them to be set or ties one platform's fields to the other's.
	 */
	private AccessLogCodeDisplayDTO currentAndroidActivity;
	private AccessLogCodeDisplayDTO targetAndroidActivity;
	private AccessLogCodeDisplayDTO targetAndroidNavigationParameter;
	private AccessLogCodeDisplayDTO currentIOSNavigationContext;
	private AccessLogCodeDisplayDTO targetIOSNavigationName;
	/**
	 * Tab and navigation fields keep the AccessLogCodeDisplayDTO object passed to the setter, not
	 * a copy, so changes made to it later, through the caller or through a getter, also alter this
	 * entry.
	 */
	private AccessLogCodeDisplayDTO currentPageTab;
	private AccessLogCodeDisplayDTO targetPageTab;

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

	public String getCitizenCPR()
	{
		return citizenCPR;
	}

	public void setCitizenCPR(String citizenCPR)
	{
		this.citizenCPR = citizenCPR;
	}

	public String getCitizenName()
	{
		return citizenName;
	}

	public void setCitizenName(String citizenName)
	{
		this.citizenName = citizenName;
	}

	public String getAccessedCard()
	{
		return accessedCard;
	}

	public void setAccessedCard(String accessedCard)
	{
		this.accessedCard = accessedCard;
	}

	public String getAccessedCardDisplay()
	{
		return accessedCardDisplay;
	}

	public void setAccessedCardDisplay(String accessedCardDisplay)
	{
		this.accessedCardDisplay = accessedCardDisplay;
	}

	public AccessLogCodeDisplayDTO getCurrentAndroidActivity()
	{
		return currentAndroidActivity;
	}

	public void setCurrentAndroidActivity(AccessLogCodeDisplayDTO currentAndroidActivity)
	{
		this.currentAndroidActivity = currentAndroidActivity;
	}

	public AccessLogCodeDisplayDTO getTargetAndroidActivity()
	{
		return targetAndroidActivity;
	}

	public void setTargetAndroidActivity(AccessLogCodeDisplayDTO targetAndroidActivity)
	{
		this.targetAndroidActivity = targetAndroidActivity;
	}

	public AccessLogCodeDisplayDTO getTargetAndroidNavigationParameter()
	{
		return targetAndroidNavigationParameter;
	}

	public void setTargetAndroidNavigationParameter(AccessLogCodeDisplayDTO targetAndroidNavigationParameter)
	{
		this.targetAndroidNavigationParameter = targetAndroidNavigationParameter;
	}

	public AccessLogCodeDisplayDTO getCurrentIOSNavigationContext()
	{
		return currentIOSNavigationContext;
	}

	public void setCurrentIOSNavigationContext(AccessLogCodeDisplayDTO currentIOSNavigationContext)
	{
		this.currentIOSNavigationContext = currentIOSNavigationContext;
	}

	public AccessLogCodeDisplayDTO getTargetIOSNavigationName()
	{
		return targetIOSNavigationName;
	}

	public void setTargetIOSNavigationName(AccessLogCodeDisplayDTO targetIOSNavigationName)
	{
		this.targetIOSNavigationName = targetIOSNavigationName;
	}

	public AccessLogCodeDisplayDTO getCurrentPageTab()
	{
		return currentPageTab;
	}

	public void setCurrentPageTab(AccessLogCodeDisplayDTO currentPageTab)
	{
		this.currentPageTab = currentPageTab;
	}

	public AccessLogCodeDisplayDTO getTargetPageTab()
	{
		return targetPageTab;
	}

	public void setTargetPageTab(AccessLogCodeDisplayDTO targetPageTab)
	{
		this.targetPageTab = targetPageTab;
	}
}
