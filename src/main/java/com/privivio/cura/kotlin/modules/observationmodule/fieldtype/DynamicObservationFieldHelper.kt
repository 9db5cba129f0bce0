/*
 * Turns the flat differential element list of an observation structure definition into one field
 * object per named group of elements. A group starts at an element with a name and runs until the
 * next named element. Inside a group, elements are sorted by path into the field definition, the
 * value type, the code and the display codings. These then decide which field subclass is built
 * and how it is filled. currentIndex is a cursor shared across calls and never reset, so a second
 * call to getDynamicObservationFieldMap on the same helper returns an empty map.
 */
package com.privivio.cura.kotlin.modules.observationmodule.fieldtype

import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraDynamicObservationStructureDefinition
import com.privivio.cura.kotlin.core.model.ElementDefinition

internal class DynamicObservationFieldHelper(private var curaDynamicDefinition: CuraDynamicObservationStructureDefinition?) {

    /**
     * Index of the first element not yet read; it only moves forward.
     */
    private var currentIndex = 0

    /**
     * Returns all fields of the definition, keyed by name
     */
    fun getDynamicObservationFieldMap(): Map<String?, DynamicObservationFieldDTO<*, *>> {

        // Keyed by the field's name, which comes from its Observation.component element. A group
        // without that element gets a null key, and a later field with the same name replaces the
        // earlier one.
        val dynamicObservationFields = mutableMapOf<String?, DynamicObservationFieldDTO<*, *>>()
        var observationField = getNextDynamicObservationField()

        while (observationField != null) {
            dynamicObservationFields[observationField.name] = observationField
            observationField = getNextDynamicObservationField()
        }

        return dynamicObservationFields
    }

    //Reads the elements of the next field, starting at currentIndex
    private fun getNextDynamicObservationField(): DynamicObservationFieldDTO<*, *>? {

        // Becomes true once a named element is found; elements before the first named one are
        // skipped.
        var init = false
        var nameKey: String? = null
        var labelCode: String? = null
        var labelCodes: List<Coding>? = null
        var elementType: ElementDefinition? = null
        var elementTypeTmp: ElementDefinition? = null

        // A null definition, differential or element list throws here because of the non-null
        // assertions.
        for (i in currentIndex until curaDynamicDefinition?.differential?.element!!.size) {

            val elementDefinition = curaDynamicDefinition?.differential?.element!![i]

            //Stop at the start of the next field
            if (elementDefinition.name != null && init) {
                // Leaves the cursor on this named element so the next call starts its group there.
                currentIndex = i
                break
            }

            //set name
            if (elementDefinition.name != null) {
                nameKey = elementDefinition.name
                init = true
            }

            if (init) {

                //Field definition
                if (elementDefinition.path == "Observation.component") {
                    elementType = elementDefinition

                    //Value type definition
                } else if (elementDefinition.base?.path == "Observation.component.value[x]") {
                    elementTypeTmp = elementDefinition

                    //Field code
                } else if (elementDefinition.path == "Observation.component.code.coding.code") {
                    labelCode = elementDefinition.fixedCode

                    //Label codings
                } else if (elementDefinition.path == "Observation.component.code.coding.display") {
                    labelCodes = elementDefinition.code
                }
            }

            // After the last element the index moves past the end, so the following call reads
            // no element and returns null, which ends the loop in the map builder.
            currentIndex = i + 1
        }

        // No named element was left, so there is no further field.
        if (nameKey != null) {
            return createDynamicObservationFieldDTO(elementType, elementTypeTmp, labelCode, labelCodes)
        }

        return null
    }

    //Helping function, will throw exceptions
    private fun createDynamicObservationFieldDTO(
        elementType: ElementDefinition?,
        elementTypeTmp: ElementDefinition?,
        labelCode: String?,
        labelCodes: List<Coding>?
    ): DynamicObservationFieldDTO<*, *> {

        val fieldName = elementType?.name
        // Only the first type entry counts. Its code must match an InputType name exactly, such as
        // Quantity or dateTime; any other or missing code gives a string field.
        val type = elementTypeTmp?.type?.get(0)?.code

        val dynamicObservationFieldDTO = when (type?.let { t -> DynamicObservationFieldDTO.InputType.values().firstOrNull { it.name == t } }) {
            DynamicObservationFieldDTO.InputType.Quantity -> DynamicObservationQuantityFieldDTO().also {
                setExtraAttributes(it, elementTypeTmp)
            }
            DynamicObservationFieldDTO.InputType.Attachment -> DynamicObservationAttachmentFieldDTO()
            DynamicObservationFieldDTO.InputType.CodeableConcept -> DynamicObservationValueSetFieldDTO().also {
                setExtraAttributes(it, elementTypeTmp)
            }
            DynamicObservationFieldDTO.InputType.string -> DynamicObservationStringFieldDTO()
            DynamicObservationFieldDTO.InputType.dateTime -> DynamicObservationDateFieldDTO()
            else -> DynamicObservationStringFieldDTO()
        }

        dynamicObservationFieldDTO.name = fieldName
        dynamicObservationFieldDTO.code = labelCode
        // Label from the first display coding; an empty coding list throws here.
        dynamicObservationFieldDTO.label = labelCodes?.get(0)?.display
        val isSummaryDef = elementTypeTmp?.isSummary == true
        dynamicObservationFieldDTO.summary = isSummaryDef
        val isMandatoryDef = isMandatory(elementType)
        dynamicObservationFieldDTO.mandatory = isMandatoryDef
        return dynamicObservationFieldDTO
    }

    // Mandatory when exactly one occurrence is both required and allowed
    private fun isMandatory(elementType: ElementDefinition?): Boolean {
        val max = if (elementType?.max == "*") Int.MAX_VALUE else elementType?.max?.toInt()
        return elementType?.min == 1 && max == 1
    }

    //Min and max values for quantity fields
    private fun setExtraAttributes(
        fieldDTO: DynamicObservationQuantityFieldDTO,
        elementTypeTmp: ElementDefinition?
    ) {
        fieldDTO.minValue = elementTypeTmp?.minValueQuantity?.value
        fieldDTO.maxValue = elementTypeTmp?.maxValueQuantity?.value
    }

    private fun setExtraAttributes(
        fieldDTO: DynamicObservationValueSetFieldDTO,
        elementTypeTmp: ElementDefinition?
    ) {
        // Walks every type entry and throws if there are none, so a later entry with a profile
        // overwrites the name set by an earlier one.
        for (type in elementTypeTmp?.type!!) {

            // Splits the first profile URI on slashes and drops trailing empty parts, so the last
            // segment is the value set name; for example a profile ending in ValueSet/severity/
            // gives severity.
            val uriRegex = type.profile?.takeIf { it.isNotEmpty() }?.get(0)?.value?.split("/".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()

            if (uriRegex != null) {
                fieldDTO.valuesetName = uriRegex[uriRegex.size - 1]
            }
        }
    }
}
