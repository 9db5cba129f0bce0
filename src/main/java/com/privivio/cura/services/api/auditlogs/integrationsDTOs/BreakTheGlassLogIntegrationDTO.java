/*
 * Carries one break-the-glass entry for integration use as eight string fields over AuditLogDTO,
 * each reached through a plain getter and setter.
 */
package com.privivio.cura.services.api.auditlogs.integrationsDTOs;

import com.privivio.cura.services.api.auditlogs.AuditLogDTO;

/**
 * Has the same fields as BreakTheGlassLogDTO except purpose, so copying between the two loses or
 * cannot fill that value; both extend AuditLogDTO rather than each other.
 */
public class BreakTheGlassLogIntegrationDTO extends AuditLogDTO {
    private String practitionerId;
    private String practitionerLoginOrganization;
    private String practitionerLoginOrganizationName;
    private String practitionerRole;
    private String citizenCPR;
    private String citizenName;
    /**
     * purposeCode is the only purpose field here, stored as a free string with no check against
     * any code list.
     */
    private String purposeCode;
    /**
     * practitionerComment is free text of any length, since nothing here limits it.
     */
    private String practitionerComment;

    public String getPractitionerId() {
        return practitionerId;
    }

    /**
     * Setters assign directly, and fields left unset read back as null.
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
