/*
 * Holds identity and prescribing-role details for a user, built either directly or from a
 * practitioner. The factory reads the CPR identifier, the name and the authorization id, and picks
 * a role from either the medicine-card role or an NSP role mapped from the FHIR security role; it
 * then calls the full constructor. Both constructors assign every field and then require CPR,
 * given name, surname and role to be non-null, throwing NullPointerException otherwise. Any
 * failure inside the factory is rethrown as IllegalArgumentException naming the practitioner id.
 */
package com.privivio.cura.services.api.sosi;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.services.api.integration.documentsharing.NSPUserRole;
import com.privivio.cura.services.api.integration.documentsharing.NSPUserRoleMapper;
import com.privivio.cura.services.api.resources.fhir.CuraPractitionerFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class CuraUserInfo {

    static final String ROLE_NURSE = "Nurse";

    public final String cpr;

    public final String givenName;

    public final String surName;

    public final String email;

    public final String role;

    public final String authorizationCode;

    public final String occupation;

    private final String username;

    @JsonCreator
    public CuraUserInfo(String cpr, String givenName, String surName, String email, String role, String authorizationCode, String occupation, String username) {
        this.cpr = cpr;
        this.givenName = givenName;
        this.surName = surName;
        this.email = email;
        this.role = role;
        this.authorizationCode = authorizationCode;
        this.occupation = occupation;
        this.username = username;
        // The check runs after assignment, so a null CPR, names or role still aborts construction;
        // the exception message names the missing value, for example "CPR".
        validateParameters(cpr, givenName, surName, role);
    }

    /**
     * Identical to the other constructor except that username is left null, so getUsername returns
     * null for objects built this way.
     */
    public CuraUserInfo(String cpr, String givenName, String surName, String email, String role, String authorizationCode, String occupation) {
        this.cpr = cpr;
        this.givenName = givenName;
        this.surName = surName;
        this.email = email;
        this.role = role;
        this.authorizationCode = authorizationCode;
        this.occupation = occupation;
        this.username = null;
        validateParameters(cpr, givenName, surName, role);
    }

    public static CuraUserInfo createCuraUserInfoFromPractitioner(CuraPractitioner curaPractitioner) {
        try {
            // Uses the literal "Nurse" when the practitioner has no medicine-card role or its code
            // is empty; otherwise it uses that role's fmkOnlineCodeValue.
            String userRoleCode = curaPractitioner.getMedicineCardUserRole() == null || StringUtils.isEmpty(curaPractitioner.getMedicineCardUserRole().getCode()) ? "Nurse" :
                    curaPractitioner.getMedicineCardUserRole()
                            .fmkOnlineCodeValue();
            // Casts the wrapped resource to CuraPractitionerFHIR; any other resource type raises
            // ClassCastException, which the catch below turns into IllegalArgumentException.
            NSPUserRole nspRole = NSPUserRoleMapper.findNSPUserRole(((CuraPractitionerFHIR) curaPractitioner.getFhirResource())._getSecurityRole());
            // The NSP notation is chosen only when a non-EMPTY NSP role was found and the
            // authorization id is empty. For example, a mapped role with an authorization id
            // present still yields userRoleCode.
            String roleValue = nspRole != NSPUserRole.EMPTY && StringUtils.isEmpty(curaPractitioner.getMedicineCardAuthorizationId())
                    ? nspRole.getNotation()
                    : userRoleCode;

            // Email and occupation are passed as null and the practitioner's id part becomes the
            // username; a missing CPR identifier throws IllegalStateException here.
            return new CuraUserInfo(getCprIdentifier(curaPractitioner).getValue(), curaPractitioner.getName().getGiven(), curaPractitioner.getName().getFamily(), null, roleValue,
                    curaPractitioner.getMedicineCardAuthorizationId(), null, curaPractitioner.getId().getIdPart());

        } catch (Exception e) {
            // Every failure, including a missing CPR, surfaces as this single exception type with
            // the original as its cause.
            throw new IllegalArgumentException("Failed to create CuraUserInfo for " + curaPractitioner.getId().getIdPart(), e);
        }
    }

    /**
     * Wraps the FHIR resource and delegates, so the same role selection and error wrapping apply.
     */
    public static CuraUserInfo createCuraUserInfoFromPractitioner(CuraPractitionerFHIR practitioner) {
        return createCuraUserInfoFromPractitioner(practitioner.wrap());
    }

    /**
     * Returns the first identifier whose system equals the CPR system URI exactly. A variant
     * spelling, such as one without the trailing slash, does not match and leads to the exception.
     */
    private static Identifier getCprIdentifier(CuraPractitioner practitioner) {
        for (Identifier identifier : practitioner.getIdentifiers()) {
            if ("https://cpr.dk/".equals(identifier.getSystem())) {
                return identifier;
            }
        }
        throw new IllegalStateException("Unable to find CPR for CuraPractitionerFHIR");
    }

    private static void validateParameters(String cpr, String givenName, String surName, String role) {
        Objects.requireNonNull(cpr, "CPR");
        Objects.requireNonNull(givenName, "User given name");
        Objects.requireNonNull(surName, "User surname");
        Objects.requireNonNull(role, "Role");
    }

    public String getCpr() {
        return this.cpr;
    }

    public String getUsername() {
        return this.username;
    }
}
