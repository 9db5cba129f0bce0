/*
 * Mutable settings bean for importing organization units from the Apos registry, holding three
 * single config keys, four lists and a flag that starts true. Every list field starts as an empty
 * ArrayList, but a setter replaces the reference with whatever it gets, null included. Getters
 * hand out the stored lists themselves, not copies, so callers that add to them change this
 * setting. Its equals and hashCode read the same eight values, so equal settings always hash
 * alike, and toString dumps every field reflectively as JSON.
 */
package com.privivio.cura.services.api.configuration.apos;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * System setting for the import from the Apos organization registry
 */
public class AposImportSystemSetting {

    /**
     * Active flag key
     */
    private AposConfigElement activeFlagKey;

    /**
     * External telephone key
     */
    private AposConfigElement externalTelephoneKey;

    /**
     * External office hours key
     */
    private AposConfigElement externalOfficeHoursKey;

    /**
     * Organizations to import
     */
    private List<AposUnitElement> organizationsToImport = new ArrayList<>();

    /**
     * Identifiers
     */
    private List<AposConfigElement> identifiers = new ArrayList<>();

    /**
     * Telecoms
     */
    private List<AposConfigElement> telecoms = new ArrayList<>();

    /**
     * Organization properties
     */
    private List<AposConfigElement> organizationProperties = new ArrayList<>();

    /**
     * Default true.
     */
    private boolean importProperties = true;

    public AposConfigElement getActiveFlagKey() {
        return activeFlagKey;
    }

    public void setActiveFlagKey(AposConfigElement activeFlagKey) {
        this.activeFlagKey = activeFlagKey;
    }

    public AposConfigElement getExternalTelephoneKey() {
        return externalTelephoneKey;
    }

    public void setExternalTelephoneKey(AposConfigElement externalTelephoneKey) {
        this.externalTelephoneKey = externalTelephoneKey;
    }

    public AposConfigElement getExternalOfficeHoursKey() {
        return externalOfficeHoursKey;
    }

    public void setExternalOfficeHoursKey(AposConfigElement externalOfficeHoursKey) {
        this.externalOfficeHoursKey = externalOfficeHoursKey;
    }

    /**
     * Returns the live list, so adding or removing units here changes this setting's equality and
     * hash.
     */
    public List<AposUnitElement> getOrganizationsToImport() {
        return organizationsToImport;
    }

    /**
     * Stores the reference as given; a null list is kept and compared null-safely by equals and
     * hashCode.
     */
    public void setOrganizationsToImport(List<AposUnitElement> organizationsToImport) {
        this.organizationsToImport = organizationsToImport;
    }

    public List<AposConfigElement> getTelecoms() {
        return telecoms;
    }

    public void setTelecoms(List<AposConfigElement> telecoms) {
        this.telecoms = telecoms;
    }

    public List<AposConfigElement> getIdentifiers() {
        return identifiers;
    }

    public void setIdentifiers(List<AposConfigElement> identifiers) {
        this.identifiers = identifiers;
    }

    public List<AposConfigElement> getOrganizationProperties() {
        return organizationProperties;
    }

    public void setOrganizationProperties(List<AposConfigElement> organizationProperties) {
        this.organizationProperties = organizationProperties;
    }

    /**
     * Starts true, so the setting reports true until setImportProperties(false) is called.
     */
    public boolean isImportProperties() {
        return importProperties;
    }

    public void setImportProperties(boolean importProperties) {
        this.importProperties = importProperties;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison makes an instance of a subclass never equal to an instance of
        // this class, even with identical values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AposImportSystemSetting that = (AposImportSystemSetting) o;
        // List comparison is element by element and order-sensitive, so the same units in a
        // different order make two settings unequal; unit entries match when their uuids match,
        // ignoring case.
        return Objects.equals(getOrganizationsToImport(), that.getOrganizationsToImport()) &&
            Objects.equals(getActiveFlagKey(), that.getActiveFlagKey()) &&
            Objects.equals(getExternalTelephoneKey(), that.getExternalTelephoneKey()) &&
            Objects.equals(getExternalOfficeHoursKey(), that.getExternalOfficeHoursKey()) &&
            Objects.equals(getIdentifiers(), that.getIdentifiers()) &&
            Objects.equals(getTelecoms(), that.getTelecoms()) &&
            Objects.equals(getOrganizationProperties(), that.getOrganizationProperties()) &&
            importProperties == that.importProperties;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the values that equals compares, with the flag boxed by Objects.hash.
        return Objects.hash(getOrganizationsToImport(),
            getActiveFlagKey(),
            getExternalTelephoneKey(),
            getExternalOfficeHoursKey(),
            getIdentifiers(),
            getTelecoms(),
            getOrganizationProperties(),
            isImportProperties());
    }

    /**
     * Element type
     */
    public enum AposElementTypeEnum {
        CONTACT_CHANNEL, UNIT_PROPERTY
    }
}
