/*
 * Carries a drug entered as free text for an effectuation, with its form and strength and the
 * source-and-validity data for each, as public fields. The free-text branch of the effectuation
 * view model shows its drugText and offers only the plain administered and handed-out choices.
 */
package com.privivio.cura.client.component.medication.effectuation;

import com.privivio.cura.client.core.domain.medication.MedicationFormType;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.medication.dto.FMKSourceAndValidityDTO;
import com.privivio.cura.client.core.service.fhir.model.ProductStrengthQuantity;

import java.util.Objects;

public class CreateFMKEffectuationFreeTextDrugDTO implements CreateFMKEffectuationDrugDTO {

    public CodeDTO<MedicationFormType> form;
    public FMKSourceAndValidityDTO formValidity;
    public ProductStrengthQuantity strength;
    public FMKSourceAndValidityDTO strengthVersion;
    public String drugText;
    public FMKSourceAndValidityDTO drugVersion;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CreateFMKEffectuationFreeTextDrugDTO that = (CreateFMKEffectuationFreeTextDrugDTO) o;
        // All six fields take part, matching hashCode below, so equal instances always hash alike;
        // null on both sides counts as equal.
        return Objects.equals(drugText, that.drugText) &&
                Objects.equals(drugVersion, that.drugVersion) &&
                Objects.equals(form, that.form) &&
                Objects.equals(formValidity, that.formValidity) &&
                Objects.equals(strength, that.strength) &&
                Objects.equals(strengthVersion, that.strengthVersion);
    }

    @Override
    public int hashCode() {
        return Objects.hash(drugText, drugVersion, form, formValidity, strength, strengthVersion);
    }

}
