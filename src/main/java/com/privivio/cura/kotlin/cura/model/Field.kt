package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

/**
 * Represents the field for letter context
 * @property id      A unique identification for the object
 * @property key     The key to be set with a value
 * @property value   The value of the key
 */

@Serializable
data class Field(
    override var id: String? = null,
    var key: String,
    var value: String
) : BasicElement {
    /**
     * Profile, name and id identify this element as the field extension inside the letter
     * generation context, and FieldMapper writes matching extension URLs under this profile.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext/field"
        override val fhirName = "field"
        override val fhirId = "field"
    }
}
