/*
 * Holds a letter generation context as a serializable element with an optional id and an optional
 * list of Field values; both default to null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

/**
 * Letter Generation Context
 *
 */
@Serializable
data class LetterGenerationContext(
    override var id: String? = null,

    /**
     *  The field of this LetterGenerationContext
     *
     */
    var field: List<Field>? = null
):BasicElement{
    /**
     * Supplies the profile URL, name and id for this element; the mapper builds its field
     * extension URL by adding /field to this profile.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/CuraLetterCommunicationRequest/letterGenerationContext"
        override val fhirName: String = "letterGenerationContext"
        override val fhirId: String = "letterGenerationContext"
    }

}
