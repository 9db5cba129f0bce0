package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

/**
* <p>AttachmentData</p>
 * @property id - Resource logical identifier
 * @property categoryCode - Attachment category codes
 * @property url - Attachment url
 *
 */
@Serializable

data class CitizenStructuredAttachmentData (
		override var id: String? = null,
		var categoryCode: Coding,
		var url: Uri
) : BasicElement


{
	// The profile URL is also the prefix of the extension urls the mapper writes and looks up for
	// categoryCode and url.
	companion object : EntityCompanion {
		override val fhirProfile = "http://curafhir.dk/x/CuraCitizen/attachmentData"
		override val fhirName = "CitizenStructuredAttachmentData"
		override val fhirId = "attachmentData"
	}
}
