/*
 * Carries one user-action audit entry for integration use, the widest of these DTOs: practitioner
 * identity and roles, the citizen, an audit source with two coded subtypes, five
 * AccessLogCodeDisplayDTO navigation fields, one referenced object, and delegated-person and
 * patient-participant identities. It extends AuditLogDTO and adds only fields with plain getters
 * and setters, so a producer fills the fields it knows and readers must expect the rest to be
 * null.
 */
package com.privivio.cura.services.api.auditlogs.integrationsDTOs;

import com.privivio.cura.services.api.auditlogs.AuditLogDTO;

/**
 * No constructor is declared; every field starts null and changes only through its setter, with no
 * validation or derived values.
 */
public class UserActionLogIntegrationDTO extends AuditLogDTO {
    private String practitionerId;
    private String practitionerLoginOrganization;
    private String practitionerLoginOrganizationName;
    private String practitionerRole;
    /**
     * otherRoles is one String rather than a list, so any combination of roles is held as a single
     * value whose format this class does not define.
     */
    private String otherRoles;
    private String citizenCPR;
    private String citizenName;
    /**
     * auditSource is a plain String here, with no type restricting its values.
     */
    private String auditSource;
    /**
     * subtype1/subtype1Display and subtype2/subtype2Display are parallel code and display pairs
     * kept as separate strings, and nothing ties a code to its display text.
     */
    private String subtype1;
    private String subtype1Display;
    private String subtype2;
    private String subtype2Display;
    /**
     * navigationSource and navigationTarget are not split by platform, unlike in
     * AccessLogIntegrationDTO, but targetAndroidNavigationParameter and the page-tab pair match
     * that class's fields of the same name and type.
     */
    private AccessLogCodeDisplayDTO navigationSource;
    private AccessLogCodeDisplayDTO navigationTarget;
    private AccessLogCodeDisplayDTO targetAndroidNavigationParameter;
    private AccessLogCodeDisplayDTO currentPageTab;
    private AccessLogCodeDisplayDTO targetPageTab;
    /**
     * object1Reference, object1Type and object1Name describe a single object; the 1 suffix is part
     * of the name, and there are no further object fields here.
     */
    private String object1Reference;
    private String object1Type;
    private String object1Name;
    /**
     * The delegated person has an id, a CPR and a full name, but the full-name field is
     * delegatedFullName, without Person, so its accessor names differ from the id and CPR ones.
     */
    private String delegatedPersonId;
    private String delegatedPersonCpr;
    private String delegatedFullName;
    /**
     * The patient participant follows the same id, CPR and full-name pattern, with
     * PatientParticipant naming used consistently across all three.
     */
    private String patientParticipantId;
    private String patientParticipantCpr;
    private String patientParticipantFullName;

    public String getPractitionerId() {
        return practitionerId;
    }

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

    public String getOtherRoles() {
        return otherRoles;
    }

    public void setOtherRoles(String otherRoles) {
        this.otherRoles = otherRoles;
    }

    public String getCitizenCPR() {
        return citizenCPR;
    }

    /**
     * The CPR setters for citizen, delegated person and patient participant hold strings as given,
     * with no format check.
     */
    public void setCitizenCPR(String citizenCPR) {
        this.citizenCPR = citizenCPR;
    }

    public String getCitizenName() {
        return citizenName;
    }

    public void setCitizenName(String citizenName) {
        this.citizenName = citizenName;
    }

    public String getAuditSource() {
        return auditSource;
    }

    public void setAuditSource(String auditSource) {
        this.auditSource = auditSource;
    }

    public String getSubtype1() {
        return subtype1;
    }

    public void setSubtype1(String subtype1) {
        this.subtype1 = subtype1;
    }

    public String getSubtype1Display() {
        return subtype1Display;
    }

    public void setSubtype1Display(String subtype1Display) {
        this.subtype1Display = subtype1Display;
    }

    public String getSubtype2() {
        return subtype2;
    }

    public void setSubtype2(String subtype2) {
        this.subtype2 = subtype2;
    }

    public String getSubtype2Display() {
        return subtype2Display;
    }

    public void setSubtype2Display(String subtype2Display) {
        this.subtype2Display = subtype2Display;
    }

    /**
     * Returns the stored object itself, so changing it changes this DTO.
     */
    public AccessLogCodeDisplayDTO getNavigationSource() {
        return navigationSource;
    }

    /**
     * Keeps the caller's object, not a copy, so edits to it after this call change the stored
     * navigation source.
     */
    public void setNavigationSource(AccessLogCodeDisplayDTO navigationSource) {
        this.navigationSource = navigationSource;
    }

    public AccessLogCodeDisplayDTO getNavigationTarget() {
        return navigationTarget;
    }

    public void setNavigationTarget(AccessLogCodeDisplayDTO navigationTarget) {
        this.navigationTarget = navigationTarget;
    }

    public AccessLogCodeDisplayDTO getTargetAndroidNavigationParameter() {
        return targetAndroidNavigationParameter;
    }

    public void setTargetAndroidNavigationParameter(AccessLogCodeDisplayDTO targetAndroidNavigationParameter) {
        this.targetAndroidNavigationParameter = targetAndroidNavigationParameter;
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

    public String getObject1Reference() {
        return object1Reference;
    }

    public void setObject1Reference(String object1Reference) {
        this.object1Reference = object1Reference;
    }

    public String getObject1Type() {
        return object1Type;
    }

    public void setObject1Type(String object1Type) {
        this.object1Type = object1Type;
    }

    public String getObject1Name() {
        return object1Name;
    }

    public void setObject1Name(String object1Name) {
        this.object1Name = object1Name;
    }

    public String getDelegatedPersonId() {
        return delegatedPersonId;
    }

    public void setDelegatedPersonId(String delegatedPersonId) {
        this.delegatedPersonId = delegatedPersonId;
    }

    public String getDelegatedPersonCpr() {
        return delegatedPersonCpr;
    }

    public void setDelegatedPersonCpr(String delegatedPersonCpr) {
        this.delegatedPersonCpr = delegatedPersonCpr;
    }

    public String getDelegatedFullName() {
        return delegatedFullName;
    }

    public void setDelegatedFullName(String delegatedFullName) {
        this.delegatedFullName = delegatedFullName;
    }

    public String getPatientParticipantId() {
        return patientParticipantId;
    }

    public void setPatientParticipantId(String patientParticipantId) {
        this.patientParticipantId = patientParticipantId;
    }

    public String getPatientParticipantCpr() {
        return patientParticipantCpr;
    }

    public void setPatientParticipantCpr(String patientParticipantCpr) {
        this.patientParticipantCpr = patientParticipantCpr;
    }

    public String getPatientParticipantFullName() {
        return patientParticipantFullName;
    }

    public void setPatientParticipantFullName(String patientParticipantFullName) {
        this.patientParticipantFullName = patientParticipantFullName;
    }
}
