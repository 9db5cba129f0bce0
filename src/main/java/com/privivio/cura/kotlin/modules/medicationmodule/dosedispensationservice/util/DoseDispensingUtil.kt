/*
 * Finds the existing dosage-bag dispense in an update DTO that belongs to a given drug medication,
 * effectuation and period. The entry point picks the simple instruction if there is one, otherwise
 * a non-empty structured instruction list. Each candidate dispense in dto.periods must pass the
 * start-date test and, unless switched off, the end-date test, with all dates passed through
 * asAlignedDate before comparing. It must then come from the same effectuation (by idPart) and be
 * authorised by the order instruction that DoseDispensingMedicationMapper picks for the dosage's
 * dates. All functions live in the companion object, hold no state and return the first match or
 * null.
 */
package com.privivio.cura.kotlin.modules.medicationmodule.dosedispensationservice.util

import com.privivio.cura.kotlin.cura.model.CuraMedicationDosageBagDispense
import com.privivio.cura.kotlin.cura.model.CuraMedicationEffectuation
import com.privivio.cura.kotlin.libraries.extensions.asAlignedDate
import com.privivio.cura.kotlin.libraries.extensions.isBefore
import com.privivio.cura.kotlin.modules.medicationmodule.dosedispensationservice.dto.DoseDispensingDosageStructuredInstructionDataDTO
import com.privivio.cura.kotlin.modules.medicationmodule.dosedispensationservice.dto.DoseDispensingDrugMedicationDataDTO
import com.privivio.cura.kotlin.modules.medicationmodule.dosedispensationservice.dto.DoseDispensingPeriodDataDTO
import com.privivio.cura.kotlin.modules.medicationmodule.dosedispensationservice.dto.DoseDispensingUpdateDTO
import com.privivio.cura.kotlin.modules.medicationmodule.dosedispensationservice.mapper.DoseDispensingMedicationMapper
import kotlinx.datetime.LocalDateTime

