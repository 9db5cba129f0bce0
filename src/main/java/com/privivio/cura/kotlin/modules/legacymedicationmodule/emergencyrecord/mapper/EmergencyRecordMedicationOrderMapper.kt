/*
 * Turns a medication order into the emergency record DTO tree: the order itself, its dosage
 * instructions, each instruction's scheduled days with their timed doses, and the order's pauses.
 * Drug name, ATC code and ingredients are read from codings of the contained medication, picked by
 * system constant through extractCoding. Pauses are kept only when isWithinRange finds them
 * overlapping the caller's from–to window. Child DTOs carry their parent's id, and where a source
 * id is missing, a generated one is created once and shared between a parent and its children.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.mapper

import com.privivio.cura.kotlin.basictypes.GUIDHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraMedication
import com.privivio.cura.kotlin.cura.model.CuraMedicationOrder
import com.privivio.cura.kotlin.cura.model.CuraScheduledDosageDay
import com.privivio.cura.kotlin.cura.model.Pause
import com.privivio.cura.kotlin.libraries.extensions.isAfterOrEqual
import com.privivio.cura.kotlin.libraries.extensions.isBeforeOrEqual
import com.privivio.cura.kotlin.modules.legacymedicationmodule.dto.LegacyProductStrengthQuantityDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.dto.EmergencyRecordDosageDayDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.dto.EmergencyRecordDosageInstructionDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.dto.EmergencyRecordDosageScheduleDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.dto.EmergencyRecordMedicationOrderDTO
import com.privivio.cura.kotlin.modules.legacymedicationmodule.emergencyrecord.dto.EmergencyRecordMedicationOrderPauseDTO

import kotlinx.datetime.LocalDateTime

object EmergencyRecordMedicationOrderMapper {
    /**
     * Coding system values matched by extractCoding; each selects one coding of the contained
     * medication.
     */
    private const val LOCAL_DRUG_ATC = "LOCAL_DRUG_ATC"
    private const val LOCAL_DRUG_NAME = "LOCAL_DRUG_NAME"
    private const val LOCAL_DRUG_INGREDIENT = "LOCAL_DRUG_INGREDIENT"

    fun mapOrder(
        order: CuraMedicationOrder,
        citizenId: Id,
        isRiskDrug: Boolean,
        isVkaDrug: Boolean,
        from: LocalDateTime,
        to: LocalDateTime
    ): EmergencyRecordMedicationOrderDTO {
        // A missing contained resource leaves every medication-derived field null.
        val medication = order.medication.containedResource

        // Absent optional order values fall back to fixed defaults: administeredBy becomes NURSE
        // and complexDosageInstruction becomes false, while null instruction or pause lists become
        // empty lists.
        return EmergencyRecordMedicationOrderDTO(
            id = order.id,
            citizenId = citizenId.idPart,
            drugName = extractCoding(medication, LOCAL_DRUG_NAME),
            drugStrength = LegacyProductStrengthQuantityDTO(
                strengthText = medication?.product?.strengthText,
                quantityValue = medication?.product?.strengthQuantity?.value,
                quantityUnit = medication?.product?.strengthQuantity?.unit,
                quantityCode = medication?.product?.strengthQuantity?.code
            ),
            drugForm = medication?.product?.form?.name,
            atcCode = extractCoding(medication, LOCAL_DRUG_ATC),
            administeredBy = order.administratedBy?.name ?: "NURSE",
            route = order.route.name,
            indication = order.reason?.text,
            drugSubstances = extractCoding(medication, LOCAL_DRUG_INGREDIENT),
            isRiskDrug = isRiskDrug,
            isVkaDrug = isVkaDrug,
            complexDosageInstruction = order.complexDosageInstruction ?: false,
            startDate = order.startDate?.date,
            endDate = order.dateEnded?.date,
            dosageInstructions = order.dosageInstruction?.let { mapDosageInstructions(order, it) }
                .orEmpty(),
            pauses = order.pause
                ?.filter { isWithinRange(it, from, to) }
                ?.let { mapMedicationOrderPause(order, it) }
                .orEmpty()
        )
    }

    /**
     * A pause counts as in range when it overlaps the window, with a missing bound treated as
     * open. For a window from day 6 to day 9, a pause from day 3 to day 5 fails the end check
     * because 5 is before 6 and is dropped, while a pause from day 8 with no end passes both
     * checks.
     */
    fun isWithinRange(it: Pause, from: LocalDateTime, to: LocalDateTime) =
        (it.period.start?.isBeforeOrEqual(to) != false)
                && (it.period.end?.isAfterOrEqual(from) != false)

    /**
     * Maps pauses that have already been filtered; a pause without an id gets a generated one, and
     * every DTO points to the order's id part.
     */
    fun mapMedicationOrderPause(order: CuraMedicationOrder, pauses: List<Pause>): List<EmergencyRecordMedicationOrderPauseDTO> {
        return pauses.map {
            EmergencyRecordMedicationOrderPauseDTO(
                it.id ?: GUIDHelper.createGUID(),
                order.id.idPart,
                it.period.start,
                it.period.end
            )
        }
    }

    private fun mapDosageInstructions(
        order: CuraMedicationOrder,
        instructions: List<CuraMedicationOrder.DosageInstruction>
    ): List<EmergencyRecordDosageInstructionDTO> {
        return instructions
            .map {
                // The id is fixed here, once per instruction, so the instruction DTO and all of
                // its scheduled days refer to the same value; generating it again inside
                // mapScheduledDays would break that link.
                val instructionId = it.id ?: GUIDHelper.createGUID()
                EmergencyRecordDosageInstructionDTO(
                    id = instructionId,
                    medicationOrderId = order.id.idPart,
                    type = it.type.name,
                    periodStart = it.timing.repeat?.bounds?.start?.date,
                    periodEnd = it.timing.repeat?.bounds?.end?.date,
                    repetitionLengthDays = it.repetition?.length?.toInt(),
                    shortDosageText = it.shortDosageText,
                    dosageValue = it.doseQuantity?.value,
                    dosageUnit = it.doseQuantity?.unit,
                    maxRepetitionsPerDay = it.maxRepititionsPrDay?.toInt(),
                    timeBetweenInMinutes = it.timeBetweenInMinutes?.toInt(),
                    scheduledDays = it.scheduledDays?.let { days ->
                        mapScheduledDays(
                            instructionId = instructionId,
                            days
                        )
                    }.orEmpty()
                )
            }
    }

    private fun mapScheduledDays(
        instructionId: String,
        days: List<CuraScheduledDosageDay>
    ): List<EmergencyRecordDosageDayDTO> {
        // dayId is likewise taken once, so each schedule DTO points at the day DTO built beside
        // it.
        return days.map { day ->
            val dayId = day.id ?: GUIDHelper.createGUID()
            EmergencyRecordDosageDayDTO(
                id = dayId,
                dosageInstructionId = instructionId,
                dayNumber = day.dayNumber.toInt(),
                dosageSchedules = day.dosageSchedule.map {
                    EmergencyRecordDosageScheduleDTO(
                        dosageDayId = dayId,
                        time = it.time,
                        quantity = it.quantity.value,
                        quantityUnit = it.quantity.unit.toString()
                    )
                }
            )
        }
    }

    /**
     * Returns the display of the first coding whose system value equals the given constant, or
     * null when the medication, its code or its coding list is absent or nothing matches.
     */
    private fun extractCoding(medication: CuraMedication?, system: String): String? =
        medication?.code?.coding?.find { it.system?.value == system }?.display

}
