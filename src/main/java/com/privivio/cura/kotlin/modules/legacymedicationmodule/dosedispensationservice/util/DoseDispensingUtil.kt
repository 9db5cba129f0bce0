/*
 * Finds the dispense, among those already held in an update DTO, that matches a drug medication's
 * dosage instruction, a requested period and an effectuation. findMatchingDrugMedicationPeriod
 * picks the simple or the structured search depending on which instruction data is present. Both
 * searches test each dispense with startDateMatches and, unless checkEndDate is false,
 * endDateMatches. They then ask DoseDispensingMedicationMapper for the order's instruction
 * covering the same dates. A dispense is returned only if it was taken from the same effectuation
 * and was authorized by that instruction; all helpers are stateless companion functions.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.util

import com.privivio.cura.kotlin.cura.model.CuraMedicationDosageBagDispense
import com.privivio.cura.kotlin.cura.model.CuraMedicationEffectuation
import com.privivio.cura.kotlin.libraries.extensions.asAlignedDate
import com.privivio.cura.kotlin.libraries.extensions.isBefore
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingDosageStructuredInstructionDataDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingDrugMedicationDataDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingPeriodDataDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.dto.LegacyDoseDispensingUpdateDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dosedispensationservice.mapper.DoseDispensingMedicationMapper
import kotlinx.datetime.LocalDateTime

class DoseDispensingUtil {

    companion object {

        /**
         * Method for finding an existing dispense matching instructions and period for dispense
         */
        fun findMatchingDrugMedicationPeriod(
            drugMedication: LegacyDoseDispensingDrugMedicationDataDTO,
            effectuation: CuraMedicationEffectuation,
            period: LegacyDoseDispensingPeriodDataDTO,
            dto: LegacyDoseDispensingUpdateDTO,
            checkEndDate: Boolean = true
        ): CuraMedicationDosageBagDispense? {
            // Find matching period with effectuation reference and dosageinstruction authorizingreference
            if (drugMedication.dosageInstructions.simpleDosageInstructionDataDTO != null) {
                // Simple instructions are checked first, so when both kinds are present the
                // structured list is never consulted.
                return findMatchingPeriodForSimpleInstructions(
                    drugMedication,
                    dto,
                    period,
                    effectuation,
                    checkEndDate
                )
            } else if (drugMedication.dosageInstructions.structuredDosageDataDTO != null && drugMedication.dosageInstructions.structuredDosageDataDTO!!.structuredDosageInstructionDataDTO?.isNotEmpty() == true) {
                // The structured search runs only when the list exists and holds at least one
                // entry; an empty list falls through to null.
                return findMatchingPeriodForStructuredDosageInstructions(
                    drugMedication.dosageInstructions.structuredDosageDataDTO!!.structuredDosageInstructionDataDTO!!,
                    dto,
                    period,
                    effectuation,
                    checkEndDate
                )
            }

            // Null means there was no usable instruction data, or no dispense passed the date and
            // reference checks.
            return null
        }

        fun findMatchingPeriodForStructuredDosageInstructions(
            dosageInstructions: List<LegacyDoseDispensingDosageStructuredInstructionDataDTO>,
            dto: LegacyDoseDispensingUpdateDTO,
            period: LegacyDoseDispensingPeriodDataDTO,
            effectuation: CuraMedicationEffectuation,
            checkEndDate: Boolean
        ): CuraMedicationDosageBagDispense? {
            // Holds the first hit so the outer loop can stop too; instructions are tried in list
            // order and, within each, dispenses in dto.periods order.
            var matchingDispense: CuraMedicationDosageBagDispense? = null

            for (dosageInstruction in dosageInstructions) {
                for (dispense in dto.periods) {
                    val startDateMatches = startDateMatches(
                        dispense,
                        period,
                        dosageInstruction.dosageStartDate
                    )
                    // With checkEndDate false the end date is not compared, so a dispense can
                    // match on its start date and references alone.
                    val endDateMatches = if(checkEndDate) endDateMatches(
                        dispense,
                        period,
                        dosageInstruction.dosageEndDate
                    ) else true

                    if (startDateMatches && endDateMatches) {
                        // Check that the drug medication instruction is still the current
                        val matchingDosageInstruction = DoseDispensingMedicationMapper.getMatchingDosageInstruction(
                            dto.medicationOrder.dosageInstruction,
                            dosageInstruction.dosageStartDate,
                            dosageInstruction.dosageEndDate
                        )
                        if (matchingDosageInstruction != null) {
                            // Both the effectuation id part and the authorizing instruction id
                            // must agree; a dispense without an effectuation reference cannot
                            // match an effectuation whose id part is non-null.
                            if (dispense.takenFromEffectuation?.id?.idPart == effectuation.id.idPart && dispense.authorizingPrescriptionDosageInstruction == matchingDosageInstruction.id) {
                                matchingDispense = dispense
                                break
                            }
                        }
                    }
                }

                // The inner break only leaves the dispense loop, so this check stops the search
                // over the remaining instructions.
                if (matchingDispense != null) {
                    break
                }
            }

            return matchingDispense
        }

        fun findMatchingPeriodForSimpleInstructions(
            drugMedication: LegacyDoseDispensingDrugMedicationDataDTO,
            dto: LegacyDoseDispensingUpdateDTO,
            period: LegacyDoseDispensingPeriodDataDTO,
            effectuation: CuraMedicationEffectuation,
            checkEndDate: Boolean
        ): CuraMedicationDosageBagDispense? {
            // Only one instruction is tested here, so the first dispense that passes the date and
            // reference checks is returned at once.
            val simpleDosageInstruction = drugMedication.dosageInstructions.simpleDosageInstructionDataDTO
            if (simpleDosageInstruction != null) {
                for (dispense in dto.periods) {
                    val startDateMatches = startDateMatches(
                        dispense,
                        period,
                        simpleDosageInstruction.dosageStartDate
                    )
                    val endDateMatches = if(checkEndDate) endDateMatches(
                        dispense,
                        period,
                        simpleDosageInstruction.dosageEndDate
                    ) else true

                    if (startDateMatches && endDateMatches) {
                        // Check that the drug medication instruction is still the current
                        val matchingDosageInstruction = DoseDispensingMedicationMapper.getMatchingDosageInstruction(
                            dto.medicationOrder.dosageInstruction,
                            simpleDosageInstruction.dosageStartDate,
                            simpleDosageInstruction.dosageEndDate
                        )
                        if (matchingDosageInstruction != null) {
                            if (dispense.takenFromEffectuation?.id?.idPart == effectuation.id.idPart && dispense.authorizingPrescriptionDosageInstruction == matchingDosageInstruction.id) {
                                return dispense
                            }
                        }
                    }
                }
            }

            // Reached when there is no simple instruction or no dispense qualifies.
            return null
        }

        fun endDateMatches(
            periodIt: CuraMedicationDosageBagDispense,
            period: LegacyDoseDispensingPeriodDataDTO,
            dosageEndDate: LocalDateTime?
        ): Boolean {
            // Align dates
            val existingEndDate = if (periodIt.period.end != null) periodIt.period.end!!.asAlignedDate() else null
            // Existing, incoming and instruction end dates are aligned before they are compared;
            // the existing and instruction ends stay null when absent.
            val updatedEndDate = period.endDate.asAlignedDate()
            val instructionEndDate = if (dosageEndDate != null) dosageEndDate.asAlignedDate() else null

            // With an open-ended instruction, the existing end must equal the incoming end
            // exactly.
            return if (instructionEndDate == null) {
                // The instruction has no end date, so period end dates needs to equal
                existingEndDate == updatedEndDate
            } else {
                // The instruction has an end date, so the period either keeps an end date before the instruction's end date or ends on the instruction's end date
                if (existingEndDate == updatedEndDate && updatedEndDate.isBefore(instructionEndDate)) {
                    // Example: the instruction ends on the 20th and both the existing and incoming
                    // periods end on the 10th; the ends are equal and before the 20th, so the
                    // result is true.
                    true
                } else {
                    // Otherwise the existing end must fall exactly on the instruction's end; for
                    // example, an existing end on the 20th, an incoming end on the 15th and an
                    // instruction end on the 20th gives true.
                    existingEndDate == instructionEndDate
                }
            }
        }

        fun startDateMatches(
            periodIt: CuraMedicationDosageBagDispense,
            period: LegacyDoseDispensingPeriodDataDTO,
            dosageStartDate: LocalDateTime?
        ): Boolean {
            // Ignore dispense if the dosage instruction does not have a valid start date
            if (dosageStartDate == null) {
                // A missing instruction start never matches, so such an instruction can yield no
                // dispense.
                return false
            }

            // Align dates
            val existingStartDate = if (periodIt.period.start != null) periodIt.period.start!!.asAlignedDate() else null
            // The existing start stays null when the dispense has none, and a null existing start
            // never matches below.
            val updatedStartDate = period.startDate.asAlignedDate()
            val instructionStartDate = dosageStartDate.asAlignedDate()

            // Matches when the existing start equals either the incoming period's start or the
            // instruction's start; for example, an existing start on the 1st, an incoming start on
            // the 5th and an instruction start on the 1st gives true.
            return existingStartDate != null && existingStartDate == updatedStartDate || existingStartDate != null && existingStartDate == instructionStartDate
        }
    }

}
