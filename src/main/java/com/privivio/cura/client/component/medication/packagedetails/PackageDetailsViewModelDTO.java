/*
 * Holds the values the package details dialog edits, from the mapper into the view model and out
 * again in the dialog result. Medication text and the package option list are fixed at
 * construction. The renewer reference, chosen package, quantity, redispensation count, interval
 * and unit, and ordering message can each be changed through setters. Equality and hash codes feed
 * the view model's unsaved-changes check and cover every field except the ordering message.
 */
package com.privivio.cura.client.component.medication.packagedetails;

import com.privivio.cura.client.core.domain.prescription.PackageDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.PackageRedispensationIntervalValueSet;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class PackageDetailsViewModelDTO implements Serializable {
    /**
     * Not taken by the constructor, so it stays null until setOrderingMessage is called; the
     * mapper calls it right after construction.
     */
    private String orderingMessage;
    private final String medicationText;
    private Reference<CuraExternalOrganization> externalOrganizationReference;
    /**
     * Stores the list passed in, without copying it, and the getter returns that same list.
     */
    private final List<PackageDTO> medicationPackageOptions;
    private PackageDTO medicationPackage;
    private Integer packageQuantity;
    private Integer packageNumberOfRepeats;
    private Integer packageRedispensationInterval;
    private PackageRedispensationIntervalValueSet packageRedispensationIntervalUnit;

    /**
     * Package-private, so instances are built inside this package, as the mapper does. No argument
     * is checked, so any of them may be null here.
     */
    PackageDetailsViewModelDTO(final String medicationText,
                               final Reference<CuraExternalOrganization> externalOrganizationReference,
                               final List<PackageDTO> medicationPackageOptions,
                               final PackageDTO packageDTO,
                               final Integer packageQuantity,
                               final Integer packageNumberOfRepeats,
                               final Integer packageRedispensationInterval,
                               final PackageRedispensationIntervalValueSet packageRedispensationIntervalUnit) {
        this.medicationText = medicationText;
        this.externalOrganizationReference = externalOrganizationReference;
        this.medicationPackageOptions = medicationPackageOptions;
        this.medicationPackage = packageDTO;
        this.packageQuantity = packageQuantity;
        this.packageNumberOfRepeats = packageNumberOfRepeats;
        this.packageRedispensationInterval = packageRedispensationInterval;
        this.packageRedispensationIntervalUnit = packageRedispensationIntervalUnit;
    }

    public String getMedicationText() {
        return medicationText;
    }

    public Reference<CuraExternalOrganization> getExternalOrganizationReference() {
        return externalOrganizationReference;
    }

    public void setExternalOrganizationReference(final Reference<CuraExternalOrganization> organizationReference) {
        externalOrganizationReference = organizationReference;
    }

    public List<PackageDTO> getMedicationPackageOptions() {
        return medicationPackageOptions;
    }

    public PackageDTO getMedicationPackage() {
        return medicationPackage;
    }

    public void setMedicationPackage(final PackageDTO medicationPackage) {
        this.medicationPackage = medicationPackage;
    }

    public Integer getPackageQuantity() {
        return packageQuantity;
    }

    public void setPackageQuantity(final Integer packageQuantity) {
        this.packageQuantity = packageQuantity;
    }

    public Integer getPackageNumberOfRepeats() {
        return packageNumberOfRepeats;
    }

    public void setPackageNumberOfRepeats(final Integer packageNumberOfRepeats) {
        this.packageNumberOfRepeats = packageNumberOfRepeats;
    }

    public Integer getPackageRedispensationInterval() {
        return packageRedispensationInterval;
    }

    public void setPackageRedispensationInterval(final Integer packageRedispensationInterval) {
        this.packageRedispensationInterval = packageRedispensationInterval;
    }

    public PackageRedispensationIntervalValueSet getPackageRedispensationIntervalUnit() {
        return packageRedispensationIntervalUnit;
    }

    public void setPackageRedispensationIntervalUnit(final PackageRedispensationIntervalValueSet packageRedispensationIntervalUnit) {
        this.packageRedispensationIntervalUnit = packageRedispensationIntervalUnit;
    }

    public String getOrderingMessage() {
        return orderingMessage;
    }

    public void setOrderingMessage(String orderingMessage) {
        this.orderingMessage = orderingMessage;
    }

    /**
     * Compares the eight constructor fields and checks the enum unit by identity. The ordering
     * message is left out, so two DTOs are equal even when their ordering messages differ.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final PackageDetailsViewModelDTO that = (PackageDetailsViewModelDTO) o;
        return Objects.equals(medicationText, that.medicationText)
                && Objects.equals(externalOrganizationReference, that.externalOrganizationReference)
                && Objects.equals(medicationPackageOptions, that.medicationPackageOptions)
                && Objects.equals(medicationPackage, that.medicationPackage)
                && Objects.equals(packageQuantity, that.packageQuantity)
                && Objects.equals(packageNumberOfRepeats, that.packageNumberOfRepeats)
                && Objects.equals(packageRedispensationInterval, that.packageRedispensationInterval)
                && packageRedispensationIntervalUnit == that.packageRedispensationIntervalUnit;
    }

    /**
     * Hashes the same eight fields that equals compares, so equal DTOs get equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(medicationText, externalOrganizationReference, medicationPackageOptions, medicationPackage, packageQuantity, packageNumberOfRepeats, packageRedispensationInterval, packageRedispensationIntervalUnit);
    }

    /**
     * Lists the same eight fields; the ordering message does not appear.
     */
    @Override
    public String toString() {
        return "PackageDetailsViewModelDTO{" +
                "medicationText='" + medicationText + '\'' +
                ", externalOrganizationReference=" + externalOrganizationReference +
                ", medicationPackageOptions=" + medicationPackageOptions +
                ", medicationPackage=" + medicationPackage +
                ", packageQuantity=" + packageQuantity +
                ", packageNumberOfRepeats=" + packageNumberOfRepeats +
                ", packageRedispensationInterval=" + packageRedispensationInterval +
                ", packageRedispensationIntervalUnit=" + packageRedispensationIntervalUnit +
                '}';
    }
}
