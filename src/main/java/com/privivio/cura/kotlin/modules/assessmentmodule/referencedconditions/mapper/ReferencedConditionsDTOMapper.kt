/*
 * Turns a citizen's active assessment conditions into a tree of referenced areas and conditions,
 * ordered by a value set. mapToReferenceAreaDTOs groups the conditions by area code and keeps the
 * value set's areas that have conditions. For each area it walks the child codes and passes each
 * matching condition to mapToReferenceConditionDTO, which picks a type-specific mapper. Those
 * mappers copy code, display, timestamps, notes and, where the type has them, follow-up and
 * severity. Nothing is stored between calls, and the output order comes from the value set, not
 * from the input list.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.mapper

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.FFBTheme
import com.privivio.cura.kotlin.cura.model.FSIIIFunctioningCondition
import com.privivio.cura.kotlin.cura.model.FSIIIHealthCondition
import com.privivio.cura.kotlin.cura.model.FSIIIPreventiveCondition
import com.privivio.cura.kotlin.cura.model.FSIIITrainingCondition
import com.privivio.cura.kotlin.cura.model.IAssessmentCondition
import com.privivio.cura.kotlin.cura.model.ICSCondition
import com.privivio.cura.kotlin.cura.model.Unfinished
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.util.CodingUtil.Companion.getCodingFirstRep
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetCodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBConditionValueSetLevel3
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FFBFunctioningLevelValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIHealthConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIPreventiveConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIITrainingConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.ICSConditionValueSetLevel2
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedAreaDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedFFBConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedFSIIIFunctioningConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedFSIIIHealthConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedFSIIIPreventiveConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedFSIIITrainingConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedICSConditionDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedSubThemeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedSubThemeDTOComparator
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO

/**
 * Holds no state; every function lives in the companion, so callers use the mapper without
 * creating an instance.
 */
class ReferencedConditionsDTOMapper {

