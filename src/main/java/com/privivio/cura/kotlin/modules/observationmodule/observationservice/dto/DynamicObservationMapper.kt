/*
 * Converts a stored dynamic observation and its structure definition into read DTOs. map copies
 * the header data and indexes the observation's components by coding code. It then builds group
 * DTOs from the definition's groupings, filling each field from its matching component and listing
 * only fields that have a label and a value. The performer reference becomes a display name chosen
 * by the type of resource it resolved to. mapToTaskDTO builds the smaller task DTO and, unlike
 * map, throws when the title or effective date is missing; no function keeps state between calls.
 */
package com.privivio.cura.kotlin.modules.observationmodule.observationservice.dto

import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraDelegatedPerson
import com.privivio.cura.kotlin.core.model.CuraDynamicObservationStructureDefinition
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraRelatedPerson
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.cura.model.CuraDynamicObservation
import com.privivio.cura.kotlin.cura.model.CuraDynamicObservation.Component
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.coding.codingmodule.util.CodingUtil
import com.privivio.cura.kotlin.modules.observationmodule.fieldtype.DynamicObservationAttachmentFieldDTO
import com.privivio.cura.kotlin.modules.observationmodule.fieldtype.DynamicObservationDateFieldDTO
import com.privivio.cura.kotlin.modules.observationmodule.fieldtype.DynamicObservationFieldDTO
import com.privivio.cura.kotlin.modules.observationmodule.fieldtype.DynamicObservationFieldHelper
import com.privivio.cura.kotlin.modules.observationmodule.fieldtype.DynamicObservationQuantityFieldDTO
import com.privivio.cura.kotlin.modules.observationmodule.fieldtype.DynamicObservationStringFieldDTO
import com.privivio.cura.kotlin.modules.observationmodule.fieldtype.DynamicObservationValueSetFieldDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import com.privivio.cura.kotlin.valuesets.InformationTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.NameUseEnum
import kotlinx.datetime.LocalDateTime

/**
 * Holds only companion functions, so callers use DynamicObservationMapper.map or mapToTaskDTO
 * without creating an instance.
 */
class DynamicObservationMapper {

