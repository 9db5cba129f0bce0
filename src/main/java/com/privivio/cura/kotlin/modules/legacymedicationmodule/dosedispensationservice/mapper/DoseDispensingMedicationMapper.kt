/*
 * Converts dose-dispensing data into the DTOs and Cura medication resources used by this module,
 * in both directions. The three mapToMedicationOrdinationDto overloads build an ordination DTO,
 * either from an existing CuraMedicationOrder or from drug medication data, and hand the dosage
 * and period parts to private helpers. In the other direction, mapToCuraMedicationEffectuation
 * builds an effectuation from a dispensing DTO. Its result then feeds
 * mapToCuraMedicationDosageBagDispense, which copies the effectuation's medication and reference.
 * getMatchingDosageInstruction picks the order's dosage instruction that a bag dispense is tied
 * to, and the functions keep no state between calls apart from reading the system clock.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.mapper

import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.core.model.SimpleQuantity
import com.privivio.cura.kotlin.cura.model.CuraMedication
import com.privivio.cura.kotlin.cura.model.CuraMedicationDosageBagDispense
import com.privivio.cura.kotlin.cura.model.CuraMedicationEffectuation
import com.privivio.cura.kotlin.cura.model.CuraMedicationOrder
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.extensions.asAlignedDate
import com.privivio.cura.kotlin.libraries.extensions.asAlignedDateToLastMomentOfDay
import com.privivio.cura.kotlin.libraries.extensions.isAfterOrEqual
import com.privivio.cura.kotlin.libraries.extensions.isBefore
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingDosageStructuredInstructionDataDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingDrugMedicationDataDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingEffectuationDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingInstructionsDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingMedicationEffectuationDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingMedicationOrdinationDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingPeriodDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingPeriodDataDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingSimpleDosageInstructionDataDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingUpdateDTO
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationDispenseStatusEnum

import kotlin.time.Clock

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class DoseDispensingMedicationMapper {
    /**
     * Every mapper lives in the companion object, so callers use the class name without creating
     * an instance.
     */
    companion object {

        /**
         * Takes the drug name and active ingredient from the contained medication's codings,
         * picking each by its system key. Strength is formatted from the product's strength
         * quantity, and the dosage lines come from the order's own instructions. The returned
         * period always has a null effectuation.
         */
        fun mapToMedicationOrdinationDto(
            medicationOrder: CuraMedicationOrder,
            period: LegacyDoseDispensingPeriodDataDTO,
            reason: String?,
            drugForm: String,
        ): LegacyDoseDispensingMedicationOrdinationDTO {

            // A null contained resource leaves the codings and product null.
            val codings = medicationOrder.medication.containedResource?.code?.coding
            val product = medicationOrder.medication.containedResource?.product

            return LegacyDoseDispensingMedicationOrdinationDTO(
                drug = getCoding(codings, "LOCAL_DRUG_NAME")?.display,
                activeIngredient = getCoding(codings, "LOCAL_DRUG_INGREDIENT")?.display,
                form = drugForm,
                strength = formatStrengthText(product?.strengthQuantity?.value, product?.strengthQuantity?.unit),
                treatmentStartDate = medicationOrder.startDate,
                dosage = mapToDoseDispensingInstructionsDTO(medicationOrder.dosageInstruction),
                period = LegacyDoseDispensingPeriodDTO(
                    startDate = period.startDate,
                    endDate = period.endDate,
                    effectuation = null,
                ),
                reason = reason,
            )
        }

        /**
         * Returns the first coding whose system equals Uri(key). Codings with a null system are
         * skipped before the comparison, and a null list or no match gives null. For example, the
         * key "LOCAL_DRUG_NAME" only matches a coding whose system is Uri("LOCAL_DRUG_NAME").
         */
        private fun getCoding(codings: List<Coding>?, key: String): Coding? {
            return codings?.find { coding -> coding.system != null && Uri(key) == coding.system }
        }

        /**
         * Copies the drug fields as they stand and sets reason. activeIngredient goes through
         * toString(), while the two-argument overload below passes atcText unchanged. Dosage and
         * period are built by the private helpers, so the effectuation summary is filled here.
         */
        fun mapToMedicationOrdinationDto(
            drugMedication: LegacyDoseDispensingDrugMedicationDataDTO,
            period: LegacyDoseDispensingPeriodDataDTO,
            reason: String?,
        ): LegacyDoseDispensingMedicationOrdinationDTO {
            return LegacyDoseDispensingMedicationOrdinationDTO(
                drug = drugMedication.drug.name,
                activeIngredient = drugMedication.drug.atcText.toString(),
                form = drugMedication.drug.formText,
                strength = drugMedication.drug.strengthValue,
                treatmentStartDate = drugMedication.treatmentStartDate,
                dosage = mapToDoseDispensingInstructionsDTO(drugMedication),
                period = mapToDoseDispensingPeriodDTO(drugMedication, period),
                reason = reason,
            )
        }

        /**
         * Same mapping as the overload above, except that no reason is passed and atcText is not
         * converted.
         */
        fun mapToMedicationOrdinationDto(
            drugMedication: LegacyDoseDispensingDrugMedicationDataDTO,
            period: LegacyDoseDispensingPeriodDataDTO,
        ): LegacyDoseDispensingMedicationOrdinationDTO {
            return LegacyDoseDispensingMedicationOrdinationDTO(
                drug = drugMedication.drug.name,
                activeIngredient = drugMedication.drug.atcText,
                form = drugMedication.drug.formText,
                strength = drugMedication.drug.strengthValue,
                treatmentStartDate = drugMedication.treatmentStartDate,
                dosage = mapToDoseDispensingInstructionsDTO(drugMedication),
                period = mapToDoseDispensingPeriodDTO(drugMedication, period),
            )
        }

        /**
         * Structured dosage lines take priority. When that list is present and non-empty, each
         * entry becomes one instruction DTO carrying its long text. Otherwise exactly one DTO is
         * built from the simple instruction, with all fields null if that instruction is missing,
         * so the result is never empty.
         */
        private fun mapToDoseDispensingInstructionsDTO(drugMedication: LegacyDoseDispensingDrugMedicationDataDTO): List<LegacyDoseDispensingInstructionsDTO> {
            val structuredDosageDTOs =
                drugMedication.dosageInstructions.structuredDosageDataDTO
            val simpleDosageDTO =
                drugMedication.dosageInstructions.simpleDosageInstructionDataDTO

            // The comparison with true also fails on a null list, so both a null and an empty
            // structured list fall back to the simple instruction.
            if (structuredDosageDTOs != null && drugMedication.dosageInstructions.structuredDosageDataDTO?.structuredDosageInstructionDataDTO?.isNotEmpty() == true) {
                return drugMedication.dosageInstructions?.structuredDosageDataDTO?.structuredDosageInstructionDataDTO?.map { it ->
                    LegacyDoseDispensingInstructionsDTO(
                        startDate = it.dosageStartDate,
                        endDate = it.dosageEndDate,
                        text = it.longText,
                    )
                } ?: emptyList()
            } else {
                return listOf(
                    LegacyDoseDispensingInstructionsDTO(
                        startDate = simpleDosageDTO?.dosageStartDate,
                        endDate = simpleDosageDTO?.dosageEndDate,
                        text = simpleDosageDTO?.dosageInstructionText,
                    ),
                )
            }
        }

        /**
         * Builds one DTO per order instruction, taking the dates from the timing's repeat bounds.
         * If repeat or bounds is missing, both dates are null. A null or empty input list gives an
         * empty list rather than a default entry.
         */
        private fun mapToDoseDispensingInstructionsDTO(dosageInstructions: List<CuraMedicationOrder.DosageInstruction>?): List<LegacyDoseDispensingInstructionsDTO> {
            return if (!dosageInstructions.isNullOrEmpty()) {
                dosageInstructions.map { it ->
                    val period = it.timing.repeat?.bounds

                    LegacyDoseDispensingInstructionsDTO(
                        startDate = period?.start,
                        endDate = period?.end,
                        text = it.text,
                    )
                }
            } else {
                mutableListOf()
            }
        }

        /**
         * The period dates are copied from the period data. The effectuation summary uses only the
         * first effectuation, so any later ones are ignored. A null or empty list leaves the
         * effectuation null.
         */
        private fun mapToDoseDispensingPeriodDTO(
            drugMedication: LegacyDoseDispensingDrugMedicationDataDTO,
            period: LegacyDoseDispensingPeriodDataDTO,
        ): LegacyDoseDispensingPeriodDTO {
            val effectuations = drugMedication.effectuations

            return LegacyDoseDispensingPeriodDTO(
                startDate = period.startDate,
                endDate = period.endDate,
                effectuation = if (!effectuations.isNullOrEmpty()) {
                    LegacyDoseDispensingMedicationEffectuationDTO(
                        drug = effectuations[0].medication.name,
                        activeIngredient = effectuations[0].medication.atcText,
                        form = effectuations[0].medication.formText,
                        strength = effectuations[0].medication.strengthValue,
                    )
                } else {
                    null
                },
            )
        }


        /**
         * Marks the effectuation as external and dosage-bag dispensed, with status IN_PROGRESS and
         * no substitution. The prescription reference and the receiver come from
         * dto.medicationOrder. whenHandedOver is the current instant converted in the system
         * default time zone, so the stored local time depends on where the server runs.
         */
        fun mapToCuraMedicationEffectuation(
            doseDispenseEffectuation: LegacyDoseDispensingEffectuationDTO,
            medication: CuraMedication,
            dto: LegacyDoseDispensingUpdateDTO,
        ): CuraMedicationEffectuation {

            // The reference carries both the medication id and the medication itself as its
            // contained resource, so later readers such as the bag dispense mapper get the
            // resource without a lookup.
            val medicationReference = Reference<CuraMedication>(medication.id)
            medicationReference.containedResource = medication


            return CuraMedicationEffectuation(
                externalEffectuationFlag = true,
                dosageBagDispensed = true,
                status = MedicationDispenseStatusEnum.IN_PROGRESS,
                medication = medicationReference,
                authorizingPrescription = listOf(Reference(dto.medicationOrder.id)),
                receiver = dto.medicationOrder.patient,
                whenHandedOver = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
                externalEffectuationIdentifier = Identifier(
                    system = "http://fmk.dk",
                    value = doseDispenseEffectuation.identifier,
                ),
                quantity = SimpleQuantity(
                    value = doseDispenseEffectuation.doseQuantity,
                    unit = doseDispenseEffectuation.doseQuantityUnitText,
                ),
                packageQuantity = doseDispenseEffectuation.packageQuantity,
                packageSize = Quantity(value = doseDispenseEffectuation.packageSize, unit = doseDispenseEffectuation.packageUnit),
                packageSizeText = doseDispenseEffectuation.packageText,
                substitutionFlag = false,
            )
        }

        /**
         * Builds a bag dispense for a structured instruction and throws PlatformServiceException
         * when the referenced instruction has no id. The period clamps the dosage dates into the
         * dispensing period. The start is the dosage start unless it is before the period start,
         * in which case the period start is used, and it goes through asAlignedDate. The end is
         * the dosage end only if it is before the period end, and a null end falls back to the
         * period end; the result goes through asAlignedDateToLastMomentOfDay. Example: a dosage
         * from day 5 to day 20 in a period of days 1 to 14 gives day 5 to day 14.
         */
        @Throws(PlatformServiceException::class)
        fun mapToCuraMedicationDosageBagDispense(
            dto: LegacyDoseDispensingUpdateDTO,
            effectuation: CuraMedicationEffectuation,
            period: LegacyDoseDispensingPeriodDataDTO,
            dosageInstructions: LegacyDoseDispensingDosageStructuredInstructionDataDTO,
            referencedDosageInstruction: CuraMedicationOrder.DosageInstruction,
            practitioner: Reference<CuraPractitioner>,
        ): CuraMedicationDosageBagDispense {
            return CuraMedicationDosageBagDispense(
                authorizingPrescription = Reference(dto.medicationOrder.id),
                authorizingPrescriptionDosageInstruction = referencedDosageInstruction.id ?: throw PlatformServiceException(
                    "Required value of type: ${String::class.simpleName}"
                ),
                medication = effectuation.medication,
                patient = dto.medicationOrder.patient,
                period = createPeriod(
                    dosageInstructions.dosageStartDate.takeIf { !it.isBefore(period.startDate) }?.asAlignedDate()
                        ?: period.startDate.asAlignedDate(),
                    (dosageInstructions.dosageEndDate?.takeIf { it.isBefore(period.endDate) }
                        ?: period.endDate).asAlignedDateToLastMomentOfDay()),
                status = MedicationDispenseStatusEnum.IN_PROGRESS,
                whenPrepared = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
                takenFromEffectuation = effectuation.reference,
                dispenser = practitioner,
            )
        }

        /**
         * Mirrors the structured overload for a simple instruction, with two differences. Here
         * dosageStartDate may be null, and then the period start is used. A missing instruction id
         * fails with a NullPointerException from !! rather than PlatformServiceException.
         */
        fun mapToCuraMedicationDosageBagDispense(
            dto: LegacyDoseDispensingUpdateDTO,
            effectuation: CuraMedicationEffectuation,
            period: LegacyDoseDispensingPeriodDataDTO,
            dosageInstructions: LegacyDoseDispensingSimpleDosageInstructionDataDTO,
            referencedDosageInstruction: CuraMedicationOrder.DosageInstruction,
            practitioner: Reference<CuraPractitioner>,
        ): CuraMedicationDosageBagDispense {
            return CuraMedicationDosageBagDispense(
                authorizingPrescription = Reference(dto.medicationOrder.id),
                authorizingPrescriptionDosageInstruction = referencedDosageInstruction.id!!,
                medication = effectuation.medication,
                patient = dto.medicationOrder.patient,
                period = createPeriod(
                    dosageInstructions.dosageStartDate?.takeIf { !it.isBefore(period.startDate) }?.asAlignedDate()
                        ?: period.startDate.asAlignedDate(),
                    (dosageInstructions.dosageEndDate?.takeIf { it.isBefore(period.endDate) }
                        ?: period.endDate).asAlignedDateToLastMomentOfDay()),
                status = MedicationDispenseStatusEnum.IN_PROGRESS,
                whenPrepared = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()),
                takenFromEffectuation = effectuation.reference,
                dispenser = practitioner,
            )
        }

        private fun createPeriod(
            startDate: LocalDateTime,
            endDate: LocalDateTime,
        ): Period {
            return Period(
                start = startDate,
                end = endDate
            )
        }

        /**
         * Whole values drop their decimal part, so 500.0 with "mg" gives "500 mg" while 2.5 gives
         * "2.5 mg". A null value or a null unit yields null.
         */
        private fun formatStrengthText(value: Double?, unit: String?): String? {
            return if (value != null && unit != null) {
                if (value % 1.0 == 0.0) {
                    "${value.toInt()} $unit"
                } else {
                    "$value $unit"
                }
            } else {
                null
            }
        }

        /**
         * Returns the first instruction whose bounds start, after asAlignedDate, is on or after
         * startDate aligned the same way. The ends must also agree: either both are open, meaning
         * endDate and the bounds end are both null, or both are present and the aligned bounds end
         * is on or after the aligned endDate. A null or empty list, or a null startDate, gives
         * null. An instruction with a bounds end never matches a null endDate. Example: with
         * startDate day 3 and endDate day 10, an instruction from day 1 is skipped and one from
         * day 3 to day 12 is returned.
         */
        fun getMatchingDosageInstruction(dosageInstructions: List<CuraMedicationOrder.DosageInstruction>?, startDate: LocalDateTime?, endDate: LocalDateTime?): CuraMedicationOrder.DosageInstruction? {
            if (!dosageInstructions.isNullOrEmpty() && startDate != null) {
                val previousEndDateDate = startDate.asAlignedDate()

                return dosageInstructions.firstOrNull {
                    val dosageStartDate = it.timing.repeat?.bounds?.start?.asAlignedDate()
                    val dosageEndDate = it.timing.repeat?.bounds?.end?.asAlignedDate()

                    // Because && binds tighter than ||, the open-ended case and the bounded case
                    // are alternatives. The start condition applies to both.
                    dosageStartDate != null && dosageStartDate.isAfterOrEqual(
                        previousEndDateDate
                    ) && (endDate == null && dosageEndDate == null || endDate != null && dosageEndDate != null && dosageEndDate.isAfterOrEqual(
                        endDate.asAlignedDate()
                    ))
                }
            }

            return null
        }
    }
}
