/*
 * Turns medication order data into display text and finds which schedule entries apply at a given
 * time. Dose and unit formatting feed the two instruction builders. getCurrentDosageInstruction
 * picks the instruction that covers a date, and that is the input getScheduledDayByGivenDate
 * expects. Pause checks run separately against today's date.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.utils

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.core.model.CuraTiming
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.cura.model.CuraMedicationOrder
import com.privivio.cura.kotlin.cura.model.CuraScheduledDosageDay
import com.privivio.cura.kotlin.cura.model.Pause
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.resource.BaseResourceManager
import com.privivio.cura.kotlin.valuesets.MedicationOrderDosageUnitValueSet

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.daysUntil

class MedicationHelper {
    companion object{
        fun getFormattedDose(dose: Double): String {
            // A dose of 2.0 gives "2", while 2.5 stays "2.5".
            val doseIsWholeNumber = dose % 1 == 0.0
            return if(doseIsWholeNumber) dose.toInt().toString() else dose.toString()
        }

        /**
         * Get formatted dosageUnit
         *
         * @return String
         */
        fun getFormattedUnit(resourceManager: BaseResourceManager, unit: MedicationOrderDosageUnitValueSet, dose: Double): String {
            val unitStrings = resourceManager.getStrings(unit.code, "#")
            //Check if string has only singular form
            if(unitStrings.size == 1)
                return unitStrings.first()
            //Check if anything else than 1 then take plural
            if(dose == 1.0)
                return unitStrings[0]
            return unitStrings[1]
        }

        /**
         * Get dosage instruction when there are several doses pr day, all with the samme doseQuantity
         *
         * @return String
         */
        fun getDosageInstructionForSingleDose(resourceManager: BaseResourceManager, dose: Double, times: List<String>, unit : MedicationOrderDosageUnitValueSet): String {
            // A dose of 2.0 at 08:00 and 20:00 gives "2", then the index-1 unit form, then the
            // medication_print_at text, then "08:00, 20:00", all separated by spaces.
            return """${getFormattedDose(dose)} ${getFormattedUnit(resourceManager, unit, dose)} ${resourceManager.getString("medication_print_at")} ${times.joinToString(", ")}"""
        }

        /**
         * Get dosage instruction when there are several doses pr day, where the doseQuantity varies
         *
         * @return String
         */
        fun getDosageInstructionForDifferentDoses(resourceManager: BaseResourceManager, map : Map<String, Double>, unit : MedicationOrderDosageUnitValueSet): String {
            // Each map entry becomes its own phrase, in iteration order, and the phrases are
            // joined by commas.
            return map.entries.joinToString(", ") { (time, dose) ->
                getDosageInstructionForSingleDose(resourceManager, dose, listOf(time), unit)
            }
        }

        fun getCurrentDosageInstruction(dosageInstruction : List<CuraMedicationOrder.DosageInstruction>, date : LocalDateTime): CuraMedicationOrder.DosageInstruction {
            // Both bounds are inclusive, a missing end means the range is open-ended, and a
            // missing start never matches. Overlapping ranges resolve to the earliest entry in the
            // list, and first throws NoSuchElementException if nothing matches.
            return dosageInstruction.first {
                val currentMedicationStartDate = it.timing.repeat?.bounds?.start
                val currentMedicationEndDate = it.timing.repeat?.bounds?.end
                currentMedicationStartDate != null && date >= currentMedicationStartDate && (currentMedicationEndDate == null || date <= currentMedicationEndDate)

            }
        }

        fun isMedicationOrderPaused(medicationOrder: CuraMedicationOrder): Boolean{
            // Only dates are compared, so a pause covers the whole of its start and end days. A
            // pause without a start never counts.
            val currentDate = DateHelper.getNowAsLocalDate()
            val pauses = medicationOrder.pause
            return if(!pauses.isNullOrEmpty()){
                pauses.any{
                    val pauseStartDate = it.period.start?.date
                    val pauseEndDate = it.period.end?.date
                    pauseStartDate != null && currentDate >= pauseStartDate && (pauseEndDate == null || currentDate <= pauseEndDate)
                }
            }else false
        }

        @Throws(PlatformServiceException::class)
        fun getScheduledDayByGivenDate(currentDosageInstruction : CuraMedicationOrder.DosageInstruction, date : LocalDateTime): CuraScheduledDosageDay? {
            // A null scheduledDays is reported as a PlatformServiceException that names the
            // instruction id, rather than as a null result.
            val scheduledDays = currentDosageInstruction.scheduledDays ?: throw PlatformServiceException("Required value for field: scheduledDays of type: ${List::class.simpleName} not found for resource: ${currentDosageInstruction.id}")

            // A single day in the schedule indicates a "daily" schedule
            if (scheduledDays.size == 1) scheduledDays.first().dosageSchedule

            val periodStart = currentDosageInstruction.timing.repeat?.bounds?.start ?: return null

            // The schedule cycles from the start date. With three scheduled days, a date seven
            // days after the start gives index 7 % 3 = 1, and dates before the start return null.
            val delta = periodStart.date.daysUntil(date.date)
            if (delta < 0) return null
            return scheduledDays.getOrNull(delta % scheduledDays.size)
        }

    }
}
