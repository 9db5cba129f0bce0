/*
 * Defines the serializable entity that records an issue's text and its issue type. Its companion
 * supplies the FHIR profile URL, name and id that identify it.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.dstu2.IssueTypeEnum
import kotlinx.serialization.Serializable

/**
 * Holds information about the result of the last FSK-sync operation
 */
@Serializable
data class LastOperationOutcome(override var id: String? = null,
                                var issueText: String,
                                var issueType: IssueTypeEnum): BasicElement {
    companion object: EntityCompanion {
        /**
         * This URL is the prefix of the issueText and issueType extension URLs that
         * LastOperationOutcomeMapper reads and writes.
         */
        override val fhirProfile: String = "http://curafhir.dk/x/CitizenFskSynchronizedFlag/lastOperationOutcome"
        override val fhirName: String = "lastOperationOutcome"
        override val fhirId: String = "lastOperationOutcome"
    }
}
