/*
 * Wraps a CuraIntMedication and reads display values and codes out of its coded data. Each getter
 * looks up the coding for one FMK code system (drug form, ATC or drug name) through
 * FHIRResourceHelper. It returns either that coding's display value or its raw code. The version
 * getters wrap the matching source-and-validity data. Nothing is cached, so every call reads the
 * wrapped resource again.
 */
package com.privivio.cura.client.core.domain.medication;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.medication.dto.FMKSourceAndValidityDTO;
import com.privivio.cura.client.core.service.fhir.model.FMKMedicationCodeSystems;
import com.privivio.cura.client.core.service.fhir.model.ProductStrengthQuantity;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedication;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

/**
 * Wrapper class for the CuraIntMedication resource containing extra lookup values for its coded data.
 */
public class ExternalMedication implements Serializable {

    private final CuraIntMedication medication;

    public ExternalMedication(CuraIntMedication medication) {
        this.medication = medication;
    }

    public String getForm() {
        return FHIRResourceHelper.getDisplayValueForCode(FHIRResourceHelper.getCode(FMKMedicationCodeSystems.FMK_DRUG_FORM, medication.getProduct().getForm()));
    }

    /**
     * Returns null, not an empty code, when the product form has no coding in the drug form
     * system.
     */
    public CodeDTO<MedicationFormType> getFormCode() {
        CodingDt code = FHIRResourceHelper.getCode(FMKMedicationCodeSystems.FMK_DRUG_FORM, medication.getProduct().getForm());
        if (code != null) {
            return CodeDTO.mapDTO(code);
        } else {
            return null;
        }
    }

    public FMKSourceAndValidityDTO getFormVersion() {
        return FMKSourceAndValidityDTO.wrap(medication.getProduct().getFormVersion());
    }

    public String getIngredient() {
        // Without an ATC coding the text falls back to the product's substances joined by ", ",
        // e.g. substances A and B give "A, B"; otherwise the ATC coding's display value is used.
        CodingDt ingredientCode = FHIRResourceHelper.getCode(FMKMedicationCodeSystems.FMK_DRUG_ATC, medication.getCode());
        if (ingredientCode == null) {
            return StringUtils.join(medication.getProduct().getSubstances(), ", ");
        } else {
            return FHIRResourceHelper.getDisplayValueForCode(ingredientCode);
        }
    }

    public String getATC() {
        CodingDt atcCodingDt = FHIRResourceHelper.getCode(FMKMedicationCodeSystems.FMK_DRUG_ATC, medication.getCode());
        if (atcCodingDt != null) {
            return atcCodingDt.getCode();
        } else {
            return null;
        }
    }

    public String getDrug() {
        return FHIRResourceHelper.getDisplayValueForCode(FHIRResourceHelper.getCode(FMKMedicationCodeSystems.FMK_DRUG_NAME, medication.getCode()));
    }

    /**
     * Uses the same drug name coding as getDrug but returns its code instead of its display, or
     * null when there is none.
     */
    public String getDrugIdentifier() {
        CodingDt code = FHIRResourceHelper.getCode(FMKMedicationCodeSystems.FMK_DRUG_NAME, medication.getCode());
        if (code != null) {
            return code.getCode();
        } else {
            return null;
        }
    }

    /**
     * Builds a new ProductStrengthQuantity from the product on each call.
     */
    public ProductStrengthQuantity getStrengthQuantity() {
        return new ProductStrengthQuantity(medication.getProduct());
    }

    public FMKSourceAndValidityDTO getStrengthVersion() {
        return FMKSourceAndValidityDTO.wrap(medication.getProduct().getStrengthVersion());
    }

    public FMKSourceAndValidityDTO getMedicationVersion() {
        return FMKSourceAndValidityDTO.wrap(medication.getCodeVersion());
    }

}
