/*
 * Serializable mutable record of an attachment's content type, creation time, size, title and
 * location; id may be null.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Only id has a default, so decoding needs every other field.
 */
@Serializable
data class CuraAttachment(
    override var id: String? = null,
    var contentType: String,
    var creation: LocalDateTime,
    var size: UInt,
    var title: String,
    var url: Uri

) : BasicElement {
    /**
     * Companion constants come through EntityCompanion and need no instance.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/CuraAttachment"
        override val fhirName = "CuraAttachment"
        override val fhirId = "CuraAttachment"
    }
}
