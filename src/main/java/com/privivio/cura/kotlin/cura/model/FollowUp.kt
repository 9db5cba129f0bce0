/*
 * Holds a follow-up's optional date and an optional reference to the organization responsible for
 * it, plus the optional id required by BasicElement. The companion supplies the FHIR profile URL,
 * name and id for this entity as an EntityCompanion.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Follow-up with a date and the organization responsible for it.
 */
@Serializable
data class FollowUp
    /**
     * Every property is nullable and defaults to null, so FollowUp() with no arguments is a valid,
     * fully empty instance.
     */
    constructor(override var id: String? = null,
                var followupDate: LocalDate? = null,
                var responsibleFollowupOrganization: Reference<CuraOrganization>? = null
    ): BasicElement {
    companion object: EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/x/followUp"
        override val fhirName = "followUp"
        override val fhirId = "followUp"
    }
}
