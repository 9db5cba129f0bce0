/*
 * Holds one key/value pair of a letter generation context as a kotlinx-serializable element with
 * an optional id, and its companion supplies the FHIR profile, name and id for it.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class Field(
    override var id: String? = null,
    var key: String,
    var value: String
): BasicElement {

    companion object : EntityCompanion {
        override val fhirProfile : String =        "http://curafhir.dk/x/Letter/letterGenerationContext/field"
        override val fhirName : String =           "field"
        override val fhirId : String =             "field"

        /**
         * Both createId overrides only forward to EntityCompanion's default implementations, so
         * ids are built the same way as for other entities.
         */
        override fun createId(id: String) : Id {
            return super.createId(id)
        }
        override fun createId(system: String, id: String) : Id {
            return super.createId(system, id)
        }
    }

}
