/*
 * Defines a serializable weblink entity with an optional id, a required Uri and an optional title.
 * Its companion supplies the fixed FHIR profile, name and id strings for this entity type.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class Weblink(override var id: String? = null, var uri: Uri, var title: String? = null) : BasicElement {
    companion object : EntityCompanion {
        private const val FHIR_PROFILE: String = "http://curafhir.dk/x/weblink"
        private const val FHIR_NAME: String = "weblink"
        private const val FHIR_ID: String = "weblink"

        override val fhirProfile: String
            get() = FHIR_PROFILE
        override val fhirName: String
            get() = FHIR_NAME
        override val fhirId: String
            get() = FHIR_ID

        /**
         * Both createId overloads only forward to the EntityCompanion default implementations and
         * return their result unchanged.
         */
        override fun createId(id: String): Id {
            return super.createId(id)
        }

        override fun createId(namespace: String, id: String): Id {
            return super.createId(namespace, id)
        }
    }
}
