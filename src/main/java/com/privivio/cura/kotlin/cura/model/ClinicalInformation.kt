/*
 * Holds one signed clinical note: its text, a reference to the signing CuraPractitioner, the
 * signer's role coding and an optional resource id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

/**
 * Clinical information
 */
@Serializable
data class ClinicalInformation(
    /**
     * Resource id
     */
    override var id: String? = null,
    var signedBy: Reference<CuraPractitioner>,
    var signedByRole: Coding,
    var text: String,
) : BasicElement {
    companion object :
        EntityCompanion {
        /**
         * This profile URL is also the prefix of each extension url that ClinicalInformationMapper
         * reads and writes.
         */
        override val fhirProfile = "http://curafhir.dk/x/clinicalInformation"
        override val fhirName = "clinicalInformation"
        override val fhirId = "clinicalInformation"
    }
}
