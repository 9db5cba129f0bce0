/*
 * Holds the values of a planned draft as a serializable, mutable data class. Only the approval
 * flag must always be given. Every other field is optional and defaults to null. The companion
 * exposes the profile, name and id strings through EntityCompanion.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Annotation
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraTiming
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * The kotlinx serializer treats fields with defaults as optional when decoding, but draftApproved
 * has no default and must be present.
 */
@Serializable
data class CuraPlannedDraftValues(override var id: String? = null,
                                  var draftApproved: kotlin.Boolean,
                                  var delegated: kotlin.Boolean? = null,
                                  var distributionId: String? = null,
                                  var internalPlanning: kotlin.Boolean? = null,
                                  var internalPlanningStart: LocalDate? = null,
                                  var notes: Annotation? = null,
                                  var performer: Reference<CuraOrganization>? = null,
                                  var period: Period? = null,
                                  var subservice: List<CodeableConcept>? = null,
                                  var timing: CuraTiming? = null): BasicElement {

    /**
     * Because these values live on the companion, callers can read them from the class itself
     * without an instance.
     */
    companion object: EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/CuraPlannedDraftValues"
		/**
		 * The name and id here use the same string.
		 */
		override val fhirName: String = "CuraPlannedDraftValues"
		override val fhirId: String = "CuraPlannedDraftValues"
    }
}
