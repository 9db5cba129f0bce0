/*
 * Converts an effectuation DTO, together with citizen and practitioner references, into a
 * CuraIntMedicationAdministration marked as completed. The effectuation type selects both the
 * method code (administered or handed out) and the shape of the quantity. A partial effectuation
 * gives a dose value with a unit; any other gives a package count coded by package number. A coded
 * drug is described by name and ATC codings, and a free-text drug by its text, form and strength.
 */
package com.privivio.cura.client.component.medication.effectuation;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.valueset.MedicationAdministrationStatusEnum;

import com.privivio.cura.client.core.service.fhir.medication.dto.FMKSourceAndValidityDTO;
import com.privivio.cura.services.api.integration.IdentifierSystemEnum;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraIntAdmMedication;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationAdministration;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Quantity;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FmkMedicationAdministrationMethodValueSet;

import java.math.BigDecimal;

final class FMKIntMedicationAdministrationMapper {

    /**
     * Preconditions: type must be non-null. For a partial type, dosage and dosageUnit must be set;
     * otherwise packageQuantity and packageDTO must be set, because the matching branch unboxes or
     * dereferences them.
     */
    static CuraIntMedicationAdministration mapToIntMedicationAdministration(
            Reference<CuraCitizen> citizenReference,
            Reference<CuraPractitioner> practitionerReference,
            CreateFMKEffectuationViewModelDTO effectuationDTO) {

        CuraIntMedicationAdministration administration = new CuraIntMedicationAdministration();

        administration.setCitizen(citizenReference);

        CuraIntMedicationAdministration.Dosage dosage = new CuraIntMedicationAdministration.Dosage();

        // Any type that is not an administration, partial or not, is recorded as a handout.
        FmkMedicationAdministrationMethodValueSet fmkMethod = effectuationDTO.type.isAdministration() ? FmkMedicationAdministrationMethodValueSet.ADMINISTERED : FmkMedicationAdministrationMethodValueSet.HANDOUT;
        CodeableConceptDt administrationMethod = new CodeableConceptDt(fmkMethod.getSystem(), fmkMethod.getCode());
        dosage.setMethod(administrationMethod);

        Quantity quantity = new Quantity();

        if (effectuationDTO.type.isPartial()) {
            // Going through the double's decimal string form keeps the entered amount, so 0.1
            // stays 0.1, and a whole amount such as 2 stays 2 rather than 2.0.
            quantity.setValue(new BigDecimal(BigDecimal.valueOf(effectuationDTO.dosage.doubleValue()).stripTrailingZeros().toPlainString()));
            quantity.setUnit(effectuationDTO.dosageUnit.getCode());
        } else {
            // Whole-package case: 3 packages gives a value of 3, with the package number as code
            // and the DKMA package system. No unit is set.
            quantity.setValue(new BigDecimal(effectuationDTO.packageQuantity));
            quantity.setCode(effectuationDTO.packageDTO.getPackageNumber());
            quantity.setSystem(IdentifierSystemEnum.DKMA_PACKAGE_CODE_SYSTEM.value());
        }

        dosage.setQuantity(quantity);

        administration.setDosage(dosage);

        administration.setEffectiveTime(effectuationDTO.effectuatingDate);

        // Links the record to its medication order through the order identifier taken from the
        // DTO.
        administration.setIdentifier(new Identifier("https://fmk-online.dk/fmk/medicationOrder", effectuationDTO.medicationOrderIdentifier));

        CuraIntAdmMedication medication = new CuraIntAdmMedication();
        administration.setMedication(medication);

        // Any drug that is not the with-id type is cast to the free-text type. drug must therefore
        // be non-null and one of these two types; a null drug passes the cast but fails on the
        // following line.
        if (effectuationDTO.drug instanceof CreateFMKEffectuationDrugWithIdDTO) {
            CreateFMKEffectuationDrugWithIdDTO drug = (CreateFMKEffectuationDrugWithIdDTO) effectuationDTO.drug;

            medication.setCodeVersion(FMKSourceAndValidityDTO.unwrapCode(drug.drugVersion));

            CodeableConceptDt drugCode = new CodeableConceptDt();
            // One concept carries two codings: the drug identifier under the name system,
            // displayed with its text, and the ATC code, displayed with the ingredient.
            drugCode.addCoding(new CodingDt(IdentifierSystemEnum.DKMA_DRUG_NAME_SYSTEM.value(), drug.drugIdentifier)
                    .setDisplay(drug.drugText));
            drugCode.addCoding(new CodingDt(IdentifierSystemEnum.DKMA_DRUG_ATC_SYSTEM.value(), drug.drugATC)
                    .setDisplay(drug.drugIngredient));

            medication.setCode(drugCode);
        } else {
            CreateFMKEffectuationFreeTextDrugDTO drug = (CreateFMKEffectuationFreeTextDrugDTO) effectuationDTO.drug;

            medication.setCodeVersion(FMKSourceAndValidityDTO.unwrapCode(drug.drugVersion));

            medication.setCode(new CodeableConceptDt().setText(drug.drugText));

            // The product is filled in place on the object that getProduct returns, so no setter
            // call follows.
            CuraIntAdmMedication.Product product = medication.getProduct();

            // A missing form or strength leaves the matching product fields null instead of
            // failing.
            product.setForm(drug.form != null ? drug.form.toCodeableConceptDt() : null);
            product.setFormValidity(FMKSourceAndValidityDTO.unwrapForm(drug.formValidity));
            product.setStrengthValidity(FMKSourceAndValidityDTO.unwrapStrength(drug.strengthVersion));
            product.setStrengthQuantity(drug.strength != null ? drug.strength.getQuantity() : null);
            product.setStrengthText(drug.strength != null ? drug.strength.getDisplayText() : null);
        }

        administration.setPractitioner(practitionerReference);

        // The status is completed for every type, both administration and handout.
        administration.setStatus(MedicationAdministrationStatusEnum.COMPLETED);

        return administration;
    }

}
