/*
 * Holds an Unfinished entry: an optional id, a date-time and a reference to a practitioner, all
 * mutable and serializable with kotlinx.serialization.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class Unfinished(
    override var id: String? = null,
    var date: LocalDateTime,
    var practitioner: Reference<CuraPractitioner>,
) : BasicElement {
    /**
     * The companion supplies the profile URL, name and id that identify this entity type to the
     * data service.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/unfinished"
        override val fhirName: String = "unfinished"
        override val fhirId: String = "unfinished"
    }
}
