/*
 * Serializable model pairing a category Coding with a Uri, plus an optional id; the companion
 * gives the FHIR profile, name and id that entity handling uses for this type.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion

import kotlinx.serialization.Serializable

@Serializable
data class CaseStructuredAttachmentData(
    override var id: String? = null,
    var categoryCode: Coding,
    var url: Uri,
) : BasicElement {
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/CuraCase/attachmentData"
        override val fhirName = "CaseStructuredAttachmentData"
        override val fhirId: String = "attachmentData"
    }
}
