/*
 * Holds one SKS coding together with a flag saying whether it starts on or off. The companion
 * supplies the FHIR profile URL, name and id that identify this entity type.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class SksCodeConfig(
    override var id: String? = null,

    /**
     * The SKS code.
     */
    var code: Coding,

    /**
     * Default on or off.
     */
    var defaultOn: Boolean
) : BasicElement {
    /**
     * The same fixed strings serve as profile, name and id for every instance.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/SksCodeConfig"
        override val fhirName = "SksCodeConfig"
        override val fhirId = "SksCodeConfig"
    }
}
