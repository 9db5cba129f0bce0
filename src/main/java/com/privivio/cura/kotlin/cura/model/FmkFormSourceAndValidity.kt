/*
 * Holds a date, a source and a year-and-week value as nullable strings, together with the FHIR
 * profile, name and id that identify this element type.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
public data class FmkFormSourceAndValidity(override var id: String? = null,
                                           public var date: String? = null,
                                           public var source: String? = null,
                                           public var yearAndWeek: String? = null
): BasicElement {
    /**
     * Supplies the EntityCompanion metadata, and the profile URL here is also the prefix of every
     * extension URL the mapper reads and writes.
     */
    public companion object: EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/fmkFormSourceAndValidity"
        override val fhirName = "fmkFormSourceAndValidity"
        override val fhirId = "fmkFormSourceAndValidity"
    }
}