    companion object {
        /**
         * Fills every DTO property in one pass; clientTimestamps is looked up with the observation
         * itself as the key, so an observation absent from that map gets a null clientTimestamp.
         */
        fun map(
            curaDynamicObservation: CuraDynamicObservation,
            curaDefinition: CuraDynamicObservationStructureDefinition,
            clientTimestamps: Map<Entity, ClientTimestampsDTO>
        ): DynamicObservationReadDTO =
            DynamicObservationReadDTO().also { returnDto ->
                returnDto.id = curaDynamicObservation.id
                returnDto.referenceId =
                    curaDynamicObservation.context?.reference?.id // This can be null so not using required pattern.
                returnDto.citizenId = curaDynamicObservation.subject.id
                // The title is the display of the first coding and stays null when the coding list
                // is null.
                returnDto.title = curaDynamicObservation.code.coding?.first()?.display
                returnDto.comment = curaDynamicObservation.comments
                returnDto.effectiveDateTime = curaDynamicObservation.effectiveDateTime
                returnDto.effectivePeriod = curaDynamicObservation.effectivePeriod
                // Each condition reference contributes its display as text; conditions stays null
                // when the definition has no references, and themes below follow the same rule.
                returnDto.conditions = curaDefinition.observationConditionReference?.map { it.display.toString() }
                returnDto.themes = curaDefinition.theme?.map { it.coding?.first()?.display.toString() }
                // Components are keyed by the code of their first coding so each field can find
                // its value by field.code; components without a coding are dropped first, and when
                // two components share a code associateBy keeps the later one, e.g. codes "a",
                // "b", "a" give two entries with "a" pointing at the third component.
                val values: Map<String, Component>? =
                    curaDynamicObservation.component
                        ?.filter { it.code.coding?.firstOrNull() != null }
                        ?.associateBy { it.code.coding?.first()?.code!! }
                // Must run after values is built, since every field's value is read from that map.
                returnDto.groups = mapObservationGroups(curaDefinition, values)
                // Writes performer straight into returnDto rather than returning a value.
                mapPerformer(curaDynamicObservation, returnDto)
                returnDto.important = mapImportant(curaDefinition)
                returnDto.issued = curaDynamicObservation.issued
                returnDto.visibleInCuraDialog = curaDynamicObservation.visibleInCuraDialog
                returnDto.clientTimestamp = clientTimestamps[curaDynamicObservation]
                // Both instruction link properties are null when the observation has no
                // instruction link.
                returnDto.instructionLinkText =
                    curaDynamicObservation.dynamicObservationInstructionLink?.instructionsLinkText
                returnDto.instructionLinkUrl = curaDynamicObservation.dynamicObservationInstructionLink?.instructionsLinkUrl
            }

        /**
         * Fails fast: a missing first-coding display or a missing effectiveDateTime throws
         * PlatformServiceException naming the field and the resource id; effectivePeriod is never
         * used as a fallback here.
         */
        @Throws(PlatformServiceException::class)
        fun mapToTaskDTO(curaDynamicObservation: CuraDynamicObservation) =
            DynamicObservationForTaskDTO(
                title = CodingUtil.getCodingFirstRep(
                    curaDynamicObservation.code
                ).display ?: throw PlatformServiceException(
                    "Required value for field: CuraDynamicObservation.code.coding.first().display of type: " +
                        "${String::class.simpleName} not found for resource: ${curaDynamicObservation.id}"
                ),
                id = curaDynamicObservation.id,
                effectiveDate = curaDynamicObservation.effectiveDateTime ?: throw PlatformServiceException(
                    "Required value for field: CuraDynamicObservation.effectiveDateTime of type: " +
                        "${LocalDateTime::class.simpleName} not found for resource: ${curaDynamicObservation.id}"
                )

            )


        private fun mapPerformer(
            curaDynamicObservation: CuraDynamicObservation,
            dynamicObservationReadDTO: DynamicObservationReadDTO
        ) {
            // Picks the name builder by the runtime type of the resolved performer; any other
            // type, including a null resolvedResource, sets performer to an empty string.
            when (val resource = curaDynamicObservation.performer.resolvedResource) {
                is CuraCitizen -> dynamicObservationReadDTO.performer = citizenName(resource)
                is CuraDelegatedPerson -> dynamicObservationReadDTO.performer =
                    delegatedPersonName(resource)

                is CuraRelatedPerson -> dynamicObservationReadDTO.performer = relatedPersonName(resource)
                is CuraPractitioner -> dynamicObservationReadDTO.performer = practionerName((resource))
                else -> dynamicObservationReadDTO.performer = ""
            }
        }

        /**
         * The citizen must have at least one name with use OFFICIAL, otherwise first() throws
         * NoSuchElementException; with several, the first in list order is used.
         */
        private fun citizenName(curaCitizen: CuraCitizen): String {
            val filter = curaCitizen.name.filter{
                it.use == NameUseEnum.OFFICIAL
            }
            return filter.map(::humanNameToString).first()
        }

        /**
         * Delegated persons, related persons and practitioners each have a single HumanName, which
         * is formatted directly.
         */
        private fun delegatedPersonName(curaDelegatedPerson: CuraDelegatedPerson) =
            humanNameToString(curaDelegatedPerson.name)

        private fun relatedPersonName(curaRelatedPerson: CuraRelatedPerson) =
            humanNameToString(curaRelatedPerson.name)

        private fun practionerName(curaPractitioner: CuraPractitioner) =
            humanNameToString(curaPractitioner.name)

        /**
         * Joins the first given name and the first family name with a space and trims the result,
         * so a missing part leaves no stray space: given ["Anna"] with family null gives "Anna",
         * and both missing gives an empty string.
         */
        private fun humanNameToString(
            humanName: HumanName
        ) = (humanName.given?.firstOrNull().orEmpty() + " " + humanName.family?.firstOrNull().orEmpty()).trim()

        /**
         * Returns one group per definition grouping in the definition's order, or a single
         * untitled group holding every field when the definition has no groupings.
         */
        private fun mapObservationGroups(
            curaDynamicDefinition: CuraDynamicObservationStructureDefinition,
            componentValues: Map<String, Component>?
        ): MutableList<DynamicObservationReadGroupDTO> {
            // Field DTOs are built from the definition and keyed by code; grouping entries point
            // at fields through these same codes.
            val dynamicObservationFieldHelper: DynamicObservationFieldHelper =
                DynamicObservationFieldHelper(curaDynamicDefinition)
            val dynamicObservationFieldMap: Map<String?, DynamicObservationFieldDTO<*, *>> =
                dynamicObservationFieldHelper.getDynamicObservationFieldMap()
            val returnList: MutableList<DynamicObservationReadGroupDTO> = mutableListOf()
            val grouping = curaDynamicDefinition.dynamicObservationElementGrouping
            // Without groupings, every field in the map goes into one group in the map's iteration
            // order.
            if (grouping.isNullOrEmpty()) {
                DynamicObservationReadGroupDTO().also { groupDTO ->
                    groupDTO.fields = mutableListOf()
                    dynamicObservationFieldMap.values.forEach { field ->
                        setFieldValues(
                            field,
                            componentValues,
                            groupDTO
                        )
                    }
                    returnList.add(groupDTO)
                }
            } else {
                // Each grouping yields a group even when none of its codes match a field, so the
                // result can contain groups with no fields.
                grouping.forEach { curaDynamicElementGrouping ->
                    DynamicObservationReadGroupDTO().also { groupDTO ->
                        if ((curaDynamicElementGrouping.groupTitle?.size ?: 0) > 0) {
                            groupDTO.title = curaDynamicElementGrouping.groupTitle?.get(0)?.display
                        }
                        // Must be set before setFieldValues, which casts fields to ArrayList to
                        // append; mutableListOf returns an ArrayList on the JVM.
                        groupDTO.fields = mutableListOf()
                        (curaDynamicElementGrouping.components ?: mutableListOf()).forEach { code ->
                            dynamicObservationFieldMap[code]?.let {
                                // Codes that name no field in the definition are skipped without
                                // error.
                                setFieldValues(
                                    it,
                                    componentValues,
                                    groupDTO
                                )
                            }
                        }
                        returnList.add(groupDTO)
                    }
                }
            }
            return returnList
        }

        /**
         * Pushes the component's typed value into the field DTO and then adds a label, text and
         * summary row to the group's fields.
         */
        private fun setFieldValues(
            field: DynamicObservationFieldDTO<*, *>,
            componentValues: Map<String, Component>?,
            dynamicObservationReadGroupDTO: DynamicObservationReadGroupDTO
        ) {
            // A missing component leaves the field value as null
            val component: Component? = componentValues?.get(field.code)
            // Each cast assumes the field's runtime class matches its inputType; a mismatch throws
            // ClassCastException, and a null component passes null as the value.
            when (field.inputType) {
                DynamicObservationFieldDTO.InputType.string ->
                    (field as DynamicObservationStringFieldDTO).setFieldValue(component?.valueString)

                DynamicObservationFieldDTO.InputType.Quantity ->
                    (field as DynamicObservationQuantityFieldDTO).setFieldValue(component?.valueQuantity)

                DynamicObservationFieldDTO.InputType.dateTime ->
                    (field as DynamicObservationDateFieldDTO).setFieldValue(component?.valueDateTime)

                DynamicObservationFieldDTO.InputType.Attachment ->
                    (field as DynamicObservationAttachmentFieldDTO).setFieldValue(component?.valueAttachment)

                DynamicObservationFieldDTO.InputType.CodeableConcept ->
                    (field as DynamicObservationValueSetFieldDTO).setFieldValue(component?.valueCodeableConcept)
            }

            // A row is added only when the field has a label and, after the call above, a non-null
            // value; asString is evaluated for every field, including fields that are skipped.
            val label = field.label
            val fieldString = field.asString()
            //Add the newly set field to the groupDTO
            if (label != null && field.value != null) {
                (dynamicObservationReadGroupDTO.fields as ArrayList<ObservationFieldDataDTO>)
                    .add(ObservationFieldDataDTO(label, fieldString, field.summary))
            }
        }

        /**
         * True only when informationType equals IMPORTANT, so a null informationType gives false.
         */
        private fun mapImportant(observationDefinition: CuraDynamicObservationStructureDefinition) =
            observationDefinition.informationType == InformationTypeValueSet.IMPORTANT
    }
}
