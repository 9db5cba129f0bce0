/*
 * Groups the Field key/value pairs of a letter generation context into one kotlinx-serializable
 * element with an optional id, and its companion supplies the FHIR profile, name and id.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class LetterGenerationContext(
    override var id: String? = null,
    var field: List<Field>? = null
): BasicElement {

    companion object : EntityCompanion {
        override val fhirProfile : String =        "http://curafhir.dk/x/Letter/letterGenerationContext"
        override val fhirName : String =           "letterGenerationContext"
        override val fhirId : String =             "letterGenerationContext"

        override fun createId(id: String) : Id {
            return super.createId(id)
        }
        override fun createId(system: String, id: String) : Id {
            return super.createId(system, id)
        }
    }

}
