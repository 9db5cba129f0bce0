/*
 * Holds the state gathered while a practitioner logs in: the practitioner, the security and ID
 * tokens, and the organization and role chosen later in the flow. Construction derives the visible
 * organizations from the practitioner, then validates roles and organizations, throwing
 * IllegalStateException when two roles clash on code or display or two different organizations
 * share a name. The setters for the choices return the object so calls can be chained, and
 * toString prints a summary in which the security token appears only as an MD5 hash.
 */
package com.privivio.cura.client.core.login;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.practitioner.SecurityRoles;
import com.privivio.cura.client.core.service.security.IDToken;
import com.privivio.cura.client.core.service.security.SecurityTokenJson;
import com.privivio.cura.client.core.util.OrganizationUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;

public class LoginFlowInfo implements Serializable {
    private SecurityTokenJson securityTokenJson;
    private Practitioner practitioner;

    private IDToken idToken;

    private Reference<CuraOrganization> chosenOrganization;
    private CuraPractitioner.PractitionerRole chosenRole;

    /** The practitioner's organizations that are visible */
    private final List<Reference<CuraOrganization>> visibleOrganizations;

    public LoginFlowInfo(
            Practitioner curaPractitioner,
            SecurityTokenJson securityTokenJson,
            IDToken idToken) {
        this.practitioner = curaPractitioner;
        this.securityTokenJson = securityTokenJson;
        this.idToken = idToken;
        // This must run before the check below, because initOrganizationsAndCheckDuplicateNames
        // reads getOrganizations(), which returns this field; with the two swapped the field would
        // still be null there and the loop would throw a NullPointerException.
        this.visibleOrganizations = initVisibleOrganizations();
        initOrganizationsAndCheckDuplicateNames();
    }

    /**
     * Keeps the practitioner's organizations for which OrganizationUtil.isVisible is true, in
     * their original order; an empty input gives an empty list, not null.
     */
    private List<Reference<CuraOrganization>> initVisibleOrganizations() {

        final List<Reference<CuraOrganization>> organizations =
                new ArrayList<>();

        for (Reference<CuraOrganization> organization : this.practitioner.getOrganizations()) {
            if (OrganizationUtil.isVisible(organization)) {
                organizations.add(organization);
            }
        }

        return organizations;
    }

    public Practitioner getPractitioner() {
        return practitioner;
    }

    /**
     * Replaces only the practitioner; the visible organization list and the checks stay as
     * computed from the practitioner passed to the constructor.
     */
    public LoginFlowInfo setPractitioner(Practitioner practitioner) {
        this.practitioner = practitioner;
        return this;
    }

    /**
     * The maps exist only to detect clashes and are dropped afterwards, so nothing is stored on
     * the object. Each role is checked by code first, then by display.
     */
    private void initOrganizationsAndCheckDuplicateNames() {
        final Map<String, CuraPractitioner.PractitionerRole> roleByDisplayMap = new HashMap<>();
        final Map<String, CuraPractitioner.PractitionerRole> roleByCodeMap = new HashMap<>();

        for (CuraPractitioner.PractitionerRole role : practitioner.getPractitionerRoles()) {
            final String display = getDisplay(role);

            addRoleByCode(roleByCodeMap, role);
            addRoleByDisplay(roleByDisplayMap, role, display);
        }
    
        final Map<String, Reference<CuraOrganization>> organizationMap = new HashMap<>();

        for (Reference<CuraOrganization> organization : this.getOrganizations()) {
            final String name = OrganizationHelper.getOrganizationWithParentName(organization);
            final Reference<CuraOrganization> existingOrganization = organizationMap.put(
                    name,
                    organization
            );
            // The same organization listed twice, with equal ids, is accepted; only a different
            // organization under a name already used fails.
            if (existingOrganization != null && !existingOrganization.getId().equals(organization.getId())) {
                throw new IllegalStateException("There are two organization objects with name " + name + ", which is not supported.");
            }
        }
    }

