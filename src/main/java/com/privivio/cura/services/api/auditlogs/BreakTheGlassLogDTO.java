/*
 * Carries one break-the-glass audit entry as nine string fields on top of whatever AuditLogDTO
 * supplies, and each field has only a plain getter and setter.
 */
package com.privivio.cura.services.api.auditlogs;

/**
 * No constructor is declared, so a caller creates an empty instance and fills it through the
 * setters; every field stays null until its setter is called.
 */
public class BreakTheGlassLogDTO extends AuditLogDTO{
    private String practitionerId;
    private String practitionerLoginOrganization;
    private String practitionerLoginOrganizationName;
    private String practitionerRole;
    /**
     * citizenCPR and citizenName are independent strings, and nothing here keeps them consistent
     * with each other.
     */
    private String citizenCPR;
    private String citizenName;
    /**
     * Both purpose and purposeCode are kept, unlike BreakTheGlassLogIntegrationDTO, which has only
     * purposeCode; setting one does not set the other.
     */
    private String purpose;
    private String purposeCode;
    private String practitionerComment;

    public String getPractitionerId() {
        return practitionerId;
    }

    /**
     * Setters assign directly with no checks, so null, blank or duplicate values are stored as
     * given.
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

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getPurposeCode() {
        return purposeCode;
    }

    public void setPurposeCode(String purposeCode) {
        this.purposeCode = purposeCode;
    }

    public String getPractitionerComment() {
        return practitionerComment;
    }

    public void setPractitionerComment(String practitionerComment) {
        this.practitionerComment = practitionerComment;
    }
}
