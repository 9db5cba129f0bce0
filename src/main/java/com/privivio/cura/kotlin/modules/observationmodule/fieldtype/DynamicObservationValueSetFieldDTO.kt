/*
 * Stores a CodeableConcept as a CodeDTO mapped from its first coding and turns it back into a
 * CodeableConcept with a single coding, using CodeMapper.mapWithOptionals in both directions.
 * asString shows the stored display, and valuesetName is filled in when the field is built from
 * its definition.
 */
package com.privivio.cura.kotlin.modules.observationmodule.fieldtype

import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeMapper
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration

class DynamicObservationValueSetFieldDTO :
    DynamicObservationFieldDTO<CodeDTO<ValueSetDeclaration>, CodeableConcept>(InputType.CodeableConcept) {

    var valuesetName: String? = null

    override fun setFieldValue(value: CodeableConcept?) {
        // first() throws on an empty coding list; a null concept or coding list passes null to the
        // mapper.
        val coding = value?.coding?.first()

        this.value = CodeMapper.mapWithOptionals(coding)
    }

    fun getValue(): CodeableConcept? {

        val value = value

        if (value != null) {
            val codingDTO = value
            val coding = CodeMapper.mapWithOptionals(codingDTO)
            // Throws if the mapper returns null for the stored DTO.
            return CodeableConcept(null, coding = listOf(coding!!))
        }

        return null
    }

    override fun asString(): String? {
        return value?.display
    }
}
