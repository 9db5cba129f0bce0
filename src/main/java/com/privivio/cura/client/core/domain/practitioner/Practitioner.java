/*
 * Wraps a CuraPractitioner as a domain object. Most accessors forward straight to the wrapped
 * resource. Others derive values: defaults for unset active and internal flags, identifier lookup
 * and replacement by system, work phone and email taken from the telecom list, and display strings
 * with suffixes read from a ResourceManager. Static helpers resolve role codings by preferring the
 * practitioner-role code system and falling back to the first coding. Equality and hash code
 * depend only on the wrapped resource's id part, so that id should be set before instances are
 * compared or placed in hash collections.
 */
package com.privivio.cura.client.core.domain.practitioner;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.valueset.ContactPointSystemEnum;
import ca.uhn.fhir.model.dstu2.valueset.ContactPointUseEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.delivery.PractitionerNameDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.services.api.integration.IdentifierSystemEnum;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraSecurityRole;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.Identifiable;
import com.privivio.cura.services.api.valuesets.MedicineCardUserRoleValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class Practitioner implements Serializable, Identifiable
{
    /**
     * The only state; every setter mutates this resource, and getWrapper hands it out directly.
     */
    private final CuraPractitioner curaPractitioner;

    public Practitioner()
    {
        this(new CuraPractitioner());
    }

    /**
     * Entry point for Jackson; the given resource is stored as is, not copied.
     */
    @JsonCreator
    public Practitioner(CuraPractitioner practitioner)
    {
        curaPractitioner = practitioner;
    }

    /**
     * The suffix is added only when active is false. A name N with active false becomes N followed
     * by a space and the practitioner_inactive_suffix text in parentheses.
     */
    public static String getNameWithStatus(ResourceManager resourceManager, String name, boolean active)
    {
        return name + getInactiveSuffix(resourceManager, active);
    }

    /**
     * The condition is the reverse of getNameWithStatus: the internal suffix is appended only when
     * internal is true.
     */
    public static String getIdPartWithInternalFlag(ResourceManager resourceManager, String idPart, boolean internal)
    {
        return idPart + getInternalSuffix(resourceManager, internal);
    }

    private static String getInactiveSuffix(ResourceManager resourceManager, boolean active)
    {
        if (active)
            return "";

        return " (" + resourceManager.getResource("practitioner_inactive_suffix") + ")";
    }

    private static String getInternalSuffix(ResourceManager resourceManager, boolean internal)
    {
        if (internal)
            return " (" + resourceManager.getResource("practitioner_internal_suffix") + ")";

        return "";
    }

    public String getName()
    {
        return getName(curaPractitioner);
    }

    /**
     * Builds a whole PractitionerNameDTO just to read its name field; getIdPart reads idPart from
     * the same mapping.
     */
    public static String getName(CuraPractitioner practitioner)
    {
        return PractitionerNameDTO.mapDTO(practitioner).name;
    }

    public String getIdPart()
    {
        return getIdPart(curaPractitioner);
    }

    public static String getIdPart(CuraPractitioner practitioner)
    {
        return PractitionerNameDTO.mapDTO(practitioner).idPart;
    }

    /**
     * Asks FHIRResourceHelper.getCode for a coding under the practitioner-role system URL. If none
     * comes back and the role has codings, the role's first coding is used. A role with no codings
     * throws IllegalArgumentException, and doctor is used only to name the practitioner in that
     * message.
     */
    public static CodingDt getRoleCoding(Practitioner doctor, CuraPractitioner.PractitionerRole role)
    {
        CodingDt coding =
                FHIRResourceHelper.getCode("http://curafhir.dk/cs/PractitionerRole", role.getRole());

        if (coding == null && !role.getRole().isEmpty())
            coding = role.getRole().getCodingFirstRep();

        if (coding == null)
            throw new IllegalArgumentException("Could not find valid role coding. " + doctor.getName());

        return coding;
    }

    public static String getRoleDisplay(Practitioner doctors, CuraPractitioner.PractitionerRole role)
    {
        return getRoleCoding(doctors, role).getDisplay();
    }

    /**
     * Joins the display of every coding of every role with a comma and space; two roles with one
     * coding each give "A, B". No roles gives an empty string.
     */
    public static String getRolesText(Practitioner doctor)
    {
        List<String> displays = new ArrayList<>();
        for (CuraPractitioner.PractitionerRole role : doctor.getPractitionerRoles())
        {
            for (CodingDt coding : role.getRole().getCoding())
            {
                displays.add(coding.getDisplay());
            }
        }

        return StringUtils.join(displays, ", ");
    }

    /**
     * Returns null when code is null or empty, or when no role matches. The wanted coding is
     * chosen the same way getRoleCoding chooses one, then compared with each role's coding in list
     * order, and the first match wins. Because getRoleCoding throws for a role without codings,
     * one such role ends the search with an exception.
     */
    public static CuraPractitioner.PractitionerRole getRoleFromCoding(Practitioner practitioner,
                                                                      CodeableConceptDt code)
    {
        CuraPractitioner.PractitionerRole role = null;

        if(code != null && !code.isEmpty())
        {
            CodingDt coding =
                    FHIRResourceHelper.getCode("http://curafhir.dk/cs/PractitionerRole", code);

            if (coding == null && !code.isEmpty())
                coding = code.getCodingFirstRep();

            for (CuraPractitioner.PractitionerRole possibleRole : practitioner.getPractitionerRoles())
            {
                CodingDt roleCoding = getRoleCoding(practitioner, possibleRole);
                if (FHIRResourceHelper.isCodingsEqual(coding, roleCoding))
                {
                    role = possibleRole;
                    break;
                }
            }
        }

        return role;
    }

    public Reference<CuraPractitioner> getReference()
    {
        return curaPractitioner.getReference();
    }

    public List<CuraPractitioner.PractitionerRole> getPractitionerRoles()
    {
        return curaPractitioner.getPractitionerRoles();
    }

    public CuraPractitioner setPractitionerRoles(List<CuraPractitioner.PractitionerRole> practitionerRoles)
    {
        return curaPractitioner.setPractitionerRoles(practitionerRoles);
    }

    /**
     * Returns the wrapped resource itself, so changes made through it are seen by this
     * Practitioner.
     */
    public CuraPractitioner getWrapper()
    {
        return curaPractitioner;
    }

    public CuraPractitioner setName(Name name)
    {
        return curaPractitioner.setName(name);
    }

    /**
     * Returns this, so role additions can be chained.
     */
    public Practitioner addPractitionerRole(CuraPractitioner.PractitionerRole role)
    {
        curaPractitioner.addPractitionerRole(role);
        return this;
    }

    public MedicineCardUserRoleValueSet getMedicineCardUserRole()
    {
        return curaPractitioner.getMedicineCardUserRole();
    }

    public void setMedicineCardUserRole(MedicineCardUserRoleValueSet role)
    {
        curaPractitioner.setMedicineCardUserRole(role);
    }

    public String getMedicineCardAuthorizationId()
    {
        return curaPractitioner.getMedicineCardAuthorizationId();
    }

    public void setMedicineCardAuthorizationId(String authorizationId)
    {
        curaPractitioner.setMedicineCardAuthorizationId(authorizationId);
    }

    /**
     * Reads the login organizations list; administrative organizations are kept in a separate
     * list.
     */
    public List<Reference<CuraOrganization>> getOrganizations()
    {
        return curaPractitioner.getLoginOrganizations();
    }

    public CuraPractitioner setLoginOrganizations(List<Reference<CuraOrganization>> organizations)
    {
        return curaPractitioner.setLoginOrganizations(organizations);
    }

    public List<Reference<CuraOrganization>> getAdministrativeOrganizations()
    {
        return curaPractitioner.getAdministrativeOrganizations();
    }

    public CuraPractitioner setAdministrativeOrganizations(List<Reference<CuraOrganization>> organizations)
    {
        return curaPractitioner.setAdministrativeOrganizations(organizations);
    }

    public String getIdentification()
    {
        return getIdentifierValue(IdentifierSystemEnum.CPR.value());
    }

    /**
     * Replaces any identifier of the CPR system. A blank value removes the existing one and adds
     * nothing.
     */
    public void setIdentification(String identification)
    {
        Identifier identifier = new Identifier();
        identifier.setValueAsCPR(identification);
        addOrReplaceIdentifier(identifier);
    }

    public String getSalaryId()
    {
        return getIdentifierValue(IdentifierSystemEnum.SALARY_SYSTEM_URL.value());
    }

    public void setSalaryId(String salaryId)
    {
        Identifier salaryIdentifier = new Identifier();
        salaryIdentifier.setValueAsSalaryId(salaryId);
        addOrReplaceIdentifier(salaryIdentifier);
    }

    /**
     * Returns the value of the first identifier whose system equals the given one, or null.
     * Identifiers with a null system are skipped.
     */
    private String getIdentifierValue(String system)
    {
        for (Identifier identifier : curaPractitioner.getIdentifiers())
        {
            if (identifier.getSystem() != null && system.equals(identifier.getSystem()))
                return identifier.getValue();
        }

        return null;
    }

    /**
     * Rebuilds the list, keeping every identifier of another system, then appends the new one only
     * if its value is not blank, so a blank or null value acts as a delete. The replaced
     * identifier moves to the end: [CPR, salary] with a new CPR gives [salary, CPR]. Existing
     * identifiers are expected to carry a system, since equals is called on each one's
     * getSystem().
     */
    private void addOrReplaceIdentifier(Identifier identifier)
    {
        List<Identifier> identifiers = new ArrayList<Identifier>();

        for (Identifier identifierFromWrapper : curaPractitioner.getIdentifiers())
        {
            if (!identifierFromWrapper.getSystem().equals(identifier.getSystem()))
                identifiers.add(identifierFromWrapper);
        }

        if (StringUtils.isNotBlank(identifier.getValue()))
            identifiers.add(identifier);

        curaPractitioner.setIdentifiers(identifiers);
    }

    /**
     * An unset active flag counts as active.
     */
    public boolean getActive()
    {
        final boolean active;

        if (curaPractitioner.getActive() == null)
            active = true;
        else
            active = curaPractitioner.getActive();

        return active;
    }

    public CuraPractitioner setActive(boolean active)
    {
        return curaPractitioner.setActive(active);
    }

    /**
     * An unset internal flag counts as not internal.
     */
    public boolean isInternal()
    {
        final boolean internal;

        if (curaPractitioner.getInternal() == null)
            internal = false;
        else
            internal = curaPractitioner.getInternal();

        return internal;
    }

    public CuraPractitioner setInternal(boolean internal)
    {
        return curaPractitioner.setInternal(internal);
    }

    /**
     * Only the DOCTOR, NURSE and ASSISTANT medicine card roles count as authorized; a null role
     * and any other role give false.
     */
    public boolean isAuthorizedForFMK()
    {
        boolean authorized;
        MedicineCardUserRoleValueSet role = getMedicineCardUserRole();

        if (role == null)
        {
            authorized = false;
        }
        else
        {
            switch (role)
            {
                case DOCTOR:
                case NURSE:
                case ASSISTANT:
                    authorized = true;
                    break;
                default:
                    authorized = false;
            }
        }

        return authorized;
    }

    public List<CuraContactPoint> getTelecoms()
    {
        return curaPractitioner.getTelecoms();
    }

    public void setTelecoms(List<CuraContactPoint> contactPoints)
    {
        curaPractitioner.setTelecoms(contactPoints);
    }

    /**
     * Builds a new SecurityRoles on each call from the current references. A later
     * setSecurityRoles does not change an instance already returned.
     */
    public SecurityRoles getSecurityRoles()
    {
        return new SecurityRoles(curaPractitioner.getSecurityRoles());
    }

    public CuraPractitioner setSecurityRoles(List<Reference<CuraSecurityRole>> securityRoles)
    {
        return curaPractitioner.setSecurityRoles(securityRoles);
    }

    /**
     * The work phone is the first telecom with system PHONE and use WORK.
     */
    public String getPhoneNumber()
    {
        return getContactPointValue(ContactPointSystemEnum.PHONE, ContactPointUseEnum.WORK);
    }

    public void setPhoneNumber(String phoneNumber)
    {
        setContactPoint(ContactPointSystemEnum.PHONE, phoneNumber, ContactPointUseEnum.WORK);
    }

    /**
     * Email ignores use, so the first EMAIL telecom of any use is taken.
     */
    public String getEmailAddress()
    {
        return getContactPointValue(ContactPointSystemEnum.EMAIL, null);
    }

    public void setEmailAddress(String emailAddress)
    {
        setContactPoint(ContactPointSystemEnum.EMAIL, emailAddress, null);
    }

    /**
     * A null use acts as a wildcard and matches any use of the given system.
     */
    private String getContactPointValue(ContactPointSystemEnum contactPointSystemEnum, ContactPointUseEnum contactPointUseEnum)
    {
        for (CuraContactPoint contactPoint : curaPractitioner.getTelecoms())
        {
            if (contactPoint.getSystem() == contactPointSystemEnum
                    && (contactPointUseEnum == null || contactPoint.getUse() == contactPointUseEnum))
                return contactPoint.getValue();
        }

        return null;
    }

    /**
     * Only updates the value of the first matching contact point. If none exists, nothing is
     * added, so setting a phone or email on a practitioner without that telecom has no effect.
     */
    private void setContactPoint(ContactPointSystemEnum contactPointSystemEnum,
                                       String contactPointValue,
                                       ContactPointUseEnum contactPointUseEnum)
    {
        for (CuraContactPoint curaContactPoint : curaPractitioner.getTelecoms())
        {
            if (curaContactPoint.getSystem() == contactPointSystemEnum
                    && (contactPointUseEnum == null || curaContactPoint.getUse() == contactPointUseEnum))
            {
                curaContactPoint.setValue(contactPointValue);
                break;
            }
        }
    }

    /**
     * Unlike the lookups above, use is compared exactly here, so a null use matches only contact
     * points whose use is null.
     */
    public boolean isExistingContactPoint(ContactPointSystemEnum contactPointSystemEnum,
                                          ContactPointUseEnum contactPointUseEnum)
    {
        for (CuraContactPoint contactPoint : curaPractitioner.getTelecoms())
        {
            if (contactPoint.getSystem() == contactPointSystemEnum && contactPoint.getUse() == contactPointUseEnum)
                return true;
        }

        return false;
    }

    public String getOfficeHours()
    {
        return curaPractitioner.getOfficeHours();
    }

    public void setOfficeHours(String officeHours)
    {
        curaPractitioner.setOfficeHours(officeHours);
    }


    @Override
    public IdDt getId()
    {
        return curaPractitioner.getId();
    }

    /**
     * The login name is the id part of the wrapped resource's id.
     */
    public String getLoginName()
    {
        return curaPractitioner.getId().getIdPart();
    }

    /**
     * The name followed by the login name in parentheses; name N and login L give "N (L)".
     */
    public String getDisplayName()
    {
        return getName() + getLoginNameSuffix();
    }


    private String getLoginNameSuffix()
    {
        return " (" + getLoginName() + ")";
    }

    /**
     * Puts the inactive suffix after the login name, so an inactive practitioner reads as N (L)
     * followed by the suffix.
     */
    public String getDisplayNameWithStatus(ResourceManager resourceManager)
    {
        return getName() + getLoginNameSuffix() + getInactiveSuffix(resourceManager);
    }

    private String getInactiveSuffix(ResourceManager resourceManager)
    {
        return getInactiveSuffix(resourceManager, getActive());
    }

    public String getNameWithStatus(ResourceManager resourceManager)
    {
        return getNameWithStatus(resourceManager, getName(), getActive());
    }

    /**
     * Passes getId().getIdPart(), the same value getLoginName returns.
     */
    public String getIdPartWithInternalFlag(ResourceManager resourceManager)
    {
        return getIdPartWithInternalFlag(resourceManager, getId().getIdPart(), isInternal());
    }


    @Override
    public String toString()
    {
        return "Practitioner(name: " + getName() + ", id:" + getId() + ")";
    }

    /**
     * Compares only id parts, so names, roles and every other field play no part.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        Practitioner practitioner = (Practitioner) obj;
        return Objects.equals(curaPractitioner.getId().getIdPart(), practitioner.curaPractitioner.getId().getIdPart());
    }

    /**
     * Hashes the same id part that equals compares, which keeps the two consistent.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(curaPractitioner.getId().getIdPart());
    }

    /**
     * Builds a fresh PractitionerNameDTO on each call.
     */
    public PractitionerNameDTO getNameDto()
    {
        return PractitionerNameDTO.mapDTO(curaPractitioner);
    }
}
