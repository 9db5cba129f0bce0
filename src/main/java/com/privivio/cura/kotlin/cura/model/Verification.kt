package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Information related to user verification during the consent process
 * @property [id] Reference to resource
 * @property [verificationDate] Date of registered verification
 * @property [verified] Indicates successful verification
 */
@Serializable
data class Verification(
        override var id: String? = null,
        var verificationDate: LocalDateTime,
        var verified: Boolean
): BasicElement {
    /**
     * Profile URL and names used to identify this element when it is read from or written to FHIR.
     */
    companion object: EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/CuraConsent/verification"
        override val fhirName: String = "verification"
        override val fhirId = "verification"
    }
}
