/*
 * Meta holds FHIR resource metadata as a serializable data class whose mutable fields all default
 * to null. Its companion supplies the profile url, name and id used to identify the type.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class Meta(
    override var id: String? = null,
    var lastUpdated: Instant? = null,
    var profile: List<Uri>? = null,
    var security: List<Coding>? = null,
    var tag: List<Coding>? = null,
    var versionId: String? = null,
) : BasicElement {

    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/Meta"
        override val fhirName: String = "Meta"
        override val fhirId: String = "Meta"
    }
}
