/*
 * Converts a catalogue medication resource into a catalogue DTO in two stages. The first overload
 * pulls the strength, drug name, ingredients, form and ATC code into a LegacyMedicationDTO, and it
 * uses MedicationFormatter with the resource manager to render units found in the value set. It
 * then passes that DTO to the second overload, which builds the display string with the same
 * formatter. Both are companion functions, so callers use them without an instance.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.catalogue.mapper

import com.privivio.cura.kotlin.cura.model.CuraIntCatalogueMedication
import com.privivio.cura.kotlin.modules.legacymedicationmodule.LegacyMedicationResourceManager
import com.privivio.cura.kotlin.modules.legacymedicationmodule.catalogue.dto.LegacyCatalogueMedicationDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.coding.codesystems.DKMACodeSystems
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dto.LegacyMedicationDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dto.LegacyProductStrengthQuantityDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.mapper.MedicationFormatter
import com.privivio.cura.kotlin.valuesets.MedicationOrderStrengthUnitValueSet

class CatalogueMedicationMapper {

    companion object {
        fun toCatalogueMedicationDTO(intCatalogueMedication: CuraIntCatalogueMedication, resourceManager: LegacyMedicationResourceManager): LegacyCatalogueMedicationDTO {
            // There are three outcomes. If there is no unit (because the product, strength
            // quantity or unit is null), only the strength text is kept. A unit that equals a
            // value-set constant's name gets a formatted unit label, and the raw unit is kept as
            // the code. Any other unit is copied unchanged, together with the quantity's own code.
            val productQuantityDTO: LegacyProductStrengthQuantityDTO =
                intCatalogueMedication.product?.strengthQuantity?.unit?.let { und ->
                    val unitValue =
                        MedicationOrderStrengthUnitValueSet.entries.find { it.name == und }
                    if (unitValue != null) {
                        val formattedUnit = MedicationFormatter.formatUnit(
                            unitValue, resourceManager,
                            includeFirst = false,
                            includeSecond = true
                        )
                        LegacyProductStrengthQuantityDTO(
                            strengthText = intCatalogueMedication.product?.strengthText,
                            quantityValue = intCatalogueMedication.product?.strengthQuantity?.value,
                            quantityUnit = formattedUnit,
                            quantityCode = und
                        )
                    } else {
                        // Unit not in the value set: keep the raw unit and code
                        LegacyProductStrengthQuantityDTO(
                            strengthText = intCatalogueMedication.product?.strengthText,
                            quantityValue = intCatalogueMedication.product?.strengthQuantity?.value,
                            quantityUnit = intCatalogueMedication.product?.strengthQuantity?.unit,
                            quantityCode = intCatalogueMedication.product?.strengthQuantity?.code
                        )
                    }

                } ?: run {
                    // Without a unit, the quantity value is dropped as well, even when it is
                    // present.
                    LegacyProductStrengthQuantityDTO(
                        strengthText = intCatalogueMedication.product?.strengthText,
                        quantityValue = null,
                        quantityUnit = null,
                        quantityCode = null
                    )

                }

            val codeableConcept = intCatalogueMedication.code
            // The drug name and identifier come from the first coding whose system matches the
            // DKMA drug-name system; all other codings are ignored.
            val drugNameCoding = codeableConcept
                ?.coding?.firstOrNull { it.system?.value == DKMACodeSystems.DKMA_DRUG_NAME_SYSTEM.value }

            // atc is read without a safe call, while code may be null; the ATC code comes from the
            // first coding in the DKMA ATC system and stays null if no coding matches.
            val drugAtcCoding =
                intCatalogueMedication.atc
                    .coding?.firstOrNull { it.system?.value == DKMACodeSystems.DKMA_DRUG_ATC_SYSTEM.value }

            // Falls back to the concept's free text when the matching coding is missing or has no
            // display.
            val drugName = drugNameCoding?.display ?: codeableConcept?.text

            // Substances are joined with ", ", so ["a","b"] gives "a, b", and a null product gives
            // a null ingredient; the result goes to the overload below, so both entry points share
            // the same display formatting.
            return toCatalogueMedicationDTO(
                LegacyMedicationDTO(
                    drug = drugName,
                    drugIdentifier = drugNameCoding?.code,
                    ingredient = intCatalogueMedication.product?.substance?.joinToString(separator = ", "),
                    strengthQuantity = productQuantityDTO,
                    form = intCatalogueMedication.product?.form,
                    atc = drugAtcCoding?.code
                ),
                resourceManager
            )
        }

        fun toCatalogueMedicationDTO(medicationDTO: LegacyMedicationDTO, resourceManager: LegacyMedicationResourceManager) : LegacyCatalogueMedicationDTO {
            // This string is the sort key that the catalogue service uses for both searches.
            val medicationDisplay = MedicationFormatter.formatAsDrugIngredientStrengthForm(medicationDTO, resourceManager)
            return LegacyCatalogueMedicationDTO(
                medication = medicationDTO,
                medicationDisplay = medicationDisplay
            )
        }

    }
}
