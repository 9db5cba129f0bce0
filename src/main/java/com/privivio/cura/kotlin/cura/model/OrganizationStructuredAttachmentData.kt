/*
 * Defines the attachment-data element of an organizational document reference: an optional id, a
 * required category coding and a required storage URI, serialized with kotlinx and described to
 * the data service through its companion.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class OrganizationStructuredAttachmentData(
    override var id: String? = null,

    /**
     * Category for the file type
     */
    var categoryCode: Coding,

    /**
     * Url to where the data is stored.
     */
    var url: Uri
) : BasicElement {
    /**
     * The two extension URLs the mapper reads and writes are this profile followed by
     * "/categoryCode" and "/url".
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/OrganizationalDocumentReference/attachmentData"
        override val fhirName: String = "OrganizationStructuredAttachmentData"
        override val fhirId: String = "attachmentData"
    }
}
