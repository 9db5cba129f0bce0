/*
 * Holds the values entered for one medication effectuation. It adds the date, type, chosen package
 * with its count, order identifier and card version to the drug and dosage held by its base class.
 * Equality is defined over all of these together.
 */
package com.privivio.cura.client.component.medication.effectuation;

import com.privivio.cura.client.core.domain.prescription.PackageDTO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

public class CreateFMKEffectuationViewModelDTO extends CreateFMKEffectuationBaseDTO implements Serializable {

    public Date effectuatingDate;

    public CreateFMKEffectuationType type;

    public PackageDTO packageDTO;

    public Integer packageQuantity;

    public String medicationOrderIdentifier;

    public BigDecimal fmkMedicationCardVersion;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals an instance of
        // this class. type and dosageUnit are compared by identity, and the other fields with
        // Objects.equals, so two nulls match.
        if (o == null || getClass() != o.getClass()) return false;
        CreateFMKEffectuationViewModelDTO that = (CreateFMKEffectuationViewModelDTO) o;
        return Objects.equals(drug, that.drug) && Objects.equals(effectuatingDate, that.effectuatingDate) && type == that.type && Objects.equals(packageDTO, that.packageDTO) && Objects.equals(packageQuantity, that.packageQuantity) && Objects.equals(dosage, that.dosage) && dosageUnit == that.dosageUnit && Objects.equals(medicationOrderIdentifier, that.medicationOrderIdentifier) && Objects.equals(fmkMedicationCardVersion, that.fmkMedicationCardVersion);
    }

    /**
     * Hashes the same nine fields that equals compares, so equal objects always get equal hash
     * codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(drug, effectuatingDate, type, packageDTO, packageQuantity, dosage, dosageUnit, medicationOrderIdentifier, fmkMedicationCardVersion);
    }
}
