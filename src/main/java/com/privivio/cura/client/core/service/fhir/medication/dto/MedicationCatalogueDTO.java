/*
 * Flattens a catalogue medication resource into public fields the client reads directly. These are
 * identity, catalogue version, ATC code, name and id and, when a product is present, its
 * substances, substitution group, form and strength. Any field that map does not reach stays null.
 */
package com.privivio.cura.client.core.service.fhir.medication.dto;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.model.ProductStrengthQuantity;
import com.privivio.cura.services.api.integration.IdentifierSystemEnum;
import com.privivio.cura.services.api.resources.wrapper.CuraIntCatalogueMedication;
import com.privivio.cura.services.api.valuesets.MedicationOrderDrugFormValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderStrengthUnitValueSet;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Transfer object for catalogue medication data
 */
public class MedicationCatalogueDTO implements Serializable {

    private static final Logger LOGGER = LoggerFactory.getLogger(MedicationCatalogueDTO.class);

    public FHIRId id;

    public FMKSourceAndValidityDTO drugCatalogueVersion;

    public String drugATC;
    public String drugID;
    public String drugName;
    public String drugIngredient;
    public String substitutionGroup;
    public MedicationOrderDrugFormValueSet form;
    public ProductStrengthQuantity productStrengthQuantity;

    /**
     * Maps a catalogue medication to a DTO.
     */
    public static MedicationCatalogueDTO map(CuraIntCatalogueMedication fhir, MedicationOrderValueSetHelper medicationOrderValueSetHelper) {
        MedicationCatalogueDTO dto = new MedicationCatalogueDTO();

        dto.id = new FHIRId(fhir.getId());

        dto.drugCatalogueVersion = FMKSourceAndValidityDTO.wrap(fhir.getCodeVersion());

        // getCode can return null when the concept has no coding in the ATC system, and drugATC
        // then stays null.
        CodingDt atcCode = FHIRResourceHelper.getCode(IdentifierSystemEnum.DKMA_DRUG_ATC_SYSTEM.value(), fhir.getAtc());
        if (atcCode != null) {
            dto.drugATC = atcCode.getCode();
        }

        // Name and id come from the coding in the drug-name system. Without that coding only the
        // concept's free text is used, and drugID stays null.
        CodingDt nameCode = FHIRResourceHelper.getCode(IdentifierSystemEnum.DKMA_DRUG_NAME_SYSTEM.value(), fhir.getCode());
        if (nameCode != null) {
            dto.drugName = nameCode.getDisplay();
            dto.drugID = nameCode.getCode();
        } else {
            dto.drugName = fhir.getCode().getText();
        }

        // An empty product leaves ingredient, substitution group, form and strength all null.
        if (!fhir.getProduct().isEmpty()) {
            // Joins each substance's string form with a comma and a space, so two substances A and
            // B give "A, B".
            dto.drugIngredient = StringUtils.join(fhir.getProduct().getSubstances(), ", ");
            dto.substitutionGroup = fhir.getProduct().getSubstitutionGroup();
            dto.form = fhir.getProduct().getForm();

            // Strength takes one of three routes. A unit code known to
            // MedicationOrderValueSetHelper gives the numeric value plus its presentation text. An
            // unknown code logs an error and falls back to the raw strength quantity and strength
            // text. No unit at all keeps only the strength text.
            String unit = fhir.getProduct().getStrengthQuantity().getUnit();
            if(unit != null){
                MedicationOrderStrengthUnitValueSet strengthUnitForCode = MedicationOrderValueSetHelper.getStrengthUnitForCode(unit);
                if(strengthUnitForCode != null){
                    // A missing value becomes a null Double instead of failing, so the quantity
                    // may be absent while unit and presentation are still set.
                    Double quantity = (fhir.getProduct().getStrengthQuantity().getValue() != null) ? fhir.getProduct().getStrengthQuantity().getValue().doubleValue() : null;
                    String presentation = medicationOrderValueSetHelper.getPresentation(strengthUnitForCode, false);
                    dto.productStrengthQuantity = new ProductStrengthQuantity(quantity, presentation, unit);
                } else {
                    LOGGER.error("No strength unit found for unit code: " + unit + ". Defaulting to original implementation.");
                    dto.productStrengthQuantity = new ProductStrengthQuantity(fhir.getProduct().getStrengthQuantity(), fhir.getProduct().getStrengthText());
                }
            } else {
                dto.productStrengthQuantity = new ProductStrengthQuantity(fhir.getProduct().getStrengthText());
            }
        }
        return dto;
    }
}
