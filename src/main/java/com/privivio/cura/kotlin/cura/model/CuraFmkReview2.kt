/*
 * Holds a CuraFmkReview2 record: an id and three optional values, each nullable and defaulting to
 * null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class CuraFmkReview2(

    override var id: String? = null,

    var complete: String? = null,
    /* DateStamp - Timestamp */
    var dateStamp: LocalDateTime? = null,
    /* Display - Element to store the display value  */
    var display: String? = null,

)  : BasicElement {
    /**
     * The mapper's extension URLs are this profile plus /complete, /dateStamp or /display, written
     * out as separate literals.
     */
    companion object: EntityCompanion{
        override val fhirProfile = "http://curafhir.dk/x/CuraFmkReview2"
        override val fhirName = "CuraFmkReview2"
        override val fhirId = "CuraFmkReview2"
    }
}
