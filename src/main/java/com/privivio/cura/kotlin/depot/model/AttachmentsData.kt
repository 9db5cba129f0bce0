/*
 * Holds one attachment entry with its type concept and a citizen-access flag, serializable by
 * kotlinx.serialization. The companion supplies the FHIR profile URL, name and id under which
 * AttachmentsDataMapper reads and writes this entity.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraAttachment
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class AttachmentsData(
    override var id: String? = null,
    var attachment: CuraAttachment,
    var attachmentType: CodeableConcept,
    var citizenAccess: Boolean
) : BasicElement {
    /**
     * All three values are constants; the profile URL also prefixes the extension URLs for
     * attachmentType and citizenAccess used by the mapper.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/AidKind/aidConfiguration/attachmentsData"
        override val fhirName: String = "attachmentsData"
        override val fhirId: String = "attachmentsData"
    }
}
