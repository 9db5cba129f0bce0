/*
 * A serializable key/value element with an optional id, whose companion gives the entity layer the
 * FHIR profile URL, name and id under which this element is handled.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class ReplacementField(
    override var id: String? = null,

    var key: String,

    var value: String? = null
) : BasicElement {
    companion object : EntityCompanion {

        private const val FHIR_PROFILE = "http://curafhir.dk/x/CuraLetterCommunicationRequest/replacementField"
        private const val FHIR_NAME = "replacementField"
        private const val FHIR_ID = "replacementField"

        override val fhirProfile: String
            get() = FHIR_PROFILE

        override val fhirName: String
            get() = FHIR_NAME

        override val fhirId: String
            get() = FHIR_ID

        /**
         * Both createId overloads only forward to EntityCompanion's default implementations, so
         * ids are built exactly as that interface defines.
         */
        override fun createId(id: String): Id {
            return super.createId(id)
        }

        override fun createId(id: String, version: String): Id {
            return super.createId(id, version)
        }
    }
}
