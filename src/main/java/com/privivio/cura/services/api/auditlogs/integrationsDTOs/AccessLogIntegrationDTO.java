/*
 * Carries one access-log entry for integration use: practitioner and citizen identity strings, the
 * accessed card as a value and display pair, and seven AccessLogCodeDisplayDTO fields describing
 * where navigation started and ended on Android, iOS and page tabs. Fields are filled through
 * setters after construction and read back through getters, and none is computed from another. It
 * extends AuditLogDTO, so it also carries that class's members.
 */
package com.privivio.cura.services.api.auditlogs.integrationsDTOs;

import com.privivio.cura.services.api.auditlogs.AuditLogDTO;

/**
 * No constructor is declared, so instances start with every field null and only the setters change
 * them.
 */
public class AccessLogIntegrationDTO extends AuditLogDTO {
    private String practitionerId;
    private String practitionerLoginOrganization;
    private String practitionerLoginOrganizationName;
    private String practitionerRole;
    private String citizenCPR;
    private String citizenName;
    /**
     * accessedCard and accessedCardDisplay are separate strings, so one can be set without the
     * other and readers should handle either being null.
     */
    private String accessedCard;
    private String accessedCardDisplay;
    /**
     * Navigation is split by platform: Android uses an activity pair plus a target navigation
     * parameter, iOS uses a current navigation context and a target navigation name, and page tabs
     * have their own current and target pair.
     */
    private AccessLogCodeDisplayDTO currentAndroidActivity;
    private AccessLogCodeDisplayDTO targetAndroidActivity;
    private AccessLogCodeDisplayDTO targetAndroidNavigationParameter;
    private AccessLogCodeDisplayDTO currentIOSNavigationContext;
    private AccessLogCodeDisplayDTO targetIOSNavigationName;
    private AccessLogCodeDisplayDTO currentPageTab;
    private AccessLogCodeDisplayDTO targetPageTab;

    public String getPractitionerId() {
        return practitionerId;
    }

    /**
     * String setters assign the value as given, with no trimming or validation.
     */
    public void setPractitionerId(String practitionerId) {
        this.practitionerId = practitionerId;
    }

    public String getPractitionerLoginOrganization() {
        return practitionerLoginOrganization;
    }

    public void setPractitionerLoginOrganization(String practitionerLoginOrganization) {
        this.practitionerLoginOrganization = practitionerLoginOrganization;
    }

    public String getPractitionerLoginOrganizationName() {
        return practitionerLoginOrganizationName;
    }

    public void setPractitionerLoginOrganizationName(String practitionerLoginOrganizationName) {
        this.practitionerLoginOrganizationName = practitionerLoginOrganizationName;
    }

    public String getPractitionerRole() {
        return practitionerRole;
    }

    public void setPractitionerRole(String practitionerRole) {
        this.practitionerRole = practitionerRole;
    }

    public String getCitizenCPR() {
        return citizenCPR;
    }

    public void setCitizenCPR(String citizenCPR) {
        this.citizenCPR = citizenCPR;
    }

    public String getCitizenName() {
        return citizenName;
    }

    public void setCitizenName(String citizenName) {
        this.citizenName = citizenName;
    }

    public String getAccessedCard() {
        return accessedCard;
    }

    public void setAccessedCard(String accessedCard) {
        this.accessedCard = accessedCard;
    }

    public String getAccessedCardDisplay() {
        return accessedCardDisplay;
    }

    public void setAccessedCardDisplay(String accessedCardDisplay) {
        this.accessedCardDisplay = accessedCardDisplay;
    }

    /**
     * Returns the stored object itself, so changes made through the returned reference also change
     * this DTO.
     */
    public AccessLogCodeDisplayDTO getCurrentAndroidActivity() {
        return currentAndroidActivity;
    }

    /**
     * Stores the caller's reference without copying, so later edits to that
     * AccessLogCodeDisplayDTO show up here; passing null clears the field.
     */
    public void setCurrentAndroidActivity(AccessLogCodeDisplayDTO currentAndroidActivity) {
        this.currentAndroidActivity = currentAndroidActivity;
    }

    public AccessLogCodeDisplayDTO getTargetAndroidActivity() {
        return targetAndroidActivity;
    }

    public void setTargetAndroidActivity(AccessLogCodeDisplayDTO targetAndroidActivity) {
        this.targetAndroidActivity = targetAndroidActivity;
    }

    public AccessLogCodeDisplayDTO getTargetAndroidNavigationParameter() {
        return targetAndroidNavigationParameter;
    }

    public void setTargetAndroidNavigationParameter(AccessLogCodeDisplayDTO targetAndroidNavigationParameter) {
        this.targetAndroidNavigationParameter = targetAndroidNavigationParameter;
    }

    /**
     * The iOS pair is named by context and name instead of activity, and has no parameter field to
     * match targetAndroidNavigationParameter.
     */
    public AccessLogCodeDisplayDTO getCurrentIOSNavigationContext() {
        return currentIOSNavigationContext;
    }

    public void setCurrentIOSNavigationContext(AccessLogCodeDisplayDTO currentIOSNavigationContext) {
        this.currentIOSNavigationContext = currentIOSNavigationContext;
    }

    public AccessLogCodeDisplayDTO getTargetIOSNavigationName() {
        return targetIOSNavigationName;
    }

    public void setTargetIOSNavigationName(AccessLogCodeDisplayDTO targetIOSNavigationName) {
        this.targetIOSNavigationName = targetIOSNavigationName;
    }

    public AccessLogCodeDisplayDTO getCurrentPageTab() {
        return currentPageTab;
    }

    public void setCurrentPageTab(AccessLogCodeDisplayDTO currentPageTab) {
        this.currentPageTab = currentPageTab;
    }

    public AccessLogCodeDisplayDTO getTargetPageTab() {
        return targetPageTab;
    }

    public void setTargetPageTab(AccessLogCodeDisplayDTO targetPageTab) {
        this.targetPageTab = targetPageTab;
    }
}
