/*
 * Defines a serializable coding value. Every field is nullable and mutable, so an empty instance
 * can be built and then filled in one field at a time.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class Coding(override var id: String? = null, var code: String? = null, var display: String? = null, var system: Uri? = null, var userSelected: Boolean? = null, var version: String? = null) : BasicElement {
    /**
     * The companion supplies this type's FHIR metadata; fhirName and fhirId hold the same string.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/Coding"
        override val fhirName: String = "Coding"
        override val fhirId: String = "Coding"
    }
}
