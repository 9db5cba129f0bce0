/*
 * Holds one attachment together with its type code and a flag for citizen access, as a
 * serializable element whose companion supplies identifying profile, name and id strings.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraAttachment
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class DepotAttachmentsData (
    override var id: String? = null,
    var attachment: CuraAttachment,
    var attachmentType: CodeableConcept,
    var citizenAccess: Boolean,
) : BasicElement {

    /**
     * These three constant strings identify this element's profile, name and id to code that looks
     * entities up through EntityCompanion.
     */
    companion object: EntityCompanion{
        override val fhirProfile = "http://curafhir.dk/x/DepotAidKind/aidConfiguration/attachmentsData"
        override val fhirName = "depotAttachmentsData"
        override val fhirId = "attachmentsData"

    }
	
}