    companion object {

        /**
         * Passes the three values straight to the constructor, with no lookup or check.
         */
        fun mapToReferencedConditionsDTO(citizenId: Id, code: CodeDTO<*>, title: String): ReferencedConditionsDTO {
            return ReferencedConditionsDTO(citizenId, code, title)
        }

        /**
         * Area titles come from the display of each value set code. The timestamps, followUps and
         * unfinishedDocumentations maps go unchanged down to every per-type mapper. One condition
         * of an unhandled type throws IllegalStateException and aborts the whole call. A missing
         * code or timestamp throws PlatformServiceException.
         */
        @Throws(PlatformServiceException::class)
        fun mapToReferenceAreaDTOs(
            activeConditions: List<IAssessmentCondition>,
            valueSet: ValueSetDTO<*>,
            timestamps: Map<Entity, ClientTimestampsDTO>,
            followUps: Map<Id, FollowUpDTO>,
            unfinishedDocumentations: Map<Unfinished, UnfinishedDocumentationDTO>
        ): List<ReferencedAreaDTO> {
            // Keys are area codes. Conditions in areas A, A and B give {A: [c1, c2], B: [c3]}.
            // Order inside each list does not matter, because conditions are re-ordered later by
            // the area's child codes.
            val activeConditionsForAreas = activeConditions.groupBy { getAreaCodeFromCondition(it) }
            // Filtering the value set rather than the map makes area order follow the value set
            // and drops areas with no conditions. With value set codes [B, C, A] and the map
            // above, the result is [B, A]. A condition whose area code is not in the value set is
            // left out silently.
            val areas = valueSet.codes.filter { activeConditionsForAreas.containsKey(it.code.code) }

            return areas.map { area ->
                ReferencedAreaDTO(area.code.display).apply {
                    // The filter above ensures the key exists, so the emptyList() fallback only
                    // satisfies the nullable map lookup.
                    conditions = mapToReferenceConditionDTOs(area,
                        activeConditionsForAreas[area.code.code] ?: emptyList(),
                        timestamps, followUps, unfinishedDocumentations
                    )
                }
            }
        }

        /**
         * FSIII and ICS conditions carry their area in an area field. For FFBTheme, the code of
         * the first coding of themeCategory serves as the area code. A missing code throws
         * PlatformServiceException naming "code".
         */
        @Throws(PlatformServiceException::class)
        private fun getAreaCodeFromCondition(condition: IAssessmentCondition): String = when (condition) {
            is FSIIIFunctioningCondition -> condition.area.code.requiredValue("code")
            is FSIIIHealthCondition -> condition.area.code.requiredValue("code")
            is FSIIIPreventiveCondition -> condition.area.code.requiredValue("code")
            is FSIIITrainingCondition -> condition.area.code.requiredValue("code")
            is ICSCondition -> condition.area.code.requiredValue("code")
            is FFBTheme -> getCodingFirstRep(condition.themeCategory).code.requiredValue("code")
            else -> throw IllegalStateException("Unexpected condition type: ${condition::class.simpleName}")
        }

        /**
         * Output follows the order of area.children, not the order of activeConditionsForArea.
         */
        @Throws(PlatformServiceException::class)
        private fun mapToReferenceConditionDTOs(
            area: ValueSetCodeDTO<*>,
            activeConditionsForArea: List<IAssessmentCondition>,
            timestamps: Map<Entity, ClientTimestampsDTO>,
            followUps: Map<Id, FollowUpDTO>,
            unfinishedDocumentations: Map<Unfinished, UnfinishedDocumentationDTO>
        ): List<ReferencedConditionDTO> {
            // Keys are the code of each condition's first coding. If two conditions share a code,
            // associateBy keeps the later one, so only one of them reaches the output.
            val activeConditionsCodeMap = activeConditionsForArea.associateBy { getCodingFirstRep(it.code).code.requiredValue("code") }

            val referencedConditionDTOs = mutableListOf<ReferencedConditionDTO>()
            // A null children list yields an empty result. A condition whose code is not a child
            // of this area is not output, even though its area matched.
            area.children?.forEach { condition ->
                if (activeConditionsCodeMap.containsKey(condition.code.code)) {
                    val activeCondition = activeConditionsCodeMap.getValue(condition.code.code)
                    // The value set child code is passed along so that the FFB mapper can order
                    // sub-themes by that code's own children.
                    val referencedConditionDTO = mapToReferenceConditionDTO(activeCondition, condition, timestamps, followUps, unfinishedDocumentations)
                    referencedConditionDTOs.add(referencedConditionDTO)
                }
            }
            return referencedConditionDTOs
        }

        /**
         * Dispatches on the runtime type of the condition; conditionCode is read only in the
         * FFBTheme branch. The ICS and FFB mappers receive no followUps, so their DTOs never carry
         * a follow-up.
         */
        @Throws(PlatformServiceException::class)
        private fun mapToReferenceConditionDTO(
            activeCondition: IAssessmentCondition,
            conditionCode: ValueSetCodeDTO<*>,
            timestamps: Map<Entity, ClientTimestampsDTO>,
            followUps: Map<Id, FollowUpDTO>,
            unfinishedDocumentations: Map<Unfinished, UnfinishedDocumentationDTO>
        ): ReferencedConditionDTO = when (activeCondition) {
            is FSIIIFunctioningCondition ->
                mapToFSIIIFunctioningConditionDTO(activeCondition, timestamps, followUps, unfinishedDocumentations)
            is FSIIIHealthCondition ->
                mapToFSIIIHealthConditionDTO(activeCondition, timestamps, followUps, unfinishedDocumentations)
            is FSIIIPreventiveCondition ->
                mapToFSIIIPreventiveConditionDTO(activeCondition, timestamps, followUps, unfinishedDocumentations)
            is FSIIITrainingCondition ->
                mapToFSIIITrainingConditionDTO(activeCondition, timestamps, followUps, unfinishedDocumentations)
            is ICSCondition ->
                mapToICSConditionDTO(activeCondition, timestamps, unfinishedDocumentations)
            is FFBTheme ->
                mapToFFBConditionDTO(activeCondition, conditionCode.children, timestamps, unfinishedDocumentations)
            else -> throw IllegalStateException("Unexpected condition type: ${activeCondition::class.simpleName}")
        }

        /**
         * The FSIII mappers share one pattern: map the code through its level-2 value set, build
         * the DTO from id, display, code and timestamps, then fill optional fields in apply. This
         * one also maps severity and target severity.
         */
        @Throws(PlatformServiceException::class)
        internal fun mapToFSIIIFunctioningConditionDTO(
            activeCondition: FSIIIFunctioningCondition,
            timestamps: Map<Entity, ClientTimestampsDTO>,
            followUps: Map<Id, FollowUpDTO>,
            unfinishedDocumentations: Map<Unfinished, UnfinishedDocumentationDTO>
        ): ReferencedFSIIIFunctioningConditionDTO {
            // The type argument chooses the value set that the code is mapped against; the display
            // passed to the constructor comes from the result.
            val conditionCode = CodeDTO.mapDTO<FSIIIFunctioningConditionValueSetLevel2>(activeCondition.code)
            // getValue throws NoSuchElementException when the condition has no timestamps entry.
            // The sibling mappers use requiredValue here, which throws PlatformServiceException
            // instead.
            return ReferencedFSIIIFunctioningConditionDTO(activeCondition.id, conditionCode.display, conditionCode, timestamps.getValue(activeCondition)).apply {
                lastAssessedDate = activeCondition.lastAssertedDate
                // Follow-ups are looked up by condition id; a condition without one gets null.
                followUp = followUps[activeCondition.id]
                // Unfinished documentation is looked up by the condition's unfinished reference;
                // no entry gives null.
                unfinished = unfinishedDocumentations[activeCondition.unfinished]
                notes = activeCondition.notes
                // A null severity stays null. Otherwise the property is read again and passed
                // through requiredValue, which throws PlatformServiceException naming "severity"
                // if that read returns null.
                severity = activeCondition.severity?.let { CodeDTO.mapDTO(activeCondition.severity.requiredValue("severity")) }
                // Follows the same rule as severity, under the field name "targetSeverity".
                targetSeverity = activeCondition.targetSeverity?.let { CodeDTO.mapDTO(activeCondition.targetSeverity.requiredValue("targetSeverity")) }
            }
        }

        /**
         * Same pattern as the functioning mapper without the severity fields. A missing timestamps
         * entry throws PlatformServiceException naming "timestamps".
         */
        @Throws(PlatformServiceException::class)
        internal fun mapToFSIIIHealthConditionDTO(
            activeCondition: FSIIIHealthCondition,
            timestamps: Map<Entity, ClientTimestampsDTO>,
            followUps: Map<Id, FollowUpDTO>,
            unfinishedDocumentations: Map<Unfinished, UnfinishedDocumentationDTO>
        ): ReferencedFSIIIHealthConditionDTO {
            val conditionCode = CodeDTO.mapDTO<FSIIIHealthConditionValueSetLevel2>(activeCondition.code)
            return ReferencedFSIIIHealthConditionDTO(activeCondition.id, conditionCode.display, conditionCode, timestamps[activeCondition].requiredValue("timestamps")).apply {
                lastAssessedDate = activeCondition.lastAssertedDate
                followUp = followUps[activeCondition.id]
                unfinished = unfinishedDocumentations[activeCondition.unfinished]
                notes = activeCondition.notes
            }
        }

        /**
         * Identical in shape to the health mapper, with the preventive level-2 value set.
         */
        @Throws(PlatformServiceException::class)
        internal fun mapToFSIIIPreventiveConditionDTO(
            activeCondition: FSIIIPreventiveCondition,
            timestamps: Map<Entity, ClientTimestampsDTO>,
            followUps: Map<Id, FollowUpDTO>,
            unfinishedDocumentations: Map<Unfinished, UnfinishedDocumentationDTO>
        ): ReferencedFSIIIPreventiveConditionDTO {
            val conditionCode = CodeDTO.mapDTO<FSIIIPreventiveConditionValueSetLevel2>(activeCondition.code)
            return ReferencedFSIIIPreventiveConditionDTO(activeCondition.id, conditionCode.display, conditionCode, timestamps[activeCondition].requiredValue("timestamps")).apply {
                lastAssessedDate = activeCondition.lastAssertedDate
                followUp = followUps[activeCondition.id]
                unfinished = unfinishedDocumentations[activeCondition.unfinished]
                notes = activeCondition.notes
            }
        }

        /**
         * Identical in shape to the health mapper, with the training level-2 value set.
         */
        @Throws(PlatformServiceException::class)
        internal fun mapToFSIIITrainingConditionDTO(
            activeCondition: FSIIITrainingCondition,
            timestamps: Map<Entity, ClientTimestampsDTO>,
            followUps: Map<Id, FollowUpDTO>,
            unfinishedDocumentations: Map<Unfinished, UnfinishedDocumentationDTO>
        ): ReferencedFSIIITrainingConditionDTO {
            val conditionCode = CodeDTO.mapDTO<FSIIITrainingConditionValueSetLevel2>(activeCondition.code)
            return ReferencedFSIIITrainingConditionDTO(activeCondition.id, conditionCode.display, conditionCode, timestamps[activeCondition].requiredValue("timestamps")).apply {
                lastAssessedDate = activeCondition.lastAssertedDate
                followUp = followUps[activeCondition.id]
                unfinished = unfinishedDocumentations[activeCondition.unfinished]
                notes = activeCondition.notes
            }
        }

        /**
         * FFB themes have no follow-up and no single notes field. They carry three notes from
         * different sources and a list of sub-themes, ordered by subThemeCodes when that list is
         * given.
         */
        @Throws(PlatformServiceException::class)
        internal fun mapToFFBConditionDTO(
            activeCondition: FFBTheme,
            subThemeCodes: List<ValueSetCodeDTO<*>>?,
            timestamps: Map<Entity, ClientTimestampsDTO>,
            unfinishedDocumentations: Map<Unfinished, UnfinishedDocumentationDTO>
        ): ReferencedFFBConditionDTO {
            val conditionCode = CodeDTO.mapDTO<FFBConditionValueSetLevel2>(activeCondition.code)
            val ffbConditionDTO = ReferencedFFBConditionDTO(activeCondition.id, conditionCode.display, conditionCode, timestamps[activeCondition].requiredValue("timestamps")).apply {
                lastAssessedDate = activeCondition.lastAssertedDate
                unfinished = unfinishedDocumentations[activeCondition.unfinished]
                noteFromOthers = activeCondition.noteFromOthers
                noteFromCitizen = activeCondition.noteFromCitizen
                noteFromProfessional = activeCondition.noteFromProfessional
                // A null subTheme list stays null. Each sub-theme code is mapped through the
                // level-3 value set and its severity through the functioning-level value set. A
                // missing severity gives a null severity DTO rather than an error.
                subThemes = activeCondition.subTheme?.map { subTheme ->
                    val subThemeCodeDTO = CodeDTO.mapDTO<FFBConditionValueSetLevel3>(subTheme.code)
                    val subThemeSeverityDTO = subTheme.severity?.let { severity -> CodeDTO.mapDTO<FFBFunctioningLevelValueSet>(severity) }
                    ReferencedSubThemeDTO(subThemeCodeDTO, subThemeSeverityDTO)
                }
            }

            // Sort the sub themes by their order in the value set
            if (ffbConditionDTO.subThemes != null && ffbConditionDTO.subThemes!!.isNotEmpty() && !subThemeCodes.isNullOrEmpty()) {
                // sortedWith assigns a new sorted list, and the sort is stable for sub-themes the
                // comparator ranks equal. When either list is null or empty, the sub-themes keep
                // the order of activeCondition.subTheme.
                ffbConditionDTO.subThemes = ffbConditionDTO.subThemes.requiredValue().sortedWith(ReferencedSubThemeDTOComparator(subThemeCodes))
            }

            return ffbConditionDTO
        }

        /**
         * ICS conditions carry four notes, from others, the child, the parents and a professional,
         * plus a score taken from severity. No follow-up is looked up for them.
         */
        @Throws(PlatformServiceException::class)
        internal fun mapToICSConditionDTO(
                activeCondition: ICSCondition,
                timestamps: Map<Entity, ClientTimestampsDTO>,
                unfinishedDocumentations: Map<Unfinished, UnfinishedDocumentationDTO>
        ): ReferencedICSConditionDTO {
            val conditionCode = CodeDTO.mapDTO<ICSConditionValueSetLevel2>(activeCondition.code)
            return (ReferencedICSConditionDTO(activeCondition.id, conditionCode.display, conditionCode, timestamps[activeCondition].requiredValue("timestamps")).apply {
                lastAssessedDate = activeCondition.lastAssertedDate
                unfinished = unfinishedDocumentations[activeCondition.unfinished]
                noteFromOthers = activeCondition.noteFromOthers
                noteFromChild = activeCondition.noteFromChild
                noteFromParents = activeCondition.noteFromParents
                noteFromProfessional = activeCondition.noteFromProfessional
                // No severity gives a null score. Otherwise the severity is mapped to a CodeDTO,
                // with requiredValue naming "severity" if the second read is null.
                score = if(activeCondition.severity != null) activeCondition.severity.requiredValue("severity").let { CodeDTO.mapDTO(it) }; else null
            })
        }

    }
}

/**
 * The value of a required field, or a PlatformServiceException naming the field.
 */
@Throws(PlatformServiceException::class)
private fun <T : Any> T?.requiredValue(fieldName: String? = null): T =
    this ?: throw PlatformServiceException("Required value for field: $fieldName not found for resource: null")