    private void addRoleByDisplay(final Map<String, CuraPractitioner.PractitionerRole> roleByDisplayMap, CuraPractitioner.PractitionerRole role, String display) {
        // Example: roles (code A, display Nurse) and (code B, display Nurse) have distinct codes,
        // so addRoleByCode passes, but here the second put returns the first role and A differs
        // from B, so construction throws. An identical role repeated passes both checks.
        final CuraPractitioner.PractitionerRole existingRole = roleByDisplayMap.put(display, role);

        if (existingRole != null && !getCode(existingRole).equals(getCode(role))) {
            throw new IllegalStateException("There are two role objects with display text " + display + ", which is not supported: " + getCode(existingRole) + " and " + getCode(role));
        }
    }

    private void addRoleByCode(final Map<String, CuraPractitioner.PractitionerRole> roleByCodeMap, CuraPractitioner.PractitionerRole role) {
        // The mirror of addRoleByDisplay: a code may appear more than once only with the same
        // display text each time.
        final CuraPractitioner.PractitionerRole existingRole = roleByCodeMap.put(getCode(role), role);

        if (existingRole != null && !getDisplay(existingRole).equals(getDisplay(role))) {
            throw new IllegalStateException("There are two role objects with code " + getCode(role) + ", which is not supported: " + getDisplay(existingRole) + " and " + getDisplay(role));
        }
    }

    /**
     * Only the first coding of the role concept is consulted, both here and in getCode.
     */
    private String getDisplay(CuraPractitioner.PractitionerRole role) {
        return role.getRole().getCodingFirstRep().getDisplay();
    }

    private String getCode(CuraPractitioner.PractitionerRole role) {
        return role.getRole().getCodingFirstRep().getCode();
    }

    public List<CuraPractitioner.PractitionerRole> getAvailableRoles() {
        return this.practitioner.getPractitionerRoles();
    }

    public SecurityRoles getAvailableSecurityRoles() {
        return this.practitioner.getSecurityRoles();
    }

    public LoginFlowInfo setChosenOrganization(Reference<CuraOrganization> organization) {
        this.chosenOrganization = organization;
        return this;
    }

    /**
     * Returns the internal list itself, so a caller's changes alter what this object reports.
     */
    public List<Reference<CuraOrganization>> getOrganizations() {
        return this.visibleOrganizations;
    }


    public Reference<CuraOrganization> getChosenOrganization() {
        return chosenOrganization;
    }


    public SecurityTokenJson getSecurityTokenJson() {
        return securityTokenJson;
    }

    public void setSecurityTokenJson(SecurityTokenJson securityTokenJson) {
        this.securityTokenJson = securityTokenJson;
    }

    public IDToken getIdToken() {
        return idToken;
    }

    public void setIdToken(IDToken idToken) {
        this.idToken = idToken;
    }

    public LoginFlowInfo setChosenRole(CuraPractitioner.PractitionerRole role) {
        this.chosenRole = role;
        return this;
    }

    public CuraPractitioner.PractitionerRole getChosenRole() {
        return chosenRole;
    }

    @Override
    public String toString() {
        // Each field is null-checked before it is read, and only the MD5 hex digest of the
        // security token is appended, so the token text itself does not appear in the output.
        StringBuilder builder = new StringBuilder("LoginFlowInfo(");

        if (this.chosenOrganization != null) {
            builder.append("chosenOrganization: Reference<CuraOrganization>(id: " + this.chosenOrganization.getId().getIdPart() + ", name: " + this.chosenOrganization.getDisplay() + "), ");
        }
        else builder.append("chosenOrganization: null, ");

        // The practitioner is printed with its own toString.
        builder.append("practitioner: " + (this.practitioner != null ? this.practitioner.toString() :  "null") + ", ");

        if (this.securityTokenJson != null) builder.append("securityTokenHash:" + DigestUtils.md5Hex(this.securityTokenJson.getSecurityToken()) + ", ");
        else builder.append("securityToken: null,");

        if (this.chosenRole != null) {
            builder.append(
                "role: PractitionerRole(code: " + this.chosenRole.getRole().getCodingFirstRep().getCode() +
                ", name:" + this.chosenRole.getRole().getCodingFirstRep().getDisplay() +
                ")"
            );
        }
        else builder.append("role: null");

        builder.append(')');
        return builder.toString();
    }
}
