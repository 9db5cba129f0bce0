/*
 * Holds one dropdown option as a serializable element with a required key, an optional value and
 * an optional id, and names its profile, element name and id for the data service.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class DropdownFieldValue(
    override var id: String? = null,
    var key: String,
    var value: String? = null
) : BasicElement {

    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/CuraLetterTemplateBasic/templateField/dropdownFieldValue"
        override val fhirName: String = "dropdownFieldValue"
        override val fhirId: String = "dropdownFieldValue"
    }
}
