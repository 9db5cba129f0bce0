/*
 * Converts assessment condition DTOs into the report-of-admission condition DTOs, and the caller's
 * reified type argument picks the shape of the result. Each mapper compares the class of T with
 * one richer subtype. On a match it builds that subtype; otherwise it builds the plain simple DTO,
 * copying code, notes and severity or area as the source holds them. The nursing-problem-area
 * variants pass their notes through getNotesText, which puts a display date or a fallback text in
 * front. The ability-to-function variant keeps notes raw and passes both dates through as separate
 * fields.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.mapper

import com.privivio.cura.kotlin.libraries.extensions.toFullDateDisplayString
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIFunctioningConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto.FSIIIHealthConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.FunctioningConditionForAbilityToFunctionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.FunctioningConditionForNursingProblemAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.FunctioningConditionSimpleDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.HealthConditionAreaForNursingProblemAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.HealthConditionAreaSimpleDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.HealthConditionForNursingProblemAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.reportofadmission.dto.HealthConditionSimpleDTO
import kotlinx.datetime.LocalDateTime

class ReportOfAdmissionAssessmentConditionMapper {
    companion object {
        /**
         * Fallback texts read only inside getNotesText; they can stay private because getNotesText
         * itself is not inline and so is never copied into callers.
         */
        private const val NO_INFORMATION_TEXT = "Ingen oplysninger"
        private const val DATE_NOT_SET_TEXT = "Dato ikke sat"

        /**
         * The check is on exact class, and T is reified, so the final cast is checked at runtime.
         * T should be FunctioningConditionForAbilityToFunctionDTO or FunctioningConditionSimpleDTO
         * itself; any other subtype receives the base object and the cast throws.
         */
        inline fun <reified T : FunctioningConditionSimpleDTO> mapFunctioningConditionForAbilityToFunctionDTO(fsiiiFunctioningConditionDTO: FSIIIFunctioningConditionDTO): T =
            if (T::class == FunctioningConditionForAbilityToFunctionDTO::class) {
                // The safe-call chain makes lastClientUpdatedDate null when the source has no
                // timestamps or no client-updated timestamp.
                FunctioningConditionForAbilityToFunctionDTO(
                    code = fsiiiFunctioningConditionDTO.code,
                    lastAssessedDate = fsiiiFunctioningConditionDTO.lastAssessedDate,
                    lastClientUpdatedDate = fsiiiFunctioningConditionDTO.timestamps?.clientUpdatedTimestamp?.time,
                    notes = fsiiiFunctioningConditionDTO.notes,
                    severity = fsiiiFunctioningConditionDTO.severity,
                )
            } else {
                FunctioningConditionSimpleDTO(
                    code = fsiiiFunctioningConditionDTO.code,
                    severity = fsiiiFunctioningConditionDTO.severity,
                    notes = fsiiiFunctioningConditionDTO.notes,
                )
            } as T

        inline fun <reified T : FunctioningConditionSimpleDTO> mapFunctioningConditionForNursingProblemAreaDTO(fsiiiFunctioningConditionDTO: FSIIIFunctioningConditionDTO): T =
            if (T::class == FunctioningConditionForNursingProblemAreaDTO::class) {
                // Notes become the date-prefixed text, so a condition with no assessed date and no
                // notes yields "Dato ikke sat: Ingen oplysninger".
                FunctioningConditionForNursingProblemAreaDTO(
                    code = fsiiiFunctioningConditionDTO.code,
                    notes = getNotesText(fsiiiFunctioningConditionDTO.lastAssessedDate, fsiiiFunctioningConditionDTO.notes),
                    severity = fsiiiFunctioningConditionDTO.severity,
                )
            } else {
                // The fallback branch keeps the source notes without a date prefix.
                FunctioningConditionSimpleDTO(
                    code = fsiiiFunctioningConditionDTO.code,
                    severity = fsiiiFunctioningConditionDTO.severity,
                    notes = fsiiiFunctioningConditionDTO.notes,
                )
            } as T

        inline fun <reified T : HealthConditionSimpleDTO> mapHealthConditionForNursingProblemAreaDTO(fsiiiHealthConditionDTO: FSIIIHealthConditionDTO): T =
            if (T::class == HealthConditionForNursingProblemAreaDTO::class) {
                // Uses the same date prefixing as the functioning mapper, based on
                // lastAssessedDate.
                HealthConditionForNursingProblemAreaDTO(
                    area = fsiiiHealthConditionDTO.area,
                    code = fsiiiHealthConditionDTO.code,
                    notes = getNotesText(fsiiiHealthConditionDTO.lastAssessedDate, fsiiiHealthConditionDTO.notes)
                )
            } else {
                HealthConditionSimpleDTO(
                    area = fsiiiHealthConditionDTO.area,
                    code = fsiiiHealthConditionDTO.code,
                    notes = fsiiiHealthConditionDTO.notes,
                )
            } as T

        inline fun <reified T : HealthConditionAreaSimpleDTO> mapHealthConditionAreaForNursingProblemAreaDTO(fsiiiHealthConditionAreaDTO: FSIIIHealthConditionAreaDTO): T =
            if(T::class == HealthConditionAreaForNursingProblemAreaDTO::class) {
                // Areas take the prefix date from the client-updated timestamp instead of an
                // assessed date, so a missing timestamps object falls back to "Dato ikke sat".
                HealthConditionAreaForNursingProblemAreaDTO(
                    code = fsiiiHealthConditionAreaDTO.code,
                    notes = getNotesText(fsiiiHealthConditionAreaDTO.timestamps?.clientUpdatedTimestamp?.time, fsiiiHealthConditionAreaDTO.notes),
                )
            } else {
                HealthConditionAreaSimpleDTO(
                    code = fsiiiHealthConditionAreaDTO.code,
                    notes = fsiiiHealthConditionAreaDTO.notes,
                )
            } as T

        /**
         * This is public because the public inline mappers above are inlined into callers and may
         * reference only public members. For example, a null date with notes "x" gives "Dato ikke
         * sat: x", and null notes with a date give the formatted date followed by ": Ingen
         * oplysninger".
         */
        fun getNotesText(date: LocalDateTime?, notes: String?) =
            (date?.toFullDateDisplayString() ?: DATE_NOT_SET_TEXT) + ": " + (notes ?: NO_INFORMATION_TEXT)
    }
}