class DoseDispensingUtil {
    companion object {
        /**
         * A simple instruction takes precedence even when structured data is also present. A
         * structured list that is null or empty yields null, as does having neither. Passing
         * checkEndDate = false drops the end-date test, so only start date, effectuation and
         * authorising instruction decide the match.
         */
        fun findMatchingDrugMedicationPeriod(
            drugMedication: DoseDispensingDrugMedicationDataDTO,
            effectuation: CuraMedicationEffectuation,
            period: DoseDispensingPeriodDataDTO,
            dto: DoseDispensingUpdateDTO,
            checkEndDate: Boolean = true,
        ): CuraMedicationDosageBagDispense? =
            when {
                drugMedication.dosageInstructions.simpleDosageInstructionDataDTO != null -> {
                    findMatchingPeriodForSimpleInstructions(
                        drugMedication = drugMedication,
                        dto = dto,
                        period = period,
                        effectuation = effectuation,
                        checkEndDate = checkEndDate,
                    )
                }
                (
                    drugMedication.dosageInstructions.structuredDosageDataDTO != null &&
                        !drugMedication.dosageInstructions.structuredDosageDataDTO?.structuredDosageInstructionDataDTO.isNullOrEmpty()
                ) -> {
                    // The non-null assertions rely on the null and emptiness check in this
                    // branch's condition.
                    findMatchingPeriodForStructuredDosageInstructions(
                        dosageInstructions = drugMedication.dosageInstructions.structuredDosageDataDTO!!.structuredDosageInstructionDataDTO!!,
                        dto = dto,
                        period = period,
                        effectuation = effectuation,
                        checkEndDate = checkEndDate,
                    )
                }

                else -> {
                    null
                }
            }

        /**
         * Instructions are tried in list order and periods in dto order, so the first matching
         * dispense for the earliest instruction that has one wins. An empty instruction list or an
         * empty dto.periods returns null.
         */
        fun findMatchingPeriodForStructuredDosageInstructions(
            dosageInstructions: List<DoseDispensingDosageStructuredInstructionDataDTO>,
            dto: DoseDispensingUpdateDTO,
            period: DoseDispensingPeriodDataDTO,
            effectuation: CuraMedicationEffectuation,
            checkEndDate: Boolean,
        ): CuraMedicationDosageBagDispense? {
            var matchingPeriod: CuraMedicationDosageBagDispense? = null
            for (structuredDosageInstruction in dosageInstructions) {
                for (it in dto.periods) {
                    val matchingStartDate = startDateMatches(it, period, structuredDosageInstruction.dosageStartDate)
                    val matchingEndDate = if (checkEndDate) endDateMatches(it, period, structuredDosageInstruction.dosageEndDate) else true

                    if (matchingStartDate && matchingEndDate) {
                        // The mapper lookup runs only after both date tests pass. It depends only
                        // on the instruction's dates, so it is repeated with the same arguments
                        // for each candidate period.
                        val mappedDosageInstruction =
                            DoseDispensingMedicationMapper.getMatchingDosageInstruction(
                                dto.medicationOrder.dosageInstruction,
                                structuredDosageInstruction.dosageStartDate,
                                structuredDosageInstruction.dosageEndDate,
                            )

                        if (mappedDosageInstruction != null) {
                            // A dispense with no takenFromEffectuation gives null on the left
                            // side, so it is compared against the effectuation's idPart as null.
                            val effectuationMatch = it.takenFromEffectuation?.id?.idPart == effectuation.id.idPart
                            val mappedDosageInstructionMatch = it.authorizingPrescriptionDosageInstruction == mappedDosageInstruction.id
                            if (effectuationMatch && mappedDosageInstructionMatch) {
                                matchingPeriod = it
                                break
                            }
                        }
                    }
                }

                // The break above leaves only the inner loop, so this check is what stops the
                // remaining instructions from being tried.
                if (matchingPeriod != null) {
                    return matchingPeriod
                }
            }

            return matchingPeriod
        }

        /**
         * Works the same way as the structured variant, but with exactly one instruction. A null
         * simple instruction returns null without looking at any period.
         */
        fun findMatchingPeriodForSimpleInstructions(
            drugMedication: DoseDispensingDrugMedicationDataDTO,
            dto: DoseDispensingUpdateDTO,
            period: DoseDispensingPeriodDataDTO,
            effectuation: CuraMedicationEffectuation,
            checkEndDate: Boolean,
        ): CuraMedicationDosageBagDispense? {
            val simpleDosageInstruction = drugMedication.dosageInstructions.simpleDosageInstructionDataDTO
            var matchingPeriod: CuraMedicationDosageBagDispense? = null

            if (simpleDosageInstruction != null) {
                for (it in dto.periods) {
                    val matchingStartDate = startDateMatches(it, period, simpleDosageInstruction.dosageStartDate)
                    val matchingEndDate = if (checkEndDate) endDateMatches(it, period, simpleDosageInstruction.dosageEndDate) else true

                    if (matchingStartDate && matchingEndDate) {
                        val mappedDosageInstruction =
                            DoseDispensingMedicationMapper.getMatchingDosageInstruction(
                                dto.medicationOrder.dosageInstruction,
                                simpleDosageInstruction.dosageStartDate,
                                simpleDosageInstruction.dosageEndDate,
                            )
                        if (mappedDosageInstruction != null) {
                            val effectuationMatch = it.takenFromEffectuation?.id?.idPart == effectuation.id.idPart
                            val mappedDosageInstructionMatch = it.authorizingPrescriptionDosageInstruction == mappedDosageInstruction.id
                            if (effectuationMatch && mappedDosageInstructionMatch) {
                                matchingPeriod = it
                                break
                            }
                        }
                    }
                }

                if (matchingPeriod != null) {
                    return matchingPeriod
                }
            }

            return matchingPeriod
        }

        // Without a dosage end date the dispense must end with the period; otherwise it may end with
        // the period (when that lies before the dosage end) or with the dosage end itself.
        fun endDateMatches(
            periodIt: CuraMedicationDosageBagDispense,
            period: DoseDispensingPeriodDataDTO,
            dosageEndDate: LocalDateTime?,
        ): Boolean {
            // A dispense without a period end gives null here. With a dosage end date present,
            // such a dispense can never match, because periodEnd and drugEnd are the values it
            // would be compared with.
            val periodItEnd = periodIt.period.end?.asAlignedDate()
            val periodEnd = period.endDate.asAlignedDate()
            val drugEnd = dosageEndDate?.asAlignedDate()
            if (drugEnd == null) {
                return periodItEnd == periodEnd
            }

            // isBefore is strict. Example: the period ends on day 10 and the dosage on day 20. A
            // dispense ending on day 10 matches here, and one ending on day 20 matches through the
            // next check. If the period instead ends on day 25, a dispense ending on day 25 fails
            // both checks.
            if (periodItEnd == periodEnd && periodEnd.isBefore(drugEnd)) {
                return true
            }
            if (periodItEnd == drugEnd) {
                return true
            }
            return false
        }

        /**
         * Matches when the dispense starts with the period or with the dosage, after alignment. A
         * null dosage start always fails, whatever the dispense holds, so such instructions can
         * never match.
         */
        fun startDateMatches(
            periodIt: CuraMedicationDosageBagDispense,
            period: DoseDispensingPeriodDataDTO,
            dosageStartDate: LocalDateTime?,
        ): Boolean {
            if (dosageStartDate == null) {
                return false
            }
            val periodItStart = periodIt.period.start?.asAlignedDate()
            val periodStart = period.startDate.asAlignedDate()
            val drugStart = dosageStartDate.asAlignedDate()

            // Example: the period starts on day 1 and the dosage on day 5. A dispense starting on
            // day 1 or day 5 matches, one starting on day 3 does not, and a dispense with no start
            // never matches.
            return (periodItStart != null && periodItStart == periodStart) ||
                (periodItStart != null && periodItStart == drugStart)
        }
    }
}
