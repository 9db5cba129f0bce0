/*
 * Carries a catalogue drug chosen by identifier for an effectuation, as public fields that the
 * effectuation view model reads and writes directly. Its equals and hashCode cover the same eight
 * fields, so two instances with matching values (including null against null) compare equal and
 * hash alike.
 */
package com.privivio.cura.client.component.medication.effectuation;

import com.privivio.cura.client.core.service.fhir.medication.dto.FMKSourceAndValidityDTO;
import com.privivio.cura.client.core.service.fhir.model.ProductStrengthQuantity;

import java.util.Objects;

public class CreateFMKEffectuationDrugWithIdDTO implements CreateFMKEffectuationDrugDTO {

    public String drugIdentifier;
    public String drugText;
    public String drugATC;
    public String drugIngredient;
    public FMKSourceAndValidityDTO drugVersion;
    public String formText;
    public ProductStrengthQuantity strength;
    public String substitutionGroup;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because of the exact-class check, an instance of a subclass is never equal to an
        // instance of this class, even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CreateFMKEffectuationDrugWithIdDTO that = (CreateFMKEffectuationDrugWithIdDTO) o;
        return Objects.equals(drugIdentifier, that.drugIdentifier) &&
                Objects.equals(drugText, that.drugText) &&
                Objects.equals(drugATC, that.drugATC) &&
                Objects.equals(drugIngredient, that.drugIngredient) &&
                Objects.equals(drugVersion, that.drugVersion) &&
                Objects.equals(formText, that.formText) &&
                Objects.equals(strength, that.strength) &&
                Objects.equals(substitutionGroup, that.substitutionGroup);
    }

    @Override
    public int hashCode() {
        return Objects.hash(drugIdentifier, drugText, drugATC, drugIngredient, drugVersion, formText, strength, substitutionGroup);
    }

}
