/*
 * Holds a versioned pointer to another entity: an optional id, a profile string, the target
 * reference and a version string, serializable with kotlinx.serialization. The companion supplies
 * fixed FHIR profile, name and id values through EntityCompanion.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

@Serializable
data class VersionedReference(
    override var id: String? = null,
    var profile: String,
    var reference: Reference<out Entity>,
    var version: String,
) : BasicElement {

    /**
     * Name and id share one literal, while the profile is a full URL; each getter returns its
     * constant unchanged.
     */
    companion object : EntityCompanion {
        private const val FHIR_PROFILE = "http://curafhir.dk/x/Revision/versionedReference"
        private const val FHIR_NAME = "versionedReference"
        private const val FHIR_ID = "versionedReference"

        override val fhirProfile: String
            get() = FHIR_PROFILE

        override val fhirName: String
            get() = FHIR_NAME

        override val fhirId: String
            get() = FHIR_ID
    }
}
