/*
 * Converts between the stored CuraMedication model and the flat LegacyMedicationDTO, and builds a
 * medication effectuation tied to a stock item. Drug name, ingredient and ATC travel as codings
 * keyed by a system string. toMedicationEntity writes one coding per system and toMedicationDTO
 * reads them back by the same system strings, so those strings must match in both directions.
 * Strength and form are copied field by field between the nested product and the DTO's strength
 * object.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.mapper

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.cura.model.CuraMedication
import com.privivio.cura.kotlin.cura.model.CuraMedicationEffectuation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.libraries.coding.codingmodule.util.CodingUtil
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dto.LegacyMedicationDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dto.LegacyProductStrengthQuantityDTO
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationDispenseStatusEnum

class MedicationMapper {
    companion object {
        fun toMedicationDTO(medication: CuraMedication): LegacyMedicationDTO {
            // Indexes codings by their system value, and associate keeps the last coding when two
            // share a system. When the code or the coding list is null, every coding-derived DTO
            // field ends up null.
            val codes = medication.code?.coding?.associate { it.system?.value to it }

            // The strength object is always created, even without a product. Callers therefore get
            // a non-null strength whose fields may all be null.
            return LegacyMedicationDTO(
                    drug = codes?.get("LOCAL_DRUG_NAME")?.display,
                    drugIdentifier = codes?.get("LOCAL_DRUG_NAME")?.code,
                    ingredient = codes?.get("LOCAL_DRUG_INGREDIENT")?.display,
                    strengthQuantity = LegacyProductStrengthQuantityDTO(
                            strengthText = medication.product?.strengthText,
                            quantityValue = medication.product?.strengthQuantity?.value,
                            quantityUnit = medication.product?.strengthQuantity?.unit,
                            quantityCode = medication.product?.strengthQuantity?.code,
                    ),
                    form = medication.product?.form,
                    atc = codes?.get("LOCAL_DRUG_ATC")?.code
            )
        }

        /**
         * Always emits all three codings, even when the DTO fields are null. The ingredient coding
         * has no code, and the ATC value serves as both code and display. A Quantity is always
         * created too, so a missing strength becomes a Quantity with null fields.
         */
        fun toMedicationEntity(medicationDTO: LegacyMedicationDTO): CuraMedication =
                CuraMedication(
                        code = CodingUtil.createCodeableConcept(listOf(
                                                Coding(
                                                        code = medicationDTO.drugIdentifier,
                                                        display = medicationDTO.drug,
                                                        system = Uri("LOCAL_DRUG_NAME"),
                                                ),

                                                Coding(
                                                        display = medicationDTO.ingredient,
                                                        system = Uri("LOCAL_DRUG_INGREDIENT"),
                                                ),
                                                Coding(
                                                        code = medicationDTO.atc,
                                                        display = medicationDTO.atc,
                                                        system = Uri("LOCAL_DRUG_ATC"),
                                                )
                        )),
                        product = CuraMedication.Product(
                                strengthText = medicationDTO.strengthQuantity?.strengthText,
                                strengthQuantity = Quantity(
                                        code = medicationDTO.strengthQuantity?.quantityCode,
                                        unit = medicationDTO.strengthQuantity?.quantityUnit,
                                        value = medicationDTO.strengthQuantity?.quantityValue
                                ),
                                form = medicationDTO.form
                        )
                )
        /**
         * Creates a new effectuation linking the medication to the given stock item. Its status
         * starts as IN_PROGRESS, both flags are false, and whenHandedOver is the local time at the
         * moment of the call.
         */
        fun toStockItemEffectuationEntity(medication: CuraMedication, stockItemId: Id): CuraMedicationEffectuation =
                CuraMedicationEffectuation(
                        dosageBagDispensed = false,
                        externalEffectuationFlag = false,
                        medication = Reference<CuraMedication>(medication.id).apply {
                            // Embeds the medication object in the reference alongside its id, so
                            // the effectuation carries the full medication.
                            containedResource = medication
                        },
                        status = MedicationDispenseStatusEnum.IN_PROGRESS,
                        whenHandedOver = DateHelper.localNow,
                        medicationStockItem = Reference(stockItemId)
                )
    }
}
