/*
 * Keeps a text value unchanged; setFieldValue stores it, and getValue and asString both return it
 * as is, null included.
 */
package com.privivio.cura.kotlin.modules.observationmodule.fieldtype

class DynamicObservationStringFieldDTO : DynamicObservationFieldDTO<String, String>(InputType.string) {

    override fun setFieldValue(value: String?) {
        this.value = value
    }

    fun getValue(): String? {
        return value
    }
    
    override fun asString(): String? {
        return value
    }
}
