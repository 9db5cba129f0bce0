package com.privivio.cura.kotlin.modules.observationmodule.fieldtype

/**
 * One field of a dynamic observation definition. T is the value the field holds, S the FHIR value
 * it is set from; each input type has its own subclass.
 */
abstract class DynamicObservationFieldDTO<T, S>(val inputType: InputType) {

    /**
     * The FHIR value types a field can take; the names are the FHIR type codes.
     */
    enum class InputType {
        /**
         * The names are FHIR type codes, case included, so they do not follow Kotlin naming.
         */
        string,
        Quantity,
        dateTime,
        Attachment,
        CodeableConcept
    }

    var name: String? = null
    var code: String? = null
    var label: String? = null
    var summary: Boolean = false
    var mandatory: Boolean = false
    var value: T? = null

    /**
     * The parameter is nullable, so each subclass has to handle a missing value.
     */
    abstract fun setFieldValue(value: S?)

    abstract fun asString(): String?
}
